package de.jalmetix.interfaces

import de.jalmetix.scarpedAPI.GeodCoordDouble

import java.math.BigInteger

/**
 * The routing overlay view as the map screens drive it.
 */
interface IRoutingOverlay {
    fun getShowPicker(): Boolean
    fun setShowPicker(showPicker: Boolean)
    fun isRoutingActive(): Boolean
    fun shouldShowActionBar(): Boolean
    /** Activity class to open for showing a computed route. */
    fun setDisplayClass(displayClass: Class<*>?)
    /** Routes from start to the shapes associated with startShapeId. */
    fun routeWithAssocShapes(startShapeId: BigInteger, start: GeodCoordDouble?)
    /** Makes the shape the routing target; useEndPos picks the shape's end instead of its start. */
    fun selectTargetShape(shapeID: BigInteger, useEndPos: Boolean)
}
