/*
 * Keeps the map's camera, layers, sources, images and annotations as plain Java fields, changed on
 * the calling thread or through main-looper posts, so answers come from simple geometry on what
 * the app itself set, not from a rendered frame as in Mapbox.
 */
package de.jalmetix.stubs.host;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.BasePointCollection;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Image;
import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.Source;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Host piece: the native peer of Mapbox's map (libmapbox-gl's NativeMapView, a renderer that does
 * not run on the JVM). This plain stand-in draws nothing; it computes its answers from what it is
 * given: the camera it was last given (within the zoom limits and the bounds set for its target,
 * moved at once or, when animated, at the end of the animation's duration), a flat projection
 * pixel <-> lat/lon around the camera with Mapbox's metres per pixel for the zoom (512 px tiles),
 * the size of the view, the style URL or JSON (a style counts as loaded shortly after it is set:
 * it then has no layers of its own), the sources, layers and images it was given (kept in their
 * order, so a run can read what the app drew), ids for added markers, polylines and polygons,
 * and queries for the annotations and rendered features under a point or box, found from those
 * geometries through the projection.
 */
@Implements(className = "com.mapbox.mapboxsdk.maps.NativeMapView", isInAndroidSdk = false)
public class ShadowNativeMapView {
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;
    /** How near (in dp) to a point or line a tap still hits it. */
    private static final float TOUCH_SLOP = 10f;

    @RealObject private Object map;
    private final Handler main = new Handler(Looper.getMainLooper());

    private double lat, lon, zoom, bearing, pitch;
    private double[] padding = {0, 0, 0, 0};
    private double minZoom = 0, maxZoom = 25.5, minPitch = 0, maxPitch = 60;
    private LatLngBounds targetBounds;
    private int width, height;
    private Runnable transition;

    private String styleUrl = "", styleJson = "";
    private boolean styleLoaded;
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();
    private final Map<Long, Annotation> annotations = new LinkedHashMap<>();
    private long nextAnnotationId = 1;

    // ---------------------------------------------------------------- size and style

    @Implementation
    protected void nativeResizeView(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected void nativeSetStyleUrl(String url) {
        styleUrl = url;
        styleJson = "";
        loadStyle();
    }

    @Implementation
    protected String nativeGetStyleUrl() {
        return styleUrl;
    }

    @Implementation
    protected void nativeSetStyleJson(String json) {
        styleJson = json;
        styleUrl = "";
        loadStyle();
    }

    @Implementation
    protected String nativeGetStyleJson() {
        return styleJson;
    }

    @Implementation
    protected boolean nativeIsFullyLoaded() {
        return styleLoaded;
    }

    /** A new style has none of the runtime sources, layers and images; it reports itself loaded. */
    private void loadStyle() {
        styleLoaded = false;
        layers.clear();
        sources.clear();
        images.clear();
        // The style URL or JSON is neither fetched nor parsed, so its own sources and layers never
        // appear, unlike Mapbox; loading ends on a later turn of the main looper, so a caller sees
        // the style unloaded until the looper runs.
        main.post(() -> {
            styleLoaded = true;
            call("onDidFinishLoadingStyle");
            call("onDidFinishLoadingMap");
        });
    }

    // ---------------------------------------------------------------- camera

    @Implementation
    protected CameraPosition nativeGetCameraPosition() {
        return new CameraPosition.Builder().target(new LatLng(lat, lon)).zoom(zoom).bearing(bearing).tilt(pitch).padding(padding.clone()).build();
    }

    @Implementation
    protected LatLng nativeGetLatLng() {
        return new LatLng(lat, lon);
    }

    @Implementation
    protected double nativeGetZoom() {
        return zoom;
    }

    @Implementation
    protected double nativeGetBearing() {
        return bearing;
    }

    @Implementation
    protected double nativeGetPitch() {
        return pitch;
    }

    @Implementation
    protected void nativeJumpTo(double angle, double latitude, double longitude, double pitch, double zoom, double[] padding) {
        moveTo(angle, latitude, longitude, pitch, zoom, padding, 0);
    }

    @Implementation
    protected void nativeEaseTo(double angle, double latitude, double longitude, long duration, double pitch, double zoom, double[] padding, boolean easing) {
        moveTo(angle, latitude, longitude, pitch, zoom, padding, duration);
    }

    @Implementation
    protected void nativeFlyTo(double angle, double latitude, double longitude, long duration, double pitch, double zoom, double[] padding) {
        moveTo(angle, latitude, longitude, pitch, zoom, padding, duration);
    }

    @Implementation
    protected void nativeSetLatLng(double latitude, double longitude, double[] padding, long duration) {
        moveTo(-1, latitude, longitude, -1, -1, padding, duration);
    }

    @Implementation
    protected void nativeSetZoom(double zoom, double cx, double cy, long duration) {
        // The focal point cx, cy is ignored: the zoom keeps the centre, where Mapbox zooms around
        // that point and so moves the centre.
        moveTo(-1, lat, lon, -1, zoom, null, duration);
    }

    @Implementation
    protected void nativeSetBearing(double degrees, long duration) {
        moveTo(degrees, lat, lon, -1, -1, null, duration);
    }

    @Implementation
    protected void nativeSetBearingXY(double degrees, double fx, double fy, long duration) {
        // The focal point fx, fy is ignored: the turn keeps the centre, where Mapbox rotates
        // around that point.
        moveTo(degrees, lat, lon, -1, -1, null, duration);
    }

    @Implementation
    protected void nativeSetPitch(double pitch, long duration) {
        moveTo(-1, lat, lon, pitch, -1, null, duration);
    }

    @Implementation
    protected void nativeMoveBy(double dx, double dy, long duration) {
        LatLng center = latLngAt(width / 2.0 - dx, height / 2.0 - dy);
        moveTo(-1, center.getLatitude(), center.getLongitude(), -1, -1, null, duration);
    }

    @Implementation
    protected void nativeRotateBy(double sx, double sy, double ex, double ey, long duration) {
        double cx = width / 2.0, cy = height / 2.0;
        double turn = Math.toDegrees(Math.atan2(ey - cy, ex - cx) - Math.atan2(sy - cy, sx - cx));
        moveTo(bearing - turn, lat, lon, -1, -1, null, duration);
    }

    @Implementation
    protected void nativeResetNorth() {
        moveTo(0, lat, lon, -1, -1, null, 0);
    }

    @Implementation
    protected void nativeResetZoom() {
        moveTo(-1, lat, lon, -1, minZoom, null, 0);
    }

    @Implementation
    protected void nativeResetPosition() {
        moveTo(0, 0, 0, 0, 0, null, 0);
    }

    @Implementation
    protected void nativeCancelTransitions() {
        if (transition != null)
            main.removeCallbacks(transition);
        transition = null;
    }

    @Implementation
    protected void nativeSetLatLngBounds(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    @Implementation
    protected void nativeSetMinZoom(double zoom) {
        minZoom = zoom;
        this.zoom = Math.max(zoom, this.zoom);
    }

    @Implementation
    protected double nativeGetMinZoom() {
        return minZoom;
    }

    @Implementation
    protected void nativeSetMaxZoom(double zoom) {
        maxZoom = zoom;
        this.zoom = Math.min(zoom, this.zoom);
    }

    @Implementation
    protected double nativeGetMaxZoom() {
        return maxZoom;
    }

    @Implementation
    protected void nativeSetMinPitch(double pitch) {
        minPitch = pitch;
    }

    @Implementation
    protected double nativeGetMinPitch() {
        return minPitch;
    }

    @Implementation
    protected void nativeSetMaxPitch(double pitch) {
        maxPitch = pitch;
    }

    @Implementation
    protected double nativeGetMaxPitch() {
        return maxPitch;
    }

    /**
     * The camera goes where it is sent (-1 keeps a value), within the limits; an animated move
     * tells its start at once and lands at the end of its duration, as the renderer reports it.
     */
    private void moveTo(double angle, double latitude, double longitude, double newPitch, double newZoom, double[] newPadding, long duration) {
        nativeCancelTransitions();
        Runnable land = () -> {
            transition = null;
            if (angle != -1) bearing = ((angle % 360) + 360) % 360;
            if (newPitch != -1) pitch = Math.max(minPitch, Math.min(maxPitch, newPitch));
            if (newZoom != -1) zoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
            if (newPadding != null && newPadding.length == 4) padding = newPadding.clone();
            lat = latitude;
            lon = longitude;
            if (targetBounds != null) {
                lat = Math.max(targetBounds.getLatSouth(), Math.min(targetBounds.getLatNorth(), lat));
                lon = Math.max(targetBounds.getLonWest(), Math.min(targetBounds.getLonEast(), lon));
            }
            call("onCameraIsChanging");
            call("onCameraDidChange", duration > 0);
        };
        // Mapbox moves an animated camera step by step and reports it changing many times; here
        // onCameraIsChanging comes once, when the camera jumps to its end after the duration, so
        // reads in between give the old position, and an ease's easing flag and a fly's arc play
        // no part.
        call("onCameraWillChange", duration > 0);
        if (duration > 0) {
            transition = land;
            main.postDelayed(land, duration);
        } else {
            land.run();
        }
    }

    @Implementation
    protected CameraPosition nativeGetCameraForLatLngBounds(LatLngBounds bounds, double top, double left, double bottom, double right, double bearing, double tilt) {
        double east = bounds.getLonEast(), west = bounds.getLonWest(), north = bounds.getLatNorth(), south = bounds.getLatSouth();
        double centerLat = (north + south) / 2;
        double metresWide = (east - west) * EARTH_CIRCUMFERENCE / 360 * Math.cos(Math.toRadians(centerLat));
        double metresHigh = (north - south) * EARTH_CIRCUMFERENCE / 360;
        // The fit measures the box flat at its centre latitude and uses bearing and tilt only to
        // copy them into the result, where Mapbox fits the rotated box in its Mercator projection.
        double metresPerPixel = Math.max(metresWide / Math.max(1, width - left - right), metresHigh / Math.max(1, height - top - bottom));
        double fitZoom = metresPerPixel <= 0 ? maxZoom
                : Math.log(EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(centerLat)) / (512 * metresPerPixel)) / Math.log(2);
        fitZoom = Math.max(minZoom, Math.min(maxZoom, fitZoom));
        // the bounds' centre lands in the middle of the area the padding leaves free
        double mpp = metresPerPixel(centerLat, fitZoom);
        double targetLat = centerLat + (top - bottom) / 2 * mpp * 360 / EARTH_CIRCUMFERENCE;
        double targetLon = (east + west) / 2 + (right - left) / 2 * mpp * 360 / EARTH_CIRCUMFERENCE / Math.cos(Math.toRadians(centerLat));
        return new CameraPosition.Builder().target(new LatLng(targetLat, targetLon)).zoom(fitZoom).bearing(bearing).tilt(tilt).build();
    }

    @Implementation
    protected CameraPosition nativeGetCameraForGeometry(Geometry geometry, double top, double left, double bottom, double right, double bearing, double tilt) {
        double[] box = {90, 180, -90, -180};   // south, west, north, east
        for (double[] c : ShadowStyleSource.coordinates(geometry)) {
            box[0] = Math.min(box[0], c[1]);
            box[1] = Math.min(box[1], c[0]);
            box[2] = Math.max(box[2], c[1]);
            box[3] = Math.max(box[3], c[0]);
        }
        return nativeGetCameraForLatLngBounds(LatLngBounds.from(box[2], box[3], box[0], box[1]), top, left, bottom, right, bearing, tilt);
    }

    // ---------------------------------------------------------------- projection

    private static double metresPerPixel(double latitude, double zoom) {
        return EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude)) / (512 * Math.pow(2, zoom));
    }

    @Implementation
    protected double nativeGetMetersPerPixelAtLatitude(double latitude, double zoom) {
        return metresPerPixel(latitude, zoom);
    }

    /** Screen pixel (dp, from the top left) of a position: flat around the camera, turned by the bearing. */
    private PointF pixelAt(double latitude, double longitude) {
        // Unlike Mapbox's Web Mercator, this projection is flat around the camera and ignores
        // pitch: a point maps by its east and north distance from the centre, turned by the
        // bearing, so pixels far from the centre, at high latitudes or on a tilted map differ from
        // Mapbox's.
        double mpp = metresPerPixel(lat, zoom);
        double east = (longitude - lon) * EARTH_CIRCUMFERENCE / 360 * Math.cos(Math.toRadians(lat)) / mpp;
        double north = (latitude - lat) * EARTH_CIRCUMFERENCE / 360 / mpp;
        double b = Math.toRadians(bearing);
        double x = east * Math.cos(b) - north * Math.sin(b);
        double up = east * Math.sin(b) + north * Math.cos(b);
        return new PointF((float) (width / 2.0 + x), (float) (height / 2.0 - up));
    }

    private LatLng latLngAt(double x, double y) {
        double mpp = metresPerPixel(lat, zoom);
        double dx = x - width / 2.0, up = height / 2.0 - y;
        double b = Math.toRadians(bearing);
        double east = dx * Math.cos(b) + up * Math.sin(b);
        double north = -dx * Math.sin(b) + up * Math.cos(b);
        double latitude = lat + north * mpp * 360 / EARTH_CIRCUMFERENCE;
        double longitude = lon + east * mpp * 360 / EARTH_CIRCUMFERENCE / Math.cos(Math.toRadians(lat));
        return new LatLng(Math.max(-90, Math.min(90, latitude)), longitude);
    }

    @Implementation
    protected PointF nativePixelForLatLng(double latitude, double longitude) {
        return pixelAt(latitude, longitude);
    }

    @Implementation
    protected LatLng nativeLatLngForPixel(float x, float y) {
        return latLngAt(x, y);
    }

    @Implementation
    protected void nativePixelsForLatLngs(double[] input, double[] output, float pixelRatio) {
        for (int i = 0; i + 1 < input.length; i += 2) {
            PointF p = pixelAt(input[i], input[i + 1]);
            output[i] = p.x * pixelRatio;
            output[i + 1] = p.y * pixelRatio;
        }
    }

    @Implementation
    protected void nativeLatLngsForPixels(double[] input, double[] output, float pixelRatio) {
        for (int i = 0; i + 1 < input.length; i += 2) {
            LatLng p = latLngAt(input[i] / pixelRatio, input[i + 1] / pixelRatio);
            output[i] = p.getLatitude();
            output[i + 1] = p.getLongitude();
        }
    }

    // ---------------------------------------------------------------- layers, sources, images

    @Implementation
    protected Layer[] nativeGetLayers() {
        return layers.toArray(new Layer[0]);
    }

    @Implementation
    protected Layer nativeGetLayer(String id) {
        int index = indexOf(id);
        return index < 0 ? null : layers.get(index);
    }

    private int indexOf(String layerId) {
        for (int i = 0; i < layers.size(); i++)
            if (layers.get(i).getId().equals(layerId))
                return i;
        return -1;
    }

    private void add(long pointer, int index) {
        Layer layer = ShadowStyleLayer.byPointer(pointer);
        if (indexOf(layer.getId()) >= 0)
            throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
        layers.add(index, layer);
    }

    @Implementation
    protected void nativeAddLayer(long pointer, String before) {
        int index = before == null ? -1 : indexOf(before);
        add(pointer, index < 0 ? layers.size() : index);
    }

    @Implementation
    protected void nativeAddLayerAbove(long pointer, String above) {
        int index = indexOf(above);
        if (index < 0)
            throw new CannotAddLayerException("Could not find layer: " + above);
        add(pointer, index + 1);
    }

    @Implementation
    protected void nativeAddLayerAt(long pointer, int index) {
        if (index < 0 || index > layers.size())
            throw new CannotAddLayerException("Invalid index");
        add(pointer, index);
    }

    @Implementation
    protected boolean nativeRemoveLayer(long pointer) {
        return layers.remove(ShadowStyleLayer.byPointer(pointer));
    }

    @Implementation
    protected boolean nativeRemoveLayerAt(int index) {
        if (index < 0 || index >= layers.size())
            return false;
        layers.remove(index);
        return true;
    }

    @Implementation
    protected Source[] nativeGetSources() {
        return sources.values().toArray(new Source[0]);
    }

    @Implementation
    protected Source nativeGetSource(String id) {
        return sources.get(id);
    }

    @Implementation
    protected void nativeAddSource(Source source, long pointer) {
        if (sources.containsKey(source.getId()))
            throw new CannotAddSourceException("Source " + source.getId() + " already exists");
        sources.put(source.getId(), source);
    }

    /** A source still used by a layer stays. */
    @Implementation
    protected boolean nativeRemoveSource(Source source, long pointer) {
        for (Layer layer : layers)
            if (source.getId().equals(((ShadowStyleLayer) Shadow.extract(layer)).sourceId()))
                return false;
        return sources.remove(source.getId()) != null;
    }

    @Implementation
    protected void nativeAddImage(String name, Bitmap bitmap, float pixelRatio, boolean sdf) {
        // pixelRatio and sdf are dropped and only the bitmap is kept, where Mapbox keeps both with
        // the image.
        images.put(name, bitmap);
    }

    @Implementation
    protected void nativeAddImages(Image[] added) {
        for (Image image : added) {
            // The Image's pixel ratio and sdf fields are not read.
            Bitmap bitmap = Bitmap.createBitmap((Integer) get(image, "width"), (Integer) get(image, "height"), Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap((byte[]) get(image, "buffer")));
            images.put((String) get(image, "name"), bitmap);
        }
    }

    @Implementation
    protected void nativeRemoveImage(String name) {
        images.remove(name);
    }

    @Implementation
    protected Bitmap nativeGetImage(String name) {
        return images.get(name);
    }

    // ---------------------------------------------------------------- annotations

    private long[] addAll(Annotation[] added) {
        long[] ids = new long[added.length];
        for (int i = 0; i < added.length; i++) {
            ids[i] = nextAnnotationId++;
            annotations.put(ids[i], added[i]);
        }
        return ids;
    }

    @Implementation
    protected long[] nativeAddMarkers(Marker[] markers) {
        return addAll(markers);
    }

    @Implementation
    protected long[] nativeAddPolylines(Polyline[] polylines) {
        return addAll(polylines);
    }

    @Implementation
    protected long[] nativeAddPolygons(Polygon[] polygons) {
        return addAll(polygons);
    }

    @Implementation
    protected void nativeRemoveAnnotations(long[] ids) {
        for (long id : ids)
            annotations.remove(id);
    }

    /**
     * Latitude, longitude and iconId are ignored; queries read the Marker's own position, so a new
     * icon changes nothing here.
     */
    @Implementation
    protected void nativeUpdateMarker(long id, double latitude, double longitude, String iconId) {
        // the Marker object itself holds its new position
    }

    @Implementation
    protected long[] nativeQueryPointAnnotations(RectF rect) {
        return query(rect, true);
    }

    @Implementation
    protected long[] nativeQueryShapeAnnotations(RectF rect) {
        return query(rect, false);
    }

    private long[] query(RectF rect, boolean points) {
        List<Long> hits = new ArrayList<>();
        for (Map.Entry<Long, Annotation> entry : annotations.entrySet()) {
            Annotation annotation = entry.getValue();
            List<PointF> pixels = new ArrayList<>();
            if (points && annotation instanceof Marker) {
                LatLng position = ((Marker) annotation).getPosition();
                // A marker counts as the single pixel of its position, not the extent of its icon
                // as in Mapbox, so a query must cover the anchor point itself.
                pixels.add(pixelAt(position.getLatitude(), position.getLongitude()));
            } else if (!points && annotation instanceof BasePointCollection) {
                for (LatLng position : ((BasePointCollection) annotation).getPoints())
                    pixels.add(pixelAt(position.getLatitude(), position.getLongitude()));
            }
            if (!pixels.isEmpty() && hits(pixels, annotation instanceof Polygon, rect))
                hits.add(entry.getKey());
        }
        long[] ids = new long[hits.size()];
        for (int i = 0; i < ids.length; i++)
            ids[i] = hits.get(i);
        return ids;
    }

    // ---------------------------------------------------------------- rendered features

    @Implementation
    protected Feature[] nativeQueryRenderedFeaturesForPoint(float x, float y, String[] layerIds, Object[] filter) {
        // A point query takes each feature whose geometry comes within TOUCH_SLOP of the point,
        // whatever line width or circle radius it is drawn with, unlike Mapbox, which tests the
        // drawn shape.
        return rendered(new RectF(x - TOUCH_SLOP, y - TOUCH_SLOP, x + TOUCH_SLOP, y + TOUCH_SLOP), layerIds, filter);
    }

    @Implementation
    protected Feature[] nativeQueryRenderedFeaturesForBox(float left, float top, float right, float bottom, String[] layerIds, Object[] filter) {
        return rendered(new RectF(left, top, right, bottom), layerIds, filter);
    }

    /** The features of the shown layers (top first) whose geometry lies in the box and meets the filters. */
    private Feature[] rendered(RectF box, String[] layerIds, Object[] filter) {
        List<Feature> found = new ArrayList<>();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            ShadowStyleLayer shadow = Shadow.extract(layer);
            if (layerIds != null && layerIds.length > 0 && !java.util.Arrays.asList(layerIds).contains(layer.getId()))
                continue;
            if ("none".equals(shadow.property("visibility")) || zoom < shadow.minZoom() || zoom >= shadow.maxZoom())
                continue;
            Source source = sources.get(shadow.sourceId());
            // Only GeoJSON sources are searched: features of vector or raster tile sources are
            // never found, unlike Mapbox.
            if (source == null || !(Shadow.extract(source) instanceof ShadowStyleSource.GeoJson))
                continue;
            for (Feature feature : ((ShadowStyleSource.GeoJson) Shadow.extract(source)).features()) {
                if (feature.geometry() == null || !ShadowStyleSource.matches(shadow.filter(), feature) || !ShadowStyleSource.matches(filter, feature))
                    continue;
                for (List<double[]> part : ShadowStyleSource.parts(feature.geometry())) {
                    List<PointF> pixels = new ArrayList<>();
                    for (double[] c : part)
                        pixels.add(pixelAt(c[1], c[0]));
                    if (!pixels.isEmpty() && hits(pixels, feature.geometry().type().endsWith("Polygon"), box)) {
                        found.add(feature);
                        break;
                    }
                }
            }
        }
        return found.toArray(new Feature[0]);
    }

    /** Whether a point, a line through the pixels, or the area they enclose meets the box. */
    private static boolean hits(List<PointF> pixels, boolean area, RectF box) {
        for (PointF p : pixels)
            if (box.contains(p.x, p.y))
                return true;
        for (int i = 1; i < pixels.size(); i++)
            if (crosses(pixels.get(i - 1), pixels.get(i), box))
                return true;
        if (!area)
            return false;
        boolean inside = false;
        float x = box.centerX(), y = box.centerY();
        for (int i = 0, j = pixels.size() - 1; i < pixels.size(); j = i++) {
            PointF a = pixels.get(i), b = pixels.get(j);
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x)
                inside = !inside;
        }
        return inside;
    }

    /** Whether the segment a-b crosses the box (its end points lie outside it). */
    private static boolean crosses(PointF a, PointF b, RectF box) {
        double t0 = 0, t1 = 1, dx = b.x - a.x, dy = b.y - a.y;
        double[] p = {-dx, dx, -dy, dy};
        double[] q = {a.x - box.left, box.right - a.x, a.y - box.top, box.bottom - a.y};
        for (int i = 0; i < 4; i++) {
            if (p[i] == 0) {
                if (q[i] < 0) return false;
            } else {
                double t = q[i] / p[i];
                if (p[i] < 0) t0 = Math.max(t0, t); else t1 = Math.min(t1, t);
                if (t0 > t1) return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- helpers

    /** Tells the map object what the renderer observed (its private callbacks). */
    private void call(String callback, Object... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++)
                types[i] = args[i] instanceof Boolean ? boolean.class : args[i].getClass();
            Method method = map.getClass().getDeclaredMethod(callback, types);
            method.setAccessible(true);
            method.invoke(map, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
