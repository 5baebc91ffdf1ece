package de.jalmetix.utils

/**
 * Puts the icon of a track type into the map style under imageID, once. The icon is the
 * "icon_tracktype_<unitID>" image, or "icon_tracktype_unknown" for a type without one.
 */
internal class AddTrackIconFeatureAction(
    private val imageID: String,
    private val unitID: String
) : () -> Unit {
    override fun invoke() {
        val style = RMMapboxManager.mapviewMap?.style ?: return
        if (style.getImage(imageID) != null) return
        val icon = Utils.loadBitmap("icon_tracktype_$unitID", "icon_tracktype_unknown", null) ?: return
        style.addImage(imageID, icon)
    }
}
