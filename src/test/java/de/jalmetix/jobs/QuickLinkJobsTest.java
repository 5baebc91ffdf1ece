package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;

import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMWebView;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: quick links (menu, drawer, linktype://, push) turned into screens by
 * DefaultQuickLinkFactory, with the feature gate. The app is unpaid.
 */
@RunWith(HostRunner.class)
public class QuickLinkJobsTest {

    // A full-feature action (tracking) is refused while unpaid: the implicit purchase screen opens.
    @Test
    public void gatedActionWhileUnpaidOpensThePurchaseScreen() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionTracking);

        Intent intent = shadowOf(root).peekNextStartedActivity();
        assertEquals(ActivitySubscriptions.class.getName(), intent.getComponent().getClassName());
        assertEquals(QuickLinkFactory.IntentActionPurchasesImplicit, intent.getStringExtra("LINK_TYPE"));
        assertTrue(intent.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
        assertTrue(ProgramStart.next(root) instanceof ActivitySubscriptions);
    }

    // A semi-feature action (coverages) is refused as well: no semi activation while unpaid.
    @Test
    public void semiGatedActionWhileUnpaidOpensThePurchaseScreen() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionCoverages);

        Intent intent = shadowOf(root).getNextStartedActivity();
        assertEquals(ActivitySubscriptions.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
    }

    // The GPX import button checks the gate itself (RMActivity.actionImportTour).
    @Test
    public void gpxImportButtonWhileUnpaidOpensThePurchaseScreen() {
        RMActivity root = (RMActivity) ProgramStart.start();
        root.actionImportTour(null);

        Intent intent = shadowOf(root).getNextStartedActivity();
        assertEquals(ActivitySubscriptions.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
    }

    // An engine menu link type keeps only the action after its "lite:"/"pro:" prefix; an ungated
    // action opens its screen with the link's title and data.
    @Test
    public void prefixedUngatedLinkOpensItsScreenWithTitleAndData() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, "lite:" + QuickLinkFactory.IntentActionHTMLView, "Opening hours", "file:///persistents/html/hours.html", null);

        Intent intent = shadowOf(root).getNextStartedActivity();
        assertEquals(RMWebView.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///persistents/html/hours.html", intent.getStringExtra("URL"));
        assertEquals("Opening hours", intent.getStringExtra("ACTIVITY_TITLE"));
        assertEquals(QuickLinkFactory.IntentActionHTMLView, intent.getStringExtra("LINK_TYPE"));
        assertFalse(intent.getBooleanExtra("LOAD_HTTP_INTERNALLY", true));
    }

    // An action with no mapping and no class of that name opens nothing; the screen stays.
    @Test
    public void unmappedActionOpensNothing() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, "nosuchscreen");

        assertNull(shadowOf(root).getNextStartedActivity());
        assertFalse(root.isFinishing());
    }
}
