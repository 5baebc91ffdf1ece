package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import de.jalmetix.main.PathConditions;
import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigInteger;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 35, 39: follow a tour, path conditions. */
@RunWith(HostRunner.class)
public class GuidanceJobsTest {

    @Test
    public void job35_followTourWhileUnpaidOpensThePurchaseScreenAndFollowsNothing() {
        RMActivity root = (RMActivity) ProgramStart.start();
        ScarpedApp.getInstance().actionFollowTour(root, BigInteger.valueOf(7));

        Intent purchase = shadowOf(root).getNextStartedActivity();
        assertEquals(QuickLinkFactory.IntentActionPurchasesImplicit, purchase.getStringExtra("LINK_TYPE"));
        assertTrue(purchase.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
        assertEquals(PreferenceKeys.InvalidShapeID, ScarpedApp.getCurrentlyFollowedShape());
    }

    @Test
    public void job39_pathConditionsSayNoneWereReceivedAndShowTheMapOnRequest() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionPathConditions, "", "", null);
        Activity screen = ProgramStart.next(root);
        assertTrue(screen instanceof PathConditions);

        TextView none = screen.findViewById(R.id.tvNoConditionData);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(CommonUtils.translateString("NoPathConditionDataReceived"), none.getText().toString());
        ((PathConditions) screen).actionShowInMap(null);
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertTrue(map.getBooleanExtra("SWITCH_TO_PATH_CONDITIONS", false));
    }
}
