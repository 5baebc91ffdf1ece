/*
 * Lists the shapes of one category from the shape database, filtered by activity class and
 * free-text search and sorted by a chosen attribute. initialize builds a class filter and hosts
 * one hidden tab whose RMToursList receives results through setResultList. It also sets up a
 * checkbox-style tab bar whose filter and sorting panels open as fragments inside a tooltip. The
 * filter is kept app-wide in ScarpedApp: updateFilterExpression writes it from the checkbox flags
 * and the search text, and sortShapes reads it to query the database and push the ordered IDs to
 * the list. onResume re-sorts when the active region has changed.
 */
package de.jalmetix.main;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.fenchtose.tooltip.Tooltip;

import de.jalmetix.interfaces.IToolTipController;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.OrderExpression;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMCustomTabLayout;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class RMTourSuggestions extends RMActivity implements FragmentRequester, IToolTipController {

    private static String currentTab = "";  // TODO: why static?

    private final String TAG = RMTourSuggestions.class.getSimpleName();

    private static final String CHANGE_REGION_TAB_ID = "change_region_tab_id";
    private static final String FILTERS_TAB_ID = "filters_tab_id";
    private static final String SORTING_TAB_ID = "sorting_tab_id";

    private String mCategory;

    private FragmentTabHost tabHost;

    /**
     * IDs from the most recent query; handed to the tours list when it registers and after each
     * sort.
     */
    private ShapeIDArray mResIds = new ShapeIDArray();
    private ShapeDatabaseAPI mShapeDB;

    /**
     * Direction used by the next sortByExpression call; it is flipped after every sort, so running
     * the same sort twice in a row alternates between ascending and descending.
     */
    private boolean mSortAscending = false;
    private RMResultListHost.sortExpression mLastSortExpression = RMResultListHost.sortExpression.None;
    private RMResultListHost.sortExpression mDefaultSortExpression = RMResultListHost.sortExpression.byName;
    /**
     * Held weakly so this activity does not keep a discarded list fragment alive; it is empty
     * until setResultList is called, and sortShapes skips the list update while it is empty.
     */
    private WeakReference<RMToursList> mResultList = new WeakReference<>(null);
    /**
     * Filter that was in effect at the last sort, compared by reference in sortByExpression to
     * detect that the filter changed.
     */
    private FilterExpression mLastFilterExpression = null;


    /**
     * Starts as the invalid region ID and is set to the active region after each completed sort,
     * so onResume can tell whether the region changed since the list was built.
     */
    private long lastLoadedRegion = (long) DynamicRegionsAPI.getInvalidRegionID();

    private StringArray mAllActivities;
    private StringArray mAvailableActivities;
    /**
     * One flag per activity class, true while its checkbox is ticked; read by index in
     * updateFilterExpression alongside mAvailableActivities.
     */
    private boolean[] mIsActivityChecked;
    private RMCustomTabLayout tabLayout;
    private TextView tvCurrentRegion;
    private EditText etSearch;
    private FrameLayout frameLayoutDrawer;
    private FragmentRequester fragmentRequester;
    private Tooltip tooltip;

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        setContentView(R.layout.rm_tour_suggestions);

        mShapeDB = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();

        mCategory = getIntent().getStringExtra("SHAPE_CATEGORY");

        mDefaultSortExpression = RMResultListHost.sortExpression.byName;


        // Builds an initial class filter only when no filter is stored app-wide yet, so a filter
        // kept from earlier is reused as is.
        if (ScarpedApp.getInstance().getFilterExpression() == null) {
            String mainClass = getIntent().getStringExtra("CURRENT_CATEGORY");
            StringArray classesInCategory = mShapeDB.listClassesInCategory(mainClass);


            FilterExpression classFilter = null;
            // ORs one class-name filter per class: classes A, B and C give A OR B OR C. With no
            // classes, classFilter stays null and the activity finishes below.
            for (int i = 0; i<classesInCategory.size(); i++) {
                if (i == 0) {
                    classFilter = mShapeDB.filterByClassNameEquals(classesInCategory.get(i));
                } else {
                    classFilter = classFilter.FilterOr(mShapeDB.filterByClassNameEquals(classesInCategory.get(i)));
                }
            }
            ScarpedApp.getInstance().setFilterExpression(classFilter);
        }




        // tabs
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.clearAllTabs();

        // A single tab hosts RMToursList and the tab strip is hidden at once, so the tab host
        // serves only as the container for the list fragment.
        tabHost.addTab(tabHost.newTabSpec("tour").setIndicator(Utils.createClassTabView(this, "tour")), RMToursList.class, null);

        tabHost.setCurrentTab(0);
        findViewById(android.R.id.tabs).setVisibility(View.GONE);


        // The initial sort by name fills mResIds; without any filter there is nothing to list and
        // the activity closes.
        if (ScarpedApp.getInstance().getFilterExpression() != null) {
            mResIds = new ShapeIDArray();
            sortByExpression(mDefaultSortExpression);
        } else {
            mResIds = new ShapeIDArray();
            finish();
        }

        setupTabLayout();


        // collect the activities of the category that have at least one shape
        this.mAllActivities = mShapeDB.listClassesInCategory(mCategory);

        mAvailableActivities = new StringArray();
        int i = 0;
        // Keeps only classes for which the database returns at least one shape.
        for (i = 0; i < mAllActivities.size(); i++) {
            if (mShapeDB.filterShapes(mShapeDB.filterByClassNameEquals(mAllActivities.get(i))).size() > 0) {
                mAvailableActivities.add(mAllActivities.get(i));
            }
        }

        // After the loop, i equals mAllActivities.size(), so the array has one slot per class of
        // the category, and every class starts checked.
        this.mIsActivityChecked = new boolean[i];
        Arrays.fill(mIsActivityChecked, true);    // Arrays.fill(array, value) surprisingly sets the contents of the entire array :)




        etSearch = (EditText) this.findViewById(R.id.etSearch);
        if (etSearch != null) {
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit rebuilds the filter and re-runs the last sort; when the stored
                    // filter object differs from the last one, sortByExpression flips the
                    // direction back first, so the list keeps its current order direction.
                    updateFilterExpression();
                    sortByExpression(mLastSortExpression);
                }
            });
        }

        tvCurrentRegion = (TextView) findViewById(R.id.tvCurrentRegion);
    }

    //! the tab layout for selecting the different views (activities, settings and region selection tool)
    private void setupTabLayout() {
        tabLayout = (RMCustomTabLayout) findViewById(R.id.tabLayout);
        frameLayoutDrawer = (FrameLayout) findViewById(R.id.frameLayoutDrawer);


        if (tabLayout != null) {
            tabLayout.setType(RMCustomTabLayout.RMCustomTabLayoutType.CHECKBOX);
            ArrayList<String> tabs = new ArrayList<>();
            tabs.add(FILTERS_TAB_ID);
            tabs.add(SORTING_TAB_ID);
            tabs.add(CHANGE_REGION_TAB_ID);

            for (String tab : tabs) {
                if (FILTERS_TAB_ID.equals(tab)) {
                    tabLayout.addTab(tab, CommonUtils.translateString("tab_activities"), "icon_activities.png");
                } else if (SORTING_TAB_ID.equals(tab)) {
                    tabLayout.addTab(tab, CommonUtils.translateString("tab_list_settings"), "icon_settings_list.png");
                } else if (CHANGE_REGION_TAB_ID.equals(tab)) {
                    tabLayout.addTab(tab, CommonUtils.translateString("tab_change_region"), "icon_regionselection.png", false);
                }
            }

            tabLayout.setListener(new RMCustomTabLayout.RMCustomTabLayoutListener() {
                @Override
                public void onTabSelected(String id) {
                    View selectedView = tabLayout.getTabView(id);

                    // Clears every tab, then re-selects only the chosen one unless it is the
                    // region tab, which launches another screen instead of opening a panel and so
                    // stays unselected.
                    tabLayout.deselectAllTabs(true);

                    Fragment fragment = null;
                    if (!CHANGE_REGION_TAB_ID.equals(id)) {
                        tabLayout.selectTab(id, false);
                    }

                    if (FILTERS_TAB_ID.equals(id)) {
                        fragment = new ActivityFiltersFragment();
                    } else if (SORTING_TAB_ID.equals(id)) {
                        fragment = new ListSettingsFragment();
                    } else if (CHANGE_REGION_TAB_ID.equals(id)) {
                        Bundle bundle = new Bundle();
                        // Opens the region selection overview; when this activity resumes
                        // afterwards, onResume compares the active region with lastLoadedRegion
                        // and re-sorts if it changed.
                        bundle.putBoolean("INTENT_EXTRA_GO_BACK_TO_PREVIOUS_ACTIVITY", true);
                        QuickLinkFactory.startActivity(RMTourSuggestions.this, QuickLinkFactory.IntentActionRegionSelectionOverview, null, bundle);
                    }

                    if (fragment != null) {
                        loadFragment(fragment, selectedView, true, ToolTipPosition.TOP);
                    }
                }

                @Override
                public void onTabDeselected(String id) {
                    hideToolTip();
                }
            });
        }
    }

    //! dismisses any open tooltip and shows the fragment container in a new tooltip at the anchor view
    protected void loadFragment(final Fragment fragment, View anchor, boolean needPadding, ToolTipPosition toolTipPosition) {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.content_frame);

        if (tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
        }
        removePanelContainer();

        // Replaced before the null check, so a null fragment still clears the previous panel and
        // makes getFragment return null.
        fragmentRequester = new FragmentRequester() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }
        };

        if (fragment == null) {
            return;
        }

        View fragmentContainer = RMLayoutInflater.from(this).inflate(R.layout.fragment_layout_container, null, false);

        // Padding is in pixels: 20 left and right, 60 at the top, none at the bottom.
        if (needPadding)
            fragmentContainer.setPadding(20, 60, 20, 0);

        // The enum's ordinal is passed as the library's position value, so the order of
        // ToolTipPosition's constants must match it. The tooltip is non-cancelable and is closed
        // here only through hideToolTip or the next loadFragment call; its white tip is 40 by 40.
        tooltip = new Tooltip.Builder(this)
                .anchor(anchor, toolTipPosition.ordinal())
                .content(fragmentContainer)
                .into(viewGroup)
                .cancelable(false)
                .withTip(new Tooltip.Tip(10 * 4, 10 * 4, Color.WHITE))
                .show();

        frameLayoutDrawer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the drawer and the tooltip and clears the tab selection; each reference is
     * null-checked because findViewById may not have found it.
     */
    public void hideToolTip() {
        if (frameLayoutDrawer != null)
            frameLayoutDrawer.setVisibility(View.GONE);
        if (tooltip != null)
            tooltip.dismiss();
        // reset tab layout
        if (tabLayout != null)
            tabLayout.deselectAllTabs(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public Fragment getFragment() {
        // Valid only after loadFragment has run, since fragmentRequester is unset before that.
        return fragmentRequester.getFragment();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }




    @Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
        // Re-sorts only when the active region differs from the one the list was last sorted for;
        // resetting mLastSortExpression to None first makes sortByExpression restart the saved
        // sort in ascending order.
        if (dynamicRegionsAPI.getActiveRegion() != lastLoadedRegion) {
            RMResultListHost.sortExpression tmp = mLastSortExpression;
            mLastSortExpression = RMResultListHost.sortExpression.None;
            sortByExpression(tmp);
            // Without a user position for the distance sort the new region's tours are listed in
            // the default order.
            if (mLastSortExpression == RMResultListHost.sortExpression.None) {
                // Also reached when tmp itself was None because no sort had completed yet.
                sortByExpression(mDefaultSortExpression);
            }
        }

        super.onResume();

        if (tvCurrentRegion != null) {
            String currentRegion = dynamicRegionsAPI.getRegionDisplayName(dynamicRegionsAPI.getActiveRegion());
            tvCurrentRegion.setText(String.format(CommonUtils.translateString("selected_region_format"), currentRegion));
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        ScarpedApp.showDisclaimerIfNotAlreadyShown(this);
    }
	
	/**
	 * Direction rules, traced: a new sort kind always starts ascending; repeating the same kind
	 * with the same filter object uses mSortAscending, which the end of the previous call flipped,
	 * so the direction alternates; if the filter object changed, the early flip undoes that flip
	 * and the previous direction is kept. Example: byName sorts ascending, byName again sorts
	 * descending, then a search edit re-sorts descending. None returns without touching any state.
	 */
	private void sortByExpression(RMResultListHost.sortExpression sort) {
        if (sort == RMResultListHost.sortExpression.None)
            return;
        else if (mLastFilterExpression != scarpedApp.getFilterExpression()) {
            mSortAscending = !mSortAscending;
        }

        if (mLastSortExpression != sort)
            mSortAscending = true;

        if (sort == RMResultListHost.sortExpression.byName) {
            OrderExpression compoundExpression = mShapeDB.orderByName(mSortAscending);

            this.sortShapes(compoundExpression);

        } else if (sort == RMResultListHost.sortExpression.byOrder) {
            OrderExpression compoundExpression = mShapeDB.orderByOrderAttribute(mSortAscending);

            sortShapes(compoundExpression);

        } else if (sort == RMResultListHost.sortExpression.byDifficulty) {
            OrderExpression compoundExpression = mShapeDB.orderByDifficulty(mSortAscending);

            sortShapes(compoundExpression);
        } else if (sort == RMResultListHost.sortExpression.byLength) {
            OrderExpression compoundExpression = mShapeDB.orderByLength(mSortAscending);

            sortShapes(compoundExpression);

        } else if (sort == RMResultListHost.sortExpression.byDuration) {
            OrderExpression compoundExpression = mShapeDB.orderByDuration(mSortAscending);

            sortShapes(compoundExpression);

        } else if (sort == RMResultListHost.sortExpression.byDistance) {

            // A distance sort needs the user position; without one a toast is shown and the method
            // returns before recording the sort, so mLastSortExpression and lastLoadedRegion keep
            // their old values.
            Location location = ScarpedApp.getInstance().getUserPosition();

            if (location == null) {
                CommonUtils.showStyledToast(CommonUtils.translateString("noUserPosition"), Toast.LENGTH_LONG);
                return;
            }

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            double elevation = location.getAltitude();

            // Only latitude and longitude go into the coordinate; the altitude is passed
            // separately to the distance ordering.
            GeodCoordDouble user = new GeodCoordDouble(latitude, longitude);

            OrderExpression compoundExpression = mShapeDB.orderByDistance(user, elevation, mSortAscending);

            sortShapes(compoundExpression);
        } else if (sort == RMResultListHost.sortExpression.byAscent) {
            OrderExpression compoundExpression = mShapeDB.orderByAscent(mSortAscending);

            sortShapes(compoundExpression);
        }
        // Recorded only after a sort kind ran; the final flip prepares the opposite direction for
        // a repeated call.
        mLastSortExpression = sort;
        mLastFilterExpression = scarpedApp.getFilterExpression();
        mSortAscending = !mSortAscending;
        lastLoadedRegion = dynamicRegionsAPI.getActiveRegion();
    }
	
	/**
	 * Handlers for the sorting panel: each applies one sort and closes the panel, and choosing the
	 * same one again reverses the order.
	 */
	public void sortByName(View v) {
		this.sortByExpression(RMResultListHost.sortExpression.byName);
		hideToolTip();
	}

	public void sortByDifficulty(View v) {
		this.sortByExpression(RMResultListHost.sortExpression.byDifficulty);
		hideToolTip();
	}
	
	public void sortByDistance(View v) {
		this.sortByExpression(RMResultListHost.sortExpression.byDistance);
		hideToolTip();
	}
	
	public void sortByLength(View v) {
		this.sortByExpression(RMResultListHost.sortExpression.byLength);
		hideToolTip();
	}
	
	public void sortByDuration(View v) {
		this.sortByExpression(RMResultListHost.sortExpression.byDuration);
		hideToolTip();
	}

    public void sortByAscent(View v) {
        this.sortByExpression(RMResultListHost.sortExpression.byAscent);
        hideToolTip();
    }
	
	private void sortShapes(OrderExpression compoundExpression) {
        FilterExpression expr = ScarpedApp.getInstance().getFilterExpression();
		// Uses the app-wide filter, so a filter change takes effect only when a sort runs
		// afterwards.
		mResIds = mShapeDB.filterShapes(expr, compoundExpression, 0);
		RMToursList toursList = mResultList.get();
		if (toursList != null) {
			toursList.onSorted(mResIds);
		}
		// The sort menu item is shown only with at least two results; 0 or 1 IDs hide it.
		boolean isNotEmpty = mResIds.size() > 1;
		
		if (this.mMenuItemSort != null)
			this.mMenuItemSort.setVisible(isNotEmpty);
	}

	
	//********* Option menu ****************//

	@Override
	public boolean onCreateOptionsMenu(Menu mMenu) {
		boolean result = super.onCreateOptionsMenu(mMenu);
		return result;
	}

	/**
	 * Configures the given list with the category and currentTab, hands it the current results at
	 * once rather than waiting for the next sort, and keeps only a weak reference; passing null
	 * clears the reference.
	 */
	public void setResultList(RMToursList toursList) {
		if (toursList != null) {
			toursList.setCategory(mCategory);
			toursList.setShapeClass(currentTab);
			toursList.onSorted(mResIds);
		}
		mResultList = new WeakReference<>(toursList);
	}
	
	public void actionTextView(View v) {
		String url = ((TextView) v).getText().toString();
		// Opens the text through an ACTION_VIEW intent only when it begins with http, which also
		// covers https; other text is ignored.
		if (url.startsWith("http")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}
	}
	
	/******** Option menu ***********************************/

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Only the sort dropdown is handled here, through onMenuItemClick; other items go to the
		// base class.
		switch (item.getItemId()) {
		case R.id.sort_dropdown:
			return onMenuItemClick(item);
		}

		return super.onOptionsItemSelected(item);
	}
	
	

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);

		outState.putString("CURRENT_TAB_STATE", currentTab);
	}

	@Override
	public void onRestoreInstanceState(final Bundle savedInstanceState,
            final PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}
	

	

	
	public void actionToggleActivityFilter(View view) {
		AppCompatCheckBox checkBox;

		// Accepts either the checkbox itself, whose state the click has already toggled, or a row
		// containing one, whose checkbox is toggled here by hand.
		if (view instanceof  AppCompatCheckBox) {
			checkBox = (AppCompatCheckBox) view;
		} else {
			checkBox = ((AppCompatCheckBox) view.findViewById(R.id.appCompatCheckBoxSelect));
			if (checkBox != null)
				checkBox.setChecked(!checkBox.isChecked());
		}

		// Also true when the row had no such checkbox, since instanceof is false for null.
		if (!(checkBox instanceof AppCompatCheckBox))
			return;


		int index = -1;
				
		try {
			// Assumes the checkbox's parent is the row and its grandparent is the RecyclerView,
			// with the row's adapter position taken as the activity index. Any failed cast or
			// missing parent is swallowed and the toggle ignored, as is a position of -1
			// (NO_POSITION).
			RecyclerView recyclerView = (RecyclerView)checkBox.getParent().getParent();
			index = recyclerView.getChildAdapterPosition((View) checkBox.getParent());
			if (index<0) {
				return;
			}
		} catch (Exception ex) {
			return;
		}
		
		// Positions past the flag array are ignored; otherwise the flag is stored, the filter
		// rebuilt and the last sort re-run.
		if (index<mIsActivityChecked.length) {
			// TODO: check if check-box and recycler-View indices always match
			mIsActivityChecked[index] = checkBox.isChecked();
			updateFilterExpression();
			sortByExpression(mLastSortExpression);
		}
	}

    /**
     * Re-creates the filter expression based on the current search term and activity selection
     */
	private void updateFilterExpression() {
		FilterExpression filter = null;
		// ORs a class-name filter for each checked activity: with activities X and Y both checked
		// and the search text lake, the result is (X OR Y) AND text(lake).
		for (int i = 0; i<mAvailableActivities.size(); i++) {
			if (mIsActivityChecked[i]) {
				if (filter == null) {
					filter = mShapeDB.filterByClassNameEquals(mAvailableActivities.get(i));
				} else {
                    filter = filter.FilterOr(mShapeDB.filterByClassNameEquals(mAvailableActivities.get(i)));
				}
			}
		}

		// With nothing checked the filter falls back to the class name none, so it is never null
		// when FilterAnd is applied below.
		if (filter == null) {
			filter = mShapeDB.filterByClassNameEquals("none");
		}


        String searchTerm = (etSearch!=null ? etSearch.getText().toString() : "");

        if (etSearch!=null && !searchTerm.isEmpty()) {
            filter = filter.FilterAnd(mShapeDB.filterByFreeformText(searchTerm));
        }


		// Written app-wide, where sortShapes reads it; callers re-sort afterwards to apply it.
		scarpedApp.setFilterExpression(filter);
	}

    /**
     * Returns the live array, not a copy, so changes made through it affect the next
     * updateFilterExpression.
     */
    public boolean[] getIsActivityChecked() {
        return this.mIsActivityChecked;
    }

    public StringArray getAvailableActivities() {
        return this.mAvailableActivities;
    }

    public RMResultListHost.sortExpression getLastSortExpression () {
        return this.mLastSortExpression;
    }
}
