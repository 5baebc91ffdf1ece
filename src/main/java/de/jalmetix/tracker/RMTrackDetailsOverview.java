/*
 * Shows the statistics of the track returned by RMTrackDetails.getCurrentTrackLog and lets the
 * user edit its comment, name, description, type and region, writing each edit straight into that
 * RMTrackLog. onCreateView builds the views and both spinner adapters before the first
 * updateTrackDetails call, because that call selects spinner rows by index into mTrackTypes and
 * regionList. updateTrackDetails reloads mTrack and is the common refresh path for the spinner
 * listeners, the text watchers, the Save helpers and onResume. update receives pushed track
 * changes through the TRACK_CHANGED observable, which onResume registers and onPause unregisters
 * before flushing the comment and clearing mTrack.
 */
package de.jalmetix.tracker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class RMTrackDetailsOverview extends Fragment implements Observer {

    /**
     * Static, so the sorted region list is fetched by the first instance that finds it null and
     * reused by every later instance of this fragment. Entry i of this list is shown as
     * spinnerRegion row i + 1.
     */
    private static ArrayList<Long> regionList;
    private ScrollView mScroller;
    private RMTrackLog mTrack = null;

    private TextView txtTrackingCreationDate;
    private TextView txtTrackingDuration;
    private TextView txtTrackingMovementDuration;

    private TextView txtDistance;
    private TextView txtAverageSpeed;
    private TextView txtMaxSpeed;
    private TextView txtMinAltitude;
    private TextView txtMaxAltitude;

    private TextView txtAscent;
    private TextView txtDescent;
    private TextView txtHeightDiff;

    private EditText txtComment;
    private Spinner spinnerType;
    private EditText editTextName;
    private EditText editTextDescription;
    private Spinner spinnerRegion;
    private Button buttonSave;

    /**
     * Holds the raw type values in spinner order, while the rows show translations, so a selected
     * row pos maps back to mTrackTypes.get(pos).
     */
    private StringArray mTrackTypes = new StringArray();
    private TrackManagerAPI trackManagerAPI;

    private DynamicRegionsAPI dynamicRegionsAPI;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();

        View v = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_track_details_overview, container, false);

        this.mScroller = (ScrollView)v.findViewById(R.id.track_detail_scrollview);

        final ScrollView mScroller = this.mScroller;
        // The scroll is posted so it runs after the first layout pass, leaving the view opened at
        // the top.
        this.mScroller.post(new Runnable() {
            public void run() {
                mScroller.scrollTo(0, 0);
            }
        });

        txtTrackingCreationDate = (TextView) v.findViewById(R.id.txtTrackingCreationDate);
        txtTrackingDuration = (TextView) v.findViewById(R.id.txtTrackingDuration);
        txtTrackingMovementDuration = (TextView) v.findViewById(R.id.txtTrackingMovementDuration);
        txtDistance = (TextView) v.findViewById(R.id.txtDistance);
        txtAverageSpeed = (TextView) v.findViewById(R.id.txtAverageSpeed);
        txtMaxSpeed = (TextView) v.findViewById(R.id.txtMaxSpeed);
        txtMinAltitude = (TextView) v.findViewById(R.id.txtMinElevation);
        txtMaxAltitude = (TextView) v.findViewById(R.id.txtMaxElevation);
        txtAscent = (TextView) v.findViewById(R.id.txtAscent);
        txtDescent = (TextView) v.findViewById(R.id.txtDescent);
        txtHeightDiff = (TextView) v.findViewById(R.id.txtHeightDiff);
        txtComment = (EditText) v.findViewById(R.id.txtComment);
        spinnerType = (Spinner) v.findViewById(R.id.spinnerTrackType);
        spinnerRegion = (Spinner) v.findViewById(R.id.spinnerTrackRegion);
        buttonSave = (Button) v.findViewById(R.id.ButtonSave);
        editTextName = (EditText) v.findViewById(R.id.EditTextTrackName);
        editTextDescription = (EditText) v.findViewById(R.id.EditTextTrackDescription);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(ScarpedApp.getInstance(), R.layout.rm_track_details_spinner_item);

        // Type rows are added in the same order as the returned list, which keeps row positions
        // and list indexes equal; the long counter is cast to int for each get.
        mTrackTypes = trackManagerAPI.getTypeList();
        for (long i = 0; i < mTrackTypes.size(); i++)
            spinnerAdapter.add(TrackUtils.translateTrackType(mTrackTypes.get((int)i)));

        spinnerType.setAdapter(spinnerAdapter);
        spinnerType.setSelection(0);

        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // Child 0 of the spinner is the view showing the current selection; its text color
                // is reset on each selection.
                if (parent.getChildAt(0) != null)
                    ((TextView) parent.getChildAt(0)).setTextColor(RMTrackDetailsOverview.this.getResources().getColor(R.color.standard_text)); // change the text color

                // With no track loaded yet, one reload is tried; if there is still no current
                // track the selection is ignored.
                if (mTrack == null && !updateTrackDetails())
                    return;

                mTrack.setType(mTrackTypes.get(pos));
                UpdateTrackData(mTrack);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<String> spinnerRegionAdapter = new ArrayAdapter<String>(ScarpedApp.getInstance(), R.layout.rm_track_details_spinner_item);
        if (regionList==null)
            this.regionList = Utils.getSortedRegionList();

        // Row 0 stands for no region, so rows are shifted by one against regionList: row 3 reads
        // regionList.get(2) through the pos - 1 below, and updateTrackDetails selects i + 1 for a
        // match at index i. Each label joins the region display name with its translated category.
        spinnerRegionAdapter.add(CommonUtils.translateString("RegionNotSet"));
        for (final long region: regionList) {
            String ID = Utils.getRegionDisplayName(region).toString();
            spinnerRegionAdapter.add(ID+ " " + ScarpedApp.translateCategory(dynamicRegionsAPI.getRegionCategory(region)));
        }

        spinnerRegion.setAdapter(spinnerRegionAdapter);
        spinnerRegion.setSelection(0);

        spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                if (parent.getChildAt(0) != null)
                    ((TextView) parent.getChildAt(0)).setTextColor(RMTrackDetailsOverview.this.getResources().getColor(R.color.standard_text)); // change the text color

                if (mTrack == null && !updateTrackDetails())
                    return;

                // If the user has selected "region not set" then we need to clear the region name
                if (pos == 0)
                    mTrack.setRegion("");
                else
                    mTrack.setRegion(dynamicRegionsAPI.getName(regionList.get(pos-1)));
                UpdateTrackData(mTrack);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

         // Runs after both adapters are set so the stored type and region can be selected; mTrack
         // may still be null afterwards.
         updateTrackDetails();

        txtComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is written into the track as it happens, not only on pause.
                SaveComment(s.toString());
            }
        });

        if (editTextName!=null) {

            // The text is filled in before the watcher is attached, so the initial value does not
            // go through SaveName.
            if (mTrack!=null)
                editTextName.setText(mTrack.getName());

            editTextName.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    SaveName(s.toString());
                }
            });

        }


        if (editTextDescription!=null) {

            if (mTrack!=null)
                editTextDescription.setText(mTrack.getDescription());

            editTextDescription.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    SaveDescription(s.toString());
                }
            });

        }

        return v;
    }

    /**
     * Reloads the current track and, if there is one, refreshes the labels and moves both spinners
     * to the track's stored type and region. Returns false when no current track exists, leaving
     * the views unchanged.
     */
    public boolean updateTrackDetails() {
        mTrack = RMTrackDetails.getCurrentTrackLog();
        if (mTrack!=null) {
            UpdateTrackData(mTrack);

            String type = mTrack.getType();
            // Every row is checked without a break, so the last matching type wins; with no match
            // the type spinner keeps its current row.
            for (int i = 0; i < spinnerType.getCount(); i++) {
                if (type.equals(mTrackTypes.get(i))) {
                    spinnerType.setSelection(i);
                }
            }

            String region = mTrack.getRegion();
            boolean found = false;
            // Region names are compared through dynamicRegionsAPI.getName; a stored region
            // matching none of them, such as the empty name written for row 0, selects the "not
            // set" row.
            for (int i = 0; i < regionList.size(); i++ ) {
                String ID = dynamicRegionsAPI.getName(regionList.get(i));
                if (ID.equals(region)) {
                    spinnerRegion.setSelection(i + 1);
                    found = true;
                    break;
                }
            }

            if (found == false)
                spinnerRegion.setSelection(0);
        }
        return (mTrack!=null)?true:false;
    }


    @Override
    public void onResume() {
        super.onResume();

        RMTrackDetails.TRACK_CHANGED.addObserver(this);


        // Without a current track there is nothing to show, so the hosting activity is closed.
        if (!updateTrackDetails())
            this.getActivity().finish();

        // hide keyboard
        LinearLayout focusCatcher = (LinearLayout)getView().findViewById(R.id.focusCatcher);
        // Moving focus to a non-editing view and hiding the soft keyboard keeps an EditText from
        // taking focus and opening the keyboard on resume.
        if (focusCatcher != null) {
            focusCatcher.requestFocus();
            InputMethodManager imm =(InputMethodManager)this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusCatcher.getApplicationWindowToken(), 0);
        }

    }

    @Override
    public void onPause()
    {
        RMTrackDetails.TRACK_CHANGED.deleteObserver(this);
        // The observer is removed first, then the current comment text is saved while mTrack is
        // still set.
        SaveComment(txtComment.getText().toString());

        super.onPause();

        // Cleared after saving so the next onResume has to reload the track through
        // updateTrackDetails.
        mTrack = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void UpdateTrackData(RMTrackLog track) {
        txtTrackingCreationDate.setText(track.getCreationDateTimeString());
        txtTrackingDuration.setText(track.getDurationString());
        txtTrackingMovementDuration.setText(track.getTimeInMotion());

        // Each value is formatted with a translated format string looked up by key.
        txtDistance.setText(String.format(CommonUtils.translateString("trackingFormatDistanceInKm"), track.getDistanceInKm()));
        txtAverageSpeed.setText(String.format(CommonUtils.translateString("trackingFormatSpeed"), track.getAverageSpeedInKmH()));
        txtMaxSpeed.setText(String.format(CommonUtils.translateString("trackingFormatSpeed"), track.getMaxSpeedInKmH()));

        txtAscent.setText(String.format(CommonUtils.translateString("trackingFormatAscent"), track.getAscentInM()));
        txtDescent.setText(String.format(CommonUtils.translateString("trackingFormatDescent"), track.getDescentInM()));

        txtMinAltitude.setText(String.format(CommonUtils.translateString("trackingFormatAltitude"), track.getMinAltitudeInM()));
        txtMaxAltitude.setText(String.format(CommonUtils.translateString("trackingFormatAltitude"), track.getMaxAltitudeInM()));

        // The height difference is max minus min, e.g. 850 m and 420 m give 430.
        txtHeightDiff.setText(String.format(CommonUtils.translateString("trackingFormatAltitude"), track.getMaxAltitudeInM() - track.getMinAltitudeInM()));

        // Comparing first matters: setText fires the comment watcher, which calls SaveComment and
        // updateTrackDetails and so comes back here; with equal text the cycle stops instead of
        // recursing, and the cursor is not reset while typing.
        if (!txtComment.getText().toString().equals(track.getComment()))
            txtComment.setText(track.getComment());

        // The save button is enabled only while the track reports unsaved changes.
        buttonSave.setEnabled(mTrack.hasUnsavedChanges());

    }

    @Override
    public void update(Observable observable, Object data) {
        // Only RMTrackLog payloads are taken; the new object replaces mTrack and the labels are
        // redrawn without reselecting the spinners.
        if (data instanceof RMTrackLog) {

            mTrack = (RMTrackLog)data;
            UpdateTrackData(mTrack);
        }

    }

    /**
     * Name, description and comment edits follow the same path: they are applied only when a track
     * is loaded and the track manager still knows its id, then updateTrackDetails reloads and
     * redraws, which also updates the save button.
     */
    private void SaveName(String name) {
        if (mTrack!=null && trackManagerAPI.trackExists(mTrack.getTrackId())) {
            mTrack.setName(name);
            updateTrackDetails();
        }
    }

    private void SaveDescription(String description) {
        if (mTrack!=null && trackManagerAPI.trackExists(mTrack.getTrackId())) {
            mTrack.setDescription(description);
            updateTrackDetails();
        }
    }

    private void SaveComment(String comment) {
        if (mTrack!=null && trackManagerAPI.trackExists(mTrack.getTrackId())) {
            mTrack.setComment(comment);
            updateTrackDetails();
        }
    }


}
