/*
 * Shows the current track as a line chart over distance in kilometres, with elevation, speed and,
 * where Polar support is configured, heart rate as data sets, and lets the user cut out a section
 * between two draggable limit lines. createChart builds the data sets from sample 0 and wires the
 * touch and gesture listeners; updateChartData later appends only the samples past those already
 * loaded, driven by onResume, checkbox clicks and the track-sample callbacks registered in
 * onResume. distanceSeries holds one kilometre value per loaded sample, and the two selection
 * indices point into it, so the limit lines and the cut region are both derived from it. The
 * cutTrackState field, changed by the touch listener, a 100 ms timer and the chart gesture
 * callbacks, decides whether a touch pans the chart or drags a limit line. storeCut hands the
 * selected index range to the track manager and then offers to keep or delete the original track.
 */
package de.jalmetix.tracker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.interfaces.IOperationDone;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.FloatArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackSamplesArray;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMSelectableLineChart;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TrackSample;
import de.jalmetix.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class RMTrackDetailsChartV3 extends RMFragment implements Observer, ITrackChangeCallback {
    private View rootView;
    private RMSelectableLineChart chart;

    // Viewport scrolling
    private View btnResetZoom;

    // Apperance of dataset and series
    private TextView tvTitleElevationProfile;
    private TextView tvTitleSpeedProfile;
    private CompoundButton cbxElevationProfile;
    private CompoundButton cbxSpeedProfile;
    private CompoundButton cbxHeartRateProfile;
    private View grpCbxElevationProfile;
    private View grpCbxSpeedProfile;
    private View grpLegend;
    private LineDataSet elevDataSet;
    private LineDataSet speedDataSet;
    private LineDataSet heartRateDataSet;
    private LineData lineData;
    /**
     * Kilometre distance of every loaded sample, in the same order as the elevation and speed
     * entries; selection indices and limit-line positions are looked up here, and getEntries
     * appends to it.
     */
    private ArrayList<Double> distanceSeries;
    private RMTrackLog mTrack;

    private TextView mTextViewCutTrackInstructions;
    private View mGrpTrackModification;
    private Button mButtonCutTrack;
    private View mGrpStartTrackModification;
    private Button mButtonAbortTrackCut;
    private View mViewStartTrackModification;

    /**
     * DISABLED means cutting mode is off; IDLE waits for a touch; STARTING_GESTURE is the 100 ms
     * window after a finger goes down; the two SETTING states mean a limit line is grabbed and
     * follows the finger.
     */
    private enum CutTrackState {
        DISABLED, IDLE, STARTING_GESTURE, SETTING_LEFT_LIMIT, SETTING_RIGHT_LIMIT
    }

    private CutTrackState cutTrackState = CutTrackState.DISABLED;
    /**
     * Last touch position converted to chart x units (km), read by the timer callback to decide
     * which limit line the finger is near.
     */
    private float lastDetectedFingerX = 0;
    /**
     * Difference between the grabbed limit line and the finger when it was grabbed, added to each
     * later finger position so the line does not jump under the finger.
     */
    private float fingerOffset = 0;
    /**
     * -1 means no selection yet; setCuttingMode(true) replaces -1 with the first and last sample
     * index.
     */
    private int selectionBeginIndex = -1;
    private int selectionEndIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = RMLayoutInflater.from(getContext()).inflate(R.layout.rm_track_details_chart_v3, container, false);
        // The track must be known before createChart, because createChart loads its samples
        // through getEntries.
        this.mTrack = RMTrackDetailsV2.getCurrentTrackLog();

        this.chart = (RMSelectableLineChart) rootView.findViewById(R.id.chart);

        tvTitleElevationProfile = (TextView) rootView.findViewById(R.id.tvTitleElevationProfile);
        tvTitleSpeedProfile = (TextView) rootView.findViewById(R.id.tvTitleSpeedProfile);

        cbxElevationProfile = (CompoundButton) rootView.findViewById(R.id.cbxElevationProfile);
        // Each checkbox click rebuilds which data sets and axes are shown.
        Utils.setOnClickListenerWithNullCheck(cbxElevationProfile, new View.OnClickListener() {
            public void onClick(View v) {
                updateVisibilityOfChartDataSets();
            }
        });

        cbxSpeedProfile = (CompoundButton) rootView.findViewById(R.id.cbxSpeedProfile);
        Utils.setOnClickListenerWithNullCheck(cbxSpeedProfile, new View.OnClickListener() {
            public void onClick(View v) {
                updateVisibilityOfChartDataSets();
            }
        });

        cbxHeartRateProfile = (CompoundButton) rootView.findViewById(R.id.cbxHeartRateProfile);
        Utils.setOnClickListenerWithNullCheck(cbxHeartRateProfile, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateVisibilityOfChartDataSets();
            }
        });

        grpCbxElevationProfile = (View) rootView.findViewById(R.id.grpCbxElevationProfile);
        Utils.setOnClickListenerWithNullCheck(grpCbxElevationProfile, new View.OnClickListener() {
            public void onClick(View view) {
                // The surrounding group forwards its clicks to the checkbox, so tapping the label
                // toggles it and fires the checkbox's own listener.
                cbxElevationProfile.performClick();
            }
        });

        grpCbxSpeedProfile = (View) rootView.findViewById(R.id.grpCbxSpeedProfile);
        Utils.setOnClickListenerWithNullCheck(grpCbxSpeedProfile, new View.OnClickListener() {
            public void onClick(View view) {
                cbxSpeedProfile.performClick();
            }
        });

        btnResetZoom = (View) rootView.findViewById(R.id.btnResetZoom);
        Utils.setOnClickListenerWithNullCheck(btnResetZoom, new View.OnClickListener() {
            public void onClick(View view) {
                actionResetZoom(view);
            }
        });

        grpLegend = rootView.findViewById(R.id.grpLegend);

        // basic configuration of the chart
        this.createChart();

        mTextViewCutTrackInstructions = (TextView)rootView.findViewById(R.id.TextViewCutTrackInstructions);
        mGrpTrackModification = rootView.findViewById(R.id.groupTrackModification);
        mGrpStartTrackModification = rootView.findViewById(R.id.groupStartTrackModification);
        mViewStartTrackModification = rootView.findViewById(R.id.viewStartTrackModification);

        // A cut needs a begin index strictly below the end index, so at least two samples; during
        // live tracking the entry point is hidden entirely.
        if (distanceSeries.size() < 2 || isTrackingMode()) {
            Utils.setVisibilityWithNullCheck(mViewStartTrackModification, View.GONE);
        }
        Utils.setOnClickListenerWithNullCheck(mViewStartTrackModification, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCuttingMode(true);
            }
        });

        mButtonCutTrack = (Button)rootView.findViewById(R.id.ButtonCutTrack);
        mButtonAbortTrackCut = (Button)rootView.findViewById(R.id.ButtonAbortTrackCut);
        Utils.setOnClickListenerWithNullCheck(mButtonCutTrack, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In cutting mode this button opens the naming dialog; outside it, the same button
                // turns cutting mode on.
                if (cutTrackState == CutTrackState.DISABLED) {
                    setCuttingMode(true);
                } else {
                    showCutTrackDialog();
                }
            }
        });
        Utils.setTextWithNullCheck(mButtonCutTrack, CommonUtils.translateString("trackingCutTrack"));

        mTextViewCutTrackInstructions = (TextView)rootView.findViewById(R.id.TextViewCutTrackInstructions);

        Utils.setTextWithNullCheck(mTextViewCutTrackInstructions, CommonUtils.translateString("trackingCutInstructions"));
        Utils.setOnClickListenerWithNullCheck(mButtonAbortTrackCut, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCuttingMode(true) replaces -1 with real indices, so both are -1 only before
                // cutting mode was first enabled for the current track.
                if (selectionBeginIndex == -1 && selectionEndIndex == -1) {
                    // Abort immediately
                    setCuttingMode(false);
                } else {
                    // Ask for confirmation if the user has made any changes
                    final Builder builder = new Builder(getActivity());
                    builder.setMessage(CommonUtils.translateString("trackDetailsEndModifyTrack"))
                            .setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    setCuttingMode(false);
                                }
                            })
                            .setNegativeButton(CommonUtils.translateString("No"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Do nothing
                                }
                            })
                            .show();
                }
            }
        });

        // Start outside cutting mode so the legend and start group show and any limit lines are
        // cleared; this reads the chart's x axis, so the chart must exist here.
        setCuttingMode(false);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Observer and track listener are added here and removed in onPause, so updates only
        // arrive while the fragment is in the foreground.
        RMTrackDetailsV2.TRACK_CHANGED.addObserver(this);
        this.mTrack = RMTrackDetailsV2.getCurrentTrackLog();

        ScarpedApp.getInstance().registerTrackChangeListener(this);

        // Make sure visibility of UI elements is set correctly, might have changed somewhere outside.
        this.updateChartData();
        // The chart may have been zoomed and samples recorded while paused, so the button and data
        // sets are brought up to date.
        this.updateVisibilityOfResetZoomButton();
        this.updateVisibilityOfChartDataSets();
        // adjustCutTrackButtons runs after updateCutTrackVisibilities, so its visibility for the
        // cut and abort buttons is the one that holds.
        updateCutTrackVisibilities();
        adjustCutTrackButtons();
    }

    @Override
    public void onPause() {
        ScarpedApp.getInstance().unregisterTrackChangeListener(this);

        super.onPause();
        RMTrackDetailsV2.TRACK_CHANGED.deleteObserver(this);
    }

    /**
     * Wires the touch listeners, rebuilds distanceSeries and all three data sets from sample 0,
     * styles the axes and applies the checkbox visibility; it is called again from update when
     * another track instance arrives.
     */
    private void createChart() {
        if (this.chart == null) {
            return;
        }

        // Make sure we keep track of the exact finger position when a drag gesture occured
        // so we can move the limit lines accordingly
        this.chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                // detectedfinger X position is needed in both dragging and non-dragging modes so we can offset from that
                lastDetectedFingerX = getXInChartCoordinates(event);
                // Only need to do something here when cutting modus is active
                if (cutTrackState == CutTrackState.DISABLED) {
                    // do nothing
                } else {
                    // get out of wait mode if gesture is now two fingers
                    if (cutTrackState == CutTrackState.STARTING_GESTURE && event.getPointerCount() > 1) {
                        // A second finger during the wait means a pinch, so the pending grab is
                        // dropped and the lines are redrawn at normal width.
                        cutTrackState = CutTrackState.IDLE;
                        updateLimitLinesOnChart();
                    }

                    // The grab is decided 100 ms later in onGestureStartWaitingPeriodOver, by
                    // which time lastDetectedFingerX holds the finger's current position; if a
                    // second finger, an UP or a chart gesture changes the state first, the timer
                    // does nothing.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && cutTrackState == CutTrackState.IDLE) {
                        cutTrackState = CutTrackState.STARTING_GESTURE;
                        CommonUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                onGestureStartWaitingPeriodOver();
                            }
                        }, 100);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (cutTrackState == CutTrackState.SETTING_LEFT_LIMIT) {
                            moveLeftLimit(event);
                            return true;
                        } else if (cutTrackState == CutTrackState.SETTING_RIGHT_LIMIT) {
                            moveRightLimit(event);
                            return true;
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Lifting the finger ends any grab; redrawing resets the grabbed line from
                        // 2.5 back to 1.0 width.
                        cutTrackState = CutTrackState.IDLE;
                        updateLimitLinesOnChart();
                    }
                }
                // Runs for every touch, including in non-cutting mode, because a pinch may have
                // changed the zoom level.
                updateVisibilityOfResetZoomButton();
                return false;
            }
        });

        // Add a listener for gestures
        this.chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                // Fling, scale and pan are the chart's own gestures, so any pending grab is
                // cancelled; they fire only when the touch listener above returned false.
                cutTrackState = CutTrackState.IDLE;
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                cutTrackState = CutTrackState.IDLE;
                updateVisibilityOfResetZoomButton();
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                cutTrackState = CutTrackState.IDLE;
            }
        });

        // A fresh list is required because getEntries appends; reusing the old one after a track
        // change would mix samples of two tracks.
        this.distanceSeries = new ArrayList<>();

        ArrayList<Entry> elevList = new ArrayList<>();
        ArrayList<Entry> speedList = new ArrayList<>();
        ArrayList<Entry> heartRateList = new ArrayList<>();

        // Start index 0 loads every sample of the track.
        getEntries(elevList, speedList, heartRateList, 0);

        /*---------------------------------- Prepare data sets -------------------------------------*/
        elevDataSet = new LineDataSet(elevList, "Elevation");
        // Elevation is drawn filled against the left axis; speed and heart rate use the right axis
        // unless updateVisibilityOfChartDataSets reassigns them.
        elevDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        elevDataSet.setColor(getResources().getColor(R.color.chartElevationLine));
        elevDataSet.setDrawFilled(true);
        elevDataSet.setLineWidth(2);
        elevDataSet.setFillColor(getResources().getColor(R.color.chartElevationFill));
        elevDataSet.setFillAlpha(128);
        elevDataSet.setDrawCircles(false);
        elevDataSet.setDrawValues(false);
        elevDataSet.setMode(LineDataSet.Mode.LINEAR);

        speedDataSet = new LineDataSet(speedList, "Speed");
        speedDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        speedDataSet.setColor(getResources().getColor(R.color.chartSpeedLine));
        speedDataSet.setLineWidth(1.2f);
        speedDataSet.setDrawCircles(false);
        speedDataSet.setDrawValues(false);
        speedDataSet.setMode(LineDataSet.Mode.LINEAR);

        heartRateDataSet = new LineDataSet(heartRateList, "HeartRate");
        heartRateDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        heartRateDataSet.setColor(getResources().getColor(R.color.chartHeartRateLine));
        heartRateDataSet.setLineWidth(1.2f);
        heartRateDataSet.setDrawCircles(false);
        heartRateDataSet.setDrawValues(false);
        heartRateDataSet.setMode(LineDataSet.Mode.LINEAR);

        lineData = new LineData();

        // Add all of our line data sets to the line data.
        lineData.addDataSet(elevDataSet);
        lineData.addDataSet(speedDataSet);
        // The heart-rate data set is still filled and appended to without Polar support, but it is
        // only drawn when it is part of the line data.
        if (Config.SUPPORTS_POLAR_DEVICES) {
            lineData.addDataSet(heartRateDataSet);
        }
        // Do not react to highlight events
        lineData.setHighlightEnabled(false);

        // Load the line data into the chart.
        this.chart.setData(lineData);

        /*------------------------- Customize the chart's axes -------------------------*/
        // Customize the X-axis:
        XAxis xAxis = this.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Don't show chart description
        this.chart.setDescription(null);

        // Don't show chart legend (informs the user about the role of the two data sets)
        this.chart.getLegend().setEnabled(false);

        /* Customize the Y-axis */
        // Let the y-axes show full numbers (no decimals)
        YAxis yAxisLeft = this.chart.getAxisLeft();
        // Rounds axis labels to whole numbers, for example 312.7 becomes "313". In Polar mode this
        // applies to whichever data set ends up on the left axis.
        yAxisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + new DecimalFormat("######0").format(value);
            }
        });
        yAxisLeft.setTextColor(getResources().getColor(R.color.chartElevationLabels));
        yAxisLeft.setDrawGridLines(false);

        YAxis yAxisRight = this.chart.getAxisRight();
        yAxisRight.setTextColor(getResources().getColor(R.color.chartSpeedLabels));
        yAxisRight.setDrawGridLines(false);

        // Style the x axis
        xAxis = this.chart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.chartDistanceLabels));
        xAxis.setDrawGridLines(false);

        // Also calls updateChartData, which appends any samples recorded since the getEntries call
        // above.
        this.updateVisibilityOfChartDataSets();
    }

    // Make sure that whatever data new data is available is added to the chart
    private void updateChartData() {
        // Get the samples that are not loaded yet
        List<Entry> elevList = new ArrayList<>();
        List<Entry> speedList = new ArrayList<>();
        List<Entry> heartRateList = new ArrayList<>();
        // Passing the elevation entry count as the start makes getEntries fetch only newer
        // samples; with 120 entries loaded, fetching starts at sample 120.
        getEntries(elevList, speedList, heartRateList, elevDataSet.getEntryCount() /* Already loaded samples */);

        // Super fast adding elevation and speed data
        for (int i = 0; i < elevList.size(); i++) {
            // getEntries adds one elevation and one speed entry per sample, so both lists have the
            // same length and share the index i.
            elevDataSet.addEntry(elevList.get(i));
            speedDataSet.addEntry(speedList.get(i));
        }

        // Adding heart rate entries
        for (Entry heartRateEntry : heartRateList) {
            // Heart-rate entries are added separately because samples without a heart rate were
            // dropped, so this list can be shorter.
            heartRateDataSet.addEntry(heartRateEntry);
        }

        // The line data recalculates its ranges first, then the chart its axes, then invalidate
        // redraws.
        lineData.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private void updateVisibilityOfChartDataSets() {
        // A missing elevation or speed checkbox counts as checked, while a missing heart-rate
        // checkbox counts as unchecked.
        boolean showElev = this.cbxElevationProfile == null || this.cbxElevationProfile.isChecked();
        boolean showSpeed = this.cbxSpeedProfile == null || this.cbxSpeedProfile.isChecked();

        elevDataSet.setVisible(showElev);
        speedDataSet.setVisible(showSpeed);

        // Without Polar support the data sets keep fixed axes (elevation left, speed right) and
        // each axis and title is simply shown or hidden with its data set.
        if (!Config.SUPPORTS_POLAR_DEVICES) {
            chart.getAxisLeft().setEnabled(showElev);
            Utils.setVisibilityWithNullCheck(tvTitleElevationProfile, showElev ? View.VISIBLE : View.GONE);
            chart.getAxisRight().setEnabled(showSpeed);
            Utils.setVisibilityWithNullCheck(tvTitleSpeedProfile, showSpeed ? View.VISIBLE : View.GONE);

        } else {
            boolean showHeartRate = cbxHeartRateProfile != null && cbxHeartRateProfile.isChecked();
            heartRateDataSet.setVisible(showHeartRate);

            // Both titles and axes are cleared first and only re-enabled below for data sets that
            // are actually shown.
            int currentVisibility = View.GONE;
            Utils.setVisibilityWithNullCheck(tvTitleElevationProfile, currentVisibility);
            Utils.setVisibilityWithNullCheck(tvTitleSpeedProfile, currentVisibility);
            Utils.setTextWithNullCheck(tvTitleElevationProfile, "");
            Utils.setTextWithNullCheck(tvTitleSpeedProfile, "");
            chart.getAxisLeft().setEnabled(false);
            chart.getAxisRight().setEnabled(false);

            // Remove all datasets from lineData
            final LineData lineData = chart.getLineData();
            // Removing and re-adding in a fixed order lets the first visible data set take the
            // left axis, whatever it is.
            lineData.removeDataSet(elevDataSet);
            lineData.removeDataSet(speedDataSet);
            lineData.removeDataSet(heartRateDataSet);

            // Only add the ones that should be shown
            Map<Integer, LineDataSet> dataSetMap = new LinkedHashMap<Integer, LineDataSet>() {{
                if (showElev) {
                    put(0, elevDataSet);
                }
                if (showSpeed) {
                    put(1, speedDataSet);
                }
                if (showHeartRate) {
                    put(2, heartRateDataSet);
                }
            }};

            // Reflect the current state in the labels of the graph
            String[] translations = new String[]{"trackingChartRangeElevation", "trackingChartRangeSpeed", "trackingChartRangeHeartRate"};
            for (int t = 0; t < translations.length; t++) {
                translations[t] = CommonUtils.translateString(translations[t]);
            }

            // Example: with elevation off and speed and heart rate on, speed goes on the left axis
            // with the speed title, and heart rate goes on the right axis with the heart-rate
            // title.
            boolean leftAxisDone = false;
            boolean rightAxisDone = false;
            for (Map.Entry<Integer, LineDataSet> entry : dataSetMap.entrySet()) {
                int dataSetIndex = entry.getKey();
                LineDataSet DataSet = entry.getValue();
                DataSet.setAxisDependency(null);
                if (!leftAxisDone) {
                    Utils.setVisibilityWithNullCheck(tvTitleElevationProfile, View.VISIBLE);
                    Utils.setTextWithNullCheck(tvTitleElevationProfile, translations[dataSetIndex]);
                    chart.getAxisLeft().setEnabled(true);
                    DataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                    lineData.addDataSet(DataSet);
                    leftAxisDone = true;
                } else {
                    Utils.setVisibilityWithNullCheck(tvTitleSpeedProfile, View.VISIBLE);
                    // A third visible data set shares the right axis, so its name is appended,
                    // giving for example "Speed & Heart rate" in the translated texts.
                    if (!rightAxisDone) {
                        Utils.setTextWithNullCheck(tvTitleSpeedProfile, translations[dataSetIndex]);
                    } else {
                        // Append to the label that is already shown for the right axis
                        if (tvTitleSpeedProfile != null) {
                            String currentTitle = tvTitleSpeedProfile.getText().toString();
                            Utils.setTextWithNullCheck(tvTitleSpeedProfile, currentTitle + " & " + translations[dataSetIndex]);
                        }
                    }
                    chart.getAxisRight().setEnabled(true);
                    DataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                    lineData.addDataSet(DataSet);
                    rightAxisDone = true;
                }
            }
        }
        // Any newly recorded samples are appended after the data sets are rearranged.
        this.updateChartData();
    }

    private void getEntries(List<Entry> elevList, List<Entry> speedList, List<Entry> heartRateList, int start) {
        // Without a track the lists and distanceSeries are left unchanged.
        if (mTrack == null) {
            return;
        }

        // Retrieve the data series from the track manager
        TrackManagerAPI trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        FloatArray distances = new FloatArray();
        FloatArray speedSeries = new FloatArray();
        FloatArray elevSeries = new FloatArray();
        FloatArray heartRateSeries = new FloatArray();

        /*----------------------- Put the profiles in an array of Entries. -----------------------*/
        // The distance is given in meters, so we need to divide by 1000 to convert it to kilometers
        trackManagerAPI.getSeries(mTrack.getTrackId(), distances, speedSeries, elevSeries, heartRateSeries, /* Already loaded samples */ start);

        // Example: a sample at 2500 m with speed 5 gives x = 2.5 km, and a speed entry of 18 km/h
        // from the 3.6 factor.
        for (int i = 0; i < distances.size(); i++) {
            // Put the current sample's distance, speed and elevation into the series
            float currentSampleDistance = 0.001f * distances.get(i);

            // Appended in the same loop as the elevation entry, so index i of distanceSeries
            // matches elevation entry i.
            distanceSeries.add(new Double(currentSampleDistance));
            elevList.add(new Entry(currentSampleDistance, elevSeries.get(i)));

            // Speed in km/h
            speedList.add(new Entry(currentSampleDistance, 3.6f * speedSeries.get(i)));

            // HeartRate in bpm
            float heartRateBpm = heartRateSeries.get(i);
            // Samples without a heart rate have no entry; with linear mode the line connects the
            // neighbouring heart-rate entries across the gap.
            if (heartRateBpm > 0 /* drop skip values */) {
                heartRateList.add(new Entry(currentSampleDistance, heartRateBpm));
            }
        }
    }

    private void updateVisibilityOfResetZoomButton() {
        // The button is only needed while zoomed in or panned; INVISIBLE keeps its layout space so
        // nothing shifts when it appears.
        boolean show = !chart.getViewPortHandler().isFullyZoomedOut();

        Utils.setVisibilityWithNullCheck(btnResetZoom, show ? View.VISIBLE : View.INVISIBLE);
    }

    public void actionResetZoom(View view) {
        if (chart != null) {
            // Dispatch a touch-down event to the chart before resetting the zoom
            long when = SystemClock.uptimeMillis();
            chart.dispatchTouchEvent( MotionEvent.obtain(when, when, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // A matching ACTION_UP ends the synthetic gesture again, so the armed timer finds no
            // pending gesture.
            chart.dispatchTouchEvent( MotionEvent.obtain(when, when, MotionEvent.ACTION_UP, 0, 0, 0));

            // The synthetic DOWN/UP pair also sets cutTrackState to IDLE if cutting mode is on,
            // ending any limit drag before the zoom is reset.
            chart.fitScreen();
        }
        this.updateVisibilityOfResetZoomButton();
    }

    @Override
    public void update(final Observable observable, final Object o) {
        // If the change affects the track that's shown, update interface
        if (o instanceof RMTrackLog && this.getContext() != null) {
            RMTrackLog trackLog = (RMTrackLog) o;
            // The same instance as the one shown needs no rebuild.
            if (trackLog != null && trackLog != mTrack) {
                // A new instance of the same track keeps the selection.
                boolean otherTrack = mTrack == null || mTrack.getTrackId() != trackLog.getTrackId();
                mTrack = trackLog;
                if (otherTrack) {
                    selectionBeginIndex = -1;
                    selectionEndIndex = -1;
                }
                // Rebuilds distanceSeries and the data sets from sample 0 for the new instance.
                this.createChart();
                if (otherTrack) setCuttingMode(false);
            }
        }
    }

    @Override
    public void onTrackAdded(int trackId) {

    }

    @Override
    public void onTrackRemoved(int trackId) {

    }

    @Override
    public void onTrackSamplesAdded(int trackId, TrackSamplesArray samples) {
        // Samples of other tracks are ignored; for the shown track only the new samples are
        // appended.
        if (mTrack != null && trackId == mTrack.getTrackId()) {
            updateChartData();
        }
    }

    @Override
    public void onTrackSampleAdded(int trackId, TrackSample sample) {
        if (mTrack != null && trackId == mTrack.getTrackId()) {
            updateChartData();
        }
    }

    @Override
    public void onTrackMetaDataChanged(int trackId) {

    }

    @Override
    public void onTracksChanged() {

    }

    @Override
    public void onTracksImageRenderingChanged() {

    }

    public void setCuttingMode(boolean enabled) {
        // IDLE is the entry state of cutting mode; the touch listener moves on from it.
        this.cutTrackState = enabled ? CutTrackState.IDLE : CutTrackState.DISABLED;
        updateCutTrackVisibilities();
        adjustCutTrackButtons();

        if (enabled) {
            // setChecked does not fire the checkboxes' click listeners, so visibility is applied
            // explicitly below.
            if (cbxElevationProfile != null) {
                cbxElevationProfile.setChecked(true);
            }
            if (cbxSpeedProfile != null) {
                cbxSpeedProfile.setChecked(true);
            }
            // A missing selection defaults to the whole track, for example indices 0 and 249 for
            // 250 samples; with no samples the end stays -1 and no lines are drawn.
            if (selectionBeginIndex == -1) {
                selectionBeginIndex = 0;
            }
            if (selectionEndIndex == -1) {
                selectionEndIndex = distanceSeries.size() - 1;
            }
            updateLimitLinesOnChart();
            updateVisibilityOfChartDataSets();
            adjustCutTrackButtons();
        } else { // Disabling
            // Leaving cutting mode keeps the selection indices, so re-entering restores the
            // previous selection.
            chart.getXAxis().removeAllLimitLines();
            chart.invalidate();
        }
    }

    private boolean isTrackingMode() {
        // Assumes the hosting activity is RMTrackDetailsV2; without an activity the answer is
        // false.
        return getActivity() != null ? ((RMTrackDetailsV2) getActivity()).isTrackingMode() : false;
    }

    private void updateCutTrackVisibilities() {
        if (getActivity() != null) {
            boolean inTrackingMode = isTrackingMode();
            // Cutting controls are hidden while the track is still being recorded and outside
            // cutting mode; the legend and start group take their place.
            Utils.setVisibilityWithNullCheck(mButtonCutTrack, (inTrackingMode || cutTrackState == CutTrackState.DISABLED) ? View.GONE : View.VISIBLE);
            Utils.setVisibilityWithNullCheck(mTextViewCutTrackInstructions, (inTrackingMode || cutTrackState == CutTrackState.DISABLED) ? View.GONE : View.VISIBLE);
            Utils.setVisibilityWithNullCheck(mGrpTrackModification, cutTrackState == CutTrackState.DISABLED ? View.GONE : View.VISIBLE);
            Utils.setVisibilityWithNullCheck(grpLegend, cutTrackState == CutTrackState.DISABLED ? View.VISIBLE : View.GONE);
            Utils.setVisibilityWithNullCheck(mGrpStartTrackModification, cutTrackState == CutTrackState.DISABLED ? View.VISIBLE : View.GONE);
        }
    }

    private void adjustCutTrackButtons() {
        // Skipped while detached or before the views exist, since the buttons are used without
        // null checks below.
        if (getActivity() == null || mGrpTrackModification == null) {
            return;
        }
        if (isTrackingMode()) {
            mButtonCutTrack.setVisibility(View.GONE);
            mButtonAbortTrackCut.setVisibility(View.GONE);
        } else {
            mButtonCutTrack.setVisibility(View.VISIBLE);
            mButtonAbortTrackCut.setVisibility(View.VISIBLE);
            // The same button reads as "cut" in cutting mode and as "modify track" outside it,
            // matching its two click behaviours.
            if (cutTrackState != CutTrackState.DISABLED) {
                mButtonCutTrack.setText(getResources().getString(R.string.trackingCutTrack));
            } else {
                mButtonCutTrack.setText(getResources().getString(R.string.trackDetailsModifyTrack));
            }
        }
    }

    private void showCutTrackDialog() {
        final ScarpedApp scarpedApp = ScarpedApp.getInstance();

        final Builder builder = new Builder(getActivity());
        final EditText input = builder.addEditText("trackingTrackName");

        // Prefilled with the current name; select-all-on-focus lets typing replace it at once.
        input.setText(mTrack.getName());
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.setClickable(true);
        input.setCursorVisible(true);
        input.setSelectAllOnFocus(true);

        // The neutral and positive buttons both cut and differ only in the inclusive flag given to
        // storeCut; closing or cancelling only hides the keyboard.
        Dialog dialog = builder.setTitle(CommonUtils.translateString("trackingCutTrackName"))
                .setNeutralButton(CommonUtils.translateString("trackingCutTrackInclusive"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Editable value = input.getText();
                        storeCut(value.toString(), true /*inclusive*/);
                    }
                })
                .setPositiveButton(CommonUtils.translateString("trackingCutTrackExclusive"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Editable value = input.getText();
                        storeCut(value.toString(), false /*inclusive*/);
                    }
                })
                .setNegativeButton(CommonUtils.translateString("close_dialog"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        InputMethodManager imm = (InputMethodManager)scarpedApp.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        InputMethodManager imm = (InputMethodManager)scarpedApp.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    }
                })
                .setVerticalButtonLayout().create();

        // Focus and the keyboard are requested 50 ms after the dialog is shown, once its window is
        // on screen.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        input.requestFocus();
                        InputMethodManager imm = (InputMethodManager)scarpedApp.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, /*delay*/ 50);
            }
        });

        dialog.show();
    }

    private void storeCut(final String trackName, boolean inclusive) {
        // A selection of -1 falls back to the first or last sample, so the whole track is used.
        long regionStart = selectionBeginIndex == -1 ? 0 : selectionBeginIndex;
        long regionEnd = selectionEndIndex == -1 ? (distanceSeries.size() - 1) : selectionEndIndex;

        // The track manager accepts lists of regions; this passes exactly one.
        final UIntArray regionStarts = new UIntArray();
        final UIntArray regionEnds = new UIntArray();
        regionStarts.add(regionStart);
        regionEnds.add(regionEnd);

        // Create new track
        final int newTrackId = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI().cutTrack(mTrack.getTrackId(), regionStarts, regionEnds, trackName, inclusive);

        // If the cut failed no follow-up dialog appears, but cutting mode is still left below.
        if (newTrackId != TrackManagerAPI.getInvalidTrackId()) {
            Utils.addTrackToTrackLists(newTrackId);
            final Builder builder = new Builder(getActivity());
            builder.setMessage(CommonUtils.translateString("trackingCutKeepOriginalQ"));
            // Keeping the original just opens the new track's details.
            builder.setPositiveButton(CommonUtils.translateString("trackingCutKeepOriginal"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // just show the details of the new track
                    QuickLinkFactory.showTrackDetails(getActivity(), newTrackId);
                }
            });
            builder.setNegativeButton(CommonUtils.translateString("trackingCutDeleteOriginal"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Delete the original track and show the details of the new track
                    ScarpedApp.getInstance().deleteTrack(mTrack.getTrackId(), getActivity(), /*customAlertText*/null,
                            new IOperationDone() {
                                @Override
                                public void operationDone() {
                                    QuickLinkFactory.showTrackDetails(getActivity(), newTrackId);
                                    getActivity().finish();
                                }
                            });
                }
            });
            builder.show();
        }
        // Runs right after the dialog is shown, not after the user answers it.
        setCuttingMode(false);
    }

    /**
     * Create a new line dependency on the chart for later usage. This line is used both for
     * showing the current activation state and indicating the borders of the track selection.
     */
    LimitLine newLimitLine(float x, boolean isSelected) {
        LimitLine limitLine = new LimitLine(x);

        limitLine.setLineColor(getResources().getColor(R.color.chartSelectedRegionBounds));
        // The grabbed line is drawn at 2.5 width, the others at 1.0, so the user sees which bound
        // is moving.
        limitLine.setLineWidth(isSelected ? 2.5f : 1.0f);
        return limitLine;
    }

    void updateLimitLinesOnChart() {
        XAxis xAxis = this.chart.getXAxis();
        // All lines are removed each time and re-added only for a valid selection, so an index out
        // of range, such as -1 or past the end after a reload, simply shows no lines.
        xAxis.removeAllLimitLines();

        int dataSize = distanceSeries.size();
        if (cutTrackState != CutTrackState.DISABLED &&
                selectionBeginIndex >= 0 && selectionBeginIndex < dataSize &&
                selectionEndIndex >= 0 && selectionEndIndex < dataSize) { // The selection is still valid
            LimitLine left = newLimitLine(distanceSeries.get(selectionBeginIndex).floatValue(), cutTrackState == CutTrackState.SETTING_LEFT_LIMIT);
            LimitLine right = newLimitLine(distanceSeries.get(selectionEndIndex).floatValue(), cutTrackState == CutTrackState.SETTING_RIGHT_LIMIT);
            xAxis.addLimitLine(left);
            xAxis.addLimitLine(right);
        }
        this.chart.invalidate();
    }

    private float getXInChartCoordinates(MotionEvent event) {
        // Converts the touch pixel to chart values; only x, the distance in km, is used.
        return (float)chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(event.getX(), event.getY()).x;
    }

    /*
     In case we are still in starting gesture mode after the wait time is over, see what the
     current finger position is and set a limit line that's currently being moved around
     */
    private void onGestureStartWaitingPeriodOver() {
        // Triggered by the timer that is started on ACTION_DOWN
        int dataSize = distanceSeries.size();
        // The timer may fire after an UP, a second finger or a chart gesture has changed the
        // state; only a touch still waiting here can grab a line.
        if (cutTrackState == CutTrackState.STARTING_GESTURE && selectionBeginIndex >= 0 &&
                selectionBeginIndex < dataSize && selectionEndIndex >= 0 &&
                selectionEndIndex < dataSize) {

            // Set line to move based on lastDetectedXPosition
            float currentDetectedFingerPosition = lastDetectedFingerX;
            float leftLimitValue = distanceSeries.get(selectionBeginIndex).floatValue();
            float rightLimitValue = distanceSeries.get(selectionEndIndex).floatValue();
            // Negative means the line is left of the finger.
            float distToLeft = leftLimitValue - currentDetectedFingerPosition;
            float distToRight = rightLimitValue - currentDetectedFingerPosition;

            float minDistance = Math.abs(distToLeft);
            float fingerTargetOffset = distToLeft;
            boolean useLeft = true;

            // Strict comparison means the left line wins when the finger is equally far from both.
            if (Math.abs(distToRight) < minDistance) {
                minDistance = Math.abs(distToRight);
                fingerTargetOffset = distToRight;
                useLeft = false;
            }

            // Allow a bit to get a grip on the slider. Clamp to 1/10 of current graph screen
            float MAX_OFFSET = chart.getVisibleXRange() * 0.1f;
            if (minDistance < MAX_OFFSET) {
                // Keep that distance in mind - if the slider is to be moved!
                fingerOffset = fingerTargetOffset;
                cutTrackState = useLeft ? CutTrackState.SETTING_LEFT_LIMIT : CutTrackState.SETTING_RIGHT_LIMIT;
            } else {
                // A touch too far from both lines grabs nothing and stays a normal chart touch.
                cutTrackState = CutTrackState.IDLE;
            }
            // Redraws so the grabbed line appears thicker.
            updateLimitLinesOnChart();
        }
    }

    // Move left limit according to user's finger moving. This is only called once cutTrackState
    // is set to SETTING_LEFT_LIMIT as a result from onGestureStartWaitingPeriodOver
    private void moveLeftLimit(MotionEvent event) {
        float fingerDistance = getXInChartCoordinates(event);

        // Actually move the limit line
        float newBeginValue = fingerDistance + fingerOffset;
        // Continuing the example, a finger at 2.2 km gives 2.0 km, and the nearest loaded sample
        // becomes the new begin.
        int closestIndex = Utils.closestIndex(distanceSeries, (double) newBeginValue);

        // Only relocate left bound if doing so keeps the beginIndex smaller than the endIndex
        // and if we're not over the right bound
        if (closestIndex < selectionEndIndex && selectionBeginIndex != closestIndex) {
            // The begin must stay strictly below the end, and an unchanged index skips the redraw
            // while the finger moves within one sample.
            selectionBeginIndex = closestIndex;

            updateLimitLinesOnChart();
        }
    }

    // Move right limit according to user's finger moving.
    // See moveLeftLimit for the general deal with gestures.
    private void moveRightLimit(MotionEvent event) {
        float fingerDistance = getXInChartCoordinates(event);

        // Actually move the right indicator
        float newBeginValue = fingerDistance + fingerOffset;
        int closestIndex = Utils.closestIndex(distanceSeries, (double) newBeginValue);

        // Only relocate right bound if doing so keeps the beginIndex smaller than the endIndex
        // and if we're going for a bound higher than the left
        if (closestIndex > selectionBeginIndex && selectionEndIndex != closestIndex ) {
            // The end must stay strictly above the begin; unchanged indices skip the redraw.
            selectionEndIndex = closestIndex;

            updateLimitLinesOnChart();
        }
    }
}
