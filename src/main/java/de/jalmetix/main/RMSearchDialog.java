/*
 * Runs a live free-text search over the shape database inside a translucent dialog. Each text
 * change cancels the running FilterTask and starts a new one, which queries the database in the
 * background, turns hits into SearchData and hands them in batches to the RMSearchAdapter on the
 * UI thread. Tapping a result either flies the map to the shape, when it has no HTML info and a
 * connection exists, or opens its details. setGLView must be called before the view is created, or
 * onCreateView returns null.
 */
package de.jalmetix.main;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.OrderExpression;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.GLView;
import de.jalmetix.utils.LayerListAdapter;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMBaseObject;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMSearchAdapter;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.SearchData;
import de.jalmetix.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

public class RMSearchDialog extends DialogFragment implements TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

	private final String TAG = "RMSearchDialog";
	private ListView list;
	private LayerListAdapter adapter;
	private View buttonClose;
	private ShapeDatabaseAPI mShapeDB;
	private DynamicRegionsAPI mDynamicRegionsAPI;

	private EditText mSearchField;
	private Vector<SearchData> mData;
	private RMSearchAdapter mSearchAdapter;
	private ListView mListView;
	private String mQuery;
	private ShapeIDArray mSearchIds;
	private View v;
	private int highlightColor = ScarpedApp.getInstance().getResources().getColor(R.color.highlighted_text);
	/**
	 * The one task whose results are shown, or null; replaced on every text change and cleared
	 * when it finishes.
	 */
	private FilterTask t = null;

	private GLView glView;

	public void setGLView(GLView glView) {
		this.glView = glView;
	}

	/**
	 * Takes one query string, publishes SearchData batches as progress and returns the matching
	 * shape IDs.
	 */
	private class FilterTask extends AsyncTask<String, SearchData, ShapeIDArray> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Old results are cleared on the UI thread before the new query runs.
			mSearchAdapter.clear();

			mSearchAdapter.setQueryString(mQuery);
		}

		@Override
		protected ShapeIDArray doInBackground(String... query) {
			// Anything other than exactly one query yields null, which onPostExecute shows as no
			// hits.
			if (query.length != 1)
				return null;

			String regex = query[0];

			ShapeIDArray shapes = null;

			long if_no_items_show_first_n = 0;

			try {
				// An empty query cancels the task, so AsyncTask calls onCancelled instead of
				// onPostExecute and the no-hits label is not updated.
				if (regex.isEmpty())
					cancel(true);

				if (isCancelled()) {
					return null;
				}

				FilterExpression filter = mShapeDB.filterByFreeformText(regex);
				// Results are ordered by where the query first occurs in each shape.
				OrderExpression order = mShapeDB.orderByFirstOccurenceOf(regex, true);

				shapes = mShapeDB.filterShapes(filter, order, if_no_items_show_first_n);

			} catch (Throwable t) {
				// This catch is used, when search throws an error, i.e. if the threaded instance was cancelled.
				return shapes;
			}

			try {
				if (isCancelled() == true)
					return null;

				ArrayList<SearchData> list = new ArrayList<SearchData>();
				for (int j = 0; j < shapes.size(); j++) {
					// Publish the collected results in batches of ten
					if (list != null && (j % 10 == 0)) {
						publishProgress(list.toArray(new SearchData[list.size()]));
						list = new ArrayList<SearchData>();
					}
					ShapeObject obj = mShapeDB.getShapeObject(shapes.get(j));

					String region = obj.getAttributeValue("region");

					// A known region becomes a " (Name)" suffix with "<br>" replaced by two spaces
					// and other markup removed; an unknown region adds nothing.
					if (!region.isEmpty()) {
						long regionIdx = mDynamicRegionsAPI.getRegionIndex(region);
						if (regionIdx != DynamicRegionsAPI.getInvalidRegionIndex()) {
							region = mDynamicRegionsAPI.getRegionDisplayName(regionIdx);
							region = region.replaceAll("<br>", "  ");
							region = " (" + Html.fromHtml(region) + ")";
						} else
							region = "";
					}

					String iconFilePath = obj.getIconFilename();
					// A null or missing icon file falls back to the images directory plus the
					// "icon" attribute.
					if (!(iconFilePath != null && Utils.fileExists(iconFilePath))) {
						iconFilePath = CommonUtils.getImagesDir() + obj.getAttributeValue("icon");
					}

					SearchData iData = new SearchData(obj.getID(), obj.getName() + region, obj.getCategory(), iconFilePath,
							obj.getAttributeValue("html_info"));

					list.add(iData);

					// Checked for each shape so a superseded task stops early.
					if (isCancelled() == true)
						return null;
				}
				publishProgress(list.toArray(new SearchData[list.size()]));
			} catch (Throwable t) {
				// Errors while collecting results are ignored; the found IDs are still returned
			}

			return shapes;
		}

		@Override
		protected void onPostExecute(ShapeIDArray result) {
			mSearchIds = result;
			// Null or empty results show the no-hits label; otherwise it is hidden but keeps its
			// space.
			boolean hasHits = mSearchIds != null && mSearchIds.size() > 0;
			TextView noHits = ((TextView) v.findViewById(R.id.rm_search_noHits));
			if (!hasHits) {
				noHits.setVisibility(View.VISIBLE);
			} else
				noHits.setVisibility(View.INVISIBLE);

			mSearchAdapter.notifyDataSetChanged();
			// Cleared so the next text change does not cancel a finished task.
			t = null;
		}

		@Override
		protected void onProgressUpdate(SearchData... item) {
			Log.d(TAG, this.hashCode() + ": cancelled = " + this.isCancelled());
			// Batches from a cancelled task are dropped, so old results do not mix into the new
			// query's list.
			if (isCancelled() == false) {
				super.onProgressUpdate(item);
				mSearchAdapter.addAll(item);
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(glView == null) return null;
		v = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_search_dialog, container);

		mShapeDB = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
		mDynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();

		mData = new Vector<SearchData>();
		// mData is the adapter's backing store.
		mSearchAdapter = new RMSearchAdapter(ScarpedApp.getContext(), R.layout.list_item_search, R.id.custom_list_row_name, mData);

		mListView = (ListView) v.findViewById(R.id.rm_search_result_list);
		mListView.setAdapter(mSearchAdapter);
		((TextView) v.findViewById(R.id.rm_search_noHits)).setVisibility(View.GONE);

		mSearchField = (EditText) v.findViewById(R.id.rm_search_field);
		mSearchField.setOnEditorActionListener(this);

		mSearchField.addTextChangedListener(this);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RMBaseObject object = (RMBaseObject) parent.getItemAtPosition(position);

				
				// Shapes without HTML info are shown on the map, which needs a connection; all
				// others open their details page.
				if (object.getHTMLInfo().equals("")) {
					if (ScarpedApp.getInstance().isConnectionEstablished(true)) {

						RMFlyToTask task = RMFlyToTask.generateFlyToShape((RMActivity)getActivity(), object.getID());
						
						task.execute();
						// The dialog closes once the fly-to task has started.
						RMSearchDialog.this.dismiss();

					} else {
						// When offline, only a message is shown, and its OK button just closes it.
						Builder builder = new Builder(ScarpedApp.getContext());
						builder.setMessage(CommonUtils.translateString("offline_message_mapview"))
								.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
						builder.show();
					}

				} else {
					// The dialog is dismissed before the details open.
					RMSearchDialog.this.dismiss();
					QuickLinkFactory.showShapeDetails(((RMActivity)getActivity()), object.getName(), object.getHTMLInfo(), object.getID());
				}
			}
		});

		buttonClose = v.findViewById(R.id.rm_search_dialog_close);
		buttonClose.setOnClickListener(this);

		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
	}

	public void onPause() {
		super.onPause();
	}

	public void actionClose(View view) {
		dismiss();
	}

	@Override
	public void onClick(View view) {
		// Only the close button is handled here.
		if (view == buttonClose) {
			actionClose(view);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

		// The query is read from the field itself rather than from the Editable passed in.
		mQuery = ((EditText) v.findViewById(R.id.rm_search_field)).getText().toString();

		// The previous task is cancelled so only the latest query publishes results.
		if (t != null)
			t.cancel(true);

		t = new FilterTask();
		t.execute(mQuery);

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

		boolean handled = false;

		// Only the IME Done action is handled: it hides the keyboard and returns true; other
		// actions return false and keep their default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {

			Log.d(TAG, "DONE clicked.");

			EditText editText = (EditText) RMSearchDialog.this.v.findViewById(R.id.rm_search_field);
			InputMethodManager imm = (InputMethodManager) ScarpedApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

			handled = true;
		}

		return handled;
	}

}
