package de.jalmetix.jobs;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 25: the layers screen switches the track groups on and off, and keeps the choice. */
@RunWith(HostRunner.class)
public class LayersJobTest {

    private static Activity openLayers(Activity root) {
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionLayersActivity, "Layers");
        return ProgramStart.next(root);
    }

    private static CompoundButton switchOf(ListView list, int position) {
        return list.getChildAt(position).findViewById(R.id.switchEnabled);
    }

    @Test
    public void hidingOwnTracksIsStoredAndShownAgainOnTheNextVisit() {
        Activity root = ProgramStart.start();
        ListView list = openLayers(root).findViewById(R.id.list);

        assertEquals("track_layer_GroupOwn", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertTrue(switchOf(list, 0).isChecked());
        assertTrue(switchOf(list, 1).isChecked());

        list.performItemClick(list.getChildAt(0), 0, 0);

        assertFalse(switchOf(list, 0).isChecked());
        assertFalse(PreferenceKeys.getBooleanPreference("OriginGroupRendering_GroupOwn", true));

        ListView again = openLayers(root).findViewById(R.id.list);
        assertFalse(switchOf(again, 0).isChecked());
        assertTrue(switchOf(again, 1).isChecked());
    }
}
