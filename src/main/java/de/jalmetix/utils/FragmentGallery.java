/*
 * Shows the valid images of one track as a thumbnail grid and opens a full-screen view of the
 * tapped image. The track ID comes from the "TRACK_ID" argument or setTrackId. resetImagePaths
 * rebuilds the shared images list from the track manager, and the adapter reads that same list, so
 * refilling it in place and notifying is enough to update the grid.
 */
package de.jalmetix.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.etiennelawlor.imagegallery.library.util.ImageGalleryUtils;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.XLContentFileArray;

import java.util.ArrayList;

public class FragmentGallery extends RMFragment implements RMCustomImageGalleryAdapter.OnImageClickListener, RMCustomImageGalleryAdapter.ImageThumbnailLoader {

    private static final String TAG = FragmentGallery.class.getName();
    private RecyclerView mRecyclerView;
    private RMCustomImageGalleryAdapter adapter;
    private TrackManagerAPI trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
    private int trackId = TrackManagerAPI.getInvalidTrackId();
    /**
     * The adapter holds this exact list, so it is cleared and refilled, never replaced.
     */
    private ArrayList<String> images = new ArrayList<String>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.getArguments() != null)
            trackId = getArguments().getInt("TRACK_ID", TrackManagerAPI.getInvalidTrackId());

        View v = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_gallery, container, false);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.rv);
        // Two columns in portrait, three in landscape.
        int columns = 2;
        if (ImageGalleryUtils.isInLandscapeMode(getActivity())) {
            columns = 3;
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), columns));
        adapter = new RMCustomImageGalleryAdapter(images, false, mRecyclerView);
        adapter.setOnImageClickListener(this);
        adapter.setImageThumbnailLoader(this);
        mRecyclerView.setAdapter(adapter);
        updateUI();

        return v;
    }

    @Override
    public void onAddImageButtonClick() {
    }

    @Override
    public void loadImageThumbnail(ImageView iv, String imageUrl, int dimension) {
        // Thumbnails are capped at half the dimension the adapter supplies, so 400 gives at most
        // 200 by 200.
        iv.setMaxHeight(dimension / 2);
        iv.setMaxWidth(dimension / 2);

        CommonUtils.getImageLoader().displayImage(imageUrl, iv);
    }

    @Override
    public void onImageClick(int position) {
        // The tapped position is passed on so the full-screen view opens at the same image; both
        // views skip invalid files from the same source, so positions line up.
        FragmentGalleryImage galleryImage = new FragmentGalleryImage();

        Bundle bd = new Bundle();
        bd.putInt("TRACK_ID", trackId);
        bd.putInt("GALLERY_ADAPTER_POSITION", position);
        galleryImage.setArguments(bd);

        // Replacing the content container and adding a back-stack entry lets the back button
        // return to this grid.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContent, galleryImage)
                .addToBackStack("detail")
                .commit();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        resetImagePaths();
    }

    private void resetImagePaths() {
        images.clear();
        // An unknown track leaves the list empty; entries reporting invalid are skipped, so list
        // positions count only valid images.
        if (trackManagerAPI.trackExists(trackId)) {
            XLContentFileArray trackImages = trackManagerAPI.getValidImages(trackId);
            if (!trackImages.isEmpty()) {
                for(int i=0; i< trackImages.size(); i++){
                    if(trackImages.get(i).isValid())
                        images.add("file://"+trackImages.get(i).getPathString());
                }
            }
        }

        // The adapter is null until onCreateView, so an update before that only refills the list.
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Takes effect on the next updateUI; it does not refresh the grid by itself.
     */
    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

}
