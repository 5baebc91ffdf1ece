package de.jalmetix.utils

/// This class realizes the feature to invalidate the whole map view.
object InvalidateMapViewLambda : () -> Unit {
    /// Invokation operator
    override operator fun invoke() {
        // Throws if no map view has been set, because mapView is force-unwrapped.
        this.execute()
    }

    /// Execution method
    fun execute() {
        // Invalidate the whole map
        RMMapboxManager.mapView!!.invalidate()
    }
}
