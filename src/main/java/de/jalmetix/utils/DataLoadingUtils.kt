package de.jalmetix.utils

import android.graphics.Color
import com.cocoahero.android.geojson.Feature
import com.cocoahero.android.geojson.Geometry
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.MultiLineString
import com.cocoahero.android.geojson.MultiPoint
import com.cocoahero.android.geojson.MultiPolygon
import com.cocoahero.android.geojson.Point
import com.cocoahero.android.geojson.Polygon
import com.cocoahero.android.geojson.Position
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Turns GeoJSON features (e.g. the region outline files) into map annotation objects.
 */
object DataLoadingUtils {

    /**
     * One Marker per point, titled with the feature's "Name" property, and one Polyline per line
     * string or polygon ring (outer and inner rings alike). A polyline takes the feature's
     * "stroke" colour, else defaultColor, else the Mapbox default. A feature without geometry
     * gives an empty list.
     */
    @JvmStatic
    fun createUIObjectsFromFeature(feature: Feature, defaultColor: Int?): ArrayList<Any> {
        val objects = ArrayList<Any>()
        val properties = feature.properties
        val title = properties?.optString("Name", null)
        var color = defaultColor
        val stroke = properties?.optString("stroke", null)
        if (stroke != null) {
            try {
                color = Color.parseColor(stroke)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        addGeometry(feature.geometry, title, color, objects)
        return objects
    }

    private fun addGeometry(geometry: Geometry?, title: String?, color: Int?, objects: ArrayList<Any>) {
        when (geometry) {
            is Point -> objects.add(createMarker(geometry.position, title))
            is MultiPoint -> geometry.positions.forEach { objects.add(createMarker(it, title)) }
            is LineString -> objects.add(createPolyline(geometry.positions, color))
            is MultiLineString -> geometry.lineStrings.forEach { objects.add(createPolyline(it.positions, color)) }
            is Polygon -> geometry.rings.forEach { objects.add(createPolyline(it.positions, color)) }
            is MultiPolygon -> geometry.polygons.forEach { polygon ->
                polygon.rings.forEach { objects.add(createPolyline(it.positions, color)) }
            }
        }
    }

    private fun createMarker(position: Position, title: String?): Marker {
        val options = MarkerOptions().position(LatLng(position.latitude, position.longitude))
        if (title != null) options.title(title)
        return Marker(options)
    }

    private fun createPolyline(positions: List<Position>, color: Int?): Any {
        val options = PolylineOptions()
        for (position in positions) {
            options.add(LatLng(position.latitude, position.longitude))
        }
        if (color != null) options.color(color)
        return options.polyline
    }
}
