package de.jalmetix.interfaces

/**
 * Listener type of ScarpedApp's custom selection listeners. Nothing is sent to it yet.
 */
interface ICustomSelectionsUpdateListener
