/*
 * Provides the routing panel shown over the map. The user picks a start, an optional intermediate
 * point and an end point from filtered shape lists, from the current position, or by a long tap on
 * the map. The overlay then computes a route through RoutingAPI, lists the route's parts and
 * tracks progress along it. Each chosen point goes through setRoutingPoint, which redraws its map
 * icon, saves it in SharedPreferences and refreshes the start button. actionStartStop and
 * routeWithAssocShapes keep the computed route in a static field shared by every instance and the
 * static helpers, and isRoutingActive reports whether that field is non-null. The ROUTING_STARTED
 * preference mirrors that state, so restoreRoutingFromPrefs, run from setDisplayClass, can reload
 * saved points and press the start button again.
 */
package de.jalmetix.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.jalmetix.interfaces.IRoutingOverlay;
import de.jalmetix.interfaces.ITapListener;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMGenericMapActivity;
import de.jalmetix.main.RMMapView;
import de.jalmetix.main.RoutingPointsAdapter;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.CombinedRoutePart;
import de.jalmetix.scarpedAPI.CombinedRoutePartArray;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.GeodCoordHDouble;
import de.jalmetix.scarpedAPI.GeodCoordHFloat;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.RoutingAPI;
import de.jalmetix.scarpedAPI.RoutingPointArray;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.Vector3f;
import de.jalmetix.scarpedAPI.Vector3fArray;
import de.jalmetix.scarpedAPI.Vector4f;
import de.jalmetix.utils.AlertDialog.AlertDialog;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMBaseObject;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMRoutingResultAdapter;
import de.jalmetix.utils.RMTopoManager;
import de.jalmetix.utils.RoutingSpinnerAdapter;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.ShapeGroupAdapter;
import de.jalmetix.utils.UserPositionsUpdateListener;
import de.jalmetix.utils.Utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Map callbacks feed the overlay. Location changes redraw route progress, a long tap opens the
 * point dialog, and user-position updates keep any point set to the current position in step with
 * it. Listeners are registered from setShowPicker and onUserPositionsUpdate, and all of them are
 * unregistered in onDetachedFromWindow.
 */
public class RMRoutingOverlay extends RelativeLayout
		implements IRoutingOverlay, LocationListener, ITapListener, UserPositionsUpdateListener{
    /**
     * setRoutingPoint maps each value to a fixed shape ID, an icon file, preference keys and a map
     * symbol named by name(). getSpinnerType and getSpinner return null for Intermediate, because
     * only Start and End have a text field.
     */
    private enum RoutingPointType { Start, Intermediate, End }

    private static final String SEARCH_CATEGORY_ROUTING        = "routing";
    private static final String TAB_MAP_VIEW                   = "tab_mapview";
    private static final String TAB_RESULT_LIST                = "tab_result_list";

    private static final String TAG = RMRoutingOverlay.class.getName();

    /**
     * Translated text filled in by init and passed to createShapeIcon for every routing point
     * icon.
     */
    String RoutingPoint;
    private SharedPreferences prefs;
    /**
     * Written by selectTargetShape and read by getTargetCoords to look up the shape's geometry.
     */
    BigInteger selectedShapeTarget;
    /**
     * When true, getTargetCoords takes the last vertex of the shape's line instead of the first.
     */
    boolean selectedShapeTargetUseEndPos;
    /**
     * A null entry means the point is not set. The start button is enabled only when both start
     * and end are non-null or a route is already active.
     */
    private GeodCoordDouble routingPointStart, routingPointIntermediate, routingPointEnd;
    /**
     * Passed to computeCombinedRouteParts when routing is started from the start button. It is
     * changed by the options radio group.
     */
    RoutingAPI.Difficulty difficulty;
    Resources res;
    ScarpedApp scarpedApp;
    NavigationAPI navigationAPI;
    RoutingAPI routingAPI;
    /**
     * Records how each text field was last filled (UserPos, ChosenFreely or RoutingPoint). The
     * reference is null until the first choice. onUserPositionsUpdate reads both references to
     * decide whether to keep following the user position.
     */
    private AtomicReference<RoutingSpinnerAdapter.SpinnerItemType> spinnerTypeStart = new AtomicReference<>();
    private AtomicReference<RoutingSpinnerAdapter.SpinnerItemType> spinnerTypeEnd = new AtomicReference<>();

    private EditText spinnerStart;
    private EditText spinnerEnd;
    private ImageView startIcon;
    private ImageView endIcon;
    private LinearLayout rowRoutingOptions;
    private Button routingStartButton;
    private Button routingStopButton;
    private RadioGroup optionsRadioGroup;
    private ViewGroup grpTopBarStartRouting;
    private ViewGroup grpBottomBarStopRouting;
    private ViewGroup grpRoutingListHost;
    private TextView tvTotalDistance;
    private TextView tvUnitTotalDistance;
    private TextView tvTravelTimeLiftsOnly;
    private TextView tvUnitTravelTimeLiftsOnly;
    private ImageView fromPoint;
    private ImageView toPoint;
    private ImageView fromPointFill;
    private ImageView toPointFill;
    private TextView circleNumberFrom, circleNumberTo;
    private TextView liftNameFrom, liftNameTo;
    private ImageView arrow;
    private View progressGroupFrom, progressGroupTo;
    private ViewGroup grpListButton;
    private ViewGroup grpMapButton;
    private View selectionTable;
    private View routingTable;
    private ViewGroup grpOwnPositionButtonStart;
    private ViewGroup grpChooseOnMapButtonStart;
    private ViewGroup grpOwnPositionButtonEnd;
    private ViewGroup grpChooseOnMapButtonEnd;
    Activity activity;
    /**
     * Passed to RMRoutingResultAdapter on every rebuild of the result list. actionStartStop sets
     * both to true, and routeWithAssocShapes sets the end flag to false and the start flag from
     * start.isValid(). They are static like the route itself, so they stay paired with it across
     * instances.
     */
    private static boolean hasDummyPartAtStart = true;
    private static boolean hasDummyPartAtEnd = true;
    private ExpandableListView listChoosePoint;
    private ListView listChoosePointStart, listChoosePointEnd;
    private ListView listResult;
    private ViewGroup grpChooseStart;
    private ViewGroup grpChooseEnd;
    private View groupChoosePoint;
    private View groupResultList;

    ArrayList<String> routingPointNames = new ArrayList<>();
    ShapeDatabaseAPI shapeDatabaseAPI;

    /**
     * Set when displayRouting runs before setDisplayClass, or by restoreRoutingFromPrefs before it
     * replays the start click. While it is true, actionStartStop and routeWithAssocShapes call
     * displayRouting(false) instead of forcing routing mode. displayRouting clears it once it has
     * shown the route.
     */
    private boolean displayDelayed;
    /**
     * Set by showPositionChooser and read by the grouped list's child click and by
     * actionUseCurrentPos, so both fill the point the chooser was opened for.
     */
    private RoutingPointType choosingPointType;
    private Class<?> displayClass;

    private boolean showPicker = false;

    // text currently shown in the start and end fields
    private String[] currentStartText = new String[1];
    private String currentEnd = "";

    /**
     * One-element array, like currentStartText, so the chooser listeners built in
     * setupRoutingPointChoosers can write the field's current text through a final parameter.
     */
    private String[] currentEndText = new String[1];
    private View groupIntermediatePoint;
    /**
     * Largest width of the fromPoint image seen in onLayout. While it is 0, updateProgress skips
     * every update that is not forced.
     */
    private int measuredImageWidth = 0;
    private TextView tvUseCurrentPos;
    private TextView tvChoosePosFreely;

    private View groupTutorial;
    /**
     * Three tutorial texts, found in init only when groupTutorial exists. An entry stays null if
     * its view is not in the layout.
     */
    private TextView[] tvRoutingTutorial = new TextView[3];
    private Button btnDismissTutorial;

    /**
     * Index of the route part that updateProgress last drew. -1 means nothing has been drawn, so
     * the next progress update always redraws. The value is reset on detach and after each start
     * or stop.
     */
    private long lastCombinedRoutePartIndex = -1;
    /**
     * Set when an associated-shape route from the user position comes back empty. displayRouting
     * reads it to attach the "no route from user position" message.
     */
    private boolean foundNoRouteFromUserPosition = false;

	/**
	 * Every constructor defers to init. init casts the context to Activity, so the overlay must be
	 * created with an Activity context.
	 */
	public RMRoutingOverlay(Context context) {
		super(context);
		init();
	}

    public RMRoutingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RMRoutingOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Stores coord as the point of the given type, then replaces that point's map icon. The old
     * icon shape is always removed, and a new one is drawn only when coord is non-null and the
     * overlay is visible. The coordinate is saved to or removed from preferences, and the
     * intermediate row and start button are refreshed. Passing null therefore clears the point,
     * its icon shape and its saved keys.
     */
    private void setRoutingPoint(
            RoutingPointType type,
            GeodCoordDouble coord
    ){
        int shapeId = 0;
        String iconName = null;
        String symbolName = null;
        String pointName = null;
        String prefsKeyLat = null;
        String prefsKeyLon = null;
        // Example: Start selects shape 100, the start icon, symbol name "Start" and the keys
        // ROUTING_POINT_START_LAT and ROUTING_POINT_START_LON. End uses 101 with the TARGET keys,
        // and Intermediate uses 102.
        if(type == RoutingPointType.Start){
            routingPointStart = coord;
            shapeId     = 100;
            pointName   = res.getString(R.string.Start);
            symbolName  = type.name();
            iconName    = "icon_routing_point_start.png";
            prefsKeyLat = "ROUTING_POINT_START_LAT";
            prefsKeyLon = "ROUTING_POINT_START_LON";
        }else if(type == RoutingPointType.End){
            routingPointEnd = coord;
            shapeId     = 101;
            pointName   = res.getString(R.string.Destination);
            symbolName  = type.name();
            iconName    = "icon_routing_point_target.png";
            prefsKeyLat = "ROUTING_POINT_TARGET_LAT";
            prefsKeyLon = "ROUTING_POINT_TARGET_LON";
        }else if(type == RoutingPointType.Intermediate){
            routingPointIntermediate = coord;
            shapeId     = 102;
            pointName   = CommonUtils.translateString("RoutingIntermediatePoint");
            symbolName  = type.name();
            iconName    = "icon_routing_point_intermediate.png";
            prefsKeyLat = "ROUTING_POINT_INTERMEDIATE_LAT";
            prefsKeyLon = "ROUTING_POINT_INTERMEDIATE_LON";
        }
        //note: icons are shapes and need to be remove to update them
        if(shapeId != 0){
            scarpedApp.removeShape(shapeId);
            // A hidden overlay draws no icon. setVisibility(VISIBLE) calls this method again for
            // all three points, so icons for points set while hidden appear once the overlay is
            // shown.
            if(coord != null && this.getVisibility() == View.VISIBLE){
                // create new
                Bitmap symbolBitmap = CommonUtils.getImageLoader().loadImageSync("file://" + Utils.getImagesDir() + iconName);
                // If the icon image cannot be loaded, a 1×1 bitmap stands in so addSymbol still
                // receives a bitmap.
                if(symbolBitmap == null){
                    symbolBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }
                final float MINIMUM_SYMBOL_DISPLAY_SIZE = 50000f;
                // The shape API takes longitude before latitude, and both are narrowed from double
                // to float.
                scarpedApp.createShapeIcon(shapeId, null, (float)coord.getLon(), (float)coord.getLat(), iconName, "",
                        pointName, RoutingPoint, "", 200f, 20f, 50f, MINIMUM_SYMBOL_DISPLAY_SIZE, 0, new Vector4f());
                RMTopoManager tm = RMTopoManager.Companion.getInstance();
                tm.addSymbol(symbolName, new PointF((float)coord.getLon(), (float)coord.getLat()), symbolBitmap);
            }
        }
        // Coordinates are saved as floats, so a restored point can differ slightly from the double
        // that was set. Removing the keys makes restoreRoutingFromPrefs skip this point.
        if(coord == null) {
            prefs.edit().remove(prefsKeyLat).remove(prefsKeyLon).apply();
        }else{
            prefs.edit().putFloat(prefsKeyLat, (float)coord.getLat())
                    .putFloat(prefsKeyLon, (float)coord.getLon())
                    .apply();
        }
        // The intermediate row is re-evaluated here so it hides as soon as that point is discarded
        // and shows as soon as it is set.
        groupIntermediatePoint.setVisibility(routingPointIntermediate == null ? View.GONE : View.VISIBLE);
        enableDisableRoutingButtonAndUpdateTargets();
    }

    /**
     * The order of steps matters. The ScarpedApp APIs and preferences come first, because building
     * the region filter and calling setRoutingPoint need them. routingPointIds must be loaded
     * before setupRoutingPointChoosers copies it. The layout must be inflated before any
     * findViewById, and the views must be found before the listeners are wired. The final
     * setShowPicker, updateUI and updateResultList calls bring every panel in line with the
     * initial state.
     */
    private void init(){
		activity = (Activity)getContext();
		scarpedApp = ScarpedApp.getInstance();
		res = scarpedApp.getResources();
        prefs = PreferenceManager.getDefaultSharedPreferences(scarpedApp);
        RoutingPoint = CommonUtils.translateString("RoutingPoint");
		routingAPI = scarpedApp.getScarpedApp().getRoutingAPI();
        navigationAPI = scarpedApp.getScarpedApp().getNavigationAPI();
        shapeDatabaseAPI = scarpedApp.getScarpedApp().getShapeDatabaseAPI();
        // The routing API is initialized again each time an overlay is constructed.
        routingAPI.initialize();
		FilterExpression filter = shapeDatabaseAPI.filterByShapeCategoryEquals(SEARCH_CATEGORY_ROUTING);
        DynamicRegionsAPI api = scarpedApp.getScarpedApp().getDynamicRegionsAPI();
        long regionIndex = api.getRegionIndex(Utils.getCurrentSkiAmadeRegion());
        // Without a valid current region, the filter stays at the "routing" category alone and
        // shapes from every region are listed.
        if(regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
            // A non-empty ROUTING_REGION entry in the current region's INI section means several
            // regions share one routing network. Example: if regions A and B both name network X
            // and A is current, the filter becomes category "routing" AND (region == A OR region
            // == B).
            String routingRegion = api.getINIFile(regionIndex).getString(api.getRegionSection(regionIndex) + "/ROUTING_REGION");
            if (routingRegion.length() > 0) {
                // all regions sharing the same routing region
                List<String> validRegions = new ArrayList<>();
                for (long index = 0; index < api.getRegionCount(); index++) {
                    if (api.getINIFile(index).getString(api.getRegionSection(index) + "/ROUTING_REGION").equals(routingRegion)) {
                        validRegions.add(api.getRegionName(index));
                    }
                }
                // The OR chain starts from new FilterExpression(false). The loop always adds at
                // least the current region, because its own ROUTING_REGION matches itself.
                FilterExpression orFilter = new FilterExpression(false);
                for (String region : validRegions) {
                    orFilter = orFilter.FilterOr(shapeDatabaseAPI.filterByAttributeValueEquals("region", region));
                }
                filter = filter.FilterAnd(orFilter);
            } else {
                // With an empty ROUTING_REGION, only shapes whose "region" attribute equals the
                // current region's name are kept.
                filter = filter.FilterAnd(shapeDatabaseAPI.filterByAttributeValueEquals("region", api.getRegionName(regionIndex)));
            }
        }

		// These IDs, ordered by name, are the source list for both text-field choosers built at
		// the end of init.
		routingPointIds = shapeDatabaseAPI.filterShapes(filter, shapeDatabaseAPI.orderByName(true), 0L);
        // The routing API's point names feed routingPointsAdapterTarget below. routingPointIndices
        // is handed to the sort together with the names.
        routingPointNames = Utils.toStringArrayList(routingAPI.getRoutingPointNames());
        Utils.sortStrings(routingPointNames, routingPointIndices);

		// Attaches the tabular layout to this view. Every findViewById below depends on it.
		inflate(getContext(), R.layout.rm_routing_overlay_tabular, this);

        grpTopBarStartRouting = findViewById(R.id.grpTopBarStartRouting);
        grpBottomBarStopRouting = findViewById(R.id.grpBottomBarStopRouting);
        grpRoutingListHost = findViewById(R.id.grpRoutingListHost);
        grpListButton = findViewById(R.id.grpListButton);
        grpMapButton = findViewById(R.id.grpMapButton);
        spinnerStart  = findViewById(R.id.SpinnerStart);
        spinnerEnd    = findViewById(R.id.SpinnerEnd);
        startIcon = findViewById(R.id.startIcon);
        endIcon = findViewById(R.id.endIcon);
        routingStartButton = findViewById(R.id.routingStarten);
        routingStopButton = findViewById(R.id.stopRouting);
        rowRoutingOptions = findViewById(R.id.row_routing_options);
        optionsRadioGroup = findViewById(R.id.radioGroup_Routing_Options);
        selectionTable = findViewById(R.id.selectionTable);
        routingTable = findViewById(R.id.routingTable);
        fromPoint  = findViewById(R.id.fromPoint);
        toPoint    = findViewById(R.id.toPoint);
        fromPointFill  = findViewById(R.id.fromPointFill);
        toPointFill    = findViewById(R.id.toPointFill);
        circleNumberFrom = findViewById(R.id.CircleNumberFrom);
        circleNumberTo = findViewById(R.id.CircleNumberTo);
        liftNameFrom = findViewById(R.id.LiftNameFrom);
        liftNameTo = findViewById(R.id.LiftNameTo);
        arrow = findViewById(R.id.arrowFromtoTo);
        progressGroupFrom = findViewById(R.id.progressGroupFrom);
        progressGroupTo = findViewById(R.id.progressGroupTo);

        groupChoosePoint = findViewById(R.id.grpChoosePoint);
        groupResultList = findViewById(R.id.grpResultList);
        listChoosePoint = findViewById(R.id.listChoosePoint);
        listChoosePointStart = findViewById(R.id.listChoosePointStart);
        listChoosePointEnd = findViewById(R.id.listChoosePointEnd);
        grpChooseStart = findViewById(R.id.grpChooseStart);
        grpOwnPositionButtonStart = findViewById(R.id.grpOwnPositionButtonStart);
        grpChooseOnMapButtonStart = findViewById(R.id.grpChooseOnMapButtonStart);
        grpChooseEnd = findViewById(R.id.grpChooseEnd);
        grpOwnPositionButtonEnd = findViewById(R.id.grpOwnPositionButtonEnd);
        grpChooseOnMapButtonEnd = findViewById(R.id.grpChooseOnMapButtonEnd);
        listResult = findViewById(R.id.listResult);

        groupIntermediatePoint = findViewById(R.id.groupIntermediatePoint);
        tvTotalDistance = findViewById(R.id.tv_total_distance);
        tvUnitTotalDistance = findViewById(R.id.tv_unit_total_distance);
        tvTravelTimeLiftsOnly = findViewById(R.id.tv_time_total_lifts_only);
        tvUnitTravelTimeLiftsOnly = findViewById(R.id.tv_unit_time_total_lifts_only);

        tvUseCurrentPos = findViewById(R.id.tv_use_current_pos);
        tvChoosePosFreely = findViewById(R.id.tv_choose_pos_freely);

        groupTutorial = findViewById(R.id.grp_tutorial);
        btnDismissTutorial = findViewById(R.id.bt_dismiss_tutorial);

        // by default !!!
        difficulty = RoutingAPI.Difficulty.easy;

        // The layout text of each tutorial view is used as a translation key. The translated
        // string is parsed as HTML, with the flag overload on API 24 (N) and later.
        if(groupTutorial != null) {
            tvRoutingTutorial[0] = groupTutorial.findViewById(R.id.tvRoutingTutorial1);
            tvRoutingTutorial[1] = groupTutorial.findViewById(R.id.tvRoutingTutorial2);
            tvRoutingTutorial[2] = groupTutorial.findViewById(R.id.tvRoutingTutorial3);

            for(int i=0; i < tvRoutingTutorial.length; i++){
                if(tvRoutingTutorial[i] != null){
                    Spanned sp;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sp = Html.fromHtml(CommonUtils.translateString((String)tvRoutingTutorial[i].getText()), Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        //noinspection deprecation
                        sp = Html.fromHtml(CommonUtils.translateString((String)tvRoutingTutorial[i].getText()));
                    }
                    tvRoutingTutorial[i].setText(sp);
                }
            }
        }

        // The map and list buttons flip the static listMode. updateUI then shows or hides the
        // result list host and swaps which of the two buttons is visible.
        grpMapButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                listMode = false;
                updateUI();
            }
        });
        grpListButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                listMode = true;
                updateUI();
            }
        });
        // Discarding goes through setRoutingPoint with null, which removes the intermediate icon
        // shape and saved keys and hides this row.
        Button btnIntermediateDiscard = groupIntermediatePoint.findViewById(R.id.btn_intermediateDiscard);
        btnIntermediateDiscard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRoutingPoint(RoutingPointType.Intermediate, null);
            }
        });
        

        // Setup tab views
        View tabListImg = inflate(getContext(), R.layout.tabwidget_tab, null);
        // Each tab gets a fixed ID and a localized label.
        tabListImg.setId(R.id.tabRoutingResultList);
        TextView tabListTxt = tabListImg.findViewById(R.id.Text);
        tabListTxt.setText(getResources().getString(R.string.ListView));

        View tabMapImg = inflate(getContext(), R.layout.tabwidget_tab, null);
        tabMapImg.setId(R.id.tabRoutingMapView);
        TextView tabMapTxt = tabMapImg.findViewById(R.id.Text);
        tabMapTxt.setText(getResources().getString(R.string.MapView));

        // Adapter over the sorted routing point names from the routing API.
        routingPointsAdapterTarget = new RoutingSpinnerAdapter(ScarpedApp.getInstance(), R.layout.ds_routing_spinner_item, this.routingPointNames);

        // The arrow and both progress groups stay hidden until updateProgress draws a part.
        // updateProgress shows the arrow and the "to" group only when a later non-dummy part
        // exists.
        arrow.setVisibility(INVISIBLE);
        progressGroupFrom.setVisibility(INVISIBLE);
        progressGroupTo.setVisibility(INVISIBLE);

        // Tapping the start icon switches the start point to the user position and closes any open
        // panel.
        startIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSpinnerToCurrentPos(RoutingPointType.Start);
                dismissAllGroups();
            }
        });

        // The end icon toggles the difficulty options row.
        endIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rowRoutingOptions.getVisibility() == VISIBLE){
                    rowRoutingOptions.setVisibility(GONE);
                }else{
                    rowRoutingOptions.setVisibility(VISIBLE);
                }
            }
        });

        // Maps each radio button ID to a difficulty. Any unknown ID falls back to easy. The new
        // value takes effect the next time routing is started.
        optionsRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(difficulty == null) return;
                if (i == R.id.radio_Leicht){
                    difficulty = RoutingAPI.Difficulty.easy;
                }else if (i == R.id.radio_Mittel){
                    difficulty = RoutingAPI.Difficulty.medium;
                }else if (i == R.id.radio_Schwer){
                    difficulty = RoutingAPI.Difficulty.hard;
                }else if (i == R.id.radio_Schnellste){
                    difficulty = RoutingAPI.Difficulty.fastest;
                }else{
                    difficulty = RoutingAPI.Difficulty.easy;
                }
            }
        });

        // Start forces map mode before starting, so a new route opens in the map rather than the
        // list. Stop also calls updateUI, so the bars switch back right away.
        routingStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listMode = false;
                actionStartStop(v);
            }
        });

        routingStopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionStartStop(v);
                updateUI();
            }
        });

            // The "use current position" and "choose freely" texts forward to the actions, which
            // both close the open panels.
            tvUseCurrentPos.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionUseCurrentPos();
                }
            });
            tvChoosePosFreely.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionChoosePosFreely();
                }
            });

        // Each child of the grouped list is an RMBaseObject. Its ID becomes the point named by
        // choosingPointType. For Intermediate, no text field is updated, but the coordinate is
        // still set.
        listChoosePoint.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                RMBaseObject shpReg = (RMBaseObject)expandableListView.getExpandableListAdapter().getChild(groupPosition, childPosition);

                updateSpinnerToShape(choosingPointType, shpReg.getID());
                dismissAllGroups();
                return true;
            }
        });
        // Tapping anywhere on the tutorial, or on its button, hides it. updateUI then recalculates
        // which panels are visible.
        groupTutorial.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTutorial();
            }
        });
        btnDismissTutorial.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTutorial();
            }
        });

        //setup chooser list
        {
            // The grouped chooser lists every "routing" category shape grouped by class, without
            // the region filter applied to routingPointIds.
            ShapeIDArray amadeusShapes = shapeDatabaseAPI.filterShapes(
                    shapeDatabaseAPI.filterByShapeCategoryEquals("routing"),
                    shapeDatabaseAPI.orderByName(true), 0L);
            listChoosePoint.setAdapter(
                    new ShapeGroupAdapter(getContext(),
                            shapeDatabaseAPI.listClassesInCategory("routing"),
                            Utils.toShapeList(amadeusShapes)));
        }

        // Start and end each get their own filtered ID list and text holder, so typing in one
        // field never changes the other's list.
        setupRoutingPointChoosers(
                RoutingPointType.Start,
                spinnerStart,
                listChoosePointStart,
                grpChooseStart,
                grpOwnPositionButtonStart,
                grpChooseOnMapButtonStart,
                currentStartText);

        setupRoutingPointChoosers(
                RoutingPointType.End,
                spinnerEnd,
                listChoosePointEnd,
                grpChooseEnd,
                grpOwnPositionButtonEnd,
                grpChooseOnMapButtonEnd,
                currentEndText);

        // Reapplies the initial picker state, which registers or drops listeners and sets table
        // visibility. updateUI and updateResultList then fill the bars and list, showing an empty
        // list while no route exists.
        setShowPicker(showPicker);
        updateUI();
        updateResultList();
    }

    /**
     * Marks the field as following the user position and shows the translated "CurrentPosition"
     * text. The stored coordinate is cleared first, and onUserPositionsUpdate then fills it in if
     * a valid position is known and the view is attached. Until that happens the point is unset
     * and the start button stays disabled.
     */
    private void updateSpinnerToCurrentPos(RoutingPointType forPoint){
        AtomicReference<RoutingSpinnerAdapter.SpinnerItemType> spinnerType = getSpinnerType(forPoint);
        TextView spinnerTextField = getSpinner(forPoint);
        if(spinnerType != null && spinnerTextField != null){
            spinnerType.set(RoutingSpinnerAdapter.SpinnerItemType.UserPos);
            spinnerTextField.setText(CommonUtils.translateString("CurrentPosition"));
            if(forPoint == RoutingPointType.Start){
                currentStartText[0] = spinnerTextField.getText().toString();
            }else if(forPoint == RoutingPointType.End){
                currentEndText[0] = spinnerTextField.getText().toString();
            }
        }
        setRoutingPoint(forPoint, null);
        onUserPositionsUpdate();
    }

    /**
     * Records a free map choice and stores the given coordinate. The field then stops following
     * the user position, because its type changes to ChosenFreely.
     */
    private void updateSpinnerToChosenFreely(RoutingPointType forPoint, GeodCoordDouble coord){
        AtomicReference<RoutingSpinnerAdapter.SpinnerItemType> spinnerType = getSpinnerType(forPoint);
        TextView spinnerTextField = getSpinner(forPoint);
        if(spinnerType != null && spinnerTextField != null){
            spinnerType.set(RoutingSpinnerAdapter.SpinnerItemType.ChosenFreely);
            spinnerTextField.setText(res.getString(R.string.ChosenFreely));
            if(forPoint == RoutingPointType.Start){
                currentStartText[0] = spinnerTextField.getText().toString();
            }else if(forPoint == RoutingPointType.End){
                currentEndText[0] = spinnerTextField.getText().toString();
            }
        }
        setRoutingPoint(forPoint, coord);
    }

    /**
     * Shows the shape's name and uses the first vertex of its geodetic geometry as the point. The
     * vertex's height is dropped.
     */
    private void updateSpinnerToShape(RoutingPointType forPoint, BigInteger shapeID){
        ShapeObject shape = shapeDatabaseAPI.getShapeObject(shapeID);
        AtomicReference<RoutingSpinnerAdapter.SpinnerItemType> spinnerType = getSpinnerType(forPoint);
        TextView spinnerTextField = getSpinner(forPoint);

        // update spinner
        if(spinnerType != null && spinnerTextField != null){
			spinnerType.set(RoutingSpinnerAdapter.SpinnerItemType.RoutingPoint);
			spinnerTextField.setText(shape.getName());
            if(forPoint == RoutingPointType.Start){
                currentStartText[0] = spinnerTextField.getText().toString();
            }else if(forPoint == RoutingPointType.End){
                currentEndText[0] = spinnerTextField.getText().toString();
            }
		}

		//update coord
        GeodCoordHFloat gchf = ScarpedApp.getShapeGeometryInGeodCoordinates(shapeID).get(0);
        GeodCoordDouble coord = new GeodCoordDouble(gchf.getGeodCoord().getLat(), gchf.getGeodCoord().getLon());

        setRoutingPoint(forPoint, coord);
    }

    /**
     * Returns null for Intermediate or null. Callers then skip their text-field updates.
     */
    private AtomicReference<RoutingSpinnerAdapter.SpinnerItemType> getSpinnerType(RoutingPointType forPoint){
        AtomicReference<RoutingSpinnerAdapter.SpinnerItemType> spinnerType = null;
        if(forPoint == RoutingPointType.Start){
            spinnerType = spinnerTypeStart;
        }else if(forPoint == RoutingPointType.End){
            spinnerType = spinnerTypeEnd;
        }
        return spinnerType;
    }

    /**
     * Same mapping as getSpinnerType, but returns the EditText for the point, or null for
     * Intermediate.
     */
    private TextView getSpinner(RoutingPointType forPoint){
        TextView spinnerTextField = null;

        if(forPoint == RoutingPointType.Start){
            spinnerTextField = spinnerStart;
        }else if(forPoint == RoutingPointType.End){
            spinnerTextField = spinnerEnd;
        }
        return spinnerTextField;
    }

    /**
     * Replaced in init by the region-filtered query. setupRoutingPointChoosers copies it, and each
     * text filter rescans it.
     */
    ShapeIDArray routingPointIds = new ShapeIDArray();

    RoutingSpinnerAdapter routingPointsAdapterStart;
    RoutingSpinnerAdapter routingPointsAdapterTarget;


    /**
     * Remembers which point the grouped chooser fills, then hides the other panels before showing
     * it.
     */
    private void showPositionChooser(RoutingPointType choosingForPointType) {
        this.choosingPointType = choosingForPointType;
        dismissAllGroups();
        groupChoosePoint.setVisibility(VISIBLE);
    }

    private void actionChoosePosFreely(){
        dismissAllGroups();
    }

    private void actionUseCurrentPos() {
        updateSpinnerToCurrentPos(choosingPointType);
        dismissAllGroups();
    }

    private void dismissAllGroups(){
        dismissAllGroups(false);
    }

    /**
     * Hides the chooser, tutorial and result-list groups together.
     */
    private void dismissAllGroups(boolean skipResultGroup) {
        groupChoosePoint.setVisibility(View.GONE);
        groupTutorial.setVisibility(View.GONE);
        groupResultList.setVisibility(View.GONE);
    }

    /**
     * Route shared by all overlays and by the static clearRoute and getRoute. A non-null value is
     * the definition of an active route.
     */
    private static CombinedRoutePartArray combinedRoutePartArray;

    /**
     * Drops the shared route and marks routing as not started, so restoreRoutingFromPrefs will not
     * restart it. Saved points are left in place.
     */
    public static void clearRoute(){
        combinedRoutePartArray = null;
        PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getInstance()).edit().putBoolean("ROUTING_STARTED", false).apply();
    }

    /**
     * Removes all six saved coordinate keys. The in-memory points and icons of an existing overlay
     * stay as they are.
     */
    public static void clearRoutingPoints(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getInstance());
        prefs.edit().remove("ROUTING_POINT_START_LAT").remove("ROUTING_POINT_START_LON").apply();
        prefs.edit().remove("ROUTING_POINT_INTERMEDIATE_LAT").remove("ROUTING_POINT_INTERMEDIATE_LON").apply();
        prefs.edit().remove("ROUTING_POINT_TARGET_LAT").remove("ROUTING_POINT_TARGET_LON").apply();
    }

    /**
     * Rebuilds the result list only when the route reference changes or the list has no adapter
     * yet. Example: setRoute(null) while no route is set and an adapter exists does nothing.
     */
    private void setRoute(CombinedRoutePartArray route){
        if (combinedRoutePartArray != route || listResult.getAdapter() == null) {
            combinedRoutePartArray = route;
            updateResultList();
        }
    }

    private RMRoutingResultAdapter listResultAdapter;

    /**
     * Without an active route, an empty array is used, so the totals come out for a route with no
     * parts.
     */
    private void updateResultList(){
        CombinedRoutePartArray listResultArray;

        if(isRoutingActive()){
            listResultArray = combinedRoutePartArray;
        }else{
            listResultArray = new CombinedRoutePartArray();
        }

        listResultAdapter = new RMRoutingResultAdapter(getContext(), listResultArray, hasDummyPartAtStart, hasDummyPartAtEnd);
        listResult.setAdapter(listResultAdapter);

        tvTotalDistance.setText(listResultAdapter.getTotalDistance().toString() + " m");
        tvUnitTotalDistance.setText(getContext().getString(R.string.unit_meter));

        // Convert total time.
        long totalRouteTime = listResultAdapter.getTravelTimeLiftsOnlyMinutes().longValue() * 60L;
        String timeString = Utils.secondsToTimeString(totalRouteTime, true);
        tvTravelTimeLiftsOnly.setText(timeString + " h");

        tvUnitTravelTimeLiftsOnly.setText(getContext().getString(R.string.unit_hour));

    }

    /**
     * Relaunches the host activity class with its current extras and flies to the routing shapes.
     * If no display class is set yet, it only sets displayDelayed so the route can be shown later.
     */
    private void displayRouting(boolean forceDisplay){
        if(displayClass != null){
            Intent intent = new Intent(getContext(), getContext().getClass());
            intent.putExtras(((Activity)getContext()).getIntent());
            // && binds tighter than ||. Routing mode is added when forced, or when the foreground
            // activity is already in routing mode.
            if (forceDisplay || RMActivity.getForegroundActivity() != null &&
                    RMActivity.getForegroundActivity().getIntent().getBooleanExtra(PreferenceKeys.MapViewRoutingMode.key, false)) {
                intent.putExtra(PreferenceKeys.MapViewRoutingMode.key, true);
            }

            // Both messages apply only to routes started along a shape from the user position. An
            // invalid user position takes precedence over the "no route found from position" case.
            if(!ScarpedApp.getRouteAlongShape().equals(PreferenceKeys.InvalidShapeID) && ScarpedApp.getRouteAlongShapeFromUserPos() && !navigationAPI.getUserPosition().isValid()) {
                intent.putExtra("DISPLAY_MESSAGE", CommonUtils.translateString("show_route_in_map_no_user_pos"));
            } else if(!ScarpedApp.getRouteAlongShape().equals(PreferenceKeys.InvalidShapeID) && ScarpedApp.getRouteAlongShapeFromUserPos() && foundNoRouteFromUserPosition) {
                intent.putExtra("DISPLAY_MESSAGE", CommonUtils.translateString("show_route_in_map_no_route_from_user_pos"));
            }

            Intent extras = new Intent();
            extras.putExtra(PreferenceKeys.DontShowTips.key, true);
            scarpedApp.setNextFlyToShouldTriggerShapeHighlighting(false);
            QuickLinkFactory.startActivityWithFlyTo(
            (RMActivity)this.getContext(),
                    ScarpedApp.getRoutingShapeIDs(),
                    intent,
                    extras, false, false);
            // When hosted in an RMMapView, that activity is finished after the new one is started.
            if(getContext() instanceof RMMapView) ((RMMapView)getContext()).finish();
            displayDelayed = false;
        }else{
            displayDelayed = true; // trigger on setDisplayClass
        }
    }

    @Override
    public void setDisplayClass(Class<?> displayClass){
        this.displayClass = displayClass;
        reloadRouting();
    }

    /**
     * Reload the current routing settings from the preferences, this can end in a full restore of the current routing settings
     */
    public void reloadRouting(){
        restoreRoutingFromPrefs();
    }

    /**
     * Each point is restored only when both its latitude and longitude are saved, because a
     * missing key reads as NaN. Restored start and end fields show "ChosenFreely", but their
     * spinner types are left unchanged.
     */
    private void restoreRoutingFromPrefs(){
        //restore points
        float lat = prefs.getFloat("ROUTING_POINT_START_LAT", Float.NaN);
        float lon = prefs.getFloat("ROUTING_POINT_START_LON", Float.NaN);
        if(!Float.isNaN(lat) && !Float.isNaN(lon)){
            setRoutingPoint(RoutingPointType.Start, new GeodCoordDouble(lat, lon));
        }
        lat = prefs.getFloat("ROUTING_POINT_INTERMEDIATE_LAT", Float.NaN);
        lon = prefs.getFloat("ROUTING_POINT_INTERMEDIATE_LON", Float.NaN);
        if(!Float.isNaN(lat) && !Float.isNaN(lon)){
            setRoutingPoint(RoutingPointType.Intermediate, new GeodCoordDouble(lat, lon));
        }
        lat = prefs.getFloat("ROUTING_POINT_TARGET_LAT", Float.NaN);
        lon = prefs.getFloat("ROUTING_POINT_TARGET_LON", Float.NaN);
        if(!Float.isNaN(lat) && !Float.isNaN(lon)){
            setRoutingPoint(RoutingPointType.End, new GeodCoordDouble(lat, lon));
        }

        if(routingPointStart != null) spinnerStart.setText(res.getString(R.string.ChosenFreely));
        if(routingPointEnd != null)   spinnerEnd.setText(res.getString(R.string.ChosenFreely));

        // With no route in memory but ROUTING_STARTED saved, the start click is replayed with
        // displayDelayed set, so actionStartStop computes the route and calls
        // displayRouting(false). With a route present, only a pending display is completed.
        if(!isRoutingActive()){
            if(prefs.getBoolean("ROUTING_STARTED", false)){
                //restore routing by clicking on start
                displayDelayed = true;
                routingStartButton.callOnClick();
            }
        }else{
            if(displayDelayed){
                displayRouting(false);
            }
        }
    }

    @Override
    public void selectTargetShape(BigInteger shapeID, boolean useEndPos) {
        selectedShapeTarget = shapeID;
    }

    /**
     * Reads the selected shape's line in WGS84 longitude and latitude, and throws a
     * RuntimeException if it has no vertices. X is the longitude and Y is the latitude, so they
     * are swapped into the (lat, lon) constructor.
     */
    private GeodCoordDouble getTargetCoords() {

        Vector3fArray lineString = new Vector3fArray();
        shapeDatabaseAPI.getShapeGeometryInSrs(selectedShapeTarget, lineString, "+proj=longlat +datum=wgs84 +ellps=wgs84");

        if (lineString.size() <= 0)
            throw new RuntimeException("Picked a slope or lift without it having any geometry (impossibru)!");

        Vector3f coords2d;
        if (!selectedShapeTargetUseEndPos)
            coords2d = lineString.get(0);
        else
            coords2d = lineString.get((int)lineString.size() - 1);

        return new GeodCoordDouble(coords2d.getY(), coords2d.getX());
    }


	/**
	 * Static, so list or map mode is shared by every overlay and survives recreating the view.
	 */
	private static boolean listMode;

	/**
	 * The tutorial hides both the result list and the chooser, and a visible result list hides the
	 * chooser. In routing mode, listMode decides whether the list host and map button or the list
	 * button are shown. Without a route, the start bar is shown instead. The host's action bar is
	 * refreshed last.
	 */
	private void updateUI() {
	    final boolean routingMode = isRoutingActive();
	    routingStartButton.setText(CommonUtils.translateString(routingMode ? "Stop_routing" : "Start_routing"));

	    groupIntermediatePoint.setVisibility(routingPointIntermediate == null ? View.GONE : View.VISIBLE);

	    if(groupTutorial.getVisibility() == View.VISIBLE) {
	        groupResultList.setVisibility(View.GONE);
	        groupChoosePoint.setVisibility(View.GONE);
        }else if(groupResultList.getVisibility() == View.VISIBLE){
            groupChoosePoint.setVisibility(View.GONE);
        }

        if(routingMode) {
            Utils.setVisibilityWithNullCheck(grpBottomBarStopRouting, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(grpTopBarStartRouting, View.GONE);
            if(listMode){
                Utils.setVisibilityWithNullCheck(grpRoutingListHost, View.VISIBLE);
                Utils.setVisibilityWithNullCheck(grpMapButton, View.VISIBLE);
                Utils.setVisibilityWithNullCheck(grpListButton, View.GONE);
            }else{
                Utils.setVisibilityWithNullCheck(grpRoutingListHost, View.GONE);
                Utils.setVisibilityWithNullCheck(grpMapButton, View.GONE);
                Utils.setVisibilityWithNullCheck(grpListButton, View.VISIBLE);
            }
        }else{
            Utils.setVisibilityWithNullCheck(grpBottomBarStopRouting, View.GONE);
            Utils.setVisibilityWithNullCheck(grpRoutingListHost, View.GONE);
            Utils.setVisibilityWithNullCheck(grpTopBarStartRouting, View.VISIBLE);
        }

        if(activity instanceof RMGenericMapActivity){
            ((RMGenericMapActivity)activity).updateActionbarVisibility();
        }
    }

	/**
	 * Checks in two steps and shows one toast for the first failure: "position not found" when the
	 * position is invalid, "out of area" when it is valid but rejected by the navigation API.
	 */
	private boolean evaluateUserPos() {
		boolean valid = true;
		if (!navigationAPI.getUserPosition().isValid()) {
			Toast.makeText(this.getContext(),  R.string.pos_not_found, Toast.LENGTH_LONG).show();
			valid = false;
		} else if (!navigationAPI.isValidUserPosition(navigationAPI.getUserPosition())) {
			Toast.makeText(this.getContext(), R.string.map_pos_outofarea, Toast.LENGTH_LONG).show();
			valid = false;
		}

		return valid;
	}

    /**
     * The flag is set before setShowPicker so the tap listener can be registered.
     * onUserPositionsUpdate then registers the position listener, and keeps it if a field follows
     * the user position.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mAttachedToWindow = true;
        setShowPicker(showPicker);
        onUserPositionsUpdate();
    }

    /**
     * Gates tap-listener registration and onUserPositionsUpdate, so a detached overlay does not
     * register itself again.
     */
    protected boolean mAttachedToWindow = false;

    @Override
    public boolean isRoutingActive() {
        return combinedRoutePartArray != null;
    }

    @Override
    public boolean shouldShowActionBar() {
        // The action bar is hidden only in map mode with an active route.
        return listMode || !isRoutingActive();
    }

    /**
     * Builds a new array from the shared route, element by element. Call it only while a route is
     * active; otherwise size() is called on null.
     */
    public static CombinedRoutePartArray getRoute(){
        CombinedRoutePartArray ret = new CombinedRoutePartArray(combinedRoutePartArray.size());
        for(int i = 0; i < combinedRoutePartArray.size(); i++) {
            ret.add(combinedRoutePartArray.get(i));
        }
        return ret;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttachedToWindow = false;
        ScarpedApp.getInstance().unregisterLocationListener(this);
        scarpedApp.unregisterTapListener(this);
        ScarpedApp.getInstance().unregisterUserPositionsUpdateListener(this);
        lastCombinedRoutePartIndex = -1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(routingTable.getVisibility() == VISIBLE){
            int actualWidth = fromPoint.getWidth();
            if(actualWidth > measuredImageWidth) {
                measuredImageWidth = actualWidth;
                updateProgress(true);
            }
        }
    }

    private void updateProgress() {
        updateProgress(false);
    }

    /**
     * Clears the given image and text views to a transparent image and empty text.
     */
    private void updateRoutePartDisplay(CombinedRoutePart part, ImageView fromPoint, ImageView fromPointFill, TextView liftNameFrom, TextView circleNumberFrom) {
        String clsName = part.getShapeClass();
        fromPoint.setImageResource(android.R.color.transparent);
        fromPointFill.setImageResource(android.R.color.transparent);
        liftNameFrom.setText("");
        circleNumberFrom.setText("");

        RoutingAPI.getDummyRoutePartClassName().equals(clsName);
    }

    /**
     * Shares the instance monitor with actionStartStop, so progress is never computed while a
     * route is being replaced. Progress is computed from the user position and height. The current
     * part is drawn in the "from" views and the next non-dummy part in the "to" views.
     */
    private void updateProgress(boolean force) {
        synchronized (this) {
            if (combinedRoutePartArray == null) return;
            GeodCoordDouble userPos = navigationAPI.getUserPosition();

            if (!userPos.isValid()) return;
            Log.e(TAG, "userPos: " + Double.toString(userPos.getLat()) + ":" + Double.toString(userPos.getLon()));
            final RoutingAPI.RouteProgress routeProgress = routingAPI.computeRouteProgress(combinedRoutePartArray, new GeodCoordHDouble(userPos, navigationAPI.getUserPositionHeight()));

            // Unless forced, nothing is redrawn while the part index is unchanged or the image
            // width is still unmeasured. Example: a last index of 2 and a new index of 2 returns
            // here.
            if (!force && (routeProgress.getCurrentRoutePartIndex() == lastCombinedRoutePartIndex || measuredImageWidth <= 0))
                return;

            lastCombinedRoutePartIndex = routeProgress.getCurrentRoutePartIndex();

            final int CPRPSize = (int) combinedRoutePartArray.size();
            // Guards the get below. Example: with 5 parts, an index of 5 returns without drawing.
            if (lastCombinedRoutePartIndex >= CPRPSize) {
                return;
            }

            updateRoutePartDisplay(combinedRoutePartArray.get((int) lastCombinedRoutePartIndex), fromPoint, fromPointFill, liftNameFrom, circleNumberFrom);

            // next part that is not a dummy part
            CombinedRoutePart nextRoutePart = null;
            // Example: for parts [dummy, lift, dummy, slope] at index 1, index 2 is skipped as a
            // dummy part and the slope at 3 is shown.
            for (long i = lastCombinedRoutePartIndex + 1; i < CPRPSize; ++i) {
                final CombinedRoutePart candidate = combinedRoutePartArray.get((int) i);
                final String clsName = candidate.getShapeClass();
                if (!RoutingAPI.getDummyRoutePartClassName().equals(clsName)) {
                    nextRoutePart = candidate;
                    break;
                }
            }
            if (nextRoutePart == null) {
                arrow.setVisibility(View.INVISIBLE);
                progressGroupTo.setVisibility(View.INVISIBLE);
            } else {
                arrow.setVisibility(View.VISIBLE);
                progressGroupTo.setVisibility(View.VISIBLE);
                updateRoutePartDisplay(nextRoutePart, toPoint, toPointFill, liftNameTo, circleNumberTo);
            }
        }
    }

    /**
     * updateUI hides the result list and chooser while the tutorial is visible.
     */
    public void showTutorial() {
        groupTutorial.setVisibility(View.VISIBLE);
        updateUI();
    }

    private void dismissTutorial(){
        groupTutorial.setVisibility(View.GONE);
        updateUI();
    }

    @Override
    public void setShowPicker(final boolean showPicker){
        this.showPicker = showPicker;
        selectionTable.setVisibility(showPicker && Config.DSS ? View.VISIBLE : View.GONE);
        final boolean showRoutingTable = !showPicker && combinedRoutePartArray != null && combinedRoutePartArray.size() > 0;
        routingTable.setVisibility(showRoutingTable ? View.VISIBLE : View.GONE);
        if(showRoutingTable){
            ScarpedApp.getInstance().registerLocationListener(this);
            updateProgress();
        }else{
            ScarpedApp.getInstance().unregisterLocationListener(this);
        }
        if(showPicker) {
            if(mAttachedToWindow){
                scarpedApp.registerTapListener(this);
            }
            if (!RMRoutingOverlay.this.isRoutingActive()) {
                showTutorial();
            }
        }else{
            scarpedApp.unregisterTapListener(this);
            dismissAllGroups();
        }
    }

    @Override
    public boolean getShowPicker() {
        return showPicker;
    }

    /**
     * An active route keeps the button enabled so it can stop routing. Otherwise start and end are
     * both required, and the intermediate point is optional.
     */
    private void enableDisableRoutingButtonAndUpdateTargets(){
        if(isRoutingActive()){
            routingStartButton.setEnabled(true);
        }else{
            routingStartButton.setEnabled(routingPointStart != null && routingPointEnd != null);
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        updateProgress();
    }

    @Override
    public void onLongTap(final float lat, final float lon) {
        if (combinedRoutePartArray != null) return;
        final GeodCoordDouble coord = new GeodCoordDouble(lat, lon);

        View view = RMLayoutInflater.from(getContext()).inflate(R.layout.ds_routing_dialog_longtap, null);

        Builder builder = new Builder(getContext());
        builder.setView(view);
        final AlertDialog dialog = builder.show();

        Button btnStart = view.findViewById(R.id.btn_pointStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RMRoutingOverlay.this.updateSpinnerToChosenFreely(RoutingPointType.Start, coord);
                dialog.dismiss();
            }
        });
        Button btnEnd = view.findViewById(R.id.btn_pointEnd);
        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RMRoutingOverlay.this.updateSpinnerToChosenFreely(RoutingPointType.End, coord);
                dialog.dismiss();
            }
        });
        Button btnIntermediate = view.findViewById(R.id.btn_pointIntermediate);
        btnIntermediate.setVisibility(View.GONE);
        Button btnDiscard = view.findViewById(R.id.btn_pointDiscard);
        btnDiscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The remaining LocationListener callbacks have no work here. Only onLocationChanged drives
     * progress.
     */
    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Short taps and taps given in pixels are ignored. Only the latitude/longitude long tap opens
     * the point dialog.
     */
    @Override
    public void onTap(float lat, float lon) {

    }

    @Override
    public void onTap(int x, int y) {

    }

    @Override
    public void onLongTap(int x, int y) {

    }

    @Override
    public void onUserPositionsUpdate(){
        // A callback posted before detach must not register the detached view again.
        if(!mAttachedToWindow)
            return;
        // keeps routing points set to the user position up to date, unregisters when none is left
        ScarpedApp.getInstance().registerUserPositionsUpdateListener(this);
        // The listener stays registered while a route is active, even if neither field follows the
        // user position. An invalid position leaves the points unchanged. A valid one is written
        // to each UserPos point, which redraws its icon and saves it again.
        GeodCoordDouble userPos = navigationAPI.getUserPosition();
        if(!this.isRoutingActive() && spinnerTypeStart.get() != RoutingSpinnerAdapter.SpinnerItemType.UserPos && spinnerTypeEnd.get() != RoutingSpinnerAdapter.SpinnerItemType.UserPos){
            ScarpedApp.getInstance().unregisterUserPositionsUpdateListener(this);
        }else if(userPos.isValid()){
            if (spinnerTypeStart.get() == RoutingSpinnerAdapter.SpinnerItemType.UserPos)
                setRoutingPoint(RoutingPointType.Start, userPos);
            if (spinnerTypeEnd.get() == RoutingSpinnerAdapter.SpinnerItemType.UserPos)
                setRoutingPoint(RoutingPointType.End, userPos);
        }
    }

    @Override
    public void setVisibility(int visibility){
        super.setVisibility(visibility);
        if(visibility == VISIBLE) {
            setRoutingPoint(RoutingPointType.Start, routingPointStart);
            setRoutingPoint(RoutingPointType.Intermediate, routingPointIntermediate);
            setRoutingPoint(RoutingPointType.End, routingPointEnd);
        }else{
            scarpedApp.removeShape(100);
            scarpedApp.removeShape(102);
            scarpedApp.removeShape(101);
            //clear route-icons from map
            RMTopoManager tm = RMTopoManager.Companion.getInstance();
            tm.removeSymbol(RoutingPointType.Start.name());
            tm.removeSymbol(RoutingPointType.Intermediate.name());
            tm.removeSymbol(RoutingPointType.End.name());
        }
    }

    /**
     * A field initializer, so it is already set when init, called from the constructors, passes it
     * to the sort.
     */
    ArrayList<Integer> routingPointIndices = new ArrayList<>();

    /**
     * Toggles routing. With a route, it clears the route and shape highlighting. Without one, it
     * computes a route from start to end at the selected difficulty. Both branches end by saving
     * ROUTING_STARTED, handing the route's shape IDs to ScarpedApp (an empty list after a stop or
     * failure), showing an active route, and resetting progress.
     */
    public void actionStartStop(View v) {
        synchronized (this) {

            foundNoRouteFromUserPosition = false;
            final ArrayList<BigInteger> renderableShapes = new ArrayList<BigInteger>();

            if (combinedRoutePartArray != null) {
                // stop routing
                final BigInteger startedFromShape = isRoutingActive() ? ScarpedApp.getRouteAlongShape() : PreferenceKeys.InvalidShapeID;
                setRoute(null);
                ScarpedApp.getInstance().getScarpedApp().getScarpedRendererAPI().unhighlightShapeRenderables();
                ScarpedApp.setRouteAlongShape(PreferenceKeys.InvalidShapeID);
                ScarpedApp.confirmSelectedShapesHighlighting();

                // if the route was started along a shape, finish the activity
                if (!startedFromShape.equals(PreferenceKeys.InvalidShapeID)
                        && activity.getIntent().getBooleanExtra("SHOW_ROUTE_ALONG_SHAPE", false))
                    activity.finish();
            } else {
                // start routing
                ScarpedApp.setRouteAlongShape(PreferenceKeys.InvalidShapeID);

                if (routingPointStart != null && routingPointEnd != null) {
                    RoutingPointArray dbgGetSegments = new RoutingPointArray();
                    // Routes started here begin and end with dummy parts, which the result adapter
                    // is told about.
                    hasDummyPartAtStart = true;
                    hasDummyPartAtEnd = true;
                    setRoute(routingAPI.computeCombinedRouteParts(routingPointStart, routingPointEnd, difficulty, dbgGetSegments));

                    // mark route shapes on the map
                    if (combinedRoutePartArray.size() == 0) {
                        Toast.makeText(getContext(), R.string.NoRouteFound, Toast.LENGTH_SHORT).show();
                        setRoute(null);
                    }
                    else {
                        // Collects the shapes of every part in route order, so the map can fly to
                        // and highlight the whole route.
                        for (int i = 0; i < combinedRoutePartArray.size(); ++i) {
                            CombinedRoutePart part = combinedRoutePartArray.get(i);

                            for (int j = 0; j < (int) part.getShapes().size(); ++j)
                                renderableShapes.add(part.getShapes().get(j));
                        }
                    }
                } else {
                    // Nothing to compute so give feedback
                    Toast.makeText(getContext(), "Start/Destination selection(s) not correct", Toast.LENGTH_SHORT).show();
                }
            }

            // restoreRoutingFromPrefs reads this flag to decide whether to replay the start click.
            prefs.edit().putBoolean("ROUTING_STARTED", combinedRoutePartArray != null).apply();
            ScarpedApp.setRoutingShapeIDs(renderableShapes);

            if (isRoutingActive()) {
                // A restore sets displayDelayed, which gives displayRouting(false). A user click
                // forces routing mode.
                displayRouting(!displayDelayed);
            }

            lastCombinedRoutePartIndex = -1;
            enableDisableRoutingButtonAndUpdateTargets();
        }
    }

    @Override
    public void routeWithAssocShapes(final BigInteger startShapeId, GeodCoordDouble start){
        //cleanup start,intermediate,target
        setRoutingPoint(RoutingPointType.Start, null);
        setRoutingPoint(RoutingPointType.Intermediate, null);
        setRoutingPoint(RoutingPointType.End, null);

        final ShapeObject obj = shapeDatabaseAPI.getShapeObject(startShapeId);
        if(obj.hasAttribute("assoc_shps")){
            final String assoc_shps = obj.getAttributeValue("assoc_shps");
            // Each comma-separated token is matched against the "fu_db_id" attribute, and the
            // first matching shape is used. Tokens with no match are skipped. Example: "a,b,c"
            // with b unknown yields destinations [A, C].
            StringTokenizer tok = new StringTokenizer(assoc_shps, ",");
            ShapeIDArray destinations = new ShapeIDArray();
            while(tok.hasMoreTokens()){
                String nxt = tok.nextToken();
                FilterExpression expr = shapeDatabaseAPI.filterByAttributeValueEquals("fu_db_id", nxt);
                ShapeIDArray shapes = shapeDatabaseAPI.filterShapes(expr);
                if(shapes.size() > 0) {
                    destinations.add(shapes.get(0));
                }
            }
            if(destinations.size() > 1) {
                // A dummy start part exists only when a valid start position is given, and
                // associated-shape routes never end with one.
                hasDummyPartAtStart = start.isValid() ? true : false;
                hasDummyPartAtEnd = false;
                setRoute(routingAPI.computeCombinedRouteParts(destinations, RoutingAPI.Difficulty.fastest, start));
                ArrayList<BigInteger> routeShapes = new ArrayList<>();
                ArrayList<BigInteger> orderedDestinations = new ArrayList<>();
                if(combinedRoutePartArray.isEmpty()) {
                    setRoute(null);
                    // A failed route from the user position sets the flag and retries with a
                    // default-constructed start coordinate, so the route is computed without the
                    // user position. The flag lets displayRouting explain this.
                    if(start.isValid()) {
                        foundNoRouteFromUserPosition = true;
                        routeWithAssocShapes(startShapeId, new GeodCoordDouble()); // compute route shapes without user position
                        return;
                    } else {
                        ScarpedApp.setRouteAlongShape(PreferenceKeys.InvalidShapeID);
                    }
                } else {
                    if(start.isValid()) foundNoRouteFromUserPosition = false;
                    for(int i=0; i < combinedRoutePartArray.size(); ++i) {
                        CombinedRoutePart part = combinedRoutePartArray.get(i);
                        for(int j = 0; j < part.getShapes().size(); ++j)
                        {
                            routeShapes.add(part.getShapes().get(j));
                        }
                    }
                    for(int i = 0; i < destinations.size(); ++i) {
                        orderedDestinations.add(destinations.get(i));
                    }
                }
                // After an empty result without a valid start, the route is null. The flag is then
                // saved as false and an empty shape list is handed on.
                prefs.edit().putBoolean("ROUTING_STARTED", combinedRoutePartArray != null).apply();
                ScarpedApp.setRoutingShapeIDs(routeShapes);

                if(isRoutingActive()){
                    displayRouting(!displayDelayed);
                }

                lastCombinedRoutePartIndex = -1;
                enableDisableRoutingButtonAndUpdateTargets();
            } else {
                ScarpedApp.setRouteAlongShape(PreferenceKeys.InvalidShapeID);
                CommonUtils.presentMessage(CommonUtils.translateString("NoRouteFound"));
            }
        }
    }

    /**
     * Wires one text field, its list and its buttons. Each chooser keeps its own filtered list,
     * and item clicks index into that list.
     */
    private void setupRoutingPointChoosers(final RoutingPointType pointType,
                                           final EditText editText,
                                           final ListView list,
                                           final ViewGroup grpChooser,
                                           ViewGroup grpOwnPositionButton,
                                           ViewGroup grpChooseOnMapButton,
                                           final String[] currentText){
        //preparing a list of Ids to filter
        final ArrayList<BigInteger> idsFiltered = new ArrayList<>();
        // A private copy per chooser. The adapter, the text filter and the item click listener all
        // share this one list instance.
        for(int i=0; i < routingPointIds.size(); i++)
            idsFiltered.add(routingPointIds.get(i));
        list.setAdapter(new RoutingPointsAdapter(getContext(), idsFiltered, R.layout.rm_routing_points_adapter));
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus opens the chooser and clears the field. Because every name
                // contains the empty string, the filter then refills the list with all IDs. Losing
                // focus hides the keyboard.
                if(b){
                    Utils.setVisibilityWithNullCheck(grpChooser, VISIBLE);
                    if (view instanceof EditText){
                        ((EditText)view).setText("");
                    }
                }else{
                    if (view instanceof EditText) {
                        CommonUtils.hideKeyboardFromContext(getContext(), view);
                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The list is cleared in place rather than replaced, so the click listener keeps
                // indexing the same list the newest adapter shows.
                idsFiltered.clear();
                for(int i=0; i < routingPointIds.size(); i++){
                    BigInteger shpId = routingPointIds.get(i);
                    // Case-insensitive substring match. Example: typing "run" keeps a shape named
                    // "Blue Run".
                    if(shapeDatabaseAPI.getShapeObject(shpId).getName().toLowerCase().contains(editable.toString().toLowerCase())){
                        idsFiltered.add(shpId);
                    }
                    list.setAdapter(new RoutingPointsAdapter(getContext(), idsFiltered, R.layout.rm_routing_points_adapter));
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
               // The position indexes this chooser's filtered list, which backs this list's adapter.
               final BigInteger shapeId = idsFiltered.get(i);
               updateSpinnerToShape(pointType, shapeId);
               editText.clearFocus();
                Utils.setVisibilityWithNullCheck(grpChooser, View.GONE);
            }
        });
        grpChooseOnMapButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing on the map only empties and unfocuses the field. The point itself is
                // set later through the long-tap dialog.
                editText.setText("");
                currentText[0] = editText.getText().toString();
                editText.clearFocus();
                Utils.setVisibilityWithNullCheck(grpChooser, View.GONE);
            }
        });
        grpOwnPositionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as tapping the start icon, but for this chooser's point. The field then
                // loses focus and the chooser closes.
                updateSpinnerToCurrentPos(pointType);
                editText.clearFocus();
                Utils.setVisibilityWithNullCheck(grpChooser, View.GONE);
            }
        });
    }
}
