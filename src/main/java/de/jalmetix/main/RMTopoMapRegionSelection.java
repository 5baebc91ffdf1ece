/*
 * Lets the user pick a map region. Region outlines are read from two GeoJSON files, one for summer
 * and one for winter, drawn as fill and outline layers, and marked with a pin at each region's
 * centre; tapping a pin highlights the region and opens a balloon. initialize builds the overlay,
 * tabs, layers and pins. onResume and onDidFinishLoadingStyle apply the region-selection zoom and
 * camera limits through onMapResumed, and onPause restores the default map behaviour. The flag
 * showingWinter decides which season's layers, pins, icon and tile source are active. The same
 * season is also kept as a "/winter" or "/summer" suffix on regionSelectionDestination.
 */
package de.jalmetix.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.RegionSelectionDestination;
import de.jalmetix.scarpedAPI.Vector4d;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.MapRegionSelectionRegionBalloon;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMCustomTabLayout;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMMapboxManager;
import de.jalmetix.utils.RMTopoManager;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RMTopoMapRegionSelection extends RMTopoMap {

    /**
     * Intent extra flag: when true, onResume shows a hint once and then removes the extra, so a
     * later resume does not show it again.
     */
    public static final String IntentExtraShowHintNoMapAtPosition="INTENT_EXTRA_SHOW_HINT_NO_MAP_AT_POSITION";

    public static final String IntentExtraGoBackToPreviousActivityAfterSelecting="INTENT_EXTRA_GO_BACK_TO_PREVIOUS_ACTIVITY";

    private String TAG = this.getClass().getName();
    private ViewGroup rootView;

    private View grpOverlayRegionSelection;
    private View grpRegionSelectionSeasons;
    private ImageView ivSeason;
    private TextView tvSummer, tvWinter;
    /**
     * Season switch for the whole screen: it picks the layer ids, feature collection, pin map, pin
     * icon and tile source used by every method below.
     */
    private boolean showingWinter = false;
    private static String SUMMER_SOURCE_ID ="SUMMER_SOURCE_ID";
    private static String SUMMER_POLYGON_LAYER_ID ="SUMMER_POLYGON_LAYER_ID";
    private static String SUMMER_OUTLINE_LAYER_ID ="SUMMER_OUTLINE_LAYER_ID";
    /**
     * Static, so the parsed outlines outlive this activity and later instances reuse them; it
     * stays null after a failed read, and the next readJSONFiles call tries again.
     */
    private static FeatureCollection summerFeatureCollection = null;
    /**
     * Maps each region name to the centre of that region's bounding box; it is filled only while
     * empty, so a duplicate name in the file overwrites the earlier entry.
     */
    private static final Map<String, LatLng> summerAnnotations = new HashMap<>();
    private static String WINTER_SOURCE_ID ="WINTER_SOURCE_ID";
    private static String WINTER_POLYGON_LAYER_ID ="WINTER_POLYGON_LAYER_ID";
    private static String WINTER_OUTLINE_LAYER_ID ="WINTER_OUTLINE_LAYER_ID";
    private static FeatureCollection winterFeatureCollection = null;
    private static final Map<String, LatLng> winterAnnotations = new HashMap<>();

    /**
     * Destination key, optionally followed by a season suffix after the first slash, for example
     * "name/winter"; switchSeason rewrites the suffix and setTopoMapInitialStyleSource reads it.
     */
    private String regionSelectionDestination = "";
    /**
     * Camera target limit taken from the destination's navigation box; it is set once in
     * updateForCurrentDestination and stays null until a destination is resolved.
     */
    private LatLngBounds boundingBox = null;

    /** Balloon showing the clicked region. */
    private MapRegionSelectionRegionBalloon mapRegionSelectionRegionBalloon;

    private SymbolManager symbolManager;
    /**
     * Makes the initial camera fit happen once, unless the camera target has drifted outside
     * boundingBox, in which case the fit is repeated.
     */
    private boolean didSetCameraPosition = false;

    private RMCustomTabLayout tabLayout;
    private final static String MY_POSITION_TAB_ID = "MY_POSITION_TAB_ID";
    private final static String SEARCH_TAB_ID = "SEARCH_TAB_ID";
    private final static String DESTINATIONS_TAB_ID = "DESTINATIONS_TAB_ID";
    /**
     * Reverse lookup from pin position to region name for the pin click listener; regions whose
     * box centres coincide share one key, and the last one added wins.
     */
    private final Map<LatLng, String> coords2regionNames = new HashMap<>();

    /**
     * Returns null for an empty collection instead of building bounds; otherwise it includes every
     * point in the builder.
     */
    private LatLngBounds computeLatLngBounds(Collection<LatLng> pts) {
        if (pts.size() == 0) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : pts) {
            builder.include(p);
        }
        return builder.build();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // The destination comes from the intent extra; a null or empty extra falls back to the
        // stored current destination preference.
        regionSelectionDestination = getIntent().getStringExtra("REGION_SELECTION_DESTINATION");
        if (regionSelectionDestination==null || regionSelectionDestination.length()==0)
            regionSelectionDestination = PreferenceKeys.get(PreferenceKeys.CurrentRegionSelectionDestination);

        super.initialize(savedInstanceState);

        // inflate and add our overlay view
        grpOverlayRegionSelection = RMLayoutInflater.from(this).inflate(R.layout.topomap_overlay_region_selection, null, false);
        grpOverlayRegionSelection.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootView  = findViewById(R.id.rootView);
        rootView.addView(grpOverlayRegionSelection);

        // The normal shapes overlay is turned off and its shapes hidden, so only region outlines
        // appear on this screen.
        showShapesOverlay = false;
        RMTopoManager.Companion.getInstance().showShapes(false);
        RMTopoManager.Companion.getInstance().hideAllShapes();
        if (overlay!=null)
            overlay.setVisibility(View.GONE);

        grpRegionSelectionSeasons = grpOverlayRegionSelection.findViewById(R.id.grpRegionSelectionSeasons);
        ivSeason = grpOverlayRegionSelection.findViewById(R.id.ivSeason);
        tvSummer = grpOverlayRegionSelection.findViewById(R.id.tvSummer);
        tvWinter = grpOverlayRegionSelection.findViewById(R.id.tvWinter);
        // Tapping the season group toggles to the other season; switchSeason does nothing beyond
        // refreshing the buttons when the season is unchanged.
        Utils.setOnClickListenerWithNullCheck(grpRegionSelectionSeasons, v -> switchSeason(!showingWinter));

        setupTabLayout();

        // Both calls return early when the map or its style is not ready yet;
        // onDidFinishLoadingStyle runs them again once the style exists.
        createRegions();
        createRegionAnnotations();

        updateForCurrentDestination();
        updateSeasonButtons();


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // The balloon starts hidden and gets the full display size in pixels; it is added over the
        // map placeholder filling its whole area.
        mapRegionSelectionRegionBalloon = new MapRegionSelectionRegionBalloon(this, 0);
        mapRegionSelectionRegionBalloon.setVisibility(View.INVISIBLE);
        mapRegionSelectionRegionBalloon.setScreenDim(metrics.widthPixels, metrics.heightPixels);
        // The placeholder container is looked up by resource name at runtime rather than through a
        // generated id.
        ViewGroup mapViewPlaceholder = findViewById(getResources().getIdentifier("id/mapview_placeholder", null, getPackageName()));
        mapViewPlaceholder.addView(mapRegionSelectionRegionBalloon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar.setVisibility(View.VISIBLE);
        onMapResumed();

        // Until some region has been chosen, the activity is locked to region selection.
        if (!ScarpedApp.wasRegionSelectedBefore()) {
            // no region was selected before
            // --> lock the activity to this purpose
            lockActivity();
        }

        // Region-selection mode is switched on and the tile source made to match the current
        // season; tabs are deselected without notifying the listener, so returning from search or
        // the list leaves no tab active.
        mTopoManager.setRegionSelectionV2(true);
        mTopoManager.updateTileSource(showingWinter);
        if (tabLayout!=null) tabLayout.deselectAllTabs(false);

        actionHideSlopeLayer(null);

        if (getIntent().getBooleanExtra(IntentExtraShowHintNoMapAtPosition, false)) {
            CommonUtils.presentMessage(CommonUtils.translateString("region_activation_no_map_at_position_hint"));
            getIntent().removeExtra(IntentExtraShowHintNoMapAtPosition);
        }
    }

    /**
     * Applies region-selection limits, but only when the map exists: minimum zoom and camera
     * target bounds are posted to the main thread with a 150 ms delay, the maximum zoom is set at
     * once, and pins are rebuilt for the current season. Rotation is turned off, shapes are hidden
     * and unhighlighted, and the balloon is closed. A null boundingBox is passed on as it is.
     */
    private void onMapResumed() {
        final MapboxMap mapviewMap = RMMapboxManager.Companion.getMapviewMap();
        if (mapviewMap != null) {
            CommonUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mapviewMap.setMinZoomPreference(mTopoManager.getRegionSelectionMinZoom());
                    mapviewMap.setLatLngBoundsForCameraTarget(boundingBox);
                }
            }, 150);

            mTopoManager.setMaxZoomLevel(mTopoManager.getRegionSelectionMaxZoom());
            createRegionAnnotations();
            enableMapRotation(false);
            RMTopoManager.Companion.getInstance().showShapes(false);
            mTopoManager.unhighlightShapes();
            hideRegionBalloon();
        }
    }

    @Override
    protected void setTopoMapInitialStyleSource() {
        // Picks the starting season. For a known destination without a suffix, the first listed
        // style decides; with a suffix, the suffix decides. For example, "x/winter" gives winter,
        // and "x" with styles ["summer","winter"] gives summer. An unknown destination falls back
        // to the app's current style.
        RegionSelectionDestination destination = dynamicRegionsAPI.getRegionSelectionDestination(regionSelectionDestination);
        if (destination!=null) {
            int idx = regionSelectionDestination.indexOf("/");
            if (idx < 0) {
                showingWinter = destination.getStyles().get(0).equals("winter");
            } else {
                showingWinter = regionSelectionDestination.substring(idx + 1).equals("winter");
            }
        } else {
            showingWinter = ScarpedApp.currentStyleIsWinter();
        }
        mTopoManager.updateTileSource(showingWinter);
    }

    @Override
    protected void onPause() {
        // Undoes everything region-specific: shapes shown again, rotation back on, pins deleted,
        // region layers hidden but left in the style, and zoom limits and the bounding box reset
        // to defaults.
        super.onPause();

        RMTopoManager.Companion.getInstance().showShapes(true);
        mTopoManager.setRegionSelectionV2(false);
        enableMapRotation(true);
        removeRegionAnnotations();
        hideRegionLayers();
        mTopoManager.setDefaultMinZoomLevel();
        mTopoManager.setDefaultMaxZoomLevel();

        RMTopoManager.Companion.applyDefaultBoundingBox();
    }

    /**
     * Rewrites the destination suffix for the new season, e.g. "x" becomes "x/winter" and
     * "x/winter" becomes "x/summer". It then hides all region layers, swaps the tile source and
     * runs onMapResumed so the pins are rebuilt for the new season.
     */
    private void switchSeason(boolean winter) {
        if (winter != showingWinter) {
            int idx = regionSelectionDestination.indexOf("/");
            if (idx < 0) {
                regionSelectionDestination += winter ? "/winter" : "/summer";
            } else {
                regionSelectionDestination = regionSelectionDestination.substring(0, idx) + (winter ? "/winter" : "/summer");
            }
            showingWinter = winter;
            hideRegionLayers();
            mTopoManager.updateTileSource(showingWinter);
            onMapResumed();
        }
        updateSeasonButtons();
        hideRegionBalloon();
    }

    /**
     * The button offers the other season: in winter the summer label and summer icon are shown,
     * and in summer the winter ones.
     */
    private void updateSeasonButtons() {
        Utils.setVisibilityWithNullCheck(tvSummer, showingWinter?View.VISIBLE:View.INVISIBLE);
        Utils.setVisibilityWithNullCheck(tvWinter, showingWinter?View.INVISIBLE:View.VISIBLE);
        Utils.loadImage(ivSeason, showingWinter?"icon_season_summer.png":"icon_season_winter.png");
    }

    @Override
    public boolean onClickLocation(PointF lonLat) {
        // An empty name matches no region, so every fill and outline goes to opacity 0; the
        // balloon is hidden and true is returned to consume the click.
        selectRegion("", false);
        Utils.setVisibilityWithNullCheck(mapRegionSelectionRegionBalloon, View.GONE);
        return true;
    }

    @Override
    public void onMapTouch(MotionEvent motionEvent) {
        hideRegionBalloon();
    }

    private void hideRegionBalloon() {
        Utils.setVisibilityWithNullCheck(mapRegionSelectionRegionBalloon, View.GONE);
    }

    /**
     * Sources, layers and pin images belong to the style, so after a style load the destination
     * data, limits, layers and pins are all set up again on the new style.
     */
    @Override
    public void onDidFinishLoadingStyle() {
        super.onDidFinishLoadingStyle();
        updateForCurrentDestination();
        onMapResumed();
        createRegions();
        createRegionAnnotations();
        updateSeasonButtons();
    }

    @Override
    protected void setTopoMapInitialCameraPosition() {

        // Both checks read the same map reference; the camera is reset to default orientation
        // before the minimum zoom is applied.
        if (RMMapboxManager.Companion.getMapviewMap() == null) return;
        MapboxMap mapviewMap = RMMapboxManager.Companion.getMapviewMap();

        if (mapviewMap != null) {
            mTopoManager.resetCameraOrientation();

            mapviewMap.setMinZoomPreference(mTopoManager.getRegionSelectionMinZoom());
            // Fits the camera to the destination's visible box with 20 px padding. The box holds
            // one corner as X,Y (latitude, longitude) and the opposite corner as Z,W. A null
            // destination or a box the builder rejects lands in the catch, which falls back to
            // boundingBox when that is set.
            if (!didSetCameraPosition || (boundingBox != null && !boundingBox.contains(mapviewMap.getCameraPosition().target))) {
                // Move the camera to the visible bounding box of the destination
                RegionSelectionDestination destination = dynamicRegionsAPI.getRegionSelectionDestination(regionSelectionDestination);
                try {
                    Vector4d bbox = destination.getVisibleBBox();
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(new LatLng(bbox.getX(), bbox.getY()));
                    builder.include(new LatLng(bbox.getZ(), bbox.getW()));
                    mapviewMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 20));
                } catch (Exception e) {
                    if (boundingBox != null) {
                        mapviewMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundingBox, 20));
                    }
                }
                // Set even when neither fit ran, so later calls only move the camera if its target
                // leaves boundingBox.
                didSetCameraPosition = true;
            }
        }
    }

    /**
     * Empty override: the base class's camera update does nothing on this screen.
     */
    @Override
    protected void updateGLCameraPosition() {
    }

    @Override
    public void updateTracksRendering() {
        mTopoManager.updateAllTracksRendering(new HashSet<>());
    }

    /**
     * Empty override: track images are not drawn while selecting regions.
     */
    @Override
    public void updateTracksImagesRendering() {
    }

    /**
     * Loads each season's outlines only while its collection is still null, then fills each empty
     * pin map. Each named polygon gets the centre of the box around all its rings' points. For a
     * ring spanning longitude 10 to 12 and latitude 46 to 47, the pin lands at latitude 46.5,
     * longitude 11. Features without a name get no pin.
     */
    private void readJSONFiles() {
        if (summerFeatureCollection == null) {
            try {
                String file = "file://" + ScarpedApp.getInstance().getScarpedApp().getPersistentsPath() + "/outlines/outlines.json";
                summerFeatureCollection = FeatureCollection.fromJson(CommonUtils.readFromFile(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (winterFeatureCollection == null) {
            try {
                String file = "file://" + ScarpedApp.getInstance().getScarpedApp().getPersistentsPath() + "/outlines/outlines-winter.json";
                winterFeatureCollection = FeatureCollection.fromJson(CommonUtils.readFromFile(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (boolean winter: new boolean[] {false, true}) {
            FeatureCollection fc = winter ? winterFeatureCollection : summerFeatureCollection;
            Map<String, LatLng> annotations = winter ? winterAnnotations : summerAnnotations;
            if (fc != null && annotations.isEmpty()) {
                for (Feature f : fc.features()) {
                    String name = f.getStringProperty("Name");
                    if (name != null && !name.isEmpty()) {
                        // Starts as an inverted rectangle so the first union sets real bounds;
                        // longitude is used as x and latitude as y, which is why the centre is
                        // read back as (centerY, centerX).
                        RectF bbox = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
                        Geometry geo = f.geometry();
                        if (geo instanceof Polygon) {
                            Polygon poly = (Polygon) geo;
                            for (List<Point> pts : poly.coordinates()) {
                                for (Point p : pts) {
                                    bbox.union((float) p.longitude(), (float) p.latitude());
                                }
                            }
                        }
                        annotations.put(name, new LatLng(bbox.centerY(), bbox.centerX()));
                    }
                }
            }
        }
    }

    private void createRegions() {
        readJSONFiles();

        // The JSON is read even without a map, so pin positions are ready before the style exists.
        if (RMMapboxManager.Companion.getMapviewMap() == null || RMMapboxManager.Companion.getMapviewMap().getStyle() == null) return;

        Style style = RMMapboxManager.Companion.getMapviewMap().getStyle();

        String sourceLayerId = showingWinter ? WINTER_SOURCE_ID : SUMMER_SOURCE_ID;
        String polygonLayerId = showingWinter ? WINTER_POLYGON_LAYER_ID : SUMMER_POLYGON_LAYER_ID;
        String outlineLayerId = showingWinter ? WINTER_OUTLINE_LAYER_ID : SUMMER_OUTLINE_LAYER_ID;
        FeatureCollection fc = showingWinter ? winterFeatureCollection : summerFeatureCollection;

        if (fc !=null) {
            // Source and layers are added only when missing, so repeated calls do not duplicate
            // them; only the current season's set is created here.
            if (style.getSource(sourceLayerId) == null)
                style.addSource(new GeoJsonSource(sourceLayerId, fc));

            if (style.getLayer(polygonLayerId) == null) {
                FillLayer polygonLayer = new FillLayer(polygonLayerId, sourceLayerId);
                polygonLayer.withProperties(
                        PropertyFactory.fillColor(Expression.rgba(75, 161, 217, .5))
                );
                // The fill goes below a marker layer from the topo manager, and the outline is
                // placed directly above the fill.
                style.addLayerBelow(polygonLayer, RMTopoManager.Companion.getLayerNameOrderMarkLineShapesLower());
            }

            if (style.getLayer(outlineLayerId) == null) {
                LineLayer outlineLayerCurrent = new LineLayer(outlineLayerId, sourceLayerId);
                outlineLayerCurrent.withProperties(
                        PropertyFactory.lineColor(Expression.rgb(12, 23, 51)),
                        PropertyFactory.lineWidth(2f),
                        PropertyFactory.lineBlur(2f));
                style.addLayerAbove(outlineLayerCurrent, polygonLayerId);
            }
        }
        // Applies season visibility to all four layers and hides every region's fill and outline,
        // because no feature name equals "".
        selectRegion("", false);
    }

    /**
     * Highlights one region. Both fill and line opacity are 1 for the feature whose "Name" equals
     * regionName and 0 for all others, so an empty or null name hides all of them. The layers of
     * the current season are made visible and the other season's are hidden. The moveCamera
     * argument is not read here.
     */
    public void selectRegion(String regionName, boolean moveCamera) {
        if (regionName == null) {
            regionName = "";
        }
        MapboxMap mapviewMap = RMMapboxManager.Companion.getMapviewMap();
        if (mapviewMap==null || mapviewMap.getStyle()==null) return;

        Style style = mapviewMap.getStyle();

        Layer summerPolygonLayer = style.getLayer(SUMMER_POLYGON_LAYER_ID);
        Layer summerOutlineLayer = style.getLayer(SUMMER_OUTLINE_LAYER_ID);
        Layer winterPolygonLayer = style.getLayer(WINTER_POLYGON_LAYER_ID);
        Layer winterOutlineLayer = style.getLayer(WINTER_OUTLINE_LAYER_ID);
        PropertyValue[] properties = {
            PropertyFactory.visibility(showingWinter ? Property.NONE : Property.VISIBLE),
            PropertyFactory.fillOpacity(Expression.switchCase(Expression.eq(Expression.get("Name"), regionName), Expression.literal(1.f), Expression.literal(0.f))),
            PropertyFactory.lineOpacity(Expression.switchCase(Expression.eq(Expression.get("Name"), regionName), Expression.literal(1.f), Expression.literal(0.f)))
        };
        if (summerPolygonLayer != null) summerPolygonLayer.setProperties(properties);
        if (summerOutlineLayer != null) summerOutlineLayer.setProperties(properties);
        // The same array is reused for winter, with only the visibility entry replaced by the
        // opposite setting.
        properties[0] = PropertyFactory.visibility(showingWinter ? Property.VISIBLE : Property.NONE);
        if (winterPolygonLayer != null) winterPolygonLayer.setProperties(properties);
        if (winterOutlineLayer != null) winterOutlineLayer.setProperties(properties);
    }

    /**
     * Rebuilds all pins under a lock on the lookup map. Any earlier symbol manager is emptied and
     * destroyed, and a fresh one is created on the current style. On a pin click, the name is
     * found by exact position, the region is highlighted and the camera eases to the pin over 300
     * ms. The balloon opens only when the ease finishes, so a cancelled ease leaves it closed.
     */
    private void createRegionAnnotations() {
        readJSONFiles();
        
        synchronized (coords2regionNames) {
            final MapboxMap mapviewMap = RMMapboxManager.Companion.getMapviewMap();
            if (mapviewMap == null || mapviewMap.getStyle() == null) return;

            if (symbolManager != null) {
                symbolManager.deleteAll();
                symbolManager.onDestroy();
            }

            symbolManager = new SymbolManager(RMMapboxManager.Companion.getMapView(), mapviewMap, mapviewMap.getStyle());
            symbolManager.setIconAllowOverlap(true);

            symbolManager.addClickListener(new OnSymbolClickListener() {
                @Override
                public boolean onAnnotationClick(final Symbol symbol) {
                    final String name = coords2regionNames.get(symbol.getLatLng());
                    selectRegion(name, false);
                    mTopoManager.easeCameraToPosition(symbol.getLatLng(), 0.0, 300,
                            new MapboxMap.CancelableCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onFinish() {
                                    mapRegionSelectionRegionBalloon.init(name, symbol.getLatLng());
                                }
                            });
                    return true;
                }
            });

            // Clears the new manager and the lookup map so both hold exactly the pins created
            // below.
            symbolManager.deleteAll();
            coords2regionNames.clear();

            // Each season has its own image id, so both pin icons can sit in the style; an icon is
            // loaded only if the style does not yet hold it.
            String imageId = showingWinter ? "WINTER_REGION_SELECTION_ANNOTATION" : "SUMMER_REGION_SELECTION_ANNOTATION";
            if (mapviewMap.getStyle().getImage(imageId) == null) {
                Bitmap b = Utils.loadBitmap("icon_region_selection_pin_" + (showingWinter?"winter.png":"summer.png"));
                mapviewMap.getStyle().addImage(imageId, b);
            }

            for (Map.Entry<String, LatLng> annotation : (showingWinter ? winterAnnotations : summerAnnotations).entrySet()) {
                String name = annotation.getKey();
                LatLng coord = annotation.getValue();

                Symbol regionSymbol = symbolManager.create(new SymbolOptions()
                        .withLatLng(coord)
                        .withIconImage(imageId)
                        .withIconSize(.8f)
                );
                coords2regionNames.put(coord, name);
            }
        }
    }

    /**
     * Deletes the pins but keeps the symbol manager; createRegionAnnotations destroys it on its
     * next call.
     */
    private void removeRegionAnnotations() {
        if (symbolManager != null) {
            symbolManager.deleteAll();
        }

        coords2regionNames.clear();
    }

    /**
     * Hides all four region layers whatever the season; layers missing from the style are skipped.
     */
    private void hideRegionLayers() {
        MapboxMap mapviewMap = RMMapboxManager.Companion.getMapviewMap();
        if (mapviewMap==null || mapviewMap.getStyle()==null) return;

        Style style = mapviewMap.getStyle();

        for (Layer layer: new Layer[] {
                style.getLayer(SUMMER_POLYGON_LAYER_ID),
                style.getLayer(SUMMER_OUTLINE_LAYER_ID),
                style.getLayer(WINTER_POLYGON_LAYER_ID),
                style.getLayer(WINTER_OUTLINE_LAYER_ID) }) {
            if (layer != null) {
                layer.setProperties(
                        PropertyFactory.visibility(Property.NONE)
                );
            }
        }
    }

    /**
     * Sets the subtitle from the destination title and adjusts the action bar. The bounding box is
     * built only while still null, so later destination changes keep the first box. A box the
     * builder rejects with IllegalArgumentException falls back to the default box.
     */
    private void updateForCurrentDestination() {
        RegionSelectionDestination destination = dynamicRegionsAPI.getRegionSelectionDestination(regionSelectionDestination);
        if (destination!=null) {
            subtitle = destination.getTitle();
            adjustActionBar();

            if (boundingBox == null) {
                Vector4d navBBox = destination.getNavigationBBox();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                try {
                    builder.include(new LatLng(navBBox.getX(), navBBox.getY()));
                    builder.include(new LatLng(navBBox.getZ(), navBBox.getW()));
                    boundingBox = builder.build();
                } catch (IllegalArgumentException ex) {
                    boundingBox = RMTopoManager.Companion.getDefaultBoundingBox();
                }
            }

            // The season toggle is shown only when the destination lists both "summer" and
            // "winter" among its styles.
            boolean summerAvailable = false;
            boolean winterAvailable = false;
            for (int i=0; i<destination.getStyles().size(); i++) {
                summerAvailable = summerAvailable || destination.getStyles().get(i).equals("summer");
                winterAvailable = winterAvailable || destination.getStyles().get(i).equals("winter");
            }
            Utils.setVisibilityWithNullCheck(grpRegionSelectionSeasons, (summerAvailable && winterAvailable) ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Adds three tabs: the position tab stores the last used map mode and flies to the user, while
     * the search and destination tabs start other activities. Deselection needs no handling.
     */
    private void setupTabLayout() {
        tabLayout = grpOverlayRegionSelection.findViewById(R.id.tabLayout);
        if (tabLayout != null) {
            tabLayout.addTab(MY_POSITION_TAB_ID, CommonUtils.translateString("tab_position"), "icon_position.png");
            tabLayout.addTab(SEARCH_TAB_ID, CommonUtils.translateString("tab_search"), "icon_search.png");
            tabLayout.addTab(DESTINATIONS_TAB_ID, CommonUtils.translateString("LauncherDestinationSelectionTitle"), "icon_regionselection.png");

            tabLayout.setListener(new RMCustomTabLayout.RMCustomTabLayoutListener() {
                @Override
                public void onTabSelected(String id) {
                    if (MY_POSITION_TAB_ID.equals(id)) {
                        PreferenceKeys.putIntPreference("LAST_USED_MAP_MODE", RMGenericMapActivity.getLastUsedGLMapMode());
                        actionFlyToUserPosition();
                    } else if (SEARCH_TAB_ID.equals(id)) {
                        QuickLinkFactory.startActivity(thisActivity, QuickLinkFactory.IntentActionSearchActivity, "LauncherRegionSelectionTitle");
                    } else if (DESTINATIONS_TAB_ID.equals(id)) {
                        QuickLinkFactory.startActivity(thisActivity, QuickLinkFactory.IntentActionRegionSelectionDestinationList);
                    }
                }

                @Override
                public void onTabDeselected(String id) {
                }
            });
        }
    }

    private void actionFlyToUserPosition() {
        scarpedApp.actionFlyToUser(this);
    }
}
