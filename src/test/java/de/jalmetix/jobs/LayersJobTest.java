/*
 * Tests the layers screen, which is opened by quick link and read row by row through the list's
 * laid-out children. The first test scripts the engine's shape-layer calls with in-memory arrays
 * and a name-to-state map, so switching a layer can be checked both in the engine and in the
 * stored preferences. The second test relies on the engine's default answers and checks that
 * hiding an origin group of tracks is stored and restored on the next visit.
 */
package de.jalmetix.jobs;

import android.app.Activity;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.SizeTypeArray;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The layers screen switches the engine's shape layers and the track groups on and off, and keeps the choice. */
@RunWith(HostRunner.class)
public class LayersJobTest {

    private static Activity openLayers(Activity root) {
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionLayersActivity, "Layers");
        return ProgramStart.next(root);
    }

    private static CompoundButton switchOf(ListView list, int position) {
        // getChildAt counts laid-out children, so position is only valid for rows currently on
        // screen.
        return list.getChildAt(position).findViewById(R.id.switchEnabled);
    }

    private static String nameOf(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }

    /**
     * The engine's shape layers are listed by name and state, a layer without shapes left out;
     * a tap switches the layer in the engine and stores the state of every switchable layer.
     */
    @Test
    public void shapeLayersOfTheEngineAreListedAndSwitched() {
        // Arrays are indexed by layer id, and index 0 is unused, so ids 1 to 3 index them
        // directly. "Empty" has a shape count of 0 and is expected to get no row.
        String[] names = {"", "Huts", "Empty", "Peaks"};
        long[] shapes = {0, 4, 0, 7};
        Map<String, Boolean> shown = new HashMap<>(Map.of("Huts", true, "Empty", true, "Peaks", false));
        SizeTypeArray layers = new SizeTypeArray();
        StringArray layerNames = new StringArray();
        for (int id = 1; id <= 3; id++) {
            layers.add(id);
            layerNames.add(names[id]);
        }
        // Only the root (id 0) has children, so the three layers form one flat level.
        Engine.answer("ShapeLayerAPI_getLayerChildren", a -> (Long) a[2] == 0 ? Engine.address(layers) : Engine.address(new SizeTypeArray()));
        // The engine passes the layer id in a[2] as a Long; it is narrowed to int to index the
        // arrays.
        Engine.answer("ShapeLayerAPI_getShapeCount__SWIG_1", a -> shapes[(int) (long) (Long) a[2]]);
        Engine.answer("ShapeLayerAPI_getShapeLayerName", a -> names[(int) (long) (Long) a[2]]);
        Engine.answer("ShapeLayerAPI_isRenderingEnabled__SWIG_1", a -> shown.get(names[(int) (long) (Long) a[2]]));
        Engine.answer("ShapeLayerAPI_isRenderingEnabled__SWIG_0", a -> shown.get((String) a[2]));
        Engine.answer("ShapeLayerAPI_enableShapeRendering__SWIG_1", a -> shown.put(names[(int) (long) (Long) a[2]], true));
        Engine.answer("ShapeLayerAPI_disableShapeRendering__SWIG_1", a -> shown.put(names[(int) (long) (Long) a[2]], false));
        Engine.answer("ShapeLayerAPI_listShapeLayers", a -> Engine.address(layerNames));
        // Every layer is switchable, so a tap is expected to store the state of all listed layers.
        Engine.answer("ShapeLayerAPI_isRenderingSwitchable__SWIG_0", a -> true);
        ListView list = openLayers(ProgramStart.start()).findViewById(R.id.list);

        assertEquals("Huts", nameOf(list, 0));
        assertTrue(switchOf(list, 0).isChecked());
        assertEquals("Peaks", nameOf(list, 1));
        assertFalse(switchOf(list, 1).isChecked());
        // After Huts and Peaks, the third row is the track group, labelled by its key plus the
        // group name.
        assertEquals("track_layer_GroupOwn", nameOf(list, 2));

        // Tapping Peaks (row 1) turns it on in the engine and checks its switch. It also stores
        // Huts' state, though Huts was not tapped.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown.get("Peaks"));
        assertTrue(switchOf(list, 1).isChecked());
        assertTrue(PreferenceKeys.getBooleanPreference("IS_LAYER_ENABLED_Peaks", false));
        assertTrue(PreferenceKeys.getBooleanPreference("IS_LAYER_ENABLED_Huts", false));
    }

    @Test
    public void hidingOwnTracksIsStoredAndShownAgainOnTheNextVisit() {
        Activity root = ProgramStart.start();
        ListView list = openLayers(root).findViewById(R.id.list);

        assertEquals("track_layer_GroupOwn", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertTrue(switchOf(list, 0).isChecked());
        assertTrue(switchOf(list, 1).isChecked());

        // Row 0 is the own-tracks group; the tap turns it off and stores false under its
        // origin-group key.
        list.performItemClick(list.getChildAt(0), 0, 0);

        assertFalse(switchOf(list, 0).isChecked());
        assertFalse(PreferenceKeys.getBooleanPreference("OriginGroupRendering_GroupOwn", true));

        // Reopening reads the stored choice back: row 0 stays off and row 1 stays on.
        ListView again = openLayers(root).findViewById(R.id.list);
        assertFalse(switchOf(again, 0).isChecked());
        assertTrue(switchOf(again, 1).isChecked());
    }
}
