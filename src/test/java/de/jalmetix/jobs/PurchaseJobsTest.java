/*
 * Tests for the subscription purchase screen and the feature gate that sends unpaid users there.
 * PlayBilling stands in for the Play billing client: it answers synchronously, filters offered
 * SKUs by what the app asks, returns bought subscriptions and logs each launched purchase flow.
 * playBilling() swaps it into the process-wide RMBillingManager singleton by reflection and keeps
 * the previous client; the @After method restores that client and clears the manager's four cached
 * lists. A purchase is simulated by adding it to bought and then calling onPurchasesUpdated, as
 * Play would.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMBillingManager;
import de.jalmetix.utils.ScarpedApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Purchase and premium. This build sells subscriptions (ActivitySubscriptions), which Google
 * Play's billing service offers and sells; RMBillingManager hands the purchases to the app.
 */
@RunWith(HostRunner.class)
public class PurchaseJobsTest {

    /** Google Play's billing service: it offers subscriptions by SKU and keeps what the user bought. */
    static final class PlayBilling extends BillingClient {
        /**
         * SKU details Play offers; querySkuDetailsAsync returns only those whose SKU and type the
         * request names.
         */
        final List<SkuDetails> offered = new ArrayList<>();
        /**
         * Purchases queryPurchases reports, only for the subscription type.
         */
        final List<Purchase> bought = new ArrayList<>();
        /**
         * The SKU of each launched purchase flow, in launch order; a second entry would mean a
         * second purchase attempt.
         */
        final List<String> flows = new ArrayList<>();

        /**
         * A fresh OK result each call.
         */
        static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        }

        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        /**
         * The listener is called at once on the caller's thread, so setup is done before
         * startConnection returns.
         */
        @Override public void startConnection(BillingClientStateListener listener) { listener.onBillingSetupFinished(ok()); }
        @Override public void endConnection() {}
        @Override public BillingResult isFeatureSupported(String feature) { return ok(); }
        /**
         * Example: four SKUs offered; any the request does not name, or of another type, is left
         * out of the answer.
         */
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            listener.onSkuDetailsResponse(ok(), offered.stream().filter(s -> params.getSkusList().contains(s.getSku())
                    && s.getType().equals(params.getSkuType())).collect(Collectors.toList()));
        }
        @Override public Purchase.PurchasesResult queryPurchases(String skuType) {
            // A copy, so later changes to bought don't alter a result the app already holds; other
            // types get an empty list.
            return new Purchase.PurchasesResult(ok(), SkuType.SUBS.equals(skuType) ? new ArrayList<>(bought) : new ArrayList<>());
        }
        /**
         * Only records the SKU; nothing counts as bought until the test adds a Purchase and calls
         * onPurchasesUpdated.
         */
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            flows.add(params.zzj().get(0).getSku());   // the flow's product (zzj: its SkuDetails list, billing 4.0.0)
            return ok();
        }
        /**
         * This and the following calls do nothing and never call their listeners back.
         */
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {}
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {}
        @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {}
        @Override public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {}
        @Override public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {}
    }

    /**
     * The client the manager held before the swap; null when playBilling() never ran, so teardown
     * has nothing to restore.
     */
    private BillingClient deviceBilling;

    /** The device's Play billing service is this test's (the app's billing manager lives for the whole process). */
    private PlayBilling playBilling() throws Exception {
        Field client = RMBillingManager.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        // Saved before the replacement, so the @After step can put it back.
        deviceBilling = (BillingClient) client.get(RMBillingManager.getInstance());
        PlayBilling billing = new PlayBilling();
        client.set(RMBillingManager.getInstance(), billing);
        return billing;
    }

    /** A new process: the billing manager with the device's own client and nothing cached. */
    @After
    public void deviceBillingAgain() throws Exception {
        // Tests that never swapped the client leave the manager untouched.
        if (deviceBilling == null)
            return;
        Field client = RMBillingManager.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        client.set(RMBillingManager.getInstance(), deviceBilling);
        // Clears the manager's own lists in place, so SKUs and purchases of this test are not
        // cached for the next one.
        for (String cache : new String[] {"subscriptionProducts", "oneTimeProducts", "subscriptionPurchases", "oneTimePurchases"}) {
            Field list = RMBillingManager.class.getDeclaredField(cache);
            list.setAccessible(true);
            ((List<?>) list.get(RMBillingManager.getInstance())).clear();
        }
    }

    /** What the list shows in a row's view. */
    private static String text(ListView list, int row, int id) {
        // A new row view (no view to reuse) is built each call, so it reflects the adapter's data
        // now, not a possibly stale on-screen child.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /**
     * The purchase screen lists the subscriptions Play offers for the app's SKUs, all shown on a
     * phone's screen; the one the user picks goes to Play's purchase flow, and once bought the user
     * is Pro and the row says so. An active subscription is not bought a second time.
     */
    @Test
    public void subscriptionsAreListedAndTheBoughtOneMakesTheUserPro() throws Exception {
        // Four subscriptions are offered, three rows are expected.
        PlayBilling play = playBilling();
        for (String[] sku : new String[][] {{"weekly", "€1.99"}, {"monthly", "€4.99"}, {"yearly", "€29.99"}, {"daily", "€0.99"}})
            play.offered.add(new SkuDetails("{\"productId\":\"subscription_" + sku[0] + "\",\"type\":\"subs\",\"title\":\"Pro " + sku[0]
                    + " (Jalmetix)\",\"price\":\"" + sku[1] + "\",\"description\":\"All maps " + sku[0] + "\"}"));
        // A phone-sized screen, tall enough that all three rows are laid out as children.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionPurchases);
        Activity purchase = ProgramStart.next(root);
        assertTrue(purchase instanceof ActivitySubscriptions);
        ListView list = purchase.findViewById(android.R.id.list);

        assertEquals(3, list.getAdapter().getCount());
        assertEquals(3, list.getChildCount());
        assertEquals(Stream.of("Pro weekly", "Pro monthly", "Pro yearly").collect(Collectors.toList()),
                Stream.of(0, 1, 2).map(row -> text(list, row, R.id.purchaseTitle)).collect(Collectors.toList()));
        // Row 1 is the monthly subscription, in the order asserted above.
        assertEquals("€4.99", text(list, 1, R.id.purchasePrice));
        // Products arrived, so the no-inventory text stays hidden.
        assertEquals(View.GONE, purchase.findViewById(R.id.noInventoryText).getVisibility());

        // Taps row 1; the flow log must then hold exactly the monthly SKU.
        list.performItemClick(null, 1, 1);
        assertEquals(Stream.of("subscription_monthly").collect(Collectors.toList()), play.flows);
        // An acknowledged purchase with purchaseState 0 for the monthly SKU, handed to the manager
        // as Play's update.
        play.bought.add(new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"" + purchase.getPackageName()
                + "\",\"productId\":\"subscription_monthly\",\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":true}", "signature"));
        RMBillingManager.getInstance().onPurchasesUpdated(PlayBilling.ok(), play.bought);

        assertTrue(ScarpedApp.getInstance().isPro());
        assertEquals("label_subscribed", text(list, 1, R.id.btnPurchase));
        assertTrue(((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.purchaseBought)).isChecked());
        // Tapping the subscribed row again must not launch a second flow: the log stays at one
        // entry.
        list.performItemClick(null, 1, 1);
        assertEquals(1, play.flows.size());
    }

    /**
     * Opening GPX import while unpaid leads to ActivitySubscriptions flagged FEATURE_NOT_IN_DEMO;
     * this test keeps the device's billing client.
     */
    @Test
    public void aFullFeatureActionOfAnUnpaidUserOpensThePurchaseScreenInstead() {
        Activity root = ProgramStart.start();
        // GPX import needs the full features (R.array.full_feature_actions)
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionGPXImport);
        // Peeked, not taken, so ProgramStart.next can still start the same intent below.
        Intent started = shadowOf(root).peekNextStartedActivity();

        assertEquals(ActivitySubscriptions.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
        Activity purchase = ProgramStart.next(root);
        // The no-inventory text is visible here, unlike the listing test, where products had
        // arrived.
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.noInventoryText).getVisibility());
        assertFalse(ScarpedApp.getInstance().isPro());
    }
}
