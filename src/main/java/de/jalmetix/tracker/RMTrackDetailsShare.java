/*
 * Fills a share card for the current track of RMTrackDetailsV2 with its title photo or a
 * placeholder, a track-type overlay image, and the name, date, duration, distance, elevation
 * figures and picture count. onCreateView looks up the views, stores the track manager and then
 * calls updateUI, which reads the current track afresh on each call.
 */
package de.jalmetix.tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.XLContentFile;
import de.jalmetix.scarpedAPI.XLContentFileArray;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.Utils;

public class RMTrackDetailsShare extends RMFragment {

    private TextView txtAscent;
    private TextView txtDescent;
    private TextView txtMinAltitude;
    private TextView txtMaxAltitude;
    private TextView txtDistance;
    private TextView txtTrackingDuration;
    private TextView tvTrackName;
    private TextView tvTrackDate;
    private TextView tvNumPictures;

    private ImageView ivTrackPhoto;
    private ImageView ivImageBlend;

    private RMTrackDetailsV2 trackDetailsActivity;
    /**
     * Starts as the invalid id and takes the shown track's id once updateUI finds a track.
     */
    private int trackId = TrackManagerAPI.getInvalidTrackId();
    private TrackManagerAPI trackManagerAPI;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_track_details_share, container, false);
        trackManagerAPI = getTrackManagerAPI();

        ivTrackPhoto = (ImageView)v.findViewById(R.id.ivTrackPhoto);
        ivImageBlend = (ImageView) v.findViewById(R.id.imageBlend);
        txtTrackingDuration = (TextView)v.findViewById(R.id.txtTrackingDuration);
        txtDistance=(TextView) v.findViewById(R.id.txtDistance);
        txtMinAltitude=(TextView) v.findViewById(R.id.txtMinElevation);
        txtMaxAltitude=(TextView) v.findViewById(R.id.txtMaxElevation);
        txtAscent=(TextView) v.findViewById(R.id.txtAscent);
        txtDescent=(TextView) v.findViewById(R.id.txtDescent);

        tvTrackName=(TextView)v.findViewById(R.id.tvTrackName);
        tvTrackDate=(TextView)v.findViewById(R.id.tvTrackDate);
        tvNumPictures=(TextView)v.findViewById(R.id.tvNumPictures);

        updateUI();

        return v;
    }

    @Override
    public void updateUI() {
        super.updateUI();

        // updateUI does nothing until onCreateView has stored the track manager.
        if (trackManagerAPI == null)
            return;

        // The cast requires the host activity to be an RMTrackDetailsV2.
        trackDetailsActivity = (RMTrackDetailsV2) this.getActivity();
        RMTrackLog track = RMTrackDetailsV2.getCurrentTrackLog();
        if(track!=null) {
            trackId = track.getTrackId();
            if (ivTrackPhoto != null) {

                XLContentFileArray array = trackManagerAPI.getValidImages(track.getTrackId());
                if (array.size()>0) {
                    int titlePos = trackManagerAPI.getTitleImageIndex(track.getTrackId());

                    XLContentFile file = array.get(titlePos);

                    String uri = "file://" + file.getPathString();
                    CommonUtils.getImageLoader().displayImage(uri, ivTrackPhoto);

                }
                else {
                    // Tracks without images show the bundled dummy photo.
                    Utils.loadImage(ivTrackPhoto, "track_image_dummy", "track_image_dummy", ".jpg");
                }

            }
            if (ivImageBlend != null) {

                String trackType = track.getType().toLowerCase();
                // The overlay name is built from the lower-cased type, e.g. type Bike gives
                // icon_tracktype_bike_blend; icon_tracktype_other_blend is the second name handed
                // to the loader.
                Utils.loadImage(ivImageBlend, "icon_tracktype_" + trackType + "_blend", "icon_tracktype_other_blend", ".png");
            }

            String units = " " + CommonUtils.translateString("unit_meter");

            // infinite altitudes mean no altitude data, show them as 0
            float minAlt = (float)track.getMinAltitudeInM();
            float maxAlt = (float)track.getMaxAltitudeInM();
            // Each bound is tested only against its own infinity: a minimum of positive infinity
            // or a maximum of negative infinity shows as 0.
            minAlt = (float)((minAlt==Float.POSITIVE_INFINITY)?0:minAlt);
            maxAlt = (float)((maxAlt==Float.NEGATIVE_INFINITY)?0:maxAlt);

            // All labels go through setTextWithNullCheck, the same helper for every field.
            Utils.setTextWithNullCheck(txtTrackingDuration, track.getDurationString());
            Utils.setTextWithNullCheck(txtDistance, String.format(CommonUtils.translateString("trackingFormatDistanceInKm"), track.getDistanceInKm()));
            // Ascent, descent and both altitudes get the translated meter unit appended after a
            // space; duration and distance do not.
            Utils.setTextWithNullCheck(txtAscent,  String.format(CommonUtils.translateString("trackingFormatAscent"), track.getAscentInM()) + units);
            Utils.setTextWithNullCheck(txtDescent, String.format(CommonUtils.translateString("trackingFormatDescent"), track.getDescentInM()) + units);
            Utils.setTextWithNullCheck(txtMinAltitude,String.format(CommonUtils.translateString("trackingFormatAltitude"), minAlt)+units);
            Utils.setTextWithNullCheck(txtMaxAltitude, String.format(CommonUtils.translateString("trackingFormatAltitude"), maxAlt) + units);

            Utils.setTextWithNullCheck(tvTrackName, track.getName());
            Utils.setTextWithNullCheck(tvTrackDate, track.getCreationDateString());
            // The picture count is the size of the list returned for trackId, queried again here.
            Utils.setTextWithNullCheck(tvNumPictures, String.valueOf(trackManagerAPI.getValidImages(trackId).size()));
        }

    }
}
