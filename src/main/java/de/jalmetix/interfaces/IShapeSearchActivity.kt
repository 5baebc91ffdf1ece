package de.jalmetix.interfaces

import java.math.BigInteger

/**
 * A screen that hosts a shape search: closes the search and flies to a chosen result.
 */
interface IShapeSearchActivity {
    fun endSearch()
    fun flyToShape(shapeID: BigInteger)
}
