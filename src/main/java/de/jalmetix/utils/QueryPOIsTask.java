/*
 * Runs one POI server query in the background and streams the results into a POISearchAdapter.
 * onPreExecute, on the UI thread, clears the adapter, sets the highlight words and shows a running
 * message. doInBackground converts the POIs into SearchData and publishes them in batches, which
 * onProgressUpdate adds unless the task is cancelled. onPostExecute then reports a failure or no
 * hits, or hides the hit info, and sets the list's visibility; a null result stands for any
 * failure.
 */
package de.jalmetix.utils;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.POIArray;
import de.jalmetix.scarpedAPI.POISearchServerRequests;

import java.util.ArrayList;

public class QueryPOIsTask extends AsyncTask<String, POISearcher.SearchData, POIArray> {
	private static final String TAG = QueryPOIsTask.class.getCanonicalName();
	private ScarpedApp scarpedApp = ScarpedApp.getInstance();
	private POISearchServerRequests poiSearchServerRequests = scarpedApp.getScarpedApp().getServerCommunicationAPI().getPOISearchServerRequests();
	private POISearchAdapter mSearchAdapter;
	private String mQuery;
	private ListView mListView;
	TextView mTVHitInfo;
	private final boolean mHideListViewWhenEmpty;


	public QueryPOIsTask(POISearchAdapter searchAdapter, String query, ListView listView, TextView hitInfo) {
		this(searchAdapter, query, listView, hitInfo, true);
	}

	public QueryPOIsTask(POISearchAdapter searchAdapter, String query, ListView listView, TextView hitInfo, boolean hideListViewWhenEmpty) {
		mSearchAdapter = searchAdapter;
		mListView = listView;
		mQuery = query;
		mTVHitInfo = hitInfo;
		mHideListViewWhenEmpty = hideListViewWhenEmpty;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mSearchAdapter.clear();
		mSearchAdapter.setQueryString(mQuery);
		// An empty query hides the list and hit info here. doInBackground then cancels the task,
		// and AsyncTask calls onCancelled instead of onPostExecute, so both stay hidden.
		if (mListView != null && mQuery != null && ! mQuery.isEmpty()) {
			if (mHideListViewWhenEmpty) {
				mListView.setVisibility(View.VISIBLE);
			}
			if (mTVHitInfo != null) {
				mTVHitInfo.setVisibility(View.VISIBLE);
				mTVHitInfo.setText(CommonUtils.translateString("Search_running"));
			}
		} else if (mListView != null) {
			if (mHideListViewWhenEmpty) {
				mListView.setVisibility(View.GONE);
			}
			if (mTVHitInfo != null) {
				mTVHitInfo.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected POIArray doInBackground(String... params) {
		if (params.length == 1) {
			String query = params[0];
			try {
				if (query.isEmpty()) {
					QueryPOIsTask.this.cancel(true);	
				}
				if (QueryPOIsTask.this.isCancelled()) {
					return null;
				}

				POISearchServerRequests.ResultQueryPOIs response = poiSearchServerRequests.queryPOIs(mQuery);
				// Status codes of 400 and above count as failure; the null result makes
				// onPostExecute show RequestFailed.
				if (QueryPOIsTask.this.isCancelled() || response.getCode() >= 400) {
					return null;
				}
				
				POIArray result = response.getPois();

				try {
					ArrayList<POISearcher.SearchData> data = new ArrayList<POISearcher.SearchData>();
					for (int i = 0; i < result.size(); ++i) {
						// For 25 POIs this publishes an empty batch at i=0, entries 0–9 at i=10,
						// entries 10–19 at i=20, and entries 20–24 after the loop.
						if (i % 10 == 0) {
							/* Results are published in batches of 10 entries. */
							publishProgress(data.toArray(new POISearcher.SearchData[data.size()]));
							data = new ArrayList<POISearcher.SearchData>();
						}
						POISearchServerRequests.POI poi = result.get(i);
						data.add(new POISearcher.SearchData(poi.getName(), poi.getIcon(), 
							new GeodCoordFloat(poi.getCoordinate().getLat(), poi.getCoordinate().getLon()),
							poi.getGid(), poi.getRegion(), poi.getCountry()));
						// Cancellation is checked after each entry, so a superseded query stops
						// converting promptly.
						if (QueryPOIsTask.this.isCancelled()) {
							return null;
						}
					}
					publishProgress(data.toArray(new POISearcher.SearchData[data.size()]));

					return result;
				} catch (Throwable t) {
					Log.e(TAG, "Converting POI result failed", t);
					return null;
				}
			} catch (Throwable t) {
				return null;
			}
		} else {
			return null;
		}
	}

	@Override
	protected void onPostExecute(POIArray result) {
		if (result == null) {
			if (mTVHitInfo != null) {
				mTVHitInfo.setText(CommonUtils.translateString("RequestFailed"));
			}
		} else {
			boolean hits = 0 < result.size() ? true : false;

			if (mTVHitInfo != null) {
				if (hits == false) {
					mTVHitInfo.setVisibility(View.VISIBLE);
					mTVHitInfo.setText(CommonUtils.translateString("no_hits"));
				} else {
					// INVISIBLE rather than GONE keeps the space of the hit-info line in the
					// layout when there are hits.
					mTVHitInfo.setVisibility(View.INVISIBLE);
				}
			}

			if (mListView != null && mHideListViewWhenEmpty) {
				if (hits == false) {
					mListView.setVisibility(View.GONE);
				} else {
					mListView.setVisibility(View.VISIBLE);
				}
			}
			mSearchAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onProgressUpdate(POISearcher.SearchData... searchirgendwas) {
		Log.d(TAG, String.valueOf(hashCode()) + ": cancelled = " + this.isCancelled());
		// Batches that arrive after cancel are ignored, so a superseded query cannot add rows to
		// the adapter the newer task has already cleared.
		if (! this.isCancelled()) {
			super.onProgressUpdate(searchirgendwas);
			mSearchAdapter.addAll(searchirgendwas);
		}
	}

}
