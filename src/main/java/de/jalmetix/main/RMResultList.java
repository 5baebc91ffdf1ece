/*
 * Fragment that shows a sorted set of shape IDs as an expandable list and reacts to taps on its
 * rows. onCreateView must run first, because it sets up the list view and the database handles
 * that everything else uses. After that, setCategory and setShapeClass are applied before
 * onSorted. onSorted cancels any running loader and starts an AsyncTask chosen by category. The
 * task installs an empty adapter, builds one row object per ID on a background thread and appends
 * each row on the UI thread; when it completes, onItemsLoadingDone may open a lone result and
 * restores the saved list state. Taps go through handleItemClick, which chooses between a detail
 * page, a link, a website, a host dialog, a fly-to and an offline notice.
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

import androidx.fragment.app.FragmentActivity;

import de.jalmetix.fragments.RMFragment;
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

public class RMResultList extends RMFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The fragment's own inflater is wrapped so the layout is inflated through
		// RMLayoutInflater rather than the inflater passed in.
		LayoutInflater customInflater = RMLayoutInflater.from(inflater.getContext());
		View view = customInflater.inflate(R.layout.rm_custom_list,
				container, false);
		mListView = (StateExpandableListView)view.findViewById(android.R.id.list);
		mShapeDB = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
		mDynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// The item is fetched by its flat list position, but group index 0 is always passed
			// on.
			public void onItemClick(AdapterView<?> av, View v, int groupPos, long id) {
				Object obj = av.getItemAtPosition(groupPos);
				handleItemClick(0, obj);
			}
		});

		mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView elv, View v, int groupPos, int childPos, long id) {
				ExpandableListAdapter adapter = elv.getExpandableListAdapter();
				Object obj = adapter.getChild(groupPos, childPos);
				handleItemClick(groupPos, obj);
				// Returning true marks the child click as consumed.
				return true;
			}

		});

		return view;
	}

	/**
	 * Resolves the tapped object and dispatches on what it carries. Items from a
	 * SimpleImageTextAdapter are unwrapped to their RMBaseObject; anything else is cast directly,
	 * and null means a group header, whose shape ID shows the group camera. Audio plays before any
	 * other branch is taken.
	 */
	private void handleItemClick(int groupPos, Object obj)
	{
		RMBaseObject rmObject = null;
		if (obj instanceof SimpleImageTextAdapter.Item) {
			rmObject = (RMBaseObject) ((SimpleImageTextAdapter.Item) obj).object;
		}
		if (rmObject == null) {
			rmObject = (RMBaseObject)obj;
		}
		if (rmObject == null) {
			// Click on a group header
			ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
			if (adapter instanceof ShapeGroupAdapter) {
				long shapeId = ((ShapeGroupAdapter)adapter).getGroupID(groupPos);
				ScarpedApp.showGroupCamera(getActivity(), shapeId);
			}
		} else {

			ScarpedApp.playAudio(rmObject.getAudioUri());

			// HTML info wins over a link; a link opens in an external viewer only when there is no
			// HTML info.
			if (!rmObject.getHTMLInfo().isEmpty() || !rmObject.getLinkInfo().isEmpty()) {
				if (!rmObject.getHTMLInfo().isEmpty()) {
					String category;
					// The title is the translated class name when the category holds more than one
					// class, and the translated category name otherwise. For example, a category
					// listing classes [a, b] shows the name of mShapeClass.
					if (mShapeDB.listClassesInCategory(mCategory).size() > 1) {
						category = mShapeDB.translateClassName(mShapeClass);
					} else {
						category = mShapeDB.translateSearchCategoryName(mCategory);
					}
					// The extra true argument is passed only when the config flag is on and the
					// shape's geometry has more than one coordinate.
					if (Config.USE_TOUR_INFO_ACTIVITY && ScarpedApp.getShapeGeometryInGeodCoordinates(rmObject.getID()).size() > 1) {
						QuickLinkFactory.showShapeDetails((RMActivity)getActivity(), category, rmObject.getHTMLInfo(), rmObject.getID(), true);
					} else {
						QuickLinkFactory.showShapeDetails((RMActivity)getActivity(), category, rmObject.getHTMLInfo(), rmObject.getID());
					}
				}
				else {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rmObject.getLinkInfo())));
				}
			}
			else if (!rmObject.getSource().isEmpty()) {
				String source = rmObject.getSource();
				if (source.startsWith("http://") || source.startsWith("https://")) {
					// Open some website
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(source));
					startActivity(i);
				}
				else {
					String category;
					if (mShapeDB.listClassesInCategory(mCategory).size() > 1) {
						category = mShapeDB.translateClassName(mShapeClass);
					} else {
						category = mShapeDB.translateSearchCategoryName(mCategory);
					}
					QuickLinkFactory.showShapeDetails((RMActivity)getActivity(), category, rmObject.getHTMLInfo(), rmObject.getID());
				}
			}
			else
			{
				// With a connection, the object is either handed to a host that implements
				// RMResultListHost for a dialog, or flown to directly, depending on
				// Config.SHOW_DIALOG_ON_ITEM_CLICK. A host of another type makes the tap do
				// nothing.
				if (ScarpedApp.getInstance().isConnectionEstablished(true)) {
					if (Config.SHOW_DIALOG_ON_ITEM_CLICK) {
						FragmentActivity a = getActivity();
						if (a instanceof RMResultListHost) {
							((RMResultListHost) a).actionShowOnItemClickDialog(rmObject);
						}
					}
					else {
						flyToObject(rmObject);
					}
				}
				else {
					// No network connection
					Builder builder = new Builder(getActivity());
					builder.setMessage(CommonUtils.translateString("offline_message_mapview"))
							.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					builder.show();
				}

			}
		}
	}

	/**
	 * Builds RowData rows with a region suffix on each name and installs an RMResultAdapter.
	 * onProgressUpdate leaves published rows unhandled.
	 */
	private class RowAdapterTask extends AsyncTask<Void, RowData, Long>
	{
		Vector<RowData> mData;
		
		@Override
		protected void onPreExecute()
		{
			mData = new Vector<RowData>();
			mListView.setAdapter(new RMResultAdapter(
					getActivity(), R.layout.rm_custom_list_row,
					R.id.custom_list_row_name, mData));
		}

		@Override
		protected Long doInBackground(Void... args) {
			for (int i = 0; i < mResIds.size(); i++) {
				ShapeObject shapeObject = mShapeDB.getShapeObject(mResIds.get(i));

				String regionName = shapeObject.getAttributeValue("region");
				String label = "";
				// A shape's "region" attribute becomes a label such as " (Name)". Every "<br>" is
				// replaced by two spaces before Html.fromHtml strips the markup. No label is added
				// when the attribute is empty or the region index is invalid.
				if (!regionName.isEmpty()) {
					long regionIndex = mDynamicRegionsAPI.getRegionIndex(regionName);
					if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
						String regionLabel = mDynamicRegionsAPI.getRegionDisplayName(regionIndex);
						regionLabel = regionLabel.replaceAll("<br>", "  ");
						label = " (" + Html.fromHtml(regionLabel) + ")";
					}
				}

				publishProgress(new RowData(
						shapeObject.getID(),
						shapeObject.getName() + label,
						shapeObject.getCategory(),
						shapeObject.getIconFilename(),
						shapeObject.getAttributeValue("html_info"),
						shapeObject.getAttributeValue("link")));
			}

			return mResIds.size();
		}

		@Override
		protected void onProgressUpdate(RowData... record)
		{
		}

		@Override
		protected void onPostExecute(Long result)
		{
			Log.i(TAG, "Loaded " + result + " records.");
			onItemsLoadingDone();
		}
	}

	/**
	 * Loader for grouped lists backed by a ShapeGroupAdapter, covering either one shape class or
	 * several. When no child layout is given, layoutResourceChildView stays 0.
	 */
	private class BaseAdapterTask extends AsyncTask<Object, RMBaseObject, Long>
	{
		Vector<RMBaseObject> mData;
		/**
		 * The field initializer captures mResIds when the task is constructed, so the loop keeps
		 * reading that array even if mResIds is replaced later.
		 */
		ShapeIDArray resIds = mResIds;
		String shapeClass;
		StringArray shapeClasses;
		int layoutResourceChildView;

		BaseAdapterTask(String shapeClass_)
		{
			shapeClass = shapeClass_;
		}

		BaseAdapterTask(String shapeClass_, int layoutResourceChildView_)
		{
			shapeClass = shapeClass_;
			layoutResourceChildView = layoutResourceChildView_;
		}

		BaseAdapterTask(StringArray shapeClasses_)
		{
			shapeClasses = shapeClasses_;
		}

		BaseAdapterTask(StringArray shapeClasses_, int layoutResourceChildView_)
		{
			shapeClasses = shapeClasses_;
			layoutResourceChildView = layoutResourceChildView_;
		}

		@Override
		protected void onPreExecute()
		{
			mData = new Vector<RMBaseObject>();
			// The single-class constructor takes priority; shapeClasses is used only when
			// shapeClass is null.
			if (shapeClass != null) {
				mListView.setAdapter(new ShapeGroupAdapter(
						getActivity(), shapeClass, mData, layoutResourceChildView));
			}
			else {
				mListView.setAdapter(new ShapeGroupAdapter(
						getActivity(), shapeClasses, mData, layoutResourceChildView));
			}

			ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
			// When the adapter reports exactly one group, it is expanded up front, so rows appear
			// without a tap on the header.
			if (adapter != null && adapter.getGroupCount() == 1) {
				mListView.expandGroup(0);
			}
		}

		@Override
		protected Long doInBackground(Object... args)
		{
			for (long i = 0; i < resIds.size(); i++) {
				// Cancellation is checked before every item and returns the count done so far. A
				// cancelled AsyncTask does not call onPostExecute, so onItemsLoadingDone runs only
				// after a full load.
				if (isCancelled()) {
					return i;
				}
				ShapeObject shapeObject = mShapeDB.getShapeObject(resIds.get((int)i));
				publishProgress(new RMBaseObject(shapeObject));
			}

			return Long.valueOf(resIds.size());
		}

		@Override
		protected void onProgressUpdate(RMBaseObject... record)
		{
			if ((mListView!=null)) {
				ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
				if (adapter != null)
				{
					RMBaseObject data = record[0];
					// mData is the same vector the adapter was built with, so appending to it and
					// notifying updates the list. This runs on the UI thread only.
					mData.add(data);
					if (adapter instanceof BaseExpandableListAdapter) {
						((BaseExpandableListAdapter)adapter).notifyDataSetChanged();
					}
				}
				else
				{
					Log.e("RMResultList", "Adapter is null!!!!");
				}
			}
		}

		@Override
		protected void onPostExecute(Long result)
		{
			Log.i(TAG,"Loaded "+result+" records.");
			onItemsLoadingDone();

		}
	}

	/**
	 * Loader for tours, which wraps each shape in TourData together with the user's position and
	 * passes rows to RMTourAdapter.add.
	 */
	private class TourAdapterTask extends AsyncTask<Object, TourData, Long>
	{
		Vector<TourData> mData;
		ShapeIDArray resIds = mResIds;
		String shapeClass;

		TourAdapterTask(String shapeClass_)
		{
			shapeClass = shapeClass_;
		}

		@Override
		protected void onPreExecute()
		{
			mData = new Vector<TourData>();
			mListView.setAdapter(new RMTourAdapter(
					getActivity(), shapeClass, mData));

			ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
			if (adapter != null && adapter.getGroupCount() == 1) {
				mListView.expandGroup(0);
			}
		}

		@Override
		protected Long doInBackground(Object... args)
		{
			NavigationAPI navigationAPI = ScarpedApp.getInstance().getScarpedApp().getNavigationAPI();
			GeodCoordDouble userPosition;
			double userHeight;
			// The position is read once before the loop, so every row is built against the same
			// point. When there is no real user position, the virtual one is used.
			if (ScarpedApp.getInstance().hasUserPosition())
			{
				userPosition = navigationAPI.getUserPosition();
				userHeight = navigationAPI.getUserPositionHeight();
			} else {
				userPosition = navigationAPI.getVirtualUserPosition();
				userHeight = navigationAPI.getVirtualUserPositionHeight();
			}

			for (long i = 0; i < resIds.size(); i++) {
				if (isCancelled()) {
					return i;
				}
				ShapeObject shapeObject = mShapeDB.getShapeObject(resIds.get((int)i));
				publishProgress(new TourData(shapeObject, userPosition, userHeight));
			}

			return Long.valueOf(resIds.size());
		}

		@Override
		protected void onProgressUpdate(TourData... record)
		{
			// The isCancelled check drops rows that were published before a cancel but delivered
			// after it.
			if (!isCancelled() && (mListView!=null)) {
				ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
				if (adapter != null)
				{
					TourData data = record[0];
					((RMTourAdapter)adapter).add(data);
				}
				else
				{
					Log.e("RMResultList", "Adapter is null!!!!");
				}
			}
		}

		@Override
		protected void onPostExecute(Long result)
		{
			Log.i(TAG,"Loaded "+result+" records.");
			onItemsLoadingDone();
		}
	}

	/**
	 * Loader for accommodations, which copies the image, name, address, phone, web, HTML and link
	 * attributes into AccommodationData rows for RMAccommodationAdapter.
	 */
	private class AccommodationAdapterTask extends AsyncTask<Object, AccommodationData, Long>
	{
		Vector<AccommodationData> mData;
		ShapeIDArray resIds = mResIds;
		
		@Override
		protected void onPreExecute()
		{
			mData = new Vector<AccommodationData>();
			mListView.setAdapter(new RMAccommodationAdapter(
					getActivity(), R.layout.rm_accommodation_list_row,
					R.id.TextName, mData));

			ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
			if (adapter != null && adapter.getGroupCount() == 1) {
				mListView.expandGroup(0);
			}
		}

		@Override
		protected Long doInBackground(Object... args)
		{

			for (long i = 0; i < resIds.size(); i++) {
				if (isCancelled()) {
					return i;
				}
				ShapeObject shapeObject = mShapeDB.getShapeObject(resIds.get((int)i));
				publishProgress(new AccommodationData(
						shapeObject.getID(),
						shapeObject.getAttributeValue("image_file"),
						shapeObject.getName(),
						shapeObject.getAttributeValue("address"),
						shapeObject.getAttributeValue("phone"),
						shapeObject.getAttributeValue("web"),
						shapeObject.getAttributeValue("html_info"),
						shapeObject.getAttributeValue("link")));
			}

			return resIds.size();
		}

		@Override
		protected void onProgressUpdate(AccommodationData... record)
		{
			if (!isCancelled() && (mListView!=null))
			{
				ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
				if (adapter != null)
				{
					// add element via append
					((RMAccommodationAdapter)adapter).add(record[0]);
				}
				else
				{
					Log.e("RMResultList", "Adapter is null!!!!");
				}
			}
		}

		@Override
		protected void onPostExecute(Long result)
		{
			Log.i(TAG,"Loaded "+result+" records.");
			onItemsLoadingDone();
		}
	}

	@Override
	public void onDestroy() {

		// The loader is stopped first, so no progress update can add rows to the tour adapter
		// after it is cleared.
		cancelAdapterTask();

		if (mListView!=null && mListView.getExpandableListAdapter() instanceof RMTourAdapter) {
			((RMTourAdapter)mListView.getExpandableListAdapter()).clear();
		}

		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		((RMResultListHost)getActivity()).setResultList(this);
	}

	@Override
	public void onPause()
	{
		((RMResultListHost)getActivity()).setResultList(null);
		super.onPause();
		cancelAdapterTask();

		// save the list state
		Parcelable inst = mListView.saveInstanceState();
		if (inst != null) {
			storedInstanceState = inst;
		}
	}

	/**
	 * Stops the current loader and forgets it. cancel(false) does not interrupt, so doInBackground
	 * stops at its next isCancelled check. If cancel returns false, get() blocks until the task's
	 * result is available, and any exception is only printed.
	 */
	private void cancelAdapterTask()
	{
		if (mAdapterTask != null) {
			// cancel a (hopefully the) currently running task
			if (!mAdapterTask.isCancelled()) {
				if (!mAdapterTask.cancel(false)) {
					try {
						mAdapterTask.get();
					} catch (Exception e) {e.printStackTrace();}
				}
			}
			mAdapterTask = null;
		}
	}
	
	public void setCategory(String category)
	{
		// Must be non-null before onSorted, which calls equals on it.
		mCategory = category;
	}
	
	public void setSubCategory(String subCategory)
	{
		mSubCategory = subCategory;
	}
	
	public void setShapeClass(String shapeClass)
	{
		mShapeClass = shapeClass;
	}




	// the actual result list data
	private ShapeIDArray mResIds;



	/**
	 * Called with a new sorted result set. Any running loader is cancelled before mResIds is
	 * replaced, and each loader keeps the array it was created with, so a loop still running
	 * never reads the new array with old indices.
	 */
	public void onSorted(ShapeIDArray resIds)
	{
		cancelAdapterTask();
		mResIds = resIds;
		
		// "SINGLE_TAB" takes precedence over the category and loads every class in the category
		// into one grouped list. The "videos" category also uses every class, with the video child
		// layout. Any other unknown category falls back to a grouped list for mShapeClass alone.
		if ("SINGLE_TAB".equals(mShapeClass)) {
			mAdapterTask = new BaseAdapterTask(mShapeDB.listClassesInCategory(mCategory));
		} else if (mCategory.equals("tours"))
		{
			mAdapterTask = new TourAdapterTask(mShapeClass);
		} else if(mCategory.equals("accommodations")) {
			mAdapterTask = new AccommodationAdapterTask();
		} else if (mCategory.equals("videos")) {
			mAdapterTask = new BaseAdapterTask(mShapeDB.listClassesInCategory(mCategory), R.layout.list_item_video_item);
		} else {
			Log.e(TAG, "The given category \"" + mCategory + "\" is not recognized. Assuming \"tours\" as fallback.");
			mAdapterTask = new BaseAdapterTask(mShapeClass);
		}

		mAdapterTask.execute();
		
		// The no-hits view is only hidden here; an empty result leaves its visibility unchanged.
		if (mResIds.size() > 0) {
			TextView noSearchHits = (TextView)getView().findViewById(R.id.noSearchHits);
			noSearchHits.setVisibility(View.GONE);
		}
	}

	protected void onItemsLoadingDone()
	{
		ExpandableListAdapter adapter = mListView.getExpandableListAdapter();
		// A shortcut that fires only when the flag is on, there is one group with one child, and
		// the category has exactly one class. The lone child is then handled as a tap and the
		// activity is finished.
		if (adapter != null && Config.OPEN_IF_THERE_IS_ONLY_ONE_SHAPE &&
				adapter.getGroupCount() == 1 &&
				adapter.getChildrenCount(0) == 1 &&
				mShapeDB.listClassesInCategory(mCategory).size() == 1)
		{
			// If there is exactly one shape in a single class, handle the click right away
			handleItemClick(0, adapter.getChild(0,0));
			getActivity().finish();
		}
		
		if (storedInstanceState != null) {
			mListView.restoreInstanceState(storedInstanceState);
		}
	}

	public void flyToObject(RMBaseObject item) {
		// The fly-to task is built from the hosting RMActivity and the shape ID, then started.
		RMFlyToTask.generateFlyToShape(getRMActivity(), item.getID()).execute();
	}


	private final String TAG = "RMResultList";

	private StateExpandableListView mListView;
	private Parcelable storedInstanceState;
	/**
	 * The default makes onSorted take the tours branch when setCategory was never called.
	 */
	private String mCategory = "tours";
	/**
	 * Stored only; no shown code reads it.
	 */
	private String mSubCategory = null;
	private String mShapeClass;
	private ShapeDatabaseAPI mShapeDB;
	private DynamicRegionsAPI mDynamicRegionsAPI;
	/**
	 * Holds the single loader that may be running, or null. cancelAdapterTask stops it and clears
	 * it before onSorted starts a new one.
	 */
	private AsyncTask mAdapterTask;
}
