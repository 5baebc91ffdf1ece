/*
 * Keeps a source's id and, for a GeoJSON source, the features last set on it, and answers feature
 * queries by testing a filter expression against each stored feature in the JVM.
 */
package de.jalmetix.stubs.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.GeometryCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.geojson.gson.GeometryGeoJson;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Host piece: the native peer of a Mapbox style source (in libmapbox-gl, which does not run on
 * the JVM). It keeps the source's id and, for a GeoJSON source, the features it was last given
 * (as a collection, a feature, a geometry or a GeoJSON string) or its URL, so the map stand-in
 * (ShadowNativeMapView) can find what is rendered from it and a run can read what the app drew.
 * It answers queries for its features under a filter expression of the style specification
 * (comparisons, get/has/id, all/any/!, literals; legacy filters name the property directly).
 */
@Implements(className = "com.mapbox.mapboxsdk.style.sources.Source", isInAndroidSdk = false)
public class ShadowStyleSource {
    protected String id;

    @Implementation
    protected String nativeGetId() {
        return id;
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.sources.GeoJsonSource", isInAndroidSdk = false)
    public static class GeoJson extends ShadowStyleSource {
        private List<Feature> features = new ArrayList<>();
        private String url;

        public List<Feature> features() {
            return features;
        }

        /**
         * The options argument is ignored in this stub, so settings such as clustering, which
         * Mapbox's GeoJsonSource takes from its options, have no effect on the stored features.
         */
        @Implementation
        protected void initialize(String id, Object options) {
            this.id = id;
        }

        /**
         * Setting a URL loads nothing in this stub: the feature list keeps whatever was set
         * before, whereas Mapbox fetches the GeoJSON at that URL and uses it as the source's data.
         */
        @Implementation
        protected void nativeSetUrl(String url) {
            this.url = url;
        }

        @Implementation
        protected String nativeGetUrl() {
            return url;
        }

        @Implementation
        protected void nativeSetFeatureCollection(FeatureCollection collection) {
            features = collection == null || collection.features() == null ? new ArrayList<>() : new ArrayList<>(collection.features());
        }

        @Implementation
        protected void nativeSetFeature(Feature feature) {
            features = new ArrayList<>(Collections.singletonList(feature));
        }

        @Implementation
        protected void nativeSetGeometry(Geometry geometry) {
            nativeSetFeature(Feature.fromGeometry(geometry));
        }

        @Implementation
        protected void nativeSetGeoJsonString(String json) {
            String type = JsonParser.parseString(json).getAsJsonObject().get("type").getAsString();
            if (type.equals("FeatureCollection"))
                nativeSetFeatureCollection(FeatureCollection.fromJson(json));
            else if (type.equals("Feature"))
                nativeSetFeature(Feature.fromJson(json));
            else
                nativeSetGeometry((Geometry) GeometryGeoJson.fromJson(json));
        }

        @Implementation
        protected Feature[] querySourceFeatures(Object[] filter) {
            List<Feature> found = new ArrayList<>();
            for (Feature feature : features)
                if (matches(filter, feature))
                    found.add(feature);
            return found.toArray(new Feature[0]);
        }
    }

    // ---------------------------------------------------------------- geometry and filters

    /** The coordinates ({lon, lat}) of each part of a geometry: a point, a line or a ring. */
    static List<List<double[]>> parts(Geometry geometry) {
        List<List<double[]>> parts = new ArrayList<>();
        if (geometry instanceof Point)
            parts.add(points(Collections.singletonList((Point) geometry)));
        else if (geometry instanceof MultiPoint)
            for (Point p : ((MultiPoint) geometry).coordinates())
                parts.add(points(Collections.singletonList(p)));
        else if (geometry instanceof LineString)
            parts.add(points(((LineString) geometry).coordinates()));
        else if (geometry instanceof MultiLineString)
            for (List<Point> line : ((MultiLineString) geometry).coordinates())
                parts.add(points(line));
        else if (geometry instanceof Polygon)
            for (List<Point> ring : ((Polygon) geometry).coordinates())
                parts.add(points(ring));
        else if (geometry instanceof MultiPolygon)
            for (List<List<Point>> polygon : ((MultiPolygon) geometry).coordinates())
                for (List<Point> ring : polygon)
                    parts.add(points(ring));
        else if (geometry instanceof GeometryCollection)
            for (Geometry g : ((GeometryCollection) geometry).geometries())
                parts.addAll(parts(g));
        return parts;
    }

    static List<double[]> coordinates(Geometry geometry) {
        List<double[]> all = new ArrayList<>();
        for (List<double[]> part : parts(geometry))
            all.addAll(part);
        return all;
    }

    private static List<double[]> points(List<Point> points) {
        List<double[]> coordinates = new ArrayList<>();
        for (Point p : points)
            coordinates.add(new double[] {p.longitude(), p.latitude()});
        return coordinates;
    }

    /** Whether a feature passes a filter (none passes all). */
    static boolean matches(Object[] filter, Feature feature) {
        return filter == null || Boolean.TRUE.equals(value(filter, feature));
    }

    private static Object value(Object expression, Feature feature) {
        if (!(expression instanceof Object[]))
            return expression instanceof Number ? ((Number) expression).doubleValue() : expression;
        Object[] e = (Object[]) expression;
        String op = String.valueOf(e[0]);
        switch (op) {
            case "literal": return value(e[1], feature);
            case "get": return json(feature.properties() == null ? null : feature.properties().get(String.valueOf(e[1])));
            case "has": return feature.hasProperty(String.valueOf(e[1]));
            case "id": return feature.id();
            case "geometry-type": return feature.geometry() == null ? null : feature.geometry().type();
            case "!": return !Boolean.TRUE.equals(value(e[1], feature));
            case "all":
                for (int i = 1; i < e.length; i++)
                    if (!Boolean.TRUE.equals(value(e[i], feature))) return false;
                return true;
            case "any":
                for (int i = 1; i < e.length; i++)
                    if (Boolean.TRUE.equals(value(e[i], feature))) return true;
                return false;
            case "==": case "!=": case "<": case ">": case "<=": case ">=": {
                // a legacy filter names the property itself: ["==", "isShape", true]
                Object a = e[1] instanceof String ? json(feature.properties() == null ? null : feature.properties().get((String) e[1])) : value(e[1], feature);
                Object b = value(e[2], feature);
                if (op.equals("==")) return Objects.equals(a, b);
                if (op.equals("!=")) return !Objects.equals(a, b);
                // In this stub, ordering comparisons work only between two numbers, so any string
                // operand gives false, unlike Mapbox expressions, which also order strings.
                if (!(a instanceof Double) || !(b instanceof Double)) return false;
                int c = Double.compare((Double) a, (Double) b);
                return op.equals("<") ? c < 0 : op.equals(">") ? c > 0 : op.equals("<=") ? c <= 0 : c >= 0;
            }
            default:
                return true;
        }
    }

    private static Object json(JsonElement element) {
        if (element == null || element.isJsonNull() || element instanceof JsonObject || !element.isJsonPrimitive())
            return null;
        if (element.getAsJsonPrimitive().isBoolean()) return element.getAsBoolean();
        if (element.getAsJsonPrimitive().isNumber()) return element.getAsDouble();
        return element.getAsString();
    }
}
