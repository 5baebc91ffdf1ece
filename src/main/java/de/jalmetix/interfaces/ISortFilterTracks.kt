package de.jalmetix.interfaces

import de.jalmetix.utils.Utils

/**
 * A track list screen whose sorting, visibility and activity filter are changed by the settings
 * tooltips.
 */
interface ISortFilterTracks {
    fun sortByExpression(expression: Utils.TrackSortExpression)
    fun onVisibilityChanged()
    fun onActivityFilterChanged()
}
