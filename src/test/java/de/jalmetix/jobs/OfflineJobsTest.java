package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;


import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.main.Downloads;
import de.jalmetix.main.RMCoverages;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17 and 19: offline coverages and the HTML package downloads (job 18: TopoMapJobsTest). */
@RunWith(HostRunner.class)
public class OfflineJobsTest {

    @Test
    public void offlineCoveragesListTheCurrentCountrysRegions() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionOSMCoverages);
        Activity coverages = ProgramStart.next(root);

        assertTrue(coverages instanceof RMCoverages);
        // the engine offers no coverages and no countries: an empty list under an empty country
        assertEquals(0, ((ListView) coverages.findViewById(R.id.list)).getAdapter().getCount());
        assertTrue(ProgramStart.texts(coverages.findViewById(R.id.coverages_fragment)).contains("country_name_"));
    }

    @Test
    public void unpaidUserIsSentToThePurchaseScreenForCoverageDownloads() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionCoverages);

        Intent purchase = shadowOf(root).getNextStartedActivity();
        assertEquals(ActivitySubscriptions.class.getName(), purchase.getComponent().getClassName());
        assertTrue(purchase.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
    }

    @Test
    public void downloadsListTheHtmlPackagesAndCloseForOtherCategories() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionDownloads, "", "html", null);
        Activity html = ProgramStart.next(root);

        assertTrue(html instanceof Downloads);
        assertFalse(html.isFinishing());
        // no region is activateable for the unpaid user with the engine's regions: nothing listed
        assertEquals(0, ((ListView) html.findViewById(android.R.id.list)).getAdapter().getCount());

        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionDownloads, "", "maps", null);
        assertTrue(ProgramStart.next(root).isFinishing());
    }
}
