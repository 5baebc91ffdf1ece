package de.jalmetix.scarpedAPI;

/**
 * Module constants, inherited by the scarpedAPI class. The module wraps none at present.
 */
public interface scarpedAPIConstants {
}
