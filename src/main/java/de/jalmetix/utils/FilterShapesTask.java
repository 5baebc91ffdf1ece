/*
 * Runs a free-text shape search off the UI thread and streams the hits into a list adapter.
 * onPreExecute clears the adapter and shows a running hint. doInBackground builds a filter and
 * ordering, loads each matching shape, turns it into SearchData and publishes the entries in
 * batches. onProgressUpdate appends each batch unless the task was cancelled, and onPostExecute
 * shows or hides the list and hit hint depending on whether any IDs came back. The query is given
 * twice: to the constructor for UI state and as the single execute parameter for the search
 * itself.
 */
package de.jalmetix.utils;

import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.OrderExpression;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;

import java.util.ArrayList;
import java.util.List;

public class FilterShapesTask extends AsyncTask<String, SearchData, ShapeIDArray> {

    private static final String TAG = FilterShapesTask.class.getName();
    TextView mTVHitInfo;
    private ShapeDatabaseAPI mShapeDB;
    private DynamicRegionsAPI mDynamicRegionsAPI;
    private RMSearchAdapter mSearchAdapter;
    private ListView mListView;
    private String mQuery;
    private ShapeIDArray mSearchIds;
    private final boolean mHideListViewWhenEmpty;
    private final boolean mFilterByRegion;

    public FilterShapesTask(RMSearchAdapter searchAdapter, String query, ListView listView, TextView tvHitInfo) {
        // Convenience form: hides the list when the query is empty or finds nothing, and does not
        // restrict results to a region.
        this(searchAdapter, query, listView, tvHitInfo, true, false);
    }

    public FilterShapesTask(RMSearchAdapter searchAdapter, String query, ListView listView, TextView tvHitInfo, boolean hideListViewWhenEmpty, boolean filterByRegion) {
        super();
        this.mSearchAdapter = searchAdapter;
        this.mListView = listView;
        this.mQuery = query;
        this.mTVHitInfo = tvHitInfo;
        this.mHideListViewWhenEmpty = hideListViewWhenEmpty;
        this.mFilterByRegion = filterByRegion;
        // Both database handles come from the application singleton at construction, so the task
        // must be created after that singleton holds its application.
        ScarpedApplication scarpedApp = ScarpedApp.getInstance().getScarpedApp();
        mShapeDB = scarpedApp.getShapeDatabaseAPI();
        mDynamicRegionsAPI = scarpedApp.getDynamicRegionsAPI();
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Clearing here, on the UI thread before the search starts, makes the progress batches
        // fill an empty adapter instead of extending an earlier result.
        mSearchAdapter.clear();
        mSearchAdapter.setQueryString(mQuery);
        // The hit hint is handled only inside this check, so with a null list view the hint is not
        // touched here, though onPostExecute still updates it.
        if (mListView != null) {
            if (mQuery == null || mQuery.isEmpty()) {
                if (mHideListViewWhenEmpty) {
                    mListView.setVisibility(View.GONE);
                }
                if (mTVHitInfo != null) {
                    mTVHitInfo.setVisibility(View.GONE);
                }
            } else {
                if (mHideListViewWhenEmpty) {
                    mListView.setVisibility(View.VISIBLE);
                }
                if (mTVHitInfo != null) {
                    mTVHitInfo.setVisibility(View.VISIBLE);
                    mTVHitInfo.setText(CommonUtils.translateString("Search_running"));
                }
            }
        }
    }

    @Override
    protected ShapeIDArray doInBackground(String... params) {
        // Exactly one parameter, the query, is expected; any other count yields null, which
        // onPostExecute treats as no hits.
        if (params.length == 1) {
            String query = params[0];
            ShapeIDArray queryResults = null;
            try {
                // Do search here
                if (query.isEmpty()) {
                    // An empty query cancels the task so the check below returns null at once;
                    // AsyncTask then calls onCancelled instead of onPostExecute, leaving the views
                    // as onPreExecute hid them.
                    cancel(true);
                }
                if (isCancelled())
                {
                    return null;
                }

                // Matches are the free-text hits minus every shape whose class name is
                // "routing_hut"; with mFilterByRegion the region expression is added as a third
                // AND condition.
                final FilterExpression filterRoutingHuts =
                        mShapeDB.filterByClassNameEquals("routing_hut").FilterNot();
                FilterExpression filter =
                        mShapeDB.filterByFreeformText(query).FilterAnd(filterRoutingHuts);
                if (mFilterByRegion) {
                    filter = filter.FilterAnd(Utils.createFilterByRegionExpression());
                }
                // Hits are ordered by where the query first occurs in each shape; cancellation is
                // checked again after the possibly long database query.
                OrderExpression ordering =
                        mShapeDB.orderByFirstOccurenceOf(query, true);
                queryResults = mShapeDB.filterShapes(filter, ordering, 0);
                if (isCancelled())
                {
                    return null;
                }

                List<SearchData> liSearchDataBuffer = new ArrayList<>();
                // Entries are flushed every ten indices: at i = 0, 10, 20 the buffer is published
                // and replaced before shape i is added. For 25 hits the batches hold 0, 10 and 10
                // entries, and the last 5 are published after the loop.
                for (int i = 0; i < queryResults.size(); i++) {
                    if (liSearchDataBuffer != null && i % 10 == 0) {
                        publishProgress(liSearchDataBuffer.toArray(new SearchData[liSearchDataBuffer.size()]));
                        liSearchDataBuffer = new ArrayList<>();
                    }

                    //Query for Shapedata
                    ShapeObject singleShape = mShapeDB.getShapeObject(queryResults.get(i));
                    String region = singleShape.getAttributeValue("region");

                    String regionDisplayNameStr = "";
                    // A shape with no region attribute, or one the regions API cannot resolve,
                    // gets no suffix.
                    if (!region.isEmpty()) {
                        long regionIndex = mDynamicRegionsAPI.getRegionIndex(region);
                        if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
                            String displayName = mDynamicRegionsAPI.getRegionDisplayName(regionIndex);
                            // Line breaks in the display name become two spaces before the HTML is
                            // parsed, so "A<br>B" is shown on one line as "Name (A  B)".
                            String displayName2 = displayName.replaceAll("<br>", "  ");
                            Spanned fromHtml = Html.fromHtml(displayName2);
                            regionDisplayNameStr = " (" + fromHtml + ")";
                        }
                    }

                    String iconStr = singleShape.getIconFilename();
                    // Falls back to the "icon" attribute inside the images directory when the
                    // shape has no icon file name or the file is not on disk.
                    if (iconStr == null || !Utils.fileExists(iconStr)) {
                        iconStr = CommonUtils.getImagesDir() + singleShape.getAttributeValue("icon");
                    }

                    liSearchDataBuffer.add(new SearchData(singleShape.getID(), singleShape.getName() + regionDisplayNameStr,
                            singleShape.getCategory(), iconStr, singleShape.getAttributeValue("html_info")));
                    if (isCancelled())
                    {
                        return null;
                    }
                }
                // Publishes the final partial batch, the hits after the last multiple of ten.
                publishProgress(liSearchDataBuffer.toArray(new SearchData[liSearchDataBuffer.size()]));

                return queryResults;

            } catch (Throwable t) {
                // A failed search yields no result
                Log.e(TAG, "Shape search failed", t);
                queryResults = null;
            }
            return queryResults;
        }
        return null;
    }


    @Override
    protected void onPostExecute(ShapeIDArray aResults) {
        mSearchIds = aResults;

        // Null (cancelled, failed or wrong parameter count) and an empty array both count as no
        // hits.
        boolean displayHits = mSearchIds != null && mSearchIds.size() > 0;
        if (mTVHitInfo != null)

        {
            if (displayHits) {
                // INVISIBLE rather than GONE keeps the hint's space in the layout while results
                // show.
                mTVHitInfo.setVisibility(View.INVISIBLE);
            } else {
                mTVHitInfo.setVisibility(View.VISIBLE);
                mTVHitInfo.setText(CommonUtils.translateString("no_hits"));
            }
        }

        if (mListView != null && mHideListViewWhenEmpty) {
            if (!displayHits)
                mListView.setVisibility(View.GONE);
            else
                mListView.setVisibility(View.VISIBLE);
        }
        // The rows were already added batch by batch; this only redraws after the visibility
        // changes.
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onProgressUpdate(SearchData... values) {
        Log.d(TAG, hashCode() + ": cancelled = " + isCancelled());
        // Batches arriving after cancellation are dropped, so a cancelled search adds no further
        // rows.
        if (!isCancelled()) {
            super.onProgressUpdate(values);
            mSearchAdapter.addAll(values);
        }
    }
}
