package de.jalmetix.main;

/**
 * Where a tooltip appears relative to its anchor view. The ordinal is passed to the Tooltip
 * library as its position constant (TOP = 0).
 */
public enum ToolTipPosition {
    TOP
}
