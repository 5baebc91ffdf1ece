/*
 * Shows the tracks that the host activity supplies as a sortable, searchable list and keeps that
 * list in step with track events. LoadList rebuilds everything under Utils.trackListsMutex: it
 * filters the host's track map, orders it in the TreeSet mItemOrder with the comparator from
 * getSortComparator, and copies the result into tracks and trackCache, which back the adapter.
 * Later add and remove events patch those three structures in place on the UI thread through
 * uiHandler instead of reloading. Listeners are registered in onResume and dropped in onPause, and
 * trackManagerAPI is only set in onResume. Context-menu edits remember the row in
 * currentAdapterPos and finish in the rename, comment and type callbacks.
 */
package de.jalmetix.tracker;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import de.jalmetix.interfaces.IKomootServerRequestsCallback;
import de.jalmetix.interfaces.ITrackChangeCallback;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.KomootServerRequests;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.TrackSamplesArray;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMTrackRenderingPreferences;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TrackChangeListener;
import de.jalmetix.utils.TrackSample;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Timer;
import java.util.TreeSet;

public class RMMyTracks extends Fragment implements View.OnClickListener, XLContentUtils.ISyncTracksProgressCallback, TrackChangeListener, ITrackChangeCallback, IKomootServerRequestsCallback {

    private static final String TAG = "RMMyTracks";
    private ListView lstTracks;
    private Button btnNewTrack;

    /**
     * Ordered set of the listed tracks. tracks holds the same items in the same order for the
     * adapter, and trackCache maps id to track; all three are changed together under
     * Utils.trackListsMutex.
     */
    NavigableSet<RMTrackLog> mItemOrder;
    /**
     * Type names in preferred order, used by sortByType; reloaded on every onResume.
     */
    StringArray typeOrder;
    private TrackLogListAdapter adapter;

    private Handler uiHandler;
    private Timer clock;

    private TrackManagerAPI trackManagerAPI;
    ArrayList<RMTrackLog> tracks = new ArrayList<>();

    /**
     * Lookup of listed track ids, so event handlers can tell whether an event concerns a visible
     * row; tracks dropped by the filters are not in it.
     */
    HashMap<Integer, RMTrackLog> trackCache = new HashMap<>();

    private Button btnSort;
    /**
     * Direction factor read by every comparator at each compare call, so it must not change while
     * mItemOrder holds items ordered under the other value.
     */
    private boolean ascending = true;
    /**
     * Static, so shared by every instance of this fragment; it only chooses the sort button's
     * label here.
     */
    private static boolean mSortByDate = true;
    /**
     * Row picked from the context menu, read back when the rename, comment or type dialog reports
     * its result.
     */
    private int currentAdapterPos;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Created on the thread running onCreateView, so runnables posted by addTrack and
        // removeTrack and the refreshes run on that thread.
        uiHandler = new Handler();

        RMLayoutInflater l = RMLayoutInflater.from(inflater.getContext());
        View v = l.inflate(R.layout.rm_mytracks_view, container, false);

        lstTracks = (ListView) v.findViewById(android.R.id.list);

        lstTracks.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
                // The menu is only offered once LoadList has built an adapter.
                if (adapter != null) {
                    ContextThemeWrapper cts = new ContextThemeWrapper(inflater.getContext(), R.style.MyAlertDialogTheme);
                    MenuInflater inflater = new MenuInflater(cts);
                    inflater.inflate(R.menu.rm_mytracks_menu, menu);
                }
            }
        });
        lstTracks.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (adapter != null) {

                    // Import mode is read from the launching intent on every click, matching how
                    // LoadList decides it.
                    boolean komootImport = getActivity().getIntent().getBooleanExtra("KOMOOT", false);
                    boolean gpxImport = QuickLinkFactory.IntentActionGPXImport.equals(getActivity().getIntent().getStringExtra("LINK_TYPE"));
                    if (komootImport || gpxImport) {
                        int trackId = ((RMTrackLog) parent.getItemAtPosition(position)).getTrackId();
                        boolean isTemp = trackManagerAPI.isTemporaryTrack(trackId);
                        // Only temporary tracks can be picked for import; a second click on a
                        // picked track removes it again.
                        if (isTemp) {
                            if (!RMMyTracksHost.selectedTours.contains(trackId))
                                RMMyTracksHost.selectedTours.add(trackId);
                            else
                                RMMyTracksHost.selectedTours.remove(trackId);
                            // Redraw so the adapter, built in import mode, can show the changed
                            // selection.
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        QuickLinkFactory.showTrackDetails(getActivity(), ((RMTrackLog) parent.getItemAtPosition(position)).getTrackId(), position);
                    }

                }

            }
        });
        btnNewTrack = v.findViewById(R.id.btnCreateNewTrack);
        // The layout may not contain this button, hence the null checks here and in onResume.
        if(btnNewTrack != null)
            btnNewTrack.setOnClickListener(this);

        btnSort = v.findViewById(R.id.btnSort);
        btnSort.setOnClickListener(this);

        return v;
    }

    @Override
    public void onResume() {
        // The new-track button is shown only when the host's current tab equals the own-origin
        // group.
        if (btnNewTrack != null)
            btnNewTrack.setVisibility(TrackManagerAPI.getOriginGroupOwn().equals(((RMMyTracksHost)getActivity()).getCurrentTab()) ? View.VISIBLE : View.GONE);

        // Must run before LoadList, and before any click or menu handler that uses
        // trackManagerAPI.
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        typeOrder = trackManagerAPI.getTypeList();

        XLContentUtils.registerSyncTrackProgressListener(this);
        ScarpedApp.getInstance().registerTrackChangeListener(this);
        // Reload on every resume, since the track listeners are unregistered while paused and miss
        // events.
        LoadList();
        if (btnNewTrack != null) {
            // The same button opens tracking either way; only its label changes while a recording
            // is running.
            if (RMTrackingService.isRecording()) {
                btnNewTrack.setText(CommonUtils.translateString("current_recording"));
            } else {
                btnNewTrack.setText(CommonUtils.translateString("new_track"));
            }
        }
        updateButtonTexts();
        ScarpedApp.getInstance().registerKomootServerRequestsListener(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        XLContentUtils.unregisterSyncTrackProgressListener(this);
        ScarpedApp.getInstance().unregisterTrackChangeListener(this);
        ScarpedApp.getInstance().unregisterKomootServerRequestsListener(this);
        super.onPause();
    }

    private void updateButtonTexts() {
        // The label names the mode a tap switches to: while mSortByDate is true it reads
        // "sort_by_type".
        btnSort.setText(CommonUtils.translateString(mSortByDate == true ? "sort_by_type" : "sort_by_date"));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btnCreateNewTrack: {
                QuickLinkFactory.startActivity(getActivity(), QuickLinkFactory.IntentActionTracking, "");
                break;
            }
            case R.id.btnSort: {
                // XOR with true flips the static flag, which every instance sees.
                mSortByDate ^= true;
                updateButtonTexts();
                LoadList();
                break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        AdapterView.AdapterContextMenuInfo info;

        // A menu info that is not an AdapterContextMenuInfo is logged and the selection is
        // ignored.
        try {
            info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        } catch (final ClassCastException e) {
            Log.e("IAT2011", "bad menuInfo", e);
            return false;
        }
        int menuItemID = item.getItemId();
        if (menuItemID == R.id.deleteTrack) {
            int trackId = ((RMTrackLog) lstTracks.getAdapter().getItem(info.position)).getTrackId();
            ScarpedApp.getInstance().deleteTrack(trackId, getContext(), null, null);
        } else if (menuItemID == R.id.changeName) {
            // The row is remembered before the dialog opens because the dialog answers later
            // through onNameChanged.
            currentAdapterPos = info.position;
            TrackUtils.showTrackRenameDialog(TrackLogListAdapter.getTrackName(adapter, info.position), getActivity(), this);
        } else if (menuItemID == R.id.changeComment) {
            currentAdapterPos = info.position;
            TrackUtils.showTrackChangeCommentDialog(TrackLogListAdapter.getTrackComment(adapter, info.position), getActivity(), this);
        } else if (menuItemID == R.id.selectTrackType) {
            currentAdapterPos = info.position;
            TrackUtils.showTrackSelectTypeDialog(trackManagerAPI.getTypeList(), TrackLogListAdapter.getTrackTypeUntranslated(adapter, info.position), getActivity(), this);
        } else if (menuItemID == R.id.selectAll) {
            // Affects only tracks in the current list, so tracks hidden by filters or search keep
            // their rendering setting.
            for (RMTrackLog t : tracks) {
                RMTrackRenderingPreferences.setTrackRenderingActive(t.getTrackId(), true);
            }
            adapter.notifyDataSetChanged();
        } else if (menuItemID == R.id.deselectAll) {
            for (RMTrackLog t : tracks) {
                RMTrackRenderingPreferences.setTrackRenderingActive(t.getTrackId(), false);
            }
            adapter.notifyDataSetChanged();
        }
        // Every branch falls through to false.
        return false;
    }

    /**
     * Orders by region, then by sortByDate. The date result is multiplied by the direction factor
     * again, so the factor cancels: with ascending true or false, equal regions end up ordered by
     * sortByDate with ascending true, newest first.
     */
    final Comparator<RMTrackLog> sortByRegion = new Comparator<RMTrackLog>() {
        @Override
        public int compare(RMTrackLog t1, RMTrackLog t2) {
            int countryComp = t1.getRegion().compareTo(t2.getRegion());
            if (countryComp == 0) {
                return sortByDate.compare(t1, t2) * (ascending == true ? 1 : -1);
            }
            return countryComp * (ascending == true ? 1 : -1);
        }
    };

    /**
     * With ascending true, newer tracks come first: for creation times 10 and 20, timeComp is -1
     * and -1 * -1 * 1 gives 1, so the older t1 sorts after t2. Ties fall to name, then to id
     * difference, so two distinct tracks never compare as 0, which the TreeSet needs or it would
     * drop the second as a duplicate.
     */
    final Comparator<RMTrackLog> sortByDate = new Comparator<RMTrackLog>() {
        @Override
        public int compare(RMTrackLog t1, RMTrackLog t2) {
            int timeComp = t1.getUTCCreationTime().compareTo(t2.getUTCCreationTime());
            if (timeComp == 0) {
                int nameComp = t1.getName().compareTo(t2.getName());
                if (nameComp == 0)
                    return (t1.getTrackId() - t2.getTrackId()) * (ascending == true ? 1 : -1);
                else
                    return nameComp * (ascending == true ? 1 : -1);
            }
            return timeComp * -1 * (ascending == true ? 1 : -1);
        }
    };

    /**
     * Equal types fall through to the date order, where the direction factor cancels as in
     * sortByRegion.
     */
    final Comparator<RMTrackLog> sortByType = new Comparator<RMTrackLog>() {
        @Override
        public int compare(RMTrackLog t1, RMTrackLog t2) {
            int typeComp = t1.getType().compareTo(t2.getType());
            if (typeComp == 0) {
                return sortByDate.compare(t1, t2) * (ascending == true ? 1 : -1);
            }
            // types earlier in the type list come first
            for (int i = 0; i < typeOrder.size(); i++) {
                if (t1.getType().compareTo(typeOrder.get(i)) == 0)
                    return 1 * (ascending == true ? 1 : -1) * -1;
                if (t2.getType().compareTo(typeOrder.get(i)) == 0)
                    return 1 * (ascending == true ? 1 : -1) * 1;
            }
            // Reached only when neither type appears in typeOrder; plain string order applies
            // then.
            return typeComp * (ascending == true ? 1 : -1);
        }
    };

    /**
     * Shorter durations first when ascending; Float.compareTo keeps the result consistent for
     * equal values, and ties go to the date order.
     */
    final Comparator<RMTrackLog> sortByDuration = new Comparator<RMTrackLog>() {
        @Override
        public int compare(RMTrackLog t1, RMTrackLog t2) {
            int durationComp = Float.valueOf(t1.getDuration()).compareTo(Float.valueOf(t2.getDuration()));
            if (durationComp == 0) {
                return sortByDate.compare(t1, t2) * (ascending == true ? 1 : -1);
            }
            return durationComp * (ascending == true ? 1 : -1);
        }
    };
    /**
     * Collator compares names by the default locale's rules rather than by raw char codes.
     */
    final Comparator<RMTrackLog> sortByName = new Comparator<RMTrackLog>() {
        Collator c = Collator.getInstance();
        public int compare(RMTrackLog t1, RMTrackLog t2) {
            int nameComp = c.compare(t1.getName(), t2.getName());
            if (nameComp == 0)
                return sortByDate.compare(t1, t2) * (ascending == true ? 1 : -1);
            return nameComp * (ascending == true ? 1 : -1);
        }
    };

    /**
     * Shorter distances first when ascending, ties by date order.
     */
    final Comparator<RMTrackLog> sortByLength = new Comparator<RMTrackLog>() {
        @Override
        public int compare(RMTrackLog t1, RMTrackLog t2) {
            int lengthComp = Double.valueOf(t1.getDistanceInKm()).compareTo(Double.valueOf(t2.getDistanceInKm()));
            if (lengthComp == 0) {
                return sortByDate.compare(t1, t2) * (ascending == true ? 1 : -1);
            }
            return lengthComp * (ascending == true ? 1 : -1);
        }
    };

    /**
     * An empty string means no name filter.
     */
    private String searchString = "";

    /**
     * Inside the host, the sort key and direction come from the static values in Utils, and
     * ascending is overwritten from them before the comparator is returned.
     */
    private Comparator<RMTrackLog> getSortComparator() {
        if (getActivity() instanceof RMMyTracksHost) {
            Pair<Utils.TrackSortExpression, Boolean> sort = new Pair(Utils.currentTrackSortExpression, Utils.currentTrackSortAscending);
            ascending = sort.second;
            if (sort.first == Utils.TrackSortExpression.byDuration)
                return sortByDuration;
            if (sort.first == Utils.TrackSortExpression.byType)
                return sortByType;
            else if (sort.first == Utils.TrackSortExpression.byRegion)
                return sortByRegion;
            else if (sort.first == Utils.TrackSortExpression.byName)
                return sortByName;
            else if (sort.first == Utils.TrackSortExpression.byLength)
                return sortByLength;
            else
                return sortByDate;
        } else {
            // Outside the host, each call flips the direction and uses date order.
            ascending = !ascending;
            return sortByDate;
        }
    }

    public void LoadList() {

        // Without the host there is no track map to show, so the current list stays as it is.
        if (!(getActivity() instanceof RMMyTracksHost)) {
            return;
        }

        RMMyTracksHost host = (RMMyTracksHost) getActivity();
        ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();

        synchronized (Utils.trackListsMutex) {
            // A fresh TreeSet per load, so the comparator and the ascending value are chosen again
            // every time.
            mItemOrder = new TreeSet<RMTrackLog>(getSortComparator());

            tracks.clear();
            trackCache.clear();

            HashMap<Integer, RMTrackLog> trackIds = host.getTrackIds();
            if (trackIds != null) {

                // The track being recorded is left out of the list.
                int currentTrackId = PreferenceKeys.get(PreferenceKeys.currTrackId);

                for (Map.Entry<Integer, RMTrackLog> trackEntry : trackIds.entrySet()) {
                    // skip current recording track
                    if (trackEntry.getKey().equals(currentTrackId))
                        continue;

                    // skip if type filtered
                    if (!Utils.isActivityTypeAvailable(trackEntry.getValue().getType()))
                        continue;

                    // skip if search string does not match track name
                    if (searchString != null && !searchString.isEmpty()) {
                        // Case-insensitive substring match on the trimmed search text; a track
                        // with a null name is kept.
                        String trackName = trackEntry.getValue().getName();
                        if (trackName != null && !trackName.toLowerCase().contains(searchString.trim().toLowerCase()))
                            continue;
                    }

                    mItemOrder.add(trackEntry.getValue());
                }
                // Copies in sorted order so the list positions match the set's order, as addTrack
                // relies on.
                for (RMTrackLog track : mItemOrder) {
                    tracks.add(track);
                    trackCache.put(track.getTrackId(), track);
                }
            }
            // The sort button is hidden after every load inside the host.
            btnSort.setVisibility(View.GONE);
        }

        boolean komootImport = getActivity().getIntent().getBooleanExtra("KOMOOT", false);
        boolean gpxImport = QuickLinkFactory.IntentActionGPXImport.equals(getActivity().getIntent().getStringExtra("LINK_TYPE"));
        boolean importMode = komootImport || gpxImport;

        // A new adapter per load; in import mode it is told so it can show the selection state
        // used by the item click handler.
        adapter = new TrackLogListAdapter(getActivity(), tracks, importMode);
        lstTracks.setAdapter(adapter);

        // Scrolls to a requested start track once; the extra is removed so later reloads don't
        // jump back to it.
        int trackId = getActivity().getIntent().getIntExtra("MY_TRACKS_START_TRACK_ID", TrackManagerAPI.getInvalidTrackId());
        if (trackId != TrackManagerAPI.getInvalidTrackId()) {
            getActivity().getIntent().removeExtra("MY_TRACKS_START_TRACK_ID");
            for (int i = 0; i < tracks.size(); i++) {
                if (tracks.get(i).getTrackId() == trackId) {
                    lstTracks.setSelection(i);
                    break;
                }
            }
        }

        Log.e("MyTracks", "set.");

        // Tells the host that the list is ready.
        host.onListLoaded();
    }

    private void addTrack(final int trackId) {
        // Posted so the list and adapter only change on the uiHandler thread, whatever thread the
        // event arrives on.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!(getActivity() instanceof RMMyTracksHost)) {
                    return;
                }
                // A track already listed only needs a redraw; adding it again would duplicate the
                // row.
                if (trackCache.containsKey(trackId)) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                RMMyTracksHost host = (RMMyTracksHost) getActivity();
                synchronized (Utils.trackListsMutex) {
                    HashMap<Integer, RMTrackLog> trackIds = host.getTrackIds();
                    if (trackIds != null) {
                        RMTrackLog track = trackIds.get(trackId);
                        if (track != null) {
                            String origin = track.getOrigin();
                            // Tracks whose origin group is not the current tab are not shown here.
                            if (!trackManagerAPI.getOriginGroup(origin).equals(((RMMyTracksHost)getActivity()).getCurrentTab()))
                                return;
                            // The same filters as in LoadList apply.
                            if (trackId == PreferenceKeys.get(PreferenceKeys.currTrackId) || !Utils.isActivityTypeAvailable(track.getType()))
                                return;
                            if (searchString != null && !searchString.isEmpty() && track.getName() != null
                                    && !track.getName().toLowerCase().contains(searchString.trim().toLowerCase()))
                                return;

                            mItemOrder.add(track);
                            // headSet counts the items that sort before the new track, which is
                            // its index in tracks; for example, with three items sorting before
                            // it, it goes in at index 3.
                            int insertPos = mItemOrder.headSet(track).size();
                            if (insertPos < tracks.size())
                                tracks.add(insertPos, track);
                            else
                                tracks.add(track);
                        }
                        else
                            return;

                        trackCache.put(trackId, track);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void removeTrack(final int trackId) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null)
                    return;

                synchronized (Utils.trackListsMutex) {
                    // Only tracks that are listed can be removed; other ids are ignored.
                    RMTrackLog track = trackCache.get(trackId);
                    if (track != null) {
                        trackCache.remove(trackId);
                        mItemOrder.remove(track);
                        for (int i = 0; i < tracks.size(); i++) {
                            if (tracks.get(i).getTrackId() == trackId) {
                                Log.e(TAG, "Removing track " + new Integer(trackId).toString());
                                tracks.remove(i);
                                // Step back so the item shifted into index i is checked too; this
                                // removes every row with the id.
                                i--;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void printTracksDebugStats(final int trackId) {
        // Logs each id the track manager knows and reports an error when the given id is not among
        // them.
        IntArray trackIds = trackManagerAPI.getTrackIds();
        Log.d(TAG, "Known tracks (" + trackIds.size() + "):");
        boolean knownTrackId = false;
        for (int i = 0; i < trackIds.size(); i++) {
            int id = trackIds.get(i);
            Log.d(TAG, Integer.valueOf(id).toString());
            if (id == trackId) {
                knownTrackId = true;
            }
        }
        Log.d(TAG, "Given trackId: " + Integer.valueOf(trackId).toString() + "\n");
        if (!knownTrackId) {
            Log.e(TAG, trackId + " is not a known trackId!");
        }
    }

    @Override
    public void onTracksImageRenderingChanged() {

    }

    @Override
    public void onTrackDownloaded(final int trackId) {
        Log.i(TAG, "onTrackDownloaded");
        // getActivity is null once the fragment is detached; there is then no host to read tracks
        // from.
        if (getActivity() == null)
            return;

        addTrack(trackId);
    }

    @Override
    public void onTrackUploaded(final int trackId) {
        Log.i(TAG, "onTrackUploaded");
        if (getActivity() == null)
            return;

        synchronized (Utils.trackListsMutex) {
            // The cache is checked under the mutex, and only a redraw is posted, since the row
            // stays in place.
            if (trackCache.containsKey(trackId)) {
                uiHandler.post(new Runnable() {
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public void onTrackAdded(int trackId) {
        Log.i(TAG, "onTrackAdded " + Integer.toString(trackId));
        if (getActivity() == null)
            return;

        addTrack(trackId);
    }

    @Override
    public void onTrackRemoved(int trackId) {
        Log.i(TAG, "onTrackRemoved " + Integer.toString(trackId));
        if (getActivity() == null)
            return;

        removeTrack(trackId);
    }

    @Override
    public void onTrackMetaDataChanged(int trackId) {
        Log.i(TAG, "onTrackMetaDataChanged " + Integer.toString(trackId));
        if (getActivity() == null)
            return;

        // Metadata changes to a listed track only need a redraw.
        if (trackCache.containsKey(trackId)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTracksChanged() {

    }

    @Override
    public void onTrackDataUpdated(final int trackId) {
        Log.i(TAG, "onTrackDataUpdated");
        if (getActivity() == null)
            return;


        synchronized (Utils.trackListsMutex) {
            // Same pattern as onTrackUploaded: redraw only for listed tracks.
            if (trackCache.containsKey(trackId)) {
                uiHandler.post(new Runnable() {
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public void onTrackSampleAdded(int trackId, TrackSample sample) {
    }

    @Override
    public void onTrackSamplesAdded(int trackId, TrackSamplesArray samples) {

    }

    @Override
    public void onSyncFinished(boolean error) {
        if (getActivity() == null)
            return;

        // The adapter is null until the first LoadList has run.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onNameChanged(String name) {
        if (adapter != null) {
            // currentAdapterPos is read now, so it refers to whatever row the adapter holds there
            // at the time the dialog answers.
            RMTrackLog track = (RMTrackLog) adapter.getItem(currentAdapterPos);
            track.setName(name);
            track.save();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentChanged(String comment) {
        if (adapter != null) {
            RMTrackLog track = (RMTrackLog) adapter.getItem(currentAdapterPos);
            track.setComment(comment);
            track.save();
        }
    }

    @Override
    public void onTypeChanged(int type) {
        if (adapter != null) {
            RMTrackLog track = (RMTrackLog) adapter.getItem(currentAdapterPos);
            // The dialog reports an index into the type list; it is looked up in a freshly fetched
            // list rather than in typeOrder.
            track.setType(trackManagerAPI.getTypeList().get(type));
            track.save();
            adapter.notifyDataSetChanged();
        }
    }

    public void onSorted() {
        // A new sort choice takes effect through a full reload, because the comparator is only
        // chosen in LoadList.
        LoadList();
    }

    @Override
    public void onToursListUpdated(KomootServerRequests.ResultBase res, ArrayList<Integer> trackIds) {
        // The tour list changed on the server side, so the whole list is rebuilt.
        LoadList();
    }

    @Override
    public void onCompleteTourDownload(KomootServerRequests.ResultBase res, int trackId) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleteTourUpload(KomootServerRequests.ResultBase res, int localTourId) {

    }

    public void setSearchString(String str) {
        // The trimmed text applies from the next LoadList or addTrack; the list shown now is not
        // filtered again.
        searchString = str.trim();
    }

    public int getNumberOfTracks() {
        if (tracks != null)
            return tracks.size();
        return 0;
    }

}
