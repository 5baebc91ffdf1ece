/*
 * Fragment that shows one tour HTML page in a child RMWebViewFragment, together with a stats
 * fragment when the layout has room for one. If the page URL starts with "http" while the network
 * is disconnected, it shows a translated offline message instead. It then retries on resume or
 * when WiFi or mobile connectivity returns. htmlWasLoaded makes sure the child fragments are
 * committed only once. The connection listener is registered in onResume and removed in onPause,
 * so retries triggered by a connection happen only while the fragment is resumed.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.interfaces.IConnectionChangeListener;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMNetworkReceiver;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

public class RMTourDetailsHTMLFragment extends RMFragment implements IConnectionChangeListener {

    private View rootView;
    private long tourId;
    private String url;
    /**
     * Set once the child fragments are committed or found restored; it stops every later call path
     * from loading again.
     */
    private boolean htmlWasLoaded = false;

    private TextView tvOfflineText;

    public static RMTourDetailsHTMLFragment newInstance(long tourId, String url) {
        Bundle args = new Bundle();
        args.putLong("tourId", tourId);
        args.putString("url", url);
        RMTourDetailsHTMLFragment fragment = new RMTourDetailsHTMLFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        tourId = getArguments().getLong("tourId");
        url = getArguments().getString("url");

        rootView = (ViewGroup) RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.rm_tour_details_html_fragment, container, false);

        tvOfflineText = (TextView) rootView.findViewById(R.id.offlinetext);

        // A child fragment already in frameLayout means the fragment manager restored the web
        // view, so loading again would add a second one.
        if(getChildFragmentManager().findFragmentById(R.id.frameLayout) != null){
            htmlWasLoaded = true;
            Utils.setVisibilityWithNullCheck(tvOfflineText, View.GONE);
        } else {
            loadHTML();
        }

        return rootView;
    }

    private void loadHTML(){
        if(url != null && url.startsWith("http")
                && ScarpedApp.getCurrentNetworkState() == RMNetworkReceiver.STATE.DISCONNECTED){
            String offlineMsg = CommonUtils.translateString("webview_poi_offline_message");
            if(tvOfflineText != null){
                tvOfflineText.setText(offlineMsg);
                tvOfflineText.setVisibility(View.VISIBLE);
            } else {
                CommonUtils.presentMessage(offlineMsg, false);
            }
        } else {
            htmlWasLoaded = true;
            Utils.setVisibilityWithNullCheck(tvOfflineText, View.GONE);
            RMWebViewFragment webviewFragm = RMWebViewFragment.newInstance(url);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.frameLayout, webviewFragm);

            // see if we show the statistics
            if(rootView.findViewById(R.id.track_stats) != null && tourId != PreferenceKeys.InvalidShapeID.longValue()) {
                RMTourDetailsStatsFragment stats = RMTourDetailsStatsFragment.newInstance(tourId);
                ft.add(R.id.track_stats, stats);
            }

            ft.commit();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if(!htmlWasLoaded){
            loadHTML();
        }
        ScarpedApp.registerConnectionChangeListener(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        ScarpedApp.unregisterConnectionChangeListener(this);
    }
    @Override
    public void onWiFiConnected() {
        if(!htmlWasLoaded){
            loadHTML();
        }
    }

    @Override
    public void onMobileConnected() {
        if(!htmlWasLoaded){
            loadHTML();
        }
    }

    /**
     * Losing the connection changes nothing: a page that is already loaded stays, and a page that
     * is not loaded waits for the next connect.
     */
    @Override
    public void onDisconnected() {

    }
}
