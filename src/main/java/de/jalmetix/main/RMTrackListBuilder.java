/*
 * Builds the list of the user's own track ids that pass the current tour filters, keeping the
 * order the track manager returns. Each track's statistics are converted to display units, and the
 * track is then tested against an else-if chain where the first failing enabled filter excludes
 * it.
 */
package de.jalmetix.main;

import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackStatistics;
import de.jalmetix.utils.ScarpedApp;

import java.util.ArrayList;
import java.util.List;

/**
 * A new builder is made for each build, and the filters object is read, not modified.
 */
public class RMTrackListBuilder {
    private RMTourFilters tourFilters;
    private TrackManagerAPI trackManagerAPI;

    public RMTrackListBuilder(RMTourFilters tourFilters) {
        this.tourFilters = tourFilters;
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
    }

    public List<Integer> build() {
        IntArray allTracks = trackManagerAPI.getTrackIds(TrackManagerAPI.getOriginGroupOwn());
        List<Integer> trackList = new ArrayList<>();

        for (int i = 0; i < allTracks.size(); i++) {
            int trackId = allTracks.get(i);
            // Statistics and type are fetched for every id, including the recording and invalid
            // ids that the chain below drops anyway.
            TrackStatistics trackStatistics = trackManagerAPI.getTrackStatistics(trackId);
            String type = trackManagerAPI.getType(trackId);
            // For example, a length of 12500 m gives 12.5 km and a duration of 5400 s gives 1.5 h,
            // so the filter limits must use km and hours.
            float distance = trackStatistics.getLength() * 0.001f;  // in km
            float duration = trackStatistics.getDuration() / 3600f; // in hours
            float elevation = trackStatistics.getElevationMax();    // in m
            float ascent = trackStatistics.getElevationUp();        // in m
            boolean bFilterOut = false;

            // filter...
            if (trackId == trackManagerAPI.getCurrentlyRecordingTrack()) {
                // currently recording track is not added to the list
                bFilterOut = true;
            } else if (trackId == TrackManagerAPI.getInvalidTrackId()) {
                // The first matching branch excludes the track and skips the remaining checks; a
                // disabled filter never excludes anything.
                bFilterOut = true;

                // filter by search text
            } else if (tourFilters.isSearchFilterEnabled() && !tourFilters.stringContainsSearchFilter(trackManagerAPI.getName(trackId))) {
                // The track name is matched against the search text by the filters object.
                bFilterOut = true;
            } else if (tourFilters.isActivityTypeFilterEnabled() && !tourFilters.getActivityTypeFilter().contains(type)) {
                // The type must appear in the selected type set exactly as the manager returns it.
                bFilterOut = true;

                // filter by distance
            } else if (tourFilters.isMinDistanceFilterEnabled() && (distance < tourFilters.getMinDistanceFilter())) {
                // Bounds are inclusive: a 10.0 km track passes both a 10 km minimum and a 10 km
                // maximum, and the same holds for duration, altitude and ascent.
                bFilterOut = true;
            } else if (tourFilters.isMaxDistanceFilterEnabled() && (distance > tourFilters.getMaxDistanceFilter())) {
                bFilterOut = true;

                // filter by duration
            } else if (tourFilters.isMinDurationFilterEnabled() && (duration < tourFilters.getMinDurationFilter())) {
                bFilterOut = true;
            } else if (tourFilters.isMaxDurationFilterEnabled() && (duration > tourFilters.getMaxDurationFilter())) {
                bFilterOut = true;

                // filter by elevation
            } else if (tourFilters.isMinAltitudeFilterEnabled() && (elevation < tourFilters.getMinAltitudeFilter())) {
                // The altitude limits test only the track's maximum elevation.
                bFilterOut = true;
            } else if (tourFilters.isMaxAltitudeFilterEnabled() && (elevation > tourFilters.getMaxAltitudeFilter())) {
                bFilterOut = true;

                // filter by ascent
            } else if (tourFilters.isMinAscentFilterEnabled() && (ascent < tourFilters.getMinAscentFilter())) {
                bFilterOut = true;
            } else if (tourFilters.isMaxAscentFilterEnabled() && (ascent > tourFilters.getMaxAscentFilter())) {
                bFilterOut = true;

                // filter by favourites
            } else if (tourFilters.isFavouritesFilterEnabled() && !trackManagerAPI.isFavourite(trackId)) {
                // Favourites are checked last, so a track failing both a numeric filter and the
                // favourites filter is dropped at the numeric check.
                bFilterOut = true;
            }

            if (!bFilterOut) {
                // The ids that pass are added in manager order.
                trackList.add(trackId);
            }
        }

        return trackList;
    }
}
