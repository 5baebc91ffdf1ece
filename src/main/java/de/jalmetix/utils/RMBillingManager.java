/*
 * Lazy singleton around the Play Billing client that keeps four cached lists: subscription and
 * one-time product details, and subscription and one-time purchases. Connecting refreshes all
 * four. Purchase results arrive in onPurchasesUpdated, which acknowledges and reports new
 * purchases and then re-queries the purchase lists. Each refresh replaces a cache only when the
 * fetched list differs; it then pushes the merged purchases into ScarpedApp's pro state and
 * notifies weakly held listeners. SKU names come from static helpers that combine fixed prefixes
 * with subscription counts, region names or SKU_PRO.
 */
package de.jalmetix.utils;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.jalmetix.scarpedAPI.DynamicRegionsAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RMBillingManager implements PurchasesUpdatedListener {
    static final String TAG = RMBillingManager.class.getName();

    public static final String SKU_SUBSCRIPTION_SUFFIX_WEEKLY = "weekly";
    public static final String SKU_SUBSCRIPTION_SUFFIX_MONTHLY = "monthly";
    public static final String SKU_SUBSCRIPTION_SUFFIX_YEARLY = "yearly";

    public static String SKU_PRO;
    public static final String SKU_SUBSCRIPTION_PREFIX = "subscription_";
    public static final String SKU_CONSUMABLE_PREFIX = "de.jalmetix.consumable_";

    private static RMBillingManager INSTANCE = null;
    /**
     * This flag guards startConnection against overlapping calls. It is set by connect and cleared
     * only in onBillingSetupFinished.
     */
    private final AtomicBoolean connectionInProgress = new AtomicBoolean(false);
    private final List<SkuDetails> subscriptionProducts = new ArrayList<>();
    private final List<SkuDetails> oneTimeProducts = new ArrayList<>();
    private final List<Purchase> subscriptionPurchases = new ArrayList<>();
    private final List<Purchase> oneTimePurchases = new ArrayList<>();
    /**
     * Listeners are held through WeakReference, so the manager does not keep them alive. Cleared
     * references stay in the list and are skipped when notifying.
     */
    private ArrayList<WeakReference<OnBillingClientDataUpdatedListener>> listeners = new ArrayList<>();
    private final ScarpedApp scarpedApp = ScarpedApp.getInstance();
    private final BillingClient billingClient = BillingClient.newBuilder(ScarpedApp.getInstance().getApplicationContext()).setListener(this).enablePendingPurchases().build();
    private final DynamicRegionsAPI dynamicRegionsAPI = scarpedApp.getScarpedApp().getDynamicRegionsAPI();


    public static RMBillingManager getInstance() {
        init();
        return INSTANCE;
    }

    /**
     * Calling this repeatedly is harmless: it creates the instance once and only starts a
     * connection while the client reports not ready. getInstance calls it, so every static
     * accessor may start a connection attempt.
     */
    public static void init() {
        if (INSTANCE == null) {
            INSTANCE = new RMBillingManager();
        }
        if (!INSTANCE.billingClient.isReady()) {
            INSTANCE.connect();
        }
    }

    private RMBillingManager() {
    }

    public static BillingClient getBillingClient() {
        return getInstance().billingClient;
    }

    public static boolean isReady() {
        return getBillingClient().isReady();
    }

    public void connect() {
        // getAndSet makes only one caller start a connection while another attempt is still
        // pending.
        if (!connectionInProgress.getAndSet(true)) {
            if (!billingClient.isReady()) {
                Log.e(TAG, "Connecting to client...");
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        connectionInProgress.set(false);
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.e(TAG, "Connection successful");
                            // After a successful setup, all four caches are refreshed. The product
                            // queries finish asynchronously, while the purchase queries complete
                            // before this callback returns.
                            updateSubscriptionProducts();
                            updateOneTimeProducts();
                            updateSubscriptionPurchases();
                            updateOneTimePurchases();
                        } else {
                            Log.e(TAG, "Connection to client failed!");
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        Log.e(TAG, "Connection to client was lost!");
                    }
                });
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (final Purchase purchase : list) {
                // Only PURCHASED entries are reported and acknowledged; pending purchases are left
                // untouched here.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    sendPurchaseStats(purchase);
                    // A purchase is acknowledged only once, and the thank-you toast is shown from
                    // the acknowledge callback.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                CommonUtils.showStyledToast(CommonUtils.translateString("thx_for_purchase"), 1);
                            }
                        });
                    }
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e(TAG, "User cancelled purchase.");
        } else {
            Log.e(TAG, "Error with purchase, code " + billingResult.getResponseCode() + ", message: " + billingResult.getDebugMessage());
        }

        updateSubscriptionPurchases();
        updateOneTimePurchases();
    }

    private void updateSubscriptionProducts() {
        if (!billingClient.isReady()) {
            return;
        }
        // This uses the shared static subscriptionSkus list, which is filled only while empty. The
        // SKU names built on the first fill, with the subscription counts at that moment, are
        // reused on every later query.
        List<String> skus = subscriptionSkus;
        if (skus.isEmpty()) {
            skus.add(getSubscriptionSKU(SKU_SUBSCRIPTION_SUFFIX_WEEKLY));
            skus.add(getSubscriptionSKU(SKU_SUBSCRIPTION_SUFFIX_MONTHLY));
            skus.add(getSubscriptionSKU(SKU_SUBSCRIPTION_SUFFIX_YEARLY));
        }

        SkuDetailsParams getSubscriptionDetailsParams = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(skus).build();
        billingClient.querySkuDetailsAsync(getSubscriptionDetailsParams, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    boolean didUpdate = false;
                    synchronized (subscriptionProducts) {
                        // Comparing with equals avoids clearing the cache and notifying listeners
                        // when the store returns the same details. A null list leaves the cache as
                        // it is.
                        if (list != null && !subscriptionProducts.equals(list)) {
                            Log.e(TAG, "List updated: subscriptionProducts");
                            subscriptionProducts.clear();
                            subscriptionProducts.addAll(list);
                            didUpdate = true;
                        }
                    }
                    if (didUpdate) {
                        // Listeners are called after the lock is released, so a listener that
                        // calls a getter does not run inside this block.
                        onBillingClientDataUpdated();
                    }
                }
            }
        });
    }

    /**
     * This starts an asynchronous refresh and returns a copy of the current cache at once, so the
     * result may not yet include that refresh. Callers get updates through the listener.
     */
    public List<SkuDetails> getSubscriptionProducts() {
        updateSubscriptionProducts();
        synchronized (subscriptionProducts) {
            return new ArrayList<>(subscriptionProducts);
        }
    }

    private void updateOneTimeProducts() {
        if (!billingClient.isReady()) {
            return;
        }

        // The one-time SKU list comes from getSKUs. If that list is still empty, the query asks
        // for no SKUs.
        SkuDetailsParams getOneTimeDetailsParams = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(getSKUs()).build();
        billingClient.querySkuDetailsAsync(getOneTimeDetailsParams, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    boolean didUpdate = false;
                    synchronized (oneTimeProducts) {
                        if (list != null && !oneTimeProducts.equals(list)) {
                            Log.e(TAG, "List updated: oneTimeProducts");
                            oneTimeProducts.clear();
                            oneTimeProducts.addAll(list);
                            didUpdate = true;
                        }
                    }
                    if (didUpdate) {
                        onBillingClientDataUpdated();
                    }
                }
            }
        });
    }

    public List<SkuDetails> getOneTimeProducts() {
        updateOneTimeProducts();
        synchronized (oneTimeProducts) {
            return new ArrayList<>(oneTimeProducts);
        }
    }

    /**
     * queryPurchases returns directly, so the cache is current when this returns. This is why the
     * purchase getters can refresh and then copy in one call.
     */
    private void updateSubscriptionPurchases() {
        if (!billingClient.isReady()) {
            return;
        }
        List<Purchase> list = billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
        boolean didUpdate = false;
        synchronized (subscriptionPurchases) {
            if (list != null && !subscriptionPurchases.equals(list)) {
                Log.e(TAG, "List updated: subscriptionPurchases");
                subscriptionPurchases.clear();
                subscriptionPurchases.addAll(list);
                didUpdate = true;
            }
        }
        if (didUpdate) {
            onBillingClientDataUpdated();
        }
    }

    public List<Purchase> getSubscriptionPurchases() {
        updateSubscriptionPurchases();
        synchronized (subscriptionPurchases) {
            return new ArrayList<>(subscriptionPurchases);
        }
    }

    private void updateOneTimePurchases() {
        if (!billingClient.isReady()) {
            return;
        }
        List<Purchase> list = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
        boolean didUpdate = false;
        synchronized (oneTimePurchases) {
            if (list != null && !oneTimePurchases.equals(list)) {
                Log.e(TAG, "List updated: oneTimePurchases");
                oneTimePurchases.clear();
                oneTimePurchases.addAll(list);
                didUpdate = true;
            }
        }
        if (didUpdate) {
            onBillingClientDataUpdated();
        }
    }

    public List<Purchase> getOneTimePurchases() {
        updateOneTimePurchases();
        synchronized (oneTimePurchases) {
            return new ArrayList<>(oneTimePurchases);
        }
    }

    /**
     * Both purchase caches are copied under their own locks and merged into one list before being
     * handed to ScarpedApp. ScarpedApp therefore sees subscriptions and one-time purchases
     * together.
     */
    public void updateAppProVersionState() {
        List<Purchase> allSubs = new ArrayList<>();
        synchronized (subscriptionPurchases) {
            allSubs.addAll(subscriptionPurchases);
        }
        synchronized (oneTimePurchases) {
            allSubs.addAll(oneTimePurchases);
        }
        ScarpedApp.getInstance().updateProVersionState(allSubs);
    }

    /**
     * This refreshes both purchase caches first. Only the first SKU of each purchase is compared,
     * and the purchase must be in PURCHASED state to count.
     */
    public boolean isSkuPurchased(String sku) {
        for (Purchase purchase : getSubscriptionPurchases()) {
            if (purchase.getSkus().get(0).equals(sku) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        for (Purchase purchase : getOneTimePurchases()) {
            if (purchase.getSkus().get(0).equals(sku) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * A successful launch only opens the store UI; the purchase itself is reported later through
     * onPurchasesUpdated.
     */
    public void purchaseProduct(Activity activity, SkuDetails skuDetails) {
        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        BillingResult result = billingClient.launchBillingFlow(activity, purchaseParams);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "Error launching purchase flow.");
            CommonUtils.presentMessage("Unfortunately there was an error. Try again later or contact support.");
        }
    }

    /**
     * On success, only the subscription purchase cache is re-queried.
     */
    public void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    updateSubscriptionPurchases();
                }
            }
        });
    }

    /**
     * This searches only the cached product details, subscriptions first, without triggering a
     * refresh. It returns null when the purchase's first SKU has not been loaded yet.
     */
    public SkuDetails getSkuDetailsFromPurchase(Purchase purchase) {
        String sku = purchase.getSkus().get(0);
        synchronized (subscriptionProducts) {
            for (SkuDetails skuDetails : subscriptionProducts) {
                if (skuDetails.getSku().equals(sku)) {
                    return skuDetails;
                }
            }
        }
        synchronized (oneTimeProducts) {
            for (SkuDetails skuDetails : oneTimeProducts) {
                if (skuDetails.getSku().equals(sku)) {
                    return skuDetails;
                }
            }
        }
        return null;
    }

    /**
     * Stats are sent only when Config.USE_FIREBASE_ANALYTICS is false and the SKU details are
     * cached. The price is converted from micros, so 4990000 becomes 4.99. One identical item hit
     * goes to both trackers.
     */
    public void sendPurchaseStats(Purchase purchase) {
        if (!Config.USE_FIREBASE_ANALYTICS) {
            Tracker appTracker = scarpedApp.getAnalyticsTracker();
            Tracker ecommerceTracker = scarpedApp.getTracker(ScarpedApp.TrackerName.ECOMMERCE_TRACKER);
            SkuDetails skuDetails = getSkuDetailsFromPurchase(purchase);
            if (skuDetails != null) {
                Map<String, String> analyticsValues = new HitBuilders.ItemBuilder().setTransactionId(purchase.getOrderId()).setName(skuDetails != null ? skuDetails.getTitle() : "").setSku(purchase.getSkus().get(0)).setPrice((double)skuDetails.getPriceAmountMicros() / 1000000d).setQuantity(1L).setCurrencyCode(skuDetails.getPriceCurrencyCode()).build();
                appTracker.send(analyticsValues);
                ecommerceTracker.send(analyticsValues);
            }
        }
    }

    public boolean registerListener(OnBillingClientDataUpdatedListener listener) {
        // findInWeakRefArray returning a negative index means the listener is not yet registered,
        // which prevents duplicates. The return value reports whether the listener was added.
        if (CommonUtils.findInWeakRefArray(listener, listeners) < 0) {
            listeners.add(new WeakReference<>(listener));
            return true;
        }
        return false;
    }

    public boolean unregisterListener(OnBillingClientDataUpdatedListener listener) {
        int index = CommonUtils.findInWeakRefArray(listener, listeners);
        if (index >= 0) {
            listeners.remove(index);
            return true;
        }
        return false;
    }

    /**
     * The app's pro state is updated before listeners run, so listeners read the already updated
     * state.
     */
    private void onBillingClientDataUpdated() {
        Log.e(TAG, "onBillingClientDataUpdated");
        updateAppProVersionState();
        for (WeakReference<OnBillingClientDataUpdatedListener> weakListener : listeners) {
            OnBillingClientDataUpdatedListener listener = weakListener.get();
            if (listener != null) {
                listener.onBillingClientDataUpdated();
            }
        }
    }

    public interface OnBillingClientDataUpdatedListener {
        void onBillingClientDataUpdated();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // SKU helpers

    public static final List<String> subscriptionSkus = new ArrayList<>();

    /**
     * Built lazily by getSKUs and shared by all callers, who receive this list itself rather than
     * a copy.
     */
    private static ArrayList<String> mSKUs = null;
    public static String DE_JALMETIX_PREFFIX = "de.jalmetix.";


    public ArrayList<String> getSKUs() {
        if (mSKUs == null) {
            mSKUs = new ArrayList<>();
        }

        synchronized (mSKUs) {
            // The list is filled only while empty. If SKU_PRO is empty and app initialization has
            // not completed, nothing is added and the next call tries again.
            if (mSKUs.size() == 0) {
                String packageName = scarpedApp.getPackageName();
                // A non-empty SKU_PRO replaces the region SKUs completely, so the list then holds
                // just that one entry.
                if (!SKU_PRO.isEmpty()) {
                    mSKUs.add(SKU_PRO);
                } else {
                    // For this one package name, each dynamic region gives one SKU, such as region
                    // "tirol" giving "de.jalmetix.tirol". The fixed kitzbuehel SKU is appended
                    // only if no region already produced it.
                    if (scarpedApp.initCompleted() && packageName.equals("de.jalmetix.alpen")) {
                        for (long i = 0; i < dynamicRegionsAPI.getRegionCount(); i++) {
                            mSKUs.add(getSKUForRegion(i));
                        }
                        String kitzbuehelSKU = DE_JALMETIX_PREFFIX + "kitzbuehel";
                        if(!mSKUs.contains(kitzbuehelSKU)) {
                            mSKUs.add(kitzbuehelSKU);
                        }
                    }
                }
            }
        }
        return mSKUs;
    }

    /**
     * Region name "x" gives "de.jalmetix.x".
     */
    public String getSKUForRegion(long index) {
        return DE_JALMETIX_PREFFIX + dynamicRegionsAPI.getName(index);
    }

    /**
     * The suffix is numbered after the first active subscription. A count of 0 or 1 for "monthly"
     * gives "subscription_monthly", and a count of 3 gives "subscription_monthly_2".
     */
    public static String getSubscriptionSKU(String suffix) {
        int activeSubscriptions = ScarpedApp.getInstance().getScarpedApp().getSubscriptionCount(suffix);
        return SKU_SUBSCRIPTION_PREFIX + suffix + ((activeSubscriptions <= 1) ? "" : "_" + (activeSubscriptions - 1));
    }
}
