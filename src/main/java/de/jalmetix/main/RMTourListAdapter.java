/*
 * Shows a list of tours in a RecyclerView, one row per shape id, and its row binding is reused by
 * the tour stats fragment. onBindViewHolder loads each shape from the shape database, builds a
 * TourData relative to the user's real or virtual position, and fills the row through
 * ViewHolder.updateTourData. A tap on the row opens the tour details. The shape database handle is
 * static, so the adapter and every ViewHolder share one instance taken when the class loads.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.NavigationAPI;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TourData;
import de.jalmetix.utils.Utils;

import java.math.BigInteger;
import java.util.List;

public class RMTourListAdapter extends RecyclerView.Adapter<RMTourListAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Kept by reference, not copied; positions passed to onBindViewHolder index into it, and
     * getItemCount reports its size.
     */
    private List<BigInteger> shapeIds;
    /**
     * Static so that the static nested ViewHolder can reach it in updateTourData; it is read from
     * the app singleton once, when the class is first loaded.
     */
    private static ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();

    public RMTourListAdapter (Activity activity, List<BigInteger> shapeIDs) {
        this.activity = activity;
        this.shapeIds = shapeIDs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        View view = RMLayoutInflater.from(activity).inflate(R.layout.rm_tour_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        NavigationAPI navigationAPI = ScarpedApp.getInstance().getScarpedApp().getNavigationAPI();
        // real position if available, otherwise the virtual one
        GeodCoordDouble startPosition;
        double startHeight;
        // The real position is used only when the app reports one; otherwise the virtual position
        // and its height are used, so TourData always receives a start point.
        if(ScarpedApp.getInstance().hasUserPosition()) {
            startPosition = navigationAPI.getUserPosition();
            startHeight = navigationAPI.getUserPositionHeight();
        } else {
            startPosition = navigationAPI.getVirtualUserPosition();
            startHeight = navigationAPI.getVirtualUserPositionHeight();
        }
        final ShapeObject so = shapeDatabaseAPI.getShapeObject(shapeIds.get(position));
        // Both the shape and its TourData are final so that the click listener below can capture
        // them for this row.
        final TourData td = new TourData(so, startPosition, startHeight);

        holder.updateTourData(td);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity must be an RMActivity, or this cast fails when the row is tapped.
                QuickLinkFactory.showShapeDetails((RMActivity) activity, "tour_details", td.getHTMLInfo(), so.getID(), Config.USE_TOUR_INFO_ACTIVITY);
            }
        });

    }

    @Override
    public int getItemCount() {
        return shapeIds.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImage;
        public final ImageView mImageBlend;
        public final TextView mName;

        public final TextView tvLengthValue;
        public final TextView tvDurationValue;
        public final TextView tvAscentValue;
        public final TextView tvDescentValue;
        public final TextView tvMaxElevation;
        public final TextView tvMinElevation;
        public final TextView tvTourType;
        public final TextView tvDifficulty;

        private View rootView;


        /**
         * Looks up every view by id once; findViewById returns null for ids the layout lacks,
         * which is how the stats fragment layout can leave out fields.
         */
        public ViewHolder(View view) {
            super(view);
            if(view != null){
                rootView = view;
            }
            mImage = (ImageView) rootView.findViewById(R.id.image);
            mImageBlend = (ImageView) rootView.findViewById(R.id.imageBlend);
            mName = (TextView) rootView.findViewById(R.id.name);
            tvLengthValue = (TextView) rootView.findViewById(R.id.length_value);
            tvDurationValue = (TextView) rootView.findViewById(R.id.duration_value);
            tvAscentValue = (TextView) rootView.findViewById(R.id.ascent_value);
            tvDescentValue = (TextView) rootView.findViewById(R.id.descent_value);
            tvMaxElevation = (TextView) rootView.findViewById(R.id.max_elevation_value);
            tvMinElevation = (TextView) rootView.findViewById(R.id.min_elevation_value);
            tvTourType = (TextView) rootView.findViewById(R.id.tvTourType);
            tvDifficulty = (TextView) rootView.findViewById(R.id.tvDifficulty);

        }

        /**
         * Each stat field is filled only if its view exists, and it shows "?" when the TourData
         * value is empty. For example, an empty length sets "?", while "12.4 km" is shown as is.
         * The name view has no null check, so every layout used here must contain it.
         */
        public void updateTourData(TourData td) {
            mName.setText(td.getName());
            Utils.loadImagePath(mImage, td.getImagePath());
            Utils.loadImagePath(mImageBlend, td.getImageBlendPath());

            if (tvLengthValue != null) {
                String length = td.getLength();
                if(length.isEmpty())
                    tvLengthValue.setText("?");
                else
                    tvLengthValue.setText(length);
            }
            if (tvDurationValue != null) {
                String duration = td.getDuration();
                if(duration.isEmpty())
                    tvDurationValue.setText("?");
                else
                    tvDurationValue.setText(duration);
            }
            if (tvAscentValue != null) {
                String ascent = td.getAscent();
                if(ascent.isEmpty())
                    tvAscentValue.setText("?");
                else
                    tvAscentValue.setText(ascent);
            }
            if (tvDescentValue != null) {
                String descent = td.getDescent();
                if(descent.isEmpty())
                    tvDescentValue.setText("?");
                else
                    tvDescentValue.setText(descent);
            }
            if (tvMaxElevation != null) {
                String maxElevation = td.getMaxElevation();
                if(maxElevation.isEmpty())
                    tvMaxElevation.setText("?");
                else
                    tvMaxElevation.setText(maxElevation);
            }
            if (tvMinElevation != null) {
                String minElevation = td.getMinElevation();
                if(minElevation.isEmpty())
                    tvMinElevation.setText("?");
                else
                    tvMinElevation.setText(minElevation);
            }

            Utils.setTextWithNullCheck(tvDifficulty, td.getTranslatedDifficulty());
            // The tour type text comes from the shape's database class, translated for display,
            // rather than from TourData.
            Utils.setTextWithNullCheck(tvTourType, shapeDatabaseAPI.translateClassName(shapeDatabaseAPI.getClass(td.getID())));

        }
    }
}
