/*
 * Shows a recorded track as elevation and speed profiles over travelled distance with
 * AChartEngine, and lets the user mark a start and an end on the chart to cut the track into a new
 * one. Samples are fetched from the track manager in increments into a distance cache and two XY
 * series. A background HandlerThread rescales the axes and swaps the series into the dataset, then
 * a main-thread handler rebuilds the chart view. Taps either cycle the visible profiles or, in
 * cutting mode, snap to the nearest sample and offer bound options. onResume subscribes and loads
 * samples; onPause unsubscribes and empties the cache so the next resume reloads from the first
 * sample.
 */
package de.jalmetix.tracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.FloatArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackSamplesArray;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TrackSample;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.Utils.Pair;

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

public class RMTrackDetailsChartV2 extends RMFragment implements Observer,
		View.OnClickListener, View.OnTouchListener, ITrackChangeCallback {

	/**
	 * Track whose samples are charted; refreshed from RMTrackDetailsV2 in onCreateView and
	 * onResume, and replaced by update() when a different track is announced.
	 */
	private RMTrackLog mTrack;

	/**
	 * Message codes for mRedrawHandler: REDRAW swaps in a freshly built chart view, SHOW_LOADING
	 * opens the progress dialog that REDRAW later dismisses.
	 */
	private static final int REDRAW = 1;
	private static final int SHOW_LOADING = 2;
	private static final String TAG = "Track Details Chart";
	private XYMultipleSeriesDataset mDataset;
	private XYMultipleSeriesRenderer mRenderer;
	private GraphicalView mCurrentView = null;
	private View thisView = null;
	private ProgressDialog mLoading = null;

	private Button mButtonCutTrack;
	private Button mButtonAbortTrackCut;
	private View mGrpTrackModification;
	private View mGrpStartTrackModification;
	private View mViewStartTrackModification;
	private TextView mTextViewCutTrackInstructions;

	private CheckBox mCbxSpeedProfile;
	private CheckBox mCbxElevationProfile;

	/**
	 * Cached profile series filled by updateSeries; updateDataset swaps them into or out of
	 * mDataset depending on the checkboxes.
	 */
	private XYSeries mElevationSeries = new XYSeries("");
	private XYSeries mSpeedSeries = new XYSeries("");

	/**
	 * Distance in metres of the newest cached sample, so it is also the track length that sets the
	 * right edge of the x range.
	 */
	private double mTotalDistSI;
	/**
	 * Axis limits in chart units (km/h for speed), recomputed by updateSeries and read on the
	 * background thread by UpdateChart.
	 */
	private double mMinSpeed = 0.0;
	private double mMaxSpeed;
	private double mMinElevation;
	private double mMaxElevation;
	private double mMinBoth;
	private double mMaxBoth;

	private static final ScarpedApp scarpedApp = ScarpedApp.getInstance();
	
	/**
	 * The chart x axis is in kilometres while sample distances are in metres, e.g. 5230 m * 0.001
	 * = 5.23 on the axis and 5.23 * 1000.0 = 5230 m back.
	 */
	private final double SIToDistanceFactor = 0.001;
	private final double DistanceToSIFactor = 1000.0;

	// hooking up for track cutting
	private static final CharSequence[] optionStrings = {
			CommonUtils.translateString("trackingIntervalSetBeginning"),
			CommonUtils.translateString("trackingIntervalSetEnd"),
			CommonUtils.translateString("trackingIntervalRemoveBeginning"),
			CommonUtils.translateString("trackingIntervalRemoveEnd") };
	/**
	 * Option codes double as indexes into optionStrings and into the flags array of
	 * createIntervalAdjustmentAlert, so their order must match the strings above.
	 */
	private static final int optionSetBeginning = 0, optionSetEnd = 1,
			optionRemoveBeginning = 2, optionRemoveEnd = 3;

	/**
	 * True while the user is choosing cut bounds; switches the chart tap from profile cycling to
	 * bound selection.
	 */
	private boolean cutTourActive = false;
	/**
	 * Cumulative distance in metres for each cached sample; the list index is the sample index,
	 * which is how a tapped x position maps back to a sample for cutting.
	 */
	private ArrayList<Double> mDistanceSeries = new ArrayList<Double>();
	/**
	 * Chosen start and end of the cut as (distance in metres, sample index). selectedOption clears
	 * a set before adding to it, so each holds at most one point.
	 */
	private TreeSet<Pair<Double, Integer>> lowerBounds = new TreeSet<Pair<Double, Integer>>();
	private TreeSet<Pair<Double, Integer>> upperBounds = new TreeSet<Pair<Double, Integer>>();

	/**
	 * Handler on handlerThread; UpdateChart posts renderer and dataset work here to keep it off
	 * the UI thread.
	 */
	private Handler backgroundHandler;
	private HandlerThread handlerThread;

	/**
	 * Handler bound to the looper of the thread that constructs the fragment; it receives the
	 * messages that the background runnable in UpdateChart sends, so views are only touched here.
	 */
	private final Handler mRedrawHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// if we changed states, this Handler will still have outstanding
			// messages, but will not be attached to any activity
			// so we need to ignore these
			if (getActivity() == null)
				return;
			switch (msg.what) {
			case REDRAW:
				// Background and margins are made transparent before every rebuild, replacing the
				// graph colours set in onCreateView.
				mRenderer.setBackgroundColor(getResources().getColor(
						android.R.color.transparent));
				mRenderer.setMarginsColor(getResources().getColor(
						android.R.color.transparent));
				// A new GraphicalView is built each time and replaces the previous one in the
				// layout, so listeners are attached again to the new instance.
				mCurrentView = ChartFactory.getLineChartView(getActivity(),
						mDataset, mRenderer);
				if (mCurrentView != null) {
					final LinearLayout chartLayout = (LinearLayout) thisView
							.findViewById(R.id.crtTrackChart);
					chartLayout.removeAllViews();
					chartLayout.addView(mCurrentView);
					mCurrentView.setOnClickListener(RMTrackDetailsChartV2.this);
					mCurrentView.setOnTouchListener(RMTrackDetailsChartV2.this);
					mRenderer.setClickEnabled(true);
					mCurrentView.repaint();

					// The loading dialog is only dismissed once a view was actually built; if
					// building fails the dialog stays open.
					if (mLoading != null)
						mLoading.dismiss();
				}
				break;
			case SHOW_LOADING:
				// Opens the dialog on this handler's thread, in answer to the message the
				// background runnable sends first.
				ShowProgressDialog();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Background thread for operations on the renderer.
		if (handlerThread == null) {
			handlerThread = new HandlerThread(
					"BackgroundOperationsTrackDetailsChart");
			handlerThread.start();
			backgroundHandler = new Handler(handlerThread.getLooper());
		}
	}

	/**
	 * Stores the dialog in mLoading so the REDRAW case can dismiss it; nothing is shown while the
	 * fragment is detached.
	 */
	private void ShowProgressDialog() {
		if (getActivity() != null)
			mLoading = ProgressDialog.show(getActivity(), "", "", true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = RMLayoutInflater
				.from(inflater.getContext())
				.inflate(R.layout.rm_track_details_chart_v2, container, false);
		// Kept so the redraw handler and onResume can look up child views after this method
		// returns.
		thisView = v;
		// adjusting the cutTrack UI
		mTextViewCutTrackInstructions = (TextView) v
				.findViewById(R.id.TextViewCutTrackInstructions);
		mGrpTrackModification = (View) v.findViewById(R.id.groupTrackModification);
		mGrpStartTrackModification = (View) v.findViewById(R.id.groupStartTrackModification);
		mViewStartTrackModification = (View) v.findViewById(R.id.viewStartTrackModification);
		if (mViewStartTrackModification != null) {
			mViewStartTrackModification.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					setCuttingMode(true);					
				}
			});
		}
		mButtonCutTrack = (Button) v.findViewById(R.id.ButtonCutTrack);
		mButtonAbortTrackCut = (Button) v.findViewById(R.id.ButtonAbortTrackCut);
		// The first press in normal mode only enters cutting mode and shows the instructions;
		// adjustCutTrackButtons then enables this button again only once a bound exists.
		mButtonCutTrack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!cutTourActive) {
					cutTourActive = true;
					mTextViewCutTrackInstructions.setVisibility(View.VISIBLE);
					adjustCutTrackButtons();
				} else {
					actionCutTrack(null);
				}
			}
		});
		mButtonCutTrack
				.setText(CommonUtils.translateString("trackingCutTrack"));
		mTextViewCutTrackInstructions = (TextView) v
				.findViewById(R.id.TextViewCutTrackInstructions);
		mTextViewCutTrackInstructions.setText(CommonUtils
				.translateString("trackingCutTrackInstructions"));

		mButtonAbortTrackCut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Leaving cutting mode asks for confirmation only when a bound has been chosen;
				// with no bounds the changes are discarded at once.
				if (lowerBounds.size() == 0 && upperBounds.size() == 0) {
					discardCutChanges();
				} else {
					new Builder(getActivity())
							.setMessage(
									CommonUtils
											.translateString("trackDetailsEndModifyTrack"))
							.setPositiveButton(
									CommonUtils.translateString("Yes"),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											discardCutChanges();
										}
									})
							.setNegativeButton(
									CommonUtils.translateString("No"),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											// simply close the dialog
										}
									}).show();
				}

			}
		});

		mCbxSpeedProfile = ((CheckBox) v.findViewById(R.id.cbxSpeedProfile));
		mCbxElevationProfile = ((CheckBox) v
				.findViewById(R.id.cbxElevationProfile));
		// Each checkbox change redraws the chart with the new selection. Unchecking one while the
		// other is already off checks it back on, which fires this listener again and redraws once
		// more, so one profile stays visible.
		mCbxSpeedProfile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (mTrack != null) {
					UpdateChart();
				}
				if (!isChecked && !mCbxElevationProfile.isChecked()) {
					mCbxSpeedProfile.setChecked(true);
				}
			}
		});
		mCbxElevationProfile
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (mTrack != null) {
							UpdateChart();
						}
						if (!isChecked && !mCbxSpeedProfile.isChecked()) {
							mCbxElevationProfile.setChecked(true);
						}
					}
				});

		mElevationSeries = new XYSeries(
				CommonUtils.translateString("trackingElevationProfile"),
				0);
		mSpeedSeries = new XYSeries(
				CommonUtils.translateString("trackingSpeedProfile"),
				1);
		// Cached distances and length are reset here, and onPause does the same, so updateSeries
		// starts fetching from sample 0 for this track.
		mTrack = RMTrackDetailsV2.getCurrentTrackLog();

		// Resetting the cached sample data
		mTotalDistSI = 0.0;
		mDistanceSeries.clear();

		// Built in a local that shadows the field and only published at the end, so UpdateChart,
		// which returns early on a null field, cannot see a half-configured renderer.
		final XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer(2);
		mRenderer.setShowLegend(false);
		mRenderer
				.setBackgroundColor(getResources().getColor(R.color.graph_background));
		mRenderer.setAxesColor(getResources().getColor(R.color.graph_axes));
		mRenderer.setLabelsColor(getResources().getColor(R.color.graph_labels));
		mRenderer.setXLabelsColor(getResources().getColor(R.color.graph_x_labels));

		mRenderer.setYLabelsColor(0,
				getResources().getColor(R.color.graph_y_labels));
		mRenderer
				.setYLabelsColor(1, getResources().getColor(R.color.graph_y_labels));

		mRenderer.setMarginsColor(getResources().getColor(R.color.graph_margins));
		mRenderer.setGridColor(getResources().getColor(R.color.graph_grid));
		mRenderer.setApplyBackgroundColor(true);
		
		mRenderer.setAxisTitleTextSize(CommonUtils.convertDpToPixel(11));
		mRenderer.setChartTitleTextSize(CommonUtils.convertDpToPixel(12));
		mRenderer.setLabelsTextSize(CommonUtils.convertDpToPixel(11));
		mRenderer.setLegendTextSize(CommonUtils.convertDpToPixel(11));
		mRenderer.setPointSize(0f);
		mRenderer.setShowGrid(false);

		mRenderer.setChartTitle("");
		mRenderer.setXTitle(CommonUtils.translateString("trackingChartDomain"));
		
		mRenderer.setXAxisMin(0d);
		// mTotalDistSI was just reset to 0.0, so the x range starts empty until updateSeries
		// widens it.
		mRenderer.setXAxisMax(mTotalDistSI * SIToDistanceFactor);
				
		mRenderer.setYLabels(7);
		
		final int [] margins = new int[4];
		margins[0] = 20; // margin top
		margins[1] = 130; //margin left
		margins[2] = 20; //margin bottom
		margins[3] = 100; // margin right
		mRenderer.setMargins(margins); 
		mRenderer.setMarginsColor(getResources().getColor(R.color.graph_margins));
		
		// Series renderer 0 draws elevation with a wide line and a fill; renderer 1 draws speed
		// with a thinner line and no fill. Both indexes must match the dataset series indexes set
		// below.
		XYSeriesRenderer r = new XYSeriesRenderer();
		r.setColor(getResources().getColor(R.color.track_altitude));

		XYSeriesRenderer.FillOutsideLine fill = new XYSeriesRenderer.FillOutsideLine(
				XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
		fill.setColor(getResources().getColor(R.color.track_altitude_filler));
		
		r.addFillOutsideLine(fill);
		r.setPointStyle(PointStyle.POINT);
		r.setFillPoints(true);
		r.setLineWidth(CommonUtils.convertDpToPixel(4));
		mRenderer.addSeriesRenderer(0, r);
				
		// Checkbox text takes the colour of its series, so the checkboxes also act as the legend,
		// which is turned off above.
		mCbxElevationProfile
				.setTextColor(r.getColor());
		
		r = new XYSeriesRenderer();
		r.setColor(getResources().getColor(R.color.track_speed));
		
		r.setPointStyle(PointStyle.POINT);
		r.setFillPoints(true);
		r.setFillBelowLine(false);
		r.setLineWidth(CommonUtils.convertDpToPixel(2));
		mRenderer.addSeriesRenderer(1, r);

		mCbxSpeedProfile
				.setTextColor(r.getColor());

		// align
		// the X-Axis (travelled distance) is the same for both y-axis
		mRenderer.setYAxisAlign(Paint.Align.LEFT, 0);
		mRenderer.setYLabelsAlign(Paint.Align.RIGHT, 0);

		mRenderer.setYAxisAlign(Paint.Align.RIGHT, 1);
		mRenderer.setYLabelsAlign(Paint.Align.LEFT, 1);

		mRenderer.setYLabelsPadding(3);

		// zoom stuff
		mRenderer.setZoomButtonsVisible(false);
		// Zooming is limited to the x axis; pan and zoom bounds are set by updateSeries once the
		// data range is known.
		mRenderer.setZoomEnabled(true, false);
		mRenderer.setPanEnabled(true);

		// The dataset starts with two empty series so both renderers always have a matching
		// series; updateDataset later replaces them.
		mDataset = new XYMultipleSeriesDataset();
		mDataset
				.addSeries(
						0,
						new XYSeries(
								CommonUtils
										.translateString("trackingElevationProfile"),
								0));
		mDataset
				.addSeries(
						1,
						new XYSeries(
								CommonUtils
										.translateString("trackingSpeedProfile"),
								1));

		this.mRenderer = mRenderer;

		// Restoring the checkboxes happens after the renderer field is set, because setChecked
		// runs the listeners, which call UpdateChart once a track is present.
		if (savedInstanceState != null) {
			mCbxSpeedProfile.setChecked(savedInstanceState
					.getBoolean("cbxSpeedProfile"));
			mCbxElevationProfile.setChecked(savedInstanceState
					.getBoolean("cbxElevationProfile"));
		}

		// Installs empty series at first; the samples are loaded in onResume through updateSeries.
		updateDataset(false, false);
		
		setCuttingMode(cutTourActive);
		
		return v;

	}

	/**
	 * Incremental loader: passes the number of cached samples to the track manager, appends every
	 * returned sample to the distance cache and both series, recomputes the axis limits and then
	 * asks for a chart update. Does nothing without a track.
	 */
	private void updateSeries() {
		
		if (mTrack != null) {
			
			// retrieving new sample data from the track manager
			final TrackManagerAPI trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
			final FloatArray distances = new FloatArray();
			final FloatArray speeds = new FloatArray(); 
			final FloatArray elevations = new FloatArray();
			trackManagerAPI.getSeries(mTrack.getTrackId(), distances, speeds, elevations, mDistanceSeries.size());
			
			// On zero new samples the loop is skipped and only the limits and chart labels are
			// refreshed from the existing series.
			final long numSamples = distances.size();
			final boolean preExistingSamples = mDistanceSeries.size() > 0;

			// this is true if either we have no samples, or if the visible x range currently ends at the right edge
			final boolean lastTimestampWasAtRightEdge = mDistanceSeries.size() == 0 ? true : (mRenderer.getXAxisMax() >= mDistanceSeries.get( mDistanceSeries.size()-1 ) * this.SIToDistanceFactor-0.01);
			
			mDistanceSeries.ensureCapacity((int) (mDistanceSeries.size() + numSamples));
						
			for (int i=0; i<numSamples; ++i) { 
				// Each sample overwrites the running total, so after the loop it holds the
				// distance of the newest sample.
				mTotalDistSI = distances.get(i);
				
				mDistanceSeries.add(mTotalDistSI);
				
				final double dist = mTotalDistSI * SIToDistanceFactor;
				mElevationSeries.add(dist, elevations.get(i));
				mSpeedSeries.add(dist, speeds.get(i) * 3.6 /*m/s -> km/h*/);
			}

			mMinSpeed = 0.0;

			// Speed axis runs from 0 to 10 % above the fastest sample, e.g. a top speed of 30 km/h
			// gives a maximum of 33.
			mMaxSpeed = mSpeedSeries.getMaxY() * 1.1;

			// Elevation gets 10 % of its span as headroom on both sides, clamped at 0 below.
			// Example: 100 to 300 m gives a margin of 20, so the axis runs 80 to 320; 10 to 110 m
			// gives 0 (not -0) to 120.
			final double quarterMargin = 0.1 * (mElevationSeries.getMaxY() - mElevationSeries.getMinY()); 

			mMinElevation = Math.max( 0, mElevationSeries.getMinY() - quarterMargin );
			mMaxElevation = mElevationSeries.getMaxY() + quarterMargin;

			// Combined limits cover both profiles: the smaller minimum and the larger maximum of
			// speed and elevation.
			mMinBoth = mMinElevation > mMinSpeed ? mMinSpeed : mMinElevation;
			mMaxBoth = mMaxElevation < mMaxSpeed ? mMaxSpeed : mMaxElevation;

			if (lastTimestampWasAtRightEdge)
				mRenderer.setXAxisMax(mTotalDistSI * this.SIToDistanceFactor);
			
			mRenderer.setZoomLimits(new double[] { 0, mTotalDistSI * SIToDistanceFactor, mMinBoth, mMaxBoth });
			mRenderer.setPanLimits(new double[] { 0, mTotalDistSI * SIToDistanceFactor, mMaxBoth, mMaxBoth });
			
			// when samples were already present, only the labels and ranges are updated
			UpdateChart(preExistingSamples);
			
		}
	}

	/**
	 * Empties the cache and both series so the next updateSeries call refetches from sample 0;
	 * used when the track changes and on pause.
	 */
	protected void clearSeries () {
		mDistanceSeries.clear();
		mSpeedSeries.clear();
		mElevationSeries.clear();

		if (mCurrentView != null) {
			mCurrentView.repaint();
		}
	}

	/**
	 * Shows the cut controls only in cutting mode, and the cut button and instructions only
	 * outside tracking mode. adjustCutTrackButtons runs after this in every caller and sets the
	 * cut button's final visibility.
	 */
	private void updateCutTrackVisibilities() {
		// when not showing the track tab, the parentActivity might not be set.
		if (getActivity() != null) {
			// cut-able when NOT in tracking mode
			final boolean trackingMode = isTrackingMode();
			mButtonCutTrack.setVisibility(!trackingMode && cutTourActive ? View.VISIBLE
					: View.GONE);
			mTextViewCutTrackInstructions.setVisibility(!trackingMode && cutTourActive ? View.VISIBLE : View.GONE);

			mGrpTrackModification.setVisibility(cutTourActive ? View.VISIBLE : View.GONE);
			
			// the start group is optional and hidden while the modification buttons are available
			if (mGrpStartTrackModification != null) {
				mGrpStartTrackModification.setVisibility(cutTourActive ? View.GONE
						: View.VISIBLE);				
			}
		}
	}

	/**
	 * Adjusts the buttons always shown in RMTrackDetailsChartV2 to make them
	 * work as required
	 */
	private void adjustCutTrackButtons() {
		// when not showing the track tab, the parentActivity might not be set.
		if (getActivity() != null) {
			// In cutting mode the cut button is enabled only once at least one bound is set; in
			// normal mode it starts cutting and abort is disabled.
			final boolean boundsExist = lowerBounds.size() != 0 || upperBounds.size() != 0;

			if (isTrackingMode()) {
				mButtonCutTrack.setVisibility(View.GONE);
				mButtonAbortTrackCut.setVisibility(View.GONE);
			} else {
				// not in tracking mode, so both buttons need to be displayed
				mButtonCutTrack.setVisibility(View.VISIBLE);
				mButtonAbortTrackCut.setVisibility(View.VISIBLE);
				if (cutTourActive) {
					mButtonCutTrack.setText(getResources().getString(
							R.string.trackingCutTrack));
					mButtonCutTrack.setEnabled(boundsExist);

					mButtonAbortTrackCut.setEnabled(true);
				} else { // normal mode
					mButtonCutTrack.setText(getResources().getString(
							R.string.trackDetailsModifyTrack));
					mButtonCutTrack.setEnabled(true);
					mButtonAbortTrackCut.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Leaves cutting mode and drops both bounds; the highlight colour goes back to 0, the value
	 * selectedOption also uses when no bounds remain.
	 */
	private void discardCutChanges() {
		cutTourActive = false;
		mTextViewCutTrackInstructions.setVisibility(View.GONE);
		lowerBounds.clear();
		upperBounds.clear();
		mRenderer.setHighlightColor(0);
		mCurrentView.repaint();
		
		updateCutTrackVisibilities();
		adjustCutTrackButtons();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Observer and track-change registrations made here are undone in onPause, so updates only
		// arrive while the fragment is resumed.
		RMTrackDetailsV2.TRACK_CHANGED.addObserver(this);

		this.mTrack = RMTrackDetailsV2.getCurrentTrackLog();

		// Focusing a dedicated view and hiding the soft keyboard keeps any input field from
		// grabbing focus when the chart tab appears.
		final LinearLayout focusCatcher = (LinearLayout) thisView
				.findViewById(R.id.focusCatcher);
		if (focusCatcher != null) {
			focusCatcher.requestFocus();
			((InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					focusCatcher.getApplicationWindowToken(), 0);
		}

		ScarpedApp.getInstance().registerTrackChangeListener(this);
		
		updateCutTrackVisibilities();
		adjustCutTrackButtons();
		
		// Runs last so the button states are settled first; after onPause has cleared the cache
		// this reloads the whole track.
		updateSeries();
		
	}

	@Override
	public void onPause() {
		// Unregistering before clearing the series keeps a sample callback from refilling the
		// cache after it was emptied.
		ScarpedApp.getInstance().unregisterTrackChangeListener(this);
		super.onPause();
		RMTrackDetailsV2.TRACK_CHANGED.deleteObserver(this);
		this.clearSeries();
	}

	@Override
	public void onDestroy() {

		this.mTrack = null;
		// Stops the background looper; runnables still queued on backgroundHandler are then no
		// longer run.
		handlerThread.quit();
		handlerThread = null;
		super.onDestroy();
	}

	private void UpdateChart () {
		UpdateChart(false);
	}
	
	/**
	 * Runs on the background thread: announces loading, sets the y limits for the checked
	 * profiles, optionally swaps the series while drawing is suspended, sets titles and per-axis
	 * ranges, then asks the main thread to rebuild the view. onlyLabels true keeps the current
	 * dataset.
	 */
	private void UpdateChart(final boolean onlyLabels) {

		if (mRenderer == null)
			return;

		backgroundHandler.post(new Runnable() {
			@Override
			public void run() {

				mRedrawHandler.sendEmptyMessage(SHOW_LOADING);

				final boolean elevationProfile = mCbxElevationProfile
						.isChecked();
				final boolean speedProfile = mCbxSpeedProfile.isChecked();

				// With both profiles each axis gets its own range; with one profile the limits
				// apply to the default axis.
				if (elevationProfile && speedProfile) {
					mRenderer.setYAxisMin(mMinElevation, 0);
					mRenderer.setYAxisMax(mMaxElevation, 0);
					mRenderer.setYAxisMin(mMinSpeed, 1);
					mRenderer.setYAxisMax(mMaxSpeed, 1);
				} else if (speedProfile) {
					mRenderer.setYAxisMin(mMinSpeed);
					mRenderer.setYAxisMax(mMaxSpeed);
				} else {
					mRenderer.setYAxisMin(mMinElevation);
					mRenderer.setYAxisMax(mMaxElevation);
				}
				// The combined limits are applied after the per-profile ones above.
				mRenderer.setYAxisMin(mMinBoth);
				mRenderer.setYAxisMax(mMaxBoth);
				if (!onlyLabels) {

					if (mCurrentView != null) {
						// Drawing is suspended and the loop waits, checking every 10 ms, for an
						// ongoing pass to end so the series are not swapped while the chart reads
						// them.
						mCurrentView.setSkipDrawing(true);

						// wait until the current drawing pass has finished
						while(mCurrentView.isDrawing()) {
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					updateDataset(elevationProfile, speedProfile);
					
					if (mCurrentView != null) {
						mCurrentView.setSkipDrawing(false);
					}
					
				}

				// The elevation title goes on axis 0; the speed title goes on axis 1 when
				// elevation is shown and on axis 0 otherwise, so a single profile is labelled on
				// the left axis.
				mRenderer.setYTitle(elevationProfile ? CommonUtils.translateString("trackingChartRangeElevation") : "", 0);
		        mRenderer.setYTitle(speedProfile ? CommonUtils.translateString("trackingChartRangeSpeed") : "", elevationProfile ? 1 : 0);
				
			if (elevationProfile) {
				// The initial range spans the whole track, while the current range keeps the
				// visible x window and only changes the y limits, so a zoomed view is not reset.
				mRenderer.setInitialRange(new double [] {0, mTotalDistSI*SIToDistanceFactor, mMinElevation, mMaxElevation}, 0);
				mRenderer.setRange(new double [] {mRenderer.getXAxisMin(), mRenderer.getXAxisMax(), mMinElevation, mMaxElevation}, 0);
			}
			else {
				mRenderer.setInitialRange(new double [] {0, mTotalDistSI*SIToDistanceFactor, mMinSpeed, mMaxSpeed}, 0);
				mRenderer.setRange(new double [] {mRenderer.getXAxisMin(), mRenderer.getXAxisMax(), mMinSpeed, mMaxSpeed}, 0);
			}

			if (speedProfile) {
		        mRenderer.setInitialRange(new double [] {0, mTotalDistSI*SIToDistanceFactor, mMinSpeed, mMaxSpeed}, 1);
		        mRenderer.setRange(new double [] {mRenderer.getXAxisMin(), mRenderer.getXAxisMax(), mMinSpeed, mMaxSpeed}, 1);
		    }
			else {
				mRenderer.setInitialRange(new double [] {0, mTotalDistSI*SIToDistanceFactor, mMinElevation, mMaxElevation}, 1);
		        mRenderer.setRange(new double [] {mRenderer.getXAxisMin(), mRenderer.getXAxisMax(), mMinElevation, mMaxElevation}, 1);
			}
				mRedrawHandler.sendEmptyMessage(RMTrackDetailsChartV2.REDRAW);

			}
			
		});

	}

	/**
	 * Removes index 1 before index 0 so the remaining index stays valid, then puts a profile
	 * series back, or an empty one when the profile is unchecked, keeping exactly two series for
	 * the two renderers.
	 */
	private void updateDataset(final boolean elevationProfile, final boolean speedProfile) {
		
		mDataset.removeSeries(1);
		mDataset.removeSeries(0);
		if (elevationProfile)
			mDataset.addSeries(0, mElevationSeries);
		else
			mDataset.addSeries(0, new XYSeries(CommonUtils.translateString("trackingElevationProfile"), 0));
		if (speedProfile)
			mDataset.addSeries(1, mSpeedSeries);
		else
			mDataset.addSeries(1, new XYSeries(CommonUtils.translateString("trackingSpeedProfile"), 1));

	}

	/**
	 * Writes val at index, wrapping to 0 when index reached the array length, and returns the next
	 * index, e.g. length 5 and index 5 writes slot 0 and returns 1.
	 */
	private int pushValue(final float[] array, final float val, int index) {
		if (index == array.length)
			index = 0;
		array[index] = val;
		++index;
		return index;
	}

	/**
	 * Sums every slot and divides by index + 1 while index is below the array length, else by the
	 * length, e.g. length 5 and index 3 divides by 4.
	 */
	private float average(final float[] array, final int index) {
		float result = 0.0f;
		for (int i = 0; i < array.length; ++i) {
			result += array[i];
		}
		result /= (index < array.length ? index + 1 : array.length);
		return result;
	}

	@Override
	public void update(final Observable observable, final Object data) {
		// Only RMTrackLog payloads are handled; a different non-null track empties the cache and
		// loads the new track from its first sample.
		if (data instanceof RMTrackLog) {

			final RMTrackLog track = (RMTrackLog) data;

			// only update the view, when there is a new Track which is different from the
			// previous track.
			if (track != null) {
				if (track != mTrack) {
					mTrack = track;
					clearSeries();
					updateSeries();
				}
			}

			// Reached also for null, so a null announcement clears mTrack without touching the
			// cached series.
			mTrack = track;
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		outState.putBoolean("cbxSpeedProfile", mCbxSpeedProfile.isChecked());
		outState.putBoolean("cbxElevationProfile",
				mCbxElevationProfile.isChecked());
		super.onSaveInstanceState(outState);
	}

	/**
	 * The Integer in the pair is the sample index, so these compare it against the first and last
	 * cached sample.
	 */
	private boolean isFirstPoint(final Pair<Double, Integer> clickedPoint) {
		return clickedPoint.second == 0;
	}

	private boolean isLastPoint(final Pair<Double, Integer> clickedPoint) {
		return clickedPoint.second == mDistanceSeries.size() - 1;
	}

	/**
	 * Applies a bound choice. Setting a start on the first sample or an end on the last only
	 * clears that bound, since it equals the track edge. The highlight then spans from the start
	 * (or 0) to the end (or the track length), converted to km.
	 */
	private void selectedOption(final int option,
			final Pair<Double, Integer> clickedPoint) {
		if (option == optionSetBeginning) {
			lowerBounds.clear();
			if (!isFirstPoint(clickedPoint)) {
				lowerBounds.add(clickedPoint);
			}
		} else if (option == optionSetEnd) {
			upperBounds.clear();
			if (!isLastPoint(clickedPoint)) {
				upperBounds.add(clickedPoint);
			}
		} else if (option == optionRemoveBeginning) {
			lowerBounds.clear();
		} else if (option == optionRemoveEnd) {
			upperBounds.clear();
		}
		if (lowerBounds.isEmpty() && upperBounds.isEmpty()) {
			mRenderer.setHighlightColor(0);
		} else {
			mRenderer
					.setHighlightColor(getResources().getColor(
							R.color.track_profile));
			mRenderer
					.setHighlightMinX((lowerBounds.isEmpty() ? 0 : lowerBounds
							.first().first)*SIToDistanceFactor);
			mRenderer
					.setHighlightMaxX(((upperBounds.isEmpty() ? mTotalDistSI
							: upperBounds.first().first))*SIToDistanceFactor);
		}

		adjustCutTrackButtons();

		mCurrentView.repaint();
	}

	/**
	 * Turns the bounds into sample indexes, defaulting to 0 and the last cached sample, and asks
	 * the track manager to cut. A valid new id is added to the track lists and announced; cutting
	 * mode is left either way.
	 */
	private void storeCut(final String name, final boolean trackDeleteSource) {
		final long sampleIndexLower = lowerBounds.isEmpty() ? 0 : lowerBounds
				.first().second;
		final long sampleIndexUpper = upperBounds.isEmpty() ? mDistanceSeries
				.size() - 1 : upperBounds.first().second;

		final UIntArray lowerBound = new UIntArray();
		final UIntArray upperBound = new UIntArray();
		lowerBound.add(sampleIndexLower);
		upperBound.add(sampleIndexUpper);

		final TrackManagerAPI trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
		final int trackId = trackManagerAPI.cutTrack(mTrack.getTrackId(), lowerBound, upperBound, name, trackDeleteSource);

		if (trackId != TrackManagerAPI.getInvalidTrackId()) {
			Utils.addTrackToTrackLists(trackId);
			CommonUtils.showStyledToast(getActivity(), String.format(CommonUtils.translateString("trackingCutTrackSuccess"), trackManagerAPI.getName(trackId)), Toast.LENGTH_SHORT);
		}

		discardCutChanges();
	}

	/**
	 * Works out which bound actions fit the tapped sample. With one action it is applied directly,
	 * with none nothing happens, otherwise a dialog lists them in option order.
	 */
	private void createIntervalAdjustmentAlert(
			final Pair<Double, Integer> clickedPoint) {

		final double distToLower = (lowerBounds.isEmpty() ? clickedPoint.first
				: Math.abs(clickedPoint.first
						- lowerBounds.first().first));
		final double distToUpper = (upperBounds.isEmpty() ? mTotalDistSI
				- clickedPoint.first : Math.abs(clickedPoint.first
				- upperBounds.first().first));
		// Visible x span converted back to metres. Example: a window of 0 to 2 km is 2000 m, so
		// removing a bound is offered when the tap is within 200 m of it.
		final double lengthOfVisibleXAxis = 1000.0*(mRenderer.getXAxisMax() - mRenderer
				.getXAxisMin());

		// decide which options make sense for the clicked point
		final boolean[] flags = new boolean[4];

		if (!lowerBounds.isEmpty() && (distToLower < (lengthOfVisibleXAxis / 10))) {
			flags[optionRemoveBeginning] = true;
		}
		if (!upperBounds.isEmpty() && (distToUpper < (lengthOfVisibleXAxis / 10))) {
			flags[optionRemoveEnd] = true;
		}

		// can't check in empty set
		if (lowerBounds.isEmpty() || !clickedPoint.equals(lowerBounds.first()))
		{
			if (upperBounds.isEmpty()
					|| clickedPoint.first <= upperBounds.first().first) {
				flags[optionSetBeginning] = !isFirstPoint(clickedPoint)
						|| !lowerBounds.isEmpty();
			}
		}
		// can't check in empty set
		if (upperBounds.isEmpty() || !clickedPoint.equals(upperBounds.first()))
		{
			if (lowerBounds.isEmpty()
					|| clickedPoint.first >= lowerBounds.first().first) {
				flags[optionSetEnd] = !isLastPoint(clickedPoint)
						|| !upperBounds.isEmpty();
			}
		}

		int numValidEntries = 0;
		for (final boolean flag : flags) {
			if (flag)
				numValidEntries++;
		}

		if (numValidEntries < 2) {
			for (int i = 0; i < 4; i++) {
				if (flags[i]) {
					selectedOption(i, clickedPoint);
					return;
				}
			}
			// all checks false => return
			return;
		} else {
			// itemToOption maps dialog rows back to option codes, since hidden options leave gaps.
			final CharSequence[] items = new CharSequence[numValidEntries];
			final ArrayList<Integer> itemToOption = new ArrayList<Integer>(numValidEntries);
			if (flags[optionSetBeginning])
				itemToOption.add(optionSetBeginning);
			if (flags[optionSetEnd])
				itemToOption.add(optionSetEnd);
			if (flags[optionRemoveBeginning])
				itemToOption.add(optionRemoveBeginning);
			if (flags[optionRemoveEnd])
				itemToOption.add(optionRemoveEnd);
			for (int i = 0; i < itemToOption.size(); ++i) {
				items[i] = optionStrings[itemToOption.get(i)];
			}

			final Builder builder = new Builder(getActivity());
			builder.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int item) {
					selectedOption(itemToOption.get(item), clickedPoint);
				}
			});
			builder.show();
		}
	}

	/**
	 * Set by onTouch and read by onClick, which the view calls after the touch listener has seen
	 * ACTION_UP.
	 */
	boolean tapDetected;
	MotionEvent.PointerCoords lastTouchCoords = new MotionEvent.PointerCoords();

	@Override
	public void onClick(View view) {
		if (tapDetected) {
			if (!cutTourActive) {
				switchGraphProfiles();
			} else {
				// Converts the chart x value to metres and snaps to the nearest cached sample, so
				// a bound always lies exactly on a sample distance with its index.
				final double clickedX = mCurrentView.toRealPoint(0)[0]*this.DistanceToSIFactor;
				final int indexOfClosestIndex = Utils.closestIndex(
						mDistanceSeries, clickedX);
				final double clickedXExact = mDistanceSeries
						.get(indexOfClosestIndex);
				createIntervalAdjustmentAlert(new Pair<Double, Integer>(
						clickedXExact, indexOfClosestIndex));
			}

		}
	}

	private int profileSwitchState;

	/**
	 * Cycles the profiles: elevation only, speed only, both, then elevation again. Each setChecked
	 * fires the checkbox listener, which redraws.
	 */
	private void switchGraphProfiles() {
		profileSwitchState = getNextProfileState();
		switch (profileSwitchState) {
		case 0:
			// show elevation
			mCbxSpeedProfile.setChecked(false);
			break;
		case 2:
			// show both
			mCbxElevationProfile.setChecked(true);
			break;
		case 1:
			// show speed
			mCbxSpeedProfile.setChecked(true);
			mCbxElevationProfile.setChecked(false);

			break;
		}
	}

	/**
	 * Maps the checkboxes to a state (2 both, 1 speed, 0 elevation) and returns the following one
	 * modulo 3, e.g. both gives (2+1)%3 = 0.
	 */
	private int getNextProfileState() {
		int profileSwitchState;
		if (mCbxElevationProfile.isChecked() && mCbxSpeedProfile.isChecked())
			profileSwitchState = 2;
		else if (mCbxSpeedProfile.isChecked())
			profileSwitchState = 1;
		else
			profileSwitchState = 0;
		return (profileSwitchState + 1) % 3;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// A tap is a release within 10 dp of the press on both axes; returning false lets the
		// chart still handle pan and zoom.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			tapDetected = false;
			event.getPointerCoords(0, lastTouchCoords);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
			event.getPointerCoords(0, c);

			// a tap is a release close to where the touch started
			float distanceTolerancePx = CommonUtils.convertDpToPixel(10);
			if (Math.abs(lastTouchCoords.x - c.x) < distanceTolerancePx
					&& Math.abs(lastTouchCoords.y - c.y) < distanceTolerancePx) {
				tapDetected = true;
			}
		}
		return false;
	}

	@Override
	public void onTrackSampleAdded(int trackId, TrackSample sample) {
		// Only samples for the shown track reload, and only after onCreateView has set the
		// renderer; updateSeries then fetches just the samples not yet cached.
		if (mTrack != null && trackId == mTrack.getTrackId() && mRenderer != null)
			updateSeries();
	}

	@Override
	public void onTrackSamplesAdded(int trackId, TrackSamplesArray samples) {
		if (mTrack != null && trackId == mTrack.getTrackId() && mRenderer != null)
			updateSeries();
	}

	private boolean isTrackingMode () {
		// Reports false while detached; otherwise asks the hosting RMTrackDetailsV2, which this
		// cast requires the host activity to be.
		return getActivity() != null ? ((RMTrackDetailsV2) getActivity()).isTrackingMode() : false;
	}
	
	/**
	 * Sets the mode and refreshes visibilities and then buttons, the order that lets
	 * adjustCutTrackButtons decide the cut button's final state.
	 */
	public void setCuttingMode (boolean state) {
		cutTourActive = state;
		updateCutTrackVisibilities ();
		adjustCutTrackButtons();
	}

	public boolean getCuttingMode () {
		return cutTourActive;
	}

	private void actionCutTrack(View view) {
	}

	@Override
	public void onTrackAdded(int trackId) {
	}

	@Override
	public void onTrackMetaDataChanged(int trackId) {
	}

	@Override
	public void onTrackRemoved(int trackId) {
	}

	@Override
	public void onTracksChanged() {
	}

	@Override
	public void onTracksImageRenderingChanged() {
	}
}
