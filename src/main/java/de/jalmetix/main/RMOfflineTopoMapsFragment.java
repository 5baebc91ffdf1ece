package de.jalmetix.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMTopoManager;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TextInputDialogCallback;
import de.jalmetix.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists downloaded topo regions and starts new downloads, acting as both the list and the create
 * callback for the offline manager.
 */
public class RMOfflineTopoMapsFragment extends RMFragment implements
		OfflineManager.ListOfflineRegionsCallback, OfflineManager.CreateOfflineRegionCallback {


	private final String TAG = getClass().getName();
	
	
	
	/**
	 * private members
	 */
	private View rootView;
	private TextView tvNoDownloads;
	private RecyclerView recyclerView;
	private RMOfflineTopoMapsAdapter adapter;
	private OfflineManager offlineManager;
	/**
	 * Fields initialise in declaration order, so this must stay above the two zoom fields that
	 * read it.
	 */
	private final ScarpedApplication scarpedApplication = ScarpedApp.getInstance().getScarpedApp();
    private final int mMinZoom = scarpedApplication.getTopoNavigationBBMinZoom();
    /**
     * Regions download one zoom level less than the navigation bounding-box maximum; with a
     * maximum of 16, tiles stop at zoom 15.
     */
    private final int mMaxZoom = scarpedApplication.getTopoNavigationBBMaxZoom() - 1;

	
	
	/**
	 * public members
	 */
	public final static List<RMMapBoxOfflineRegionWrapper> offlineRegions = new ArrayList<>();
	public final static String JSON_CHARSET = "UTF-8";
	public final static String JSON_FIELD_REGION_NAME = "JSON_FIELD_REGION_NAME";
	public final static String JSON_FIELD_REGION_IS_WINTER = "JSON_FIELD_REGION_IS_WINTER";
	
	
	
	
    // Fragment lifecycle method for creating the fragment.
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		// Start mapbox manager
        RMTopoManager.Companion.startMapboxAccountManager(getContext());

        // Get offline manager
        offlineManager = OfflineManager.getInstance(ScarpedApp.getContext());
        // The listing arrives asynchronously and can land before onCreateView, which is why onList
        // checks the adapter for null.
        offlineManager.listOfflineRegions(this);
        // Removes the tile-count cap so large regions are not stopped by it.
        offlineManager.setOfflineMapboxTileCountLimit(Long.MAX_VALUE);
	}

	// Regions keep downloading; this screen's wrappers are detached and dropped, a new screen lists them again.
	@Override
	public void onDestroy() {
		for (Iterator<RMMapBoxOfflineRegionWrapper> it = offlineRegions.iterator(); it.hasNext(); ) {
			RMMapBoxOfflineRegionWrapper wrapper = it.next();
			if (wrapper.isOwnedBy(this)) {
				wrapper.getRegion().setObserver(null);
				it.remove();
			}
		}
		super.onDestroy();
	}

	
	
	/**
	 * Fragment lifecycle method for creating the views
	 * {@inheritDoc}
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_offline_topo_maps_fragment, null, false);
		tvNoDownloads = rootView.findViewById(R.id.tvNoDownloads);
		recyclerView = rootView.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
		adapter = new RMOfflineTopoMapsAdapter(getActivity(), this, offlineRegions);
		recyclerView.setAdapter(adapter);
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				// Only onChanged is handled, so the empty label updates on notifyDataSetChanged
				// alone; it is not run at registration, so the layout default holds until the
				// first change.
				Utils.setVisibilityWithNullCheck(tvNoDownloads, adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
			}
		});
		
		// add a button click listener for adding a new region
		View btnDownload = rootView.findViewById(R.id.btnDownload);
		Utils.setOnClickListenerWithNullCheck(btnDownload, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				downloadNewTopoMap();
			}
		});
		
		return rootView;
	}


	/**
	 * Adds a new TopoMap to the offline regions list. The method will open the corresponding Activity
	 * for showing a map to the user. The user can use this map activity to navigate to some region and
	 * then choose the region for download by drawing a bounding box. This download region will be added
	 * as a new offline region eventually.
	 */
	private static final int REQUEST_GET_BOUNDING_BOX = 0;
	private void downloadNewTopoMap() {
		Intent intent = new Intent(getContext(), RMSelectTopoMapBoundingBox.class);
		startActivityForResult(intent, REQUEST_GET_BOUNDING_BOX);	
	}


	/**
	 * Shows an already downloaded offline region on a TopoMap in the map Activity run by
	 * {@link #downloadNewTopoMap()}.
	 * @param regionIndex the region to show
	 */
	public void showRegionOnTopoMap(int regionIndex) {
		Intent intent = new Intent(getContext(), RMSelectTopoMapBoundingBox.class);
		// This reuses the download request code, so a RESULT_OK with a bounding box from this
		// screen also starts a new download.
		intent.putExtra("INTENT_EXTRA_SHOWN_OFFLINE_REGION_INDEX", regionIndex);
		startActivityForResult(intent, REQUEST_GET_BOUNDING_BOX);
	}
	
	
	
	/**
	 * Add a new TopoMap to the offline regions. The bounding box determines the region to download.
	 * @param boundingBox the bounding box defining the region
	 */
	private void addNewTopoMap(LatLngBounds boundingBox, String regionName, boolean isWinterSeason) {


        if (offlineManager != null) {

            // Define the offline region
            OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
                    RMTopoManager.Companion.getStyleUrl(isWinterSeason ? "winter" : "summer"),
                    boundingBox,
                    mMinZoom,
                    mMaxZoom,
                    getResources().getDisplayMetrics().density);
            
            // Set the region name as metadata
            byte[] metadata = null;
            try {
            	JSONObject jsonObject = new JSONObject();
            	jsonObject.put(JSON_FIELD_REGION_NAME, regionName);
            	jsonObject.put(JSON_FIELD_REGION_IS_WINTER, isWinterSeason);
                String json = jsonObject.toString();
                // The name and winter flag live only in this metadata; getName and isWinter parse
                // it back.
                metadata = json.getBytes(JSON_CHARSET);
            } catch (Exception exception) {
                Log.e(TAG, "Failed to encode metadata: " + exception.getMessage());
            }
            
            // Create the offline region and launch the download
            if (metadata != null) {
            	offlineManager.createOfflineRegion(definition, metadata, RMOfflineTopoMapsFragment.this);
            }
        }
	}
	
	
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// check if we got a region to download
		if ((requestCode == REQUEST_GET_BOUNDING_BOX) && (resultCode == Activity.RESULT_OK)) {

			final LatLngBounds boundingBox = data.getParcelableExtra("INTENT_EXTRA_BOUNDING_BOX");
			final String initialRegionName = data.getStringExtra("INTENT_EXTRA_REGION_NAME");
			final boolean isWinterSeason = data.getBooleanExtra("INTENT_EXTRA_IS_WINTER_SEASON", false);
			if (boundingBox != null) {
				
				Utils.showTextInputDialog(getContext(), initialRegionName, CommonUtils.translateString("enter_map_name"), new TextInputDialogCallback() {
					@Override
					public void onTextInput(String text) {
						// A null or empty entry falls back to the suggested name.
						String name = text == null || text.isEmpty() ? initialRegionName : text;
						addNewTopoMap(boundingBox, name, isWinterSeason);
					}

					@Override
					public void onCancel() {
						// Cancelling the dialog still downloads, under the suggested name.
						addNewTopoMap(boundingBox, initialRegionName, isWinterSeason);
					}
				});
			}
		}
	}



	/**
	 * A region made on this screen: only those carry a name in their metadata, the coverage
	 * regions of RMCoveragesTopoMapFragment (in the same Mapbox database) don't.
	 */
	static boolean isUserRegion(OfflineRegion offlineRegion) {
		return new String(offlineRegion.getMetadata()).contains(JSON_FIELD_REGION_NAME);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onList(OfflineRegion[] offlineRegions) {
		// The static list is shared across fragment instances; clearing first keeps a repeated
		// listing from duplicating entries.
		this.offlineRegions.clear();
		for (final OfflineRegion offlineRegion : offlineRegions) {
			if (!isUserRegion(offlineRegion)) {
				continue; // a coverage region of RMCoveragesTopoMapFragment
			}
			this.offlineRegions.add(new RMOfflineTopoMapsFragment.RMMapBoxOfflineRegionWrapper(offlineRegion));
			
			// Get the region status only to set it to active again
			offlineRegion.getStatus(new OfflineRegion.OfflineRegionStatusCallback() {
				@Override
				public void onStatus(OfflineRegionStatus status) {
					// Every listing resumes any region whose download has not completed.
					if (!status.isComplete()) {
						offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE);
					}
				}
				@Override
				public void onError(String error) {
				}
			});
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}



	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(OfflineRegion offlineRegion) {
        // A newly created region starts downloading at once.
        offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE);
        offlineRegions.add(new RMOfflineTopoMapsFragment.RMMapBoxOfflineRegionWrapper(offlineRegion));
        if (adapter != null) {
        	adapter.notifyDataSetChanged();
        }
	}



	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void onError(String error) {
		Log.e(TAG, "OfflineRegion error: " + error);
	}

	
	
	

	/**
	 * Inner class: it reads the fragment's current adapter and the shared region list.
	 */
	public class RMMapBoxOfflineRegionWrapper implements
			OfflineRegion.OfflineRegionStatusCallback,
			OfflineRegion.OfflineRegionObserver,
			OfflineRegion.OfflineRegionDeleteCallback {
		
		private final OfflineRegion region;
		private OfflineRegionStatus status;
		private OfflineRegion.OfflineRegionObserver observer;
		private boolean deleted = false;
		
		public RMMapBoxOfflineRegionWrapper(OfflineRegion region) {
			this.region = region;
			// Status stays null until this first asynchronous callback arrives.
			region.getStatus(this);
			region.setObserver(this);
		}
		
		public void setObserver(OfflineRegion.OfflineRegionObserver observer) {
			this.observer = observer;
		}
		
		public OfflineRegion getRegion() {
			return region;
		}

		private boolean isOwnedBy(RMOfflineTopoMapsFragment fragment) {
			return RMOfflineTopoMapsFragment.this == fragment;
		}
		
		public OfflineRegionStatus getStatus() {
			// Returns the last cached status and only triggers a refresh, so callers may see null
			// or a stale value.
			if (!deleted)
				region.getStatus(this);
			return status;
		}
		
		public String getName() {
            try {
            	JSONObject jsonObject = new JSONObject(new String(region.getMetadata()));
            	return jsonObject.getString(JSON_FIELD_REGION_NAME);
            } catch (Exception e) {
            	// this shouldn't happen really, but if the data doesn't contain the region name, we'll go ahead and
            	// return a default one
                Log.e(TAG, "Error handling region metadata: " + e.toString());
            	return "TopoMap Region";
            }	
		}
		
		public boolean isWinter() {
            try {
            	JSONObject jsonObject = new JSONObject(new String(region.getMetadata()));
            	return jsonObject.getBoolean(JSON_FIELD_REGION_IS_WINTER);
            } catch (Exception e) {
                Log.e(TAG, "Error handling region metadata: " + e.toString());
            	// Missing or unreadable metadata counts as a summer region.
            	return false;
            }	
		}
		
		public void delete() {
			// The flag makes delete run once and stops further status queries.
			if (!deleted) {
				deleted = true;
				region.delete(this);
				// The entry leaves the list before the deletion completes; the adapter is
				// refreshed only in onDelete.
				offlineRegions.remove(this);
			}
		}

		
		@Override
		public void onStatusChanged(OfflineRegionStatus status) {
			this.status = status;
			if (observer != null) {
				observer.onStatusChanged(status);
			}
		}

		@Override
		public void onError(OfflineRegionError error) {
			if (observer != null) {
				observer.onError(error);
			}
		}

		@Override
		public void mapboxTileCountLimitExceeded(long limit) {
			if (observer != null) {
				observer.mapboxTileCountLimitExceeded(limit);
			}
		}

		@Override
		public void onStatus(OfflineRegionStatus status) {
			this.status = status;
			if (observer != null) {
				observer.onStatusChanged(status);
			}
		}

		@Override
		public void onError(String error) {
		}

		@Override
		public void onDelete() {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
		
	}
}
