/*
 * Connects a search EditText to a result ListView. Each edit of the text starts a fresh
 * QueryPOIsTask, after cancelling the previous task and aborting its server transfers, and the
 * tasks fill the shared list mData through POISearchAdapter. Tapping a result starts an
 * RMFlyToTask for it, hides the keyboard and ends the search when the activity implements
 * IShapeSearchActivity. An optional abort view is shown only while a query of at least three
 * characters is active.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.interfaces.IShapeSearchActivity;
import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.POISearchServerRequests;

import java.util.ArrayList;

public class POISearcher implements TextView.OnEditorActionListener, TextWatcher {
	static final String TAG = POISearcher.class.getCanonicalName();
	private final ScarpedApp scarpedApp = ScarpedApp.getInstance();
	private final POISearchServerRequests poiSearchServerRequests = scarpedApp.getScarpedApp().getServerCommunicationAPI().getPOISearchServerRequests();
	private RMActivity mActivity;
	private final boolean mHideListViewWhenEmpty;
	
	private EditText mSearchField;
	private Handler mUIHandler;
	private QueryPOIsTask filterTask;
	private POISearchAdapter mSearchAdapter;
	private String mQuery;
	/**
	 * This is the adapter's backing list; in this code it changes only through the adapter, where
	 * QueryPOIsTask clears it and adds result batches.
	 */
	private ArrayList<SearchData> mData = new ArrayList<SearchData>();
	private ListView mListView;
	private final TextView mHitInfo;
	private final View mVAbort;

	public static class SearchData {
		public final String name;
		public final String icon;
		public final GeodCoordFloat coordinate;
		public final long gid;
		public final String region;
		public final String country;

		SearchData(String name, String icon, GeodCoordFloat coordinate, long gid, String region, String country) {
			this.name = name;
			this.icon = icon;
			this.coordinate = coordinate;
			this.gid = gid;
			this.region = region;
			this.country = country;
		}
	}

	public POISearcher(RMActivity activity, final EditText searchfield, final ListView resultList, TextView hitInfo, View vAbort, int resultListItemLayout) {
		this(activity, searchfield, resultList, hitInfo, vAbort, resultListItemLayout, true);
	}

	public POISearcher(RMActivity activity, final EditText searchfield, final ListView resultList, final TextView hitInfo, View vAbort, int resultListItemLayout, boolean hideListViewWhenEmpty) {
		mActivity = activity;
		mHideListViewWhenEmpty = hideListViewWhenEmpty;
		mUIHandler = new Handler();
		mSearchAdapter = new POISearchAdapter(scarpedApp, resultListItemLayout , R.id.text, mData);
		mSearchAdapter.notifyDataSetChanged();
		mListView = resultList;
		mListView.setAdapter(mSearchAdapter);
		mHitInfo = hitInfo;
		mVAbort = vAbort;
		if (mVAbort != null) {
			// The abort view starts hidden when the field is empty, and afterTextChanged updates
			// it on every later edit.
			if (searchfield.getText().toString().isEmpty()) {
				mVAbort.setVisibility(View.GONE);
			}
		}
		mSearchField = searchfield;
		mSearchField.setOnEditorActionListener(this);
		mSearchField.addTextChangedListener(this);
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked item is a SearchData because the list's adapter is POISearchAdapter
				// over mData.
				SearchData item = (SearchData) parent.getItemAtPosition(position);
				RMFlyToTask.generateFlyToPoiSearchResult(mActivity, item).execute();
				hideSoftInput();
				if (mActivity instanceof IShapeSearchActivity) {
					((IShapeSearchActivity) mActivity).endSearch();
				}
			}
		});
	
		// The keyboard opens as soon as the searcher is built, after the listeners are attached.
		showSoftInput();
	}

	@Override
	public void afterTextChanged(Editable edit) {
		mQuery = mSearchField.getText().toString();
		// Texts of two characters or fewer become the empty query: "ab" is sent as "", which makes
		// the task cancel itself and hide the list, while "abc" is searched.
		mQuery = mQuery.length() > 2 ? mQuery : "";

		// cancel(false) does not interrupt a running doInBackground. The old task's later batches
		// are dropped because onProgressUpdate checks isCancelled, and abortAllTransfers ends its
		// pending server request.
		if (filterTask != null) {
			filterTask.cancel(false);
			poiSearchServerRequests.abortAllTransfers();
		}
		
		// A new task is created on each edit because an AsyncTask instance can be executed only
		// once.
		filterTask = new QueryPOIsTask(mSearchAdapter, mQuery, mListView, mHitInfo, mHideListViewWhenEmpty);
		filterTask.execute(mQuery);
		
		if (mVAbort != null) {
			mVAbort.setVisibility(mQuery.isEmpty() ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		Log.d(TAG, "Action ID: " + actionId);
		// Only the DONE action is handled here; returning false for other actions leaves them to
		// the default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			Log.d(TAG, "DONE clicked.");
			hideSoftInput();
			return true;
		}
		return false;
	}

	public void showSoftInput() {
		// Focus is requested first, since the input method shows the keyboard for the focused
		// view.
		mSearchField.requestFocus();
		InputMethodManager imm = (InputMethodManager) scarpedApp.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mSearchField, InputMethodManager.SHOW_IMPLICIT);
	}

	public void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) scarpedApp.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The field's window token identifies the window whose keyboard is closed; flag 0 asks for
		// no special behaviour.
		imm.hideSoftInputFromWindow(mSearchField.getWindowToken(), 0);
	}
}
