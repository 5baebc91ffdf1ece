/*
 * Overlay view that inflates its layout in every constructor and shows the map's zoom level and a
 * toggle for following the user's location. remainingInitializations must run after inflation and
 * before onZoom or onNavigationModeChanged, because only it looks up the button and the zoom text.
 * Switching the toggle on asks for the last known location. When that location is valid, the map
 * view given to setTopoMapView moves to the user and following is turned on in the shared
 * RMTopoManager instance. Any failure turns following off and unchecks the toggle.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import de.jalmetix.interfaces.IOverlay;
import de.jalmetix.interfaces.ITopoMapViewForTopoMapOverlay;
import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;

public class TopoMapOverlay extends RelativeLayout implements IOverlay {

    private static final String TAG = "de.jalmetix.utils.TopoMapOverlay";

    private final Context context;
    private ToggleButton mNavigationButton;
    /**
     * Map view that is moved to the user's position when following starts; setTopoMapView must set
     * it before the toggle is switched on.
     */
    private ITopoMapViewForTopoMapOverlay imapView;
    private TextView mTVZoomLevel;
    private View mActionBarPlaceholder;

    public TopoMapOverlay(Context context) {
        super(context);
        this.context = context;
        inflateView(context);
    }

    public TopoMapOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public TopoMapOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Method to initialize this view.
     */
    private void init(Context context, AttributeSet attrs) {
        inflateView(context);
    }

    @Override
    public void onZoom(double newZoomLevel) {
        // The level is floored before printing, so 12.9 shows as "ZoomLevel: 12".
        mTVZoomLevel.setText("ZoomLevel: " +  Integer.toString( (int) Math.floor(newZoomLevel) ));
    }

    public void remainingInitializations() {
        mNavigationButton = (ToggleButton)findViewById(R.id.toggleNavigation);
        mTVZoomLevel = (TextView)findViewById(R.id.tv_zoomLevel);
        mNavigationButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    RMLocationUtils.requestLastKnownLocation(RMActivity.getForegroundActivity(), new RMLocationUtils.LocationRequestCallback() {
                        @Override
                        public void onRequestSuccessful(Location location) {
                            if (RMLocationUtils.checkIfLocationIsValidForTopoMap(location,true)) {
                                imapView.goToUserLocation(true);
                                RMTopoManager.Companion.getInstance().userFollowLocation(true);
                            } else {
                                // An unusable location takes the same path as a failed request, so
                                // the toggle never stays checked without a valid position.
                                onRequestFailed(RMLocationUtils.RequestError.NO_VALID_LOCATION);
                            }
                        }

                        @Override
                        public void onRequestFailed(RMLocationUtils.RequestError error) {
                            RMTopoManager.Companion.getInstance().userFollowLocation(false);
                            // Unchecking fires this listener again with false, which repeats the
                            // follow-off call on the manager.
                            buttonView.setChecked(false);
                        }
                    }, false);
                } else {
                    RMTopoManager.Companion.getInstance().userFollowLocation(false);
                }
            }
        });
    }

    public void setTopoMapView(ITopoMapViewForTopoMapOverlay mapview) {
        this.imapView = mapview;
    }

    public void onNavigationModeChanged() {
        // Brings the toggle in line with the manager; setChecked notifies the listener only on a
        // change, so switching it on here starts a new location request.
        this.mNavigationButton.setChecked(RMTopoManager.Companion.getInstance().isUserFollowLocationActive());
    }

    public void setZoomLevelTextVisibility(boolean visibility) {
        Utils.setVisibilityWithNullCheck(mTVZoomLevel, visibility ? View.VISIBLE : View.GONE);
    }

    private void inflateView(Context context) {
        RMLayoutInflater inflater = RMLayoutInflater.from(context);
        inflater.inflate(R.layout.topomap_overlay, this, true);
        mActionBarPlaceholder = findViewById(R.id.actionBarPlaceHolder);
    }

    public int getActionBarPlaceholderBottom(){
        // Returns 0 when the placeholder is not in the layout; before layout, getBottom is also 0.
        return mActionBarPlaceholder != null ? mActionBarPlaceholder.getBottom() : 0;
    }

    public void setNavigationButtonChecked(boolean value){
        // The button is only found in remainingInitializations, so calls made before it are
        // ignored.
        if(mNavigationButton != null)mNavigationButton.setChecked(value);
    }
}
