/*
 * Starts the program with ProgramStart.run, which follows each started screen until one leaves the
 * main looper idle for 2000 ms, then checks the landing: splash first and finishing, root view
 * last, initCompleted and isAPIPostInitializationDone true, one start counted, pro and full
 * features off.
 */
package de.jalmetix.start;

import android.app.Activity;

import de.jalmetix.main.RMRootView;
import de.jalmetix.main.RMSplashScreen;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class StartTest {

    @Test
    public void startReachesTheRootMenuWithTheEngineStartedAndUnpaid() {
        List<Activity> screens = ProgramStart.run(2000);

        assertTrue(screens.get(0) instanceof RMSplashScreen);
        assertTrue(screens.get(0).isFinishing());
        assertTrue(screens.get(screens.size() - 1) instanceof RMRootView);
        assertTrue(ScarpedApp.getInstance().initCompleted());
        assertTrue(ScarpedApp.isAPIPostInitializationDone());
        // The cast makes assertEquals compare two longs.
        assertEquals(1L, (long) PreferenceKeys.get(PreferenceKeys.AppStartsCounter));
        assertFalse(ScarpedApp.getInstance().isPro());
        assertFalse(ScarpedApp.getInstance().fullFeaturesActivated());
    }
}
