/*
 * Shows the images of one track in a swipeable pager with a circle page indicator. The track ID is
 * read from the fragment arguments under "TRACK_ID". onCreateView builds the adapter for that
 * track, gives it the indicator and links pager and indicator. Each onResume then asks the adapter
 * to reset its image paths.
 */
package de.jalmetix.tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.RMLayoutInflater;

/**
 * A Top-level view for the concrete track image gallery (with swipe function)
 */
public class RMTrackImagesGalleryV2 extends RMFragment
{

    private RMTrackImagesGalleryAdapterV2 adapter;
    private int trackId;
    private ViewPager pagerView;
    private CirclePageIndicator circlePageIndicator;

    public RMTrackImagesGalleryV2()
    {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        LayoutInflater rmInflater = RMLayoutInflater.from(inflater.getContext());
        View v = rmInflater.inflate(R.layout.rm_track_image_gallery_viewpager_v2, container, false);

        // getArguments() must hold a "TRACK_ID" int; with no arguments set, this line throws.
        this.trackId = getArguments().getInt("TRACK_ID");
        pagerView = v.findViewById(R.id.pager_view);
        circlePageIndicator = v.findViewById(R.id.circlePageIndicator);
        adapter = new RMTrackImagesGalleryAdapterV2((RMActivity) getActivity(), trackId, circlePageIndicator);
        pagerView.setAdapter(adapter);
        // The indicator takes its page data from the pager, so it is bound only after the pager
        // has its adapter.
        circlePageIndicator.setViewPager(pagerView);

        return v;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        adapter.resetImagePaths();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
