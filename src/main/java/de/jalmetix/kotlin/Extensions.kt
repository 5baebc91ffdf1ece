/*
 * Gives three array wrapper types an operator iterator backed by ArrayIterator, so they can be
 * used directly in for loops.
 */
package de.jalmetix.kotlin

import de.jalmetix.scarpedAPI.FlightPlanPoints
import de.jalmetix.scarpedAPI.FloatArray
import de.jalmetix.scarpedAPI.SizeTypeArray

operator fun FlightPlanPoints.iterator() = ArrayIterator(this, {it.size()}, {a,i-> a.get(i)})
operator fun FloatArray.iterator() = ArrayIterator(this, {it.size()}, {a,i-> a.get(i)})
operator fun SizeTypeArray.iterator() = ArrayIterator(this, {it.size()}, {a,i-> a.get(i)})
