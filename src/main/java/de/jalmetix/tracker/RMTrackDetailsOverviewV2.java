package de.jalmetix.tracker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackStatistics;
import de.jalmetix.scarpedAPI.XLContentFile;
import de.jalmetix.scarpedAPI.XLContentFileArray;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.HighLightArrayAdapter;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMSpinner;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.polar.RMPolarDeviceManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/*
 * RMFragment showing the information panel of the track details screen.
 * Displays details for the current active (tracking mode) or selected track (track details mode).
 * Provides buttons for the track photo and for controlling the track recording.
 * Allows to edit the track name, description, comment, type and region.
 */
public class RMTrackDetailsOverviewV2 extends RMFragment implements Observer, GpsStateListener, TrackingListener
{
	
	/**
	 * Tag for log output. It is never read in this class.
	 */
	private final String TAG = "RMTrackDetailsOverviewV2";
	
	/**
	 * Rounds to whole kilocalories, e.g. 123.6 becomes "124 kcal".
	 */
	public static final String energyExpenditureFormat = "%.0f kcal";
	
	// links to system managers
    private TrackManagerAPI trackManagerAPI;
	private DynamicRegionsAPI dynamicRegionsAPI;
		
	private RMTrackLog mTrack = null;
	
	// define activity stuff
	private StringArray mTrackTypes = new StringArray();
	private View[] mTrackTypeViews;
	private int mTrackTypeSelected = -1;// Selected track type for selection
										// control
	
	// define UI stuff
	private static ArrayList<Long> regionList;

	private EditText editTextName;

	private EditText editTextDescription;

	private TextView txtTrackingCreationDate;
	private TextView txtTrackingSamplesType;
	private TextView txtTrackingMovementDuration;
	private TextView txtTrackingDuration;
	private TextView txtDistance;
	private TextView txtAverageSpeed;
	private TextView txtCurrSpeed;
	private TextView txtMaxSpeed;
	private TextView txtCurrAltitude;
	private TextView txtMinAltitude;
	private TextView txtMaxAltitude;
	private TextView txtAscent;
	private TextView txtDescent;
	private TextView txtHeightDiff;
	private EditText txtComment;	
	private TextView txtLookingForGPS;
	private TextView txtAverageHeartRate;
	private TextView txtMaxHeartRate;
	private TextView txtEnergyExpenditure;
	private TextView txtStepCount;
	private View vgSpeedCurr;
	private View vgAltitudeCurr;
	private View vgTrackType;
	private View vgTrackRegion;
	
	private RMSpinner spinnerType;
	private RMSpinner spinnerRegion;
	
	private ImageView ivTrackPhoto;
	private ImageView ivImageBlend;
	private ImageView ivOrigin;
	private ImageView ivOriginBlend;
	private ImageView btnTakeTrackPhoto;
	private Button buttonSave;
	private LinearLayout linearLayoutStartButton;
	private LinearLayout linearLayoutStopButton;
	private LinearLayout linearLayoutPauseButton;
	private LinearLayout linearLayoutResumeButton;
	
	// one container for shared by to simplify updates
	private View llTrackingSharedBy;
	private TextView txtTrackingSharedBy;
	private View separatorTrackingSharedBy;
	
	private LinearLayout linearLayoutTrackingSamplesType;
	
	private ViewGroup viewContainer;
	
	private ImageView ivNextActivity;
	private ImageView ivPreviousActivity;
	private HorizontalScrollView horizontalScrollViewActivities;
	private LinearLayout llActivities;
	private View grpTrackTypes;
	
	// divider after the tracking samples type row
	private View sepAfterTrackingSamplesType;
	
	// unit string declaration and initialisation
	private String UnitAltitude;
	private String UnitSpeed;
	// local max and min altitude, updated from tracking data
	private float minElevation, maxElevation;
	
	// view used to scroll to the top of
	private ScrollView mScroller;
	
	
	/**
	 * standard constructor, needed for fragment instances, acquires the manager API references
	 */
	public RMTrackDetailsOverviewV2()	{
		// onCreateView fetches these references again, so both are set whenever a view exists.
		trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
		dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
	}
	
    
    @Override
    /**
	 * Inflate the overview layout and set up its views and listeners.
	 */
    public View onCreateView(final LayoutInflater p_inflater, final ViewGroup p_viewGroup, Bundle savedInstanceState) {
		// save the passed parameter
		viewContainer = p_viewGroup;

		// acquire manager API references
		trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
		dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
		
		// define inflation layout declaration
		RMLayoutInflater inflater = RMLayoutInflater.from(p_inflater.getContext());
		View v = inflater.inflate(R.layout.rm_track_details_overview_v2, p_viewGroup, false);
		
		// initialize units
		UnitAltitude = " " + CommonUtils.translateString("unit_meter");
		UnitSpeed = " " + CommonUtils.translateString("unit_km_h");
		
		// get scroller reference
		mScroller = (ScrollView) v.findViewById(R.id.track_detail_scrollview);
		if(mScroller != null) {
			// Posted so the scroll reset runs after the first layout pass. Calling scrollTo
			// directly here would run before the content is measured.
			mScroller.post(new Runnable() {
				@Override
				public void run() {
					mScroller.scrollTo(0, 0);					
				}});
		}
		
		
		
		// get references to all relevant ui elements
		llTrackingSharedBy = (LinearLayout) v.findViewById(R.id.ll_shared_by);
		txtTrackingSharedBy = (TextView) v.findViewById(R.id.txtTrackingSharedBy);
		separatorTrackingSharedBy = v.findViewById(R.id.separator_shared_by);
		ivTrackPhoto = (ImageView) v.findViewById(R.id.ivTrackPhoto);
	    ivImageBlend = (ImageView) v.findViewById(R.id.imageBlend);
		ivOrigin = (ImageView) v.findViewById(R.id.ivOrigin);
		ivOriginBlend = (ImageView) v.findViewById(R.id.ivOriginBlend);
		btnTakeTrackPhoto = (ImageView) v.findViewById(R.id.btnTakeTrackPhoto);
		txtTrackingCreationDate = (TextView) v.findViewById(R.id.txtTrackingCreationDate);
		txtTrackingSamplesType = (TextView) v.findViewById(R.id.txtTrackingSamplesType);
		txtTrackingDuration = (TextView) v.findViewById(R.id.txtTrackingDuration);
		txtTrackingMovementDuration = (TextView) v.findViewById(R.id.txtTrackingMovementDuration);
		txtDistance = (TextView) v.findViewById(R.id.txtDistance);
		txtCurrSpeed = (TextView) v.findViewById(R.id.txtCurrSpeed);
		txtAverageSpeed = (TextView) v.findViewById(R.id.txtAverageSpeed);
		txtMaxSpeed = (TextView) v.findViewById(R.id.txtMaxSpeed);
		txtCurrAltitude = (TextView) v.findViewById(R.id.txtCurrElevation);
		txtMinAltitude = (TextView) v.findViewById(R.id.txtMinElevation);
		txtMaxAltitude = (TextView) v.findViewById(R.id.txtMaxElevation);
		txtAscent = (TextView) v.findViewById(R.id.txtAscent);
		txtDescent = (TextView) v.findViewById(R.id.txtDescent);
		txtHeightDiff = (TextView) v.findViewById(R.id.txtHeightDiff);
		txtComment = (EditText) v.findViewById(R.id.txtComment);
		spinnerType = (RMSpinner) v.findViewById(R.id.spinnerTrackType);
		spinnerRegion = (RMSpinner) v.findViewById(R.id.spinnerTrackRegion);
		txtAverageHeartRate = (TextView) v.findViewById(R.id.txtAvgHeartRate);
		txtMaxHeartRate = (TextView) v.findViewById(R.id.txtMaxHeartRate);
		txtEnergyExpenditure = (TextView) v.findViewById(R.id.txtEnergyExpenditure);
		txtStepCount = (TextView) v.findViewById(R.id.txtStepCount);
		vgSpeedCurr = (View) v.findViewById(R.id.vg_speed_curr);
		vgAltitudeCurr = (View) v.findViewById(R.id.vg_altitude_curr);
		vgTrackType = (View) v.findViewById(R.id.vg_track_type);
		vgTrackRegion = (View) v.findViewById(R.id.vg_track_region);
		editTextName = (EditText) v.findViewById(R.id.EditTextTrackName);
		editTextDescription = (EditText) v.findViewById(R.id.EditTextTrackDescription);
		txtLookingForGPS = (TextView) v.findViewById(R.id.TextLookingForGPS);
		buttonSave = (Button) v.findViewById(R.id.ButtonSave);

		linearLayoutStartButton = (LinearLayout)v.findViewById(R.id.linearLayoutStartButton);
		linearLayoutStopButton = (LinearLayout)v.findViewById(R.id.linearLayoutStopButton);
		linearLayoutPauseButton = (LinearLayout)v.findViewById(R.id.linearLayoutPauseButton);
		linearLayoutResumeButton = (LinearLayout)v.findViewById(R.id.linearLayoutResumeButton);
		
		// define listeners for buttons
		Utils.setOnClickListenerWithNullCheck(linearLayoutStartButton, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ScarpedApp.getInstance().getQuickLinkFactory().actionStartTracking(getActivity());				
			}});
		
		Utils.setOnClickListenerWithNullCheck(linearLayoutStopButton, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(getActivity() instanceof RMTrackDetailsV2) {
					((RMTrackDetailsV2) getActivity()).actionStop(arg0);
				}
			}});
		
		Utils.setOnClickListenerWithNullCheck(linearLayoutPauseButton, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				RMTrackingService.pauseTracking();
			}});
		
		Utils.setOnClickListenerWithNullCheck(linearLayoutResumeButton, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				RMTrackingService.resumeTracking();
			}});
				
		linearLayoutTrackingSamplesType = (LinearLayout)v.findViewById(R.id.linearLayoutTrackingSamplesType);
		if (linearLayoutTrackingSamplesType != null) {
			sepAfterTrackingSamplesType = (View)v.findViewById(R.id.sepAfterTrackingSamplesType);
			if (Config.SHOW_TRACKING_SAMPLES_TYPE) {
				linearLayoutTrackingSamplesType.setVisibility(View.VISIBLE);
				sepAfterTrackingSamplesType.setVisibility(View.VISIBLE);
			} else {
				linearLayoutTrackingSamplesType.setVisibility(View.GONE);
				sepAfterTrackingSamplesType.setVisibility(View.GONE);
			}
		}

		// fill the spinner with the translated track types
		HighLightArrayAdapter<CharSequence> strAdapter = new HighLightArrayAdapter<CharSequence>(ScarpedApp.getInstance(),
				R.layout.rm_track_details_spinner_item);

		// The adapter positions match the indices of mTrackTypes one to one. onItemSelected and
		// updateTrackDetails both index mTrackTypes with a spinner position.
		mTrackTypes = trackManagerAPI.getTypeList();
		for (long i = 0; i < mTrackTypes.size(); i++)
		{
			strAdapter.add(TrackUtils.translateTrackType(mTrackTypes.get((int) i)));
		}

		if (spinnerType != null)
		{
			spinnerType.setAdapter(strAdapter);
			spinnerType.setSelection(0);
			
			spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
				{
					// update selected text color when item is selected            	
					if (parent.getChildAt(0) != null) {
						((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.standard_text));
					}
					// A spinner callback can arrive while no track is loaded, so the track is
					// fetched first. If none exists, only the display is reset.
					if (mTrack == null) {
						updateTrackDetails();
					}
					if (mTrack != null) {
						mTrack.setType(mTrackTypes.get(position), true);
					}
					UpdateTrackData(mTrack);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0)
				{
				}
			});
		}


		// fill the region spinner
		HighLightArrayAdapter<CharSequence> regionAdapter = new HighLightArrayAdapter<CharSequence>(ScarpedApp.getInstance(),
				R.layout.rm_track_details_spinner_item);

		// regionList is static. The first onCreateView in the process fills it, and every later
		// instance reuses it, so regions added afterwards are not listed until the process
		// restarts.
		if (regionList == null) {
			regionList = Utils.getSortedRegionList();
		}	

		// update the region viewgroup to check if region selection should be visible
		updateRegionViewGroup();
		
		// The region adapter layout is: position 0 is "not set", position 1 is the topo map, and
		// position 2 onwards is regionList[position - 2]. updateTrackDetails relies on the same
		// offset of 2.
		regionAdapter.add(CommonUtils.translateString("RegionNotSet"));
		regionAdapter.add(CommonUtils.translateString("RegionTopoMap"));
		
		for (Long r : regionList)
		{
			regionAdapter.add(Utils.getRegionDisplayName(r).toString() + " " + ScarpedApp.translateCategory(dynamicRegionsAPI.getRegionCategory(r)));
		}
		
		if (spinnerRegion != null)
		{
			spinnerRegion.setAdapter(regionAdapter);
			spinnerRegion.setSelection(0);
			
			spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
				{
					// update selected text color when item is selected            	
					if (parent.getChildAt(0) != null) {
						((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.standard_text));
					}
					
					if (mTrack == null) {
						updateTrackDetails();
					}
					if (mTrack != null) {
						if (position == 0) {
							// An empty region string stands for "not set". updateTrackDetails maps
							// any unmatched region name back to position 0.
							mTrack.setRegion("");
						} else if (position == 1) {
							mTrack.setRegion(DynamicRegionsAPI.getRegionTopoMap());						
						} else {
							// Removes the two fixed entries, e.g. position 3 selects
							// regionList.get(1).
							mTrack.setRegion(dynamicRegionsAPI.getName(regionList.get((int) position-2)));							
						}
					}
					UpdateTrackData(mTrack);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0)
				{
				}
			});
		}

		// update the track details
		updateTrackDetails();
		
		if (txtComment != null)
		{
			txtComment.setHorizontallyScrolling(false);
			// Lets the comment wrap over as many lines as needed instead of scrolling on a single
			// line.
			txtComment.setMaxLines(Integer.MAX_VALUE);
			txtComment.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int after)
				{
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int after, int before)
				{
				}

				@Override
				public void afterTextChanged(Editable s)
				{
					// Saves on every keystroke. SaveComment re-runs updateTrackDetails, which
					// rewrites the field only when the text differs, so this does not loop.
					SaveComment(s.toString());
				}
			});

			// define behaviour on choosing done on virtual keyboard
			// if Done button is pressed, hide the keyboard
			txtComment.setOnEditorActionListener(new TextView.OnEditorActionListener()
			{
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
				{
					boolean handled = false;
					if (actionId == EditorInfo.IME_ACTION_DONE)
					{
						// hide keyboard
						InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
								Context.INPUT_METHOD_SERVICE);
						// Uses the container passed to onCreateView for the window token, not the
						// edited view.
						imm.hideSoftInputFromWindow(p_viewGroup.getApplicationWindowToken(), 0);
						handled = true;
					}
					return handled;
				}
			});
		}   
		
		if (editTextName != null)
		{
			if (mTrack != null) {
				// The text is set before the watcher is added, so the initial fill does not
				// trigger SaveName.
				editTextName.setText(mTrack.getName());
			}
			editTextName.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int after)
				{
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int after, int before)
				{
				}

				@Override
				public void afterTextChanged(Editable s)
				{
					SaveName(s.toString());
				}
			});
		}

		if (editTextDescription != null)
		{
			if (mTrack != null) {
				editTextDescription.setText(mTrack.getDescription());
			}
			editTextDescription.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int after)
				{
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int after, int before)
				{
				}

				@Override
				public void afterTextChanged(Editable s)
				{
					SaveDescription(s.toString());
				}
			});
		}

		// define ControlFlow for activities
		llActivities = (LinearLayout) v.findViewById(R.id.llActivities);
		grpTrackTypes = (View) v.findViewById(R.id.grpTrackTypes);
		ivPreviousActivity = (ImageView) v.findViewById(R.id.appCompatImageViewBackward);
		ivNextActivity = (ImageView) v.findViewById(R.id.appCompatImageViewForward);
		horizontalScrollViewActivities = (HorizontalScrollView) v.findViewById(R.id.HorizontalScrollViewActivities);

		if (llActivities != null) {
			// One view per track type, at the same index as in mTrackTypes. The array exists only
			// when llActivities is in the layout. UpdateTrackData only iterates it under that same
			// condition.
			mTrackTypeViews = new View[(int)mTrackTypes.size()];
			for (int i = 0; i < mTrackTypes.size(); i++) {
				String type = mTrackTypes.get(i);
				final View activityView = RMLayoutInflater.from(p_inflater.getContext()).inflate(R.layout.rm_track_details_overview_v2_activity_adapter, null);			
				final ImageView iv = (ImageView)activityView.findViewById(R.id.icon);
				// The lowercased type name selects the icon. A type without a matching image falls
				// back to "icon_tracktype_other".
				Utils.loadImage(iv, "icon_tracktype_" + type.toLowerCase(), "icon_tracktype_other", ".png");				
				final int pos = i;
				activityView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectTrackType(pos);
					}});
				mTrackTypeViews[i] = activityView;
				llActivities.addView(activityView);
			}

			Utils.setOnClickListenerWithNullCheck(ivPreviousActivity, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With nothing selected (-1), "previous" does nothing, while "next" below
					// selects index 0.
					if(mTrackTypeSelected > 0) {
						selectTrackType(mTrackTypeSelected - 1);
					}		
				}});

			Utils.setOnClickListenerWithNullCheck(ivNextActivity, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mTrackTypeSelected < mTrackTypes.size() - 1) {
						selectTrackType(mTrackTypeSelected + 1);
					}		
				}});
		}
		
		return v;
	}
	
	/**
	 * Reload the current track from RMTrackDetailsV2, drop it if it no longer
	 * exists and refresh the displayed track data, spinner selections and
	 * view visibilities. Always returns true.
	 */
	public boolean updateTrackDetails() {
		// get the current track from the track details activity
		mTrack = RMTrackDetailsV2.getCurrentTrackLog();
		// A track deleted elsewhere is treated as no track at all. Every later step then takes its
		// "no track" path.
		if (mTrack != null &&
				!trackManagerAPI.trackExists(mTrack.getTrackId())) {
			// if this track does not exist anymore (i.e. was deleted)
			// mark the notion of a current track as invalid
			mTrack = null;
		}
		UpdateTrackData(mTrack);
		// update track type spinner
		if (mTrack != null) {
			if (spinnerType != null) {
				String selectedType = mTrack.getType();
				for (int i = 0; i < spinnerType.getCount(); i++) {
					// Matches by index in mTrackTypes. There is no break, so the last match wins.
					// A type not in the list leaves the spinner where it was.
					if (selectedType.equals(mTrackTypes.get(i))) {
						spinnerType.setSelection(i);
					}
				}
			}
			
			// update region spinner
			if (spinnerRegion != null) {
				boolean regionFound = false;
				String regionName = mTrack.getRegion();
				// Reverse of the adapter mapping: regionList index j sits at spinner position j +
				// 2. The topo map is only chosen when no listed region has that name.
				for (int j = 0; j < regionList.size(); j++) {
					if (dynamicRegionsAPI.getName(regionList.get(j)).equals(regionName)) {
						spinnerRegion.setSelection(j + 2);
						regionFound = true;
						break;
					}
				}
				if (!regionFound && regionName.equals(DynamicRegionsAPI.getRegionTopoMap())) {
					spinnerRegion.setSelection(1);						
				} else if (!regionFound) {
					spinnerRegion.setSelection(0);						
				}
			}			
		}
		
		if (vgTrackType != null) {
			vgTrackType.setVisibility(mTrack == null ? View.GONE : View.VISIBLE);
		}
		
		// update visibility of region selection viewgroup
		updateRegionViewGroup();
		
		// Tracking mode is decided by the host activity, not by whether a recording is running.
		boolean isTrackingOrRouting = isTrackingMode();

		// hide the comment view in tracking mode
		if (txtComment  != null) {
			txtComment.setVisibility( isTrackingOrRouting ? View.GONE : View.VISIBLE);
		}
		
		// hide speed infos when not tracking
		if (vgSpeedCurr != null) {
			vgSpeedCurr.setVisibility( isTrackingOrRouting ? View.VISIBLE : View.GONE);
		}
		// hide altitude infos when not tracking
		if (vgAltitudeCurr != null) {
			vgAltitudeCurr.setVisibility( isTrackingOrRouting ? View.VISIBLE : View.GONE);
		}

		return true;
	}
	
	/**
	 * Check if there are defined regions and whether the option to select the region 
	 * for tracks is activated. If yes, and if there is a track, show the region selection
	 * otherwise hide it.
	 */
	private void updateRegionViewGroup() {
		if (vgTrackRegion != null) {
			if (mTrack == null) {
				vgTrackRegion.setVisibility(View.GONE);			
			} else if (Config.TRACK_REGION_SELECTION && (regionList.size() >= 2)) {
				vgTrackRegion.setVisibility(View.VISIBLE);
			} else {
				vgTrackRegion.setVisibility(View.GONE);
			}
		}
	}

	@Override
	/**
	 * Register as a GpsStateListener and as an observer of the currently selected tracklog. 
	 */
	public void onResume() {
		super.onResume();	
		ScarpedApp.getInstance().registerGpsStateListener(this);
		updateUI();
		// Paired with deleteObserver in onPause, so notifications only arrive while the fragment
		// is resumed.
		RMTrackDetailsV2.TRACK_CHANGED.addObserver(this);
		
		// Update the track details
	    if (!updateTrackDetails()) {
	    	// we do not seem to have a proper track associated with this fragment, so finish showing this detail activity
	    	getActivity().finish();
	    }

		// move the focus away from the edit fields
	    LinearLayout focusCatcher = (LinearLayout)getView().findViewById(R.id.focusCatcher);
	    // Takes focus away from the edit fields so no keyboard opens on resume.
	    if (focusCatcher != null) {
	    	focusCatcher.requestFocus();

	    	// hide keyboard
	    	InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	    	imm.hideSoftInputFromWindow(focusCatcher.getApplicationWindowToken(), 0);			
	    }	
	}

	
	@Override
	/**
	 * Unregister track change listener on pausing.
	 */
	public void onPause() {
		// unregister GPS state updates
		ScarpedApp.getInstance().unregisterGpsStateListener(this);
		
		// unregister track change observer update flow
		RMTrackDetailsV2.TRACK_CHANGED.deleteObserver(this);
		
		// save Comment when subview is closed		
		if (txtComment != null) {
			// Must run before mTrack is cleared below; SaveComment does nothing without a track.
			SaveComment(txtComment.getText().toString());
		}
		
		// call parent method
		super.onPause();
		
		// Forces the next onResume to reload the current track from RMTrackDetailsV2.
		mTrack = null;
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	

	/**
	 * Update track specific UI data of the track detailed view using the passed
	 * track. The elevation range is stored in members so that tracking updates
	 * can extend it.
	 * 
	 * @param p_track
	 *            the track to use the data for
	 */
	private void UpdateTrackData(RMTrackLog p_track)
	{

		// Shown for a step count of zero or less.
		String strVal = "--";
		String strValDefault = "";
		// Used as the zero value for every numeric placeholder below.
		float altitude = 0;
		
		// reset the ui if there is no track
		if (p_track == null)
		{	
			if (ivTrackPhoto != null) {
				Utils.loadImage(ivTrackPhoto, "track_image_dummy", "track_image_dummy", ".jpg");
			}
			
			if (ivImageBlend != null) {
				Utils.loadImage(ivImageBlend, "icon_tracktype_other_blend", "icon_tracktype_other_blend", ".png");
			}

			if (llActivities != null) {
				mTrackTypeSelected = -1;
				for (View v : mTrackTypeViews) {
					v.setSelected(false);
				}
			}

			Utils.setVisibilityWithNullCheck(btnTakeTrackPhoto, View.INVISIBLE);
			Utils.setTextWithNullCheck(txtTrackingCreationDate, TrackUtils.formatSecondsToHHMMSS(0));	
			Utils.setTextWithNullCheck(txtTrackingSamplesType, strValDefault);	
			Utils.setTextWithNullCheck(txtTrackingDuration, TrackUtils.formatSecondsToHHMMSS(0));
			Utils.setTextWithNullCheck(txtTrackingMovementDuration, TrackUtils.formatSecondsToHHMMSS(0));
			Utils.setTextWithNullCheck(txtDistance, String.format(CommonUtils.translateString("trackingFormatDistanceInKm"), altitude));
			Utils.setTextWithNullCheck(txtAverageSpeed, String.format(CommonUtils.translateString("trackingFormatSpeed"), altitude)+UnitSpeed);
			Utils.setTextWithNullCheck(txtMaxSpeed, String.format(CommonUtils.translateString("trackingFormatSpeed"), altitude)+UnitSpeed);
			Utils.setTextWithNullCheck(txtCurrSpeed, String.format(CommonUtils.translateString("trackingFormatSpeed"), altitude)+UnitSpeed);
			Utils.setTextWithNullCheck(txtCurrAltitude, String.format(CommonUtils.translateString("trackingFormatAscent"), altitude)+UnitAltitude);
			Utils.setTextWithNullCheck(txtAscent, String.format(CommonUtils.translateString("trackingFormatAscent"), altitude)+UnitAltitude);
			Utils.setTextWithNullCheck(txtDescent, String.format(CommonUtils.translateString("trackingFormatDescent"), altitude)+UnitAltitude);
			Utils.setTextWithNullCheck(txtMinAltitude, String.format(CommonUtils.translateString("trackingFormatAltitude"), altitude)+UnitAltitude);
			Utils.setTextWithNullCheck(txtMaxAltitude, String.format(CommonUtils.translateString("trackingFormatAltitude"), altitude)+UnitAltitude);
			Utils.setTextWithNullCheck(txtHeightDiff, String.format(CommonUtils.translateString("trackingFormatAltitude"), altitude)+UnitAltitude);

			Utils.setTextWithNullCheck(txtComment, strValDefault);
			addHeartRateInfoToTextView(txtAverageHeartRate, 0f);
			addHeartRateInfoToTextView(txtMaxHeartRate, 0f);
			Utils.setTextWithNullCheck(txtEnergyExpenditure, String.format(energyExpenditureFormat, 0f));
			Utils.setTextWithNullCheck(txtStepCount, strVal);
			Utils.setVisibilityWithNullCheck(llTrackingSharedBy, View.GONE);
			Utils.setVisibilityWithNullCheck(separatorTrackingSharedBy, View.GONE);
			
			// reset save button state
			if (buttonSave != null) {
				buttonSave.setEnabled(false);
			}
			return;
		}

		// load track image
		if (ivTrackPhoto != null)
		{
			final XLContentFileArray trackImages = trackManagerAPI.getValidImages(p_track.getTrackId());
			if (trackImages.size() > 0)
			{
				// The title image index refers to the list of valid images. It is only read when
				// that list is non-empty.
				final XLContentFile cf = trackImages.get(trackManagerAPI.getTitleImageIndex(p_track.getTrackId()));
				CommonUtils.getImageLoader().displayImage("file://"
						+ cf.getPathString(), ivTrackPhoto);
			}
			else
			{
				Utils.loadImage(ivTrackPhoto, "track_image_dummy", "track_image_dummy", ".jpg");
			}
		}
		
		if (ivImageBlend != null)
		{
			Utils.loadImage(ivImageBlend, "icon_tracktype_" + p_track.getType().toLowerCase() + "_blend",
					"icon_tracktype_other_blend",
					".png");
		}
		
		if (llActivities != null) {
			selectTrackTypeIcon(p_track.getType());
		}	

		// The photo button is shown only when the sample count is above 1.
		long countImages = trackManagerAPI.calculateSampleCount(p_track.getTrackId());
		Utils.setVisibilityWithNullCheck(btnTakeTrackPhoto, 
				(countImages > 1) ? View.VISIBLE : View.INVISIBLE);
		Utils.setTextWithNullCheck(txtTrackingCreationDate, p_track.getCreationDateString());
		Utils.setTextWithNullCheck(txtTrackingSamplesType, p_track.containsRawSamples() ? "Yes" : "No");
		// do not update these values if still tracking mode points stored in database may not be up to date
		if(!isTrackingMode() || p_track.getTrackId() != trackManagerAPI.getCurrentlyRecordingTrack()) {
			minElevation = (float)p_track.getMinAltitudeInM();
			maxElevation = (float)p_track.getMaxAltitudeInM();
			Utils.setTextWithNullCheck(txtTrackingDuration, p_track.getDurationString());
			Utils.setTextWithNullCheck(txtTrackingMovementDuration, p_track.getTimeInMotion());
			Utils.setTextWithNullCheck(txtDistance, String.format(CommonUtils.translateString("trackingFormatDistanceInKm"), p_track.getDistanceInKm()));
			Utils.setTextWithNullCheck(txtAverageSpeed, String.format(CommonUtils.translateString("trackingFormatSpeed"), p_track.getAverageSpeedInKmH())+UnitSpeed);
			Utils.setTextWithNullCheck(txtMaxSpeed, String.format(CommonUtils.translateString("trackingFormatSpeed"), p_track.getMaxSpeedInKmH())+UnitSpeed);
			Utils.setTextWithNullCheck(txtCurrSpeed, String.format(CommonUtils.translateString("trackingFormatSpeed"), altitude)+UnitSpeed);
			Utils.setTextWithNullCheck(txtCurrAltitude, String.format(CommonUtils.translateString("trackingFormatAltitude"), altitude)+UnitAltitude);
			Utils.setTextWithNullCheck(txtAscent, String.format(CommonUtils.translateString("trackingFormatAscent"), p_track.getAscentInM())+UnitAltitude);
			Utils.setTextWithNullCheck(txtDescent, String.format(CommonUtils.translateString("trackingFormatDescent"), p_track.getDescentInM())+UnitAltitude);
			// An infinite minimum or maximum means no altitude was recorded and is shown as 0.
			Utils.setTextWithNullCheck(txtMinAltitude, 
					String.format(CommonUtils.translateString("trackingFormatAltitude"), minElevation==Float.POSITIVE_INFINITY?0:minElevation)+UnitAltitude);
			Utils.setTextWithNullCheck(txtMaxAltitude, 
					String.format(CommonUtils.translateString("trackingFormatAltitude"), maxElevation==Float.NEGATIVE_INFINITY?0:maxElevation)+UnitAltitude);
			Utils.setTextWithNullCheck(txtHeightDiff, 
					String.format(CommonUtils.translateString("trackingFormatAltitude"), p_track.getMaxAltitudeInM() - p_track.getMinAltitudeInM())+UnitAltitude);
			addHeartRateInfoToTextView(txtAverageHeartRate, p_track.getAverageHeartRate());
			addHeartRateInfoToTextView(txtMaxHeartRate, p_track.getMaxHeartRate());

			Utils.setTextWithNullCheck(txtEnergyExpenditure, String.format(energyExpenditureFormat, p_track.getEnergyExpenditure()));
			Utils.setTextWithNullCheck(txtStepCount, p_track.getStepCount() > 0 ? "" + p_track.getStepCount() : strVal);
		}
		String commentExist = p_track.getComment();
		
		if (txtComment != null) {
			// Rewriting unchanged text would move the cursor and fire the comment watcher again on
			// every keystroke.
			if (!txtComment.getText().toString().equals(commentExist)) {
				txtComment.setText(commentExist);
			}
		}

		String originGroup = trackManagerAPI.getOriginGroup(p_track.getOrigin());
		String originIconUri = TrackUtils.getOriginIconUri(originGroup);

		Utils.loadImagePath(ivOrigin,originIconUri,TrackUtils.IconOwnUri);
		Utils.loadImagePath(ivOriginBlend,originIconUri,TrackUtils.IconOwnUri);
		
		// Entered if either view exists. Each call below checks its own view for null.
		if (llTrackingSharedBy != null || txtTrackingSharedBy != null) {
			Utils.setVisibilityWithNullCheck(llTrackingSharedBy, View.VISIBLE);
			Utils.setVisibilityWithNullCheck(txtTrackingSharedBy, View.VISIBLE);
			Utils.setVisibilityWithNullCheck(separatorTrackingSharedBy, View.VISIBLE);
			// The sharer's name takes precedence over the origin group. If no group matches, the
			// text from the previously shown track stays.
			if (p_track.isShare()) {
				Utils.setTextWithNullCheck(txtTrackingSharedBy, p_track.getSharerName());
			} else if (TrackManagerAPI.getOriginGroupOwn().equals(originGroup)) {
				Utils.setTextWithNullCheck(txtTrackingSharedBy, CommonUtils.translateString("OriginGroupOwn"));
			} else if (TrackManagerAPI.getOriginGroupKomoot().equals(originGroup)) {
				Utils.setTextWithNullCheck(txtTrackingSharedBy, CommonUtils.translateString("GroupKomoot"));
			} else if (TrackManagerAPI.getOriginGroupImported().equals(originGroup)) {
				Utils.setTextWithNullCheck(txtTrackingSharedBy, CommonUtils.translateString("GPXImport"));
			} else if (TrackManagerAPI.getOriginGroupShared().equals(originGroup)) {
				Utils.setTextWithNullCheck(txtTrackingSharedBy, CommonUtils.translateString("OriginGroupRouting"));
			}
			
		}
		
		// reset state of save button depending on whether or not there have been any unsaved changes
		if (buttonSave != null) {
			buttonSave.setEnabled(mTrack.hasUnsavedChanges());
		}
		// In tracking mode the range comes from the track statistics, replacing the values set
		// above. updateUiValues then widens it with each new altitude.
		if(isTrackingMode()) {
			// take the elevation range from the track statistics
			int currentTrackId = p_track.getTrackId();
			TrackStatistics currentStats = trackManagerAPI.getTrackStatistics(currentTrackId);
			
			maxElevation = currentStats.getElevationMax();
			minElevation = currentStats.getElevationMin();
		}
		
	}
	
	private boolean isTrackingMode() {
		// Requires the host activity to be RMTrackDetailsV2. With no activity attached, this
		// returns false.
		return getActivity() != null ? ((RMTrackDetailsV2) getActivity()).isTrackingMode() : false;
	}
	
	private boolean isCurrentlyTracking() {
		// A recording is running whenever the service holds a track id other than the invalid one.
		return RMTrackingService.getCurrentTrackingTrackId() != TrackManagerAPI.getInvalidTrackId();		
	}
	
	/**
	 * Called when RMTrackDetailsV2.TRACK_CHANGED notifies its observers. Update the track data.
	 */
	public void update(Observable observable, Object data) {
		// Notifications without an RMTrackLog payload, including null, are ignored.
		if (data instanceof RMTrackLog) {
			mTrack = (RMTrackLog)data;
			UpdateTrackData(mTrack);
		}		
	}

	/**
	 * Save the track name to the corresponding track
	 * 
	 * @param p_name
	 *            the name to set for the track
	 */
	private void SaveName(String p_name)
	{
		// Ignored when there is no track or it was deleted. Otherwise updateTrackDetails re-reads
		// the current track and refreshes the display.
		if (mTrack != null && trackManagerAPI.trackExists(mTrack.getTrackId()))
		{
			mTrack.setName(p_name);
			updateTrackDetails();
		}
	}

	/**
	 * Save the track description to the corresponding track
	 * 
	 * @param p_description
	 *            the description to set for the track
	 */
	private void SaveDescription(String p_description)
	{
		if (mTrack != null && trackManagerAPI.trackExists(mTrack.getTrackId()))
		{
			mTrack.setDescription(p_description);
			updateTrackDetails();			
		}
	}

	/**
	 * Save the track comment to the corresponding track
	 * 
	 * @param p_comment
	 *            the comment to set for the track
	 */
	private void SaveComment(String p_comment)
	{
		if (mTrack != null && trackManagerAPI.trackExists(mTrack.getTrackId()))
		{
			mTrack.setComment(p_comment);
			updateTrackDetails();			
		}
	}
	
	@Override
	/**
	 * Set the values of the relevant rmfragment view components according to the own track 
	 */
	public void updateUiValues(float recordTime,
			float totalDuration,
			float trackingDuration,
			float currDistance,
			float currSpeed,
			float avgSpeed,
			float maxSpeed,
			float currAltitude,
			float minAltitude,
			float maxAltitude,
			float currAscent,
			float currDescent,
			float avgHeartRate,
			float maxHeartRate,
			float energyExpenditure,
			long stepCount,
			boolean isRunning) {

		// update time infos
		Utils.setTextWithNullCheck(txtTrackingDuration, TrackUtils.formatSecondsToHHMMSS((long) (recordTime + 0.5f)));

		// for value tracking, display duration of measured samples
		Utils.setTextWithNullCheck(txtTrackingMovementDuration, TrackUtils.formatSecondsToHHMMSS((long) (0.5f + trackingDuration)));		

		// update stepcount
		Utils.setTextWithNullCheck(txtStepCount, stepCount > 0 ? "" + stepCount : "--");
		
		// update heart rate info, falling back to the queued samples of the heart rate device
		addHeartRateInfoToTextView(txtAverageHeartRate, avgHeartRate > 0f ? avgHeartRate : RMPolarDeviceManager.INSTANCE.getAverageOfQueuedHeartRateSamples());
		// A value of zero or less from the tracker falls back to the samples queued on the heart
		// rate device.
		addHeartRateInfoToTextView(txtMaxHeartRate, maxHeartRate > 0f ? maxHeartRate : RMPolarDeviceManager.INSTANCE.getMaxQueuedHeartRateSample());

		// Set ui values once a distance has been covered
		if (currDistance > 0f)
		{
			// update local altitude min and max
			maxElevation = Math.max(maxElevation, currAltitude);
			minElevation = Math.min(minElevation, currAltitude);
			
			Utils.setVisibilityWithNullCheck(btnTakeTrackPhoto, View.VISIBLE);
			// currDistance is in meters. Below 1000 m it is shown in meters, otherwise in km, e.g.
			// 1534 m becomes 1.534 km.
			if (currDistance < 1000)
			{
				Utils.setTextWithNullCheck(txtDistance, String.format(CommonUtils.translateString("trackingFormatDistanceInM"), currDistance));
			}
			else
			{
				float dist = currDistance / 1000;
				Utils.setTextWithNullCheck(txtDistance, String.format(CommonUtils.translateString("trackingFormatDistanceInKm"), dist));
			}
			
			// update speed infos
			Utils.setTextWithNullCheck(txtCurrSpeed, String.format(CommonUtils.translateString("trackingFormatSpeed"), currSpeed * 3.6f) + UnitSpeed);
			Utils.setTextWithNullCheck(txtMaxSpeed, String.format(CommonUtils.translateString("trackingFormatSpeed"), maxSpeed * 3.6f) + UnitSpeed);
			Utils.setTextWithNullCheck(txtAverageSpeed, String.format(CommonUtils.translateString("trackingFormatSpeed"), avgSpeed * 3.6f) + UnitSpeed);

			// update altitude infos
			Utils.setTextWithNullCheck(txtCurrAltitude, String.format(CommonUtils.translateString("trackingFormatAltitude"), currAltitude) + UnitAltitude);
			Utils.setTextWithNullCheck(txtAscent, String.format(CommonUtils.translateString("trackingFormatAscent"), currAscent) + UnitAltitude);
			Utils.setTextWithNullCheck(txtDescent, String.format(CommonUtils.translateString("trackingFormatDescent"), currDescent) + UnitAltitude);
			Utils.setTextWithNullCheck(txtMaxAltitude, String.format(CommonUtils.translateString("trackingFormatAltitude"), maxElevation) + UnitAltitude);
			Utils.setTextWithNullCheck(txtMinAltitude, String.format(CommonUtils.translateString("trackingFormatAltitude"), minElevation) + UnitAltitude);		
			Utils.setTextWithNullCheck(txtHeightDiff, String.format(CommonUtils.translateString("trackingFormatAltitude"), maxElevation - minElevation)+UnitAltitude);		
			
			Utils.setTextWithNullCheck(txtEnergyExpenditure, String.format(energyExpenditureFormat, energyExpenditure));
		}
		else
		{
			Utils.setVisibilityWithNullCheck(btnTakeTrackPhoto, View.INVISIBLE);
		}

	}

	@Override
	/**
	 * Refresh the UI when the tracking state changes
	 */
	public void onStateChanged() {
		updateUI();
	}

	@Override
	/**
	 * Change visual representation of the tracking information by setting the signal lost text color.
	 * Give information on connection problems by showing the text view displaying the  
	 * looking for gps connection  
	 */
	public void onGpsSignalLost() {
		// only react to lost connection signal when really tracking
		if (!isTrackingMode()){
			// Outside tracking mode, a lost signal is handled like a found one, so no warning is
			// shown.
			onGpsSignalFound();
		} else {
			// add visual if connection is lost
			if (Config.CHANGE_TEXT_COLOR_ON_GPS_SIGNAL_LOST) {
				// When the flag is set, these three views must exist in the layout, because they
				// are used without a null check.
				txtTrackingDuration.setTextColor(getResources().getColor(R.color.track_data_gps_signal_lost));
				txtTrackingMovementDuration.setTextColor(getResources().getColor(R.color.track_data_gps_signal_lost));
				txtDistance.setTextColor(getResources().getColor(R.color.track_data_gps_signal_lost));
			}

			if (txtLookingForGPS != null) {
				// notify user of connection loss
				txtLookingForGPS.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	/**
	 * Reset text color to default color, hide looking for gps connection textview
	 */
	public void onGpsSignalFound()
	{
		// remove visual if connection is there
		if (Config.CHANGE_TEXT_COLOR_ON_GPS_SIGNAL_LOST) {
			txtTrackingDuration.setTextColor(getResources().getColor(R.color.standard_text));
			txtTrackingMovementDuration.setTextColor(getResources().getColor(R.color.standard_text));
			txtDistance.setTextColor(getResources().getColor(R.color.standard_text));
		}
		if (txtLookingForGPS != null) {
			// give no notification for connection to gps
			txtLookingForGPS.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	/**
	 * Update own ui components according to the current gps and tracking state
	 */
	public void updateUI() {
		super.updateUI();
		
		// Update state of visual gps indicator.
		if (ScarpedApp.getInstance().isGpsAvailable()) {
			onGpsSignalFound();
		} else {
			onGpsSignalLost();
		}

		if (getActivity() instanceof RMTrackDetailsV2) {
			boolean trackingMode = isTrackingMode();	
			// There are three states. Details mode shows no control buttons. During an active
			// recording, pause and resume are mutually exclusive and stop is shown. In tracking
			// mode with no recording, only start is shown.
			if(!trackingMode) {
				Utils.setVisibilityWithNullCheck(linearLayoutStartButton, View.GONE);
				Utils.setVisibilityWithNullCheck(linearLayoutPauseButton, View.GONE);
				Utils.setVisibilityWithNullCheck(linearLayoutStopButton, View.GONE);
				Utils.setVisibilityWithNullCheck(linearLayoutResumeButton, View.GONE);
				Utils.setVisibilityWithNullCheck(grpTrackTypes, View.VISIBLE);
				Utils.setVisibilityWithNullCheck(btnTakeTrackPhoto, View.VISIBLE);
			} else if(isCurrentlyTracking()) {
				boolean startTracking = !RMTrackingService.isPaused();
				Utils.setVisibilityWithNullCheck(linearLayoutStartButton, View.GONE);
				Utils.setVisibilityWithNullCheck(linearLayoutPauseButton, startTracking ? View.VISIBLE : View.GONE);
				Utils.setVisibilityWithNullCheck(linearLayoutResumeButton, startTracking ? View.GONE : View.VISIBLE);
				Utils.setVisibilityWithNullCheck(linearLayoutStopButton, View.VISIBLE);
				Utils.setVisibilityWithNullCheck(grpTrackTypes, View.VISIBLE);
			} else {
				Utils.setVisibilityWithNullCheck(linearLayoutStartButton, View.VISIBLE);
				Utils.setVisibilityWithNullCheck(linearLayoutPauseButton, View.GONE);
				Utils.setVisibilityWithNullCheck(linearLayoutStopButton, View.GONE);
				Utils.setVisibilityWithNullCheck(linearLayoutResumeButton, View.GONE);
				Utils.setVisibilityWithNullCheck(grpTrackTypes, View.GONE);
				Utils.setVisibilityWithNullCheck(btnTakeTrackPhoto, View.INVISIBLE);
			}
		}
	}

	private void selectTrackType(int pos) {
		// no track to assign the type to
		if (mTrack == null) {
			return;
		}
		mTrackTypeSelected = pos;
		mTrack.setType(mTrackTypes.get(pos),true);

		if (ivImageBlend != null)
		{
			Utils.loadImage(ivImageBlend, "icon_tracktype_" + mTrack.getType().toLowerCase() + "_blend",
					"icon_tracktype_other_blend",
					".png");
		}		
		// Updates the highlight and scroll position to match the newly set type.
		selectTrackTypeIcon(mTrackTypes.get(pos));
	}

	private void selectTrackTypeIcon(String type) {
		if (type == null || horizontalScrollViewActivities == null) {
			return;
		}

		// Exactly one view is selected when the type is in the list. If it is not, all views are
		// deselected and mTrackTypeSelected keeps its old value.
		for(int i = 0; i < mTrackTypeViews.length; i++) {
			if (type.equals(mTrackTypes.get(i))) {
				mTrackTypeSelected = i;
				mTrackTypeViews[i].setSelected(true);

				// Delayed so the scroll runs after layout has given the views their positions.
				horizontalScrollViewActivities.postDelayed(new Runnable() {
					@Override
					public void run() {
						// scroll to the position of the newly selected track type
						if (mTrackTypeSelected >= 0 && mTrackTypeSelected < llActivities.getChildCount()) {
							int containerWidth = horizontalScrollViewActivities.getWidth();
							View v = mTrackTypeViews[mTrackTypeSelected];
							// Centers the selected view in the scroll view. For example, left 300,
							// right 400 and width 200 give scrollX 250, whose visible range 250 to
							// 450 is centered on 350.
							int scrollX = (v.getLeft() + v.getRight() - containerWidth) / 2;
							horizontalScrollViewActivities.smoothScrollTo(scrollX, 0);
						}		
					}}, 50);
			} else {
				mTrackTypeViews[i].setSelected(false);
			}
		}
		
	}

	@Override
	public void showPendingDialog() {
		
	}
	
	@Override
	public void hidePendingDialog(boolean r_dismiss) {
		
	}
	
	private void addHeartRateInfoToTextView(TextView txtView, float heartRate) {
		StringBuilder sb = new StringBuilder();
		
		// Zero or negative means no heart rate data and is shown as "--".
		if (heartRate > 0) {
			// Rounded to whole beats, e.g. 72.5 becomes "73 bpm".
			sb.append(Math.round(heartRate) + " bpm");
		} else {
			sb.append("--");
		}

		Utils.setTextWithNullCheck(txtView,sb.toString());
	}

	@Override
	public void goToDetailActivity(int trackIndex) {

	}

	@Override
	public void gotoListActivity() {

	}

}
