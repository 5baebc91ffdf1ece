/*
 * Walks any indexed container through supplied size and get lambdas, starting at currentIndex.
 */
package de.jalmetix.kotlin

class ArrayIterator<A, T>(val array:A, val size: (A) -> Long, val get: (A, Int) -> T, var currentIndex: Long = 0) : Iterator<T> {
    override fun hasNext() = currentIndex < size(array)

    /**
     * The Long index is narrowed with toInt before get, and the post-increment advances only after
     * the read.
     */
    override fun next() = get(array, (currentIndex++).toInt())
}
