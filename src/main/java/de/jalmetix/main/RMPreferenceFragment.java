/*
 * Builds and runs the settings screen. onCreate inflates the preference XML and translates it,
 * then removes entries that the build config or resources switch off. It also fills the coverage
 * download location list and swaps a placeholder for generated track color preferences. Between
 * onResume and onPause the fragment listens to the default shared preferences and pushes each
 * changed value into the running app parts: display, location listener, analytics, track manager
 * and renderer. Every key is then passed on to the application. A few action entries store no
 * value; their clicks instead open dialogs, share or delete the log file, or reset the connection.
 */
package de.jalmetix.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.rarepebble.colorpicker.ColorPreference;
import com.robobunny.SeekBarPreference;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.MLTServerCommunication;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMLocationListener;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class RMPreferenceFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	private ViewGroup					m_contentView = null;
	//Key of the placeholder preference that is replaced by the dynamically created color preferences
	private static final String COLOR_PREFERENCES_GROUP = "COLOR_PREFERENCES_GROUP";

	private static final String TAG = RMPreferenceFragment.class.getName();

	/**
	 * Same default shared preferences store that onResume subscribes to, taken from the
	 * application context when the fragment is constructed.
	 */
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( ScarpedApp.getInstance());
	ScarpedApp scarpedApp;

	/**
	 * Set in onCreate; the track color branch of onSharedPreferenceChanged needs it, so it must
	 * not be used before onCreate.
	 */
	TrackManagerAPI trackManagerAPI;
	ListPreference mLengthUnitPref;

	/**
	 * With null, reads the stored "lengthUnit" value (translated meter as default), as onCreate
	 * does. The change listener passes the new value in instead, because the store still holds the
	 * old one while OnPreferenceChangeListener runs.
	 */
	private void updateLengthUnitPref( String newValue) {
		if ( newValue == null) {
			newValue = PreferenceManager.getDefaultSharedPreferences( ScarpedApp.getInstance().getApplicationContext()).getString( "lengthUnit", CommonUtils.translateString( "unit_meter"));
		}

		// Show the selected unit as summary
		mLengthUnitPref.setSummary( newValue);
	}

	/**
	 * Removes the "<key>_SEPARATOR" entry first, then the entry itself, both through the top-level
	 * screen. A missing separator only logs a warning. Returns true only when the entry was found
	 * and the screen reports it removed.
	 */
	public boolean removePreference(String key) {
		Preference pref = this.findPreference(key + "_SEPARATOR");

		if (pref != null) {
			getPreferenceScreen().removePreference(pref);
		} else {
			Log.w(TAG, "Separator pref for " + key + " not found.");
		}
		pref = this.findPreference(key);

		if (pref != null)
			return getPreferenceScreen().removePreference(pref);

		return false;
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		// A click handled here is consumed; any other click gets the default handling, such as
		// opening nested screens.
		if (!handlePreferenceClick(preference))
			return super.onPreferenceTreeClick(preferenceScreen, preference);

		return true;
	}

	private boolean handlePreferenceClick(Preference preference){
		// The checkbox has already toggled and saved its new value when this runs. So this branch
		// catches a tick that was just removed: it is checked again and the user is asked to
		// confirm. Example: checked → tap → saved false → reset to true → dialog; the positive
		// button sets it false again. Each setChecked also fires onSharedPreferenceChanged.
		if ( preference.getKey().equals( PreferenceKeys.TrackUsageStatistics.key) && !PreferenceKeys.get( PreferenceKeys.TrackUsageStatistics)) {
			if(preference instanceof CheckBoxPreference) {
				final CheckBoxPreference pref = (CheckBoxPreference) preference;
				pref.setChecked(true);
				Builder builder = new Builder(getActivity());
				builder.setTitle(CommonUtils.translateString("dialog_tracking_optout_title"));
				builder.setMessage(CommonUtils.translateString("dialog_tracking_optout_message"));
				builder.setPositiveButton( CommonUtils.translateString("dialog_tracking_optout_button_positive"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						pref.setChecked(false);
					}
				});
				builder.setNegativeButton(CommonUtils.translateString("dialog_tracking_optout_button_negative"), new DialogInterface.OnClickListener() {
					// Declining keeps the box ticked, as restored above.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				builder.show();
				return true;
			}
		}

		// These keys are action buttons; they return true so no default click handling follows.
		if (preference.getKey().equals("MLT_EXPORT_LOG")) {
			query_MLTServerCommunicationInstance_for_path_and_share();
			return true;
		}
        else if ( preference.getKey().equals( "MLT_CLEAR_LOG")) {
			handle_clear_log_button_pressed();
			return true;
		}
		else if ( preference.getKey().equals( "MLT_RESET_CONNECTION")) {
			handle_reset_connection_button_pressed();
			return true;
		}

		return false;
	}

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.scarpedApp = ScarpedApp.getInstance();
		this.trackManagerAPI = scarpedApp.getScarpedApp().getTrackManagerAPI();

		// load the layout of the preferences
		this.addPreferencesFromResource(R.xml.rm_preferences);

		// Runs right after inflation so that every title on the screen is translated before
		// individual entries are adjusted below.
		Utils.translatePreferences(this.getPreferenceScreen());

		mLengthUnitPref = (ListPreference) findPreference( "lengthUnit");
		if ( mLengthUnitPref != null) {
			mLengthUnitPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					updateLengthUnitPref((String) newValue);
					return true;
				}
			});

			updateLengthUnitPref(null);
		}

		Preference pref = findPreference(PreferenceKeys.StreamingOnMobile.key);

		if (pref != null) {
			// Streaming is only editable while mobile network use is allowed;
			// onSharedPreferenceChanged keeps this in step later.
			pref.setEnabled(PreferenceKeys.get( PreferenceKeys.NetworkUsageOnMobile));
		}

		if ( !Config.PREF_SCREEN_SHOW_INTERNET_PREF) {
			this.removePreference( PreferenceKeys.NetworkUsageOnMobile.key);
			this.removePreference( PreferenceKeys.StreamingOnMobile.key);
		}
		
		// Fill the coverages download location ListPreference entries with all known external files directories.
		ListPreference lp = ((ListPreference)this.findPreference("COVERAGES_DOWNLOAD_LOCATION"));
		// Example: two directories [int, sd] become values [auto, int, sd] and entries [Auto,
		// Internal storage, SD card]. With three directories the SD entries are numbered "… 1" and
		// "… 2", from i - 1.
		ArrayList<String> externalFilesDirectories = ScarpedApp.getExternalFilesDirectories("coverage");
		ArrayList<String> entries = new ArrayList<String>(externalFilesDirectories.size());
		// "auto" goes in at index 0 of the returned list so that values line up with the entries
		// built next.
		externalFilesDirectories.add(0,"auto");
		entries.add(0, CommonUtils.translateString("coverage_download_location_auto"));
		int valueIndex = -1;
		String storedValue = this.prefs.getString("COVERAGES_DOWNLOAD_LOCATION", "auto");
		// Starts at 1, so "auto" is never matched. valueIndex then stays -1 and Math.max selects
		// index 0 (auto). The same happens when the stored directory is no longer present.
		for(int i=1; i<externalFilesDirectories.size(); i++) {
			if(externalFilesDirectories.get(i).equals(storedValue)) {
				valueIndex = i;
			}
			String entryName;
			if (i == 1) {
				entryName = CommonUtils.translateString("internalStorage");
			}
			else {
				entryName = CommonUtils.translateString("sdcard");
				if (externalFilesDirectories.size() > 3)
					entryName = entryName + " " + (i - 1);
			}
			entries.add(entryName);
		}
		if(lp != null) {
			lp.setEntries(entries.toArray(new CharSequence[entries.size()]));
			lp.setEntryValues(externalFilesDirectories.toArray(new CharSequence[externalFilesDirectories.size()]));
			if(externalFilesDirectories.size() > 0){
				lp.setValueIndex(Math.max(0, valueIndex));
			}
		}
		//Only show the preference if there is more than one external files directory
		if( externalFilesDirectories.size() < 3) {
			this.removePreference("COVERAGES_DOWNLOAD_LOCATION");
		}
		
		//adapt the displayed minimum sample intervals to the choice of the energy saving mode checkbox
		updateGPSIntervalPref(prefs.getBoolean("GPS_ENERGY_SAVING_MODE", false));
		
		this.removePreference(PreferenceKeys.MinSampleInterval.key);
		this.removePreference("MINIMUM_SAMPLE_INTERVAL_PRESET");
		// Location mocking, random walk and accept-every-sample only stay in alpha builds that
		// have tracking enabled.
		if(!Config.ENABLED_TRACKING || !ScarpedApp.isAlphaVersion()){
			this.removePreference("USE_LOCATION_MAPPING");
			this.removePreference("GENERATE_RANDOM_WALK");
			this.removePreference("ACCEPT_EVERY_SINGLE_SAMPLE");
		}

		if ( !Config.ENABLED_TRACKING) {
			this.removePreference( "COLOR_PREFERENCES_GROUP");
			this.removePreference( "GPS_ENERGY_SAVING_MODE");
			this.removePreference(PreferenceKeys.MinSampleInterval.key);
			this.removePreference("MINIMUM_SAMPLE_INTERVAL_PRESET");
		}
		if ( !Config.ENABLED_SHOW_TIPS) {
			this.removePreference( "SHOW_HINTS_VIEW_ON_STARTUP");
		}
		if ( !Config.ENABLED_SHOW_TEST_INSTRUCTIONS) {
			this.removePreference( "SHOW_TEST_INSTRUCTIONS_ON_STARTUP");
		}

		if ( !this.getResources().getBoolean( R.bool.enable_setting_show_compass)) {
			this.removePreference( "SHOW_COMPASS");
		}
		
		if ( !this.getResources().getBoolean( R.bool.enable_setting_boost_terrain_brightness )) {
			this.removePreference( "BOOST_TERRAIN_BRIGHTNESS");
		}

		//hide App tracking setting if Google Analytics are disabled
		if ( !getResources().getBoolean( R.bool.ga_enabled)) {
			this.removePreference( "ALLOW_GOOGLE_ANALYTICS_TRACKING");
			this.removePreference(PreferenceKeys.TrackUsageStatistics.key);
		}

		pref = findPreference( "VERSION");
		if(pref != null){
			pref.setSummary( ScarpedApp.getVersionName());
		}

		this.removePreference( "MINIMUM_SAMPLE_INTERVAL_PRESET");

		//Removes extra category separators (i.e. separators that are placed after all the relevant prefs
		// because corresponding pref may be disabled by app config and therefore need to be hidden)
		PreferenceScreen prefScr = getPreferenceScreen();
		// Drops every trailing entry whose key ends in "_SEPARATOR". Example: if the screen ends
		// with two separators after the removals above, both go, and the loop stops at the first
		// real entry or an empty screen.
		while (prefScr.getPreferenceCount() > 0 && prefScr.getPreference(prefScr.getPreferenceCount() - 1).getKey().endsWith("_SEPARATOR"))
		{
			prefScr.removePreference( prefScr.getPreference(prefScr.getPreferenceCount() - 1));
		}

		// Dynamically setup color preferences
		for (int prefIndex = 0; prefIndex < prefScr.getPreferenceCount(); prefIndex++) {
			Preference curPref = prefScr.getPreference(prefIndex);
			if (COLOR_PREFERENCES_GROUP.equals(curPref.getKey())) {
				setupColorPreferences(prefScr, curPref);
				break;
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Disable the over scroll effect for the list view
		final ListView lv = (ListView) view.findViewById(android.R.id.list);
		if (lv != null) {
			lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}

	/**
	 * The new category takes the placeholder's order, so it shows in the same spot, and is added
	 * before the placeholder is removed. For each color key: an empty origin is skipped; an empty
	 * type gives a ColorPreference titled by origin; "TrackGroupHeader" gives a non-selectable
	 * header; any other type gives an indented ColorPreference titled by type.
	 */
	private void setupColorPreferences(PreferenceScreen preferenceScreen, Preference colorPreferencesGroup) {
		int prefGroupOrder = colorPreferencesGroup.getOrder();
		//Replace the placeholder by a preference category for the line colors
		PreferenceCategory colorPrefsCategory = new PreferenceCategory(preferenceScreen.getContext());
		colorPrefsCategory.setLayoutResource(R.layout.preference_color_group_title);
		colorPrefsCategory.setTitle(CommonUtils.translateString("LineColor") + ":");
		colorPrefsCategory.setOrder(prefGroupOrder);
		preferenceScreen.addPreference(colorPrefsCategory);
		preferenceScreen.removePreference(colorPreferencesGroup);

		//Add the individual preferences each consisting of a name of the recording status and the corresponding color selection ("ColorPreference")
		for (String key : PreferenceKeys.getAllTrackGroupColorKeys()) {
			Preference newColorPref;

			String origin = PreferenceKeys.parseOriginFromTrackGroupColorKey(key);
			String type = PreferenceKeys.parseTypeFromTrackGroupColorKey(key);
			if (origin.isEmpty())
				continue;

			//Create color preference for the origin itself if type is empty
			if (type.isEmpty()){
				newColorPref = new ColorPreference(preferenceScreen.getContext());
				newColorPref.setLayoutResource(R.layout.preference_color);
				newColorPref.setTitle(CommonUtils.translateString(origin));

			//Create non-selectable header preference for the group header
			} else if (type.equals("TrackGroupHeader")) {
				newColorPref = new Preference(preferenceScreen.getContext());
				newColorPref.setLayoutResource(R.layout.preference_color);
				newColorPref.setTitle(CommonUtils.translateString(origin));
				newColorPref.setSelectable(false);

			//Add colorPreference to category if preference is actual group
			} else {
				newColorPref = new ColorPreference(preferenceScreen.getContext());
				newColorPref.setLayoutResource(R.layout.preference_color_subgroup);
				newColorPref.setTitle(CommonUtils.translateString(type));
			}

			// The generated key is what the color is stored under. onSharedPreferenceChanged
			// parses origin and type back from such keys in the same way.
			newColorPref.setKey(key);
			colorPrefsCategory.addPreference(newColorPref);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Quick link menu items are tried first; only unhandled items reach the default.
		if(!QuickLinkFactory.handleMenuItemClick(getActivity(), item)){
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onResume() {
		// Registered before super.onResume, and the log button title is refreshed so the size is
		// current each time the screen returns.
		prefs.registerOnSharedPreferenceChangeListener( this);
		super.onResume();
		updateButtonMLTClearLog();
	}
	
	@Override
	public void onPause() {
		// Changes made while paused are not pushed to the app parts by this fragment.
		prefs.unregisterOnSharedPreferenceChangeListener( this);
		super.onPause();
	}
	
	@Override
	public void onStop() {
		prefs.unregisterOnSharedPreferenceChangeListener( this);
		super.onStop();
	}
	
	@Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPref, String key) {
		if(key.equals(PreferenceKeys.NetworkUsageOnMobile.key)) {
			ScarpedApp.getInstance().getScarpedApp().getDisplayInformationAPI().connectionsAllowed( PreferenceKeys.get( PreferenceKeys.NetworkUsageOnMobile));

			Preference pref = findPreference(PreferenceKeys.StreamingOnMobile.key);
			if(pref != null){
				pref.setEnabled(PreferenceKeys.get( PreferenceKeys.NetworkUsageOnMobile));
			}
		} else if(key.equals(PreferenceKeys.StreamingOnMobile.key)) {
			ScarpedApp.getInstance().getScarpedApp().getDisplayInformationAPI().streamingAllowed( PreferenceKeys.get( PreferenceKeys.StreamingOnMobile));
		} else if(key.equals(PreferenceKeys.MinSampleInterval.key)) {
			RMLocationListener listener = ScarpedApp.getInstance().getRMLocationListener();
			if(listener != null){
				// Stored value is multiplied by 1000, e.g. 5 → 5000 ms.
				listener.setMinimumSampleIntervalMilliseconds( PreferenceKeys.get(PreferenceKeys.MinSampleInterval) * 1000);
			}
		} else if(key.equals("USE_LOCATION_MAPPING")) {
			// Switching mocking off clears the mock vector; switching it on does nothing here.
			if(!ScarpedApp.useLocationMocking()){
				ScarpedApp.getInstance().setMockVector(null);
			}
		} else if(key.equals("GENERATE_RANDOM_WALK")) {
			// Only switching the random walk on starts it; switching it off is left to the
			// forwarded application listener.
			if(ScarpedApp.generateRandomWalk()){
				RMLocationListener listener = ScarpedApp.getInstance().getRMLocationListener();
				if(listener != null){
					listener.startGenerateRandomWalk();
				}
			}
		} else if(key.equals("MINIMUM_SAMPLE_INTERVAL_PRESET")) {
			this.updateGPSIntervalPref();
		} else if(key.equals("GPS_ENERGY_SAVING_MODE")){
			this.updateGPSIntervalPref(sharedPref.getBoolean("GPS_ENERGY_SAVING_MODE", false));
		} else if (key.equals("ACCEPT_EVERY_SINGLE_SAMPLE")) {
			// Mirrors the setting into the static Config flag so code reading Config sees the new
			// value at once.
			Config.ACCEPT_EVERY_SINGLE_SAMPLE = sharedPref.getBoolean("ACCEPT_EVERY_SINGLE_SAMPLE", PreferenceKeys.AcceptEverySingleSampleDefaultValue);
		} else if (key.equals("ALLOW_GOOGLE_ANALYTICS_TRACKING")){
			// Analytics runs only when both TrackUsageStatistics and
			// ALLOW_GOOGLE_ANALYTICS_TRACKING are true. The two branches state this as "enabled"
			// and as the negated "opt out". Example: statistics true, allow false → enabled false,
			// opt-out true.
			if(Config.USE_FIREBASE_ANALYTICS){
				ScarpedApp.getInstance().setTrackingEnabled(PreferenceKeys.get( PreferenceKeys.TrackUsageStatistics) && sharedPref.getBoolean(key, PreferenceKeys.AllowGATrackingDefaultValue));
			} else {
				GoogleAnalytics.getInstance(ScarpedApp.getInstance()).setAppOptOut(!PreferenceKeys.get( PreferenceKeys.TrackUsageStatistics) || !sharedPref.getBoolean(key, PreferenceKeys.AllowGATrackingDefaultValue));
			}
		} else if (key.equals( PreferenceKeys.TrackUsageStatistics.key)){
			// Same rule as above, re-evaluated when the other of the two keys changes.
			if(Config.USE_FIREBASE_ANALYTICS){
				ScarpedApp.getInstance().setTrackingEnabled(PreferenceKeys.get( PreferenceKeys.TrackUsageStatistics) && sharedPref.getBoolean("ALLOW_GOOGLE_ANALYTICS_TRACKING", PreferenceKeys.AllowGATrackingDefaultValue));
			} else {
				GoogleAnalytics.getInstance(ScarpedApp.getInstance()).setAppOptOut(!PreferenceKeys.get( PreferenceKeys.TrackUsageStatistics) || !sharedPref.getBoolean("ALLOW_GOOGLE_ANALYTICS_TRACKING", PreferenceKeys.AllowGATrackingDefaultValue));
			}
		} else if (key.startsWith("TRACK_GROUP_COLOR")) {
			String origin = PreferenceKeys.parseOriginFromTrackGroupColorKey(key);
			String type = PreferenceKeys.parseTypeFromTrackGroupColorKey(key);

			// Keys with an empty origin are ignored, matching the skip in setupColorPreferences.
			if(!origin.isEmpty()) {
				// Default color is opaque black
				if (origin.equals("GroupActive")) {
					// "GroupActive" colors the track being recorded; every other origin sets the
					// color of the group given by origin and type.
					trackManagerAPI.setCurrentlyRecordingTrackColor(CommonUtils.getColor(sharedPref.getInt(key, 0xFF000000)));
				} else {
					trackManagerAPI.setTrackGroupColor(origin, type, CommonUtils.getColor(sharedPref.getInt(key, 0xFF000000)));
				}
			}
		} else if (key.equals("COVERAGES_DOWNLOAD_LOCATION")) {
			ScarpedApp.setCoverageDownloadLocations();
		} else if (key.equals("CAMERA_FOV")){
			// Navigation and renderer settings are posted with runOnGLView instead of being set
			// directly from this callback.
			ScarpedApp.runOnGLView(new Runnable() {
				@Override
				public void run() {
					ScarpedApp.getInstance().getScarpedApp().getNavigationAPI().setFOV(sharedPref.getInt("CAMERA_FOV", PreferenceKeys.CamFovDefaultValue));
				}
			});
		} else if (key.equals("BOOST_TERRAIN_BRIGHTNESS")) {
			ScarpedApp.runOnGLView(new Runnable() {
				@Override
				public void run() {
					ScarpedApp.getInstance().getScarpedApp().getScarpedRendererAPI().setTerrainBrightnessCorrection(sharedPref.getBoolean("BOOST_TERRAIN_BRIGHTNESS", false));
				}
			});
		}	
		// Also reached for keys none of the branches above matched.
		ScarpedApp.getInstance().onSharedPreferenceChanged(sharedPref, key);
	}

	/**
	 * A change of the preset list re-applies the "expert_mode" preset to the interval seek bar.
	 */
	private void updateGPSIntervalPref(){		
		SeekBarPreference pref = (SeekBarPreference) this.findPreference(PreferenceKeys.MinSampleInterval.key);
		ScarpedApp.selectGPSTimeIntervalPreset(pref, "expert_mode");
	}

	private void updateGPSIntervalPref(boolean energySavingMode){		
		SeekBarPreference pref = (SeekBarPreference) this.findPreference(PreferenceKeys.MinSampleInterval.key);
		ScarpedApp.selectGPSTimeIntervalPreset(pref, energySavingMode ? "energy_saving" : "trekking");
	}

	private void setGenericListPreference(String key, String defaultValue, CharSequence[] entries, CharSequence[] entriesValues) {
		ListPreference lp = ((ListPreference) this.findPreference(key));
		if(lp != null){
			lp.setEntries( entries);
			lp.setEntryValues( entriesValues);
			
			String selectedValue = PreferenceKeys.getStringPreference(key, defaultValue);
			if(contains(entriesValues, selectedValue)){
				lp.setValue(selectedValue);			
			} else {
				lp.setValueIndex(0);
			}
		}
	}
	
	private boolean contains(CharSequence[] arr, String value){
		if(value == null) return false; 
		for(int i = 0; i < arr.length; i++){
			if(value.equals(arr[i].toString())){
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows the log size in MB: length / 1024 / 1024. Example: 3,145,728 bytes → 3.0. A null or
	 * missing file shows 0.0. Nothing changes if the entry or the communication object is absent.
	 */
	private void updateButtonMLTClearLog() {
		Preference customPref = (Preference) findPreference("MLT_CLEAR_LOG");
		if (customPref != null) {
			MLTServerCommunication MLTServerCommunicationInstance = scarpedApp.getMLTServerCommunication();
			if (MLTServerCommunicationInstance != null) {
				File f = MLTServerCommunicationInstance.getLogFile();
				float filesize_megabytes = 0.0f;

				if (f != null && f.exists())
					filesize_megabytes = ( ((float)f.length()) / (float)1024 / (float)1024);

				customPref.setTitle(String.format(CommonUtils.translateString("mlt_clear_log_format"), filesize_megabytes));
			}
		}
	}

	/**
	 * Shares the log through a FileProvider content URI under the app's provider authority, so the
	 * receiving app can read a file it has no direct path access to.
	 */
	private void query_MLTServerCommunicationInstance_for_path_and_share() {
		File f = scarpedApp.getMLTServerCommunication().getLogFile();
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/*");
		sendIntent.putExtra(Intent.EXTRA_STREAM,
				FileProvider.getUriForFile(getActivity(), getResources().getString(R.string.provider_authority), f));
		startActivity(Intent.createChooser(sendIntent, CommonUtils.translateString("share")));
	}

	/**
	 * Deletes only after "Yes". On success it shows a toast and refreshes the size title; on
	 * failure it shows an error toast; if the file is missing nothing is shown. "No" has no
	 * listener, so it just closes the dialog.
	 */
	private void handle_clear_log_button_pressed() {
		Builder builder = new Builder();
		builder.setMessage(CommonUtils.translateString("mlt_clear_log_question"));
		builder.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				File f = scarpedApp.getMLTServerCommunication().getLogFile();
				if (f != null && f.exists()) {
					if (f.delete()) {
						CommonUtils.showStyledToast(CommonUtils.translateString("mlt_clear_log_confirmation"));
						updateButtonMLTClearLog();
					}
					else {
						CommonUtils.showStyledToast(CommonUtils.translateString("mlt_clear_log_failed"));
					}
				}
			}
		});

		builder.setNegativeButton(CommonUtils.translateString("No"), null);

		builder.show();
	}

	/**
	 * Restarts the connection, then confirms with a toast.
	 */
	private void handle_reset_connection_button_pressed() {
		scarpedApp.getMLTServerCommunication().restartMLT();
		CommonUtils.showStyledToast(CommonUtils.translateString("mlt_reset_connection_confirmation"));
	}

	public void updateUI() {

	}
}
