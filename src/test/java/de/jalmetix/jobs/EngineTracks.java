package de.jalmetix.jobs;

import android.widget.ListView;

import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.start.Engine;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's tracks for the track jobs, given through Engine: per track its origin group, name,
 * creation time and statistics (length m, duration s, time in motion s, ascent m), and the formats
 * its translations give for a distance and a duration. A track's statistics object has the track's
 * id as its address.
 */
final class EngineTracks {
    /** id → {origin group, name, creation time (ms), length, duration, in motion, ascent}. */
    static final Map<Integer, Object[]> TRACKS = new LinkedHashMap<>();
    private static final String[] STATISTICS = {"Length", "Duration", "DurationInMotion", "ElevationUp"};

    private EngineTracks() {}

    /** Three tracks in two origin groups: two of the user's own, one a friend shared. */
    static void give() {
        // a device starts anew in a new process: the app's track lists are read from this engine
        try {
            java.lang.reflect.Field lists = Utils.class.getDeclaredField("trackLists");
            lists.setAccessible(true);
            lists.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Utils.currentTrackSortExpression = Utils.TrackSortExpression.byDate;
        Utils.currentTrackSortAscending = true;
        TRACKS.clear();
        add(11, "GroupOwn", "Watzmann", 1723000000000L, 12400f, 18000f, 15000f, 1850f);
        add(12, "GroupOwn", "Jenner", 1720000000000L, 6300f, 9000f, 7200f, 640f);
        add(13, "GroupShared", "Hochkalter", 1717000000000L, 9100f, 14400f, 12600f, 1420f);
        // and its formats for a track's numbers
        Map<String, String> formats = Map.of("trackingFormatDistanceInKm", "%.2f km", "trackingFormatDuration", "%d:%02d:%02d");
        Engine.answer("InternationalizationAPI_getValue", a -> formats.getOrDefault((String) a[2], ""));
        Engine.answer("TrackManagerAPI_getTrackIds__SWIG_0", a -> ids(null));
        Engine.answer("TrackManagerAPI_getTrackIds__SWIG_1", a -> ids(null));
        Engine.answer("TrackManagerAPI_getTrackIds__SWIG_2", a -> ids((String) a[2]));
        Engine.answer("TrackManagerAPI_trackExists", a -> TRACKS.containsKey(a[2]));
        Engine.answer("TrackManagerAPI_getOriginGroup__SWIG_0", a -> field(a[2], 0, ""));
        Engine.answer("TrackManagerAPI_getName", a -> field(a[2], 1, ""));
        Engine.answer("TrackManagerAPI_getCreationTime", a -> new Date((Long) field(a[2], 2, 0L)));
        Engine.answer("TrackManagerAPI_getTrackStatistics", a -> (long) (Integer) a[2]);
        Engine.answer("TrackManagerAPI_getCurrentTrackStatistics", a -> (long) (Integer) a[2]);
        for (int i = 0; i < STATISTICS.length; i++) {
            int column = 3 + i;
            for (String overload : new String[] {"__SWIG_0", "__SWIG_1"})
                Engine.answer("TrackStatistics_get" + STATISTICS[i] + overload, a -> field((int) (long) (Long) a[0], column, 0f));
        }
    }

    /** The engine keeps each track's drawing flag (drawn unless set otherwise); gives the flags set. */
    static Map<Integer, Boolean> drawn() {
        Map<Integer, Boolean> drawn = new HashMap<>();
        Engine.answer("TrackManagerAPI_setTrackRenderingActive", a -> drawn.put((Integer) a[2], (Boolean) a[3]) == null ? null : null);
        Engine.answer("TrackManagerAPI_getTrackRenderingActive", a -> drawn.getOrDefault(a[2], true));
        return drawn;
    }

    static void add(int id, String group, String name, long created, float length, float duration, float inMotion, float ascent) {
        TRACKS.put(id, new Object[] {group, name, created, length, duration, inMotion, ascent});
    }

    private static Object field(Object id, int column, Object none) {
        Object[] track = TRACKS.get(id);
        return track == null ? none : track[column];
    }

    /** The engine's array of the ids of a group's tracks (all tracks for null), as its address. */
    private static long ids(String group) {
        IntArray ids = new IntArray();
        TRACKS.forEach((id, track) -> {
            if (group == null || group.equals(track[0]))
                ids.add(id);
        });
        return Engine.address(ids);
    }

    /** The names of the tracks a track list shows, in its order. */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((RMTrackLog) list.getAdapter().getItem(i)).getName());
        return names;
    }
}
