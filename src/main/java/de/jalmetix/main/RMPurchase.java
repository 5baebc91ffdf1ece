/*
 * Shows the one-time products known to the billing manager as a single-choice list and starts a
 * purchase when an item not yet owned is tapped. updateUI rebuilds the list and toggles the
 * empty-state, pro-description and restart views from the manager's current data. It runs on each
 * resume and again whenever the manager reports new data while this screen is registered. Once a
 * completed pro purchase is found, a restart action reopens the map screen shortly after ending
 * the current process.
 */
package de.jalmetix.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMBillingManager;
import de.jalmetix.utils.RMPurchaseableAdapter;
import de.jalmetix.utils.ScarpedApp;

import java.util.List;

/**
 * Activity used to perform purchases in app.
 * Listens to selection items and launches billing flow with selected products.
 */

public class RMPurchase extends RMActivity implements AdapterView.OnItemClickListener, RMBillingManager.OnBillingClientDataUpdatedListener {

    private static final String TAG = "RMPurchase";

    private final RMBillingManager billingManager = RMBillingManager.getInstance();
    private RMPurchaseableAdapter purchaseableAdapter;
    private ListView lstPurchases;
    private TextView textProFeature;
    private TextView noInventoryText;

    private Handler mUIHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's creation
        // code runs.
        forceNotOverLockScreen = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_purchase_view);
        mUIHandler = new Handler();
        lstPurchases = findViewById(android.R.id.list);
        noInventoryText = findViewById(R.id.noInventoryText);
        textProFeature = findViewById(R.id.proFeatureText);
        textProFeature.setText(Html.fromHtml(CommonUtils.translateString("purchase_pro_description_text")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The UI is built from data the manager already holds before listening; later changes
        // arrive through onBillingClientDataUpdated and rebuild it.
        updateUI();
        RMBillingManager.getInstance().registerListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        RMBillingManager.getInstance().unregisterListener(this);
    }

    @Override
    public void updateUI() {
        super.updateUI();
        int iProductsCount = 0;
        boolean bContainsPro = false;

        final List<SkuDetails> skuDetails = billingManager.getOneTimeProducts();
        // A fresh adapter on every call means repeated updates replace the list instead of
        // appending duplicates.
        purchaseableAdapter = new RMPurchaseableAdapter(this);

        // A null product list shows noInventoryText and, since the count stays zero,
        // InventoryEmptyText as well. An empty non-null list hides noInventoryText but still shows
        // InventoryEmptyText and hides the list.
        if (skuDetails != null) {
            noInventoryText.setVisibility(View.GONE);

            for (SkuDetails skuDetail : skuDetails) {
                if(skuDetail.getSku().equals(RMBillingManager.SKU_PRO)) {
                    bContainsPro = true;
                }
                ++iProductsCount;
                purchaseableAdapter.add(skuDetail);
            }

            lstPurchases.setAdapter(purchaseableAdapter);
            lstPurchases.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lstPurchases.setOnItemClickListener(this);

            //---------------------------------------------------------------
            // Offer an app restart when the pro purchase is present.
            //---------------------------------------------------------------

            if(ScarpedApp.getInstance().isPro()) {

                List<Purchase> inventory = billingManager.getOneTimePurchases();

                for(Purchase purchase : inventory) {
                    // Only the first SKU of each purchase is compared, and a pending pro purchase
                    // does not count. The restart views are only ever shown here, never hidden
                    // again.
                    if(purchase.getSkus().get(0).equals(RMBillingManager.SKU_PRO) && (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)) {
                        findViewById(R.id.proRestartText).setVisibility(View.VISIBLE);
                        findViewById(R.id.proRestartButton).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        } else {
            noInventoryText.setVisibility(View.VISIBLE);
        }

        // Example: three products, one of them SKU_PRO, give a count of 3 and bContainsPro true,
        // so the list and pro text show and the empty text is hidden.
        lstPurchases.setVisibility(iProductsCount > 0 ? View.VISIBLE : View.GONE);
        textProFeature.setVisibility(bContainsPro ? View.VISIBLE : View.GONE);
        findViewById(R.id.InventoryEmptyText).setVisibility(iProductsCount == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        lstPurchases.setSelection(position);
        SkuDetails sku = purchaseableAdapter.getItem(position);

        // Tapping an owned product only moves the selection; no second purchase flow starts.
        if(!billingManager.isSkuPurchased(sku.getSku())) {
            billingManager.purchaseProduct(this, sku);
        }
    }

    public  void restartApp(View view) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is fired later by the alarm, not
        // from this activity.
        Intent intent = new Intent(getBaseContext(), RMMapView.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // The alarm must be set before the process is killed; RTC fires about one second from now
        // without waking a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onBillingClientDataUpdated() {
        updateUI();
    }
}
