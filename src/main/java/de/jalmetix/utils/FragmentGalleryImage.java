/*
 * Shows a track's valid images full screen in a swipeable pager, with a delete button and a
 * control that marks the shown image as the track's title image. resetImagePaths fills both the
 * path list the pager adapter reads and imagesArray, which title-image selection indexes by page.
 * updateUI reruns it after changes such as a deletion and leaves the screen once no images remain.
 * onPageSelected keeps the title-image check box in step with the shown page.
 */
package de.jalmetix.utils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;
import com.etiennelawlor.imagegallery.library.view.TouchImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.XLContentFileArray;
import de.jalmetix.tracker.RMTrackDetailsV2;

import java.util.ArrayList;

public class FragmentGalleryImage extends RMFragment implements FullScreenImageGalleryAdapter.FullScreenImageLoader, ViewPager.OnPageChangeListener {

    private static final String TAG = FragmentGalleryImage.class.getName();
    private ViewPager mViewPager;

    private TrackManagerAPI trackManagerAPI;
    private int trackId = TrackManagerAPI.getInvalidTrackId();
    private ArrayList<String> images = new ArrayList<String>();
    private CompoundButton cbTitleImage;
    private View grpBtnTitleImage;

    private View mButtonDelete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.getArguments() != null)
            trackId = getArguments().getInt("TRACK_ID", TrackManagerAPI.getInvalidTrackId());

        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();

        View v = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_gallery_image, container, false);
        mViewPager = (ViewPager) v.findViewById(R.id.vp);

        mButtonDelete = v.findViewById(R.id.b_delete);
        mButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedImage = FragmentGalleryImage.this.mViewPager.getCurrentItem();
                // The dialog receives the pager's current position as the image index.
                RMTrackDetailsV2.showImageDeletionDialog(FragmentGalleryImage.this, trackId, selectedImage);
            }
        });

        // The adapter must exist before resetImagePaths, which notifies it and reattaches it to
        // the pager.
        adapter = new FullScreenImageGalleryAdapter(images);
        adapter.setFullScreenImageLoader(this);

        resetImagePaths();
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);

        // The starting page is the position tapped in the grid; it is set after setAdapter because
        // the pager needs its pages before it can move to one.
        int currentImage = getArguments().getInt("GALLERY_ADAPTER_POSITION");
        mViewPager.setCurrentItem(currentImage);

        // Handling title image selection
        cbTitleImage = (CompoundButton) v.findViewById(R.id.cbTitleImage);
        grpBtnTitleImage = v.findViewById(R.id.grpBtnTitleImage);
        Utils.setOnClickListenerWithNullCheck(grpBtnTitleImage, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing the group checks the box and stores the shown page's image as title
                // image; an out-of-range position, as on an empty pager, changes nothing.
                if (cbTitleImage != null)
                    cbTitleImage.setChecked(true);

                int selectedImage = mViewPager.getCurrentItem();
                if (selectedImage >= 0 && selectedImage < images.size()) {
                    trackManagerAPI.setTitleImage(trackId, imagesArray.get(selectedImage));
                }
            }
        });

        onPageSelected(currentImage); // Run the first time to set correct title image switch button

        return v;
    }

    @Override
    public void loadFullScreenImage(final ImageView iv, String imageUrl, int width, LinearLayout ll) {
        // Integer math runs left to right: for width 1080 the height cap is 1080*4/5 = 864, then
        // *16/9 = 1536, and the width cap is 864/2 = 432.
        iv.setMaxHeight(width * 4 / 5 * 16 / 9);
        iv.setMaxWidth(width * 4 / 5 / 2);

        CommonUtils.getImageLoader().displayImage(imageUrl, iv, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Once the bitmap arrives, a TouchImageView is reset to zoom 1 centred on its
                // middle (0.5, 0.5), delayed by the 50 passed to runOnMainThread.
                CommonUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (iv instanceof TouchImageView) {
                            ((TouchImageView) iv).setZoom(1f, 0.5f, 0.5f, iv.getScaleType());
                        }
                    }
                }, 50);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    @Override
    public void updateUI() {
        super.updateUI();
        resetImagePaths();
        // When the last image is gone, for example after a deletion, the fragment pops itself off
        // the back stack, but only while attached to an activity.
        if (images.isEmpty() && isAdded()) {
            this.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void resetImagePaths() {
        // Needs mViewPager and adapter from onCreateView; the shown position is saved first
        // because setAdapter below resets the pager.
        int currentImageIndex = mViewPager.getCurrentItem();
        images.clear();
        if (trackManagerAPI.trackExists(trackId)) {
            imagesArray = trackManagerAPI.getValidImages(trackId);
            if (!imagesArray.isEmpty()) {
                for(int i=0; i< imagesArray.size(); i++){
                    if(imagesArray.get(i).isValid())
                        images.add("file://"+imagesArray.get(i).getPathString());
                }
            }
        }

        adapter.notifyDataSetChanged();
        mViewPager.setAdapter(adapter);
        // With three images shown at page 2, deleting one leaves two, so page 2 no longer exists
        // and the pager moves to page 1; at page 0 with an empty list nothing is set.
        if (currentImageIndex < images.size()) {
            mViewPager.setCurrentItem(currentImageIndex);
        } else if (currentImageIndex > 0) { // currentImageIndex = images.size() -> new last image is hence less (-1)
            mViewPager.setCurrentItem(currentImageIndex - 1);
        } // else do nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (cbTitleImage != null) {
            // The box is checked only when the shown page equals the index the track manager
            // reports for the title image.
            int titleImageIndex = trackManagerAPI.getTitleImageIndex(trackId);
            cbTitleImage.setChecked(position == titleImageIndex);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Created in onCreateView and reused by resetImagePaths on every refresh.
     */
    private FullScreenImageGalleryAdapter adapter;
    /**
     * Latest valid-images array of the track, read by pager position when the title image is
     * chosen.
     */
    XLContentFileArray imagesArray;
}
