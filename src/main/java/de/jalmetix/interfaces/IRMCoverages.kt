package de.jalmetix.interfaces

/**
 * Marks the fragments that show the offline coverages. Nothing is called through it yet.
 */
interface IRMCoverages
