/*
 * Lets the user narrow a list of tours, or a list of tracks when the launching intent asks for
 * that, by activity type, difficulty and ranges for distance, duration, maximum altitude and
 * ascent. initialize reads the incoming filters and builds checkboxes from the types found in the
 * full unfiltered list. It sizes each range bar to the smallest and largest value seen, then asks
 * for a first count. Every control writes straight into the shared tourFilters object and calls
 * onFiltersChanged, which counts matching items on a background thread from a parceled copy and
 * shows the count on the apply button. Applying returns the filters as the activity result, and
 * clearing resets every control through its own listeners.
 */
package de.jalmetix.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.rizlee.rangeseekbar.RangeSeekBar;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackStatistics;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.Utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class RMTourFiltersActivity extends RMActivity {
    private static String TAG = RMTourFiltersActivity.class.getName();

    /**
     * Intent boolean key. When it is true in the launching intent the screen works on tracks, and
     * actionApplyFilters puts it back into the result so the caller can tell which list the
     * filters were made for.
     */
    public static final String EXTRA_FILTERS_FOR_TRACKS = "EXTRA_FILTERS_FOR_TRACKS";
    /**
     * Key for the RMTourFilters parcelable, used both in the launching intent and in the result
     * intent.
     */
    public static final String EXTRA_TOUR_FILTERS = "EXTRA_TOUR_FILTERS";
    /**
     * Starts as tours and is switched only in initialize, when EXTRA_FILTERS_FOR_TRACKS is true;
     * the init methods and the count branch on it.
     */
    private TypeOfFilters typeOfFilters = TypeOfFilters.TOUR_FILTERS;

    private enum TypeOfFilters {
        TOUR_FILTERS,
        TRACK_FILTERS,
    }

    /**
     * The single filter object every checkbox and range listener mutates. It is replaced by the
     * incoming extra when one is present, and actionApplyFilters returns this same instance.
     */
    private RMTourFilters tourFilters = new RMTourFilters();
    /**
     * Field initializers run before initialize, so both full lists are built from fresh
     * RMTourFilters objects whichever mode is later chosen. Only the list matching typeOfFilters
     * is used to find the available activity types and value ranges.
     */
    private List<BigInteger> allTours = new RMTourListBuilder(new RMTourFilters()).build();
    private List<Integer> allTracks = new RMTrackListBuilder(new RMTourFilters()).build();
    private TextView btnApplyFilters;

    private ViewGroup grpActivityType;
    private List<CheckBox> cbActivityTypes = new ArrayList<>();
    /**
     * Slot 0 is easy, 1 medium and 2 hard, following the ids in initTourDifficultyCheckBoxes; the
     * slot number is also the index passed to setTourDifficultyFilter.
     */
    private CheckBox[] cbDifficultyArray = new CheckBox[] {null, null, null};
    private RangeSeekBar rsbDistance;
    private TextView tvDistance;
    private RangeSeekBar rsbDuration;
    private TextView tvDuration;
    private RangeSeekBar rsbAltitude;
    private TextView tvAltitude;
    private RangeSeekBar rsbAscent;
    private TextView tvAscent;
    /**
     * Row views parallel to cbDifficultyArray; tapping a row clicks the checkbox at the same
     * index.
     */
    private View[] grpDifficultyArray = new View[] {null, null, null};

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            RMTourFilters extra_tourFilters = intent.getParcelableExtra(EXTRA_TOUR_FILTERS);
             if (extra_tourFilters != null) {
                this.tourFilters = extra_tourFilters;
                // The search filter of the received object is set to null before any count runs.
                // Because the same object is returned later, the caller gets it back with that
                // value.
                this.tourFilters.setSearchFilter(null);
            }

            // A missing extra reads as false, which keeps tour mode.
            boolean extra_filtersForTracks = intent.getBooleanExtra(EXTRA_FILTERS_FOR_TRACKS, false);
            if (extra_filtersForTracks) {
                this.typeOfFilters = TypeOfFilters.TRACK_FILTERS;
            }
        }

        // The layout must be set before the init methods below, because each of them looks up its
        // views with findViewById.
        setContentView(R.layout.rm_tour_filters);

        btnApplyFilters = (TextView) findViewById(R.id.btnApplyFilters);

        // These run after the extras are read, because the checkbox and range setup both branch on
        // typeOfFilters. initRangeSeekBars also calls each range listener by hand, and each of
        // those calls triggers a count.
        initActivityTypeCheckBoxes();
        initTourDifficultyCheckBoxes();
        initRangeSeekBars();

        // The first count is requested through CommonUtils.runOnMainThread after all controls
        // exist, so it sees the restored filter state.
        CommonUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                onFiltersChanged();
            }
        });
    }

    /**
     * Builds one row per distinct activity type in the unfiltered list. Each row shows the
     * translated name and an icon, and its checkbox both reflects and edits the type filter. It
     * returns early when the layout has no type group.
     */
    private void initActivityTypeCheckBoxes() {
        grpActivityType = (ViewGroup) findViewById(R.id.grpActivityType);
        if (grpActivityType == null) {
            return;
        }

        // The TreeSet drops duplicates and sorts in natural String order, so each type appears
        // once and the rows come out alphabetically by raw type, not by translation.
        Set<String> allActivityTypes = new TreeSet();
        // Maps each raw type to its display text. Repeated puts for the same type write the same
        // translation again.
        Map<String, String> activityTypesTranslation = new HashMap<>();

        if (this.typeOfFilters == TypeOfFilters.TOUR_FILTERS) {
            for (BigInteger tourId : allTours) {
                String tourType = shapeDatabaseAPI.getClass(tourId);

                allActivityTypes.add(tourType);
                activityTypesTranslation.put(tourType, shapeDatabaseAPI.translateClassName(tourType));
            }
        } else {
            for (Integer trackId : allTracks) {
                // Tracks take their type from the track manager and translate it with the key
                // "Type" followed by the raw type, while tours use the shape database's own
                // class-name translation.
                String trackType = trackManagerAPI.getType(trackId);

                allActivityTypes.add(trackType);
                String translation = CommonUtils.translateString("Type" + trackType);
                activityTypesTranslation.put(trackType, translation);
            }
        }

        // if certain activity type is only in filtered tours list than hide this group of checkboxes
        if (allActivityTypes.size() < 2) {
            grpActivityType.setVisibility(View.GONE);
            return;
        }

        // list from set
        List<String> allActivityTypesList = new ArrayList<>(allActivityTypes);

        RMLayoutInflater inflater = RMLayoutInflater.from(this);

        // The set and the list have the same size, so the bound matches the list indices.
        for (int i = 0; i < allActivityTypes.size(); i++) {
            final String activityType = allActivityTypesList.get(i);

            // Inflated without a parent; the row is attached to grpActivityType at the end of the
            // loop.
            View view = inflater.inflate(R.layout.rm_tour_filters_checkbox_item, null);

            TextView tvName = (TextView) view.findViewById(R.id.tvName);
            Utils.setTextWithNullCheck(tvName, activityTypesTranslation.get(activityType));

            final CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkBox);
            // The checkbox is stored even when it is null; actionClearAllFilters skips null
            // entries.
            cbActivityTypes.add(checkbox);
            if (checkbox != null) {
                // The initial state is set before the listener is attached, so restoring it does
                // not call back into the filter or trigger a count.
                checkbox.setChecked(tourFilters.checkIfActivityTypeFilterContainsEntry(activityType));
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Checking adds the type to the filter and unchecking removes it; either
                        // way the count is refreshed.
                        if (b)
                        {
                            tourFilters.addEntryToActivityTypeFilter(activityType);
                        } else {
                            tourFilters.removeEntryFromActivityTypeFilter(activityType);
                        }
                        onFiltersChanged();
                    }
                });
            }

            // A tap anywhere on the row clicks the checkbox. That toggles it and so runs the
            // change listener above.
            Utils.setOnClickListenerWithNullCheck(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkbox != null) {
                        checkbox.performClick();
                    }
                }
            });

            ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
            // The icon name is built from the raw type, e.g. a type "bike" loads
            // "icon_tracktype_bike.png".
            String imageUri = "icon_tracktype_" + activityType + ".png";
            Utils.loadImage(ivImage, imageUri);
            Utils.setVisibilityWithNullCheck(ivImage, View.VISIBLE);

            // hide separator of last item
            if (i == allActivityTypesList.size()-1) {
                View separator = view.findViewById(R.id.separator);
                Utils.setVisibilityWithNullCheck(separator, View.GONE);
            }

            grpActivityType.addView(view);
        }

    }

    /**
     * Wires the three difficulty checkboxes and their rows to the slot-based difficulty filter in
     * tour mode, and hides the whole difficulty group in track mode.
     */
    private void initTourDifficultyCheckBoxes() {
        cbDifficultyArray[0] = (CheckBox) findViewById(R.id.cbDifficultyEasy);
        cbDifficultyArray[1] = (CheckBox) findViewById(R.id.cbDifficultyMedium);
        cbDifficultyArray[2] = (CheckBox) findViewById(R.id.cbDifficultyHard);

        grpDifficultyArray[0] = findViewById(R.id.grpDifficultyEasy);
        grpDifficultyArray[1] = findViewById(R.id.grpDifficultyMedium);
        grpDifficultyArray[2] = findViewById(R.id.grpDifficultyHard);

        // if TrackFilters than not Tour difficulty
        if (this.typeOfFilters == TypeOfFilters.TRACK_FILTERS) {
            Utils.setVisibilityWithNullCheck(findViewById(R.id.grpDifficulty), View.GONE);
            return;
        }

        // Saved states are restored only when the difficulty filter is enabled; otherwise the
        // checkboxes keep the states the layout gives them.
        if (this.tourFilters.isTourDifficultyFilterEnabled()) {
            boolean[] tourDifficultyFilter = tourFilters.getTourDifficultyFilter();
            // If the saved array is shorter than three, no slot is restored, so indexing past its
            // end cannot happen.
            if (tourDifficultyFilter.length >= cbDifficultyArray.length) {
                for (int i = 0; i < cbDifficultyArray.length; i++) {
                    if (cbDifficultyArray[i] != null) {
                        // This runs before the listeners below are attached, so restoring a state
                        // does not write it back or recount.
                        cbDifficultyArray[i].setChecked(tourDifficultyFilter[i]);
                    }
                }
            }
        }

        for (int i = 0; i < cbDifficultyArray.length; i++) {
            if (cbDifficultyArray[i] != null) {
                // The loop index is copied into a final local so the anonymous listener can
                // capture it.
                final int index = i;
                cbDifficultyArray[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Each checkbox writes only its own slot, then the count is refreshed.
                        tourFilters.setTourDifficultyFilter(index, b);
                        onFiltersChanged();
                    }
                });

                // The row listener is attached only inside the non-null checkbox branch, so the
                // checkbox at viewIndex exists when the row is tapped.
                if (grpDifficultyArray[i] != null) {
                    final int viewIndex = i;
                    grpDifficultyArray[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cbDifficultyArray[viewIndex].performClick();
                        }
                    });
                }
            }
        }
    }

    /**
     * One pass over the unfiltered list collects the minimum and maximum per measure. Then each of
     * the four bars is ranged, given the saved bounds, wired to a live listener and synced once by
     * hand. A bar whose measure produced no value has its group hidden.
     */
    private void initRangeSeekBars() {
        double minLength = Double.MAX_VALUE;
        // The maxima start at -Double.MAX_VALUE, the most negative double. With no
        // tours or tracks, every minimum stays at Double.MAX_VALUE, the min <= max checks below
        // fail, and each range group is hidden.
        double maxLength = -Double.MAX_VALUE;
        double minDuration = Double.MAX_VALUE;
        double maxDuration =  -Double.MAX_VALUE;
        double minElevation = Double.MAX_VALUE;
        double maxElevation = -Double.MAX_VALUE;
        double minAscent = Double.MAX_VALUE;
        double maxAscent = -Double.MAX_VALUE;

        if (this.typeOfFilters == TypeOfFilters.TOUR_FILTERS) {
            for (BigInteger tourId : allTours) {
                try {
                    // Each attribute is parsed in its own try, so a tour whose "duration" is
                    // missing or unparseable still counts for length, altitude and ascent. Any
                    // exception, including a number format error, is logged and skips only that
                    // measure for that tour.
                    double length = Double.parseDouble(shapeDatabaseAPI.getShapeObject(tourId).getAttributeValue("length"));
                    minLength = Math.min(minLength, length);
                    maxLength = Math.max(maxLength, length);
                } catch (Exception e) {
                    Log.e(TAG, "Error parsing attribute length of tour/shape ID: " + tourId);
                }
                try {
                    double duration = Double.parseDouble(shapeDatabaseAPI.getShapeObject(tourId).getAttributeValue("duration"));
                    minDuration = Math.min(minDuration, duration);
                    maxDuration = Math.max(maxDuration, duration);
                } catch (Exception e) {
                    Log.e(TAG, "Error parsing attribute duration of tour/shape ID: " + tourId);
                }
                try {
                    double elevation = Double.parseDouble(shapeDatabaseAPI.getShapeObject(tourId).getAttributeValue("max_m"));
                    minElevation = Math.min(minElevation, elevation);
                    maxElevation = Math.max(maxElevation, elevation);
                } catch (Exception e) {
                    Log.e(TAG, "Error parsing attribute max_m of tour/shape ID: " + tourId);
                }
                try {
                    double ascent = Double.parseDouble(shapeDatabaseAPI.getShapeObject(tourId).getAttributeValue("ascent"));
                    minAscent = Math.min(minAscent, ascent);
                    maxAscent = Math.max(maxAscent, ascent);
                } catch (Exception e) {
                    Log.e(TAG, "Error parsing attribute ascent of tour/shape ID: " + tourId);
                }
            }
        } else {
            for (Integer trackId : allTracks) {
                // Track values come from the statistics object. With the conversions below, 12345
                // m becomes 12.345 km and 5400 s becomes 1.5 h.
                TrackStatistics statistics = trackManagerAPI.getTrackStatistics(trackId);

                // meters to kilometers
                double length = statistics.getLength() * 0.001F;
                minLength = Math.min(minLength, length);
                maxLength = Math.max(maxLength, length);

                // seconds to hours
                double duration = statistics.getDuration() / 3600.0F;
                minDuration = Math.min(minDuration, duration);
                maxDuration = Math.max(maxDuration, duration);

                // Elevation values are kept unconverted; the labels show them in m.
                double elevation = statistics.getElevationMax();
                minElevation = Math.min(minElevation, elevation);
                maxElevation = Math.max(maxElevation, elevation);

                double ascent = statistics.getElevationUp();
                minAscent = Math.min(minAscent, ascent);
                maxAscent = Math.max(maxAscent, ascent);
            }
        }

        // RangeSeekBar for Distance
        rsbDistance = (RangeSeekBar) findViewById(R.id.rsbDistance);
        tvDistance = (TextView) findViewById(R.id.tvDistance);
        if (rsbDistance != null) {
            // The check holds once at least one value was read. A single value gives min equal to
            // max.
            if(minLength <= maxLength) {
                // Distance uses one candidate step of 0.5 km. For example, data from 3.2 to 17.8
                // gives a bar from 3.0 to 18.0.
                setRangeOfRangeSeekBar(rsbDistance, minLength, maxLength, new double[]{0.5});

                // The range is read back after setRange, so min and max are the step-aligned ends
                // the bar holds, not the raw data values.
                RangeSeekBar.RangeInfo rangeInfo = rsbDistance.getRangeInfo();
                double min = rangeInfo.getMinValue();
                double max = rangeInfo.getMaxValue();

                // Current values are set only when a saved bound is enabled; otherwise the bar
                // keeps what setRange left.
                if (tourFilters.isMinDistanceFilterEnabled() || tourFilters.isMaxDistanceFilterEnabled()) {
                    if (tourFilters.isMinDistanceFilterEnabled()) {
                        // A saved bound is clamped to the bar's range. For example, with a range
                        // starting at 3.0 a saved minimum of 2.7 becomes 3.0.
                        min = Math.max(min, tourFilters.getMinDistanceFilter());
                    }
                    if (tourFilters.isMaxDistanceFilterEnabled()) {
                        // For example, with a range ending at 18.0, a saved maximum of 25 becomes
                        // 18.0.
                        max = Math.min(max, tourFilters.getMaxDistanceFilter());
                    }
                    rsbDistance.setCurrentValues((float) min, (float) max);
                }

                // Runs while a thumb moves: it updates the label, stores or removes each bound in
                // tourFilters, and recounts.
                rsbDistance.setListenerRealTime(new RangeSeekBar.OnRangeSeekBarRealTimeListener() {
                    @Override
                    public void onValuesChanging(float lowValue, float highValue) {
                        // "%.0f" shows whole kilometers in the default locale, so a thumb at 2.5
                        // is labeled 3.
                        String minMaxValuesText = String.format("%.0f - %.0f km", lowValue, highValue);
                        Utils.setTextWithNullCheck(tvDistance, minMaxValuesText);

                        // filters
                        if (lowValue == rsbDistance.getRangeInfo().getMinValue()) {
                            tourFilters.removeMinDistanceFilter();
                        } else {
                            tourFilters.setMinDistanceFilter(lowValue);
                        }
                        if (highValue == rsbDistance.getRangeInfo().getMaxValue()) {
                            tourFilters.removeMaxDistanceFilter();
                        } else {
                            tourFilters.setMaxDistanceFilter(highValue);
                        }
                        onFiltersChanged();
                    }

                    @Override
                    public void onValuesChanging(int i, int i1) {}
                });
                // A single manual call with the start values fills the label and makes the filter
                // match the bar, including removing bounds equal to the ends; it also triggers a
                // count.
                rsbDistance.getListenerRealTime().onValuesChanging((float) min, (float) max);

            } else {
                Utils.setVisibilityWithNullCheck(findViewById(R.id.grpDistance), View.GONE);
            }
        }

        // RangeSeekBar for Duration
        rsbDuration = (RangeSeekBar) findViewById(R.id.rsbDuration);
        tvDuration = (TextView) findViewById(R.id.tvDuration);
        if (rsbDuration != null) {
            if(minDuration <= maxDuration) {
                // one minute in hours
                final double step = 1 / 60.0;
                // Candidate steps run from one minute up to half an hour and are tried in this
                // order; the first one setRange accepts is used. None exceed 1, so none are
                // halved. For example, 0.75 h with the one-minute step stays 0.75.
                setRangeOfRangeSeekBar(rsbDuration, minDuration, maxDuration, new double[]{step,  step*2, step*4, 0.1f, 1/4f, 0.5});

                RangeSeekBar.RangeInfo rangeInfo = rsbDuration.getRangeInfo();
                double min = rangeInfo.getMinValue();
                double max = rangeInfo.getMaxValue();

                if (tourFilters.isMinDurationFilterEnabled() || tourFilters.isMaxDurationFilterEnabled()) {
                    if (tourFilters.isMinDurationFilterEnabled()) {
                        // Unlike altitude and ascent, saved duration bounds are not rounded before
                        // clamping.
                        min = Math.max(min, tourFilters.getMinDurationFilter());
                    }
                    if (tourFilters.isMaxDurationFilterEnabled()) {
                        max = Math.min(max, tourFilters.getMaxDurationFilter());
                    }
                    rsbDuration.setCurrentValues((float) min, (float) max);
                }

                rsbDuration.setListenerRealTime(new RangeSeekBar.OnRangeSeekBarRealTimeListener() {
                    @Override
                    public void onValuesChanging(float lowValue, float highValue) {
                        // The label shows both ends through convertDurationInHoursToHHMM followed
                        // by the translated hour unit.
                        String minMaxValuesText = String.format("%s - %s " + CommonUtils.translateString("unit_hour"), Utils.convertDurationInHoursToHHMM(lowValue), Utils.convertDurationInHoursToHHMM(highValue));
                        Utils.setTextWithNullCheck(tvDuration, minMaxValuesText);

                        // filters
                        if (lowValue == rsbDuration.getRangeInfo().getMinValue()) {
                            tourFilters.removeMinDurationFilter();
                        } else {
                            tourFilters.setMinDurationFilter(lowValue);
                        }
                        if (highValue == rsbDuration.getRangeInfo().getMaxValue()) {
                            tourFilters.removeMaxDurationFilter();
                        } else {
                            tourFilters.setMaxDurationFilter(highValue);
                        }
                        onFiltersChanged();
                    }

                    @Override
                    public void onValuesChanging(int i, int i1) {}
                });
                rsbDuration.getListenerRealTime().onValuesChanging((float) min, (float) max);
            } else {
                Utils.setVisibilityWithNullCheck(findViewById(R.id.grpDuration), View.GONE);
            }
        }

        // RangeSeekBar for Altitude
        rsbAltitude = (RangeSeekBar) findViewById(R.id.rsbAltitude);
        tvAltitude = (TextView) findViewById(R.id.tvAltitude);
        if (rsbAltitude != null) {
            if (minElevation <= maxElevation) {
                // Altitude candidate steps are meters. Because they exceed 1,
                // setRangeOfRangeSeekBar halves them until the bar has at least 20 steps.
                setRangeOfRangeSeekBar(rsbAltitude, minElevation, maxElevation, new double[]{100, 200, 500, 1000});

                RangeSeekBar.RangeInfo rangeInfo = rsbAltitude.getRangeInfo();
                double min = rangeInfo.getMinValue();
                double max = rangeInfo.getMaxValue();

                if (tourFilters.isMinAltitudeFilterEnabled() || tourFilters.isMaxAltitudeFilterEnabled()) {
                    if (tourFilters.isMinAltitudeFilterEnabled()) {
                        // Saved bounds are rounded outward to whole meters before clamping, e.g. a
                        // saved minimum of 812.6 becomes 812 and a saved maximum of 1450.2 becomes
                        // 1451.
                        min = Math.max(min, Math.floor(tourFilters.getMinAltitudeFilter()));
                    }
                    if (tourFilters.isMaxAltitudeFilterEnabled()) {
                        max = Math.min(max, Math.ceil(tourFilters.getMaxAltitudeFilter()));
                    }
                    rsbAltitude.setCurrentValues((float) min, (float) max);
                }
                rsbAltitude.setListenerRealTime(new RangeSeekBar.OnRangeSeekBarRealTimeListener() {
                    @Override
                    public void onValuesChanging(float lowValue, float highValue) {
                        String minMaxValuesText = String.format("%.0f - %.0f m", lowValue, highValue);
                        Utils.setTextWithNullCheck(tvAltitude, minMaxValuesText);

                        // filters
                        if (lowValue == rsbAltitude.getRangeInfo().getMinValue()) {
                            tourFilters.removeMinAltitudeFilter();
                        } else {
                            tourFilters.setMinAltitudeFilter(lowValue);
                        }
                        if (highValue == rsbAltitude.getRangeInfo().getMaxValue()) {
                            tourFilters.removeMaxAltitudeFilter();
                        } else {
                            tourFilters.setMaxAltitudeFilter(highValue);
                        }
                        onFiltersChanged();
                    }

                    @Override
                    public void onValuesChanging(int i, int i1) {
                    }
                });
                rsbAltitude.getListenerRealTime().onValuesChanging((float) min, (float) max);
            } else {
                Utils.setVisibilityWithNullCheck(findViewById(R.id.grpAltitude), View.GONE);
            }
        }

        // RangeSeekBar for Ascent
        rsbAscent = (RangeSeekBar) findViewById(R.id.rsbAscent);
        tvAscent = (TextView) findViewById(R.id.tvAscent);
        if (rsbAscent != null) {
            if (minAscent <= maxAscent) {
                // Ascent uses the same candidate steps and rounding as altitude.
                setRangeOfRangeSeekBar(rsbAscent, minAscent, maxAscent, new double[]{100, 200, 500, 1000});

                RangeSeekBar.RangeInfo rangeInfo = rsbAscent.getRangeInfo();
                double min = rangeInfo.getMinValue();
                double max = rangeInfo.getMaxValue();

                if (tourFilters.isMinAscentFilterEnabled() || tourFilters.isMaxAscentFilterEnabled()) {
                    if (tourFilters.isMinAscentFilterEnabled()) {
                        min = Math.max(min, Math.floor(tourFilters.getMinAscentFilter()));
                    }
                    if (tourFilters.isMaxAscentFilterEnabled()) {
                        max = Math.min(max, Math.ceil(tourFilters.getMaxAscentFilter()));
                    }
                    rsbAscent.setCurrentValues((float) min, (float) max);
                }
                rsbAscent.setListenerRealTime(new RangeSeekBar.OnRangeSeekBarRealTimeListener() {
                    @Override
                    public void onValuesChanging(float lowValue, float highValue) {
                        String minMaxValuesText = String.format("%.0f - %.0f m", lowValue, highValue);
                        Utils.setTextWithNullCheck(tvAscent, minMaxValuesText);

                        // filters
                        if (lowValue == rsbAscent.getRangeInfo().getMinValue()) {
                            tourFilters.removeMinAscentFilter();
                        } else {
                            tourFilters.setMinAscentFilter(lowValue);
                        }
                        if (highValue == rsbAscent.getRangeInfo().getMaxValue()) {
                            tourFilters.removeMaxAscentFilter();
                        } else {
                            tourFilters.setMaxAscentFilter(highValue);
                        }
                        onFiltersChanged();
                    }

                    @Override
                    public void onValuesChanging(int i, int i1) {
                    }
                });
                rsbAscent.getListenerRealTime().onValuesChanging((float) min, (float) max);
            } else {
                Utils.setVisibilityWithNullCheck(findViewById(R.id.grpAscent), View.GONE);
            }
        }
    }

    /**
     * Tries the candidate steps in order and uses the first one setRange accepts without throwing.
     * Both ends are rounded outward to multiples of the step. If every step throws, whole-number
     * ends with step 1 are set.
     */
    private void setRangeOfRangeSeekBar(RangeSeekBar seekBar, final double min, final double max, double[] allowedSteps) {
        for (double step : allowedSteps) {
            try {
                // For example, with step 0.5, min 3.2 becomes floor(6.4)*0.5 = 3.0 and max 17.8
                // becomes ceil(35.6)*0.5 = 18.0.
                double minAdjustedToStep = Math.floor(min / step) * step;
                double maxAdjustedToStep = Math.ceil(max / step) * step;
                // Steps above 1 are halved until the range spans at least 20 steps, with the ends
                // kept. Example: 430 to 1270 with step 100 gives 400 to 1300. That is 9 steps, so
                // the step drops to 50 (18 steps) and then to 25 (36 steps), and 25 is used. Steps
                // of 1 or less are never halved.
                while (step > 1 && ((maxAdjustedToStep-minAdjustedToStep)/step < 20)) {
                    step=step/2;
                }
                seekBar.setRange((float)minAdjustedToStep, (float)maxAdjustedToStep, (float) step);
                return;
            } catch (Exception e) {
                // The logged step is the value after any halving.
                Log.e(TAG, "Step = " + step + " was not accepted for RangeSeekBar.");
            }
        }
        // last resort
        seekBar.setRange((float)Math.floor(min), (float)Math.ceil(max), 1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The count is refreshed each time the screen comes back to the front.
        updateUI();
    }

    @Override
    public void updateUI() {
        // The only visible state outside the controls is the apply button, so refreshing the UI
        // means recounting.
        updateApplyFiltersButton();
    }

    /**
     * The single hook every control calls after editing tourFilters.
     */
    private void onFiltersChanged() {
        updateApplyFiltersButton();
    }

    private void updateApplyFiltersButton() {
        // The copy is taken on the calling thread before the background work starts, so the list
        // build sees fixed filters while listeners keep changing tourFilters.
        final RMTourFilters filtersSnapshot = copyOfTourFilters();
        CommonUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                int tourListSize;
                if (typeOfFilters == TypeOfFilters.TOUR_FILTERS) {
                    // Builds the filtered tour or track list just to take its size.
                    tourListSize = new RMTourListBuilder(filtersSnapshot).build().size();
                } else {
                    tourListSize = new RMTrackListBuilder(filtersSnapshot).build().size();
                }

                final int finalListSize = tourListSize;
                CommonUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The text is set on the main thread, and a count of 0 disables the
                        // button. The same "show_n_tours_format" string is used in track mode.
                        if (btnApplyFilters != null) {
                            btnApplyFilters.setText(String.format(CommonUtils.translateString("show_n_tours_format"), finalListSize));
                            btnApplyFilters.setEnabled(finalListSize > 0);
                        }
                    }
                });
            }
        });
    }

    /**
     * Deep-copies the filters by writing them to a Parcel and reading them back. This depends on
     * RMTourFilters surviving a parcel round trip. The finally block recycles the parcel even if
     * reading throws.
     */
    private RMTourFilters copyOfTourFilters() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(tourFilters, 0);
            // Writing leaves the position at the end, so it must be rewound before reading.
            parcel.setDataPosition(0);
            return parcel.readParcelable(RMTourFilters.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Public with a View parameter, the shape Android needs for a method bound by an onClick
     * attribute in the layout. It returns the live filter object, not a copy.
     */
    public void actionApplyFilters(View view) {
        Intent intent = new Intent();
        // The track flag is copied into the result only in track mode, matching how it arrived.
        if (typeOfFilters == TypeOfFilters.TRACK_FILTERS) {
            intent.putExtra(EXTRA_FILTERS_FOR_TRACKS, true);
        }
        intent.putExtra(EXTRA_TOUR_FILTERS, this.tourFilters);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every call to finish on this activity, including the one in actionApplyFilters, uses
        // this slide transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    /**
     * Unchecking a box that was checked fires its listener, which removes the type or clears the
     * difficulty slot and recounts. Boxes already unchecked fire nothing.
     */
    public void actionClearAllFilters(View view) {
        // Uncheck all activity checkboxes
        for (CheckBox checkbox : cbActivityTypes) {
            if (checkbox != null) {
                checkbox.setChecked(false);
            }
        }
        // Uncheck all difficulty checkboxes
        for (int i=0; i<cbDifficultyArray.length; i++) {
            if (cbDifficultyArray[i] != null) {
                cbDifficultyArray[i].setChecked(false);
            }
        }
        // Range seek bars
        RangeSeekBar[] rsbArray = {rsbDistance, rsbDuration, rsbAltitude, rsbAscent};
        for (RangeSeekBar rsb : rsbArray) {
            if (rsb != null) {
                // get values of range
                float min = rsb.getRangeInfo().getMinValue();
                float max = rsb.getRangeInfo().getMaxValue();
                // set current value to range
                rsb.setCurrentValues(min, max);
                // run feedback listener
                if (rsb.getListenerRealTime() != null) {
                    rsb.getListenerRealTime().onValuesChanging(min, max);
                }
            }
        }
    }
}
