/*
 * Lists the offline topo map coverage areas of each scarped region and lets the user download or
 * delete them as Mapbox offline regions. On first view creation, every offline topo bounding box
 * of every region becomes one wrapper in a static list, and Mapbox's stored regions are then
 * either linked to those wrappers or deleted and recreated. Each wrapper follows its Mapbox
 * region's status and tells the registered listeners about changes. The fragment is one of those
 * listeners and redraws the list on each change. The adapter asks per downloadable region whether
 * its download is complete, in progress or how far along, and the dialog in
 * toggleTopoMapOfflineCoverage starts downloads or deletions for all wrappers of that region at
 * once.
 */
package de.jalmetix.main;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.GeodCoordArray;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.Vector2iArray;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.DividerItemDecoratorOnlyBetweenItems;
import de.jalmetix.utils.RMTopoManager;
import de.jalmetix.utils.ScarpedApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements the status listener so that, while registered between onResume and onPause, every
 * wrapper status change refreshes the list.
 */
public class RMCoveragesTopoMapFragment extends RMFragment implements IOnTopoMapOfflineRegionStatusChangedListener {

    private String TAG = RMCoveragesTopoMapFragment.class.getName();

    private View rootView;
    private RecyclerView recyclerView;
    private RMCoveragesTopoMapAdapter adapter;

    /**
     * Obtained in onCreate and used by the wrappers to create new regions, so onCreate must run
     * before any wrapper creates its region.
     */
    private OfflineManager mapboxOfflineManager;

    /**
     * Static, so the wrappers and their linked Mapbox regions are shared by all instances of this
     * fragment and outlive it. A wrapper's position in the list equals its mIndex, which the
     * positional comparison with Mapbox's listed regions relies on.
     */
    private static ArrayList<RMTopoMapOfflineRegionWrapper> offlineRegionWrappers = new ArrayList<>();

    // Indices of the scarped regions that provide at least one offline topo map bounding box

    private static ArrayList<Integer> downloadableRegionIndices = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mapbox initialization
        RMTopoManager.Companion.startMapboxAccountManager(getContext());
        // Follows the account manager start above, keeping the Mapbox setup ahead of the offline
        // manager lookup.
        mapboxOfflineManager = OfflineManager.getInstance(getContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rm_coverages_topo_map_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        createOfflineRegionWrappers();
    }

    @Override
    public void updateUI() {
        super.updateUI();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener list is static and outlives the fragment, so registering here and
        // unregistering in onPause limits redraws to the visible fragment.
        registerRegionStatusChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        unregisterRegionStatusChangedListener(this);
    }

    /**
     * Download state helpers for a downloadable region
     */
    public boolean isDownloadInProgress(int downloadableRegionIndex) {
        // True as soon as any one wrapper of the region is actively downloading, even if its other
        // boxes are idle or complete.
        for (RMTopoMapOfflineRegionWrapper wrapper : offlineRegionWrappers)
            if (wrapper.mDownloadableRegionIndex == downloadableRegionIndex &&
                    wrapper.mState == OfflineRegionState.DOWNLOAD_IN_PROGRESS) {
                Log.e(TAG, "isDownloadInProgress(" + downloadableRegionIndex + ") return true");
                return true;
            }
        Log.e(TAG, "isDownloadInProgress(" + downloadableRegionIndex + ") returns false");
        return false;
    }

    /**
     * Every wrapper of the region must be complete. A region with one finished box and one
     * unfinished box counts as not complete.
     */
    public boolean isDownloadComplete(int downloadableRegionIndex) {
        for (RMTopoMapOfflineRegionWrapper wrapper : offlineRegionWrappers)
            if (wrapper.mDownloadableRegionIndex == downloadableRegionIndex
                    && wrapper.mState != OfflineRegionState.DOWNLOAD_COMPLETE)
                return false;

        return true;
    }

    /**
     * Sums required and completed counts only over wrappers whose status reports a precise
     * required count. Wrappers without a status or with an imprecise count add nothing.
     */
    public float getDownloadProgress(int downloadableRegionIndex) {
        int totalRequiredResources = 0;
        int completedResources = 0;
        int nrRegionsWithPreciseRequiredResourceCount = 0;
        int nrRegions = 0;

        for (RMTopoMapOfflineRegionWrapper wrapper : offlineRegionWrappers) {
            if (wrapper.mDownloadableRegionIndex == downloadableRegionIndex) {
                nrRegions++;
                if (wrapper.mStatus != null &&
                        wrapper.mStatus.isRequiredResourceCountPrecise()) {
                    nrRegionsWithPreciseRequiredResourceCount++;
                    totalRequiredResources += wrapper.mStatus.getRequiredResourceCount();
                    completedResources += wrapper.mStatus.getCompletedResourceCount();
                }
            }
        }

        // Make necessary estimations to calculate the progress of a downloadable region
        if (nrRegionsWithPreciseRequiredResourceCount < nrRegions &&
                nrRegionsWithPreciseRequiredResourceCount > 0) {

            Log.e(TAG, "Estimating totalRequiredResources based on "
                    + nrRegionsWithPreciseRequiredResourceCount + " of " + nrRegions + "regions with precise data.");

            totalRequiredResources = (int) (totalRequiredResources *
                    ((float) nrRegions / nrRegionsWithPreciseRequiredResourceCount));
        }

        Log.e(TAG, "Download progress of " + downloadableRegionIndex + ": "
                + completedResources + "/" + totalRequiredResources);

        return (float) completedResources / totalRequiredResources;
    }

    /**
     * Sums raw required counts of every wrapper with a status, precise or not, without the scaling
     * used in getDownloadProgress.
     */
    public int getTotalRequiredResources(int downloadableRegionIndex) {
        int totalRequiredResources = 0;

        for (RMTopoMapOfflineRegionWrapper wrapper : offlineRegionWrappers) {
            if (wrapper.mStatus != null && wrapper.mDownloadableRegionIndex == downloadableRegionIndex) {
                totalRequiredResources += wrapper.mStatus.getRequiredResourceCount();
            }
        }

        return totalRequiredResources;
    }

    /**
     * Adds up completed sizes in bytes as an int across the region's wrappers that have a status.
     */
    public int getCompletedResourceSize(int downloadableRegionIndex) {
        int totalCompletedResourceSize = 0;

        for (RMTopoMapOfflineRegionWrapper wrapper : offlineRegionWrappers) {
            if (wrapper.mStatus != null && wrapper.mDownloadableRegionIndex == downloadableRegionIndex) {
                totalCompletedResourceSize += wrapper.mStatus.getCompletedResourceSize();
            }
        }

        return totalCompletedResourceSize;
    }

    private void createOfflineRegionWrappers() {
        // Later views reuse the static wrappers, whose region objects are already linked, and only
        // rebuild the list view.
        if (offlineRegionWrappers.size() > 0) {
            setupRecyclerView();
            return;
        }
        DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
        int scarpedRegionIndex = 0;
        int wrapperIndex = 0;

        // Scans every scarped region. Only regions with at least one zoom range become
        // downloadable, and their index goes into downloadableRegionIndices.
        while (scarpedRegionIndex < dynamicRegionsAPI.getRegionCount()) {
            Vector2iArray zoomRanges = dynamicRegionsAPI.getOfflineTopoBBZoom(scarpedRegionIndex);
            String styleUrl = dynamicRegionsAPI.getRegionStyle(scarpedRegionIndex);

            if (zoomRanges.size() > 0) {
                downloadableRegionIndices.add(scarpedRegionIndex);

                // The south-west and north-east arrays are read in parallel with zoomRanges, one
                // corner pair per box index i.
                GeodCoordArray bbBottomLeftArray = dynamicRegionsAPI.getOfflineTopoBBSW(scarpedRegionIndex);
                GeodCoordArray bbTopRightArray = dynamicRegionsAPI.getOfflineTopoBBNE(scarpedRegionIndex);

                for (int i = 0; i < zoomRanges.size(); i++) {
                    GeodCoordFloat bbBottomLeftGeodCoordFloat = bbBottomLeftArray.get(i);
                    GeodCoordFloat bbTopRightGeodCoordFloat = bbTopRightArray.get(i);

                    // The builder computes the smallest bounds that hold both corners.
                    LatLngBounds bounds = new LatLngBounds.Builder()
                            .include(new LatLng(bbBottomLeftGeodCoordFloat.getLat(), bbBottomLeftGeodCoordFloat.getLon())) // Southwest
                            .include(new LatLng(bbTopRightGeodCoordFloat.getLat(), bbTopRightGeodCoordFloat.getLon())) // Northeast
                            .build();

                    // The scarped region index is stored as the wrapper's downloadable region
                    // index, so the downloadable index used elsewhere is the scarped region index.
                    // wrapperIndex counts across all regions. Example: region 0 with two boxes and
                    // region 2 with one give wrappers 0 and 1 for region 0 and wrapper 2 for
                    // region 2.
                    offlineRegionWrappers.add(new RMTopoMapOfflineRegionWrapper(wrapperIndex, bounds,
                            zoomRanges.get(i).getX(), zoomRanges.get(i).getY(), scarpedRegionIndex, styleUrl));

                    Log.e(TAG, "Region detected: " + wrapperIndex + " = " + scarpedRegionIndex + "." + i);
                    Log.e(TAG, "Zoom range: " + zoomRanges.get(i).getX() + "-" + zoomRanges.get(i).getY());

                    wrapperIndex++;
                }
            }

            scarpedRegionIndex++;
        }

        // offlineRegions holds the coverage regions created before; they are reused if they match
        // offlineRegionWrappers, otherwise they are deleted and recreated. The user's offline topo
        // maps (RMOfflineTopoMapsFragment) share Mapbox's database and are left out.
        mapboxOfflineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] listedRegions) {
                ArrayList<OfflineRegion> coverageRegions = new ArrayList<>();
                for (OfflineRegion listedRegion : listedRegions) {
                    if (!RMOfflineTopoMapsFragment.isUserRegion(listedRegion)) {
                        coverageRegions.add(listedRegion);
                    }
                }
                OfflineRegion[] offlineRegions = coverageRegions.toArray(new OfflineRegion[0]);

                boolean compareWrappers = true;

                // A different count of coverage regions rules out reuse, and all of them are
                // deleted and rebuilt.
                if (offlineRegions.length != offlineRegionWrappers.size()) {
                    compareWrappers = false;
                } else {
                    // Compares position by position, so reuse only happens when Mapbox lists the
                    // regions in the same order as the wrappers.
                    for (int i = 0; i < offlineRegions.length; i++) { // compare bounds, style and zoom range of each region
                        OfflineRegion mapboxOfflineRegion = offlineRegions[i];
                        LatLngBounds offlineRegionBounds = offlineRegionWrappers.get(i).mLatLngBounds;

                        // Only whether a style is winter is compared: a stored URL containing
                        // "winter" must meet a wrapper style equal to "winter". Any other change
                        // between non-winter styles is not detected.
                        boolean styleURLIsWinter = mapboxOfflineRegion.getDefinition().getStyleURL().contains("winter");

                        // Tiny differences in the bounds calculation cause the regions to be recreated
                        if (!compareLatLngBounds(mapboxOfflineRegion.getDefinition().getBounds(), offlineRegionBounds) ||
                                styleURLIsWinter != "winter".equals(offlineRegionWrappers.get(i).mStyle) ||
                                mapboxOfflineRegion.getDefinition().getMinZoom() != offlineRegionWrappers.get(i).mMinZoom ||
                                mapboxOfflineRegion.getDefinition().getMaxZoom() != offlineRegionWrappers.get(i).mMaxZoom) {
                            compareWrappers = false;
                            break;
                        }
                    }
                }

                // Built before linking or creating the regions, so status callbacks that arrive
                // afterward find an adapter to notify.
                setupRecyclerView();

                if (compareWrappers) {
                    for (int i = 0; i < offlineRegions.length; i++) {
                        // Linking installs the observer and requests the current status, which
                        // moves the wrapper out of UNKNOWN.
                        offlineRegionWrappers.get(i).setRegionObject(offlineRegions[i]);
                        Log.e(TAG, "Reusing region " + i);
                    }
                } else { // delete already existing regions and recreate them
                    // Deletion results are not awaited. New regions are created right after,
                    // regardless of whether each delete succeeded.
                    for (OfflineRegion offlineRegion : offlineRegions) {
                        offlineRegion.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
                            @Override
                            public void onDelete() {

                            }

                            @Override
                            public void onError(String error) {

                            }
                        });
                    }

                    // Freshly created regions hold no tiles, so their boxes report not downloaded
                    // until the user starts a download.
                    for (int i = 0; i < offlineRegionWrappers.size(); i++) {
                        offlineRegionWrappers.get(i).createRegionObject();
                        Log.e(TAG, "Creating region " + i);
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "Error listing offline regions: " + error);
                // The list is still shown, but no wrapper gets a region object, so states stay
                // UNKNOWN and startDownload does nothing.
                setupRecyclerView();
            }
        });
    }

    public void setupRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager;

        // The adapter gets this fragment so it can query the per-region state and progress
        // helpers.
        adapter = new RMCoveragesTopoMapAdapter(this);

        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        DividerItemDecoratorOnlyBetweenItems divider = new DividerItemDecoratorOnlyBetweenItems(
                getContext().getDrawable(R.drawable.divider_list_view));
        // Separates the rows with a divider only between items, using the list divider drawable.
        recyclerView.addItemDecoration(divider);
    }

    /**
     * Picks the dialog by state, checking complete before in progress. Complete offers deletion,
     * in progress offers aborting, and anything else offers a download.
     */
    public void toggleTopoMapOfflineCoverage(final int downloadableRegionIndex) {
        if (isDownloadComplete(downloadableRegionIndex)) {
            // Works with the downloadable index because that index is a scarped region index, as
            // set in createOfflineRegionWrappers.
            String seasonRegionName = getDynamicRegionsAPI().getRegionStyle(downloadableRegionIndex);

            Builder builder = new Builder(getActivity());
            builder.setTitle(CommonUtils.translateString("LauncherOSMTitle") + " " + CommonUtils.translateString("season_" + seasonRegionName));
            builder.setMessage(CommonUtils.translateString("delete_topomap_coverage_data_message"));

            builder.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteOfflineRegions(downloadableRegionIndex);
                }
            });

            builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);
            builder.show();
        } else if (isDownloadInProgress(downloadableRegionIndex)) {
            String seasonRegionName = getDynamicRegionsAPI().getRegionStyle(downloadableRegionIndex);

            Builder builder = new Builder(getActivity());
            builder.setTitle(CommonUtils.translateString("LauncherOSMTitle") + " " + CommonUtils.translateString("season_" + seasonRegionName));
            builder.setMessage(CommonUtils.translateString("abortDownloadCoverage"));

            builder.setPositiveButton(CommonUtils.translateString("abort_download"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Aborting uses the same path as deleting: the partial regions are dropped and
                    // empty ones recreated.
                    deleteOfflineRegions(downloadableRegionIndex);
                }
            });

            builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);

            builder.setVerticalButtonLayout();

            builder.show();
        } else {
            // A connection is checked only before a download. Deleting and aborting work offline.
            if (!ScarpedApp.getInstance().isConnectionEstablished(false)) {
                CommonUtils.presentMessage(CommonUtils.translateString("no_connection"));
                return;
            }

            String seasonRegionName = getDynamicRegionsAPI().getRegionStyle(downloadableRegionIndex);

            Builder builder = new Builder(getActivity());
            builder.setTitle(CommonUtils.translateString("LauncherOSMTitle") + " " + CommonUtils.translateString("season_" + seasonRegionName));
            builder.setMessage(CommonUtils.translateString("downloadCoverage"));

            builder.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    downloadOfflineRegion(downloadableRegionIndex);
                }
            });

            builder.setNegativeButton(CommonUtils.translateString("Cancel"), null);
            builder.show();
        }
    }

    /**
     * Each wrapper deletes its Mapbox region and creates an empty replacement. Their state is set
     * to NOT_DOWNLOADED right away, so the immediate updateUI already shows the region as not
     * downloaded.
     */
    public void deleteOfflineRegions(int downloadableRegionIndex) {
        for (RMTopoMapOfflineRegionWrapper wrapper : offlineRegionWrappers) {
            if (wrapper.mDownloadableRegionIndex == downloadableRegionIndex) {
                wrapper.delete();
            }
        }

        updateUI();
    }

    /**
     * Wrappers whose region object has not been created yet are skipped by startDownload and stay
     * idle.
     */
    public void downloadOfflineRegion(int downloadableRegionIndex) {
        Log.e(TAG, "Triggering download of downloadable region " + downloadableRegionIndex);

        for (RMTopoMapOfflineRegionWrapper wrapper : offlineRegionWrappers)
            if (wrapper.mDownloadableRegionIndex == downloadableRegionIndex) {
                wrapper.startDownload();
            }
    }

    /**
     * UNKNOWN holds until a wrapper gets its first status, and the other three are derived from a
     * status in updateStatus.
     */
    private enum OfflineRegionState {
        UNKNOWN,
        NOT_DOWNLOADED,
        DOWNLOAD_IN_PROGRESS,
        DOWNLOAD_COMPLETE
    }

    /**
     * Weak references keep this static list from holding listeners alive. A listener that has been
     * collected is skipped when notifying.
     */
    private static ArrayList<WeakReference<IOnTopoMapOfflineRegionStatusChangedListener>> onRegionStatusChangedListeners = new ArrayList<>();

    static void registerRegionStatusChangedListener(IOnTopoMapOfflineRegionStatusChangedListener listener) {
        // Prevents double registration. A negative result from the lookup is treated as not
        // registered.
        if (CommonUtils.findInWeakRefArray(listener, onRegionStatusChangedListeners) < 0) {
            onRegionStatusChangedListeners.add(new WeakReference<>(listener));
        }
    }

    static void unregisterRegionStatusChangedListener(IOnTopoMapOfflineRegionStatusChangedListener listener) {
        int pos = CommonUtils.findInWeakRefArray(listener, onRegionStatusChangedListeners);
        if (pos >= 0) {
            onRegionStatusChangedListeners.remove(pos);
        }
    }

    @Override
    public void onTopoMapOfflineRegionStatusChanged(int regionIndex) {
        updateUI();
    }

    /*
        Wraps a Mapbox offline region built from one offline topo bounding box of a scarped region
        and tracks its download state.
        */
    public class RMTopoMapOfflineRegionWrapper {
        /**
         * Null until the region is linked or created, and again briefly during delete.
         */
        OfflineRegion mRegion;
        /**
         * The latest status received. It is null before the first status, which the progress
         * helpers skip.
         */
        OfflineRegionStatus mStatus;
        OfflineRegionState mState = OfflineRegionState.UNKNOWN;

        /**
         * Built once and reused each time the region is recreated after a delete.
         */
        final OfflineRegionDefinition mDefinition;
        final int mMinZoom;
        final int mMaxZoom;
        final int mIndex;
        /**
         * Holds the scarped region index the box belongs to, shared by all boxes of that region.
         */
        final int mDownloadableRegionIndex;
        final LatLngBounds mLatLngBounds;
        final String mStyle;

        RMTopoMapOfflineRegionWrapper(int index, LatLngBounds latLngBounds, int minZoom, int maxZoom, int downloadableRegionIndex, String style) {
            this.mIndex = index;
            this.mLatLngBounds = latLngBounds;
            this.mMinZoom = minZoom;
            this.mMaxZoom = maxZoom;
            // The style name is turned into a URL, and the pixel ratio comes from the screen
            // density.
            this.mDefinition = new OfflineTilePyramidRegionDefinition(
                    RMTopoManager.Companion.getStyleUrl(style),
                    latLngBounds, this.mMinZoom, this.mMaxZoom, RMCoveragesTopoMapFragment.this.getResources().getDisplayMetrics().density);
            this.mDownloadableRegionIndex = downloadableRegionIndex;
            this.mStyle = style;
        }

        // Links an existing Mapbox region listed by the offline manager
        private void setRegionObject(OfflineRegion region) {
            mRegion = region;
            // Observation starts only after the region is known, since setupRegionObserver reads
            // mRegion.
            setupRegionObserver();
        }

        private void createRegionObject() {
            byte[] metadata;
            try {
                JSONObject jsonObj = new JSONObject();
                // Stored with the region as UTF-8 JSON metadata. If encoding fails, the region is
                // created without metadata.
                jsonObj.put("FIELD_REGION_NAME", "TopoMap Offline Coverage");
                String json = jsonObj.toString();
                metadata = json.getBytes("UTF-8");
            } catch (Exception e) {
                Log.e(TAG, "Failed to encode metadata: " + e.getMessage());
                metadata = null;
            }

            // Asynchronous: mRegion stays null until onCreate, and on error it stays null, so
            // later downloads of this box do nothing.
            mapboxOfflineManager.createOfflineRegion(
                    mDefinition, metadata,
                    new OfflineManager.CreateOfflineRegionCallback() {
                        @Override
                        public void onCreate(OfflineRegion offlineRegion) {
                            mRegion = offlineRegion;
                            setupRegionObserver();
                        }

                        @Override
                        public void onError(String error) {
                            Log.e(TAG, "Error: " + error);
                        }
                    });
        }

        private void setupRegionObserver() {
            // Continuous status updates during a download all go through updateStatus.
            mRegion.setObserver(new OfflineRegion.OfflineRegionObserver() {
                @Override
                public void onStatusChanged(OfflineRegionStatus status) {
                    updateStatus(status);
                }

                @Override
                public void onError(OfflineRegionError error) {
                    Log.e(TAG, "onError reason: " + error.getReason());
                    Log.e(TAG, "onError message: " + error.getMessage());
                }

                @Override
                public void mapboxTileCountLimitExceeded(long limit) {
                    Log.e(TAG, "Mapbox tile count limit exceeded: " + limit);
                }
            });

            // Requests the current status once, so the state is known without waiting for the next
            // change.
            triggerStatusUpdate();
        }

        /**
         * Reads the status first and activates the region only when Mapbox reports it inactive, so
         * an active download is not started twice.
         */
        private void startDownload() {
            if (mRegion != null) {
                mRegion.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
                    @Override
                    public void onStatus(OfflineRegionStatus status) {
                        updateStatus(status);

                        if (status.getDownloadState() == OfflineRegion.STATE_INACTIVE) {
                            // Start the download.
                            mRegion.setDownloadState(OfflineRegion.STATE_ACTIVE);
                            Log.e(TAG, "Started download of MapBox region " + mIndex);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Log.e(TAG, "Error: " + error);
                    }


                });
            }
        }

        private void delete() {
            if (mRegion != null) {
                mRegion.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
                    @Override
                    public void onDelete() {

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }

            // Set synchronously, before the asynchronous delete finishes, so the UI can show the
            // box as not downloaded at once.
            mState = OfflineRegionState.NOT_DOWNLOADED;
            mRegion = null;

            // Replaces the deleted region with a new empty one of the same definition, so the box
            // can be downloaded again.
            createRegionObject();
        }

        private void updateStatus(OfflineRegionStatus status) {
            mStatus = status;

            // Completion is checked first, so a finished region counts as complete whatever its
            // download state. Any other non-active status counts as not downloaded.
            if (status.isComplete()) {
                mState = OfflineRegionState.DOWNLOAD_COMPLETE;
            } else if (status.getDownloadState() == OfflineRegion.STATE_ACTIVE) {
                mState = OfflineRegionState.DOWNLOAD_IN_PROGRESS;
            } else {
                mState = OfflineRegionState.NOT_DOWNLOADED;
            }

            // Notifies every live listener with this wrapper's index, not the downloadable region
            // index.
            for (WeakReference<IOnTopoMapOfflineRegionStatusChangedListener> listenerRef : onRegionStatusChangedListeners) {
                IOnTopoMapOfflineRegionStatusChangedListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onTopoMapOfflineRegionStatusChanged(mIndex);
                }
            }
        }

        public void triggerStatusUpdate() {
            if (mRegion != null) {
                // A failed status request is ignored, and the previous state stays.
                mRegion.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
                    @Override
                    public void onStatus(OfflineRegionStatus status) {
                        updateStatus(status);
                    }

                    @Override
                    public void onError(String error) {
                    }


                });
            }
        }
    }

    /**
     * Returns the shared static list itself, so callers see the same list the scan filled.
     */
    public ArrayList<Integer> getDownloadableRegionIndices() {
        return downloadableRegionIndices;
    }

    /**
     * Compares two bounds with a small tolerance, since LatLngBounds offers no tolerant equality check.
     */
    private boolean compareLatLngBounds(LatLngBounds bounds1, LatLngBounds bounds2) {
        // Each of the four edges must differ by less than 0.000001 degrees. Example: north edges
        // 47.5 and 47.5000004 differ by 0.0000004 and count as equal.
        double epsilonDegree = 0.000001; // dif below this is negligible

        return Math.abs(bounds1.getLatNorth() - bounds2.getLatNorth()) < epsilonDegree &&
                Math.abs(bounds1.getLatSouth() - bounds2.getLatSouth()) < epsilonDegree &&
                Math.abs(bounds1.getLonWest() - bounds2.getLonWest()) < epsilonDegree &&
                Math.abs(bounds1.getLonEast() - bounds2.getLonEast()) < epsilonDegree;
    }
}
