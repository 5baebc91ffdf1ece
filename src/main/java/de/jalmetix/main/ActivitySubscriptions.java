package de.jalmetix.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.RMBillingManager;
import de.jalmetix.utils.RMPurchaseableAdapter;

import java.util.List;

/**
 * Lists the subscriptions the billing service offers and starts the purchase of the one the user
 * picks. Whether a subscription is active is known only from the billing service: RMBillingManager
 * hands its purchases to the app, this screen grants nothing itself.
 */
public class ActivitySubscriptions extends RMActivity implements AdapterView.OnItemClickListener, RMBillingManager.OnBillingClientDataUpdatedListener {

    private static final String TAG = "ActivitySubscriptions";

    private final RMBillingManager billingManager = RMBillingManager.getInstance();
    private RMPurchaseableAdapter subscriptionsAdapter;
    private ListView lstSubscriptions;
    private TextView noInventoryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in RMPurchase, set before super.onCreate.
        forceNotOverLockScreen = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_purchase_view);
        lstSubscriptions = findViewById(android.R.id.list);
        noInventoryText = findViewById(R.id.noInventoryText);
        // The pro text belongs to the one-time pro product of RMPurchase.
        findViewById(R.id.proFeatureText).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
        billingManager.registerListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        billingManager.unregisterListener(this);
    }

    @Override
    public void updateUI() {
        super.updateUI();

        // The list stays empty until the billing service has answered; its answer arrives through
        // onBillingClientDataUpdated.
        final List<SkuDetails> subscriptions = billingManager.getSubscriptionProducts();
        subscriptionsAdapter = new RMPurchaseableAdapter(this);
        for (SkuDetails subscription : subscriptions) {
            subscriptionsAdapter.add(subscription);
        }
        lstSubscriptions.setAdapter(subscriptionsAdapter);
        lstSubscriptions.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lstSubscriptions.setOnItemClickListener(this);

        final boolean hasSubscriptions = !subscriptions.isEmpty();
        // Without a connection to the billing service no products can be known.
        noInventoryText.setVisibility(RMBillingManager.isReady() ? View.GONE : View.VISIBLE);
        lstSubscriptions.setVisibility(hasSubscriptions ? View.VISIBLE : View.GONE);
        findViewById(R.id.InventoryEmptyText).setVisibility(hasSubscriptions ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        lstSubscriptions.setSelection(position);
        SkuDetails subscription = subscriptionsAdapter.getItem(position);

        // An active subscription is not bought a second time.
        if (!billingManager.isSkuPurchased(subscription.getSku())) {
            billingManager.purchaseProduct(this, subscription);
        }
    }

    @Override
    public void onBillingClientDataUpdated() {
        updateUI();
    }
}
