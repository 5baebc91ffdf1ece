/*
 * Binds tour entries to the child rows of a grouped list. The constructor reads the category's
 * group order from the shape database and records the group names by size-type key. getChildView
 * reuses or inflates a row with its ViewHolder. When the group has a group-camera entry at child
 * 0, that row becomes a centred placeholder; otherwise the row is filled with the tour's name,
 * difficulty icon, description, metadata fields and image. The view id holds the bound tour id, so
 * a recycled row that already shows the same tour is not filled again.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.OrderGroupArray;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.SizeTypeArray;

import java.math.BigInteger;
import java.util.List;

public class RMTourAdapter extends ShapeGroupAdapter<TourData>
{

    // ==========================================================
    // Constants
    // ==========================================================

    private final static String TAG = "RMResultAdapter";
    /**
     * Looked up once, when the class is initialised, from the application singleton; the
     * constructor uses it to read the group order.
     */
    private static ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
    private static String imagesDir = ScarpedApp.getInstance().getPersistentsPath()+"/images/";
    // ==========================================================
    // Fields
    // ==========================================================

    private RMLayoutInflater mInflater;
    private Handler mUIHandler;
    /**
     * Group names keyed by each group's size-type value and filled once in the constructor. When
     * the category has no group order it holds a single empty name under key 0.
     */
    private SparseArray<String> mGroupNames = new SparseArray<String>();
    /**
     * Used for each bound tour row to read that tour's difficulty attribute.
     */
    private ShapeDatabaseAPI mShapeDB = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();

    // ==========================================================
    // Constructors
    // ==========================================================

    public RMTourAdapter(Context context, String category, List<TourData> objects){
        super(context, category, objects);
        mInflater = RMLayoutInflater.from(context);
        mUIHandler = new Handler();

        // Passed empty to getGroupOrder and afterwards read at the same indices as the returned
        // groups, so the loop relies on that call adding one size-type entry per group.
        SizeTypeArray sizeType = new SizeTypeArray();
        OrderGroupArray groupOrderArray = shapeDatabaseAPI.getGroupOrder(category, sizeType);

        if (groupOrderArray.size() > 0)
        {
            for (int i = 0; i < groupOrderArray.size(); i++)
            {
                // For example, a group whose size-type entry is 3 is stored under key 3 with its
                // group name.
                mGroupNames.append((int)sizeType.get(i), groupOrderArray.get(i).getGroupName());
            }
        }
        else
        {
            mGroupNames.append(0, "");
        }
    }



    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View v, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // A row is inflated and given a new ViewHolder only when no recycled view is offered; a
        // recycled view carries its holder as its tag.
        if (v == null)
        {
            v = mInflater.inflate(R.layout.rm_tour_list_row, null);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) v.getTag();
        }


        /* If the group at groupPosition has a "Show group camera" item, that is it is in the list of cameras, we want to handle the first entry differently for the UI.
         */
        if (hasGroupCamera(groupPosition) && childPosition == 0)
        {
            // The placeholder shows no images and no description, and its view id is reset to 0,
            // the value compared below when this view is later reused for a tour.
            viewHolder.clearImageViews();
            viewHolder.setName(CommonUtils.translateString("show_group_camera"));
            viewHolder.setDescription("");
            v.setId(0);
            viewHolder.setTextGravity(Gravity.CENTER);
        }
        else
        {
            // Set on every tour row, even when the rest of the binding is skipped, because a
            // recycled placeholder row was centred.
            viewHolder.setTextGravity(Gravity.LEFT);
            TourData currentTourData = (TourData) getChild(groupPosition, childPosition);
            BigInteger tourbBigInteger = currentTourData.getID();
            // The view id caches which tour the row shows, using the low 32 bits of the tour id
            // from intValue. When it already matches, the row is filled and all the work below is
            // skipped.
            if (v.getId() != tourbBigInteger.intValue()){ // isInvalid
                v.setId(tourbBigInteger.intValue());
                viewHolder.setName(currentTourData.getName());

                /* Set the difficulty star icon.
                 */
                String difficultyName = mShapeDB.getShapeObject(currentTourData.getID()).getAttributeValue("difficulty");
                // The icon is null in layouts without that id. It is hidden when the tour has no
                // difficulty value or the difficulty feature is turned off in Config; otherwise it
                // shows the bitmap for that difficulty name.
                if (viewHolder.mDifficultyIcon != null){
                    if (difficultyName.isEmpty() || !Config.ENABLED_SHOW_TOUR_DIFFICULTY)
                    {
                        viewHolder.mDifficultyIcon.setVisibility(View.GONE);
                    }
                    else
                    {
                        viewHolder.mDifficultyIcon.setVisibility(View.VISIBLE);
                        Bitmap difficultyIconBitmap = Utils.getDifficultyBitmap(difficultyName);
                        viewHolder.mDifficultyIcon.setImageBitmap(difficultyIconBitmap);
                    }
                }


                String description = currentTourData.getDescription();

                /* If the description is not empty, we simply display it. If we have no description but at least some details, we construct a suitable string from these details.
                 * This can happen when there is no description for this particular tour.
                 */
                if (description.isEmpty())
                {
                    if (!currentTourData.getLength().isEmpty())
                    {
                        description = CommonUtils.translateString("LengthColon")+" "+currentTourData.getLength();
                    }

                    if (!currentTourData.getDuration().equals(""))
                    {
                        // The separator is added only after existing text. Length "12 km" and
                        // duration "4 h" give the translated LengthColon label, a space and "12 km
                        // / 4 h"; a duration alone gives just "4 h".
                        if (description.length() > 0)
                        {
                            description += " / ";
                        }

                        description += currentTourData.getDuration();
                    }
                }

                viewHolder.setDescription(description);
                // The metadata and the image are refreshed together with the name and description,
                // only when the row is bound to a different tour.
                viewHolder.updateMetaData(currentTourData);

                viewHolder.setImageOrIcon(currentTourData);
            }

        }


        return v;
    }




    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    private static class ViewHolder extends ShapeGroupAdapter.ViewHolder{

        /**
         * Each view below is null when the inflated row layout lacks that id, which is why every
         * use is guarded.
         */
        public final ImageView mDifficultyIcon;
        /**
         * Containers around each value. They are set INVISIBLE rather than GONE when the value is
         * empty, so the row keeps its space.
         */
        public final View vgLength, vgDuration, vgAscent, vgDescent;
        public final ImageView ivAscent;
        public final TextView tvLengthValue, tvHeightMetersValue, tvDurationValue, tvAscentValue, tvDescentValue, tvMaxElevation, tvMinElevation;

        /**
         * Looks up all the optional views once per inflated row, inside the row view kept by the
         * base holder.
         */
        public ViewHolder(View view){
            super(view);
            mDifficultyIcon = (ImageView)mRow.findViewById(R.id.tour_list_row_difficulty_icon);
            vgLength = mRow.findViewById(R.id.vg_length);
            vgDuration = mRow.findViewById(R.id.vg_duration);
            vgAscent = mRow.findViewById(R.id.vg_ascent);
            vgDescent = mRow.findViewById(R.id.vg_descent);
            ivAscent = (ImageView) mRow.findViewById(R.id.iv_ascent);
            tvLengthValue = (TextView)mRow.findViewById(R.id.length_value);
            tvDurationValue = (TextView)mRow.findViewById(R.id.duration_value);
            tvHeightMetersValue = (TextView)mRow.findViewById(R.id.height_meters_value);
            tvAscentValue = (TextView)mRow.findViewById(R.id.ascent_value);
            tvDescentValue = (TextView)mRow.findViewById(R.id.descent_value);
            tvMaxElevation = (TextView)mRow.findViewById(R.id.max_elevation_value);
            tvMinElevation = (TextView)mRow.findViewById(R.id.min_elevation_value);

        }

        @Override
        public void clearImageViews()
        {
            // Runs the base clearing first, then also resets the difficulty icon through the
            // shared image loader.
            super.clearImageViews();
            if(mDifficultyIcon != null)
                CommonUtils.getImageLoader().displayImage("", mDifficultyIcon);
        }


        /**
         * Fills each metadata field with the tour's value, or "?" when the value is empty. Length,
         * duration, ascent and descent also show or hide their container; height meters and the
         * two elevation fields only get their text.
         */
        public void updateMetaData(TourData currentTourData)
        {
            if(tvLengthValue != null){
                String length = currentTourData.getLength();
                if(length.isEmpty()){
                    tvLengthValue.setText("?");
                    Utils.setVisibilityWithNullCheck(vgLength, View.INVISIBLE);
                }else{
                    tvLengthValue.setText(length);
                    Utils.setVisibilityWithNullCheck(vgLength, View.VISIBLE);

                }
            }

            if(tvDurationValue != null){
                String duration = currentTourData.getDuration();
                if(duration.isEmpty()){
                    tvDurationValue.setText("?");
                    Utils.setVisibilityWithNullCheck(vgDuration, View.INVISIBLE);
                }else{
                    tvDurationValue.setText(duration);
                    Utils.setVisibilityWithNullCheck(vgDuration, View.VISIBLE);
                }
            }

            if(tvHeightMetersValue != null){
                String value = currentTourData.getHeightMeters();
                if(value.isEmpty())
                    tvHeightMetersValue.setText("?");
                else
                    tvHeightMetersValue.setText(value);
            }

            if(tvAscentValue != null){
                String value = currentTourData.getAscent();
                if(value.isEmpty()){
                    tvAscentValue.setText("?");
                    Utils.setVisibilityWithNullCheck(vgAscent, View.INVISIBLE);
                }else{
                    tvAscentValue.setText(value);
                    Utils.setVisibilityWithNullCheck(vgAscent, View.VISIBLE);
                }
            }

            if(tvDescentValue != null){
                String value = currentTourData.getDescent();
                if(value.isEmpty()){
                    tvDescentValue.setText("?");
                    Utils.setVisibilityWithNullCheck(vgDescent, View.INVISIBLE);
                }else{
                    tvDescentValue.setText(value);
                    Utils.setVisibilityWithNullCheck(vgDescent, View.VISIBLE);
                }
            }

            // In national park builds, a non-empty height difference takes over the ascent slot
            // with the difference icon and hides descent, so this block must run after the ascent
            // and descent blocks above. Otherwise the ascent icon is reloaded, because a recycled
            // row may still show the difference icon.
            if(Config.NATIONAL_PARK){
                if(ivAscent != null){
                    String value = currentTourData.getHeightDifference();
                    if(!value.isEmpty()){ // value is filled => show difference and hide descent value
                        Utils.loadImage(ivAscent, "icon_difference.png");
                        tvAscentValue.setText(value);
                        Utils.setVisibilityWithNullCheck(vgAscent, View.VISIBLE);
                        Utils.setVisibilityWithNullCheck(vgDescent, View.INVISIBLE);
                    }else{
                        Utils.loadImage(ivAscent, "icon_ascent.png");
                    }
                }
            }

            if(tvMaxElevation != null){
                String value = currentTourData.getMaxElevation();
                if(value.isEmpty())
                    tvMaxElevation.setText("?");
                else
                    tvMaxElevation.setText(value);
            }

            if(tvMinElevation != null){
                String value = currentTourData.getMinElevation();
                if(value.isEmpty())
                    tvMinElevation.setText("?");
                else
                    tvMinElevation.setText(value);
            }
        }
    }

}
