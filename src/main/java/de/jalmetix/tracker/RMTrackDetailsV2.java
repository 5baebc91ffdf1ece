/*
 * Shows the details screen for either a stored track or the live recording. It works out which
 * track to show from the intent, the tracking service and saved state. It keeps that track in the
 * static CURRENT_TRACK, which other classes read through getCurrentTrackLog and observe through
 * TRACK_CHANGED, and it swaps overview, chart, gallery and share fragments into one content
 * container. Every state change ends in updateUI, which sets button and tab visibility from three
 * cases (stored track, recording running, recording not started) and from the track's origin
 * group. onResume registers GPS, sync and track-change listeners, and onPause removes them and
 * saves the track.
 */
package de.jalmetix.tracker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.interfaces.IOperationDone;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.GeodCoordHFloat;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackSamplesArray;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.scarpedAPI.XLContentFile;
import de.jalmetix.scarpedAPI.XLContentFileArray;
import de.jalmetix.scarpedAPI.scarpedAPI;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.DummyMenu;
import de.jalmetix.utils.FragmentGallery;
import de.jalmetix.utils.KomootUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMCustomTabLayout;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TextWatcherForbidNewLine;
import de.jalmetix.utils.TrackChangeListener;
import de.jalmetix.utils.TrackSample;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The activity itself is the listener for GPS state, sync progress and track changes, so it is
 * registered with the app in onResume and unregistered in onPause. Tracking-service callbacks also
 * arrive here: showing or hiding the GPS wait dialog, navigating to details or the list, and live
 * values that are forwarded to the current fragment.
 */
public class RMTrackDetailsV2 extends RMActivity implements View.OnClickListener, MenuItem.OnMenuItemClickListener, TrackChangeListener,
                                                            XLContentUtils.ISyncTracksProgressCallback, ITrackChangeCallback, TrackingListener, ServiceConnection, GpsStateListener {
    /**
     * Tag for the log entry written when a GPX export fails.
     */
    private final String TAG = "RMTrackDetailsV2";

    //
    //  VIEWS
    //

    /// <containers of primary buttons>
    private ViewGroup mVgButtonsMenu;
    /**
     * Shown only in tracking mode. Otherwise it is set INVISIBLE rather than GONE, so it keeps its
     * space in the layout.
     */
    private View mVGButtonsTracking;
    /// </containers of primary buttons>

    /// <primary buttons>
    private View btnStart;
    private View btnStop;
    private View btnPause;
    private View btnResume;
    private View btnAbort;
    private View btnImgShowInMap;
    private View btnShowInMap;
    private View btnFollowTrack;
    private View btnTakePhoto;
    private View btnTakePhotoDisabled;
    /** The Layout containing buttonTakePhoto */
    private View llTakePhotoButton;
    /** The Layout containing buttonUploadPhoto */
    private View llUploadPhotoButton;

    /**
     * Visible while viewing a stored track or while recording, and hidden before a recording has
     * started.
     */
    private View grpLowerButtons;
    /// </primary buttons>

    private View buttonStats;
    private View buttonGraph;
    private View buttonGallery;
    private View buttonShare;
    private View buttonCut;

    private View trackDetailsOptions;
    private View trackDetailsOptionsBackground;
    private EditText etTrackRename;
    private TextView txtTrackRename;
    private View contentOverlay;

    /**
     * These fragments are created lazily and then reused. currentFragment is compared to them by
     * identity to decide whether a replace is needed and which bottom buttons updateUI shows.
     */
    private FragmentGallery galleryFragment;
    private RMTrackDetailsShare shareFragment;

    private Fragment currentFragment;
    private RMTrackDetailsOverviewV2 detailsFragment;
    private RMTrackDetailsChartV2 chartFragment;
    private RMTrackDetailsChartV3 chartFragmentV3;

    /**
     * Containers for the bottom toolbar buttons. updateUI shows or hides each of them according to
     * the tracking state; the null-checked setter means any container may be absent from the
     * layout.
     */
    private LinearLayout llStartButton, llStopButton, llPauseButton, llResumeButton, llNewTrackButton, llDeleteButton;
    private LinearLayout llFollowButton, llMapButton, llNumbersButton, llGraphButton, llDiaryButton;
    private LinearLayout llButtonsSharePhotosSeason, llBottomToolbar;
    private Button buttonDelete;
    private LinearLayout buttonSync;
    private LinearLayout buttonDownload;

    /**
     * Rebuilt by resetImagePaths. imagePaths holds only the path strings of the images whose
     * isValid is true.
     */
    private XLContentFileArray imagesArray;
    private ArrayList<String> imagePaths;
    /**
     * The dialog is cancelable, and cancelling it (by the user or through hidePendingDialog(true))
     * finishes the whole activity.
     */
    private ProgressDialog dialog; // shown while waiting for a GPS position

    /**
     * Added in onCreateOptionsMenu and kept hidden by updateSettingsVisibility.
     */
    MenuItem editItem;

    /**
     * Static, so observers registered anywhere receive the new track each time setCurrentTrackLog
     * runs, including null when the track is removed.
     */
    public static final Observable TRACK_CHANGED = new TrackObservable();

    //
    //  COMMON
    //

    private AlertDialog notLoggedInAlert;

    private TrackManagerAPI trackManagerAPI;
    private DynamicRegionsAPI dynamicRegionsAPI;
    /**
     * Saved and restored with the instance state, and overwritten in onResume from the
     * TRACK_ADAPTER_POSITION extra once a track is found.
     */
    private int mTrackAdapterPosition = 0;
    private RMTrackLog mTrack;
    /**
     * Holds the last transaction begun by one of the select methods; each of them begins and
     * commits a fresh one.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Static, so it is shared by every instance of this activity and by the static accessors.
     * setCurrentTrackLog notifies observers, while updateCurrentTrackLog assigns it directly
     * without notifying.
     */
    private static RMTrackLog CURRENT_TRACK;
    /**
     * True when there is no valid track or the track is the one the tracking service is recording;
     * getTrackDetails recomputes it.
     */
    private boolean mTrackingMode = false;
    /**
     * Bundle keys written in onSaveInstanceState and read back in initialize; the restore happens
     * only when both keys are present.
     */
    private static final String instanceStateTrackId = "INSTANCE_STATE_TRACK_ID";
    private static final String instanceStateAdapterPosition = "INSTANCE_STATE_ADAPTER_POSITION";

    protected RMCustomTabLayout tabLayout;
    /**
     * These ids must match entries of the tabs_in_track_details array. Entries matching none of
     * them are skipped when tabs are built.
     */
    private String OVERVIEW_TAB_ID = "overview_tab_id";
    private String CHART_TAB_ID = "chart_tab_id";
    private String GALLERY_TAB_ID = "gallery_tab_id";
    private String SHARE_TAB_ID = "share_tab_id";
    private String MAP_TAB_ID = "map_tab_id";
    private String DELETE_TAB_ID = "delete_tab_id";

    /**
     * Last non-map tab that was selected. Choosing the Map tab selects it again so the tab bar
     * does not stay on Map.
     */
    private String currentlySelectedFragmentTab = null;

    /**
     * Resolves mTrackId to a track log, publishes it as CURRENT_TRACK and refreshes the title and
     * tracking mode. An id whose track no longer exists becomes the invalid id, which switches the
     * screen to the tracking panel.
     */
    public void getTrackDetails() {
        // Get the track
        mTrack = Utils.getTrack( mTrackId );
        // Utils.getTrack may return null for a track that still exists; in that case a new
        // RMTrackLog is built for the id.
        if( mTrack == null ) {
            if( trackManagerAPI.trackExists( mTrackId ) ) {
                // Track exists, create a log for it
                mTrack = new RMTrackLog( mTrackId );
            } else {
                // Invalidate the track, so that the tracking panel GUI gets displayed
                mTrackId = TrackManagerAPI.getInvalidTrackId();
            }
        } else if( mTrackId != trackManagerAPI.getCurrentlyRecordingTrack() ) {
            // touch is skipped for the track being recorded; only stored tracks are touched when
            // their details are loaded.
            mTrack.touch();
        }
        // May publish null. Observers are then notified with null, and setTitle falls back to the
        // generic tracking title.
        setCurrentTrackLog( mTrack );
        setTitle( mTrack );
        // Example: with mTrackId invalid the mode is true; with mTrackId 7 while the service
        // records track 7 it is true; with 7 while the service records 9 it is false.
        mTrackingMode = mTrackId == TrackManagerAPI.getInvalidTrackId() || mTrackId == RMTrackingService.getCurrentTrackingTrackId();
        // Called on every refresh. The settings menu item may not exist yet, since it is created
        // in onCreateOptionsMenu.
        updateSettingsVisibility();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * In tracking mode the show-in-map button is enabled from GPS availability, so a change in GPS
     * state needs a full UI refresh.
     */
    @Override
    public void onGpsSignalLost() {
        updateUI();
    }

    @Override
    public void onGpsSignalFound() {
        updateUI();
    }

    /**
     * Both static accessors synchronize on the class. The direct writes to CURRENT_TRACK elsewhere
     * do not take that lock.
     */
    public synchronized static RMTrackLog getCurrentTrackLog() {
        return CURRENT_TRACK;
    }

    // notifies the observers of TRACK_CHANGED
    public synchronized static void setCurrentTrackLog(RMTrackLog track) {
        // Assigned here and again inside trackChanged, so observers see CURRENT_TRACK already set
        // to the track they are handed.
        CURRENT_TRACK = track;
        ((TrackObservable) TRACK_CHANGED).trackChanged(track);
    }

    /**
     * Builds the screen once: it resolves the track, finds and binds the optional buttons, builds
     * menu tabs and the GPS dialog, restores saved state and wires the rename field. Any view
     * looked up here may be missing from the layout, so each one is null-checked before use.
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView( R.layout.rm_track_details_v2 );

        // This runs before trackManagerAPI is assigned further down, so its stale-track check is
        // skipped here. onResume calls it again once the API is set.
        updateCurrentTrackLog();

        // Define the button array and bind handlers
        mVgButtonsMenu = findViewById( R.id.vg_buttons_menu );

        btnStart = findViewById( R.id.btnStartTracking );
        btnStop = findViewById( R.id.btnStopTracking );
        btnPause = findViewById( R.id.btnPauseTracking );
        btnResume = findViewById( R.id.btnResumeTracking );
        btnAbort = findViewById( R.id.btnAbortTracking );
        btnImgShowInMap = findViewById( R.id.btnShowInMap );
        btnShowInMap = findViewById( R.id.showTrackInMap );
        grpLowerButtons = findViewById( R.id.lowerButtons );
        btnFollowTrack = findViewById(R.id.btnFollowTrack);

        // Each tracking button is optional in the layout. When it is an ImageButton it gets a
        // state-list drawable, so its activated and enabled states change its look.
        if (btnStart != null) {
            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionStartTracking( view );
                }
            });

            if( btnStart instanceof ImageButton )
                ((ImageButton) btnStart).setImageDrawable( Utils.createStateListDrawable( "icon_play" ) );

        }
        if (btnStop != null) {
            btnStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionStop( view );
                }
            });

            if( btnStop instanceof ImageButton )
                ((ImageButton) btnStop).setImageDrawable( Utils.createStateListDrawable( "icon_stop" ) );
        }
        if (btnPause != null) {
            btnPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionPause( view );
                }
            });

            if( btnPause instanceof ImageButton )
                ((ImageButton) btnPause).setImageDrawable( Utils.createStateListDrawable( "icon_pause" ) );
        }
        if (btnResume != null) {
            btnResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionResume( view );
                }
            });

            if( btnResume instanceof ImageButton )
                ((ImageButton) btnResume).setImageDrawable( Utils.createStateListDrawable( "icon_play" ) );
        }
        if (btnAbort != null) {
            btnAbort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionAbort( view );
                }
            });

            if( btnAbort instanceof ImageButton )
                ((ImageButton) btnAbort).setImageDrawable( Utils.createStateListDrawable( "icon_stop" ) );
        }
        if (btnShowInMap != null) {
            btnShowInMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionShowInMap( view );
                }
            });

            if( btnShowInMap instanceof ImageButton )
                ((ImageButton) btnShowInMap).setImageDrawable( Utils.createStateListDrawable( "icon_map" ) );
        }
        if (btnImgShowInMap != null) {
            btnImgShowInMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionShowInMap( view );
                }
            });
            if( btnImgShowInMap instanceof ImageButton )
                ((ImageButton) btnImgShowInMap).setImageDrawable( Utils.createStateListDrawable( "icon_map" ) );

        }

        mVGButtonsTracking = findViewById( R.id.vg_buttons_tracking );

        trackDetailsOptions = findViewById(R.id.track_details_options);
        trackDetailsOptionsBackground = findViewById(R.id.track_details_options_background_hack);
        etTrackRename = (EditText) findViewById(R.id.track_name_rename);
        txtTrackRename = (TextView) findViewById(R.id.track_name_rename_txt);


        if (txtTrackRename != null) {
            txtTrackRename.setText(CommonUtils.translateString("byName") + ": ");
            txtTrackRename.setGravity(Gravity.CENTER);
        }

        contentOverlay = findViewById( R.id.track_details_content_overlay );

        // Initialize items for menu inflation
        DummyMenu menu = new DummyMenu();
        // The dummy menu is inflated only to read item titles by id. Each name in
        // track_details_items is resolved to an id in this package and its translated title labels
        // the tab view. The id is stored as the view's tag so that the shared click handler and
        // updateMenuItemSelection can compare it. A name matching none of the five known ids still
        // gets a button, but no field refers to it.
        getMenuInflater().inflate( R.menu.menu_item_ids, menu );

        // if menu buttons have been added
        if( mVgButtonsMenu != null ) {
            // Get the titles of the items from the translation of string
            // array
            for( String s : getResources().getStringArray( R.array.track_details_items ) ) {
                // Get the ID's of the items from the package
                int id = getResources().getIdentifier( this.getPackageName() + ":id/" + s, null, null );

                // Inflate the view
                View v = Utils.createClassTabView( this, s, CommonUtils.translateString( menu.getItemTitle( id ) ), R.layout.tabwidget_tab_track_details );

                // if this button is for us, unpack and stash it
                if( id == R.id.track_stats ) buttonStats = v;
                else if( id == R.id.track_graph ) buttonGraph = v;
                else if( id == R.id.track_gallery ) buttonGallery = v;
                else if( id == R.id.track_share ) buttonShare = v;
                else if( id == R.id.track_cut ) buttonCut = v;

                // Set the ID as tag
                v.setTag( id );

                // set a click listener delegating to our method
                v.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        // The tag set above is always an Integer id, so the cast holds for every
                        // view added to this container.
                        onMenuItemClick( (Integer) v.getTag() );
                    }
                } );

                // Add the view to the layout
                mVgButtonsMenu.addView( v );

            }

        }

        // Shown by showPendingDialog while the tracking service waits for a position. Cancelling
        // it closes the activity through the listener below.
        dialog = new ProgressDialog(this);
        dialog.setCancelable(true);
        dialog.setMessage(CommonUtils.translateString("requesting_gps_pos"));
        dialog.setTitle(CommonUtils.translateString("noGPSSignal"));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                RMTrackDetailsV2.this.finish();
            }
        });

        // API shortcuts
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        // Shortcuts into the native API. Everything below that checks track existence depends on
        // these being set.
        dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();

        // Refresh the details if the current track does not exist anymore
        if( CURRENT_TRACK != null && !trackManagerAPI.trackExists( CURRENT_TRACK.getTrackId() ) ) {
            // CURRENT_TRACK is static and may be left over from another instance. If its track was
            // deleted, the details are rebuilt from mTrackId, which invalidates the id when that
            // track is gone too.
            getTrackDetails();

        }

        // The saved track id is used only if that track still exists. A deleted track keeps the id
        // taken from the intent.
        if( savedInstanceState != null &&
                savedInstanceState.containsKey(instanceStateAdapterPosition) &&
                savedInstanceState.containsKey(instanceStateTrackId)) {
            int reSavedInstanceStateTrackId = savedInstanceState.getInt(instanceStateTrackId);
            if(trackManagerAPI.trackExists(reSavedInstanceStateTrackId) ) {
                mTrackId = reSavedInstanceStateTrackId;
                mTrackAdapterPosition = savedInstanceState.getInt(instanceStateAdapterPosition);
            }
        }

        // set custom title callback
        if( toolbar != null ) {
            // Tapping the toolbar opens the track manager on the track's origin group with this
            // track preselected. This happens only for a valid stored track that is not being
            // recorded, and never when Config.ABS is set.
            toolbar.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if( CURRENT_TRACK != null &&
                            CURRENT_TRACK.getTrackId() != TrackManagerAPI.getInvalidTrackId() &&
                            CURRENT_TRACK.getTrackId() != trackManagerAPI.getCurrentlyRecordingTrack()
                            && !Config.ABS ) {
                        String originGroup = trackManagerAPI.getOriginGroup( CURRENT_TRACK.getTrackId() );

                        Bundle bundle = new Bundle();
                        bundle.putString( "MY_TRACKS_START_TAB", originGroup );
                        bundle.putInt( "MY_TRACKS_START_TRACK_ID", CURRENT_TRACK.getTrackId() );

                        Intent i = QuickLinkFactory.generateIntent( QuickLinkFactory.IntentActionTrackManager, CommonUtils.translateString( "track_layer_" + originGroup ), "", bundle );
                        startActivity( i );
                    }

                }
            } );
        }

        if (etTrackRename != null) {
            // Losing focus saves the track, so a rename typed into the field is persisted when the
            // user leaves it, including when onPause clears the focus.
            etTrackRename.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if( CURRENT_TRACK != null && !hasFocus )
                        RMTrackDetailsV2.this.ActionSave();
                }
            } );

            // Done only hides the keyboard; returning true consumes the action so the editor does
            // nothing further. Any other action returns false and keeps its default handling.
            etTrackRename.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Close keyboard
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                                hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        handled = true;
                    }

                    return handled;
                }
            });

            // Each keystroke renames CURRENT_TRACK in memory and refreshes the title. setTitle
            // writes back into this field only when the text differs, so the refresh does not
            // retrigger this watcher.
            etTrackRename.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (CURRENT_TRACK != null && etTrackRename.getText().toString() != CURRENT_TRACK.getName()) {
                        CURRENT_TRACK.setName(etTrackRename.getText().toString());
                        RMTrackDetailsV2.this.setTitle(CURRENT_TRACK);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });
        }

        if (txtTrackRename != null) {
            txtTrackRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the label focuses the field, puts the caret after the last character
                    // and asks for the soft keyboard.
                    etTrackRename.requestFocus();
                    etTrackRename.setSelection(etTrackRename.getText().length());
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etTrackRename, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }

        // This must follow the button lookups above, because when a tab layout exists it hides
        // those top buttons.
        setupTabLayout();

        llBottomToolbar = (LinearLayout) findViewById(R.id.bottomToolbar);
        llStartButton = (LinearLayout) findViewById(R.id.linearLayoutStartButton);
        llStopButton = (LinearLayout) findViewById(R.id.linearLayoutStopButton);
        llPauseButton = (LinearLayout) findViewById(R.id.linearLayoutPauseButton);
        llResumeButton = (LinearLayout) findViewById(R.id.linearLayoutResumeButton);
        llNewTrackButton = (LinearLayout) findViewById(R.id.linearLayoutNewTrackButton);
        llDeleteButton = (LinearLayout) findViewById(R.id.linearLayoutDeleteButton);
        llFollowButton = (LinearLayout) findViewById(R.id.linearLayoutFollowButton);
        llMapButton = (LinearLayout) findViewById(R.id.linearLayoutMapButton);
        llNumbersButton = (LinearLayout) findViewById(R.id.linearLayoutNumbersButton);
        llGraphButton = (LinearLayout) findViewById(R.id.linearLayoutGraphButton);
        llDiaryButton = (LinearLayout) findViewById(R.id.linearLayoutDiaryButton);
        llButtonsSharePhotosSeason = (LinearLayout) findViewById(R.id.llButtonsSharePhotosSeason);

        llTakePhotoButton = findViewById(R.id.linearLayoutTakePhotoButton);
        llUploadPhotoButton = findViewById(R.id.linearLayoutUploadPhotoButton);

        btnTakePhoto = findViewById(R.id.buttonTakePhoto);
        btnTakePhotoDisabled = findViewById(R.id.buttonTakePhotoDisabled);

        // Config.ABS also suppresses the toolbar shortcut to the track manager.
        if(Config.ABS) setupABSActionBarStyle(ABSActionBarStyle.DARK);
    }

    /**
     * Builds the tabs in the order given by the resource array; unknown ids are skipped. Map and
     * Delete tabs trigger actions instead of loading a fragment. When no tabLayout exists, nothing
     * here runs and the top buttons and menu stay as bound in initialize.
     */
    private void setupTabLayout() {
        tabLayout = findViewById(R.id.tabLayout);
        if(tabLayout != null) {
            String[] tabs = getResources().getStringArray(R.array.tabs_in_track_details);
            for(String tabId : tabs) {
                if(OVERVIEW_TAB_ID.equals(tabId)) {
                    tabLayout.addTab(tabId, CommonUtils.translateString("tab_overview"), "icon_trackdetails.png");
                } else if(CHART_TAB_ID.equals(tabId)) {
                    tabLayout.addTab(tabId, CommonUtils.translateString("tour_details_graph"), "icon_trackdetails_graph.png");
                } else if(GALLERY_TAB_ID.equals(tabId)) {
                    tabLayout.addTab(tabId, CommonUtils.translateString("tour_details_pictures"), "icon_trackdetails_gallery.png");
                } else if(SHARE_TAB_ID.equals(tabId)) {
                    tabLayout.addTab(tabId, CommonUtils.translateString("tour_details_share"), "icon_share.png");
                } else if (MAP_TAB_ID.equals(tabId)) {
                    tabLayout.addTab(tabId, CommonUtils.translateString("tab_map"), "icon_map.png");
                } else if (DELETE_TAB_ID.equals(tabId)) {
                    tabLayout.addTab(tabId, CommonUtils.translateString("Delete"), "icon_delete.png", false);
                }
            }

            tabLayout.setListener(new RMCustomTabLayout.RMCustomTabLayoutListener() {
                @Override
                public void onTabDeselected(String tabId) { }

                @Override
                public void onTabSelected(String tabId) {
                    // Remember the last fragment tab this screen opened, so as to restore it if the user selects the Map tab
                    if(!MAP_TAB_ID.equals(tabId)) {
                        currentlySelectedFragmentTab = tabId;
                    } else {
                        // Picking Map re-highlights the last fragment tab without notifying
                        // (false), so no fragment is reloaded. The map action below then runs.
                        if(currentlySelectedFragmentTab != null) {
                            tabLayout.selectTab(currentlySelectedFragmentTab, false);
                        }
                    }

                    if(OVERVIEW_TAB_ID.equals(tabId)) {
                        selectStatsFragment();
                    } else if(CHART_TAB_ID.equals(tabId)) {
                        selectGraphFragment();
                    } else if(GALLERY_TAB_ID.equals(tabId)) {
                        selectGalleryFragment();
                    } else if(SHARE_TAB_ID.equals(tabId)) {
                        selectShareFragment();
                    } else if (MAP_TAB_ID.equals(tabId)) {
                        actionShowInMap(null);
                    } else if (DELETE_TAB_ID.equals(tabId)) {
                        actionDeleteTrack(null);
                    }
                }
            });
            // Selecting the first tab with notification loads its fragment straight away, so the
            // content area is not empty on first display.
            if(tabs.length > 0) tabLayout.selectTab(tabs[0], true);

            // Hide all top buttons
            Utils.setVisibilityWithNullCheck( btnStart, View.GONE );
            Utils.setVisibilityWithNullCheck( btnStop, View.GONE );
            Utils.setVisibilityWithNullCheck( btnPause, View.GONE );
            Utils.setVisibilityWithNullCheck( btnResume, View.GONE );
            Utils.setVisibilityWithNullCheck( btnAbort, View.GONE );
            Utils.setVisibilityWithNullCheck( btnImgShowInMap, View.GONE );
            Utils.setVisibilityWithNullCheck( btnShowInMap, View.GONE );

            Utils.setVisibilityWithNullCheck( mVgButtonsMenu, View.GONE );
        }
    }

    /**
     * Id precedence: the TRACK_ID extra first, then the track being recorded when the extra is
     * missing or invalid. An id whose track no longer exists is reset to invalid, but only once
     * trackManagerAPI is available.
     */
    private void updateCurrentTrackLog() {
        // get the trackId from the intent
        mTrackId = getIntent().getIntExtra( "TRACK_ID", TrackManagerAPI.getInvalidTrackId() );

        // if the track ID is invalid then try to fix with a currently tracking track ID
        if( mTrackId == TrackManagerAPI.getInvalidTrackId() ) {
            mTrackId = RMTrackingService.getCurrentTrackingTrackId();
        }
        // if we have a track id then check that it isn't stale
        if( trackManagerAPI != null && !trackManagerAPI.trackExists( mTrackId ) ) {
            // A stale id turns into the invalid id, and Utils.getTrack below is then asked for
            // that invalid id.
            mTrackId = TrackManagerAPI.getInvalidTrackId();
        }

        // try to resolve the track ID to a real track
        CURRENT_TRACK = Utils.getTrack( mTrackId );
    }

    /**
     * Handles the top menu buttons, whose ids come from the view tags. Graph and cut both show the
     * chart and differ only in the cutting mode set on it. Afterwards the clicked button is
     * highlighted and the UI refreshed.
     */
    private void onMenuItemClick( int action ) {
        // switch with the ID and switch the frame accordingly
        if( action == R.id.track_stats ) {
            selectStatsFragment();
        } else if( action == R.id.track_graph ) {
            selectGraphFragment();
            // Cutting mode is set only on the V2 chart. When the V3 chart is configured,
            // chartFragment stays null and the call is skipped.
            if (chartFragment != null) chartFragment.setCuttingMode(false);
            updateUI();
        } else if( action == R.id.track_gallery ) {
            selectGalleryFragment();
        } else if( action == R.id.track_share ) {
            selectShareFragment();
        } else if( action == R.id.track_cut ) {
            selectGraphFragment();
            if (chartFragment != null) chartFragment.setCuttingMode(true);
            updateUI();
        }

        // mark the clicked button as being the selected one
        updateMenuItemSelection( action );

        updateUI();
    }

    /**
     * Exactly one child, the one whose tag equals the given id, ends up selected. An id without a
     * matching button clears every selection.
     */
    private void updateMenuItemSelection( int selectedItemId ) {
        // mark the clicked button as being the selected one
        if( mVgButtonsMenu != null ) {
            // Highlight current item
            for( int i = 0; i < mVgButtonsMenu.getChildCount(); ++i ) {
                View v = mVgButtonsMenu.getChildAt( i );
                if( (Integer) v.getTag() == selectedItemId ) {
                    v.setSelected( true );
                } else {
                    v.setSelected( false );
                }
            }
        }
    }

    /**
     * Unlike the other select methods, this always replaces the content even when the overview is
     * already shown. It also marks the overview tab without notifying, so no tab callback runs
     * again.
     */
    public void selectStatsFragment() {
        if (detailsFragment == null) {
            detailsFragment = new RMTrackDetailsOverviewV2();
        }

        if (tabLayout != null) {
            tabLayout.selectTab(OVERVIEW_TAB_ID, false);
        }

        // clear backstack, put in the new fragment in place
        FragmentManager fragmentManager = getSupportFragmentManager();
        while(fragmentManager.popBackStackImmediate());

        // The empty loop above drains the back stack, because popBackStackImmediate returns true
        // for each popped entry and false once the stack is empty. The committed replace is not
        // added to the back stack, so no earlier fragment can be popped back into view.
        fragmentTransaction = fragmentManager.beginTransaction();
        // Replace main tabs frame with the details fragment
        fragmentTransaction.replace(R.id.fragmentContent, detailsFragment);
        fragmentTransaction.commit();
        // updateUI compares against this reference to choose the numbers or graph button and the
        // photo buttons.
        currentFragment = detailsFragment;

        updateUI();
    }

    /**
     * Config.USE_TRACK_DETAILS_CHART_V3 chooses between the V3 and V2 chart. In both cases the
     * fragment is reused, and a replace happens only when it is not already current.
     */
    public void selectGraphFragment() {
        FragmentManager fragmentManager;
        if (Config.USE_TRACK_DETAILS_CHART_V3) {
            if (chartFragmentV3 == null)
                chartFragmentV3 = new RMTrackDetailsChartV3();
            if (currentFragment != chartFragmentV3) {

                // clear backstack, put in a new graph fragment in place
                fragmentManager = getSupportFragmentManager();
                while(fragmentManager.popBackStackImmediate());
                fragmentTransaction = fragmentManager.beginTransaction();
                // Replace main tabs frame with the graph fragment
                fragmentTransaction.replace(R.id.fragmentContent, chartFragmentV3);
                fragmentTransaction.commit();
                currentFragment = chartFragmentV3;
            }
            updateUI();
            return;
        }

        if (chartFragment == null) {
            chartFragment = new RMTrackDetailsChartV2();
        }

        if (currentFragment != chartFragment) {
            // clear backstack, put in a new graph fragment in place
            fragmentManager = getSupportFragmentManager();
            while(fragmentManager.popBackStackImmediate());
            fragmentTransaction = fragmentManager.beginTransaction();
            // Replace main tabs frame with the graph fragment
            fragmentTransaction.replace(R.id.fragmentContent, chartFragment);
            fragmentTransaction.commit();
            currentFragment = chartFragment;
        }

        updateUI();
    }

    /**
     * Puts the V3 chart into its fixed placeholder when the layout has one, and does nothing
     * otherwise. It drains the back stack like the other methods but leaves currentFragment
     * unchanged, because this chart sits beside the main content.
     */
    public void putGraphFragmentInFixedPlaceHolder() {
        FrameLayout graphFragmentPlaceHolder = (FrameLayout) findViewById(R.id.graphFragmentPlaceHolder);
        if (graphFragmentPlaceHolder == null) return;

        if (chartFragmentV3 == null) {
            chartFragmentV3 = new RMTrackDetailsChartV3();
        }

        // clear backstack, put in a new graph fragment in place
        FragmentManager fragmentManager = getSupportFragmentManager();
        while(fragmentManager.popBackStackImmediate());
        fragmentTransaction = fragmentManager.beginTransaction();
        // Replace the fixed place holder with the graph fragment
        fragmentTransaction.replace(R.id.graphFragmentPlaceHolder, chartFragmentV3);
        fragmentTransaction.commit();
    }

    /**
     * Image paths are refreshed on every call. The arguments carrying the current track id are set
     * only when the gallery is being swapped in.
     */
    public void selectGalleryFragment() {
        if (galleryFragment == null) {
            galleryFragment = new FragmentGallery();
        }
        resetImagePaths();


        if (currentFragment != galleryFragment) {
            Bundle args = new Bundle();
            args.putInt("TRACK_ID", mTrackId);
            galleryFragment.setArguments(args);

            // clear backstack, put in the new fragment in place
            FragmentManager fragmentManager = getSupportFragmentManager();
            while(fragmentManager.popBackStackImmediate());
            fragmentTransaction = fragmentManager.beginTransaction();
            // Replace main tabs frame with the gallery fragment
            fragmentTransaction.replace(R.id.fragmentContent, galleryFragment);
            fragmentTransaction.commit();
            currentFragment = galleryFragment;
        }

        updateUI();
    }

    private void selectShareFragment() {
        if (shareFragment == null) {
            shareFragment = new RMTrackDetailsShare();
        }

        if (currentFragment != shareFragment) {
            Bundle args = new Bundle();
            args.putInt("TRACK_ID", mTrackId);
            shareFragment.setArguments(args);

            // clear backstack, put in the new fragment in place
            FragmentManager fragmentManager = getSupportFragmentManager();
            while(fragmentManager.popBackStackImmediate());
            fragmentTransaction = fragmentManager.beginTransaction();
            // Replace main tabs frame with the share fragment
            fragmentTransaction.replace(R.id.fragmentContent, shareFragment);
            fragmentTransaction.commit();
            currentFragment = shareFragment;
        }
        updateUI();
    }

    /**
     * Does nothing for an invalid or deleted track, so the previous arrays stay as they were.
     * Otherwise it rebuilds the list from scratch, keeping only the paths of valid images.
     */
    private void resetImagePaths()
    {
        if(mTrackId != TrackManagerAPI.getInvalidTrackId() && trackManagerAPI.trackExists( mTrackId ))
        {
            imagesArray = this.trackManagerAPI.getValidImages(mTrackId);
            imagePaths = new ArrayList<>();
            if(!imagesArray.isEmpty() )
            {
                for (int i=0; i < imagesArray.size(); ++i)
                {
                    if( imagesArray.get(i).isValid() )
                    {
                        imagePaths.add(imagesArray.get(i).getPathString());
                    }
                }
            }
        }
    }


    /**
     * Central refresh: it sets the title, updates any overview fragments, sets buttons and tabs by
     * tracking state, then applies origin-group rules and the map button's visibility. Later steps
     * can override earlier ones, so their order decides the final visibility.
     */
    @Override
    public void updateUI()
    {
        setTitle( CURRENT_TRACK );

        // Send update requests to any TrackDetailsOverview fragment handling the track details
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Every overview fragment known to the manager is refreshed here, not only the one in the
        // content container.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (null != fragmentList) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof RMTrackDetailsOverviewV2) {
                    ((RMTrackDetailsOverviewV2) fragment).updateTrackDetails();
                }
            }
        }
        
        resetImagePaths();
        super.updateUI();


        // Three states follow: viewing a stored track, recording a track, or in tracking mode with
        // nothing recording yet. isTrackingMode and isCurrentlyTracking decide which one applies.
        if(!isTrackingMode())
        {
            // Example: with the overview shown, the numbers button is hidden and the graph button
            // shown; with the chart shown it is the other way round.
            boolean onDetailsFragment = currentFragment == detailsFragment;
            Utils.setVisibilityWithNullCheck(llStartButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llPauseButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llStopButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llResumeButton, View.GONE);

            Utils.setVisibilityWithNullCheck(llNewTrackButton, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(llDeleteButton, View.VISIBLE);

            Utils.setVisibilityWithNullCheck(llFollowButton, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(llMapButton, View.VISIBLE);
            // Offer the numbers or the graph button, whichever is not shown
            Utils.setVisibilityWithNullCheck(llNumbersButton, onDetailsFragment ? View.GONE : View.VISIBLE );
            Utils.setVisibilityWithNullCheck(llGraphButton, onDetailsFragment ? View.VISIBLE : View.GONE );
            Utils.setVisibilityWithNullCheck(llDiaryButton, View.VISIBLE);
            
            Utils.setVisibilityWithNullCheck(llButtonsSharePhotosSeason, View.VISIBLE);


            Utils.setVisibilityWithNullCheck(btnTakePhoto, View.GONE);
            Utils.setVisibilityWithNullCheck(btnTakePhotoDisabled, View.GONE);
            if (tabLayout != null) {
                tabLayout.setTabEnabled(CHART_TAB_ID, true);
                tabLayout.setTabEnabled(GALLERY_TAB_ID, true);
            }
            Utils.setVisibilityWithNullCheck(grpLowerButtons, View.VISIBLE);

            Utils.setVisibilityWithNullCheck(btnFollowTrack, View.VISIBLE);

        }
        else if( isCurrentlyTracking() )
        {
            // While recording, exactly one of pause and resume is visible: paused shows resume,
            // running shows pause. Delete, new track, follow and diary are hidden.
            boolean paused = RMTrackingService.isPaused();
            boolean onDetailsFragment = currentFragment == detailsFragment;

            Utils.setVisibilityWithNullCheck(llStartButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llPauseButton, paused ? View.GONE: View.VISIBLE);
            Utils.setVisibilityWithNullCheck(llResumeButton, paused ? View.VISIBLE: View.GONE);
            Utils.setVisibilityWithNullCheck(llStopButton, View.VISIBLE);

            Utils.setVisibilityWithNullCheck(llNewTrackButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llDeleteButton, View.GONE);

            Utils.setVisibilityWithNullCheck(llFollowButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llMapButton, View.VISIBLE);
            // Offer the numbers or the graph button, whichever is not shown
            Utils.setVisibilityWithNullCheck(llNumbersButton, onDetailsFragment ? View.GONE : View.VISIBLE );
            Utils.setVisibilityWithNullCheck(llGraphButton, onDetailsFragment ? View.VISIBLE : View.GONE );
            Utils.setVisibilityWithNullCheck(llDiaryButton, View.GONE);
            
            Utils.setVisibilityWithNullCheck(llButtonsSharePhotosSeason, View.GONE);

            Utils.setVisibilityWithNullCheck(btnTakePhoto, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(btnTakePhotoDisabled, View.GONE);
            if (tabLayout != null) {
                tabLayout.setTabEnabled(CHART_TAB_ID, true);
                tabLayout.setTabEnabled(GALLERY_TAB_ID, true);
            }
            Utils.setVisibilityWithNullCheck(grpLowerButtons, View.VISIBLE);

            Utils.setVisibilityWithNullCheck(btnFollowTrack, View.GONE);
        }
        else // tracking not started
        {
            //
            //  For other actions use buttons at bottom table
            //
            Utils.setVisibilityWithNullCheck(llStartButton, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(llPauseButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llStopButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llResumeButton, View.GONE);

            Utils.setVisibilityWithNullCheck(llNewTrackButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llDeleteButton, View.GONE);

            Utils.setVisibilityWithNullCheck(llFollowButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llMapButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llNumbersButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llGraphButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llDiaryButton, View.VISIBLE);
            
            Utils.setVisibilityWithNullCheck(llButtonsSharePhotosSeason, View.GONE);


            Utils.setVisibilityWithNullCheck(btnTakePhoto, View.GONE);
            // Before recording starts, the photo button appears in its disabled form, the chart
            // and gallery tabs are disabled, and the lower buttons are hidden.
            Utils.setVisibilityWithNullCheck(btnTakePhotoDisabled, View.VISIBLE);
            if (tabLayout != null) {
                tabLayout.setTabEnabled(CHART_TAB_ID, false);
                tabLayout.setTabEnabled(GALLERY_TAB_ID, false);
            }
            Utils.setVisibilityWithNullCheck(grpLowerButtons, View.GONE);

            Utils.setVisibilityWithNullCheck(btnFollowTrack, View.GONE);
        }

        // The take and upload photo containers appear only while the gallery fragment is the
        // current one.
        if(currentFragment == galleryFragment)
        {
            Utils.setVisibilityWithNullCheck(llTakePhotoButton, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(llUploadPhotoButton, View.VISIBLE);
        }
        else
        {
            Utils.setVisibilityWithNullCheck(llTakePhotoButton, View.GONE);
            Utils.setVisibilityWithNullCheck(llUploadPhotoButton, View.GONE);
        }

        // Uses the same flag as isTrackingMode. Tracking mode hides share, sync and cut, and
        // removes the Share, Map and Delete tabs.
        if( mTrackingMode )
        {
            Utils.setVisibilityWithNullCheck(mVGButtonsTracking, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(buttonGraph, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(buttonShare, View.GONE);
            Utils.setVisibilityWithNullCheck(buttonSync, View.GONE);
            Utils.setVisibilityWithNullCheck(buttonCut, View.GONE);
            if (tabLayout != null) {
                tabLayout.setTabVisibility(SHARE_TAB_ID, View.GONE);
                tabLayout.setTabVisibility(MAP_TAB_ID, View.GONE);
                tabLayout.setTabVisibility(DELETE_TAB_ID, View.GONE);
            }

        /*
            is GPS Signal available if we are currently tracking? If yes then can 3d view?
            Or there are already gpsSamples if we are currently tracking.
            Than display 3d button.
         */
            if (btnShowInMap != null) {
                // While tracking, the map button is enabled when either GPS is available or the
                // track already has at least one sample.
                btnShowInMap.setEnabled((CURRENT_TRACK != null) && (ScarpedApp.getInstance().isGpsAvailable() ||
                        (trackManagerAPI.calculateSampleCount(CURRENT_TRACK.getTrackId()) > 0)));
            }
        }
        else
        {
            Utils.setVisibilityWithNullCheck(mVGButtonsTracking, View.INVISIBLE );
            Utils.setVisibilityWithNullCheck(buttonGraph, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(buttonShare, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(buttonSync, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(buttonCut, View.VISIBLE);
            if (btnShowInMap != null) {
                // For a stored track only the sample count matters: a track with zero samples
                // cannot be shown in the map.
                btnShowInMap.setEnabled((CURRENT_TRACK != null) && (
                        (trackManagerAPI.calculateSampleCount(CURRENT_TRACK.getTrackId()) > 0)));
            }
            if (tabLayout != null) {
                tabLayout.setTabVisibility(SHARE_TAB_ID, View.VISIBLE);
                tabLayout.setTabVisibility(MAP_TAB_ID, View.VISIBLE);
                tabLayout.setTabVisibility(DELETE_TAB_ID, View.VISIBLE);
            }
        }

        // if this track is being recorded, the tracking buttons are activated and the map tab is shown
        boolean recordedTrack = mTrackId != TrackManagerAPI.getInvalidTrackId() && mTrackId == RMTrackingService.getCurrentTrackingTrackId();

        // A button is activated only when this screen shows the very track the service is
        // recording. That example also brings back the Map tab hidden by the tracking-mode block
        // above.
        if( btnStart != null ) btnStart.setActivated( recordedTrack );
        if( btnResume != null ) btnResume.setActivated( recordedTrack );
        if( btnAbort != null ) btnAbort.setActivated( recordedTrack );
        if( btnPause != null ) btnPause.setActivated( recordedTrack );
        if( btnStop != null ) btnStop.setActivated( recordedTrack );
        if (tabLayout != null && recordedTrack) tabLayout.setTabVisibility(MAP_TAB_ID, View.VISIBLE);
        // we have no community share button/sync
        if( !Config.ENABLED_COMMUNITY ) {
            // Without community features, share and sync stay hidden whatever the branches above
            // decided.
            if( buttonShare != null ) buttonShare.setVisibility( View.GONE );
            if( buttonSync != null ) buttonSync.setVisibility(View.GONE );
        }

        // Enabled states come from the tracking service, independent of the visibility set above.
        updateButtonStates();

        // Only an RMFragment in the content container is refreshed; a null result or another
        // fragment type is skipped.
        Fragment fragment = getSupportFragmentManager().findFragmentById( R.id.fragmentContent );

        // fragment might also be null
        if( fragment instanceof RMFragment ) {
            ((RMFragment) fragment).updateUI();
        }

        // temporaryTrack requires komootTrack. A temporary Komoot track shows download and hides
        // delete, sync, share and cut. A stored Komoot track hides sync, share and cut but keeps
        // delete. Any other track changes none of these.
        boolean temporaryTrack = false;
        boolean komootTrack = false;
        if (mTrackId != TrackManagerAPI.getInvalidTrackId()) {
            komootTrack = trackManagerAPI.trackExists(mTrackId) &&
                    trackManagerAPI.getOriginGroup(mTrackId).equals(TrackManagerAPI.getOriginGroupKomoot());
            temporaryTrack = trackManagerAPI.trackExists(mTrackId) &&
                    trackManagerAPI.isTemporaryTrack(mTrackId) && komootTrack;
        }

        if ( buttonDownload != null) {
            buttonDownload.setVisibility(temporaryTrack ? View.VISIBLE : View.GONE);
        }

        if(temporaryTrack || komootTrack) {
            if( buttonSync != null) buttonSync.setVisibility(View.GONE);
            if( buttonShare != null) buttonShare.setVisibility(View.GONE);
            if( buttonCut != null) buttonCut.setVisibility(View.GONE);
        }


        if( buttonDelete != null) {
            buttonDelete.setVisibility(temporaryTrack ? View.GONE : View.VISIBLE );
        }
        // This runs last, so it overrides the map button's visibility whatever the earlier steps
        // set.
        updateShowInMapVisibility();
    }

    // the map button is hidden when tabs are used or while a chart is being cut
    protected void updateShowInMapVisibility()
    {
        // With a tab layout the map button is always hidden, because the Map tab replaces it.
        // Without tabs it is hidden only while the V2 chart is in cutting mode.
        if (tabLayout != null) {
            if (btnShowInMap != null) {
                btnShowInMap.setVisibility(View.GONE);
            }
        } else if(btnShowInMap != null) {
            if(currentFragment instanceof RMTrackDetailsChartV2
                    && ((RMTrackDetailsChartV2) currentFragment).getCuttingMode() == true
            )
            {
                btnShowInMap.setVisibility(View.GONE);
            }
            else
            {
                btnShowInMap.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unregisters every listener that onResume registered, so no callback reaches the paused
     * activity. It then persists the track.
     */
    @Override
    protected void onPause() {
        XLContentUtils.unregisterSyncTrackProgressListener( this );
        ScarpedApp.getInstance().unregisterTrackChangeListener( this );
        ScarpedApp.getInstance().unregisterGpsStateListener( this );

        // remove the focus on the rename
        if( etTrackRename != null && etTrackRename.hasFocus() ) etTrackRename.clearFocus();

        // Clearing the focus may already have saved through the focus listener. This call saves
        // regardless, so the track is saved even when the field never had focus.
        ActionSave();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in initialize, where the id is used only if its track still exists.
        outState.putInt(instanceStateTrackId, mTrackId);
        outState.putInt(instanceStateAdapterPosition, mTrackAdapterPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Registers listeners, then resolves the track again from the intent. The content is reset
        // to the overview when the track changed or no fragment is shown yet, and a track log is
        // required unless in tracking mode.
        super.onResume();

        // get informed when the GPS state changes
        ScarpedApp.getInstance().registerGpsStateListener( this );

        XLContentUtils.registerSyncTrackProgressListener( this );

        // Register callback for updates to the track
        ScarpedApp.getInstance().registerTrackChangeListener( this );

        // Remembers the previous id so a change of track, for example through a new intent, can be
        // detected after re-resolving.
        int trackId = mTrackId;

        // Get the track and set the icon
        updateCurrentTrackLog();
        if( mTrackId != trackId ) {
            selectStatsFragment();
            // Dropping the V2 chart makes the next graph selection build a fresh one for the new
            // track; the V3 chart is kept.
            chartFragment = null;
            updateMenuItemSelection(R.id.track_stats);
        }
        // On first resume no fragment has been chosen yet, unless the tab layout's first-tab
        // selection already set one.
        if( currentFragment == null) {
            selectStatsFragment();
            updateMenuItemSelection(R.id.track_stats);
        }

        // Re-placed on every resume whenever the layout has a graph placeholder.
        putGraphFragmentInFixedPlaceHolder();

        mTrackingMode = mTrackId == TrackManagerAPI.getInvalidTrackId();
        // getTrackDetails recomputes mTrackingMode, so the value read below comes from it.
        getTrackDetails();
        if( mTrack != null ) {
            resetImagePaths();
            // The adapter position comes from the launching intent, with 0 as the default.
            mTrackAdapterPosition = getIntent().getIntExtra("TRACK_ADAPTER_POSITION",0);
            setTitle(getCurrentTrackLog());
        } else if(!mTrackingMode) {
            // we neither are tracking nor we have a track
            finish();
        }
        
        // If track is currently being recorded, if gps not available yet, offer dialog to enable it
        if (mTrackingMode && isCurrentlyTracking() && !ScarpedApp.isGpsActivated()) {
            // Show info on activating gps if it is not Show-Case version
            if (!Config.SHOWCASE_VERSION)
            {
                ScarpedApp.showGPSInfowindow( this, true );
            }
        }
        // This extra opens the chart tab, or the graph fragment when there are no tabs. It is
        // removed afterwards so the next resume does not switch again.
        if (getIntent().getBooleanExtra("SHOW_GALLERY_FRAGMENT", false)) {
            if (tabLayout != null) {
                tabLayout.selectTab(CHART_TAB_ID, true);
            } else {
                selectGraphFragment();
            }
            getIntent().removeExtra("SHOW_GALLERY_FRAGMENT");
        }
    }

    /**
     * After the base class starts recording, the V2 chart's old series are cleared. Track details
     * are then reloaded so mTrackId points at the new recording, and an existing gallery is moved
     * to it.
     */
    @Override
    public void startTracking( View view )
    {
        super.startTracking( view );
        if( chartFragment != null) chartFragment.clearSeries();

        // Get the track and set the icon
        getTrackDetails();

        // Update the gallery fragment if it is not null, otherwise
        // a new one will be created
        if( galleryFragment != null) {
            galleryFragment.setTrackId(mTrackId);
        }
    }

    /**
     * Asks for confirmation first; only Yes stops the recording. Config.BERGWACHT selects a
     * builder with its own theme and round-button layout.
     */
    public void actionStop(View v) {
        Builder alert = new Builder(thisActivity);
        if (Config.BERGWACHT) {
            alert = new Builder(thisActivity, R.style.MyAlertDialogTheme, R.layout.bw_dialog_frame_round_buttons);
        }

        alert.setMessage(CommonUtils.translateString("trackingStopQ"));
        alert.setNegativeButton(CommonUtils.translateString("No"), null);
        alert.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                actionStopConfirmed();
            }
        });
        alert.show();
    }

    /**
     * After the base class stops recording, the details are reloaded so mTrack is the
     * just-finished track. The rename dialog is then offered for it.
     */
    @Override
    protected void actionStopConfirmed()
    {
        super.actionStopConfirmed();

        // gets the last recorded track log so that it can be renamed if necessary
        getTrackDetails();

        // Update GUI -> update button
        updateUI();

        // Get the track and ask the user to set properties
        RMTrackLog track = mTrack;
        // The rename dialog is skipped when no track log could be resolved.
        if (null != track) {
            TrackUtils.showTrackRenameDialog(track.getName(), this, this);
        }
    }

    /**
     * Pausing needs no GPS check. The UI refresh swaps the pause button for resume.
     */
    public void actionPause(View v)
    {
        RMTrackingService.pauseTracking();
        updateUI();
    }

    /**
     * Resuming requires activated GPS. Without it the GPS info window is shown instead, except in
     * the showcase version where nothing happens, and tracking stays paused.
     */
    public void actionResume( View view ) {
        if( !ScarpedApp.isGpsActivated() ) {
            // Show info on activating gps if version is not Show-Case only
            if ( !Config.SHOWCASE_VERSION)
            {
                ScarpedApp.showGPSInfowindow( this, true );
            }
        }
        else
        {
            RMTrackingService.resumeTracking();
            updateUI();
        }
    }

    /**
     * Confirmation dialog; only the positive button aborts. Its negative button is labelled with
     * the "abort" string, but it just dismisses.
     */
    public void actionAbort(View v) {
        Builder builder = new Builder(this );
        builder.setMessage( CommonUtils.translateString( "trackingAbortTrackQ" ))
                .setCancelable( true )
                .setPositiveButton( CommonUtils.translateString( "okLabel" ), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        abortTracking();
                    }
                })
                .setNegativeButton( CommonUtils.translateString( "abort" ), null );
        builder.show();
    }

    /**
     * Abort goes straight to the tracking service, with no rename dialog, then the UI is
     * refreshed.
     */
    private void abortTracking() {
        RMTrackingService.abort();
        updateUI();
    }

    /**
     * Does nothing for an invalid track id.
     */
    public void actionFollow( View v ) {
        if( mTrackId != TrackManagerAPI.getInvalidTrackId() ) {
            // recommend this route and follow
            ScarpedApp.followTrack(this, mTrackId);
        }
    }

    /**
     * Example: recording and paused gives start disabled, stop enabled, pause disabled, resume
     * enabled and abort enabled. With nothing recording, only start is enabled.
     */
    private void updateButtonStates() {
        boolean tracking = RMTrackingService.isRecording();
        boolean paused = RMTrackingService.isPaused();

        if( btnStart != null ) btnStart.setEnabled( !tracking );
        if( btnStop != null ) btnStop.setEnabled( tracking );
        if( btnPause != null ) btnPause.setEnabled( tracking && !paused );
        if( btnResume != null ) btnResume.setEnabled( tracking && paused );
        if( btnAbort != null ) btnAbort.setEnabled( tracking );
    }

    /**
     * The screenshot request is handled before the UI refresh. takeScreenshot resets the extra to
     * false, so later resumes do not take it again.
     */
    @Override
    protected void onPostResume() {
        // take a screenshot if the intent asks for it
        if( getIntent().getBooleanExtra( "TAKE_SCREENSHOT", false ) ) {
            takeScreenshotAction(null);
        }

        updateUI();

        super.onPostResume();
    }

    /**
     * Live values from the tracking service are forwarded only when the current fragment
     * implements TrackingListener; otherwise they are dropped.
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
                               boolean newSample) {

        if( currentFragment instanceof TrackingListener ) {
            ((TrackingListener) currentFragment).updateUiValues(
                    recordTime,
                    totalDuration,
                    trackingDuration,
                    currDistance,
                    currSpeed,
                    avgSpeed,
                    maxSpeed,
                    currAltitude,
                    minAltitude,
                    maxAltitude,
                    currAscent,
                    currDescent,
                    avgHeartRate,
                    maxHeartRate,
                    energyExpenditure,
                    stepCount,
                    newSample
            );
        }
    }

    @Override
    public void showPendingDialog() {
        dialog.show();
    }


    /**
     * cancel() fires the dialog's cancel listener, which finishes the activity. dismiss() only
     * hides the dialog.
     */
    @Override
    public void hidePendingDialog(boolean cancel) {
        if(cancel) {
            CommonUtils.showStyledToast(this, CommonUtils.translateString("noTrackingAvailable"), Toast.LENGTH_LONG);
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Reloads the details for mTrackId. When a chart is showing, switching to the overview and
     * back forces the chart to be rebuilt: the V2 chart is discarded and recreated, and the V3
     * chart is re-added.
     */
    @Override
    public void goToDetailActivity(int trackId) {
        getTrackDetails();

        updateUI();
        if( currentFragment == chartFragment || currentFragment == chartFragmentV3) {
            // automatically select stats fragment, since it gets updated with the data
            selectStatsFragment();
            // discard graph fragment
            chartFragment = null;
            // automatically switch to chart
            selectGraphFragment();
        }
    }

    /**
     * Refreshes the details before closing, so CURRENT_TRACK reflects the final track state for
     * whoever reads it next.
     */
    @Override
    public void gotoListActivity() {
        getTrackDetails();
        finish();
    }

    /**
     * When the screen was opened from the map view it simply finishes, which returns there.
     * Otherwise it flies to the track on the map, but only for a valid track id. The view argument
     * may be null.
     */
    @Override
    public void onClick(View v) {
        Intent  thisIntent = getIntent();
        Boolean fromMapView =
                thisIntent
                        .getBooleanExtra(
                                PreferenceKeys.FromMapView.key,
                                PreferenceKeys.FromMapView.defaultValue.booleanValue());

        if (fromMapView == true) {
            // opened from the map view: just go back to it
            finish();
        } else {
            if( mTrackId != TrackManagerAPI.getInvalidTrackId() ) {
                RMFlyToTask.generateFlyToTrack( this, mTrackId ).execute();
            }
        }
    }

    /**
     * Shared entry point for the map buttons, the Map tab and actionShareWithScreenshot, all of
     * which end in onClick.
     */
    public void actionShowInMap(View view) {
        onClick(view);
    }

    /**
     * Finishes the activity only when the delete operation reports completion.
     */
    public void actionDeleteTrack(View view) {
        scarpedApp.deleteTrack( mTrackId, this, null, new IOperationDone() {
            @Override public void operationDone() { finish(); }
        } );
    }

    /**
     * The title is built from the passed track and the adapter position. The rename field,
     * however, is synced to CURRENT_TRACK's name, and only when the text differs, which avoids
     * re-triggering its text watcher.
     */
    public void setTitle( RMTrackLog track ) {
        String title;
        if( track == null )
            title = CommonUtils.translateString( "ActivityTracking" );
        else
            title = RMTrackLog.getTrackName(track.getName(), getIntent().getIntExtra("TRACK_ADAPTER_POSITION", 0));

        // A null CURRENT_TRACK clears the rename field.
        String nameOfCurTrack = (CURRENT_TRACK == null? "" : CURRENT_TRACK.getName());
        if (etTrackRename != null) {
            if (!etTrackRename.getText().toString().equals(nameOfCurTrack)) {
                etTrackRename.setText(nameOfCurTrack);
            }
        }
        // The title is also stored on the intent and as the subtitle before the action bar is
        // adjusted.
        getIntent().putExtra("ACTIVITY_TITLE", title);
        this.subtitle = title;
        adjustActionBar();
    }

    /**
     * Renders the overview summary view to a PNG in the external cache and passes the file path
     * list to the follow-up intent. That intent is started even when writing failed, in which case
     * the list is empty.
     */
    public void takeScreenshot( final Intent intentAfterSuccess ) {
        View view = findViewById( R.id.tabSummary );

        // the tabSummary is not there
        // we cannot take a screenshot without this tab
        if( view == null ) {
            // switch to summary tab
            selectStatsFragment();
            // re-queue so that it can be set
            CommonUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Retries every 100 ms, with no limit, until the tabSummary view exists after
                    // the overview fragment has been swapped in.
                    takeScreenshot(intentAfterSuccess);
                }
            }, 100);
            return;
        }
        // The width is forced to exactly 400 pixels and the height is left unspecified, so the
        // bitmap is 400 wide and as tall as the content needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap( view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);

        // Both strings use the same base, so the file always lands in the directory created below.
        String baseDir = ScarpedApp.getInstance().getExternalCacheDir() + "/temp";
        String fname = ScarpedApp.getInstance().getExternalCacheDir() + "/temp/description.png";
        boolean written = true;
        try {
            new File(baseDir).mkdirs();

            File file = new File(fname);
            file.createNewFile();
            try (FileOutputStream ostream = new FileOutputStream(file);
                 BufferedOutputStream bos = new BufferedOutputStream(ostream, 8192)) {
                b.compress(Bitmap.CompressFormat.PNG, 92, bos);
                bos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write leaves written false, so an empty path list is passed on instead of a
            // missing file.
            written = false;
        }
        b.recycle();

        ArrayList<String> arr = new ArrayList<String>(1);
        if (written) arr.add(fname);
        if (intentAfterSuccess != null) {
            intentAfterSuccess.putStringArrayListExtra("DESCRIPTION_FILEPATH_STRING_ARRAY", arr);
        }

        // The paths are also kept on this activity's intent. Resetting TAKE_SCREENSHOT stops
        // onPostResume from repeating the capture.
        getIntent().putStringArrayListExtra("DESCRIPTION_FILEPATH_STRING_ARRAY", arr);
        // make sure that we don't do this again
        getIntent().putExtra( "TAKE_SCREENSHOT", false );

        if( intentAfterSuccess != null ) {
            startActivity( intentAfterSuccess );
        }
    }

    /**
     * The share intent carries a copy of all of this activity's extras, then receives the
     * screenshot path list.
     */
    public void takeScreenshotAction(View view) {
        Intent intent = QuickLinkFactory.generateShareTrackIntent(this, mTrackId);
        intent.putExtras(getIntent());

        takeScreenshot( intent );
    }

    /**
     * The settings item is added with an empty title and always shown as an action, but
     * updateSettingsVisibility hides it at once.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        editItem = menu.add(0, R.id.track_details_settings, 0, "");
        MenuItemCompat.setShowAsAction(editItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        editItem.setIcon(R.drawable.icon_trackdetails_settings);

        updateSettingsVisibility();

        return true;
    }

    private void updateSettingsVisibility() {
        // the settings icon is always hidden
        if (this.editItem != null) {
            this.editItem.setVisible(false);
        }
    }

    /**
     * The settings item toggles the options panel, its background and the content overlay
     * together. Closing it hides the keyboard and drops focus from the rename field, which saves
     * the track.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {

        if( item.getItemId() == R.id.track_details_settings ) {
            if (trackDetailsOptions.getVisibility() == View.VISIBLE) {
                // Close keyboard
                if (getCurrentFocus() != null)
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                etTrackRename.clearFocus();

                trackDetailsOptions.setVisibility(View.GONE);
                trackDetailsOptionsBackground.setVisibility(View.GONE);
                contentOverlay.setVisibility(View.GONE);
            } else {
                trackDetailsOptions.setVisibility(View.VISIBLE);
                trackDetailsOptionsBackground.setVisibility(View.VISIBLE);
                contentOverlay.setVisibility(View.VISIBLE);

                // Cover content with overlay and put it below the options box
                trackDetailsOptions.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Once layout has run, the overlay's top edge is moved to the
                                // panel's bottom, so it covers only the content below the panel.
                                contentOverlay.setTop(trackDetailsOptions.getBottom());
                            }
                        }
                );


            }
            return true;
        }
        // The map item takes the same path as the map buttons.
        if( item.getItemId() == R.id.map3d ) {
            onClick( null );
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Persists whatever CURRENT_TRACK holds, including renames made through the text field; it
     * does nothing when there is no current track.
     */
    public void ActionSave() {
        if( CURRENT_TRACK != null )
        {
            CURRENT_TRACK.save();
        }
    }

    //================================================================
    //  community actions
    //================================================================

    public void actionShareWithFriend( View view )
    {
        // Sharing passes four checks in order: a pro subscription, the track existing, the track
        // having a valid NID, and the user being logged in. A failed check offers subscriptions or
        // shows a message and returns.
        if( !scarpedApp.isPro() )
        {
           actionManageSubscriptionsImplicit( null );
           return;
        }

        if( !trackManagerAPI.trackExists( mTrackId ) )
            return;

        // An invalid NID means the track was never synced, so it must be synced before it can be
        // shared.
        if( trackManagerAPI.getNID( mTrackId ).equals( scarpedAPI.getInvalidNID() ) )
        {
            XLContentUtils.presentMessageOnMainThread( CommonUtils.translateString( "TrackSyncBeforeSharing" ) );
            return;
        }

        if( !XLContentUtils.loggedIn() ) {
            XLContentUtils.presentMessageOnMainThread(CommonUtils.translateString("LoginBeforeSharing"));
        } else {
            Context dialogContext = new ContextThemeWrapper( this, R.style.MyAlertDialogTheme );

            View dialogView = RMLayoutInflater.from( dialogContext ).inflate( R.layout.dialog_share_track_with, null );

            final AutoCompleteTextView actv = (AutoCompleteTextView) dialogView.findViewById(R.id.actv_usernames);
            // Fills the autocomplete with the known usernames before the dialog is shown.
            onUsersRetrieved(actv);

            actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int itemIndex, long id) {
                }
            });

            actv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        actv.dismissDropDown();
                        return  true;
                    }
                    return false;
                }
            });

            actv.addTextChangedListener(new TextWatcherForbidNewLine());
            final RMTrackDetailsV2 thisActivity = this;
            Builder builder = new Builder(this);
            builder.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The input is trimmed and resolved as either a username or an email address.
                    long uid = (Long) XLContentUtils.getUIDFromUsernameOrMail(actv.getText().toString().trim()).first;
                    // An unknown user produces the invalid id, and then OK closes the dialog
                    // without any message.
                    if (uid != scarpedAPI.getInvalidUID()) {
                        // Second confirmation dialog
                        Builder confirmBuilder = new Builder((RMActivity) thisActivity);
                        confirmBuilder.setMessage(String.format(CommonUtils.translateString("ShareTrackWithQ"),
                                Utils.getTrack(mTrackId).getName(),
                                XLContentUtils.getUsername(uid)));
                        confirmBuilder.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
                                 public void onClick(DialogInterface dialog, int which) {
                                     // The share call takes a list of user ids; here it always
                                     // holds exactly one.
                                     UIntArray userList = new UIntArray();
                                     userList.add(uid);
                                     XLContentUtils.shareTrack(mTrackId, userList);
                                 }
                             });
                        confirmBuilder.setNegativeButton(CommonUtils.translateString("Cancel"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) { /* do nothing */ }
                        });
                        confirmBuilder.show();
                    }
                }
            });
            builder.setView(dialogView);
            builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    actv.dismissDropDown();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(actv.getWindowToken(), 0);
                }
            });

            builder.show();
            // Focus and the keyboard toggle follow show(), so they act on the dialog's input
            // field.
            actv.requestFocus();
            InputMethodManager imm = (InputMethodManager) scarpedApp.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Requires a pro subscription. The upload runs only after the access token step reports done,
     * and only for an existing, non-temporary track.
     */
    public void actionUploadToKomoot( View view ) {
        if( !scarpedApp.isPro() ) {
            actionManageSubscriptionsImplicit( null );
            return;
        }

        KomootUtils.setUserAccessToken( this, new IOperationDone() {
            @Override
            public void operationDone() {
                if( trackManagerAPI.trackExists( mTrackId ) && !trackManagerAPI.isTemporaryTrack( mTrackId ) ) {
                    KomootUtils.uploadTrack( mTrackId );
                } else {
                    CommonUtils.presentMessage( CommonUtils.translateString( "TrackDoesNotExist" ), true );
                }
            }
        } );
    }

    /**
     * Requires a pro subscription. Flies to the track with the take-screenshot extra, which
     * reaches onPostResume through the TAKE_SCREENSHOT check.
     */
    public void actionShareScreenshot( View view )
    {
        if( !scarpedApp.isPro() )
        {
            actionManageSubscriptionsImplicit( null );
            return;
        }

        RMFlyToTask task = RMFlyToTask.generateFlyToTrack( this, mTrackId );
        Bundle bundle = new Bundle();
        bundle.putBoolean( QuickLinkFactory.IntentAdditionTakeScreenshot, true );
        task.setIntentExtras( bundle );
        task.execute();
    }

    /**
     * Requires CURRENT_TRACK to be non-null; it has no null check of its own.
     */
    public void ActionRename(View v) {
        TrackUtils.showTrackRenameDialog( CURRENT_TRACK.getName(), this, this );
    }

    /**
     * Renames the in-memory track only; saving happens later through ActionSave. Afterwards the
     * overview fragment and the title are refreshed.
     */
    @Override
    public void onNameChanged(String newName) {
        // the CURRENT_TRACK might have been changed to a different track or to NULL
        if (CURRENT_TRACK != null) CURRENT_TRACK.setName(newName);

        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        if (curFragment != null && curFragment instanceof RMTrackDetailsOverviewV2) {
            ((RMTrackDetailsOverviewV2) curFragment).updateTrackDetails();
        }
        setTitle(CURRENT_TRACK);
    }

    // Callback informing about the end of a syncing operation
    @Override
    public void onSyncFinished(boolean success) {
        // Retrieve the located track
        if (!trackManagerAPI.trackExists(mTrackId)) {
            // The track does not exist anymore
            finish();
        } else {
            // Update the GUI anyway
            updateUI();
        }
    }

    /**
     * Position counts only valid images. Example: for images [valid, invalid, valid] and position
     * 1, validIndex reaches 1 at the third image, so that image is removed. When no image matches,
     * nothing is removed and no toast appears.
     */
    public static void showImageDeletionDialog(final RMFragment frag, final int trackId, final int position) {
        Builder alert = new Builder(frag.getActivity());
        alert.setMessage(CommonUtils.translateString("trackImageDeleteQ"));
        alert.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                TrackManagerAPI trackAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
                XLContentFileArray validImages = trackAPI.getValidImages(trackId);
                int validIndex = -1;
                XLContentFile image = null;
                for( int i=0; i < validImages.size(); ++i ) {
                    image = validImages.get(i);
                    if( image.isValid() ) {
                        ++validIndex;
                    }

                    // The match is tested after counting, so an invalid image can never be chosen:
                    // its index repeats the previous valid one, which was already tested.
                    if( position == validIndex ) {
                        break;
                    }
                    // Reset so that running out of images leaves image null and triggers the early
                    // return.
                    image = null;
                }

                if( image == null ) return;

                // remove the image
                trackAPI.removeImage( trackId, image );

                CommonUtils.showStyledToast( ScarpedApp.getContext(), CommonUtils.translateString("trackImageDeleted"), Toast.LENGTH_SHORT );

                // Update the gallery
                frag.updateUI();
            }
        });
        alert.setNegativeButton(CommonUtils.translateString("No"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });
        alert.show();
    }

    @Override
    public void onTrackAdded(int trackId) {
        // Nothing to do here
    }

    /**
     * Posted at the front of the UI queue, so the removal is handled before other pending UI work.
     * A different track's removal is ignored.
     */
    @Override
    public void onTrackRemoved(final int trackId) {
        CommonUtils.uiHandler().postAtFrontOfQueue( new Runnable() {
            @Override
            public void run() {
                if (trackId == mTrackId) {
                    // Remove the current track reference, since it is not valid anymore
                    setCurrentTrackLog( null );
                    finish();
                }
            }
        });
    }

    @Override
    public void onTracksImageRenderingChanged() {
        // Nothing to do here
    }

    @Override
    public void onTracksChanged() {
        // Nothing to do here
    }

    @Override
    public void onTrackSampleAdded(int trackId, TrackSample sample) {
        // Nothing to do here
    }

    @Override
    public void onTrackSamplesAdded(int trackId, TrackSamplesArray sampleList) {
        // Nothing to do here
    }

    /**
     * Metadata changes take the same path as data updates.
     */
    @Override
    public void onTrackMetaDataChanged(int trackId) {
        onTrackDataUpdated( trackId );
    }

    @Override
    public void onTrackDataUpdated(final int trackId) {
        // Posted to the UI handler because it touches views. Only updates for the shown track
        // reload the details and refresh.
        CommonUtils.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                if( trackId == mTrackId ) {
                    getTrackDetails();
                    updateUI();
                }
            }
        });
    }

    @Override
    public void onTrackDownloaded(int trackId) {
        // Nothing to do here
    }

    @Override
    public void onTrackUploaded(int trackId) {
        // Nothing to do here
    }

    @Override
    public void onCommentChanged(String newComment) {
        // Nothing to do here
    }

    @Override
    public void onTypeChanged(int newTypeIndex) {
        // Nothing to do here
    }

    // helper because Observable.setChanged() is protected
    private static class TrackObservable extends Observable {
        /**
         * java.util.Observable notifies only after setChanged, so without it notifyObservers would
         * do nothing.
         */
        public void trackChanged(RMTrackLog track) {
            setChanged();
            CURRENT_TRACK = track;
            notifyObservers(track);
        }
    }

    /**
     * Set in getTrackDetails: true when no valid track is shown or the shown track is being
     * recorded.
     */
    public boolean isTrackingMode() {
        return mTrackingMode;
    }

    /**
     * Requires a pro or semi-pro subscription. The track id is stored in a preference before
     * capture starts, so the photo can be tied to this track afterwards.
     */
    public void actionTakeTrackPhoto( View view ) {
        if (!scarpedApp.isPro() && !scarpedApp.isSemiPro()) {
            actionManageSubscriptionsImplicit(null);
            return;
        }
        PreferenceKeys.putIntPreference( PreferenceKeys.RequestTakePhotoTrackId, mTrackId );
        QuickLinkFactory.dispatchTakePhotoIntent( this, 4 );
    }

    /**
     * Same gating and preference as taking a photo, but the picker is launched instead of the
     * camera.
     */
    public void actionUploadTrackPhoto( View view ) {
        if (!scarpedApp.isPro() && !scarpedApp.isSemiPro()) {
            actionManageSubscriptionsImplicit(null);
            return;
        }
        PreferenceKeys.putIntPreference( PreferenceKeys.RequestTakePhotoTrackId, mTrackId );
        QuickLinkFactory.dispatchPickPictureIntent( this, 5, false );
    }

    /**
     * Does nothing for a null view; otherwise it replaces the adapter with the current username
     * list.
     */
    public void onUsersRetrieved( AutoCompleteTextView textView )
    {
        if( textView != null ) textView.setAdapter(new ArrayAdapter<String>(this, R.layout.text_list_item, R.id.text, XLContentUtils.getUsernames() ) );
    }

    @Override
    public void actionRecordTrack(View view) {
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionTracking, "");
    }

    public void actionGraph(View view) {
        selectGraphFragment();
        updateUI();
    }

    public void actionNumbers(View view) {
        selectStatsFragment();
        updateUI();
    }

    public void actionPhotos(View view) {
        selectGalleryFragment();
        updateUI();
    }

    public void actionShare(View view) {
        selectShareFragment();
        updateUI();
    }

    /**
     * Marks the intent so the map can show the share overlay. The track id is added only for an
     * existing track, then the map is opened.
     */
    public void actionShareWithScreenshot( View v ) {
        getIntent().putExtra("SHOW_SHARE_TRACK_OVERLAY", true);

        if(trackManagerAPI.trackExists(mTrackId)) {
            getIntent().putExtra("TRACK_BEING_SHARED", mTrackId);
        }

        actionShowInMap( v );
    }

    /**
     * Unlike onClick, this neither checks for the map-view origin nor for a valid id.
     */
    public void actionShowTrack(View btnShowTrack) {
        RMFlyToTask.generateFlyToTrack( this, mTrackId ).execute();
    }

    /**
     * Follows the route from the track's first point, and only for a valid track with at least one
     * sample.
     */
    public void actionFollowTrack(View btnFollowTrack) {
        if( mTrackId != TrackManagerAPI.getInvalidTrackId() &&
                trackManagerAPI.calculateSampleCount(mTrackId) > 0 )
        {
            // get the first point of the current track
            float[] lat = new float[1];
            float[] lon = new float[1];
            float[] height = new float[1];
            // One-element arrays act as output parameters for sample 0 of the track.
            trackManagerAPI.calculateLatLonHeightShort(mTrackId, 0L, lat, lon, height);

            ScarpedApp.actionFollowRoute( this, new GeodCoordHFloat(lat[0], lon[0], height[0]), null, mTrackId );
        }
    }

    /**
     * Share the track as GPX file.
     */
    public void actionExportGPX(View btnExportGPX) {
        // Requires a pro subscription. The file is written to a gpxTracks folder in the app cache
        // and shared through the FileProvider authority.
        if (!scarpedApp.isPro()) {
            actionManageSubscriptionsImplicit(null);
            return;
        }
        String baseDir = getBaseContext().getCacheDir().getAbsolutePath() + "/gpxTracks";
        try {

            new File(baseDir).mkdirs();
            // The returned path is turned into a content URI below, because a raw file path cannot
            // be handed to other apps.
            String gpxFile = trackManagerAPI.exportGPXTrackToFile( mTrackId, baseDir );

            final Intent emailIntent = new Intent( android.content.Intent.ACTION_SEND);

            emailIntent.setType( "text/plain" );

            final File photoFile = new File( gpxFile );
            emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile( this,
                    this.getResources().getString(R.string.provider_authority), photoFile));
            startActivity(Intent.createChooser(emailIntent, CommonUtils.translateString("share")));
        } catch (Exception e) {
            // Show the failure as an alert, giving users the option to send an email to support,
            // and send more details to Firebase Crashlytics
            final String gpxError ="Error trying to export GPX. Track name: "+mTrack.getName()+", tempDir="+baseDir+". Exception: "+e.toString();
            // The failure goes to the log and to Crashlytics with the track name, the folder and
            // the exception text.
            Log.e(TAG, gpxError);
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().log(gpxError);

            Builder alert = new Builder(this);
            alert.setMessage( CommonUtils.translateString( "gpx_export_failed" ));
            alert.setPositiveButton( CommonUtils.translateString( "okLabel" ), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both buttons of this alert finish the activity; the support button first
                    // opens an email chooser.
                    finish();
                }
            });
            alert.setNegativeButton(CommonUtils.translateString("WriteToSupport"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@company.example"));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, CommonUtils.translateString("gpx_export"));
                    startActivity(Intent.createChooser(emailIntent, CommonUtils.translateString("WriteToSupport")));
                    finish();
                }
            });
            alert.show();
        }
    }
}
