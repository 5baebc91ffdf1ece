package de.jalmetix.interfaces

/**
 * Told when a dialog (the LoginDialogFragment) is dismissed. activityIsDestroyed is true when the
 * dismissal comes from the hosting activity being destroyed.
 */
interface IOnDismissCallback {
    fun onDismiss(dialog: Any, activityIsDestroyed: Boolean)
}
