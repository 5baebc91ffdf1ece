/*
 * Fragment that draws the elevation profile of a tour with MPAndroidChart: distance in km on the x
 * axis and height on the left y axis. The tour id comes from newInstance arguments and is read in
 * onCreate. onCreateView then inflates the layout and calls createChart, which calls getEntries to
 * walk the geometry of the tour, or of its child shapes, adding up distance along the way. A
 * reset-zoom button is visible only while the chart is zoomed in. Its state is updated on gesture
 * start and end, on resume and after a reset.
 */
package de.jalmetix.main;

import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.FloatArray;
import de.jalmetix.scarpedAPI.GeodCoordHArray;
import de.jalmetix.scarpedAPI.GeodCoordHFloat;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class RMTourDetailsFragmentChart extends RMFragment {

    private View rootView;
    private LineChart chart;
    private LineDataSet elevDataSet;
    private LineData lineData;
    private BigInteger tourId;
    private View tvTitleElevationProfile;
    private View btnResetZoom;
    /**
     * Kilometre x values of the sampled entries, in the same order as the chart entries.
     * createChart clears it and getEntries fills it.
     */
    private ArrayList<Double> distanceSeries;

    public static RMTourDetailsFragmentChart newInstance(long tourId) {
        Bundle args = new Bundle();
        args.putLong("tourId", tourId);
        RMTourDetailsFragmentChart fragment = new RMTourDetailsFragmentChart();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a BigInteger so it can be compared with PreferenceKeys.InvalidShapeID and passed
        // to the shape API.
        tourId = BigInteger.valueOf(getArguments().getLong("tourId"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = RMLayoutInflater.from(getContext()).inflate(R.layout.rm_tour_details_fragment_chart, container, false);
        chart = (LineChart) rootView.findViewById(R.id.chart);

        tvTitleElevationProfile = rootView.findViewById(R.id.tvTitleElevationProfile);
        btnResetZoom = rootView.findViewById(R.id.btnResetZoom);
        Utils.setOnClickListenerWithNullCheck(btnResetZoom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionResetZoom(v);
            }
        });

        createChart();

        // see if we show the statistics
        if(rootView.findViewById(R.id.track_stats) != null && getChildFragmentManager().findFragmentById(R.id.track_stats) == null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            RMTourDetailsStatsFragment stats = RMTourDetailsStatsFragment.newInstance(tourId.longValue());
            ft.add(R.id.track_stats, stats);
            ft.commit();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibilityOfResetZoomButton();
    }

    private void createChart() {
        // Without a chart view in the layout, no listener, data or axes are set up.
        if (chart == null) return;

        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                updateVisibilityOfResetZoomButton();
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                updateVisibilityOfResetZoomButton();
            }

            @Override
            public void onChartLongPressed(MotionEvent me) { }

            @Override
            public void onChartDoubleTapped(MotionEvent me) { }

            @Override
            public void onChartSingleTapped(MotionEvent me) { }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) { }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) { }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) { }
        });

        // Cleared before getEntries, which only appends to it.
        this.distanceSeries = new ArrayList<>();

        // Elevation Data Set
        ArrayList<Entry> elevValues = new ArrayList<>();
        getEntries(elevValues);

        elevDataSet = new LineDataSet(elevValues, "Elevation");
        elevDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        elevDataSet.setColor(getResources().getColor(R.color.chartElevationLine));
        elevDataSet.setDrawFilled(true);
        elevDataSet.setLineWidth(2f);
        elevDataSet.setFillColor(getResources().getColor(R.color.chartElevationFill));
        // 128 out of 255 makes the area under the line about half transparent.
        elevDataSet.setFillAlpha(128);
        elevDataSet.setDrawCircles(false);
        elevDataSet.setDrawValues(false);
        elevDataSet.setMode(LineDataSet.Mode.LINEAR);

        lineData = new LineData();
        lineData.addDataSet(elevDataSet);
        // With highlighting off, taps do not mark data points.
        lineData.setHighlightEnabled(false);

        chart.setData(lineData);

        // Set Axes

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        chart.setDescription(null);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Shows whole metres only; for example, 412.7 is shown as "413".
                return ""+ new DecimalFormat("######0").format(value);
            }
        });
        leftAxis.setTextColor(getResources().getColor(R.color.chartElevationLabels));
        leftAxis.setDrawGridLines(true);
        // Widens the range the chart computed from the data by 100 on each side, but never below
        // 0. For example, 250..900 becomes 150..1000, and 40..300 becomes 0..400.
        leftAxis.setAxisMaximum(leftAxis.getAxisMaximum() + 100);
        leftAxis.setAxisMinimum(Math.max(0, leftAxis.getAxisMinimum() - 100));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // This is the same XAxis object as xAxis above.
        XAxis xAxis2 = chart.getXAxis();
        xAxis2.setTextColor(getResources().getColor(R.color.chartDistanceLabels));
        xAxis2.setDrawGridLines(true);

        chart.invalidate();
    }

    /**
     * Fills elevEntries with up to about 20 evenly spaced (km, height) entries taken along the
     * tour, plus one more when the point count divides evenly. The tour's points come first from
     * its child shapes and otherwise from the tour itself.
     */
    private void getEntries(List<Entry> elevEntries) {
        // An invalid tour id leaves the entries empty, so the chart has no data.
        if (tourId == null || tourId.equals(PreferenceKeys.InvalidShapeID)) return;

        FloatArray distSeries = new FloatArray();
        FloatArray elevSeries = new FloatArray();

        ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();

        ShapeIDArray shapes = null;

        // child shapes are given as a comma separated list of database ids
        String childs = shapeDatabaseAPI.getShapeObject(tourId).getAttributeValue("child_shps");
        if (!childs.isEmpty()) {
            StringTokenizer st = new StringTokenizer(childs, ",");
            FilterExpression fe = new FilterExpression(false);
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                fe = fe.FilterOr(shapeDatabaseAPI.filterByAttributeValueEquals("fu_db_id", token));
            }
            shapes = shapeDatabaseAPI.filterShapes(fe);
        }

        // With no child list, the tour itself is the only shape.
        if (shapes == null) {
            shapes = new ShapeIDArray();
            shapes.add(tourId);
        }

        // lastGlobe is carried across shapes, so the distance keeps growing from the end of one
        // child shape to the start of the next. The first point adds nothing while lastGlobe is
        // not valid.
        GeodCoordHFloat lastGlobe = new GeodCoordHFloat();
        float dist = 0;
        float results[] = new float[3];
        for (int i = 0; i < shapes.size(); i++) {
            GeodCoordHArray globes = ScarpedApp.getShapeGeometryInGeodCoordinates(shapes.get(i));
            for (int j = 0; j < globes.size(); j++) {
                GeodCoordHFloat globe = globes.get(j);
                if (lastGlobe.isValid()) {
                    Location.distanceBetween(lastGlobe.getGeodCoord().getLat(), lastGlobe.getGeodCoord().getLon(), globe.getGeodCoord().getLat(), globe.getGeodCoord().getLon(), results);
                    // results[0] is the distance in metres between the two coordinates.
                    dist += results[0];
                }
                distSeries.add(dist);
                elevSeries.add(globe.getHeight());
                lastGlobe = globe;
            }
        }

        // Downsampling step: the point count divided by 20 using integer division, but at least 1.
        // For example, 105 points give an interval of 5 and entries at indices 0, 5, …, 100 (21 in
        // total); 15 points give an interval of 1 and keep every point.
        int maxEntries = 20;
        int interval = (int)Math.max(1, distSeries.size()/maxEntries);
        for (int i = 0; i < distSeries.size(); i++) {
            if (i % interval == 0) {
                // Metres to kilometres; for example, 2500 m becomes 2.5.
                float d = distSeries.get(i) * 0.001f; // convert to km
                distanceSeries.add((double) d);
                elevEntries.add(new Entry(d, elevSeries.get(i)));
            }
        }
    }

    private void updateVisibilityOfResetZoomButton(){
        boolean isFullyZoomedOut = chart.getViewPortHandler().isFullyZoomedOut();
        // INVISIBLE rather than GONE, so the button keeps its place in the layout.
        Utils.setVisibilityWithNullCheck(btnResetZoom, (isFullyZoomedOut ? View.INVISIBLE : View.VISIBLE));
    }

    public void actionResetZoom(View view){
        if(chart != null){
            // A synthetic ACTION_DOWN is sent first so the chart's touch listener treats it as a
            // new touch, which in MPAndroidChart stops any running fling deceleration before
            // fitScreen resets the zoom.
            chart.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
            chart.fitScreen();
        }
        updateVisibilityOfResetZoomButton();
    }
}
