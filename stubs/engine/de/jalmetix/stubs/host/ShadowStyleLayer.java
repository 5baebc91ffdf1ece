package de.jalmetix.stubs.host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mapbox.mapboxsdk.style.layers.Layer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Host piece: the native peer of a Mapbox style layer (in libmapbox-gl, which does not run on the
 * JVM). It keeps what the layer is given: its id, its source, the layout and paint properties
 * (visibility among them: a layer is visible until told otherwise), its filter and zoom range,
 * so the map stand-in (ShadowNativeMapView) and a run can read what the app drew. Each layer gets
 * a native address of its own, by which the map is handed it. The nested classes are the layer
 * types the app and Mapbox's plugins create.
 */
@Implements(className = "com.mapbox.mapboxsdk.style.layers.Layer", isInAndroidSdk = false)
public class ShadowStyleLayer {
    private static final AtomicLong nextPointer = new AtomicLong(1);
    private static final Map<Long, Layer> byPointer = new ConcurrentHashMap<>();

    @RealObject private Layer layer;
    private String id, sourceId, sourceLayer;
    private Object[] filter;
    private float minZoom = 0, maxZoom = 24;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    /** The layer the map is handed by its native address. */
    static Layer byPointer(long pointer) {
        return byPointer.get(pointer);
    }

    protected void initialize(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
        long pointer = nextPointer.getAndIncrement();
        try {
            Field field = Layer.class.getDeclaredField("nativePtr");
            field.setAccessible(true);
            field.set(layer, pointer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        byPointer.put(pointer, layer);
    }

    public String sourceId() {
        return sourceId;
    }

    public Object property(String name) {
        return properties.get(name);
    }

    public Object[] filter() {
        return filter;
    }

    public float minZoom() {
        return minZoom;
    }

    public float maxZoom() {
        return maxZoom;
    }

    @Implementation
    protected String nativeGetId() {
        return id;
    }

    @Implementation
    protected String nativeGetSourceId() {
        return sourceId;
    }

    @Implementation
    protected Object nativeGetVisibility() {
        Object visibility = properties.get("visibility");
        return visibility == null ? "visible" : visibility;
    }

    @Implementation
    protected void nativeSetLayoutProperty(String name, Object value) {
        properties.put(name, value);
    }

    @Implementation
    protected void nativeSetPaintProperty(String name, Object value) {
        properties.put(name, value);
    }

    @Implementation
    protected void nativeSetFilter(Object[] filter) {
        this.filter = filter;
    }

    @Implementation
    protected JsonElement nativeGetFilter() {
        return filter == null ? null : new Gson().toJsonTree(filter);
    }

    @Implementation
    protected void nativeSetSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }

    @Implementation
    protected String nativeGetSourceLayer() {
        return sourceLayer;
    }

    @Implementation
    protected float nativeGetMinZoom() {
        return minZoom;
    }

    @Implementation
    protected float nativeGetMaxZoom() {
        return maxZoom;
    }

    @Implementation
    protected void nativeSetMinZoom(float zoom) {
        minZoom = zoom;
    }

    @Implementation
    protected void nativeSetMaxZoom(float zoom) {
        maxZoom = zoom;
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.LineLayer", isInAndroidSdk = false)
    public static class Line extends ShadowStyleLayer {
        @Implementation
        protected void initialize(String id, String sourceId) {
            super.initialize(id, sourceId);
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.FillLayer", isInAndroidSdk = false)
    public static class Fill extends ShadowStyleLayer {
        @Implementation
        protected void initialize(String id, String sourceId) {
            super.initialize(id, sourceId);
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.SymbolLayer", isInAndroidSdk = false)
    public static class Symbol extends ShadowStyleLayer {
        @Implementation
        protected void initialize(String id, String sourceId) {
            super.initialize(id, sourceId);
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.CircleLayer", isInAndroidSdk = false)
    public static class Circle extends ShadowStyleLayer {
        @Implementation
        protected void initialize(String id, String sourceId) {
            super.initialize(id, sourceId);
        }
    }
}
