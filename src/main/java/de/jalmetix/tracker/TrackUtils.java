/*
 * Static helpers for track features, in three groups: time and duration formatting, coordinate
 * conversion and great-circle distance, and dialogs that edit a track's name, comment or type. The
 * dialogs report the user's choice through the given TrackChangeListener and never change a track
 * themselves. The rename and comment dialogs share showTextInputDialog, and the type dialog builds
 * a translated list for showSpinnerInputDialog. Static fields read ScarpedApp.getInstance() when
 * the class loads, so the application instance must exist before any member is used.
 */
package de.jalmetix.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.location.Location;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TrackChangeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class contains utility and convenience functions for track features
 */
public final class TrackUtils {
	
	public static final double EARTH_RADIUS_KM = 6378.137;
	private final static ScarpedApp scarpedApp = ScarpedApp.getInstance();
	private final static Resources res = scarpedApp.getResources();
	public final static String IconKomootUri = "file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/icon_track_origin_komoot.png";
	public final static String IconKomootPlannedUri = "file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/icon_track_origin_komoot_planned.png";
	public final static String IconImportedUri = "file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/icon_gpx_import.png";
	public final static String IconSharedUri = "file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/icon_share.png";
	public final static String IconOwnUri = "file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/icon_tracking.png";
	public final static String IconRouteUri = "file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/icon_routing.png";
	
	/**
	 * returns the current UTC date and time
	 */
	public static Date utcNow(){
		// Formats the current instant as UTC wall-clock text, then parses that text with a
		// formatter in the default time zone. The returned Date therefore shows the UTC clock time
		// when read in local time. Milliseconds are dropped, and a parse failure returns null.
		SimpleDateFormat now = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");
		now.setTimeZone(TimeZone.getTimeZone("UTC"));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss"); //TODO FIXME CONSTANTS
		try {
			return sdf.parse(now.format(new Date()));
		} catch (ParseException e) {
			Log.e("Utils", "Error on datetime parse", e);
			return null;
		}
	}
	
	/**
	 * calculates the duration between two dates.
	 */
	public static String timespan(final Date start, final Date stop){
		// Math.abs makes the argument order irrelevant, and the integer division below drops
		// leftover milliseconds.
		long delta_milli = Math.abs(start.getTime()-stop.getTime());
		
		return formatSecondsToHHMMSS(delta_milli/1000);
	}
	
	/**Format a given number of seconds into format HH:mm:ss
	 * 
	 * @param duration
	 * @return
	 */
	public static String formatSecondsToHHMMSS(long duration){
		// Worked example, 3725 s: sec = 5, minutes = 3720 % 3600 / 60 = 2, hours = (3725 - 5 - 2)
		// / 3600 = 1 after integer division. Subtracting minutes rather than minutes*60 still
		// gives the right hours, because the extra 59*minutes stays below 3600.
		long sec = duration % 60;
		long minutes = (duration - sec) % 3600 / 60;
		long hours = (duration - sec - minutes) / 3600;

		return String.format(CommonUtils.translateString("trackingFormatDuration"), hours, minutes, sec);
	}
	
	/**
	 * converts lat to DMS
	 * @param <class>double</class> val
	 * @return <class>String<class> DMS
	 */
	public static String decLatToDegMinSec(final double val) {
		return decLatLngToDegMinSec(val, true);
	}

	/**
	 * converts lng to DMS
	 * @param <class>double</class> val
	 * @return <class>String<class> DMS
	 */
	public static String decLngToDegMinSec(final double val) {
		return decLatLngToDegMinSec(val, false);
	}

	/**
	 * converts Lat/Lng to DMS
	 * @param <class>double</class> val
	 * @param <class>boolean</class> lat
	 * @return <class>String<class> DMS
	 */
	private static String decLatLngToDegMinSec(double val, final boolean lat) {
		// Converts the absolute value and takes the sign only from the hemisphere letter. Example:
		// lat -12.5 gives deg 12, rest 30.0, min 30, sec 0.0 and direction 'S'.
		boolean neg = false;
		if (val < 0.0) {
			val = val * -1;
			neg = true;
		}
		final int deg = (int) val;
		final double rest = (val - deg) * 60.0;
		final int min = (int) rest;
		// Seconds are rounded to hundredths before formatting.
		final double sec = Math.round((rest - min) * 60.00 * 100.0) / 100.0;
		int dir = 0;
		if (lat) {
			dir = neg ? 'S' : 'N';
		} else {
			dir = neg ? 'W' : 'E';
		}
		// Locale.US keeps the decimal point fixed regardless of device locale.
		return String.format(Locale.US, "%dU+00B0%dU+00B0%6.4f\"%s", deg, min, sec, (char) dir);
	}

	public static double toRadian(final double val) {
		return val * (Math.PI / 180);
	}

	public static double toDegree(final double val) {
		return val * (180 / Math.PI);
	}

	/**
	 * calculates distance between two Locations
	 * @param from
	 * @param to
	 * @return
	 */
	public static double distance(final Location from, final Location to) {
		return distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
	}
	
    /**
     * Haversine formula on a sphere of radius EARTH_RADIUS_KM, with the result in kilometres.
     * Example: (0,0) to (0,1) gives c of about 0.017453 rad, so about 111.32 km.
     */
    public static double distance(final double Lat1, final double Long1, final double Lat2, final double Long2) {
        final double dLat = toRadian(Lat2 - Lat1);
        final double dLon = toRadian(Long2 - Long1);
        final double lat1 = toRadian(Lat1);
        final double lat2 = toRadian(Lat2);

        final double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
                Math.sin(dLon/2) * Math.sin(dLon/2) * Math.cos(lat1) * Math.cos(lat2);
        final double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        return EARTH_RADIUS_KM * c;
   }
    
    /**
     * Example: round(3.14159, 2) scales by 100 to 314.159, rounds to 314 and divides back to 3.14.
     */
    public static double round(final double value, final int places) {
    	final double pow10 = Math.pow(10, places);
    	return (double)Math.round(value * pow10) / pow10;
    }
    
    public static void showTrackRenameDialog(final String currentName, final Context context, final TrackChangeListener myCallback){
    	 	// The translated title doubles as the mode flag: showTextInputDialog compares it with
    	 	// this same translation to choose onNameChanged.
    	 	showTextInputDialog(currentName, CommonUtils.translateString("change_track_name"), context, myCallback);
    }
    
    public static void showTrackChangeCommentDialog(final String currentComment, final Activity context, final TrackChangeListener myCallback){
	 	// Any title other than the rename title makes the OK button call onCommentChanged.
	 	showTextInputDialog(currentComment, CommonUtils.translateString("change_track_comment"), context, myCallback);
    }
    
    /**
     * Show a dialog for changing track type
     * @param typeList - list of all possible types from trackPoolAPI
     * @param currentType - current set Type of Track
     * @param context - activity
     * @param myCallback - Callback to set type with
     */
    public static void showTrackSelectTypeDialog(final StringArray typeList, final String currentType, final Activity context, final TrackChangeListener myCallback){
	 	final ArrayList<String> trackTypesTranslated = new ArrayList<>();
	 	int selection = -1;
	 	// The translated list keeps typeList's order, so the position passed to onTypeChanged
	 	// indexes typeList. If currentType matches nothing, selection stays -1 and is clamped to 0
	 	// downstream; with duplicates, the last match wins.
	 	for (int i = 0; i < typeList.size(); ++i){
	 		final String trackType = typeList.get(i);
	 		if (trackType.equals(currentType)){
	 			selection = i;
	 		}
	 		trackTypesTranslated.add(translateTrackType(trackType));
	 	}
	 	showSpinnerInputDialog(trackTypesTranslated,selection, CommonUtils.translateString("change_track_type"), context, myCallback);
    }

    public static void showTextInputDialog(String currentString, final String type, Context context, final TrackChangeListener myCallback){
    	// Used by both the rename and the comment dialogs; see the type comparison in the OK
    	// handler.
    	final View view = RMLayoutInflater.from(context).inflate(R.layout.rm_dialog_edittext, null,false);
    	final EditText input = (EditText) view.findViewById(R.id.edittext);
		input.setText(currentString);
		input.setFocusable(true);
		input.setFocusableInTouchMode(true);
		input.setClickable(true);
		input.setCursorVisible(true);
		input.setSelectAllOnFocus(true);

		final Dialog dialog = new Builder(context)
				.setTitle(type)
				.setView(view)
				.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int whichButton) {
				final Editable value = input.getText();
				// Compared against a fresh translation, so it must match the title passed by
				// showTrackRenameDialog.
				if(type.equals(CommonUtils.translateString("change_track_name"))){
					myCallback.onNameChanged(value.toString());
				}else{
					myCallback.onCommentChanged(value.toString());
				}
				// The keyboard is hidden on OK, Cancel and dialog cancel alike, so it does not
				// stay open after the dialog closes.
				final InputMethodManager imm = (InputMethodManager)scarpedApp.getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0); 
			}
		})
		.setNegativeButton(CommonUtils.translateString("Cancel"), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int whichButton) {
				final InputMethodManager imm = (InputMethodManager)scarpedApp.getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0); 
			}
		})
		.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(final DialogInterface dialog) {
				final InputMethodManager imm = (InputMethodManager)scarpedApp.getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(input.getWindowToken(), 0); 
			}	
		})
		.create();
		
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(final DialogInterface dialog) {
				CommonUtils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						// called with delay to force set the keyboard.
						input.requestFocus();
						final InputMethodManager imm2 = (InputMethodManager)scarpedApp.getSystemService(
							      Context.INPUT_METHOD_SERVICE);
						imm2.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
					}
				}, 50);
			}
		});
		dialog.show();
    }
    
    /**
     * This method shows a spinner with the given data
     * @param strings - String list to display
     * @param selected - Index for default selected Item
     * @param type - 
     * @param context - 
     * @param myCallback - where selecting an Item will be called
     */
    public static void showSpinnerInputDialog(final ArrayList<String> strings, int selected, final String type, final Activity context, final TrackChangeListener myCallback){
    	// A negative index (for example -1 for no match) becomes 0. An index past the end,
    	// including any index on an empty list, returns without showing a dialog or calling the
    	// callback.
    	selected = Math.max(0, selected);
    	
    	if (selected >= strings.size()){
    		return;
    	}
    	
    	final Spinner spinner = new Spinner(context);
    	
    	// The adapter uses the application instance as its context rather than the activity.
    	final ArrayAdapter<String> adapter = new ArrayAdapter<>(ScarpedApp.getInstance(), android.R.layout.simple_spinner_item);
    	for (int i = 0; i < strings.size(); ++i){
    		adapter.add(strings.get(i));
    	}
    	adapter.setDropDownViewResource(R.layout.rm_spinner_item);
    	spinner.setAdapter(adapter);
    	spinner.setSelection(selected);
    	
    	spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
    	    @Override
    	    public void onItemSelected(final AdapterView<?> adapter, final View v, final int position, final long id) {
    	    	// Recolours the spinner's displayed item, its first child, after each selection.
    	    	if (adapter.getChildAt(0) != null) {
    	    		((TextView) adapter.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.standard_text));
    	    	}
    	    }

    	    @Override
    	    public void onNothingSelected(final AdapterView<?> adapter) {

    	    }
    	});

    	// There is no negative button, so dismissing the dialog produces no callback.
    	new Builder(context)
    					 .setTitle(type)
    					 .setView(spinner)
    					 .setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
		 						   public void onClick(final DialogInterface dialog, final int whichButton) {
		 							   myCallback.onTypeChanged(spinner.getSelectedItemPosition());
		 						   }
		 					   })
		 					   .show();
    	
    }
    
    /**
     * Get TypeString from /resource/strings.xml
     * 
     * @param trackTypeRaw
     * @return
     */
    public static String translateTrackType(final String trackTypeRaw){
    	// Builds the string key by prefixing "Type", so a raw type "X" is looked up as "TypeX".
    	final String s = "Type" + trackTypeRaw;
		return CommonUtils.translateString(s);
    }
    
    /**
     * Get specific icon for track based on type of origin
     * @param trackOrigin
     * @return
     */
    public static String getOriginIconUri(final String trackOrigin){
    	// trackOrigin must not be null, since equals is called on it. Komoot origins share the
    	// imported icon. Any origin not matched here gets the own-tracking icon.
    	if (trackOrigin.equals(TrackManagerAPI.getOriginGroupShared())){
    		return IconSharedUri;
    	}else if (trackOrigin.equals(TrackManagerAPI.getOriginGroupImported()) || trackOrigin.equals(TrackManagerAPI.getOriginGroupKomoot())){
    		return IconImportedUri;
    	}else if (trackOrigin.equals(TrackManagerAPI.getOriginGroupRouting())){
    		return IconRouteUri;
    	}
    	return IconOwnUri;
    }
	
	 /** var to get translation identifier **/
    private final static int undefinedIdentifier  = scarpedApp.getResources().getIdentifier("TypeUndefined", "string", scarpedApp.getPackageName());
}
