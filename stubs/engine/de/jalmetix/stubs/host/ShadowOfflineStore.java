package de.jalmetix.stubs.host;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.storage.FileSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Host piece: Mapbox's offline database (the native part of OfflineManager and OfflineRegion, in
 * libmapbox-gl, which does not run on the JVM). It keeps the regions created in it, each with its
 * id, definition and metadata, lists them, updates their metadata, deletes them, and keeps each
 * region's download state. There is no tile server to download from: a region's status reports its
 * state, the tiles its definition needs (the tile pyramid over its bounds and zoom range) and none
 * of them downloaded; it is told to the region's observer when the state changes. The database is
 * empty on each new device (each test).
 */
@Implements(className = "com.mapbox.mapboxsdk.offline.OfflineManager", isInAndroidSdk = false)
public class ShadowOfflineStore {
    private static final AtomicLong nextId = new AtomicLong(1);
    private static final Map<Long, Object[]> regions = new ConcurrentHashMap<>();   // id -> {definition, metadata}

    /**
     * A new device (HostRunner calls this before each test): an empty database, and Mapbox's
     * offline manager made anew for the new app.
     */
    public static void reset() {
        regions.clear();
        try {
            java.lang.reflect.Field instance = OfflineManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static OfflineRegion region(long id, FileSource fileSource) {
        try {
            Constructor<OfflineRegion> constructor = OfflineRegion.class.getDeclaredConstructor(long.class, FileSource.class, long.class, OfflineRegionDefinition.class, byte[].class);
            constructor.setAccessible(true);
            Object[] stored = regions.get(id);
            return constructor.newInstance(id, fileSource, id, stored[0], stored[1]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void listOfflineRegions(FileSource fileSource, OfflineManager.ListOfflineRegionsCallback callback) {
        List<Long> ids = new ArrayList<>(regions.keySet());
        java.util.Collections.sort(ids);
        OfflineRegion[] listed = new OfflineRegion[ids.size()];
        for (int i = 0; i < listed.length; i++)
            listed[i] = region(ids.get(i), fileSource);
        callback.onList(listed);
    }

    @Implementation
    protected void createOfflineRegion(FileSource fileSource, OfflineRegionDefinition definition, byte[] metadata, OfflineManager.CreateOfflineRegionCallback callback) {
        long id = nextId.getAndIncrement();
        regions.put(id, new Object[] {definition, metadata});
        callback.onCreate(region(id, fileSource));
    }

    /** The number of 512 px tiles covering the bounds at each zoom level of the range. */
    private static long tiles(OfflineRegionDefinition definition) {
        LatLngBounds bounds = definition.getBounds();
        long count = 0;
        for (int z = (int) Math.floor(definition.getMinZoom()); z <= (int) Math.ceil(Math.min(definition.getMaxZoom(), 22)); z++) {
            double n = Math.pow(2, z);
            long x0 = (long) Math.floor((bounds.getLonWest() + 180) / 360 * n), x1 = (long) Math.floor((bounds.getLonEast() + 180) / 360 * n);
            long y0 = (long) Math.floor(tileY(bounds.getLatNorth()) * n), y1 = (long) Math.floor(tileY(bounds.getLatSouth()) * n);
            count += (x1 - x0 + 1) * (y1 - y0 + 1);
        }
        return count;
    }

    private static double tileY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Implements(className = "com.mapbox.mapboxsdk.offline.OfflineRegion", isInAndroidSdk = false)
    public static class Region {
        private long id;
        private int state = OfflineRegion.STATE_INACTIVE;
        private OfflineRegion.OfflineRegionObserver observer;

        private OfflineRegionStatus status() {
            try {
                Constructor<OfflineRegionStatus> constructor = OfflineRegionStatus.class.getDeclaredConstructor(int.class, long.class, long.class, long.class, long.class, long.class, boolean.class);
                constructor.setAccessible(true);
                Object[] stored = regions.get(id);
                long required = stored == null ? 0 : tiles((OfflineRegionDefinition) stored[0]);
                return constructor.newInstance(state, 0L, 0L, 0L, 0L, required, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Implementation
        protected void initialize(long offlineRegionPtr, FileSource fileSource) {
            id = offlineRegionPtr;
        }

        @Implementation
        protected void setOfflineRegionObserver(OfflineRegion.OfflineRegionObserver observer) {
            this.observer = observer;
        }

        @Implementation
        protected void setOfflineRegionDownloadState(int state) {
            this.state = state;
            if (observer != null)
                observer.onStatusChanged(status());
        }

        @Implementation
        protected void getOfflineRegionStatus(OfflineRegion.OfflineRegionStatusCallback callback) {
            callback.onStatus(status());
        }

        @Implementation
        protected void deleteOfflineRegion(OfflineRegion.OfflineRegionDeleteCallback callback) {
            if (regions.remove(id) != null)
                callback.onDelete();
            else
                callback.onError("region " + id + " is not in the database");
        }

        @Implementation
        protected void updateOfflineRegionMetadata(byte[] metadata, OfflineRegion.OfflineRegionUpdateMetadataCallback callback) {
            Object[] stored = regions.get(id);
            if (stored == null) {
                callback.onError("region " + id + " is not in the database");
                return;
            }
            stored[1] = metadata;
            callback.onUpdate(metadata);
        }
    }
}
