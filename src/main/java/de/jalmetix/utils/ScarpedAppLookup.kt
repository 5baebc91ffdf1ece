/*
 * Supplies the ScarpedApp singleton through a no-argument function object.
 */
package de.jalmetix.utils

internal object ScarpedAppLookup : () -> ScarpedApp {
    override fun invoke(): ScarpedApp {
        return ScarpedApp.getInstance()
    }
}
