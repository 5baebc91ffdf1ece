/*
 * Checks the feature gate on an unpaid start. It tests which activation level each action
 * requires, whether the action may be performed, and that an intent generated for a gated action
 * is turned into one for the purchase screen.
 */
package de.jalmetix.jobs;

import android.content.Intent;

import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.DefaultQuickLinkFactory;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feature gate that guidance and imports pass. */
@RunWith(HostRunner.class)
public class GuidanceRulesTest {

    @Test
    public void unpaidUserIsRefusedFullAndSemiActionsAndSentToThePurchaseScreen() {
        ProgramStart.start();
        // Tracking needs FULL, coverages for a region need SEMI, and search needs NONE.
        assertEquals(ScarpedApp.FeatureActivationLevel.FULL, DefaultQuickLinkFactory.requiresFeatureActivationLevel(QuickLinkFactory.IntentActionTracking, null));
        assertEquals(ScarpedApp.FeatureActivationLevel.SEMI, DefaultQuickLinkFactory.requiresFeatureActivationLevel(QuickLinkFactory.IntentActionCoverages, "alps"));
        assertEquals(ScarpedApp.FeatureActivationLevel.NONE, DefaultQuickLinkFactory.requiresFeatureActivationLevel(QuickLinkFactory.IntentActionSearch, ""));
        // Unpaid, both FULL and SEMI actions are refused, while a NONE action passes.
        assertFalse(DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionTracking, ""));
        assertFalse(DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionCoverages, ""));
        assertTrue(DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionSearch, ""));

        // A "lite:"-prefixed GPX import link is generated as a purchase intent. It carries
        // FEATURE_NOT_IN_DEMO so the purchase screen can tell why it opened.
        Intent refused = QuickLinkFactory.generateIntent("lite:" + QuickLinkFactory.IntentActionGPXImport, "Import", "");
        assertEquals(QuickLinkFactory.IntentActionPurchasesImplicit, refused.getStringExtra("LINK_TYPE"));
        assertTrue(refused.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
    }
}
