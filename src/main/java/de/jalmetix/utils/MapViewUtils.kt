/*
 * Provides geometry helpers on LatLng points for testing and intersecting line segments, with
 * every comparison allowed an EPS tolerance. Longitude is treated as x and latitude as y.
 * orientation is the base test that pointOnLine and doIntersect build on.
 * segment_segment_intersection puts those together with the shared-endpoint check: it returns 0, 1
 * or 2 and, for crossings that are not collinear, writes the crossing point into a caller-supplied
 * LatLng. A background HandlerThread is started when the object is first used.
 */
package de.jalmetix.utils

import android.os.Handler
import android.os.HandlerThread
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlin.math.abs
import kotlin.math.min

object MapViewUtils {
    private val handlerThread = HandlerThread("MapviewUtilsBackgroundOperations")

    private var backgroundHandler: Handler? = null

    /**
     * The tolerance is a public var, so changing it affects every test in this object.
     */
    var EPS = 1e-5

    init {
        handlerThread.start()
        backgroundHandler = Handler(handlerThread.looper)
    }
    
    fun ptsAreEqual(pt1 : LatLng?, pt2: LatLng?) : Boolean {
        // Both arguments must be non-null, because the !! operators throw on null.
        return abs(pt1!!.longitude-pt2!!.longitude) < EPS && abs(pt1.latitude-pt2.latitude) < EPS
    }

    fun orientation(a: LatLng, b : LatLng, c: LatLng): Int {
        // This is the cross product sign of the turn a→b→c. For a=(lat 0, lon 0), b=(1, 0) and
        // c=(1, 1), diff is 1·1 − 0·0 = 1, which gives result 1.
        val diff = (b.latitude - a.latitude)*(c.longitude-b.longitude)-(b.longitude - a.longitude)*(c.latitude-b.latitude)
        // use epsilon
        if (abs(diff) < EPS) return 0 // no significant rotation
        return if (diff > 0) 1 else 2
    }

    /**
     * The point must be collinear within EPS and also lie inside the segment's bounding box, so
     * points on the line's extension are rejected.
     */
    fun pointOnLine(a: LatLng, b: LatLng, c: LatLng): Boolean {
        if (orientation(a,b,c) != 0) return false;
        return min(a.longitude, b.longitude) <= c.longitude && c.longitude <= Math.max(a.longitude,b.longitude)
                && min(a.latitude,b.latitude) <= c.latitude && c.latitude <= Math.max(a.latitude,b.latitude)
    }

    /**
     * In the general case the segments cross when each one's endpoints lie on opposite sides of
     * the other. The checks after that handle collinear endpoints touching the other segment.
     */
    fun doIntersect(p1: LatLng, p2: LatLng, p3: LatLng, p4: LatLng): Boolean {
        var o1 = orientation(p1, p2, p3)
        var o2 = orientation(p1, p2, p4)
        var o3 = orientation(p3, p4, p1)
        var o4 = orientation(p3, p4, p2)
        // normal
        if (o1 != o2 && o3 != o4) return true;
        // special
        if (o1 == 0 && pointOnLine(p1,p2,p3)) return true;
        if (o2 == 0 && pointOnLine(p1,p2,p4)) return true;
        if (o3 == 0 && pointOnLine(p3,p4,p1)) return true;
        if (o4 == 0 && pointOnLine(p3,p4,p2)) return true;

        return false
    }

    // returns 0 if line segments do not have any common endpoints
    // returns 1 if line segments have a single common endpoint
    // returns 2 if line segments share both endpoints
    // returns 3 if all four points are identical
    fun segmentCommonEndpoints(p1 : LatLng, p2: LatLng, p3: LatLng, p4: LatLng, pt1: LatLng?, pt2: LatLng?) : Int {
        // The all-identical case is checked first, so that a degenerate pair is not reported as 2.
        if (ptsAreEqual(p1,p2) && ptsAreEqual(p2,p3) && ptsAreEqual(p3,p4)) return 3

        if (ptsAreEqual(p1,p3)) {
            if (ptsAreEqual(p2,p4)) {
                return 2
            } else {
                return 1
            }
        }
        if (ptsAreEqual(p1,p4)) {
            if (ptsAreEqual(p2,p3)) {
                return 2
            } else {
                return 1
            }
        }
        if (ptsAreEqual(p2,p3)) {
            if (ptsAreEqual(p1,p4)) {
                return 2
            } else {
                return 1
            }
        }
        if (ptsAreEqual(p2,p4)) {
            if (ptsAreEqual(p1,p3))
            {
                return 2
            } else {
                return 1
            }
        }
        return 0
    }

    /// segment intersection test with epsilon tolerance; the intersection point is written to intersection
    fun segment_segment_intersection(p1 : LatLng, p2: LatLng, p3: LatLng, p4: LatLng, intersection: LatLng?, extra: LatLng?): Int {
        // normal intersection check
        if (doIntersect(p1,p2,p3,p4)) {
            // check if they have common endpoints
            var pt1 = LatLng()
            var pt2 = LatLng()
            var common = segmentCommonEndpoints(p1,p2,p3,p4,pt1,pt2)
            // allow common endpoints as intersections for the network analysis
            var commonPt = ptsAreEqual(p1,p2) || ptsAreEqual(p3,p4)
            if (common == 3) return 1 // all points identical
            if (common == 2) return 2 // shared line
            if (common == 1 && commonPt) return 1  // only single common point

            // collinear segments: a single shared point counts as 1, an overlap as 2
            if (orientation(p1,p2,p3) == 0 && orientation(p1,p2,p4) == 0)
            {
                var overlapStart = p3
                var overlapEnd = p2
                if (pointOnLine(p1,p2,p3) && pointOnLine(p1,p2,p4)) overlapEnd = p4
                else if (pointOnLine(p3,p4,p1) && pointOnLine(p3,p4,p2)) overlapStart = p1
                else {
                    if (pointOnLine(p1,p2,p3)) overlapStart = p3
                    else overlapStart = p4
                    if (pointOnLine(p3,p4,p1)) overlapEnd = p1
                }
                if (ptsAreEqual(overlapStart,overlapEnd)) return 1
                return 2
            }
            // A first segment that is vertical within EPS has no slope, so the crossing is read
            // off the second segment's line at that longitude.
            if (abs(p2.longitude-p1.longitude) < EPS) {
                var slope = (p4.latitude-p3.latitude)/(p4.longitude - p3.longitude)
                var offset = p3.latitude-slope*p3.longitude
                intersection!!.longitude = p1.longitude
                intersection.latitude = slope*p1.longitude+offset

            } else if (abs(p4.longitude-p3.longitude) < EPS) {
                var slope = (p2.latitude-p1.latitude)/(p2.longitude - p1.longitude)
                var offset = p1.latitude-slope*p1.longitude
                intersection!!.longitude = p3.longitude
                intersection.latitude = slope*p3.longitude+offset
            } else {
                // Worked example: p1=(0,0), p2=(2,2), p3=(2,0) and p4=(0,2) as (lat, lon) give
                // m1=1, b1=0, m2=−1 and b2=2. The crossing is then at longitude (2−0)/2 = 1 and
                // latitude (2+0)/2 = 1.
                var m1 = (p2.latitude-p1.latitude)/(p2.longitude - p1.longitude)
                var m2 = (p4.latitude-p3.latitude)/(p4.longitude - p3.longitude)

                var b1 = p1.latitude-m1*p1.longitude
                var b2 = p3.latitude-m2*p3.longitude

                // solve for i: m1*i+b1 = m2*i+b2 => m1*i - m2*i = b2-b1
                // => i = (b2-b1)/(m1-m2) or y = m1*i+b1 = (m1*b2-m2*b1)/(m1-m2)
                intersection!!.longitude = (b2-b1)/(m1-m2)
                intersection.latitude = (m1*b2-m2*b1)/(m1-m2)

            }
            return 1
        } else return 0
    }

}
