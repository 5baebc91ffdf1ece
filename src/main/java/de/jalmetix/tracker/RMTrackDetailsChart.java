/*
 * Shows a track's elevation and speed against distance as an AChartEngine line chart and lets the
 * user mark a start and an end on it for cutting the track. onCreateView loads the distance, speed
 * and altitude series of the current track log from the track manager, derives the axis ranges and
 * builds the renderer. UpdateChart then rearranges the dataset and ranges on a background thread
 * and posts to a UI handler, which shows a progress dialog and swaps in a new chart view. Taps on
 * the chart, told apart from drags by onTouch, are snapped to the nearest recorded point and
 * offered as options to set or remove the lower and upper bound, which selectedOption highlights
 * and storeCut passes to the track manager. While resumed, the fragment observes
 * RMTrackDetails.TRACK_CHANGED and rebuilds itself when a different track arrives.
 */
package de.jalmetix.tracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.FloatArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeSet;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Acts as its own chart click and touch listener, so onTouch can flag a tap before onClick reads
 * the touched chart point.
 */
public class RMTrackDetailsChart extends Fragment implements Observer, View.OnClickListener, View.OnTouchListener {

	private static final String TAG = "Track Details Chart";
	
	/**
	 * Replaced by every REDRAW, and null until the first one or while there is no fragment view;
	 * onClick and selectedOption read it.
	 */
	private GraphicalView mCurrentView = null;
	/**
	 * The track whose series are loaded; update compares it by reference to decide whether the
	 * view must be rebuilt.
	 */
	private RMTrackLog mTrack;

	private TextView mTextViewCutTrackInstructions;
	private Button mButtonCutTrack;
	
	/**
	 * Message codes for mRedrawHandler; both are sent from the UpdateChart thread.
	 */
	private static final int REDRAW = 1;
	private static final int SHOW_LOADING = 2;
	private ProgressDialog mLoading = null;
	/**
	 * mSyncLock guards mWait, which is true from the moment an UpdateChart thread starts its work
	 * until the REDRAW handler clears it.
	 */
	private final Object mSyncLock = new Object();
	private volatile boolean mWait = false;

	/**
	 * Y ranges per profile: speed in km/h (the scale 0 up to 110% of the maximum), elevation with
	 * 10% headroom on each side.
	 */
	private double mMinSpeed = 0;

	private double mMaxSpeed;
	private double mMinElevation;
	private double mMaxElevation;
	
	/**
	 * Range spanning both profiles: the lower of the two minimums and the higher of the two
	 * maximums.
	 */
	private double mMinBoth;
	private double mMaxBoth;

	/**
	 * Converts between the metre distances from the track manager and the kilometre x axis, e.g.
	 * 2500 m becomes 2.5.
	 */
	private static final double SIToDistanceFactor = 0.001;
	private static final double DistanceToSIFactor = 1000;

	private CheckBox mCbxElevationProfile;
	private CheckBox mCbxSpeedProfile;

	/**
	 * Ends up as the last distance of the series, which sets the x axis end; stays 0 for a track
	 * with no points.
	 */
	private double mTotalDistSI;
	
	private static final ScarpedApp app = ScarpedApp.getInstance();
		
	/**
	 * Raw distances in metres, indexed like the track points; taps are snapped to these and their
	 * indices become cut bounds.
	 */
	private ArrayList<Double> mDistanceSeries = new ArrayList<Double>();
	/**
	 * Each set holds at most one (distance, point index) pair, because selectedOption clears it
	 * before adding. An empty lower set means the track start and an empty upper set means the
	 * track end.
	 */
	private TreeSet<Utils.Pair<Double,Integer>> lowerBounds = new TreeSet<Utils.Pair<Double,Integer>>();
	private TreeSet<Utils.Pair<Double,Integer>> upperBounds = new TreeSet<Utils.Pair<Double,Integer>>();
	
	/**
	 * The dataset always holds two series, elevation at index 0 and speed at index 1. The two full
	 * series below are swapped in, or replaced by empty ones, by UpdateChart.
	 */
	private XYMultipleSeriesDataset mDataset;
	private XYMultipleSeriesRenderer mRenderer;
	private XYSeries mElevationSeries;
	private XYSeries mSpeedSeries;

	/**
	 * Must run on the UI thread, so it is reached only through the SHOW_LOADING message.
	 */
	private void ShowProgressDialog() {
		mLoading = ProgressDialog.show(getActivity(), "", "", true);
	}

	// Runs on the UI thread: redraws the chart or shows the loading dialog
	private final Handler mRedrawHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			switch (msg.what) {
			case REDRAW:
				// A new chart view replaces the old one on every redraw. Without a fragment view
				// (destroyed, or the fragment detached) none is built.
				mRenderer.setBackgroundColor(Color.TRANSPARENT);
				mRenderer.setMarginsColor(Color.TRANSPARENT);
				mCurrentView = getView() == null ? null : ChartFactory.getLineChartView(getActivity(), mDataset, mRenderer);
				if (mCurrentView != null) {
					LinearLayout layout = (LinearLayout)getView().findViewById(R.id.crtTrackChart);
					layout.removeAllViews();
					layout.addView(mCurrentView);
					mCurrentView.setOnClickListener(RMTrackDetailsChart.this);
					mCurrentView.setOnTouchListener(RMTrackDetailsChart.this);
					mRenderer.setClickEnabled(true);
					mCurrentView.repaint();
				}
				// SHOW_LOADING is sent before REDRAW by the same thread to the same handler, so
				// the dialog is already shown when it is dismissed here.
				if (mLoading != null) {
					mLoading.dismiss();
					mLoading = null;
				}
				// Waiters are released after every redraw, with or without a view, so a later
				// redraw on this fragment instance does not wait forever.
				synchronized (mSyncLock) {
					mWait = false;
					mSyncLock.notifyAll();
				}
				break;
			case SHOW_LOADING:
				ShowProgressDialog();
				break;
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns null when RMTrackDetails has no current track log; then no series, renderer or
		// dataset are built.
		View view = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_track_details_chart, container, false);
		mButtonCutTrack = (Button) view.findViewById(R.id.ButtonCutTrack);
		mButtonCutTrack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				actionCutTrack(null);
			}
		});
		mButtonCutTrack.setText(CommonUtils.translateString("trackingCutTrack"));
		mTextViewCutTrackInstructions = (TextView) view.findViewById(R.id.TextViewCutTrackInstructions);
		mTextViewCutTrackInstructions.setText(CommonUtils.translateString("trackingCutTrackInstructions"));

		mCbxSpeedProfile = (CheckBox)view.findViewById(R.id.cbxSpeedProfile);
		mCbxElevationProfile = (CheckBox)view.findViewById(R.id.cbxElevationProfile);
		
		// Each toggle starts a full UpdateChart, which reads both checkboxes again.
		mCbxSpeedProfile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (mTrack != null)
					UpdateChart(mTrack);
			}		
		});
		mCbxElevationProfile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (mTrack != null)
					UpdateChart(mTrack);
			}		
		});

		// The second argument is the scale: elevation uses scale 0, on the left axis, and speed
		// uses scale 1, on the right axis.
		mElevationSeries = new XYSeries(CommonUtils.translateString("trackingElevationProfile"), 0);
		mSpeedSeries = new XYSeries(CommonUtils.translateString("trackingSpeedProfile"), 1);
		
		RMTrackLog trackLog = RMTrackDetails.getCurrentTrackLog();
		if(trackLog == null)
			return null;
		
		mTrack = trackLog;
		
		TrackManagerAPI trackManager = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
		FloatArray distances = new FloatArray();
		FloatArray speeds = new FloatArray();
		FloatArray altitudes = new FloatArray();
		// getSeries fills the three arrays in place. The loop below runs over distances.size() and
		// reads speeds and altitudes at the same index, so those two must be at least as long.
		trackManager.getSeries(mTrack.getTrackId(), distances, speeds, altitudes);
		final long numValues = distances.size();

		mTotalDistSI = 0;
		mDistanceSeries.clear();
		mDistanceSeries.ensureCapacity((int) numValues);
		// Example: a point at 1500 m with 5 m/s becomes (1.5, 13.9... no rounding) in the chart,
		// i.e. x 1.5 km and speed 5 × 3.6 = 18 km/h.
		for (int i = 0; i < numValues; i ++) {
			mTotalDistSI = distances.get(i);
			mDistanceSeries.add(mTotalDistSI);
			double distance = mTotalDistSI * SIToDistanceFactor;
			mElevationSeries.add(distance, altitudes.get(i));
			mSpeedSeries.add(distance, speeds.get(i) * 3.6);
		}
		
		mMinSpeed = 0;
		// Example: a top speed of 18 km/h gives an axis maximum of 19.8.
		mMaxSpeed = mSpeedSeries.getMaxY() * 1.1;
		
		// Example: elevations 100 to 300 give a spread of 200 and a range of 80 to 320; for 2 to
		// 50 the minimum 2 − 4.8 is clamped to 0.
		double ElevationSpread = (mElevationSeries.getMaxY() - mElevationSeries.getMinY());
		mMinElevation = Math.max(0, mElevationSeries.getMinY() - ElevationSpread * 0.1);
		mMaxElevation = mElevationSeries.getMaxY() + ElevationSpread * 0.1;

		// Example: speed 0 to 19.8 and elevation 80 to 320 give a combined range of 0 to 320.
		mMinBoth = (mMinElevation > mMinSpeed ? mMinSpeed : mMinElevation);
		mMaxBoth = (mMaxElevation < mMaxSpeed ? mMaxSpeed : mMaxElevation);
				
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer(2);
		
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setAxesColor(Color.WHITE);
		renderer.setLabelsColor(Color.WHITE);
		renderer.setXLabelsColor(Color.WHITE);
		renderer.setYLabelsColor(0, Color.WHITE);
		renderer.setYLabelsColor(1, Color.WHITE);
		renderer.setMarginsColor(Color.TRANSPARENT);
		renderer.setGridColor(Color.DKGRAY);
		renderer.setApplyBackgroundColor(true);
		
		// Text sizes are given in dp and converted to pixels so they scale with screen density.
		float axisTitleTextSizePx = CommonUtils.convertDpToPixel(9);
		renderer.setAxisTitleTextSize(axisTitleTextSizePx);
		
		float chartTitleTextSizePx = CommonUtils.convertDpToPixel(10);
		renderer.setChartTitleTextSize(chartTitleTextSizePx);
		
		float labelsTextSizePx = CommonUtils.convertDpToPixel(9);
		renderer.setLabelsTextSize(labelsTextSizePx);
		
		float legendTextSizePx = CommonUtils.convertDpToPixel(9);
		renderer.setLegendTextSize(legendTextSizePx);

		renderer.setPointSize(0);
		renderer.setShowGrid(false);
		renderer.setChartTitle("");
		renderer.setXTitle(CommonUtils.translateString("trackingChartDomain"));
		
		renderer.setXAxisMin(0);
		renderer.setXAxisMax(mTotalDistSI * SIToDistanceFactor);
		renderer.setYLabels(7);
		// AChartEngine margins are ordered top, left, bottom, right.
		renderer.setMargins(new int[]{20, 30, 20, 30});
		renderer.setMarginsColor(Color.LTGRAY);
		
		XYSeriesRenderer rndrElevation = new XYSeriesRenderer();
		rndrElevation.setColor(getResources().getColor(R.color.track_altitude));
		// The elevation fill uses the track_profile colour, the same colour selectedOption uses to
		// highlight the chosen cut interval.
		XYSeriesRenderer.FillOutsideLine fill1 = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
		fill1.setColor(getResources().getColor(R.color.track_profile));
	    rndrElevation.addFillOutsideLine(fill1);
		rndrElevation.setPointStyle(PointStyle.POINT);
		rndrElevation.setFillPoints(true);
		rndrElevation.setLineWidth(CommonUtils.convertDpToPixel(2));
		renderer.addSeriesRenderer(0, rndrElevation);	
		
		XYSeriesRenderer rndrSpeed = new XYSeriesRenderer();
		rndrSpeed.setColor(getResources().getColor(R.color.track_speed));
		rndrSpeed.setPointStyle(PointStyle.POINT);
		rndrSpeed.setFillPoints(true);
		rndrSpeed.setFillBelowLine(false);
		rndrSpeed.setLineWidth(CommonUtils.convertDpToPixel(2));
		renderer.addSeriesRenderer(1, rndrSpeed);
		
		// Elevation labels go on the left axis and speed labels on the right, matching the scale
		// of each series.
		renderer.setYAxisAlign(Paint.Align.LEFT, 0);
		renderer.setYLabelsAlign(Paint.Align.LEFT, 0);
		renderer.setYAxisAlign(Paint.Align.RIGHT, 1);
		renderer.setYLabelsAlign(Paint.Align.RIGHT, 1);
		renderer.setZoomButtonsVisible(true);
		// Zooming works only along the distance axis, and panning is limited to the track's
		// length.
		renderer.setZoomEnabled(true, false);
		renderer.setZoomLimits(new double[]{0, mTotalDistSI * SIToDistanceFactor, mMinBoth, mMaxBoth});
		renderer.setPanEnabled(true);
		renderer.setPanLimits(new double[]{0, mTotalDistSI * SIToDistanceFactor, mMaxBoth, mMaxBoth});
		
		// Starts with two empty placeholder series, so that the removeSeries(1) and
		// removeSeries(0) calls in UpdateChart have something to remove on the first run.
		mDataset = new XYMultipleSeriesDataset();
		mDataset.addSeries(0, new XYSeries(CommonUtils.translateString("trackingElevationProfile"), 0));
		mDataset.addSeries(1, new XYSeries(CommonUtils.translateString("trackingSpeedProfile"), 1));

		// Must be assigned before UpdateChart, whose thread reads mRenderer and mDataset.
		mRenderer = renderer;
		UpdateChart(mTrack);
		
		// Restoring the checkboxes fires their listeners whenever a value changes; each extra
		// UpdateChart waits on mWait behind the one started just above.
		if (savedInstanceState != null) {
			mCbxSpeedProfile.setChecked(savedInstanceState
					.getBoolean("cbxSpeedProfile"));
			mCbxElevationProfile.setChecked(savedInstanceState
					.getBoolean("cbxElevationProfile"));
		}
		
		// Starts with the instructions shown and the cut button hidden; selectedOption switches
		// them once a bound exists.
		setCutTrackVisibilities(false);
		
		return view;
	}

	/**
	 * Exactly one of the cut button and the instructions is visible at a time.
	 */
	private void setCutTrackVisibilities(boolean cutTrackManually) {
		mButtonCutTrack.setVisibility(cutTrackManually ? View.VISIBLE : View.GONE);
		mTextViewCutTrackInstructions.setVisibility(cutTrackManually ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The observer is added only while resumed; onPause removes it, so track changes arriving
		// in between are not reported. update() picks up the current track instead.
		RMTrackDetails.TRACK_CHANGED.addObserver(this);
		update(RMTrackDetails.TRACK_CHANGED, RMTrackDetails.getCurrentTrackLog());
		// Moves focus to an empty layout and hides the soft keyboard, so no input field keeps the
		// focus when the chart appears.
		LinearLayout catcher = getView() == null ? null : (LinearLayout)getView().findViewById(R.id.focusCatcher);
		if(catcher != null){
			catcher.requestFocus();
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(catcher.getApplicationWindowToken(), 0);			
		}	
	}	

	@Override
	public void onPause() {
		super.onPause();
		RMTrackDetails.TRACK_CHANGED.deleteObserver(this);
	}
	
	@Override
	public void onDestroy(){
		mTrack = null;
		super.onDestroy();
	}

	/**
	 * Runs on a new thread and reads the checkbox states from there. It sets the y ranges per
	 * scale, swaps the full or empty series into the dataset, sets the axis titles and finally
	 * posts REDRAW to build the view on the UI thread.
	 */
	private void UpdateChart(final RMTrackLog track){
		new Thread() {
			@Override
			public void run() {
				// At most one redraw runs at a time. The first thread sets mWait; a later one
				// blocks here until the REDRAW handler clears mWait and calls notifyAll, then
				// sets it again, so of several woken threads only one goes on.
				synchronized (mSyncLock) {
					while (mWait) {
						try {
							mSyncLock.wait();
						} catch (InterruptedException e) {
						}
					}
					mWait = true;
				}
				mRedrawHandler.sendEmptyMessage(SHOW_LOADING);
				boolean drawElevation = mCbxElevationProfile.isChecked();
				boolean drawSpeed = mCbxSpeedProfile.isChecked();
				// With both profiles shown, each scale gets its own range; with one profile shown,
				// a single range is set for the renderer.
				if (drawElevation && drawSpeed) {
					mRenderer.setYAxisMin(mMinElevation, 0);
					mRenderer.setYAxisMax(mMaxElevation, 0);
					mRenderer.setYAxisMin(mMinSpeed, 1);
					mRenderer.setYAxisMax(mMaxSpeed, 1);				
				} else if (drawSpeed) {
					mRenderer.setYAxisMin(mMinSpeed);
					mRenderer.setYAxisMax(mMaxSpeed);				
				} else {
					mRenderer.setYAxisMin(mMinElevation);
					mRenderer.setYAxisMax(mMaxElevation);				
				}
				mRenderer.setYAxisMin(mMinBoth);
				mRenderer.setYAxisMax(mMaxBoth);				
				String elevationLabel = "";
				String speedLabel = "";
				
				// Index 1 is removed first because removing index 0 first would shift the speed
				// series down and leave index 1 empty.
				mDataset.removeSeries(1);
				mDataset.removeSeries(0);
				// A hidden profile is replaced by an empty series with the same title and scale,
				// so the dataset keeps two series on scales 0 and 1.
				if (drawElevation) {			
					mDataset.addSeries(0, mElevationSeries);
					
					elevationLabel = CommonUtils.translateString("trackingChartRangeElevation");
					
				} else {
					
					mDataset.addSeries(0, new XYSeries(CommonUtils.translateString("trackingElevationProfile"), 0));
					
				}
				
				
				if (drawSpeed) {			
					mDataset.addSeries(1, mSpeedSeries);
					
					speedLabel = CommonUtils.translateString("trackingChartRangeSpeed");
					
				} else {
					
					mDataset.addSeries(1, new XYSeries(CommonUtils.translateString("trackingSpeedProfile"), 1));
					
				}
				
				mRenderer.setYTitle(elevationLabel, 0);
				// Without elevation, scale 0 carries the speed range and gets its title
				mRenderer.setYTitle(speedLabel, drawElevation ? 1 : 0);
				
				// The x range keeps the current zoom from getXAxisMin/Max while the y range is
				// reset. A hidden profile's scale takes the other profile's range; e.g. with only
				// speed checked, scale 0 also spans 0 to mMaxSpeed.
				if (drawElevation) {
					mRenderer.setInitialRange(new double[] {0, mTotalDistSI * SIToDistanceFactor, mMinElevation, mMaxElevation}, 0);
					mRenderer.setRange(new double[] {mRenderer.getXAxisMin(), mRenderer.getXAxisMax(), mMinElevation, mMaxElevation}, 0);
				} else {
					mRenderer.setInitialRange(new double[] {0, mTotalDistSI * SIToDistanceFactor, mMinSpeed, mMaxSpeed}, 0);
					mRenderer.setRange(new double[] {mRenderer.getXAxisMin(), mRenderer.getXAxisMax(), mMinSpeed, mMaxSpeed}, 0);					
				}
				if (drawSpeed) {
					mRenderer.setInitialRange(new double[] {0, mTotalDistSI * SIToDistanceFactor, mMinSpeed, mMaxSpeed}, 1);
					mRenderer.setRange(new double[] {mRenderer.getXAxisMin(), mRenderer.getXAxisMax(), mMinSpeed, mMaxSpeed}, 1);					
				} else {
					mRenderer.setInitialRange(new double[] {0, mTotalDistSI * SIToDistanceFactor, mMinElevation, mMaxElevation}, 1);
					mRenderer.setRange(new double[] {mRenderer.getXAxisMin(), mRenderer.getXAxisMax(), mMinElevation, mMaxElevation}, 1);					
				}
				mRedrawHandler.sendEmptyMessage(REDRAW);					
			}
		}.start();
	}

	/**
	 * Writes into a ring buffer and returns the next write position, wrapping at the end; e.g. for
	 * a length of 3 and a ptr of 3 it writes buffer[0] and returns 1.
	 */
	private int pushValue(final float[] buffer, final float value, int ptr) {
		if (ptr == buffer.length) {
			ptr = 0;
		}
		buffer[ptr] = value;
		ptr ++;
		return ptr;		
	}
	
	/**
	 * Sums the whole buffer and divides by valuesPushed + 1 while fewer values than the buffer
	 * length have been pushed, otherwise by the length; e.g. a length of 5 and valuesPushed 2
	 * gives the sum divided by 3.
	 */
	private float average(final float[] buffer, final int valuesPushed) {
		float result = 0;
		for (int i = 0; i < buffer.length; i ++) {
			result += buffer[i];
		}
		return result / ((valuesPushed < buffer.length) ? (valuesPushed + 1) : buffer.length);
	}

	@Override
	public void update(Observable observable, Object data)
	{
		// Only RMTrackLog payloads are handled. A track that differs from the current one rebuilds
		// the view: detaching and attaching again (two transactions; in one they cancel out) runs
		// onCreateView, which builds the series from RMTrackDetails.getCurrentTrackLog(), the
		// track passed here as data.
		if(data instanceof RMTrackLog)
		{
			RMTrackLog newTrack = (RMTrackLog)data;
			// Reference comparison: a different RMTrackLog object triggers a rebuild even if it
			// describes the same track.
			if(newTrack != null && newTrack != mTrack) {
				getParentFragmentManager().beginTransaction().detach(this).commit();
				getParentFragmentManager().beginTransaction().attach(this).commit();
			}
			// Assigned whether or not a rebuild happened, so a repeated notification with the same
			// object does nothing.
			mTrack = newTrack;
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Read back in onCreateView after the chart has been set up.
		outState.putBoolean("cbxSpeedProfile", mCbxSpeedProfile.isChecked());
		outState.putBoolean("cbxElevationProfile", mCbxElevationProfile.isChecked());
		super.onSaveInstanceState(outState);
	}

	/**
	 * These codes also index adjustmentsPossible and optionStrings, so their order must match the
	 * order of optionStrings.
	 */
	private static final int optionSetBeginning = 0;
	private static final int optionSetEnd = 1;
	private static final int optionRemoveBeginning = 2;
	private static final int optionRemoveEnd = 3;
	
	/**
	 * First and last are decided by point index, not by distance.
	 */
	private boolean isFirstPoint(Utils.Pair<Double,Integer> clickedPoint)
	{
		return clickedPoint.second == 0;
	}
	private boolean isLastPoint(Utils.Pair<Double, Integer> clickedPoint) {
		return clickedPoint.second == mDistanceSeries.size() - 1;
	}
	/**
	 * Setting a bound at the first or last point leaves its set empty, because empty already means
	 * the track start or end. The highlight runs from the lower bound (or 0) to the upper bound
	 * (or the full length), in km; e.g. a lower bound at 1200 m with no upper bound on a 5000 m
	 * track gives 1.2 to 5.0. Colour 0 is fully transparent, which hides the highlight.
	 */
	private void selectedOption(int option, Utils.Pair<Double,Integer> clickedPoint)
	{
		if(option == optionSetBeginning) {
			lowerBounds.clear();
			if(!isFirstPoint(clickedPoint))
				lowerBounds.add(clickedPoint);				
		} else if(option == optionSetEnd) {
			upperBounds.clear();
			if(!isLastPoint(clickedPoint))
				upperBounds.add(clickedPoint);				
		} else if(option == optionRemoveBeginning) {
			lowerBounds.clear();
		} else if(option == optionRemoveEnd) {
			upperBounds.clear();
		}
		
		if(lowerBounds.isEmpty() && upperBounds.isEmpty()) {
			mRenderer.setHighlightColor(0);
			setCutTrackVisibilities(false);
		} else {
			mRenderer.setHighlightColor(getResources().getColor(R.color.track_profile));
			mRenderer.setHighlightMinX(lowerBounds.isEmpty() ? 0 : lowerBounds.first().first * SIToDistanceFactor);
			mRenderer.setHighlightMaxX((upperBounds.isEmpty() ? mTotalDistSI : upperBounds.first().first) * SIToDistanceFactor);
			setCutTrackVisibilities(true);
		}

		// Reached only through a tap on the chart, so mCurrentView has been built.
		mCurrentView.repaint();
	}
	/**
	 * Uses the point indices of the bounds, falling back to 0 and the last index, and sends them
	 * as single-element arrays. The local UIntArrays shadow the fields. Only a valid new track id
	 * adds the track to the lists and shows a toast with its name.
	 */
	private void storeCut(String trackName, boolean isMarker)
	{
		long lowerBound = 0;
		if(!lowerBounds.isEmpty())
			lowerBound = lowerBounds.first().second;
		long upperBound = mDistanceSeries.size() - 1;
		if(!upperBounds.isEmpty())
			upperBound = upperBounds.first().second;
		
		UIntArray lowerBounds = new UIntArray();
		UIntArray upperBounds = new UIntArray();
		lowerBounds.add(lowerBound);
		upperBounds.add(upperBound);
		TrackManagerAPI tracks = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
		int newTrackId = tracks.cutTrack(mTrack.getTrackId(), lowerBounds, upperBounds, trackName, isMarker);
		if(newTrackId != TrackManagerAPI.getInvalidTrackId()) {
			Utils.addTrackToTrackLists(newTrackId);
			CommonUtils.showStyledToast(getActivity(), String.format(CommonUtils.translateString("trackingCutTrackSuccess"), tracks.getName(newTrackId)), 0);
		}
		
	}
	
	/**
	 * Translated once, when the class is initialized; the order follows the option codes.
	 */
	private static final CharSequence[] optionStrings = {
		CommonUtils.translateString("trackingIntervalSetBeginning"),
		CommonUtils.translateString("trackingIntervalSetEnd"),
		CommonUtils.translateString("trackingIntervalRemoveBeginning"),
		CommonUtils.translateString("trackingIntervalRemoveEnd")
	};	
	/**
	 * The click threshold is a tenth of the visible x span, in metres; e.g. a view of 2 to 6 km
	 * gives 400 m. Remove options apply to an existing bound within that distance. Set options
	 * need a click that is not already that bound and does not cross the opposite bound. At the
	 * first or last point, a set option is offered only when a bound exists, because setting it
	 * there clears the bound. With fewer than two options the one option, if any, is applied
	 * without asking.
	 */
	private void createIntervalAdjustmentAlert(final Utils.Pair<Double,Integer> clickedPoint)
	{
		double distanceToLower = lowerBounds.isEmpty() ?
			clickedPoint.first : 
			Math.abs(clickedPoint.first - lowerBounds.first().first);
		double distanceToUpper = upperBounds.isEmpty() ?
			mTotalDistSI - clickedPoint.first : 
			Math.abs(clickedPoint.first - upperBounds.first().first);
		
		double clickThreshold = (mRenderer.getXAxisMax() - mRenderer.getXAxisMin()) * DistanceToSIFactor / 10.0;
		boolean[] adjustmentsPossible = {false, false, false, false};
		if(!lowerBounds.isEmpty() && distanceToLower < clickThreshold)
			adjustmentsPossible[optionRemoveBeginning] = true;
		if(!upperBounds.isEmpty() && distanceToUpper < clickThreshold)
			adjustmentsPossible[optionRemoveEnd] = true;
		if((lowerBounds.isEmpty() || !clickedPoint.equals(lowerBounds.first())) &&
		   (upperBounds.isEmpty() || clickedPoint.first <= upperBounds.first().first))
			adjustmentsPossible[optionSetBeginning] = !isFirstPoint(clickedPoint) || !lowerBounds.isEmpty();
		if((upperBounds.isEmpty() || !clickedPoint.equals(upperBounds.first())) &&
		   (lowerBounds.isEmpty() || clickedPoint.first >= lowerBounds.first().first))
			adjustmentsPossible[optionSetEnd] = !isLastPoint(clickedPoint) || !upperBounds.isEmpty();
			
		int numAdjustments = 0;
		for(int i = 0; i < 4; ++i)
			if(adjustmentsPossible[i])
				++numAdjustments;
		if(numAdjustments < 2) {
			for(int i = 0; i < 4; ++i) {
				if(adjustmentsPossible[i]) {
					selectedOption(i, clickedPoint);
					return;
				}
			}
			// No options possible
			return;
		}
			
		// Dialog items follow the order of the option codes, and itemToOption maps each item
		// position back to its code.
		final CharSequence[] items = new CharSequence[numAdjustments];
		final ArrayList<Integer> itemToOption = new ArrayList<Integer>(numAdjustments);
		if(adjustmentsPossible[optionSetBeginning])
			itemToOption.add(optionSetBeginning);
		if(adjustmentsPossible[optionSetEnd])
			itemToOption.add(optionSetEnd);
		if(adjustmentsPossible[optionRemoveBeginning])
			itemToOption.add(optionRemoveBeginning);
		if(adjustmentsPossible[optionRemoveEnd])
			itemToOption.add(optionRemoveEnd);
		for(int i = 0; i < itemToOption.size(); ++i)
			items[i] = optionStrings[itemToOption.get(i)];
			
		Builder builder = new Builder(getActivity());
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				selectedOption(itemToOption.get(item), clickedPoint);
			}
		});
		builder.show();
	}

    @SuppressWarnings("unused")
	private void actionCutTrack(View unused)
    {
    }
    
    /**
     * onTouch writes both fields and onClick reads them; the touch listener fires before the click
     * for the same gesture.
     */
    MotionEvent.PointerCoords lastTouchCoords = new MotionEvent.PointerCoords();
    boolean tapDetected = false;
	/**
	 * toRealPoint(0) turns the last touch into chart values on scale 0. The x value in km is
	 * converted to metres and snapped to the nearest recorded point; e.g. 1.23 km becomes 1230 m
	 * and might snap to 1228 m at index 57.
	 */
	@Override
	public void onClick(View v) {
		if(tapDetected) {
			double[] point = mCurrentView.toRealPoint(0);
			double clickedPoint = point[0] * DistanceToSIFactor;
			int clickedIndex = Utils.closestIndex(mDistanceSeries, clickedPoint);
			clickedPoint = mDistanceSeries.get(clickedIndex);
			createIntervalAdjustmentAlert(new Utils.Pair<Double,Integer>(clickedPoint, clickedIndex));				
		}
	}
	/**
	 * A gesture counts as a tap when the finger moves less than 10 dp along each axis between down
	 * and up; move events are ignored. Returning false lets the chart still pan, zoom and raise
	 * the click.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			tapDetected = false;
			event.getPointerCoords(0, lastTouchCoords);
		} else if(event.getAction() == MotionEvent.ACTION_UP) {
			MotionEvent.PointerCoords currentEndpoint = new MotionEvent.PointerCoords();
			event.getPointerCoords(0, currentEndpoint); 
			float touchTolerancePx = CommonUtils.convertDpToPixel(10);
			if(Math.abs(lastTouchCoords.x - currentEndpoint.x) < touchTolerancePx &&
			   Math.abs(lastTouchCoords.y - currentEndpoint.y) < touchTolerancePx)
				tapDetected = true;
		}
		return false;
	}
}
