package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 55, purchase and premium. This build sells subscriptions (ActivitySubscriptions); the Play
 * billing service is not there, so its client answers unavailable and the user stays unpaid.
 */
@RunWith(HostRunner.class)
public class PurchaseJobsTest {

    @Test
    public void purchaseScreenFromTheRootMenuShowsTheBillingServiceUnavailable() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionPurchases);
        Activity purchase = ProgramStart.next(root);

        assertTrue(purchase instanceof ActivitySubscriptions);
        assertFalse(purchase.getIntent().getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.noInventoryText).getVisibility());
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.InventoryEmptyText).getVisibility());
        assertEquals(View.GONE, purchase.findViewById(android.R.id.list).getVisibility());
        assertFalse(ScarpedApp.getInstance().isPro());
        assertFalse(ScarpedApp.getInstance().fullFeaturesActivated());
    }

    @Test
    public void aFullFeatureActionOfAnUnpaidUserOpensThePurchaseScreenInstead() {
        Activity root = ProgramStart.start();
        // GPX import needs the full features (R.array.full_feature_actions)
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionGPXImport);
        Intent started = shadowOf(root).peekNextStartedActivity();

        assertEquals(ActivitySubscriptions.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
        Activity purchase = ProgramStart.next(root);
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.noInventoryText).getVisibility());
    }
}
