/*
 * Shows a sorted list of shape search results for one category and acts on taps. The host calls
 * setCategory and setShapeClass, then onSorted with the ids. onSorted cancels any running loader
 * and starts one of the AsyncTask subclasses: it installs a fresh adapter on the UI thread, reads
 * each shape from the shape database in the background and publishes one row at a time. When
 * loading ends, onItemsLoadingDone may open a lone result directly and restores the list state
 * saved in onPause. Taps go through handleItemClick, which picks a details page, a browser link, a
 * map fly-to or a group camera.
 */
package de.jalmetix.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.utils.AccommodationData;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMAccommodationAdapter;
import de.jalmetix.utils.RMBaseObject;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMResultAdapter;
import de.jalmetix.utils.RMTourAdapter;
import de.jalmetix.utils.RowData;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.ShapeGroupAdapter;
import de.jalmetix.utils.SimpleImageTextAdapter;
import de.jalmetix.utils.StateExpandableListView;
import de.jalmetix.utils.TourData;

import java.util.Vector;

public class RMToursList extends Fragment {
	private final String TAG = "RMToursList";
	private StateExpandableListView mListView;
	/**
	 * The loader currently filling the list, or null; cancelAdapterTask must run before it is
	 * replaced so two loaders never feed the same list.
	 */
	private AsyncTask mAdapterTask;
	/**
	 * Selects which loader onSorted builds; unknown values are logged and handled like a plain
	 * shape class.
	 */
	private String mCategory="tours";
	/**
	 * Either a real shape class or the value "SINGLE_TAB", which makes onSorted group the rows by
	 * every class of the category.
	 */
	private String mShapeClass;
	private ShapeIDArray mResIds;
	private ShapeDatabaseAPI mShapeDB;
	private DynamicRegionsAPI mDynamicRegionsAPI;
	/**
	 * The list state from the last onPause, kept across loads; a null save never overwrites an
	 * earlier one.
	 */
	private Parcelable storedInstanceState;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_custom_list, container,false);
		mListView = (StateExpandableListView) view.findViewById(android.R.id.list);
		mShapeDB = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
		mDynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
		// Plain item clicks carry no group, so group 0 is passed; with an expandable list most
		// taps arrive through the child listener below.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {
	        	Object item = parentAdapter.getItemAtPosition(position);
	        	handleItemClick(0, item);
	        }
	    });
		mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
	 
	        	ExpandableListAdapter adapterAtGroup = parent.getExpandableListAdapter(); 
	        	Object item = adapterAtGroup.getChild(groupPosition, childPosition);
	        	handleItemClick(groupPosition, item);
	            return true;
	        }
	    });
		
		return view;
	}
	
	/**
	 * Rows may be SimpleImageTextAdapter.Item wrappers or RMBaseObject instances directly, so the
	 * wrapped object is tried first. A null item leaves obj null and is read as a tap on a group,
	 * which opens the camera for that group's id when a ShapeGroupAdapter is installed.
	 */
	private void handleItemClick(int groupPosition, Object item) {
		RMBaseObject obj = null;
		if (item instanceof SimpleImageTextAdapter.Item)
			obj = (RMBaseObject) ((SimpleImageTextAdapter.Item) item).object;
		if (obj == null)
			obj = (RMBaseObject) item;
    	if (obj == null) {
    		ExpandableListAdapter currentAdapter = mListView.getExpandableListAdapter(); 
    		if (currentAdapter instanceof ShapeGroupAdapter) {
    			long id = ((ShapeGroupAdapter)currentAdapter).getGroupID(groupPosition);
    			ScarpedApp.showGroupCamera(getActivity(), id);
    		}
    	} else {
    		// Audio is started for every object tap before the branch below picks what else to
    		// show.
    		ScarpedApp.playAudio(obj.getAudioUri());
	    	// Order of cases: with neither HTML info nor a link, the source decides (a web address
	    	// opens a browser, any other source opens the details page); with no source either,
	    	// the shape is flown to when online, else an offline notice appears. HTML info wins
	    	// over a link when both are set.
	    	if (obj.getHTMLInfo().isEmpty() && obj.getLinkInfo().isEmpty()) {
	    		if (!obj.getSource().isEmpty()) {
                    String linkStr = obj.getSource();
		    		if (linkStr.startsWith("http://") || linkStr.startsWith("https://")) {
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(linkStr));
						startActivity(i);
		    		} else {
		    			String tabName;
		    			// When the category holds more than one class, the tab is titled by class,
		    			// else by the category; for example a category with classes "hiking" and
		    			// "biking" uses the translated name of mShapeClass.
		    			if (mShapeDB.listClassesInCategory(mCategory).size() > 1L)
		    				tabName = mShapeDB.translateClassName(mShapeClass);
		    			else
		    				tabName = mShapeDB.translateSearchCategoryName(mCategory);
		    			QuickLinkFactory.showShapeDetails((RMActivity) getActivity(), tabName, obj.getHTMLInfo(), obj.getID());
		    		}
		    	} else if ((ScarpedApp.getInstance().isConnectionEstablished(true))) {
		    		//No Html Info, no Link, just a Shape: we fly to it
		    		RMFlyToTask.generateFlyToShape((RMActivity) getActivity(), obj.getID()).execute();
		    	} else {
			    	//Not connected: show the offline message
		    		Builder alertDialogBuilder = new Builder(getActivity());
		    		// set dialog message
		    		String message = CommonUtils.translateString("offline_message_mapview");
		    		alertDialogBuilder.setMessage(message)
		    		.setPositiveButton(CommonUtils.translateString("okLabel"),new DialogInterface.OnClickListener() {
		    			public void onClick(DialogInterface dialog,int id) {
		    				// if this button is clicked, close the dialog
		    				dialog.cancel();
		    			}
		    		});
		    		alertDialogBuilder.show();
		    	} 
	    	} else if (!obj.getHTMLInfo().isEmpty()) {
	    		// Unlike the source branch above, this branch looks up the tapped shape's own
	    		// class rather than using mShapeClass.
	    		String shapeClass = mShapeDB.getClass(obj.getID());
	            String tabName;
	            if (mShapeDB.listClassesInCategory(mCategory).size() > 1L) {
	                tabName = mShapeDB.translateClassName(shapeClass);
	            } else {
	                tabName = mShapeDB.translateSearchCategoryName(mCategory);
	            }

	            // The extra true argument is passed only when the configuration asks for the tour
	            // info screen.
	            if (Config.USE_TOUR_INFO_ACTIVITY) {
	    			QuickLinkFactory.showShapeDetails((RMActivity) getActivity(), tabName, obj.getHTMLInfo(), obj.getID(), true);
	    		} else {
	    			QuickLinkFactory.showShapeDetails((RMActivity) getActivity(), tabName, obj.getHTMLInfo(), obj.getID());
	    		}
	    	} else {
	    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(obj.getLinkInfo()));
	    		startActivity(i);
	    	}
    	}
	}

	/**
	 * cancel(false) does not interrupt the worker; the loaders check isCancelled before each shape
	 * and stop there. When cancel returns false, get() waits for the task's result before the
	 * reference is dropped. Calling this with no task is a no-op.
	 */
	private void cancelAdapterTask() {
		if (mAdapterTask != null) {
			if (!mAdapterTask.isCancelled()) {
				if (!mAdapterTask.cancel(false)) {
					try {
						mAdapterTask.get();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			mAdapterTask = null;
		}
	}

	@Override
	public void onDestroy() {
		// The loader is stopped first so no progress callback reaches the tour adapter after it
		// has been cleared.
		cancelAdapterTask();
		if (mListView != null) {
			if (mListView.getExpandableListAdapter() instanceof RMTourAdapter) {
				((RMTourAdapter) mListView.getExpandableListAdapter()).clear();
			}
		}
	    super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		((RMTourSuggestions)getActivity()).setResultList(this);
	}

    @Override
    public void onPause() {
    	((RMTourSuggestions)getActivity()).setResultList(null);
        super.onPause();
        cancelAdapterTask();
        // The state saved here is reapplied only after the next load completes, in
        // onItemsLoadingDone.
        Parcelable parcelable = mListView.saveInstanceState();
        if (parcelable != null)
        	storedInstanceState = parcelable;
    }
	
	public void setCategory(String category) {
		mCategory = category;
	}

	public void setShapeClass(String shapeClass) {
		mShapeClass = shapeClass;
	}
	
	/**
	 * The old task is cancelled before mResIds is replaced, and each loader keeps the array it was
	 * created with, so a loop still running never reads the new array with old indices. The new
	 * ids must be set before the loader is created for the same reason.
	 */
	public void onSorted(ShapeIDArray resultIDs) {
		cancelAdapterTask();
		mResIds = resultIDs;
		// "SINGLE_TAB" takes priority over the category, so even tours are then shown grouped by
		// class.
		if ("SINGLE_TAB".equals(mShapeClass)) {
			mAdapterTask = new BaseAdapterTask(mShapeDB.listClassesInCategory(mCategory));
		} else {
			if (mCategory.equals("tours")) {
				mAdapterTask = new TourAdapterTask(mShapeClass);
			} else if (mCategory.equals("accommodations")) {
				mAdapterTask = new AccommodationAdapterTask();
			} else if (mCategory.equals("videos")) {
				mAdapterTask = new BaseAdapterTask(mShapeDB.listClassesInCategory(mCategory), R.layout.list_item_video_item);
			} else {
				Log.e(TAG, "The given category \"" + mCategory + "\" is not recognized. Assuming \"tours\" as fallback.");
				mAdapterTask = new BaseAdapterTask(mShapeClass);
			}
		}
		// execute() runs onPreExecute at once, so the new adapter replaces the old list contents
		// before any shape is read.
		mAdapterTask.execute();
		// getView() must be non-null here, so onSorted is only valid after onCreateView; with an
		// empty result the label's visibility is left as it was.
		if (mResIds.size() > 0) {
			View v = getView();
			TextView messageLabel = (TextView)v.findViewById(R.id.noSearchHits);
			messageLabel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Called from each loader's onPostExecute, which does not run for a cancelled task, so a
	 * cancelled load never auto-opens an item.
	 */
	protected void onItemsLoadingDone() {
		ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
		// A single row in a single group, with only one class in the category, is opened at once
		// and the activity closed, so the user skips a one-entry list.
		if ((adapter != null) && (adapter.getGroupCount() == 1) && (adapter.getChildrenCount(0) == 1) && (mShapeDB.listClassesInCategory(mCategory).size() == 1L)) {
			handleItemClick(0, adapter.getChild(0, 0));
			getActivity().finish();
		}
		// Restoring after loading means the saved state is applied to the rows that now exist
		// rather than to an empty adapter.
		if (storedInstanceState != null)
			mListView.restoreInstanceState(storedInstanceState);
	}

	private class RowAdapterTask extends AsyncTask<Void, RowData, Long> {

		/**
		 * Row buffer handed to the result adapter in onPreExecute.
		 */
		Vector<RowData> mData;
		
		@Override
		protected void onPreExecute() {
			mData = new Vector<RowData>();
			mListView.setAdapter(new RMResultAdapter(getActivity(),	R.layout.rm_custom_list_row, R.id.custom_list_row_name,	mData));
		}
		
		@Override
		protected Long doInBackground(Void... params) {
			for (int i = 0; i < mResIds.size(); ++i) {
				
				ShapeObject tmp = mShapeDB.getShapeObject(mResIds.get(i));	
				
				// A display suffix such as " (Region Name)" is built only when the shape has a
				// region tag that resolves to a valid region index; line breaks in the region name
				// become spaces.
				String region = new String("");
				String regionTag = tmp.getAttributeValue("region");
				if (!regionTag.isEmpty())
				{
					long regionIdx = mDynamicRegionsAPI.getRegionIndex(regionTag);
					if (regionIdx != DynamicRegionsAPI.getInvalidRegionIndex())
						region = " (" + Html.fromHtml(mDynamicRegionsAPI.getRegionDisplayName(regionIdx).replaceAll("<br>", "  ")) + ")";
				}
				
				publishProgress(new RowData(tmp.getID(),tmp.getName() + region, tmp.getCategory(),
						tmp.getIconFilename(), tmp.getAttributeValue("html_info"), tmp.getAttributeValue("link")));
			
			}
			
			// The count of ids is logged in onPostExecute as the number of records loaded.
			return (long)mResIds.size();
		}

		@Override
		protected void onProgressUpdate(RowData... values) {
		}
		
		@Override
		protected void onPostExecute(Long result) { 
			Log.i(TAG, "Loaded " + result + " records.");
			onItemsLoadingDone();
		}
		
	}
	
	private class AccommodationAdapterTask extends AsyncTask<Object, AccommodationData, Long> {

		Vector<AccommodationData> mData;
		/**
		 * Captured when the task object is created, after onSorted has set mResIds, so a later
		 * sort cannot change the ids this task walks.
		 */
		ShapeIDArray resIds = mResIds;
		
		@Override
		protected void onPreExecute() {
			mData = new Vector<AccommodationData>();
			mListView.setAdapter(new RMAccommodationAdapter(getActivity(),	R.layout.rm_accommodation_list_row, R.id.TextName,	mData));
		}
		
		@Override
		protected Long doInBackground(Object... params) {
			// On cancellation the index reached so far is returned instead of the full count.
			for (long l = 0; l < resIds.size(); ++l) {
				if (this.isCancelled())
					return l;
				ShapeObject tmp = mShapeDB.getShapeObject(resIds.get((int)l));	
				publishProgress(new AccommodationData(tmp.getID(), tmp.getAttributeValue("image_file"),tmp.getName(),tmp.getAttributeValue("address"),tmp.getAttributeValue("phone"),tmp.getAttributeValue("web"), tmp.getAttributeValue("html_info"), tmp.getAttributeValue("link")));
			}		
			return (long)resIds.size();
		}

		@Override
		protected void onProgressUpdate(AccommodationData... values) {
			// Progress queued before cancellation can still arrive; it is dropped so a replaced
			// list is not filled with stale rows.
			if (isCancelled())
				return;
			if (mListView != null) {
				ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
				if (adapter != null) {
					((RMAccommodationAdapter)adapter).add(values[0]);
		        } else {
		        	Log.e(TAG, "Adapter is null!!!!");
		        }
			}
		}
		
		@Override
		protected void onPostExecute(Long result) { 
			Log.i(TAG, "Loaded " + result + " records.");
			onItemsLoadingDone();
		}
	}
	
	private class TourAdapterTask extends AsyncTask<Object, TourData, Long> {

		Vector<TourData> mData;
		ShapeIDArray resIds = mResIds;
		String shapeClass;
		
		TourAdapterTask(String shapeClass) {
			this.shapeClass = shapeClass;
		}
		
		@Override
		protected void onPreExecute() {
			mData = new Vector<TourData>();
			mListView.setAdapter(new RMTourAdapter(getActivity(), shapeClass, mData));
			ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
			// A single group is expanded at once so its rows are visible without a tap.
			if ((adapter != null) && (adapter.getGroupCount() == 1))
				mListView.expandGroup(0);
		}
		
		@Override
		protected Long doInBackground(Object... params) {
			// The reference position is read once before the loop, so every row is measured from
			// the same point: the real user position when one is known, otherwise the virtual one.
			NavigationAPI nav = ScarpedApp.getInstance().getScarpedApp().getNavigationAPI();
			GeodCoordDouble userPos;
			double userPosHeight;
			if (ScarpedApp.getInstance().hasUserPosition()) {
				userPos = nav.getUserPosition();
				userPosHeight = nav.getUserPositionHeight();
			} else {
				userPos = nav.getVirtualUserPosition();
				userPosHeight = nav.getVirtualUserPositionHeight();
			}
			for (long l = 0; l < resIds.size(); ++l) {
				if (this.isCancelled())
					return l;
				ShapeObject tmp = mShapeDB.getShapeObject(resIds.get((int)l));	
				// Each TourData receives the position and height, presumably to compute values
				// relative to the user.
				publishProgress(new TourData(tmp, userPos, userPosHeight));
			}
			return (long)resIds.size();
		}

		@Override
		protected void onProgressUpdate(TourData... values) {
			if ((isCancelled()) || (mListView == null))
				return;
			ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
			if (adapter != null) {
				((RMTourAdapter)adapter).add(values[0]);
	        } else {
	        	Log.e(TAG, "Adapter is null!!!!");
	        }
		}
		
		@Override
		protected void onPostExecute(Long result) { 
			Log.i(TAG, "Loaded " + result + " records.");
			onItemsLoadingDone();
		}
	}
	
	private class BaseAdapterTask extends AsyncTask<Object, RMBaseObject, Long> {

		Vector<RMBaseObject> mData;
		ShapeIDArray resIds = mResIds;
		String shapeClass;
		StringArray shapeClasses;
		/**
		 * Stays 0 when a constructor without a layout is used, and is passed to ShapeGroupAdapter
		 * as is.
		 */
		int layoutResourceChildView;

		BaseAdapterTask(String shapeClass) {
			this.shapeClass = shapeClass;
		}
		
		BaseAdapterTask(String shapeClass, int layoutResourceChildView) {
			this.shapeClass = shapeClass;
			this.layoutResourceChildView = layoutResourceChildView;
		}

		BaseAdapterTask(StringArray shapeClasses) {
			this.shapeClasses = shapeClasses;
		}
		
		BaseAdapterTask(StringArray shapeClasses, int layoutResourceChildView) {
			this.shapeClasses = shapeClasses;
			this.layoutResourceChildView = layoutResourceChildView;
		}
		
		@Override
		protected void onPreExecute() {
			mData = new Vector<RMBaseObject>();
			// A single class is used when one was given; otherwise the list of classes from the
			// category groups the rows.
			if (shapeClass != null)
				mListView.setAdapter(new ShapeGroupAdapter(getActivity(), shapeClass, mData, layoutResourceChildView));
			else
				mListView.setAdapter(new ShapeGroupAdapter(getActivity(), shapeClasses, mData, layoutResourceChildView));
			ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
			if ((adapter != null) && (adapter.getGroupCount() == 1))
				mListView.expandGroup(0);
		}
		
		@Override
		protected Long doInBackground(Object... params) {
			for (long l = 0; l < resIds.size(); ++l) {
				if (this.isCancelled())
					return l;
				ShapeObject tmp = mShapeDB.getShapeObject(resIds.get((int)l));	
				publishProgress(new RMBaseObject(tmp));
			}
			return (long)resIds.size();
		}

		@Override
		protected void onProgressUpdate(RMBaseObject... values) {
			if (mListView != null) {
				ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
				if (adapter != null) {
					RMBaseObject obj = values[0];
					// The object is appended to the vector handed to the adapter in onPreExecute,
					// then the adapter is told to refresh when it is a BaseExpandableListAdapter.
					mData.add(obj);
			        if (adapter instanceof BaseExpandableListAdapter)
			        	((BaseExpandableListAdapter)adapter).notifyDataSetChanged();
		        } else {
		        	Log.e(TAG, "Adapter is null!!!!");
		        }
			}
		}

		
		@Override
		protected void onPostExecute(Long result) { 
			// Runs on the UI thread after the loop finishes normally, with the number of ids as
			// its result.
			Log.i(TAG, "Loaded " + result + " records.");
			onItemsLoadingDone();
		}
	}
}
