package de.jalmetix.jobs;

import android.content.Intent;

import com.google.common.collect.TreeMultiset;

import de.jalmetix.main.PathConditions;
import de.jalmetix.scarpedAPI.PathConditionStatus;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.DefaultQuickLinkFactory;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feature gate that guidance and imports pass, and the order of the path-conditions list. */
@RunWith(HostRunner.class)
public class GuidanceRulesTest {

    @Test
    public void unpaidUserIsRefusedFullAndSemiActionsAndSentToThePurchaseScreen() {
        ProgramStart.start();
        assertEquals(ScarpedApp.FeatureActivationLevel.FULL, DefaultQuickLinkFactory.requiresFeatureActivationLevel(QuickLinkFactory.IntentActionTracking, null));
        assertEquals(ScarpedApp.FeatureActivationLevel.SEMI, DefaultQuickLinkFactory.requiresFeatureActivationLevel(QuickLinkFactory.IntentActionCoverages, "alps"));
        assertEquals(ScarpedApp.FeatureActivationLevel.NONE, DefaultQuickLinkFactory.requiresFeatureActivationLevel(QuickLinkFactory.IntentActionSearch, ""));
        assertFalse(DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionTracking, ""));
        assertFalse(DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionCoverages, ""));
        assertTrue(DefaultQuickLinkFactory.mayPerformAction(QuickLinkFactory.IntentActionSearch, ""));

        Intent refused = QuickLinkFactory.generateIntent("lite:" + QuickLinkFactory.IntentActionGPXImport, "Import", "");
        assertEquals(QuickLinkFactory.IntentActionPurchasesImplicit, refused.getStringExtra("LINK_TYPE"));
        assertTrue(refused.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
    }

    @Test
    public void pathConditionsListTheMostSevereFirstThenByName() {
        PathConditions.PathCondition yellowAlm = condition(1, "Almweg", PathConditionStatus.yellow);
        PathConditions.PathCondition redBerg = condition(2, "Bergpfad", PathConditionStatus.red);
        PathConditions.PathCondition redAlm = condition(3, "Almweg", PathConditionStatus.red);
        PathConditions.PathCondition blocked = condition(4, "Zustieg", PathConditionStatus.red_and_blocked);
        PathConditions.PathCondition redAlmOther = condition(5, "Almweg", PathConditionStatus.red);

        TreeMultiset<PathConditions.PathCondition> list = TreeMultiset.create(Arrays.asList(yellowAlm, redAlmOther, redBerg, blocked, redAlm));

        assertEquals(Arrays.asList(blocked, redAlm, redAlmOther, redBerg, yellowAlm), new ArrayList<>(list));
    }

    private static PathConditions.PathCondition condition(int shapeID, String label, PathConditionStatus status) {
        return new PathConditions.PathCondition(BigInteger.valueOf(shapeID), label, status, "", Collections.<String>emptyList());
    }
}
