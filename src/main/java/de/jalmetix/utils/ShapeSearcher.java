/*
 * Runs a search-as-you-type over shapes: each edit of the search field replaces the running
 * FilterShapesTask with a new one for the current text, which receives the result adapter, list,
 * hit label and both display flags. The field's text is the single source of the query, so a
 * change to the region flag simply re-runs that text. Tapping a result first ends the search
 * through the callback and then asks it to fly to that shape's ID. The soft keyboard is shown when
 * the searcher is built and hidden when the IME "done" action arrives.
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
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;

import java.util.ArrayList;

/**
 * Simple class for "Pulldown" Search Implementation. A List of the results is managed.
 *
 */
public class ShapeSearcher implements TextView.OnEditorActionListener, TextWatcher {
    static final String TAG = ShapeSearcher.class.getName();

    private ScarpedApp scarpedApp = ScarpedApp.getInstance();
    private ShapeDatabaseAPI shapeDatabaseAPI;
    private EditText mSearchField;
    private final TextView mHitInfo;
    private ListView mListView;
    private final View mVAbort;
    private RMSearchAdapter mSearchAdapter;
    private Handler mUIHandler;
    private String mQuery;
    private FilterShapesTask filterTask;
    /**
     * Backing list shared with mSearchAdapter; the adapter is what the filter task receives, so
     * results reach the list through the adapter rather than through this field.
     */
    private ArrayList<SearchData> mData = new ArrayList<>();
    private boolean mFilterByRegion;

    // callback to end the search and fly to a chosen shape
    private IShapeSearchActivity mShapeSearchCallback;
    private ShapeIDArray mSearchIds;
    /**
     * Fixed at construction and forwarded unchanged to every filter task.
     */
    private final boolean mHideListViewWhenEmpty;

    private final String imagesDir = scarpedApp.getScarpedApp().getPersistentsPath() + "/images/";

    /**
     * Wires this object as both the editor-action and the text-change listener of the field, so
     * every later edit starts a filter run; the keyboard is requested as the last step.
     */
    public ShapeSearcher(IShapeSearchActivity searchCallback, EditText searchField,
                         ListView resultList, TextView hitInfo, View vAbort,
                         int resultListItemLayout, boolean hideListViewWhenEmpty,
                         boolean filterRegions) {
        mShapeSearchCallback = searchCallback;
        shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
        mHideListViewWhenEmpty = hideListViewWhenEmpty;
        mUIHandler = new Handler();
        // define custom listArrayAdapter for listview items
        mSearchAdapter = new RMSearchAdapter(scarpedApp, resultListItemLayout, R.id.text, mData);
        mSearchAdapter.notifyDataSetChanged();
        mListView = resultList;
        resultList.setAdapter(mSearchAdapter);

        mHitInfo = hitInfo;
        mFilterByRegion = filterRegions;
        mVAbort = vAbort;
        // The abort view starts hidden only when the field is empty at construction; with
        // prefilled text it keeps its layout visibility until the first edit.
        if (mVAbort != null && searchField.getText().toString().isEmpty()) {
            mVAbort.setVisibility(View.GONE);
        }

        mSearchField = searchField;
        mSearchField.setOnEditorActionListener(this);
        mSearchField.addTextChangedListener(this);

        // fly to the shape of the clicked list item
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Assumes every item supplied by the adapter is a SearchData.
                SearchData item = (SearchData) parent.getItemAtPosition(position);
                ShapeObject shapeObject = item.getShapeObject();
                // end the search first
                mShapeSearchCallback.endSearch();
                // then fly to the shape
                mShapeSearchCallback.flyToShape(shapeObject.getID());
            }
        });
        // show the soft keyboard for the search field
        showSoftInput();
    }

    public ShapeSearcher(IShapeSearchActivity searchCallback, EditText searchField,
                         ListView resultList, TextView hitInfo, View vAbort,
                         int resultListItemLayout, boolean filterRegions) {
        // Same as the full constructor with hideListViewWhenEmpty set to true.
        this(searchCallback, searchField, resultList, hitInfo, vAbort, resultListItemLayout, true,
                filterRegions);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The query is read from the field, not from the Editable argument, so
        // updateFilterByRegion can call this method with the field's own text.
        mQuery = mSearchField.getText().toString();
        // At most one task is tracked: the previous one is cancelled and the database filter is
        // told to stop before the replacement starts, so a slower older query does not keep
        // running alongside the new one.
        if (filterTask != null) {
            filterTask.cancel(false);
            shapeDatabaseAPI.cancelFilterShapes();
        }
        filterTask = new FilterShapesTask(mSearchAdapter, mQuery, mListView, mHitInfo,
                mHideListViewWhenEmpty, mFilterByRegion);
        filterTask.execute(mQuery);
        if (mVAbort != null) {
            // The abort view tracks the query: typing "a" shows it, deleting back to "" hides it
            // again.
            mVAbort.setVisibility((mQuery.isEmpty()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Consumes only the "done" action (returns true); any other action returns false and is left
     * to the default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.d(TAG, "Action ID: " + actionId);
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Log.d(TAG, "DONE clicked.");
            hideSoftInput();
            return true;
        }
        return false;
    }

    public void showSoftInput() {
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        mSearchField.requestFocus();
        InputMethodManager imm = (InputMethodManager) scarpedApp.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchField, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) scarpedApp.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the keyboard is closed for the window that holds the
        // search field.
        imm.hideSoftInputFromWindow(mSearchField.getWindowToken(), 0);
    }

    /**
     * Stores the new flag, then re-runs the current text as if it had just been edited, which
     * cancels any running task and starts a new one.
     */
    public void updateFilterByRegion(boolean filterRegion) {
        mFilterByRegion = filterRegion;
        this.afterTextChanged(mSearchField.getEditableText());
    }
}
