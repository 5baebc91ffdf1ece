/*
 * Runs a search screen: it inflates its layout and wires its views. On each resume it gives the
 * search field, result list, hit-info and abort views to one of two searchers, chosen by a config
 * flag. With the shape searcher, a picked result comes back through flyToShape, which closes the
 * keyboard and starts a fly-to task on the host activity. The region switch re-filters that
 * searcher. A layout listener shows a disclaimer only while the list is hidden and no connection
 * is reported. The active region's name is refreshed on every resume.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.interfaces.IShapeSearchActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.GeoProcessingAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.POISearcher;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.ShapeSearcher;
import de.jalmetix.utils.Utils;

import java.math.BigInteger;

public class RMSearchFragment extends RMFragment implements IShapeSearchActivity{

	private final String TAG = RMSearchFragment.class.getName();

	private ScarpedApp scarpedApp;
	private ShapeDatabaseAPI shapeDatabaseAPI;
	private GeoProcessingAPI geoProcessingAPI;
	private DynamicRegionsAPI dynamicRegionsAPI;

	private ListView mListView;
	private EditText mSearchField;
	private TextView mTvHitInfo;
	private TextView mTVSearchTutorial;
	private View mTVSearchAbort;
	private Switch mSwitchListOnlyCurrentRegion;
	private TextView tvCurrentRegion;

	private ShapeSearcher mShapeSearcher;
	private POISearcher mPOISearcher;

	private RMActivity parentActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		RMLayoutInflater _inflater = RMLayoutInflater.from(inflater.getContext());
		View rootView = _inflater.inflate(R.layout.rm_search_fragment, container, false);

		try {
			// If the host activity is not an RMActivity, the cast throws and parentActivity stays
			// null. That null is then passed as it is to the POI searcher and to the fly-to task.
			parentActivity = ((RMActivity)getActivity());
		} catch (Exception e) {
			//ignored, the host activity is optional here
		}

		//get APIs
		scarpedApp = ScarpedApp.getInstance();
		// The three APIs are fetched on every view creation, but only dynamicRegionsAPI is read
		// afterwards, and only behind a null check in onResume.
		shapeDatabaseAPI = scarpedApp.getScarpedApp().getShapeDatabaseAPI();
		dynamicRegionsAPI = scarpedApp.getScarpedApp().getDynamicRegionsAPI();
		geoProcessingAPI = scarpedApp.getScarpedApp().getGeoProcessingAPI();
		
		//get listView
        mListView = (ListView) rootView.findViewById(R.id.lvSearchResults);

        mSwitchListOnlyCurrentRegion = (Switch) rootView.findViewById(R.id.switchListOnlyCurrentRegion);
		// The null-checked helper lets a layout leave out the switch. Each click re-reads the
		// switch's state through updateFilterExpression.
		Utils.setOnClickListenerWithNullCheck(mSwitchListOnlyCurrentRegion, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateFilterExpression(v);
			}
		});

		tvCurrentRegion = (TextView) rootView.findViewById(R.id.tvCurrentRegion);

		//get hitInfo TextView
        mTvHitInfo = (TextView) rootView.findViewById(R.id.tvSearchHitInfo);
		// The hit-info view starts hidden; the same view object is later handed to whichever
		// searcher is built.
		if (mTvHitInfo != null) mTvHitInfo.setVisibility(View.GONE);


		//EditText: userInput
		mSearchField = (EditText) rootView.findViewById(R.id.etSearch);


		mTVSearchAbort = rootView.findViewById(R.id.tvAbort);
		if (mTVSearchAbort != null) mTVSearchAbort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Abort only empties the search field; no searcher method is called from here.
				mSearchField.setText("");
			}
		});

		mTVSearchTutorial = (TextView) rootView.findViewById(R.id.tvSearchTutorial);
		// A tutorial that is already hidden is left alone. A visible one stays visible only if it
		// has text.
		if (mTVSearchTutorial != null && mTVSearchTutorial.getVisibility() == View.VISIBLE){
			mTVSearchTutorial.setVisibility(mTVSearchTutorial.getText().length() > 0 ? View.VISIBLE : View.GONE);
		}

		final TextView tvSearchDisclaimer   = (TextView) rootView.findViewById(R.id.tvSearchDisclaimer);
		// This runs on every global layout pass, so the disclaimer tracks list visibility and
		// connection state. It is shown only when the list is not visible and
		// isConnectionEstablished(false) returns false.
		mListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if(mListView.getVisibility()==View.VISIBLE){
					Utils.setVisibilityWithNullCheck(tvSearchDisclaimer, View.GONE);
				} else if(ScarpedApp.getInstance().isConnectionEstablished(false)){
					Utils.setVisibilityWithNullCheck(tvSearchDisclaimer, View.GONE);
				} else {
					Utils.setVisibilityWithNullCheck(tvSearchDisclaimer, View.VISIBLE);
				}
			}
		});
		return rootView;
	}

	@Override
	public void onResume(){
		super.onResume();

		// In POI mode a new POISearcher is built on every resume and the shape searcher is
		// dropped. Calling afterTextChanged(null) starts an empty search without waiting for a
		// text event.
		if (Config.USE_POI_SEARCHER) {
			mShapeSearcher = null;
			//create POI Searcher
			mPOISearcher = new POISearcher(parentActivity, mSearchField,
					mListView, mTvHitInfo,
					mTVSearchAbort,
					R.layout.list_item_search,
					true
			);
			// initiate empty search
			mPOISearcher.afterTextChanged(null);
		} else if (mShapeSearcher == null) {
			// In shape mode the searcher is built only on the first resume, using the switch's
			// state at that moment. Later switch changes reach it through updateFilterExpression
			// instead.
			boolean _boOnlyCurrentRegion = mSwitchListOnlyCurrentRegion != null && mSwitchListOnlyCurrentRegion.isChecked();
			mPOISearcher = null;
			// create instance
			mShapeSearcher = new ShapeSearcher(this,
					mSearchField, mListView,
					mTvHitInfo,
					mTVSearchAbort,
					R.layout.list_item_search,
					_boOnlyCurrentRegion
			);
		}

		if(dynamicRegionsAPI != null){
			// The region label is rewritten on each resume, so a region changed on another screen
			// shows up on return.
			Utils.setTextWithNullCheck(tvCurrentRegion, dynamicRegionsAPI.getRegionDisplayName(dynamicRegionsAPI.getActiveRegion()));
		}
    }


	@Override
	public void flyToShape(final BigInteger shapeID) {
		// mShapeSearcher is assigned only in the shape-searcher branch of onResume; the POI branch
		// sets it to null.
		mShapeSearcher.hideSoftInput();
		RMFlyToTask.generateFlyToShape(parentActivity, shapeID).execute();
	}

	/**
	 * Ending a search needs no action on this screen.
	 */
	@Override
	public void endSearch() {

	}

	/**
	 * A missing or unchecked switch counts as false. While the POI searcher is active
	 * mShapeSearcher is null, so the call has no effect.
	 */
	public void updateFilterExpression(View view) {
		boolean _boOnlyCurrentRegion = mSwitchListOnlyCurrentRegion != null && mSwitchListOnlyCurrentRegion.isChecked();
		if (mShapeSearcher != null) mShapeSearcher.updateFilterByRegion(_boOnlyCurrentRegion);
	}

}
