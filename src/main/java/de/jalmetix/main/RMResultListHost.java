/*
 * Shows the shapes of one database category as a sortable, filterable list, split into one tab per
 * shape class that has results. initialize wires the views and captures the base filter; onResume
 * reads category, subcategory, active class and sort order from the intent and builds the tabs,
 * either on a FragmentTabHost or, when the layout has a tab-button group, as custom buttons over
 * one RMResultList fragment. Tab switches, search edits and switch toggles go through
 * updateFilterExpression, which stores a composed filter in ScarpedApp and calls sortByExpression.
 * That in turn runs sortShapes to query ordered shape IDs and hand them to the fragment registered
 * through setResultList. mSortAscending, mLastSortExpression and mLastFilterExpression together
 * decide whether a repeated sort flips direction.
 */
package de.jalmetix.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;
import androidx.fragment.app.FragmentTransaction;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.OrderExpression;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.RMBaseObject;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.ShapeConstants;
import de.jalmetix.utils.Utils;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RMResultListHost extends RMActivity implements
		TabHost.OnTabChangeListener, PopupMenu.OnMenuItemClickListener {
	
	private final String TAG = RMResultListHost.class.getSimpleName();
	
	/**
	 * Sort modes offered by the list; None means no sort has been applied yet, and
	 * sortByExpression returns at once when given it.
	 */
	public enum sortExpression {
		None, byName, byDifficulty, byDistance, byDuration, byLength, byOrder, byAscent
	}
	
	/**
	 * Static, so it outlives this activity instance; onResume falls back to it when the intent
	 * carries no ACTIVE_CLASS. Holds a class name, "SINGLE_TAB" or "".
	 */
	private static String currentTab = "";
	/**
	 * Set only when the layout has no vg_tab_buttons group; in button mode it stays null.
	 */
	private FragmentTabHost tabHost;
	private ViewGroup vgTabButtons;
	/**
	 * Used only in button mode: handleTabClick creates it once and then just switches its shape
	 * class.
	 */
	private RMResultList fragment;
	
	/**
	 * IDs from the last sort; setResultList hands them to a newly registered list before any new
	 * sort runs.
	 */
	private ShapeIDArray mResIds = new ShapeIDArray();
	/**
	 * Class names of the class tabs in tab order, filled only in TabHost mode; the DUMMY tab is
	 * left out, so entry i sits at tab widget index i + 1.
	 */
	private ArrayList<String> mTabList = new ArrayList<>();
	private HorizontalScrollView mHSVTabs;
	private View mVButtonSettings;
	
	private String mCategory, mSubCategory;
	private StringArray mClasses;
	
	private ShapeDatabaseAPI mShapeDB = null;
	/**
	 * Direction to use for the next sort; sortByExpression inverts it after each sort, so
	 * repeating a sort toggles direction.
	 */
	private boolean mSortAscending = false;
	private boolean groupByRegion = false;
	private sortExpression mLastSortExpression = sortExpression.None;
	private sortExpression mDefaultSortExpression = sortExpression.byName;
	
	/**
	 * The four sort buttons in the index order name, difficulty, length, duration; the distance
	 * button has no index.
	 */
	private static final int MAX_BUTTON_COUNT = 4;
	/**
	 * Per button index, whether the current results support that sort; sortShapes refills it and
	 * the sort popup reads it.
	 */
	private ArrayList<Boolean> mAvailability = new ArrayList<>(
			MAX_BUTTON_COUNT);
	private ArrayList<Button> mButtons = new ArrayList<>(MAX_BUTTON_COUNT);
	private ArrayList<View> mVSpaceBeforeButtons = new ArrayList<>(
			MAX_BUTTON_COUNT);
	private View mVGButtonsSort;// viewgroup containing all the buttons
	private Button mButtonSortByName, mButtonSortByDiff, mButtonSortByDist,
			mButtonSortByLength, mButtonSortByDuration;
	private View mVSpaceBeforeSortByName, mVSpaceBeforeSortByDiff,
			mVSpaceBeforeSortByDist, mVSpaceBeforeSortByLength,
			mVSpaceBeforeSortByDuration;
	/**
	 * Maps a sort button view id to its index in mButtons; distance maps to -1 so the popup never
	 * offers it and its click handler rejects it.
	 */
	private HashMap<Integer, Integer> mActionToButtonIndex = new HashMap<>();
	
	/**
	 * Starts empty and is filled when the fragment calls setResultList; sortShapes skips the
	 * hand-off while it is empty.
	 */
	private WeakReference<RMResultList> mResultList = new WeakReference<>(null);
	
	/**
	 * Compared by identity with the app-wide filter: a different object makes sortByExpression
	 * flip direction and updateFilterExpression re-sort.
	 */
	private FilterExpression mLastFilterExpression = null;
	/**
	 * Base filter captured in initialize; updateFilterExpression starts every composed filter from
	 * it.
	 */
	private FilterExpression mGivenFilterExpression = null;
	/**
	 * One listener instance is reused, so its tab count and selected index can be updated before
	 * the next layout pass centres the tab.
	 */
	private OnGlobalLayoutListener mHSVLayoutListener = new OnGlobalLayoutListener();
	
	private View llDialogOnItemClick, btnFlyTo, btnGetRoute, btnCloseDialog,
			llDialogSortBy, appCompactImageViewClose, llSortByLengthOrDifficulty;
	private View llTopBar, btnListSettings;
	private View grpEverythingInTopBarExceptSearch, grpShowOnlyOpen,
			grpOnlyCurrentRegion;
	private View grpLegendAndSorting, grpListHeaders, llLegendDifficulty,
			llLegendStatus;
	
	// design mocks ski amade
	private View grpSortButtons, btnSortByName, btnSortByDistance;
	
	private TextView tvShowOnlyOpen, tvMiddleColumn, tvSortBy;
	private Switch switchShowOnlyOpen, mSwitchListOnlyCurrentRegion;
	private EditText appCompactEditTextSearch;
	
	/**
	 * Runs before onResume. Looks up optional views (most calls go through null-checking helpers),
	 * configures the top bar per category and seeds the sort-button tables that sortShapes and the
	 * popup rely on.
	 */
	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		
		setContentView(R.layout.rm_custom_listhost);
		
		mShapeDB = ScarpedApp.getInstance().getScarpedApp()
				.getShapeDatabaseAPI();
		
		String curCategory = getIntent().getStringExtra("CURRENT_CATEGORY");
		
		// An app-wide filter that is already set is kept and becomes the base; a category filter
		// is built only when there is none.
		if (ScarpedApp.getInstance().getFilterExpression() == null) {
			FilterExpression filterExpression = Utils
					.createFilterExpressionForCategory(curCategory);
			ScarpedApp.getInstance().setFilterExpression(filterExpression);
		}
		mGivenFilterExpression = ScarpedApp.getInstance().getFilterExpression();
		
		// Everything in the top bar is optional; these fields stay null when the layout has no
		// llTopBar.
		if ((llTopBar = findViewById(R.id.llTopBar)) != null) {
			
			appCompactEditTextSearch = (EditText) findViewById(R.id.appCompactEditTextSearch);
			
			grpEverythingInTopBarExceptSearch = findViewById(R.id.grpEverythingInTopBarExceptSearch);
			grpShowOnlyOpen = findViewById(R.id.grpShowOnlyOpen);
			grpOnlyCurrentRegion = findViewById(R.id.grpListOnlyCurrentRegion);
			
			grpLegendAndSorting = findViewById(R.id.grpLegendAndSorting);
			grpListHeaders = findViewById(R.id.grpListHeaders);
			
			tvShowOnlyOpen = (TextView) findViewById(R.id.tvShowOnlyOpen);
			switchShowOnlyOpen = (Switch) findViewById(R.id.switchShowOnlyOpen);
			mSwitchListOnlyCurrentRegion = (Switch) findViewById(R.id.switchListOnlyCurrentRegion);
			tvMiddleColumn = (TextView) findViewById(R.id.tvMiddleColumn);
			
			llLegendDifficulty = findViewById(R.id.llLegendDifficulty);
			llLegendStatus = findViewById(R.id.llLegendStatus);
			
			tvSortBy = (TextView) findViewById(R.id.tvSortBy);
			
			// The backdrop and the close icon share one listener, so tapping outside the sort
			// dialog also hides it.
			if ((llDialogSortBy = findViewById(R.id.llDialogSortBy)) != null) {
				appCompactImageViewClose = findViewById(R.id.appCompactImageViewClose);
				llSortByLengthOrDifficulty = findViewById(R.id.llSortByLengthOrDifficulty);
				
				View.OnClickListener onClick = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						actionCloseSortByDialog(view);
					}
				};
				llDialogSortBy.setOnClickListener(onClick);
				
				Utils.setOnClickListenerWithNullCheck(appCompactImageViewClose, onClick);
			}
			
			btnListSettings = findViewById(R.id.btnListSettings);
			
			// Category-specific setup: slopes show the difficulty legend and length/difficulty
			// sorting, lifts show the status legend, huts hide the open switch, legend and
			// headers, and other categories keep only the search field.
			if ("slopes".equals(curCategory)) {
				Utils.setTextWithNullCheck(tvShowOnlyOpen, CommonUtils.translateString("show_only_open_slopes"));
				
				if (tvMiddleColumn != null) {
					tvMiddleColumn.setText(CommonUtils.translateString("list_header_slopes"));
					tvMiddleColumn.setVisibility(View.VISIBLE);
				}
				
				Utils.setVisibilityWithNullCheck(llLegendDifficulty, View.VISIBLE);
				Utils.setVisibilityWithNullCheck(llLegendStatus, View.GONE);
				Utils.setVisibilityWithNullCheck(llSortByLengthOrDifficulty, View.VISIBLE);
				Utils.setVisibilityWithNullCheck(grpOnlyCurrentRegion, View.GONE);
			} else if ("lifts".equals(curCategory)) {
				Utils.setTextWithNullCheck(tvShowOnlyOpen, CommonUtils.translateString("show_only_open_lifts"));
				
				if (tvMiddleColumn != null) {
					tvMiddleColumn.setText(CommonUtils.translateString("list_header_lifts"));
					tvMiddleColumn.setVisibility(View.VISIBLE);
				}
				
				Utils.setVisibilityWithNullCheck(llLegendDifficulty, View.GONE);
				Utils.setVisibilityWithNullCheck(llLegendStatus, View.VISIBLE);
				Utils.setVisibilityWithNullCheck(llSortByLengthOrDifficulty, View.GONE);
				Utils.setVisibilityWithNullCheck(grpOnlyCurrentRegion, View.GONE);
			} else if ("huts".equals(curCategory)) {
				// Hide show only open, the legend and the list headers.
				Utils.setVisibilityWithNullCheck(grpShowOnlyOpen, View.GONE);
				Utils.setVisibilityWithNullCheck(grpLegendAndSorting, View.GONE);
				Utils.setVisibilityWithNullCheck(grpListHeaders, View.GONE);
			} else {
				Utils.setVisibilityWithNullCheck(grpEverythingInTopBarExceptSearch, View.GONE);
				Utils.setVisibilityWithNullCheck(grpListHeaders, View.GONE);
				Utils.setVisibilityWithNullCheck(tvMiddleColumn, View.GONE);
			}
			
			// Each edit recomputes the composed filter, which re-sorts the list when the filter
			// object changes.
			if (appCompactEditTextSearch != null) {
				appCompactEditTextSearch.addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable s) {
						updateFilterExpression();
					}
					
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}
					
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});
			}
			
			Utils.setOnClickListenerWithNullCheck(switchShowOnlyOpen, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					updateFilterExpression();
				}
			});
			
			Utils.setOnClickListenerWithNullCheck(tvSortBy, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					actionShowSortByDialog(view);
				}
			});
		}
		
		// Overlay dialog shown for a tapped item; the backdrop and close button both hide it.
		if ((llDialogOnItemClick = findViewById(R.id.llDialogOnItemClick)) != null) {
			btnFlyTo = findViewById(R.id.btnFlyTo);
			btnGetRoute = findViewById(R.id.btnGetRoute);
			btnCloseDialog = findViewById(R.id.btnCloseDialog);
			
			View.OnClickListener onClick = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					actionCloseOnItemClickDialog(view);
				}
			};
			llDialogOnItemClick.setOnClickListener(onClick);
			
			Utils.setOnClickListenerWithNullCheck(btnCloseDialog, onClick);
		}
		
		// The layout chooses the tab mode: without vg_tab_buttons a FragmentTabHost with
		// onTabChanged as callback is used, otherwise custom buttons handled by handleTabClick.
		vgTabButtons = (ViewGroup) findViewById(R.id.vg_tab_buttons);
		
		if (vgTabButtons == null) {
			tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
			tabHost.setup(this, getSupportFragmentManager(),
					R.id.realtabcontent);
			tabHost.setOnTabChangedListener(this);
		}
		mHSVTabs = (HorizontalScrollView) findViewById(R.id.hsvTabs);
		
		// prepare buttons
		mVGButtonsSort = findViewById(R.id.vg_buttons_sort);
		// The lookups dereference mVGButtonsSort without a null check, so the layout has to
		// contain vg_buttons_sort.
		mButtonSortByName = (Button) mVGButtonsSort
				.findViewById(R.id.button_sort_name);
		mButtonSortByDiff = (Button) mVGButtonsSort
				.findViewById(R.id.button_sort_difficulty);
		mButtonSortByDist = (Button) mVGButtonsSort
				.findViewById(R.id.button_sort_distance);
		mButtonSortByLength = (Button) mVGButtonsSort
				.findViewById(R.id.button_sort_length);
		mButtonSortByDuration = (Button) mVGButtonsSort
				.findViewById(R.id.button_sort_duration);
		mVSpaceBeforeSortByName = mVGButtonsSort
				.findViewById(R.id.vSpaceBeforeSortName);
		mVSpaceBeforeSortByDiff = mVGButtonsSort
				.findViewById(R.id.vSpaceBeforeSortDifficulty);
		mVSpaceBeforeSortByDist = mVGButtonsSort
				.findViewById(R.id.vSpaceBeforeSortDistance);
		mVSpaceBeforeSortByLength = mVGButtonsSort
				.findViewById(R.id.vSpaceBeforeSortLength);
		mVSpaceBeforeSortByDuration = mVGButtonsSort
				.findViewById(R.id.vSpaceBeforeSortDuration);
		// The list was created with a capacity only and size 0; seeding four false entries lets
		// sortShapes call set(i) on them.
		for (int i = 0; i < MAX_BUTTON_COUNT; i++) {
			mAvailability.add(false);
		}
		// The add order fixes the indices 0 to 3 that mActionToButtonIndex and the availability
		// checks in sortShapes assume.
		mButtons.add(mButtonSortByName);
		mButtons.add(mButtonSortByDiff);
		mButtons.add(mButtonSortByLength);
		mButtons.add(mButtonSortByDuration);
		
		mVSpaceBeforeButtons.add(mVSpaceBeforeSortByName);
		mVSpaceBeforeButtons.add(mVSpaceBeforeSortByDiff);
		mVSpaceBeforeButtons.add(mVSpaceBeforeSortByLength);
		mVSpaceBeforeButtons.add(mVSpaceBeforeSortByDuration);
		
		mActionToButtonIndex.put(R.id.button_sort_name, 0);
		mActionToButtonIndex.put(R.id.button_sort_difficulty, 1);
		// -1 keeps the distance button out of the popup and makes its popup click return false.
		mActionToButtonIndex.put(R.id.button_sort_distance, -1);
		mActionToButtonIndex.put(R.id.button_sort_length, 2);
		mActionToButtonIndex.put(R.id.button_sort_duration, 3);
		
		// set default appearance
		updateSortButton(sortExpression.byName, true, false);
		updateSortButton(sortExpression.byDifficulty, true, false);
		updateSortButton(sortExpression.byDistance, true, false);
		updateSortButton(sortExpression.byLength, true, false);
		updateSortButton(sortExpression.byDuration, true, false);
		// At this point mLastSortExpression is None, so getSortButtonMainText returns "" and
		// setSortButtonText matches no branch; this call changes no button.
		updateSortButton(mLastSortExpression,
				!mSortAscending, true);
		
		// Custom design mocks ski amade
		if ((grpSortButtons = findViewById(R.id.grpSortButtons)) != null) {
			btnSortByName = findViewById(R.id.btnSortByName);
			if (btnSortByName != null) {
				// Preselected to match the default name sort; onSortButtonClicked ignores taps on
				// an already selected button.
				btnSortByName.setSelected(true);
			}
			
			btnSortByDistance = findViewById(R.id.btnSortByDistance);
			
			View.OnClickListener onSortByButtonClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onSortButtonClicked(view);
				}
			};
			
			Utils.setOnClickListenerWithNullCheck(btnSortByName, onSortByButtonClickListener);
			Utils.setOnClickListenerWithNullCheck(btnSortByDistance, onSortByButtonClickListener);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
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
		// The previous values are kept to detect whether the tabs must be rebuilt on this resume.
		String oldCategory = mCategory;
		StringArray oldClasses = mClasses;
		mCategory = getIntent().getStringExtra("SHAPE_CATEGORY");
		mSubCategory = getIntent().getStringExtra("SHAPE_SUBCATEGORY");
		mDefaultSortExpression = sortExpression.byName;
		// The wanted tab comes from ACTIVE_CLASS, or from the static currentTab when the extra is
		// empty.
		String wantedTab = getIntent().getExtras().getString("ACTIVE_CLASS", "");
		
		singleTab = getIntent().getBooleanExtra("SINGLE_TAB", false);
		
		if (wantedTab.isEmpty()) {
			wantedTab = currentTab;
		}
		// valueOf throws for a missing or unknown name; the exception is swallowed and byName, set
		// above, stays the default.
		try {
			mDefaultSortExpression = sortExpression.valueOf(getIntent().getStringExtra("SHAPE_ORDER"));
		} catch (Exception e) {
			// ignore
		}
		// On the first resume oldCategory is null, so the equals test fails and the tabs are
		// built; later resumes rebuild them when the category differs. SHAPE_CATEGORY must be set,
		// as mCategory is dereferenced here.
		if (!mCategory.equals(oldCategory)
				|| !Utils.equals(mClasses, oldClasses)) {
			mClasses = mShapeDB.listClassesInCategory(mCategory);
			
			// tabCount ends up as the number of class tabs created; it stays 1 in single-tab mode
			// and decides below whether the activity finishes.
			int tabCount = 1;
			if (vgTabButtons == null) {
				mTabList.clear();
				
				tabHost.clearAllTabs();
				
				// The DUMMY tab takes widget index 0, so class tabs start at index 1, matching the
				// 1-based defaultTab.
				tabHost.addTab(tabHost.newTabSpec("DUMMY").setIndicator(
						Utils.createClassTabView(this, "DUMMY")),
						RMResultList.class, null);
				
				tabCount = 0;
				// Example: classes A (no shapes), B and C with wantedTab "C": B becomes tab 1, C
				// tab 2, so defaultTab is 2.
				int defaultTab = 1;// 1-based
				if (singleTab) {
					tabCount = 1;
					tabHost.addTab(tabHost
							.newTabSpec("SINGLE_TAB")
							.setIndicator(
									Utils.createClassTabView(this, "SINGLE_TAB")),
							RMResultList.class, null);
				} else {
					// add only tabs that contain results
					for (int i = 0; i < mClasses.size(); i++) {
						
						String className = mClasses.get(i);
						
						ShapeDatabaseAPI db = mShapeDB;
						// A class gets a tab when filtering by its name alone returns at least one
						// shape; the search, open and region filters play no part here.
						if (db.filterShapes(db.filterByClassNameEquals(className)).size() > 0) {
							// count the tabs; the first class tab gets index 1
							// because of DUMMY, so we have the same tab index
							// as the tab widget has
							tabCount++;
							
							TabHost.TabSpec spec = tabHost.newTabSpec(className)
									.setIndicator(
											Utils.createClassTabView(this,
													className));
							tabHost.addTab(spec, RMResultList.class, null);
							mTabList.add(className);
							// check for propagated wantedTab
							if (className.equals(wantedTab)) {
								defaultTab = tabCount;
							}
						}
					}
				}
				// With fewer than two class tabs the strip is hidden, but the single tab is still
				// selected below.
				if (tabCount < 2) {
					findViewById(android.R.id.tabs).setVisibility(View.GONE);
				} else {
					findViewById(android.R.id.tabs).setVisibility(View.VISIBLE);
				}
				if (tabCount > 0) {
					// TabHost ignores a switch to the tab that is already current; going to tab 0
					// first makes the switch to defaultTab (at least 1) fire onTabChanged.
					tabHost.setCurrentTab(0);
					tabHost.setCurrentTab(defaultTab);
					if (mHSVTabs != null) {
						// The listener works with zero-based class indices, hence defaultTab - 1.
						mHSVLayoutListener.tabCount = tabCount;
						mHSVLayoutListener.selectedIndex = defaultTab - 1;
						tabHost.getTabWidget()
								.getViewTreeObserver()
								.addOnGlobalLayoutListener(mHSVLayoutListener);
					}
				}
			} else {
				// custom design: tab buttons instead of the tab host
				vgTabButtons.removeAllViews();
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
				layoutParams.weight = 1;
				
				// In single-tab mode one button stands for every class, and handleTabClick builds
				// a filter over all classes of the category.
				if (singleTab) {
					View tabView = Utils.createClassTabView(this,
							"SINGLE_TAB", "", R.layout.tabwidget_tab_track_details);
					tabView.setTag("SINGLE_TAB");
					tabView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							handleTabClick((String) v.getTag());
						}
					});
					vgTabButtons.addView(tabView);
					currentTab = "SINGLE_TAB";
					
				} else {
					currentTab = "";
					tabCount = 0;
					for (int i = 0; i < mClasses.size(); i++) {
						String className = mClasses.get(i);
						ShapeDatabaseAPI db = mShapeDB;
						if (db.filterShapes(db.filterByClassNameEquals(className)).size() > 0) {
							tabCount++;
							View tabView = Utils.createClassTabView(this,
									className, mShapeDB
											.translateClassName(className),
									R.layout.tabwidget_tab_track_details);
							tabView.setTag(className);
							tabView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									handleTabClick((String) v.getTag());
								}
							});
							vgTabButtons.addView(tabView);
							// select the wanted button, else the first with results
							if (className.equals(wantedTab) || currentTab.isEmpty()) {
								currentTab = className;
							}
						}
					}
				}
				// With no class having results, currentTab is "" here; the finish() check below
				// still runs after this call.
				handleTabClick(currentTab);
				vgTabButtons.setVisibility(View.VISIBLE);
				
				// The settings button carries an Integer tag, unlike the String-tagged class
				// buttons, so handleMenuItemClick and handleTabClick each touch only their own
				// kind.
				if (Config.SHOW_SETTINGS_IN_RESULTLISTS && mCategory != null
						&& mCategory.equals("tours")) {
					mVButtonSettings = Utils.createClassTabView(this, "settings",
							CommonUtils.translateString("Modify"),
							R.layout.tabwidget_tab_track_details);
					mVButtonSettings.setTag(Integer.valueOf(R.id.settings));
					mVButtonSettings.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							handleMenuItemClick((Integer) v.getTag());
						}
					});
					vgTabButtons.addView(mVButtonSettings);
				} else if (tabCount < 2)// only one class found
				{
					// With one class and no settings button the tab bar is hidden and the
					// standalone sort buttons are shown instead.
					vgTabButtons.setVisibility(View.GONE);
					if (grpSortButtons != null) {
						grpSortButtons.setVisibility(View.VISIBLE);
					}
				}
				findViewById(android.R.id.tabs).setVisibility(View.GONE);
			}
			
			// No class had results outside single-tab mode: the activity closes, and the message
			// is posted through CommonUtils.runOnMainThread.
			if (tabCount <= 0) {
				finish();
				CommonUtils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						CommonUtils.presentMessage(String
										.format(CommonUtils.translateString("NoShapesFoundInCategory"),
														mShapeDB.translateSearchCategoryName(mCategory)),
								false);
					}
				});
			}
		}
		
		// Runs on each resume, rebuilt or not; it re-sorts only when the composed filter object
		// differs from the last one.
		updateFilterExpression();
		super.onResume();
		adjustActionBar();
		
	}
	
	/**
	 * Read from the SINGLE_TAB extra; when set, one tab covers every class of the category and no
	 * class filter is added.
	 */
	private boolean singleTab;
	
	/**
	 * Toggles the selection of the Integer-tagged button whose tag equals id and clears the
	 * others; the settings dialog's dismiss listener clears it again.
	 */
	private void handleMenuItemClick(int id) {
		
		if (vgTabButtons != null) {
			for (int i = 0; i < vgTabButtons.getChildCount(); i++) {
				View v = vgTabButtons.getChildAt(i);
				Object tag = v.getTag();
				if (tag instanceof Integer) {
					if (((Integer) tag).intValue() == id) {
						v.setSelected(!v.isSelected());
					} else {
						v.setSelected(false);
					}
				}
			}
		}
		if (id == R.id.settings) {
			
			actionOpenListSettingsDialog(null);
			
		}
	}
	
	/**
	 * Button-mode counterpart of onTabChanged: it also owns the single fragment and marks the
	 * clicked button selected.
	 */
	private void handleTabClick(String className) {
		currentTab = className;
		if (fragment == null) {
			fragment = new RMResultList();
			
			// The back stack is popped until empty before the first fragment replaces
			// realtabcontent.
			FragmentManager manager = getSupportFragmentManager();
			// Empty back stack
			while (manager.popBackStackImmediate()) {
			}
			
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.realtabcontent, fragment);
			transaction.commit();
		}
		// Each class tab reuses this one fragment; only its shape class is switched.
		fragment.setShapeClass(currentTab);
		
		// Written back into the intent so the next onResume finds this class as the wanted tab.
		getIntent().putExtra("ACTIVE_CLASS", className);
		// With one tab, or at most one class, the filter covers every class in the category.
		// Otherwise the full list filter is rebuilt for the clicked class. mLastFilterExpression
		// is updated so the following sort does not flip direction.
		if (singleTab || mClasses.size() <= 1) {
			ScarpedApp.getInstance().setFilterExpression(
					mShapeDB.filterByClassNameIn(mShapeDB.listClassesInCategory(mCategory)));
			mLastFilterExpression = ScarpedApp.getInstance()
					.getFilterExpression();
		} else {
			updateFilterExpression();
		}
		
		// If the filter branch above already sorted, mLastFilterExpression matches the app filter
		// and the mode is unchanged, so this second sort runs ascending: no flip, and
		// mSortAscending is true.
		mSortAscending = true;
		if (mLastSortExpression == sortExpression.None) {
			sortByExpression(mDefaultSortExpression);
		} else {
			sortByExpression(mLastSortExpression);
		}
		
		// mTabList is filled only in TabHost mode, so in button mode the index is -1 and the
		// scroll listener is left as it was.
		int index = mTabList.indexOf(currentTab);
		if (index >= 0) {
			mHSVLayoutListener.tabCount = mTabList.size();
			mHSVLayoutListener.selectedIndex = index;
		}
		
		// Only String-tagged children are class buttons; the Integer-tagged settings button keeps
		// its own state.
		if (vgTabButtons != null) {
			for (int i = 0; i < vgTabButtons.getChildCount(); i++) {
				View v = vgTabButtons.getChildAt(i);
				Object tag = v.getTag();
				if (tag instanceof String) {
					v.setSelected(((String) tag).equals(className));
				}
			}
		}
		adjustActionBar();
	}
	
	/**
	 * Builds the subtitle before the base class applies it: the category name for one tab or at
	 * most one class, otherwise the translated class name.
	 */
	@Override
	protected void adjustActionBar() {
		// set item name in title bar
		if (singleTab || mClasses.size() <= 1) {
			subtitle = mShapeDB.translateSearchCategoryName(mCategory);
			// When translateSearchCategoryName hands back the raw category key, the generic string
			// translation is tried instead.
			if (subtitle != null && subtitle.equals(mCategory)) {
				subtitle = CommonUtils.translateString(mCategory);
			}
			
		} else {
			subtitle = mShapeDB.translateClassName(currentTab);
		}
		// With this Config flag set, the region display name is prefixed for slopes, lifts and
		// huts, and slopes and lifts also get the open-status date.
		if (Config.SKIAMADE) {
			if (mCategory.equals("slopes") || mCategory.equals("lifts")
					|| mCategory.equals("huts")) {
				if (Utils.isCurrentSkiAmadeRegionValid()) {
					subtitle = Utils.getCurrentRegionDisplayName() + " "
							+ subtitle;
				}
				if (mCategory.equals("slopes") || mCategory.equals("lifts")) {
					Date date = mShapeDB.getOpenStatusDate();
					// Dates within 100 ms after the epoch are skipped, so no update line appears
					// for them.
					if (date != null && date.getTime() > 100) {
						subsubtitle = String
								.format(CommonUtils.translateString("last_update_format"),
												new SimpleDateFormat("dd.MM.yyyy HH:mm")
														.format(date));
						
					}
				}
			}
		}
		super.adjustActionBar();
	}
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
		// Called after the activity has fully resumed; the shown-once check is left to ScarpedApp.
		ScarpedApp.showDisclaimerIfNotAlreadyShown(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// removeOnGlobalLayoutListener exists from API 16; on older levels the listener stays
		// registered.
		if (ScarpedApp.AndroidAPILevel() >= 16) {
			if (tabHost != null) {
				tabHost.getTabWidget().getViewTreeObserver()
						.removeOnGlobalLayoutListener(mHSVLayoutListener);
			}
		}
	}
	
	/**
	 * Applies a sort to the current app-wide filter and manages direction: a new filter flips
	 * mSortAscending, a new mode forces ascending, and after sorting the flag is inverted for the
	 * next call.
	 */
	private void sortByExpression(sortExpression sortMode) {
		if (sortMode == sortExpression.None)
			return;
		
		// Example: after an ascending name sort mSortAscending is false; a new filter flips it
		// back to true, so a filter change keeps the last direction used.
		if (mLastFilterExpression != scarpedApp.getFilterExpression()) {
			mSortAscending = !mSortAscending;
		}
		// Switching to another mode starts ascending regardless of the flip above.
		if (mLastSortExpression != sortMode) {
			mSortAscending = true;
		}
		
		if (sortMode == sortExpression.byName) {
			sortShapes(mShapeDB.orderByName(mSortAscending));
		} else if (sortMode == sortExpression.byOrder) {
			sortShapes(mShapeDB.orderByOrderAttribute(mSortAscending));
		} else if (sortMode == sortExpression.byDifficulty) {
			sortShapes(mShapeDB.orderByDifficulty(mSortAscending));
		} else if (sortMode == sortExpression.byLength) {
			sortShapes(mShapeDB.orderByLength(mSortAscending));
		} else if (sortMode == sortExpression.byDuration) {
			sortShapes(mShapeDB.orderByDuration(mSortAscending));
		} else if (sortMode == sortExpression.byDistance) {
			// Without a user position the method returns here, leaving the buttons,
			// mLastSortExpression and mSortAscending unchanged.
			Location location = ScarpedApp.getInstance().getUserPosition();
			if (location == null) {
				CommonUtils.showStyledToast(CommonUtils.translateString("noUserPosition"), Toast.LENGTH_LONG);
				return;
			}
			GeodCoordDouble p = new GeodCoordDouble(location.getLatitude(),
					location.getLongitude());
			sortShapes(mShapeDB.orderByDistance(p, location.getAltitude(),
					mSortAscending));
		} else if (sortMode == sortExpression.byAscent) {
			sortShapes(mShapeDB.orderByAscent(mSortAscending));
		}
		// deselect previous button
		updateSortButton(mLastSortExpression, true, false);
		
		// Set between the two button updates so the first one clears the old mode's highlight and
		// the second highlights the new mode.
		mLastSortExpression = sortMode;
		
		// select new button
		updateSortButton(sortMode, !mSortAscending, true);
		mLastFilterExpression = scarpedApp.getFilterExpression();
		// Example: a first name sort runs ascending and leaves false; tapping name again with the
		// same filter then sorts descending and leaves true.
		mSortAscending = !mSortAscending;
		
		// Every completed sort hides the sort dialog, whichever control started it.
		actionCloseSortByDialog(null);
	}
	
	/**
	 * The View argument is passed on only to actionCloseListSettingsDialog, which ignores it; this
	 * also closes the settings dialog after sorting.
	 */
	public void sortByName(View view) {
		Utils.setTextWithNullCheck(tvSortBy, CommonUtils.translateString("sort_by_name"));
		
		sortByExpression(sortExpression.byName);
		actionCloseListSettingsDialog(view);
	}
	
	public void sortByDifficulty(View view) {
		Utils.setTextWithNullCheck(tvSortBy,  CommonUtils.translateString("sort_by_difficulty"));
		sortByExpression(sortExpression.byDifficulty);
		actionCloseListSettingsDialog(view);
	}
	
	public void sortByDistance(View view) {
		Utils.setTextWithNullCheck(tvSortBy, CommonUtils.translateString("sort_by_distance"));
		
		sortByExpression(sortExpression.byDistance);
		actionCloseListSettingsDialog(view);
	}
	
	public void sortByLength(View view) {
		Utils.setTextWithNullCheck(tvSortBy, CommonUtils.translateString("sort_by_length"));
		sortByExpression(sortExpression.byLength);
		actionCloseListSettingsDialog(view);
	}
	
	/**
	 * Unlike the name, difficulty, distance and length variants, this and the next two leave the
	 * tvSortBy label unchanged.
	 */
	public void sortByDuration(View view) {
		sortByExpression(sortExpression.byDuration);
		actionCloseListSettingsDialog(view);
	}
	
	public void sortByOrder(View view) {
		sortByExpression(sortExpression.byOrder);
		actionCloseListSettingsDialog(view);
	}
	
	public void sortByAscent(View view) {
		sortByExpression(sortExpression.byAscent);
		actionCloseListSettingsDialog(view);
	}
	
	/**
	 * Returns "" for byOrder, byAscent and None, which have no sort button.
	 */
	private String getSortButtonMainText(sortExpression mode) {
		String textResult = "";
		if (mode == sortExpression.byName) {
			textResult = CommonUtils.translateString("sort_by_name");
		} else if (mode == sortExpression.byDifficulty) {
			textResult = CommonUtils.translateString("sort_by_difficulty");
		} else if (mode == sortExpression.byDistance) {
			textResult = CommonUtils.translateString("sort_by_distance");
		} else if (mode == sortExpression.byLength) {
			textResult = CommonUtils.translateString("sort_by_length");
		} else if (mode == sortExpression.byDuration) {
			textResult = CommonUtils.translateString("sort_by_duration");
		}
		return textResult;
	}
	
	/**
	 * Modes without a button (byOrder, byAscent, None) fall through and change nothing.
	 */
	private void setSortButtonText(sortExpression mode, SpannableStringBuilder ssb) {
		if (mode == sortExpression.byName) {
			mButtonSortByName
					.setText(ssb, TextView.BufferType.SPANNABLE);
		} else if (mode == sortExpression.byDifficulty) {
			mButtonSortByDiff
					.setText(ssb, TextView.BufferType.SPANNABLE);
		} else if (mode == sortExpression.byDistance) {
			mButtonSortByDist
					.setText(ssb, TextView.BufferType.SPANNABLE);
		} else if (mode == sortExpression.byLength) {
			mButtonSortByLength
					.setText(ssb, TextView.BufferType.SPANNABLE);
		} else if (mode == sortExpression.byDuration) {
			mButtonSortByDuration.setText(ssb,
					TextView.BufferType.SPANNABLE);
		}
	}
	
	/**
	 * Only the mode's main text reaches the button; selected adds bold and the selected-text
	 * colour over the whole label.
	 */
	private void updateSortButton(sortExpression mode, boolean ascending, boolean selected) {
		String textResult = getSortButtonMainText(mode);
		String order;
		if (ascending) {
			order = CommonUtils.translateString("sort_ascending");
		} else {
			order = CommonUtils.translateString("sort_descending");
		}
		// An empty main text gives a zero-length builder, so the spans cover nothing.
		SpannableStringBuilder builder = new SpannableStringBuilder(textResult);
		if (selected) {
			// first we bold the textResult
			builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// then we change the color
			builder.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.buttonTextSelected)), 0, builder.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		setSortButtonText(mode, builder);
	}
	
	/**
	 * Runs the query for the current app-wide filter, pushes the IDs to the registered list, then
	 * shows the sort menu item and buttons only for sorts the results support.
	 */
	private void sortShapes(OrderExpression order) {
		FilterExpression filter = ScarpedApp.getInstance().getFilterExpression();
		// groupByRegion is set by updateFilterExpression for categories the region check marks
		// groupable.
		if (groupByRegion) {
			mResIds = filterShapesGroupedByRegion(filter, order);
		} else {
			mResIds = mShapeDB.filterShapes(filter, order, 0);
		}
		// The list may not have registered yet or may be gone; setResultList then hands it mResIds
		// when it registers.
		RMResultList list = mResultList.get();
		if (list != null) {
			list.onSorted(mResIds);
		}
		
		// With 0 or 1 result sorting is pointless, so the menu item and every button and spacer
		// are hidden.
		boolean visible = mResIds.size() > 1;
		if (mMenuItemSort != null) {
			mMenuItemSort.setVisible(visible);
		}
		if (!visible)// 0 or 1 result
		{
			for (Button b : mButtons) {
				b.setVisibility(View.GONE);
			}
			for (View v : mVSpaceBeforeButtons) {
				if (v != null) {
					v.setVisibility(View.GONE);
				}
			}
			return;
		}
		
		// Availability is rebuilt from scratch on each sort, so a sort offered for the previous
		// tab does not carry over.
		for (int i = 0; i < mAvailability.size(); i++) {
			mAvailability.set(i, false);
		}
		// Only the first result is inspected: a sort is offered when that shape has a non-empty
		// attribute for it and the matching resource flag enables it.
		ShapeObject sample = mShapeDB.getShapeObject(mResIds.get(0));
		int nOfItems = 0;
		if (getResources().getBoolean(R.bool.sort_tours_by_name)) {
			mAvailability.set(0, true);
			nOfItems++;
		}
		if (!(sample.getAttributeValue("difficulty").isEmpty())) {
			if (getResources().getBoolean(R.bool.sort_tours_by_difficulty)) {
				nOfItems++;
				mAvailability.set(1, true);
			}
		}
		if (!(sample.getAttributeValue("length").isEmpty())) {
			if (getResources().getBoolean(R.bool.sort_tours_by_length)) {
				nOfItems++;
				mAvailability.set(2, true);
			}
		}
		if (!(sample.getAttributeValue("duration").isEmpty())) {
			if (getResources().getBoolean(R.bool.sort_tours_by_duration)) {
				nOfItems++;
				mAvailability.set(3, true);
			}
		}
		// Buttons show only when at least two sorts are available. Example: name and length
		// available gives nOfItems 2, so name shows with its spacer GONE, length with its spacer
		// INVISIBLE, and difficulty and duration are GONE.
		boolean first = true;
		for (int a = 0; a < MAX_BUTTON_COUNT; a++) {
			Button button = mButtons.get(a);
			View vSpace = mVSpaceBeforeButtons.get(a);
			// mButtons entries are dereferenced without a null check, so all four sort buttons
			// must exist in the layout.
			if (mAvailability.get(a) && nOfItems > 1) {
				button.setVisibility(View.VISIBLE);
				if (vSpace != null) {
					// no space before the first visible button
					vSpace.setVisibility(first ? View.GONE : View.INVISIBLE);
					first = false;
				}
			} else {
				button.setVisibility(View.GONE);
				if (vSpace != null) {
					vSpace.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Regroups the ordered results into region buckets in the order of
	 * Utils.getSortedRegionIndices, keeping the sort order inside each bucket.
	 */
	private ShapeIDArray filterShapesGroupedByRegion( FilterExpression filterExpr, OrderExpression orderExpr) {
		
		ShapeDatabaseAPI api = shapeDatabaseAPI;
		ShapeIDArray idArr = api.filterShapes(filterExpr, orderExpr, 0);
		int[] ris = Utils.getSortedRegionIndices();
		
		// LinkedHashMap keeps insertion order, so buckets come out in region order; a repeated
		// region name keeps its first position.
		final Map<String, List<BigInteger>> shapes = new LinkedHashMap<>();
		for (int i = 0; i < ris.length; ++i) {
			int ri = (ris[i]);
			String rn = dynamicRegionsAPI.getRegionName(ri);
			shapes.put(rn, new ArrayList<BigInteger>());
		}
		
		// Example: regions [North, South] with sorted IDs s1 (South), s2 (North), s3 (unknown
		// region) gives [s2, s1].
		for (int i = 0; i < idArr.size(); ++i) {
			BigInteger shapeId = idArr.get(i);
			ShapeObject go = api.getShapeObject(shapeId);
			
			String svRegion = go.getAttributeValue("region");
			List<BigInteger> list = shapes.get(svRegion);
			// Shapes whose region attribute names no listed region find no bucket and are left out
			// of the result.
			if (list != null) {
				list.add(shapeId);
			}
		}
		
		ShapeIDArray combinedArr = new ShapeIDArray();
		for (List<BigInteger> list : shapes.values()) {
			for (BigInteger shapeId : list) {
				combinedArr.add(shapeId);
			}
		}
		
		return combinedArr;
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = super.onCreateOptionsMenu(menu);
		return result;
	}
	
	/**
	 * TabHost callback; mirrors handleTabClick without fragment handling, since the tab host
	 * manages the fragments itself.
	 */
	@Override
	public void onTabChanged(String tabId) {
		currentTab = tabId;
		getIntent().putExtra("ACTIVE_CLASS", tabId);
		
		updateFilterExpression();
		// As in handleTabClick, a sort run by updateFilterExpression above means this second sort
		// runs ascending with no flip.
		mSortAscending = true;
		if (mLastSortExpression == sortExpression.None) {
			sortByExpression(mDefaultSortExpression);
		} else {
			sortByExpression(mLastSortExpression);
		}
		
		int index = mTabList.indexOf(currentTab);
		if (index >= 0) {
			mHSVLayoutListener.tabCount = mTabList.size();
			mHSVLayoutListener.selectedIndex = index;
		}
		adjustActionBar();
		
	}
	
	/**
	 * Called by the list fragment to register itself; it receives category, subcategory, class and
	 * the current results at once.
	 */
	public void setResultList(RMResultList ref) {
		if (null != ref) {
			ref.setCategory(mCategory);
			ref.setSubCategory(mSubCategory);
			ref.setShapeClass(currentTab);
			
			ref.onSorted(mResIds);
		}
		// Held weakly so the host does not keep a dropped fragment reachable; passing null clears
		// the reference.
		mResultList = new WeakReference<>(ref);
	}
	
	/**
	 * Opens the view's text as a link when it begins with "http", which includes "https"; other
	 * text is ignored.
	 */
	public void actionTextView(View view) {
		TextView tv = (TextView) view;
		String url = tv.getText().toString();
		if (url.startsWith("http")) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	}
	
	/**
	 * For sort_dropdown, builds a popup from the available sort buttons, each labelled with its
	 * button's current text; other items go to the base class.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() == R.id.sort_dropdown) {
			View v = findViewById(R.id.sort_dropdown);
			PopupMenu popup = new PopupMenu(this, v);
			for (int i = 0; i < mAvailability.size(); i++) {
				if (mAvailability.get(i)) {
					// find the according actionId from the index
					int id = 0;
					// Reverse lookup from button index to view id; the distance entry (-1) never
					// matches an index from 0 to 3.
					for (Map.Entry<Integer, Integer> entry : mActionToButtonIndex
							.entrySet()) {
						if (entry.getValue().equals(i)) {
							id = entry.getKey();
						}
					}
					// id stays 0 when no view id maps to the index, and such entries are not
					// added.
					if (id != 0)
					{
						popup.getMenu().add(0, id, 0, mButtons.get(i).getText());
					}
				}
			}
			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					Integer index = mActionToButtonIndex.get(item.getItemId());
					if (null != index && index >= 0) {
						// Runs the button's own click listener; callOnClick returns false when the
						// button has none.
						return mButtons.get(index).callOnClick();
					} else {
						return false;
					}
				}
			});
			popup.show();
			return true;
		}
		return super.onMenuItemClick(item);
	}
	
	/**
	 * The action-bar sort item opens the same popup as the menu-item click path.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.sort_dropdown) {
			return onMenuItemClick(item);
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Stores the current tab so onRestoreInstanceState can reselect it.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState,
			PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		outState.putString("CURRENT_TAB_STATE", currentTab);
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState,
			PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
		String tabToShow = savedInstanceState.getString("CURRENT_TAB_STATE", "");
		// Goes through onTabChanged, which refilters and re-sorts for the restored tab.
		onTabChanged(tabToShow);
	}
	
	public void actionCloseOnItemClickDialog(View view) {
		Utils.setVisibilityWithNullCheck(llDialogOnItemClick, View.GONE);
	}
	
	/**
	 * The fly-to listener is replaced on each call so it targets the latest tapped object; nothing
	 * happens once the list is gone.
	 */
	public void actionShowOnItemClickDialog(final RMBaseObject obj) {
		Utils.setVisibilityWithNullCheck(llDialogOnItemClick, View.VISIBLE);
		Utils.setOnClickListenerWithNullCheck(btnFlyTo, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (null != mResultList.get()) {
					mResultList.get().flyToObject(obj);
				}
			}
		});
	}
	
	public void actionShowSortByDialog(View view) {
		Utils.setVisibilityWithNullCheck(llDialogSortBy, View.VISIBLE);
	}
	
	public void actionCloseSortByDialog(View view) {
		Utils.setVisibilityWithNullCheck(llDialogSortBy, View.GONE);
	}
	
	/**
	 * The View overload lets a view's click handler trigger a refilter.
	 */
	public void updateFilterExpression(View v) {
		updateFilterExpression();
	}
	
	/**
	 * Builds the list filter by AND-ing onto the base filter: open status, search text, current
	 * region, subcategory and, with several classes, the current class. Returns at once before
	 * onResume has set a category.
	 */
	private void updateFilterExpression() {
		if (mCategory == null)
			return;
		
		FilterExpression filterExpression = mGivenFilterExpression;
		// Open status 1 is ANDed only while the switch is checked.
		if (switchShowOnlyOpen != null && switchShowOnlyOpen.isChecked()) {
			filterExpression = filterExpression.FilterAnd(mShapeDB.filterByOpenStatus((short) 1));
		}
		if (appCompactEditTextSearch != null) {
			if (!appCompactEditTextSearch.getText().toString().isEmpty()) {
				filterExpression = filterExpression.FilterAnd(mShapeDB.filterByFreeformText(appCompactEditTextSearch.getText().toString()));
			}
		}
		if (Config.SKIAMADE) {
			// For huts the region filter applies only while the region switch is checked, and that
			// switch is dereferenced without a null check in this case.
			if (Utils.isCurrentSkiAmadeRegionValid()
					&& (mCategory.equals("slopes") || mCategory.equals("lifts")
							|| (mCategory.equals("huts") && mSwitchListOnlyCurrentRegion
									.isChecked()))) {
				filterExpression = filterExpression.FilterAnd(Utils
						.createFilterByRegionExpression());
			}
			// Grouping is decided here on each call, so sortShapes uses the setting of the latest
			// filter.
			groupByRegion = ShapeConstants
					.isGroupableSkiAmadeShapeCategory(mCategory);
		} else {
			groupByRegion = false;
		}
		// The subcategory narrows by the "category" attribute; null or empty adds nothing.
		if (mSubCategory != null && !mSubCategory.isEmpty()) {
			filterExpression = filterExpression.FilterAnd(mShapeDB.filterByAttributeValueEquals("category", mSubCategory));
		}
		// Mirrors handleTabClick: with one tab or at most one class no class restriction is added.
		if (!singleTab && mClasses.size() > 1) {
			filterExpression = filterExpression.FilterAnd(mShapeDB.filterByClassNameEquals(currentTab));
		}
		// Prevent re-running sorting, filtering when the
		// filter expression has not changed.
		if (filterExpression != null
				&& filterExpression != mLastFilterExpression) {
			// Before any sort has run, the default from the SHAPE_ORDER extra is used.
			sortExpression sortToApply = mLastSortExpression == sortExpression.None ? mDefaultSortExpression
					: mLastSortExpression;
			ScarpedApp.getInstance().setFilterExpression(filterExpression);
			sortByExpression(sortToApply);
			// Remember last expression, so we don't apply it
			// again and again.
			mLastFilterExpression = filterExpression;
		}
	}
	
	/**
	 * Kept so the sort methods can dismiss the dialog after a choice; null until it is first
	 * opened.
	 */
	private Dialog listSettingsDialog;
	
	/**
	 * Shows the list settings dialog with the check box of the current sort preselected;
	 * dismissing it clears the settings button's selection.
	 */
	public void actionOpenListSettingsDialog(View v) {
		Builder builder = new Builder(this);
		
		View dialogView = RMLayoutInflater.from(this).inflate(R.layout.list_settings_fragment, null);
		builder.setView(dialogView);
		
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (mVButtonSettings != null) {
					mVButtonSettings.setSelected(false);
				}
			}
		});
		
		// byOrder and None map to id 0, for which selectedRB is expected to come back null, so
		// nothing is checked.
		CompoundButton selectedRB = (CompoundButton) dialogView.findViewById((mLastSortExpression == sortExpression.byName) ? R.id.cbSortByName :
		                    (mLastSortExpression == sortExpression.byDuration) ? R.id.cbSortByDuration : 
		                    (mLastSortExpression == sortExpression.byAscent) ? R.id.cbSortByAltitude :
		                    (mLastSortExpression == sortExpression.byLength) ? R.id.cbSortByLength :
		                    (mLastSortExpression == sortExpression.byDifficulty) ? R.id.cbSortByDifficulty :
		                    (mLastSortExpression == sortExpression.byDistance) ? R.id.cbSortByDistance : 0);
		if (selectedRB != null) {
			selectedRB.setChecked(true);
		}
		
		listSettingsDialog = builder.show();
	}
	
	/**
	 * The View argument is ignored; nothing happens before the dialog has been opened.
	 */
	public void actionCloseListSettingsDialog(View v) {
		if (listSettingsDialog != null) {
			listSettingsDialog.dismiss();
		}
	}
	
	/**
	 * Handles the two standalone sort buttons like radio buttons: a tap on the selected one is
	 * ignored.
	 */
	public void onSortButtonClicked(View view) {
		if (view == null || view.isSelected())
			return;
		// Without a user position the distance button is refused and the current selection kept.
		if (view.getId() == R.id.btnSortByDistance && !ScarpedApp.getInstance().hasUserPosition()) {
			CommonUtils.presentMessage("map_pos_notyetfound");
			view.setSelected(false);
			return;
		}
		
		if (btnSortByName != null) {
			btnSortByName.setSelected(false);
		}
		if (btnSortByDistance != null) {
			btnSortByDistance.setSelected(false);
		}
		if (view != null) {
			view.setSelected(true);
		}
		// When the mode changes, sortByExpression forces ascending anyway; with the same mode this
		// sets the starting direction.
		mSortAscending = true;
		if (view.getId() == R.id.btnSortByName) {
			sortByExpression(sortExpression.byName);
		} else if (view.getId() == R.id.btnSortByDistance) {
			sortByExpression(sortExpression.byDistance);
		}
	}
	
	/**
	 * Exposes the mode of the last completed sort; None until the first sort has run.
	 */
	public sortExpression getLastSortExpression() {
		return mLastSortExpression;
	}
	
	/**
	 * Centres the selected tab in the horizontal scroller after each layout pass; the tab count
	 * and index are set by onResume, handleTabClick and onTabChanged.
	 */
	private class OnGlobalLayoutListener implements
			ViewTreeObserver.OnGlobalLayoutListener {
		/**
		 * Zero-based index among the class tabs.
		 */
		public int selectedIndex = 0;
		public int tabCount = 1;
		
		@Override
		public void onGlobalLayout() {
			// scroll so that the selected tab is centered
			if (mHSVTabs != null) {
				// Centre of tab i is tabWidth * (i + 0.5), with tabWidth from integer division.
				// Example: widget 800, 4 tabs, index 2, scroller 400 gives 200 * 2.5 - 200 = 300.
				mHSVTabs.scrollTo((int) (tabHost.getTabWidget().getWidth()
						/ tabCount * (selectedIndex + 0.5) - mHSVTabs.getWidth() / 2.0), 0);
			}
		}
	}
}
