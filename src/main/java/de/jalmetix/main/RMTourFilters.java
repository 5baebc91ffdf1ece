/*
 * Holds the user's tour filter choices, with one independent setting per criterion, and carries
 * them between Android components as a Parcelable. Each numeric bound uses Double.MIN_VALUE or
 * Double.MAX_VALUE to mean unset. Each criterion has matching set, get, is...Enabled and remove
 * methods, and the enabled checks decide which constraints a list builder applies. The constructor
 * that takes a Parcel must read fields in exactly the order writeToParcel writes them.
 */
package de.jalmetix.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class RMTourFilters implements Parcelable {

    private final String TAG = getClass().getName();

    /**
     * Fixed at three entries: both constructors create it with this length and the setters only
     * copy into it, so the array itself is never replaced.
     */
    private final boolean[] tourDifficultyFilter; //easy, middle, difficult
    /**
     * Selected activity type names; an empty list means there is no type restriction.
     */
    private final List<String> activityTypeFilter;
    private String searchFilter = null;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative, so a minimum counts
     * as set only when it is strictly above it; a minimum of 0 or a negative value reads back as
     * disabled.
     */
    private double minDurationFilter = Double.MIN_VALUE;
    private double maxDurationFilter = Double.MAX_VALUE;
    private double minDistanceFilter = Double.MIN_VALUE;
    private double maxDistanceFilter = Double.MAX_VALUE;
    private double minAltitudeFilter = Double.MIN_VALUE;
    private double maxAltitudeFilter = Double.MAX_VALUE;
    private double minAscentFilter = Double.MIN_VALUE;
    private double maxAscentFilter = Double.MAX_VALUE;
    private boolean favouritesFilter = false;

    public RMTourFilters() {
        tourDifficultyFilter = new boolean[]{false, false, false};
        activityTypeFilter = new ArrayList<String>();
    }

    /**
     * Reads in the same order as writeToParcel: the string list, the boolean array, the search
     * string, the eight bounds from min duration to max ascent, and then the favourites byte.
     */
    protected RMTourFilters(Parcel in) {
        tourDifficultyFilter = new boolean[]{false, false, false};
        activityTypeFilter = new ArrayList<String>();
        in.readStringList(activityTypeFilter);
        // readBooleanArray fills an existing array whose length must match the written one, which
        // is why the three-entry array is created above.
        in.readBooleanArray(tourDifficultyFilter);
        searchFilter = in.readString();
        minDurationFilter = in.readDouble();
        maxDurationFilter = in.readDouble();
        minDistanceFilter = in.readDouble();
        maxDistanceFilter = in.readDouble();
        minAltitudeFilter = in.readDouble();
        maxAltitudeFilter = in.readDouble();
        minAscentFilter = in.readDouble();
        maxAscentFilter = in.readDouble();
        favouritesFilter = in.readByte() != 0;
    }

    public static final Creator<RMTourFilters> CREATOR = new Creator<RMTourFilters>() {
        @Override
        public RMTourFilters createFromParcel(Parcel in) {
            return new RMTourFilters(in);
        }

        @Override
        public RMTourFilters[] newArray(int size) {
            return new RMTourFilters[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(activityTypeFilter);
        dest.writeBooleanArray(tourDifficultyFilter);
        dest.writeString(searchFilter);
        dest.writeDouble(minDurationFilter);
        dest.writeDouble(maxDurationFilter);
        dest.writeDouble(minDistanceFilter);
        dest.writeDouble(maxDistanceFilter);
        dest.writeDouble(minAltitudeFilter);
        dest.writeDouble(maxAltitudeFilter);
        dest.writeDouble(minAscentFilter);
        dest.writeDouble(maxAscentFilter);
        // The flag travels as a byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (favouritesFilter ? 1 : 0));
    }

    /**
     * Copies the given list instead of keeping it, so later changes to input do not affect the
     * filter. Unlike addEntryToActivityTypeFilter, this keeps any duplicates in input.
     */
    public void setActivityTypeFilter(List<String> input) {
        activityTypeFilter.clear();
        activityTypeFilter.addAll(input);
    }

    /**
     * Adding an entry that is already present leaves the list unchanged.
     */
    public void addEntryToActivityTypeFilter(String entry) {
        boolean entryExists = activityTypeFilter.indexOf(entry) >= 0;
        if(!entryExists)
            activityTypeFilter.add(entry);
    }

    public void removeEntryFromActivityTypeFilter(String entry) {
        activityTypeFilter.remove(entry);
    }

    public boolean checkIfActivityTypeFilterContainsEntry(String entry) {
        return activityTypeFilter.indexOf(entry) >= 0;
    }

    /**
     * Returns a copy, so callers cannot change the filter through the returned list.
     */
    public List<String> getActivityTypeFilter() {
        return new ArrayList<String>(activityTypeFilter);
    }

    public boolean isActivityTypeFilterEnabled() {
        return activityTypeFilter.size() > 0;
    }

    public void removeActivityTypeFilter() {activityTypeFilter.clear();}

    /**
     * A position of 3 or more is logged and ignored rather than thrown.
     */
    public void setTourDifficultyFilter(int position, boolean entry) {
        if(position >= tourDifficultyFilter.length)
            Log.e(TAG, "setTourDifficultyFilter(): position must be less than "
                    + tourDifficultyFilter.length + ".");
        else
            tourDifficultyFilter[position] = entry;
    }

    /**
     * Copies the first three values. A longer array is accepted and its extra values are ignored;
     * a shorter one is logged and leaves the current selection unchanged.
     */
    public void setTourDifficultyFilter(boolean[] input) {
        if(input.length >= tourDifficultyFilter.length) {
            for(int i = 0; i < tourDifficultyFilter.length; i++)
                tourDifficultyFilter[i] = input[i];
        } else
            Log.e(TAG, "setTourDifficultyFilter(): input must have at least "
                    + tourDifficultyFilter.length + " booleans.");
    }

    public boolean[] getTourDifficultyFilter() {
        return tourDifficultyFilter.clone();
    }

    /**
     * Enabled only when some but not all levels are selected, since selecting none or all three
     * restricts nothing. For example, {true, false, true} counts 2 and is enabled, while {true,
     * true, true} counts 3 and is not.
     */
    public boolean isTourDifficultyFilterEnabled() {
        int c = 0;
        for(boolean entry : tourDifficultyFilter) {
            if(entry)
                c++;
        }
        return (c != 0 && c != tourDifficultyFilter.length);
    }

    public void removeDifficultyFilter() {
        for(int i = 0; i < tourDifficultyFilter.length; i++)
            tourDifficultyFilter[i] = false;
    }

    public void setSearchFilter(String input) {
        searchFilter = input;
    }

    public String getSearchFilter() {
        // Never returns null: an unset search yields an empty string.
        return searchFilter == null ? "" : searchFilter;
    }

    public boolean isSearchFilterEnabled() {
        return searchFilter == null || searchFilter.isEmpty() ? false : true;
    }

    /**
     * A null or empty candidate never matches, even when no search is set. Otherwise an unset
     * search matches everything, and a set one is a case-insensitive substring test, so "Alp"
     * matches "High alpine trail".
     */
    public boolean stringContainsSearchFilter(String string) {
        if(string == null || string.isEmpty())
            return false;
        if(searchFilter == null || searchFilter.isEmpty())
            return true;
        return string.toLowerCase().contains(searchFilter.toLowerCase());
    }

    public double getMinDurationFilter() {
        return minDurationFilter;
    }

    public void setMinDurationFilter(double minDurationFilter) {
        this.minDurationFilter = minDurationFilter;
    }

    /**
     * The same rule applies to every min and max pair below: a minimum is enabled only above
     * Double.MIN_VALUE, and a maximum only below Double.MAX_VALUE.
     */
    public boolean isMinDurationFilterEnabled() {
        return minDurationFilter > Double.MIN_VALUE;
    }

    public void removeMinDurationFilter() {
        minDurationFilter = Double.MIN_VALUE;
    }

    public double getMaxDurationFilter() {
        return maxDurationFilter;
    }

    public void setMaxDurationFilter(double maxDurationFilter) {
        this.maxDurationFilter = maxDurationFilter;
    }

    public boolean isMaxDurationFilterEnabled() {
        return maxDurationFilter < Double.MAX_VALUE;
    }

    public void removeMaxDurationFilter() {
        maxDurationFilter = Double.MAX_VALUE;
    }

    public double getMinDistanceFilter() {
        return minDistanceFilter;
    }

    public void setMinDistanceFilter(double input) {
        minDistanceFilter = input;
    }

    public boolean isMinDistanceFilterEnabled() {
        return minDistanceFilter > Double.MIN_VALUE;
    }

    public void removeMinDistanceFilter() {
        minDistanceFilter = Double.MIN_VALUE;
    }

    public double getMaxDistanceFilter() {
        return maxDistanceFilter;
    }

    public void setMaxDistanceFilter(double input) {
        maxDistanceFilter = input;
    }

    public boolean isMaxDistanceFilterEnabled() {
        return maxDistanceFilter < Double.MAX_VALUE;
    }

    public void removeMaxDistanceFilter() {
        maxDistanceFilter = Double.MAX_VALUE;
    }

    public double getMinAltitudeFilter() {
        return minAltitudeFilter;
    }

    public void setMinAltitudeFilter(double input) {
        minAltitudeFilter = input;
    }

    public boolean isMinAltitudeFilterEnabled() {
        return minAltitudeFilter > Double.MIN_VALUE;
    }

    public void removeMinAltitudeFilter() {
        minAltitudeFilter = Double.MIN_VALUE;
    }


    public double getMaxAltitudeFilter() {
        return maxAltitudeFilter;
    }

    public void setMaxAltitudeFilter(double input) {
        maxAltitudeFilter = input;
    }

    public boolean isMaxAltitudeFilterEnabled() {
        return maxAltitudeFilter < Double.MAX_VALUE;
    }

    public void removeMaxAltitudeFilter() {
        maxAltitudeFilter = Double.MAX_VALUE;
    }

    public double getMinAscentFilter() {
        return minAscentFilter;
    }

    public void setMinAscentFilter(double input) {
        minAscentFilter = input;
    }

    public boolean isMinAscentFilterEnabled() {
        return minAscentFilter > Double.MIN_VALUE;
    }

    public void removeMinAscentFilter() {
        minAscentFilter = Double.MIN_VALUE;
    }


    public double getMaxAscentFilter() {
        return maxAscentFilter;
    }

    public void setMaxAscentFilter(double input) {
        maxAscentFilter = input;
    }

    public boolean isMaxAscentFilterEnabled() {
        return maxAscentFilter < Double.MAX_VALUE;
    }

    public void removeMaxAscentFilter() {
        maxAscentFilter = Double.MAX_VALUE;
    }

    public boolean isFavouritesFilterEnabled() {
        return favouritesFilter;
    }

    public void setFavouritesFilterEnabled(boolean input) {
        favouritesFilter = input;
    }
}
