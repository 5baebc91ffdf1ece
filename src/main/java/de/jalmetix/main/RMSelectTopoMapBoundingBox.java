/*
 * Lays an overlay on the topo map so the user can frame an area between four margin views, choose
 * summer or winter tiles, and return that area as a result. If the intent carries a valid index
 * into the shared offline-region list, that region's bounds are drawn as a filled polygon and the
 * camera zooms to fit them inside the margins. The update button is offered instead of download
 * only when that region is a summer one. downloadMap turns the margin pixels into degrees using
 * the visible map bounds, then returns the bounding box, the season and a name through setResult
 * and finishes. updateMap deletes the existing region first and reuses its name. onStop removes
 * the drawn layer and source from the shared map style.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMMapboxManager;
import de.jalmetix.utils.RMTopoManager;
import de.jalmetix.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RMSelectTopoMapBoundingBox extends RMTopoMap {
    /**
     * Caller-supplied index into RMOfflineTopoMapsFragment.offlineRegions. It defaults to -1 when
     * absent, which means a new area is being framed.
     */
    public static final String INTENT_EXTRA_SHOWN_OFFLINE_REGION_INDEX = "INTENT_EXTRA_SHOWN_OFFLINE_REGION_INDEX";
    /**
     * Result extras: the reduced LatLngBounds, the season flag and the region name, all filled in
     * by downloadMap.
     */
    public static final String INTENT_EXTRA_BOUNDING_BOX = "INTENT_EXTRA_BOUNDING_BOX";
    public static final String INTENT_EXTRA_IS_WINTER_SEASON = "INTENT_EXTRA_IS_WINTER_SEASON";
    public static final String INTENT_EXTRA_REGION_NAME = "INTENT_EXTRA_REGION_NAME";
    /**
     * Fixed IDs, so drawBoundingBox can find and reuse its source and layer and onStop can remove
     * them.
     */
    private static final String SOURCE_ID = "BOUNDING_BOX_SOURCE_ID";
    private static final String LAYER_ID = "BOUNDING_BOX_LAYER_ID";

    private View grpOverlaySelectBB;
    private View vTop;
    private View vBottom;
    private View vLeft;
    private View vRight;
    private View btnSummer;
    private View btnWinter;
    private View btnDownloadMap;
    private View btnUpdate;
    private View btnClose;
    private int shownOfflineRegionIndex = -1;
    private boolean winter = false;
    private RMOfflineTopoMapsFragment.RMMapBoxOfflineRegionWrapper regionWrapper;
    /**
     * Makes sure the region's bounds are drawn and zoomed to only on the first initial-camera
     * call; later calls use the base behaviour.
     */
    private boolean initialCameraHasBeenSet = false;
    private ViewGroup rootView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The index is checked against the list's current size. Any index outside it leaves
        // regionWrapper null, and the rest of the class treats that as framing a new area.
        shownOfflineRegionIndex = getIntent().getIntExtra(INTENT_EXTRA_SHOWN_OFFLINE_REGION_INDEX, -1);
        if (shownOfflineRegionIndex >= 0 && shownOfflineRegionIndex < RMOfflineTopoMapsFragment.offlineRegions.size()) {
            regionWrapper = RMOfflineTopoMapsFragment.offlineRegions.get(shownOfflineRegionIndex);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // The base map overlay is hidden and replaced by the bounding-box overlay below.
        if (overlay != null)
            overlay.setVisibility(View.GONE);

        // The overlay is inflated without a parent, so it gets explicit MATCH_PARENT layout params
        // before being stacked on top of rootView.
        grpOverlaySelectBB = RMLayoutInflater.from(this).inflate(R.layout.rm_select_topo_map_bb_overlay, null, false);
        grpOverlaySelectBB.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView = findViewById(R.id.rootView);
        rootView.addView(grpOverlaySelectBB);

        // The heights of top and bottom and the widths of left and right are the pixel margins
        // around the selection. Both downloadMap and the zoom in drawBoundingBox read them.
        vTop = grpOverlaySelectBB.findViewById(R.id.top);
        vBottom = grpOverlaySelectBB.findViewById(R.id.bottom);
        vLeft = grpOverlaySelectBB.findViewById(R.id.left);
        vRight = grpOverlaySelectBB.findViewById(R.id.right);

        btnDownloadMap = grpOverlaySelectBB.findViewById(R.id.btnDownload);
        Utils.setOnClickListenerWithNullCheck(btnDownloadMap, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing a null name makes downloadMap generate a date-based one.
                downloadMap(null);
            }
        });

        btnClose = grpOverlaySelectBB.findViewById(R.id.btnClose);
        Utils.setOnClickListenerWithNullCheck(btnClose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnUpdate = grpOverlaySelectBB.findViewById(R.id.btnUpdate);
        Utils.setOnClickListenerWithNullCheck(btnUpdate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateMap();
            }
        });

        // Download appears only for a new area, and update only for an existing summer region. An
        // existing winter region gets neither button.
        Utils.setVisibilityWithNullCheck(btnDownloadMap, regionWrapper == null ? View.VISIBLE : View.GONE);
        Utils.setVisibilityWithNullCheck(btnUpdate, (regionWrapper != null && !regionWrapper.isWinter()) ? View.VISIBLE : View.GONE);

        btnSummer = grpOverlaySelectBB.findViewById(R.id.grpSummerSeason);
        btnWinter = grpOverlaySelectBB.findViewById(R.id.grpWinterSeason);

        Utils.setOnClickListenerWithNullCheck(btnSummer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchSeason(false);
            }
        });
        Utils.setOnClickListenerWithNullCheck(btnWinter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchSeason(true);
            }
        });
        // The season starts from the region's own flag, or from summer when there is no region.
        winter = regionWrapper != null && regionWrapper.isWinter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // downloadMap maps margin pixels linearly onto latitude and longitude, which only matches
        // the screen while the map is north-up. So rotation is turned off here, turned off again
        // after each style load, and turned back on in onPause.
        enableMapRotation(false);
        if (!Config.TEST_VERSION) {
            // Zooming out below level 9 is blocked except in test builds.
            mTopoManager.setMinZoomLevel(9);
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Exactly one season button is marked selected, matching the winter flag.
        if (btnSummer != null) btnSummer.setSelected(!winter);
        if (btnWinter != null) btnWinter.setSelected(winter);
    }

    @Override
    public void onDidFinishLoadingStyle() {
        super.onDidFinishLoadingStyle();
        enableMapRotation(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        enableMapRotation(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The map and its style are shared through RMMapboxManager, so the overlay's drawing has
        // to be taken out here. The layer is removed before the source it draws from.
        MapboxMap _mapboxMap = RMMapboxManager.Companion.getMapviewMap();
        if (_mapboxMap != null) {
            Style _style = _mapboxMap.getStyle();
            if (_style != null) {
                _style.removeLayer(LAYER_ID);
                _style.removeSource(SOURCE_ID);
            }
        }
    }

    @Override
    protected void setTopoMapInitialCameraPosition() {
        mTopoManager.resetCameraOrientation();
        // The camera is reset on every call. Only the first call with an existing region draws and
        // fits its bounds; every other call falls back to the base camera position.
        if (regionWrapper != null && !initialCameraHasBeenSet) {
            // delayed so the bounding box is drawn after the camera reset
            CommonUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    RMSelectTopoMapBoundingBox.this.drawBoundingBox(regionWrapper.getRegion().getDefinition().getBounds());
                }
            }, 200);
            initialCameraHasBeenSet = true;
        } else {
            super.setTopoMapInitialCameraPosition();
        }
    }

    @Override
    protected void setTopoMapInitialStyleSource() {
        // Tiles follow the region's season, or summer when there is no region; switchSeason can
        // change this later.
        if (regionWrapper != null) {
            mTopoManager.updateTileSource(regionWrapper.isWinter());
        } else {
            mTopoManager.updateTileSource(false);
        }
    }

    private void updateMap() {
        Builder _adb = new Builder();
        _adb.setMessage(CommonUtils.translateString("update_map_confirmation"));
        _adb.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The name is read before delete so the replacement download keeps it. downloadMap
                // then returns the current frame and closes the screen.
                String _name = regionWrapper.getName();
                regionWrapper.delete();
                downloadMap(_name);
            }
        });
        _adb.setNegativeButton(CommonUtils.translateString("No"), null);
        _adb.show();
    }

    private void downloadMap(String pName) {
        MapboxMap _mapboxMap = RMMapboxManager.Companion.getMapviewMap();
        if (_mapboxMap != null) {
            // Example: visible north 48 and south 47 on an overlay 1000 px high gives 0.001
            // degrees per pixel. A 100 px top margin then moves the north edge to 47.9 and a 50 px
            // bottom margin moves the south edge to 47.05. Longitude is handled the same way using
            // the width.
            LatLngBounds _visibleBounds = _mapboxMap.getProjection().getVisibleRegion().latLngBounds;
            int _top = vTop.getHeight();
            int _bottom = vBottom.getHeight();
            int _left = vLeft.getWidth();
            int _right = vRight.getWidth();
            int _height = grpOverlaySelectBB.getHeight();
            int _width = grpOverlaySelectBB.getWidth();

            double _northLat = _visibleBounds.getLatNorth();
            double _southLat = _visibleBounds.getLatSouth();
            double _westLng = _visibleBounds.getLonWest();
            double _eastLng = _visibleBounds.getLonEast();

            double _pixelToLatitude = (_northLat - _southLat) / _height;
            double _pixelToLongitude = (_eastLng - _westLng) / _width;

            // Each reduced edge is clamped to the valid latitude range of -90 to 90 and longitude
            // range of -180 to 180.
            double _northLatReduced = Math.min(90, _northLat - _top * _pixelToLatitude);
            double _southLatReduced = Math.max(-90, _southLat + _bottom * _pixelToLatitude);
            double _westLngReduced = Math.max(-180, _westLng + _left * _pixelToLongitude);
            double _eastLngReduced = Math.min(180, _eastLng - _right * _pixelToLongitude);

            // LatLngBounds.from takes its arguments in the order north, east, south, west.
            LatLngBounds _boundingBoxReduced = LatLngBounds.from(
                    _northLatReduced,
                    _eastLngReduced,
                    _southLatReduced,
                    _westLngReduced
            );
            Intent _intent = new Intent();
            _intent.putExtra(INTENT_EXTRA_BOUNDING_BOX, _boundingBoxReduced);
            _intent.putExtra(INTENT_EXTRA_IS_WINTER_SEASON, winter);

            // A missing or empty name becomes the current time, formatted with the translated
            // trackingDateFormatDetailed pattern.
            if (pName == null || pName.isEmpty()) {
                pName = new SimpleDateFormat(CommonUtils.translateString("trackingDateFormatDetailed")).format(new Date());
            }
            _intent.putExtra(INTENT_EXTRA_REGION_NAME, pName);

            // The caller receives the bounds, season and name with RESULT_OK. Closing the map
            // without downloading leaves the result unset.
            setResult(Activity.RESULT_OK, _intent);
            finish();
        }
    }

    private void drawBoundingBox(final LatLngBounds pLatLngBounds) {
        MapboxMap _mapboxMap = RMMapboxManager.Companion.getMapviewMap();
        if (_mapboxMap != null) {
            Style _style = _mapboxMap.getStyle();
            if (_style != null) {
                double _north = pLatLngBounds.getLatNorth();
                double _south = pLatLngBounds.getLatSouth();
                double _west = pLatLngBounds.getLonWest();
                double _east = pLatLngBounds.getLonEast();
                List<List<Point>> _coordinates = new ArrayList<>();
                List<Point> _boundingBox = new ArrayList<>();
                // The five points trace the box's ring and end on the starting corner, because a
                // GeoJSON polygon ring must be closed.
                _boundingBox.add(Point.fromLngLat(_west, _south));
                _boundingBox.add(Point.fromLngLat(_west, _north));
                _boundingBox.add(Point.fromLngLat(_east, _north));
                _boundingBox.add(Point.fromLngLat(_east, _south));
                _boundingBox.add(Point.fromLngLat(_west, _south));
                _coordinates.add(_boundingBox);
                // An existing source just receives the new polygon, so repeated calls never add a
                // second source with the same ID.
                GeoJsonSource _source = (GeoJsonSource) _style.getSourceAs(SOURCE_ID);
                if (_source == null) {
                    GeoJsonSource geoJsonSource = new GeoJsonSource(SOURCE_ID, Polygon.fromLngLats(_coordinates));
                    _style.addSource(geoJsonSource);
                } else {
                    _source.setGeoJson(Polygon.fromLngLats(_coordinates));
                }
                // The fill layer is added only once; later calls only update its source.
                if (_style.getLayer(LAYER_ID) == null) {
                    FillLayer _layer = new FillLayer(LAYER_ID, SOURCE_ID)
                            .withProperties(
                                    PropertyFactory.lineColor(Color.BLACK),
                                    PropertyFactory.lineWidth(Float.valueOf(2)),
                                    PropertyFactory.fillColor(Color.argb(100, 100, 100, 100))
                            );

                    _style.addLayer(_layer);
                }
                // The margin sizes are passed as padding, so the zoom fits the region's bounds
                // into the clear area between the four margin views.
                RMMapboxManager.Companion.runOnMapBoxMap(new Runnable() {
                    @Override
                    public void run() {
                        int _top = 0 + vTop.getHeight();
                        int _bottom = 0 + vBottom.getHeight();
                        int _left = 0 + vLeft.getWidth();
                        int _right = 0 + vRight.getWidth();
                        RMTopoManager.Companion.getInstance().zoomToBoundingBox(pLatLngBounds, _left, _top, _right, _bottom);
                    }
                });
            }
        }
    }

    private void switchSeason(boolean pWinter) {
        // Changing season only swaps the tile source and button states; the winter flag is read
        // again when downloadMap builds the result.
        winter = pWinter;
        RMTopoManager.Companion.getInstance().updateTileSource(winter);
        updateUI();
    }
}
