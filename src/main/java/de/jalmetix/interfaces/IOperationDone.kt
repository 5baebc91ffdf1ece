package de.jalmetix.interfaces

/**
 * Called once an asynchronous operation (deleting a track, confirming a message, ...) is done.
 */
interface IOperationDone {
    fun operationDone()
}
