/*
 * Pages through the image files of one track in a ViewPager, one inflated page per path in
 * imagePaths, and lets a long press delete the shown image after a confirmation dialog.
 * resetImagePaths rebuilds imagePaths from the track manager, keeping only entries that report
 * isValid, and notifies both this adapter and the page indicator. Because getItemPosition always
 * answers POSITION_NONE, each such notification makes the pager drop and rebuild its pages, so the
 * positions captured by the long-click listeners match the refreshed list.
 */
package de.jalmetix.tracker;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.XLContentFileArray;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;

import java.util.ArrayList;

public class RMTrackImagesGalleryAdapterV2 extends PagerAdapter {
    private RMActivity activity;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private final int trackId;
    private final TrackManagerAPI trackManagerAPI;
    /**
     * Must be non-null, since resetImagePaths, already called from the constructor, notifies it.
     */
    private final CirclePageIndicator circlePageIndicator;


    private RMLayoutInflater inflater;

    // An ImagePagerAdapter showing the images of a track
    public RMTrackImagesGalleryAdapterV2(RMActivity rmTrackDetailsActivity, int trackId, CirclePageIndicator circlePageIndicator) {
        this.activity = rmTrackDetailsActivity;
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        this.trackId = trackId;
        this.circlePageIndicator = circlePageIndicator;
        // load the paths of the track's valid images
        resetImagePaths();


    }

    @Override
    public int getCount() {
        // Return the number of images
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the views returned by instantiateItem, so the inflated layout root has to be a
        // RelativeLayout for this cast and the one in destroyItem.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        inflater = RMLayoutInflater.from(ScarpedApp.getContext());

        View itemView = inflater.inflate(R.layout.rm_track_image_v2, container, false);

        ImageView zoom_image = (ImageView) itemView
                .findViewById(R.id.track_gallery_imageview);

        // a long click offers to delete the image
        zoom_image.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View view) {
                // position is the page index at creation time, which counts only valid images.
                RMTrackImagesGalleryAdapterV2.this.dialog(container, position);
                return true;
            }
        });
        String picturepath = "file://" + imagePaths.get(position);

        CommonUtils.getImageLoader().displayImage(picturepath, zoom_image);
        ((ViewPager) container).addView(itemView);



        return itemView;
    }

    private void dialog(final ViewGroup container, final int position)  {
        Builder alertDialog = new Builder(activity);
        alertDialog.setMessage("Do you want to delete this image?");

        alertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The page position counts only entries that pass the validity check, so
                        // it is mapped to the matching index in a freshly fetched list.
                        XLContentFileArray array = trackManagerAPI.getValidImages(trackId);
                        // Example: entries [valid, invalid, valid] and position 1: index 0 makes
                        // valid 0, index 1 is skipped, index 2 makes valid 1, so entry 2 is
                        // removed. If the list runs out first, valid stays below position.
                        int index = -1;
                        int valid = -1;
                        while (valid < position && index + 1 < array.size()) {
                            if (array.get(++index).isValid()) valid++;
                        }
                        // The list may have shrunk while the dialog was open.
                        if (valid != position) return;
                        trackManagerAPI.removeImage(trackId, array.get(index));
                        // After removal the list is rebuilt and the pager refreshed; once the last
                        // image is gone the activity redraws its own UI.
                        resetImagePaths();
                        CommonUtils.showStyledToast(ScarpedApp.getContext(), "Image deleted", Toast.LENGTH_SHORT);
                        if (imagePaths.size()==0)
                            activity.updateUI();

                    }
                });
        alertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        // show dialog
        alertDialog.show();

    }

    public void resetImagePaths() {
        imagePaths.clear();

        // An invalid track id leaves the list empty, so the pager shows no pages.
        if (trackId!=TrackManagerAPI.getInvalidTrackId()) {
            XLContentFileArray array = trackManagerAPI.getValidImages(trackId);
            // load only valid images
            if (!array.isEmpty()) {
                for (int i=0; i<array.size(); i++) {
                    if (array.get(i).isValid()) {
                        imagePaths.add(array.get(i).getPathString());
                    }
                }
            }
        }

        this.notifyDataSetChanged();
        circlePageIndicator.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view from the ViewPager
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every page forces all pages to be recreated on
        // notifyDataSetChanged, so the page of a deleted image does not linger.
        return POSITION_NONE;
    }

}
