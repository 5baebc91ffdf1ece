package de.jalmetix.main;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.MenuEntry;
import de.jalmetix.scarpedAPI.MenuListing;
import de.jalmetix.scarpedAPI.MenuStructureAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.Vector4f;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

public class RMRootView extends RMActivity implements AdapterView.OnItemSelectedListener {
	public final String TAG = "RMRootView";

	private Timer clock;
	private ArrayList<Bitmap> mBitmaps = new ArrayList<Bitmap>();

	protected GridLayout mMenuGrid = null;
	private MenuStructureAPI mMenuAPI;
	private MenuListing mMenuListing;
	/**
	 * Starts invalid, so the first resume with a valid region differs and rebuilds the menu.
	 */
	private long mRegionIndex = DynamicRegionsAPI.getInvalidRegionIndex();

	private static boolean mInfoDialogShown = false;
	private SharedPreferences mPrefs;

	private String persistentPath;

	private LinearLayoutManager lm;

	private RecyclerView recyclerViewWebcams;
	private RMWebcamAdapterSmall webcamAdapter;
	private ShapeIDArray camIds;

	private ImageView ivMapPreview;

	private View ivWinterBackground;

	private Configuration mOldConfig = null;

	private View grpSummerSeason;

	private View grpWinterSeason;

	private static ViewTreeObserver.OnGlobalLayoutListener hackyBerchtesgadenDrawerIndicatorAlignment = null;

	/**
	 * Nulling mMenuGrid marks the menu as gone; onResume rebuilds it when it finds the grid null.
	 */
	private void clearGrid() {
		if (mMenuGrid != null)
			mMenuGrid.removeAllViews();
		mMenuGrid = null;

		for (Bitmap bitmap : mBitmaps)
			bitmap.recycle();
		mBitmaps.clear();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// mOldConfig starts null, so the first change always rebuilds the menu.
		if (!newConfig.equals(mOldConfig)) {
			mOldConfig = newConfig;
			// rearrange menu
			createMenu();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// append " Pro" to the subtitle for the pro version
		if ("de.jalmetix.everest".equals(getApplicationContext().getPackageName()) && getSupportActionBar() != null) {
			ActionBar actionBar = getSupportActionBar();
			String subtitle = (String) actionBar.getSubtitle();
			if (ScarpedApp.getInstance().isPro() && (subtitle == null || !subtitle.endsWith(" Pro"))) {
				subtitle += " Pro";
			}
			actionBar.setSubtitle(subtitle);
		}
	}

	@Override
	public void initialize(Bundle savedInstanceState) {

		// Default the link type to the root menu before super.initialize runs, for intents that
		// carry none.
		if (!getIntent().hasExtra("LINK_TYPE")) {
			getIntent().putExtra("LINK_TYPE", QuickLinkFactory.IntentActionRootMenu);
		}

		super.initialize(savedInstanceState);

		// If RMActivity has a toolbar initialized, then use it.
		if(toolbar != null) {
			toolbar.setVisibility(Config.SHOW_ACTIONBAR_IN_ROOTVIEW?View.VISIBLE:View.GONE);

		}

		Log.d(TAG, "initialize()");

		// force portrait mode
		if (ScarpedApp.shouldNotSupportLandscapeOrientation()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// The layout is set only after super.initialize, and all findViewById lookups below depend
		// on it.
		setContentView(R.layout.rm_root_view);

		if (drawerIndicator != null) drawerIndicator.setVisibility(View.VISIBLE);

		View actionBarRootViewImage = findViewById(R.id.actionbar_root_view_image);
		if (actionBarRootViewImage != null) {
			actionBarRootViewImage.setVisibility(View.VISIBLE);
			Utils.setVisibilityWithNullCheck(findViewById(R.id.title), View.GONE);
		}

		persistentPath = ScarpedApp.getInstance().getScarpedApp().getPersistentsPath();

		// read in preferences if infoDialog should be shown
		mPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		mMenuAPI = ScarpedApp.getInstance().getScarpedApp().getMenuStructureAPI();

		// show info dialog
		if (mPrefs.getBoolean("SHOW_INFO_DIALOG", true) && mInfoDialogShown == false) {
			if (!ScarpedApp.getInstance().isAnyRegionAvailable()) {
				mInfoDialogShown = true;

				// get dialog layout
				final View infoDialogLayout = RMLayoutInflater.from(this).inflate(R.layout.info_dialog, (ViewGroup) findViewById(R.id.info_dialog));

				// show the dialog's content
				Builder builder = new Builder(this);
				builder.setMessage(CommonUtils.translateString("info_popup"))
					.setView(infoDialogLayout)
					.setCancelable(true)
					.setTitle(CommonUtils.translateString("dialog_hint"))
					.setNeutralButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							CheckBox checkBox = (CheckBox) infoDialogLayout.findViewById(R.id.info_not_show_again);
							if (checkBox.isChecked()) {
								// do not show dialog again
								SharedPreferences.Editor editor = mPrefs.edit();
								editor.putBoolean("SHOW_INFO_DIALOG", false);
								// commit writes synchronously on the UI thread, unlike apply.
								editor.commit();
								}
						}
					});
				builder.show();
			}
			}

			// update the global user position
			if (ScarpedApp.getInstance().hasUserPosition()) {
				Location loc = ScarpedApp.getInstance().getLastKnownLocation();
				ScarpedApp.setUserPosition(loc.getLatitude(), loc.getLongitude(), loc.getAltitude());
			}

			recyclerViewWebcams = (RecyclerView) findViewById(R.id.recyclerViewWebcams);
			ivMapPreview = (ImageView) findViewById(R.id.iv_map_preview);
			grpSummerSeason = findViewById(R.id.grpSummerSeason);
			grpWinterSeason = findViewById(R.id.grpWinterSeason);
			ivWinterBackground = findViewById(R.id.ivWinterBackground);

		// Same "http" test as actionNews, so the news group is visible only when the button can
		// act.
		if (!CommonUtils.translateString("newsExternalURL").startsWith("http")) {
				Utils.setVisibilityWithNullCheck(findViewById(R.id.grpNews), View.GONE);
			}
			}

	/**
	 * set up a button view with these parameters
	 *
	 * @param anEntryIndex    the entry index inside the menu
	 * @param aType           the link type used for the event handler
	 * @param aMainLabel      main label
	 * @param aSubLabel       sub label
	 * @param anIconURI       file name of icon
	 * @param anImageURI      file name of background image
	 * @param aLabelBarColor  color of the label bar
	 * @param aGravity        gravity of the labels
	 * @param anIconSize      the width/height of the icon
	 * @param aMainLabelSize  text size of the main label in pt
	 * @param aSubLabelSize   text size of the sub label in pt
	 * @return the inflated View
	 */
	private View createButton(int anEntryIndex, String aType, String aMainLabel, String aSubLabel, String anIconURI, String anImageURI, int aLabelBarColor, String aGravity, int anIconSize, float aMainLabelSize, float aSubLabelSize) {
		boolean imageLoaded = false;

		int gravity = Utils.parseGravityString(aGravity);

		// inflate the mBtn-resource
		View mBtn = RMLayoutInflater.from(this).inflate(R.layout.rm_menu_button, null, false);

		// use ViewHolder-pattern for the inflated views
		ButtonViewHolder holder = new ButtonViewHolder(mBtn, anEntryIndex);
		mBtn.setTag(holder);

		holder.setGravity(gravity);

		holder.setLabelBarColor(aLabelBarColor);

		// Entries with an empty link type get no click listener, so onClickFeature is never called
		// for them.
		if (!aType.isEmpty()) {
			mBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickFeature(v);
				}
			});
            }

		String imageURI = "";
      if (anImageURI.length() != 0) {

         // Get the active region in order to build the full image path:
         // imagePath = <persistentPath>images/<base name>_<active region name>[_landscape]<extension>
         try {
		// Split at the last dot, so "a.b.png" gives base "a.b" and extension ".png"; a name
		// without a dot keeps an empty extension.
		String baseName = anImageURI;
		String extension = "";
		int extensionIndex = anImageURI.lastIndexOf(".");
		if (extensionIndex != -1) {
			baseName = anImageURI.substring(0, extensionIndex);
			extension = anImageURI.substring(extensionIndex);
		}

		String imageToCheck = "";
		DynamicRegionsAPI regionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
		long activeRegion = regionsAPI.getActiveRegion();
		if (activeRegion != DynamicRegionsAPI.getInvalidRegionIndex()) {
			String staticRegionName = regionsAPI.getName(activeRegion);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// persistentPath is concatenated directly with "images/", so it has to end with a
				// path separator.
				imageToCheck = persistentPath.toString() + "images/" + baseName + "_" + staticRegionName + "_landscape" + extension;
				imageLoaded = new File(imageToCheck).exists();
			}
			if (! imageLoaded) {
				imageToCheck = persistentPath.toString() + "images/" + baseName + "_" + staticRegionName + extension;
				imageLoaded = new File(imageToCheck).exists();
			}
		}

	// When no region-specific file exists, candidates are checked in this order: season suffix
	// with "_landscape" (landscape only), season suffix, then the same two without the suffix. For
	// "menu.jpg" in landscape inside a region whose surrounding region ends in "_winter", that is
	// images/menu_winter_landscape.jpg, images/menu_winter.jpg, images/menu_landscape.jpg,
	// images/menu.jpg.
	if (! imageLoaded) {
           // suffix of the surrounding region if it is a winter region
           String seasonSuffix = "";
           if (activeRegion != DynamicRegionsAPI.getInvalidRegionIndex()) {
              long base_activeRegion = regionsAPI.getSurroundingRegion(activeRegion);
              if (base_activeRegion != DynamicRegionsAPI.getInvalidRegionIndex()
                    && regionsAPI.getName(base_activeRegion).endsWith("_winter")) {
                 seasonSuffix = "_winter";
              }
          }
       // check the image with the season suffix first (if any), then the one without suffix
       while (true) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                   imageToCheck = persistentPath.toString() + "images/" + baseName + seasonSuffix + "_landscape" + extension;
                   imageLoaded = new File(imageToCheck).exists();
                        }
                if (! imageLoaded) {
                   imageToCheck = persistentPath.toString() + "images/" + baseName + seasonSuffix + extension;
                   imageLoaded = new File(imageToCheck).exists();
                }
      // The loop runs at most twice: once with the season suffix, once with an empty one.
      if (seasonSuffix.isEmpty()) break;
      seasonSuffix = "";
                    }
   }
            // If no candidate exists, the last checked path is still used and imageLoaded stays
            // false, so any non-empty anImageURI yields a non-empty imageURI unless an exception
            // was thrown.
            imageURI = "file://" + imageToCheck;
           } catch (Exception ex) {
              ex.printStackTrace();
               Log.i("RMRootView", "image " + anImageURI + " not found.");
               imageURI = "";
            }
         }

		String iconURI = "";
		if (!anIconURI.isEmpty()) {
			// Convert the local icon file name into an image URI
			iconURI = Utils.imageFileStringToUri(anIconURI);
		}

		// feed widgets
		if (!imageURI.isEmpty()) {
			// here we display the large rectangle button design containing a background image as well as a small icon and texts
      // resize icon
      ViewGroup.LayoutParams par = holder.iconImage.getLayoutParams();
      par.width = anIconSize;
      par.height = anIconSize;
      holder.iconImage.setLayoutParams(par);
            // set the image
      CommonUtils.getImageLoader().displayImage(imageURI, holder.background);
			CommonUtils.getImageLoader().displayImage(iconURI, holder.iconImage, sGoneOnFailOperator);

			// hide/make visible ParentViews

			holder.groupImage.setVisibility(View.VISIBLE);
			holder.groupNoImage.setVisibility(View.GONE);

			holder.iconNoImage.setVisibility(View.GONE);

			mBtn.findViewById(R.id.leftBar).setVisibility(View.GONE);
			holder.labelNoImage.setVisibility(View.GONE);

			LinearLayout mLabel = holder.labelImage;
			if (aMainLabel.length() == 0)
				mLabel.setVisibility(View.GONE);
			else {
				// Without a found image file the label group is stretched to the full button
				// height.
				if (! imageLoaded) {
					ViewGroup.LayoutParams par2 = holder.groupImage.getLayoutParams();
					par2.height = ViewGroup.LayoutParams.MATCH_PARENT;
					holder.groupImage.setLayoutParams(par2);
				}

				TextView mainLabel = holder.mainLabelImage;

				// Only the local size changes; other buttons keep the size passed in.
				if (Config.GRAUBUENDEN) {
					if (aType.equals(QuickLinkFactory.IntentAction3DView)) {
						aMainLabelSize *= 2;
						mainLabel.setShadowLayer(5, 5, 5, getResources().getColor(R.color.black));
						}
						}

				mainLabel.setTextSize(TypedValue.COMPLEX_UNIT_PT, aMainLabelSize);
				mainLabel.setText(aMainLabel);

				TextView subLabel = holder.subLabelImage;
				// set the SubLabel properties
				subLabel.setTextSize(TypedValue.COMPLEX_UNIT_PT, aSubLabelSize);
				if (aSubLabel.length() != 0) {
					subLabel.setText(aSubLabel);
				} else {
					subLabel.setVisibility(View.GONE);
		}
			}
		} else {
			// here we display the button design without a background image, showing only an icon and texts
			ImageView mIcon = holder.iconNoImage;
			// resize icon
			ViewGroup.LayoutParams par2 = mIcon.getLayoutParams();
			par2.width = anIconSize;
			par2.height = anIconSize;
			mIcon.setLayoutParams(par2);
			// set the icon image
			CommonUtils.getImageLoader().displayImage(iconURI, mIcon, sGoneOnFailOperator);

			// hide/make visible ParentViews
			holder.groupImage.setVisibility(View.GONE);
			holder.groupNoImage.setVisibility(View.VISIBLE);

			holder.iconImage.setVisibility(View.GONE);
			holder.labelImage.setVisibility(View.GONE);

			// get the NoImage-TextViews
			TextView mainLabel = holder.mainLabelNoImage;
			TextView subLabel = holder.subLabelNoImage;

			// set the MainLabel properties
			mainLabel.setTextSize(TypedValue.COMPLEX_UNIT_PT, aMainLabelSize);
			mainLabel.setText(aMainLabel);

			// set the SubLabel properties
			subLabel.setTextSize(TypedValue.COMPLEX_UNIT_PT, aSubLabelSize);
			if (aSubLabel.length() != 0) {
				subLabel.setText(aSubLabel);
			} else {
				subLabel.setVisibility(View.GONE);
			}
		}

		// assign final versions and return
		holder.hasIcon = !iconURI.isEmpty();
		holder.hasImage = !imageURI.isEmpty();
		return mBtn;
	}

	@Override
	protected void onDestroy() {
		if (hackyBerchtesgadenDrawerIndicatorAlignment != null) {
			getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(hackyBerchtesgadenDrawerIndicatorAlignment);
			hackyBerchtesgadenDrawerIndicatorAlignment = null;
		}

		for (Bitmap bitmap : mBitmaps)
			bitmap.recycle();

		super.onDestroy();
	}

	/**
	 * Shared by all buttons: hides the view when loading fails, is cancelled, or completes for an
	 * empty URI.
	 */
	private static ImageLoadingListener sGoneOnFailOperator = new ImageLoadingListener() {

		@Override
		public void onLoadingStarted(String imageUri, View imageView) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View imageView, FailReason failReason) {
			if (imageView != null)
				imageView.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
			if (imageView != null) {
				if (imageUri.isEmpty()) imageView.setVisibility(View.GONE);
				else imageView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onLoadingCancelled(String imageUri, View imageView) {
			if (imageView != null)
				imageView.setVisibility(View.GONE);
		}

	};

	/**
	 * Requires mMenuGrid to be set, so it is only called at the end of createMenu. Both entry
	 * kinds carry a ButtonViewHolder tag, which makes the cast valid.
	 */
	protected void updateMenuSizes() {
		if (mMenuGrid.getChildCount() <= 0) return;
		// we get the properties out of the first entry of the menugrid
		// this only works if the first entry contains a background image and not an icon
		ButtonViewHolder holder = (ButtonViewHolder) mMenuGrid.getChildAt(0).getTag();
		if (Config.HACKY_BERCHTESGADEN_STUFF && drawerIndicator != null) {
			// hacky positioning code for "please swipe from this side to navigate" drawer indicator for Berchtesgaden
			holder.labelImage.getViewTreeObserver().removeGlobalOnLayoutListener(hackyBerchtesgadenDrawerIndicatorAlignment);
			hackyBerchtesgadenDrawerIndicatorAlignment = new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Global layout fires repeatedly, also before the views are measured; zero
					// sizes are skipped until a later pass.
					if (drawerIndicator.getHeight() == 0 || drawerIndicator.getWidth() == 0) {
						// drawer indicator's size not yet known, can't work with that
						return;
					}
					float labelBarsHeight = holder.labelImage.getHeight();
					if (labelBarsHeight > 0) {
						// labelbar already sized, do actual size stuff
						int marginPx = (int) CommonUtils.convertDpToPixel(5);

						// Example: label bar 100 px high, marginPx 10 (5 dp at density 2) gives
						// relative_offset 120; with the indicator at 60 x 40 px the factor is 2,
						// plus 10/40 gives 2.25, so the new size is 120 x 90 px.
						float relative_offset = (float) labelBarsHeight + (float) (2 * marginPx);
						float factor = relative_offset / (float) drawerIndicator.getHeight();

						// Once the indicator height equals relative_offset the factor becomes 1,
						// so the layout pass triggered by setLayoutParams stops changing the size.
						if (Math.abs(factor - 1) > Float.MIN_NORMAL) {
							// if factor is substantially different from 1
							factor += (float) marginPx / (float) drawerIndicator.getWidth();
						} else {
							factor = 1;
						}

						// increase length of drawer indicator so it is as long as the iconbar
						ViewGroup.LayoutParams params = drawerIndicator.getLayoutParams();
						params.height = Math.round(relative_offset); // sets height to original height of labelbar+2*margin
						params.width = Math.round(drawerIndicator.getWidth() * factor); // sets width accordingly to factor

						drawerIndicator.setLayoutParams(params);

						// shift drawerIndicator to left, widen its right side so it has nice contoured edges
						drawerIndicator.setLeft(Math.round((drawerIndicator.getRight() - drawerIndicator.getWidth() * factor)));

						// get offset from parent view
						Rect offsetViewBounds = new Rect();
						//returns the visible bounds
						((View) drawerIndicator.getParent()).getGlobalVisibleRect(offsetViewBounds);
						// coordinates of the parent view relative to the upper left
						// corner of the visible window:
						int relativeTop = offsetViewBounds.top;

						Rect rect = new Rect();
						holder.labelImage.getGlobalVisibleRect(rect);

						// align top of drawer indicator with top of icon bars
						drawerIndicator.setTop(rect.top - relativeTop - marginPx);
						drawerIndicator.setBottom(rect.bottom - relativeTop + marginPx);

						// a little padding for text
						drawerIndicator.setPadding(Math.round(drawerIndicator.getPaddingLeft() * factor), marginPx, 0, marginPx);
					}
				}
			};
			holder.labelImage.getViewTreeObserver().addOnGlobalLayoutListener(hackyBerchtesgadenDrawerIndicatorAlignment);
			}
			}

	/**
	 * Falls back to the labelBarColor resource when the entry's colour is not a valid colour.
	 */
	private int getLabelBarColor(MenuEntry entry) {
		Vector4f color = entry.getLabelBarColor();
		if (CommonUtils.isColor(color)) {
			return CommonUtils.getColor(color);
		} else {
			// default
			return getResources().getColor(R.color.labelBarColor);
		}
	}

	/**
	 * creates the menu of the app from the loaded MenuListing
	 */
	private void createMenu() {

		clearGrid();

		// get the shared padding from the resources
		int aPadding = Math.round(PreferenceKeys.getDimensionFromResources(R.dimen.standard_margin) / 2.0f);

		mMenuGrid = (GridLayout) findViewById(R.id.menuGrid);


		// Landscape and portrait use different menu listings, which is why a configuration change
		// rebuilds the menu.
		mMenuListing = mMenuAPI.getMainMenu(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

		// scale applied to the sizes due to zooming
		float zoomAdjustScale = PreferenceKeys.getFloatFromResources(R.dimen.text_zoom_scale);

		// icon size needs to be converted from dp into px
		int aIconSize = Math.round(CommonUtils.convertDpToPixel(mMenuListing.getIconSizeDiP() * zoomAdjustScale));
		float aMainLabelSize = mMenuListing.getTextSizePt() * zoomAdjustScale;
		// The sub label is two thirds of the main label, e.g. 9 pt gives 6 pt.
		float aSubLabelSize = 2 * aMainLabelSize / 3;

		// set initial values of total rows and cols
		int aLastRow = 0;
		int aLastCol = 0;

		for (int i = 0; i < mMenuListing.getMenuEntryCount(); i++) {
			MenuEntry entry = mMenuListing.getMenuEntry(i);
			if (entry.getMaxRow() > aLastRow)
				aLastRow = (int) entry.getMaxRow();
			if (entry.getMaxCol() > aLastCol)
				aLastCol = (int) entry.getMaxCol();
		}

		// set the total rows and columns into the grid view
		mMenuGrid.setColumnCount(aLastCol + 1);
		mMenuGrid.setRowCount(aLastRow + 1);

		boolean isPro = ScarpedApp.getInstance().isPro();
		// insert buttons
		for (int i = 0; i < mMenuListing.getMenuEntryCount(); i++) {
			MenuEntry entry = mMenuListing.getMenuEntry(i);
			String linkType = entry.getLinkType();
			// Entries prefixed "lite:" are shown only without pro, "pro:" only with pro; all other
			// link types are always shown.
			if (!(linkType.startsWith("lite:") && isPro) && !(linkType.startsWith("pro:") && !isPro)) {
				// the required values for a proper grid child = we need two gravity-specs (two=2D!)
				int x0 = (int) entry.getMinCol();
				// Span is max minus min plus one, e.g. columns 1 to 2 give start 1 and span 2. The
				// span is also used as weight, so wider entries get proportionally more of the
				// free space.
				int range_x0 = (int) (entry.getMaxCol() - entry.getMinCol() + 1);
				int y0 = (int) entry.getMinRow();
				int range_y0 = (int) (entry.getMaxRow() - entry.getMinRow() + 1);
				GridLayout.Spec gridSpec_x0 = GridLayout.spec(x0, range_x0, GridLayout.FILL, range_x0);
				GridLayout.Spec gridSpec_y0 = GridLayout.spec(y0, range_y0, GridLayout.FILL, range_y0);

				// create the view depending on its type
				View aLayout = null;
				String type = entry.getType();
				if (type.startsWith("RM_")) {
					if (type.equals("RM_Button")) {
						// create a simple button from the xml
						aLayout = createButton(i,
							entry.getLinkType(),
							CommonUtils.translateString(entry.getLabel()),
							CommonUtils.translateString(entry.getSubLabel()),
							entry.getIconBaseName(),
							entry.getImageBaseName(),
							getLabelBarColor(entry),
							entry.getGravity(),
							aIconSize,
							aMainLabelSize,
							aSubLabelSize);
					}
				} else if (type.startsWith("DS_")) {
					// create a custom mMenuGrid entry
					aLayout = createDSMenuEntryView(entry);
					if (aLayout != null) {
						// Custom entries get a holder too, so every grid child carries a
						// ButtonViewHolder tag for updateMenuSizes.
						aLayout.setTag(new ButtonViewHolder(aLayout, i));
					}
				}

				// check if the layout is valid
				if (aLayout == null) {
					Log.e(TAG, "Unknown ENTRY_TYPE \"" + type + "\" was used for entry " + i + " !");
				} else {
					// add the gravity to the grid child
					GridLayout.LayoutParams gridSpec = new GridLayout.LayoutParams(gridSpec_y0, gridSpec_x0);
					// an arbitrary width and height is necessary for the grid spec to work properly
					gridSpec.width = 0;
					gridSpec.height = 0;

					// set the elements padding to give it some space against its neighbours
					// the padding should not be applied at the borders

					aLayout.setPadding(
						entry.getMinCol() == 0 ? 0 : aPadding,
						entry.getMinRow() == 0 ? 0 : aPadding,
						entry.getMaxCol() == aLastCol ? 0 : aPadding,
						entry.getMaxRow() == aLastRow ? 0 : aPadding
					);

					// finally insert the element into the menu
					mMenuGrid.addView(aLayout, gridSpec);
				}
			}
		}

		updateMenuSizes();
					}

	@Override
	protected void onResume() {

		DynamicRegionsAPI regionAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
		long aktiveRegion = regionAPI.getActiveRegion();

		if (aktiveRegion != DynamicRegionsAPI.getInvalidRegionIndex()) {
			// The title is put into the intent before super.onResume, which is called last in this
			// method.
			getIntent().putExtra("ACTIVITY_TITLE", regionAPI.getRegionTitle(aktiveRegion));
			} else {
				// set rootview title to application name
				PackageManager pm = getPackageManager();
				getIntent().putExtra("ACTIVITY_TITLE", pm.resolveActivity(getIntent(), 0).loadLabel(pm));
			}

		// Rebuild when the grid was cleared in onStop or the active region changed since the last
		// resume.
		if (mMenuGrid == null || aktiveRegion != mRegionIndex) {
			createMenu();
			}

		mRegionIndex = aktiveRegion;

		if (ivMapPreview != null) {
			String currentSeasonIdentifier = ScarpedApp.getCurrentRegionSeasonIdentifier();

			// Prefers the preview for the current season and falls back to map_preview.jpg without
			// checking that it exists.
			String sImageFile = CommonUtils.getImagesDir() + "map_preview_" + currentSeasonIdentifier + ".jpg";
			File imgFile = new  File(sImageFile);
			if (imgFile.exists()) {
				CommonUtils.getImageLoader().displayImage("file://" + sImageFile, ivMapPreview);
			} else {
				sImageFile = CommonUtils.getImagesDir() + "map_preview.jpg";
				CommonUtils.getImageLoader().displayImage("file://" + sImageFile, ivMapPreview);
			}
		}

		if (Config.BERCHTESGADEN || Config.RHOEN) {
			String currentSeasonIdentifier = ScarpedApp.getCurrentRegionSeasonIdentifier();
			boolean isWinter = currentSeasonIdentifier.equals("winter");

			// Only the button for the other season is enabled, so the current season cannot be
			// selected again.
			if (grpSummerSeason != null) grpSummerSeason.setEnabled(isWinter);
			if (grpWinterSeason != null) grpWinterSeason.setEnabled(!isWinter);

			if (isWinter)
				Utils.setVisibilityWithNullCheck(ivWinterBackground, View.VISIBLE);
			else
				Utils.setVisibilityWithNullCheck(ivWinterBackground, View.GONE);

		} else {
			Utils.setVisibilityWithNullCheck(grpSummerSeason, View.GONE);
			Utils.setVisibilityWithNullCheck(grpWinterSeason, View.GONE);
			Utils.setVisibilityWithNullCheck(ivWinterBackground, View.GONE);

		}

		// setup webcam list
		setupRecyclerViewWebcams();

		super.onResume();

	}

	@Override
	protected void onPostResume() {

		super.onPostResume();

		// NOTE: onPostResume() can be called multiple times when coming back from any PreferenceActivity.
		// So make sure that these actions are unique!


		if (getIntent().hasExtra("SHOW_DOWNLOAD_COVERAGE_NOW_ALERT")) {

			// show the download coverage alert once if requested
			if (getIntent().getBooleanExtra("SHOW_DOWNLOAD_COVERAGE_NOW_ALERT", false)) {

				long aktiveRegion = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI().getActiveRegion();

				if (aktiveRegion != DynamicRegionsAPI.getInvalidRegionIndex()) {
					ScarpedApp.showDownloadCoverageNowAlert(this, aktiveRegion);
				}
			}
			getIntent().removeExtra("SHOW_DOWNLOAD_COVERAGE_NOW_ALERT");
		}

        ScarpedApp.getInstance().showDisclaimerIfNotAlreadyShown(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Holds the views of a menu button. Any field is null when the inflated layout lacks that
	 * view, as custom DS_ layouts may.
	 */
	protected static class ButtonViewHolder {
		public final ImageView iconImage;
		public final LinearLayout labelImage;
		public final TextView mainLabelImage;
		public final TextView subLabelImage;
		public final ImageView iconNoImage;
		public final LinearLayout labelNoImage;
		public final TextView mainLabelNoImage;
		public final TextView subLabelNoImage;
		public final ImageView background;
		private final View leftBar;
		public final View groupImage;
		public final View groupNoImage;

		public final RelativeLayout gravityImage;
		public final RelativeLayout gravityNoImage;

		public final int entryIndex;
		public boolean hasImage = false;
		public boolean hasIcon = false;

		public ButtonViewHolder(View aView, int anEntryIndex) {
			entryIndex = anEntryIndex;

			iconImage = (ImageView) aView.findViewById(R.id.icon_image);
			labelImage = (LinearLayout) aView.findViewById(R.id.label_image);
			mainLabelImage = (TextView) aView.findViewById(R.id.mainlabel_image);
			subLabelImage = (TextView) aView.findViewById(R.id.sublabel_image);

			iconNoImage = (ImageView) aView.findViewById(R.id.icon_noimage);
			labelNoImage = (LinearLayout) aView.findViewById(R.id.label_noimage);
			mainLabelNoImage = (TextView) aView.findViewById(R.id.mainlabel_noimage);
			subLabelNoImage = (TextView) aView.findViewById(R.id.sublabel_noimage);

			background = (ImageView) aView.findViewById(R.id.background);

			leftBar = aView.findViewById(R.id.leftBar);

			groupImage = aView.findViewById(R.id.GroupImage);
			groupNoImage = aView.findViewById(R.id.GroupNoImage);

			gravityImage = (RelativeLayout) aView.findViewById(R.id.gravityImage);
			gravityNoImage = (RelativeLayout) aView.findViewById(R.id.gravityNoImage);

		}

		/**
		 * A gravity of 0 leaves the layout defaults. The gravity container is preferred; the
		 * labels are set directly only when it is missing.
		 */
		public void setGravity(int aGravity) {
			if (aGravity != 0) {
				if (gravityImage != null) {
					gravityImage.setGravity(aGravity);
				} else {
					if (mainLabelImage != null) mainLabelImage.setGravity(aGravity);
					if (subLabelImage != null) subLabelImage.setGravity(aGravity);
				}

				if (gravityNoImage != null) {
					gravityNoImage.setGravity(aGravity);
				} else {
					if (mainLabelNoImage != null) mainLabelNoImage.setGravity(aGravity);
					if (subLabelNoImage != null) subLabelNoImage.setGravity(aGravity);
				}
			}
		}

		/**
		 * Colours the gravity container if present, otherwise the image group, and the left bar
		 * when present.
		 */
		public void setLabelBarColor(int aColor) {
			if (gravityImage != null) {
				gravityImage.setBackgroundColor(aColor);
			} else {
				if (groupImage != null)
					groupImage.setBackgroundColor(aColor);
			}

			if (leftBar != null) {
				leftBar.setBackgroundColor(aColor);
							}
						}
					}

	public void onClickFeature(View aMenuButton) {
		// let us look in the type
		ButtonViewHolder holder = (ButtonViewHolder) aMenuButton.getTag();
		int anEntryIndex = holder.entryIndex;

		// entryIndex indexes the current mMenuListing; this holds because the menu is rebuilt
		// whenever the listing is fetched again.
		MenuEntry entry = mMenuListing.getMenuEntry(anEntryIndex);

		if (entry != null) {
			// let us look in the type
			String entryType = entry.getLinkType();

			// let us shorten it
			entryType = entryType.substring(entryType.indexOf(":") + 1);

			String title = CommonUtils.translateString(entry.getLabel());
			String subTitle = null;
			QuickLinkFactory.startActivity(this, entryType, title, entry.getLinkData(), subTitle);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The grid is torn down when the activity stops and rebuilt in the following onResume.
		clearGrid();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Event handler for the map button in action bar
	 */
	public void actionMap(View view) {
		QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionMapView, CommonUtils.translateString("LauncherMapTitle"));
	}

	/**
	 * Setup and fill webcam list recyclerview
	 */
	private void setupRecyclerViewWebcams() {
		if (recyclerViewWebcams == null) return;

		// The webcam list is queried and a new adapter set on every resume.
		FilterExpression filterWebcams = shapeDatabaseAPI.filterByClassNameEquals("webcam");
		camIds = shapeDatabaseAPI.filterShapes(filterWebcams);

		// use a linear layout manager
		lm = new RMCustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		recyclerViewWebcams.setLayoutManager(lm);

		webcamAdapter = new RMWebcamAdapterSmall(this, camIds);
		recyclerViewWebcams.setAdapter(webcamAdapter);

		webcamAdapter.notifyDataSetChanged();
	}

	/**
	 * Event handler for the "about" button in action bar
	 */
	public void actionAboutThePark(View view) {
		QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionHTMLViewInternal, "LauncherAboutparkTitle", "nationalpark_info.html", null);
		}

	/**
	 * Event handler for the "news" button in action bar
	 */

	public void actionNews(View view) {
		String externalURLTranslation = CommonUtils.translateString("newsExternalURL");
		if (externalURLTranslation.startsWith("http")) {
			QuickLinkFactory. showWebView(this,
				CommonUtils.translateString("LauncherNewsTitle"),
				Uri. parse(externalURLTranslation). toString(), true);
			}
	}

	/**
	 * Override this function in derived classes in order to supply a CUSTOM view for an entry that was defined as DS_type.
	 *
	 * @param aMenuEntry the menu entry to provide the view for
	 * @return the inflated view; null otherwise (will report an error in this case)
	 */
	protected View createDSMenuEntryView(MenuEntry aMenuEntry) {
		return null; // nothing to be done here
	}

}
