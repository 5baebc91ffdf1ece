/*
 * An Android screen that shows one recorded track in two tabs, a summary and a chart, and offers
 * actions to fly to the track on the map, share a screenshot, save, rename, delete and sync it.
 * The track id comes from saved instance state in initialize or from the "TRACK_ID" intent extra
 * in onResume. getTrackDetails loads that track and publishes it through the static CURRENT_TRACK
 * field and the TRACK_CHANGED observable, so other code reads the same current track. Sync
 * progress callbacks are registered in onResume and unregistered in onPause. Track change
 * callbacks either close the screen when the track disappears or reload and refresh it when its
 * data changes.
 */
package de.jalmetix.tracker;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TrackChangeListener;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class RMTrackDetails extends RMActivity implements View.OnClickListener, MenuItem.OnMenuItemClickListener, TrackChangeListener, XLContentUtils.ISyncTracksProgressCallback {
    private Button mButton;
    /**
     * Starts at the invalid-id value, and each loading path compares against it before fetching a
     * track.
     */
    private int mTrackId = TrackManagerAPI.getInvalidTrackId();
    private Handler mUIHandler;
    /**
     * Saved into and restored from the instance bundle and refreshed from the
     * "TRACK_ADAPTER_POSITION" extra, but setTitle reads that extra directly rather than this
     * field.
     */
    private int mTrackAdapterPosition = 0;
    private static final String instanceStateTrackId = "INSTANCE_STATE_TRACK_ID";
    private static final String instanceStateAdapterPosition = "INSTANCE_STATE_ADAPTER_POSITION";
    private FragmentTabHost mTabHost;
    private TrackManagerAPI trackManagerAPI;
    private DynamicRegionsAPI dynamicRegionsAPI;
    /**
     * Does nothing when the id is invalid or Utils.getTrack returns null; otherwise it publishes
     * the track as current, notifying observers, before updating the title.
     */
    public void getTrackDetails() {

        if ( mTrackId != TrackManagerAPI.getInvalidTrackId()) {
            RMTrackLog track = Utils.getTrack(mTrackId);
            if ( track != null ) {
                setCurrentTrackLog(track);
                setTitle(track);
            }
        }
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
     * Static, so it is shared by every instance of this screen; setCurrentTrackLog and
     * TrackObservable.trackChanged both write it.
     */
    private static RMTrackLog CURRENT_TRACK = null;

    /**
     * setChanged is required because Observable.notifyObservers only calls observers while the
     * changed flag is set, and it clears the flag afterwards.
     */
    private static class TrackObservable extends Observable {
        public void trackChanged(RMTrackLog track) {
            setChanged();
            RMTrackDetails.CURRENT_TRACK = track;
            notifyObservers(track);
        }
    }

    /**
     * Observers receive the new RMTrackLog as the update argument, which is null when a track is
     * deleted in ActionRemove.
     */
    public final static Observable TRACK_CHANGED = new TrackObservable();
    public static synchronized RMTrackLog getCurrentTrackLog() {
        return CURRENT_TRACK;
    }

    /**
     * Synchronized on the class, so observers run on the calling thread while that lock is held.
     */
    public static synchronized void setCurrentTrackLog(RMTrackLog track) {
        CURRENT_TRACK = track;
        ((TrackObservable)TRACK_CHANGED).trackChanged(track);
    }


    /**
     * Layout, handler, button and API references are set up first because the restore branch below
     * needs trackManagerAPI.
     */
    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        setContentView(R.layout.rm_track_details);
        mUIHandler = new Handler();

        mButton = findViewById(R.id.showTrackInMap);
        mButton.setOnClickListener(this);
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
        
        // State is restored only when both keys are present; a bundle holding a track that no
        // longer exists finishes the screen and returns before any tabs are added.
        if (bundle != null && bundle.containsKey(instanceStateAdapterPosition) && bundle.containsKey(instanceStateTrackId)) {
            int track_id = bundle.getInt(instanceStateTrackId);
            
            if(!trackManagerAPI.trackExists(track_id))
            {
                finish();
                return;
            }

            mTrackId = track_id;
            mTrackAdapterPosition = bundle.getInt(instanceStateAdapterPosition);
            getTrackDetails();
        }
        
        // Tabs are added in this order, so the summary is index 0, which takeScreenshot relies on,
        // and the chart is index 1.
        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(CommonUtils.translateString("track_details"))
                .setIndicator(Utils.createTabView(CommonUtils.translateString("track_summary")));
        mTabHost.addTab(tabSpec, RMTrackDetailsOverview.class, null);
        TabHost.TabSpec tabSpec2 = mTabHost.newTabSpec(CommonUtils.translateString("track_chart"))
                .setIndicator(Utils.createTabView(CommonUtils.translateString("track_chart")));
        mTabHost.addTab(tabSpec2, RMTrackDetailsChart.class, null);
    }

    @Override
    public void updateUI() {

        // Reads the field directly rather than through the synchronized getter.
        RMTrackLog currentTrack = CURRENT_TRACK;

        // Refreshes only when a current track is set, the id is valid and the track still exists;
        // super.updateUI runs in every case.
        if ( currentTrack != null && mTrackId != TrackManagerAPI.getInvalidTrackId() && trackManagerAPI.trackExists(mTrackId)) {
            // refresh all overview fragments
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if(fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof RMTrackDetailsOverview) {
                        final RMTrackDetailsOverview rmTrackDetailsOverview = (RMTrackDetailsOverview) fragment;
                        rmTrackDetailsOverview.updateTrackDetails();
                    }
                }
            }
            setTitle(currentTrack);
        }
        super.updateUI();
    }

    @Override
    protected void onPause()
    {
        // Paired with the registration in onResume, so sync callbacks only arrive while the screen
        // is in the foreground.
        XLContentUtils.unregisterSyncTrackProgressListener(this);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        // Both keys are written together because initialize restores only when both are present.
        outstate.putInt(instanceStateTrackId, mTrackId);
        outstate.putInt(instanceStateAdapterPosition, mTrackAdapterPosition);
        super.onSaveInstanceState(outstate);
    }

    @Override
    protected void onRestoreInstanceState(Bundle instate) {
        super.onRestoreInstanceState(instate);
    }

    @Override
    protected void onResume() {

        // Registered before super.onResume, so a sync that ends during resume still reaches
        // onSyncFinished.
        XLContentUtils.registerSyncTrackProgressListener(this);
        super.onResume();
        int track_id = getIntent().getIntExtra("TRACK_ID", TrackManagerAPI.getInvalidTrackId());

        // A valid intent extra overrides the current id; otherwise the id restored in initialize
        // is kept. For example, a recreated screen with no "TRACK_ID" extra and a bundle id of 7
        // keeps 7.
        if ( track_id != TrackManagerAPI.getInvalidTrackId()) {
            mTrackId = track_id;
        }

        {
            // An id that cannot be loaded, including the invalid id, closes the screen.
            RMTrackLog currentTrack = Utils.getTrack(mTrackId);
            if ( currentTrack != null ) {
                mTrackAdapterPosition = getIntent().getIntExtra("TRACK_ADAPTER_POSITION", 0);
                getTrackDetails();

                // getTrackDetails has just made the loaded track current, so the getter returns
                // that track here.
                setTitle(getCurrentTrackLog());
            }
            else
            {
                finish();
            }
        }
    }

    /**
     * Runs after resume so the tab views exist; takeScreenshot clears "TAKE_SCREENSHOT" once it
     * succeeds, so later resumes do not repeat it.
     */
    @Override
    protected void onPostResume() {
        // Perform if requested
        if (getIntent().getBooleanExtra("TAKE_SCREENSHOT", false))
            takeScreenshotAction(null);

        super.onPostResume();
    }

    @Override
    public void onClick(View v) {
        // Only mButton is registered with this listener in the shown code, so any click here flies
        // the map to the track.
        RMFlyToTask.generateFlyToTrack(this, mTrackId).execute();
    }
    public void actionShowInMap(View v) {
        onClick(v);
    }

    /**
     * The display name is built from the track name and the "TRACK_ADAPTER_POSITION" extra,
     * defaulting to 0, then stored as the "ACTIVITY_TITLE" extra and as subtitle before the action
     * bar is redrawn; track must be non-null.
     */
    public void setTitle(RMTrackLog track) {
        String name = track.getName();
        getIntent().putExtra("ACTIVITY_TITLE", RMTrackLog.getTrackName(name, getIntent().getIntExtra("TRACK_ADAPTER_POSITION", 0)));
        subtitle = RMTrackLog.getTrackName(name, getIntent().getIntExtra("TRACK_ADAPTER_POSITION", 0));
        adjustActionBar();
    }

    /**
     * When the summary view is not attached, it switches to tab 0 and calls itself again after 100
     * ms, repeating until the view exists.
     */
    public void takeScreenshot(final Intent sharingIntent) {
        // Switch to the summary tab and retry if its view is not available yet
        if (findViewById(R.id.tabSummary) == null) {
            mTabHost.setCurrentTab(0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    takeScreenshot(sharingIntent);
                }
            }, 100);
            return;
        }

        // Forces exactly 400 px of width and an unbounded height, so the image size does not
        // depend on the screen; layout then applies the measured size before drawing.
        findViewById(R.id.tabSummary)
                .measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        findViewById(R.id.tabSummary)
                .layout(0, 0, findViewById(R.id.tabSummary).getMeasuredWidth(), findViewById(R.id.tabSummary).getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(findViewById(R.id.tabSummary).getWidth(), findViewById(R.id.tabSummary).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        findViewById(R.id.tabSummary).draw(c);

        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        // The file name is fixed, so each screenshot overwrites the previous description.png in
        // the external cache's temp folder.
        String path = ScarpedApp.getInstance().getExternalCacheDir() + "/temp", name = ScarpedApp.getInstance().getExternalCacheDir() + "/temp/description.png";

        try {
            (new File(path)).mkdirs();
            File f = new File(name);
            f.createNewFile();
            fos = new FileOutputStream(f);
            bos = new BufferedOutputStream(fos, 8192);
            // PNG is lossless, so Android ignores the quality value of 92.
            b.compress(Bitmap.CompressFormat.PNG, 92, bos);
            bos.flush();
        } catch (IOException e) {
            // Write failures are only printed, and the path is still attached to the intents
            // below.
            e.printStackTrace();
        } finally {
            try {
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The bitmap is released once written and must not be drawn again.
        b.recycle();

        // The single file path goes into the share intent, when there is one, and into this
        // screen's own intent; clearing "TAKE_SCREENSHOT" stops onPostResume from repeating the
        // capture.
        ArrayList<String> filepath = new ArrayList<String>();
        filepath.add(name);
        if (sharingIntent != null)
            sharingIntent.putStringArrayListExtra("DESCRIPTION_FILEPATH_STRING_ARRAY", filepath);
        getIntent().putStringArrayListExtra("DESCRIPTION_FILEPATH_STRING_ARRAY", filepath);
        getIntent().putExtra("TAKE_SCREENSHOT", false);
        if (sharingIntent != null)
            startActivity(sharingIntent);
    }

    public void takeScreenshotAction(View view) {

        // All of this screen's intent extras are copied onto the share intent, so the shared track
        // keeps the same id and title data; the share activity starts only after the file is
        // written.
        Intent sharingIntent = QuickLinkFactory.generateShareTrackIntent(this, mTrackId);
        sharingIntent.putExtras(getIntent());
        takeScreenshot(sharingIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        QuickLinkFactory.addShareMenuItem(menu, this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The dialog has a single entry, so only index 0 is handled; it opens the share screen
        // with "ADD_SCREENSHOT" instead of capturing here.
        if (item.getItemId() == R.id.shareButton) {
            Builder builder = new Builder(this);
            ArrayList<String> ShareMenuItems = new ArrayList<String>();
            ShareMenuItems.add(CommonUtils.translateString("MapView"));

            builder.setTitle(CommonUtils.translateString("ShareOnFacebook"));
            builder.setItems(ShareMenuItems.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        Intent sharingIntent = QuickLinkFactory.generateShareTrackIntent(RMTrackDetails.this, mTrackId);
                        sharingIntent.putExtra("ADD_SCREENSHOT", true);
                        startActivity(sharingIntent);
                    }
                }
            });
            builder.show();
            return true;
        }

        return super.onMenuItemClick(item);
    }

    /**
     * Assumes a current track is set; after saving, the overview is refreshed directly when it is
     * the visible tab, and updateUI refreshes every overview fragment again.
     */
    public void ActionSave(View button) {
        RMTrackLog track = getCurrentTrackLog();

        track.save();
        
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());

        if (fragment != null && fragment instanceof RMTrackDetailsOverview)
        {
            ((RMTrackDetailsOverview)fragment).updateTrackDetails();
        }

        updateUI();

    }

    public void ActionRemove(View button) {
        Builder builder = new Builder(this);
        builder.setTitle(CommonUtils.translateString("removeTrack"))
                .setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read when the user confirms, not when the dialog opens.
                        int track_id = getCurrentTrackLog().getTrackId();

                        // The current track is cleared first, so observers see null before the
                        // track is removed from the list and deleted.
                        setCurrentTrackLog(null);

                        Utils.removeTrackFromTrackList(track_id);

                        trackManagerAPI.deleteTrack(track_id);

                        finish();
                    }

                })
                .setNegativeButton(CommonUtils.translateString("abort"), null);

        // The extra warning appears only for tracks associated with the server.
        if ( getCurrentTrackLog().isAssociatedWithServer() ) {
            builder.setMessage(CommonUtils.translateString("trackingDeleteSyncedTrackSummary"));
        }
        builder.show();

    }

    public void ActionRename(View button) {
        // This screen is passed both as context and as the listener, so the result arrives in
        // onNameChanged.
        TrackUtils.showTrackRenameDialog(getCurrentTrackLog().getName(), this, this);
    }

    /**
     * A user who is not logged in gets a dialog leading to the login screen and no sync. With
     * Config.DSS the sync waits for confirmation; otherwise it starts at once. Results arrive
     * through onSyncFinished.
     */
    public void ActionSync(View button) {

        if (!XLContentUtils.loggedIn()) {
            Builder builder = new Builder(this);
            builder.setMessage(CommonUtils.translateString("YouHaveToBeLoggedInToSyncTracks"));
            builder.setPositiveButton(CommonUtils.translateString("ToTheLogIn"), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    QuickLinkFactory.startActivity(RMTrackDetails.this, QuickLinkFactory.IntentActionXLContentLogin, CommonUtils.translateString("Community"));
                }
            });
            builder.show();
            return;
        }

    	if ( Config.DSS )
    	{
            Builder builder = new Builder(this);
            builder.setTitle(CommonUtils.translateString("title_syncConfirmation")).setMessage(CommonUtils.translateString("message_syncConfirmation"))
                    .setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            XLContentUtils.syncTrackAsync(RMTrackDetails.this, mTrackId);                            
                        }
                    })
                    .setNegativeButton(CommonUtils.translateString("abort"), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {                           
                        }
                    });
            builder.show();
    	}
    	else
    	{
    		XLContentUtils.syncTrackAsync(this, mTrackId);
    	}
    }

    @Override
    public void onNameChanged(String newName) {
        RMTrackLog track = getCurrentTrackLog();
        // the current track might have been deleted meanwhile
        if (track == null) return;
        // The visible overview fragment and the title are refreshed after renaming, but the track
        // is not saved here.
        track.setName(newName);
        
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());

        if (fragment != null && fragment instanceof RMTrackDetailsOverview)
        {
            ((RMTrackDetailsOverview)fragment).updateTrackDetails();
        }

        setTitle(track);
    }

    @Override
    public void onCommentChanged(String newComment) {
    }

    @Override
    public void onTypeChanged(int newType) {
    }

    @Override
    public void onSyncFinished(boolean succeeded) {
        // close if the track no longer exists after the sync, otherwise refresh
        if(!trackManagerAPI.trackExists(mTrackId))
        {
            finish();
        }
        else
            updateUI();
    }

    @Override
    public void onTrackUploaded(int trackId) {
        // ignored
    }

    @Override
    public void onTrackDownloaded(int trackId) {
        // ignored
    }

    @Override
    public void onTrackRemoved(int trackId) {
        // Only removal of the track shown here closes the screen.
        if ( trackId == mTrackId )
            finish();
    }

    @Override
    public void onTrackDataUpdated(final int trackId)
    {
        /* we need a little UI refresh here */
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if ( trackId == mTrackId ) {
                    getTrackDetails();
                    updateUI();
                }
            }
        });
    }
}
