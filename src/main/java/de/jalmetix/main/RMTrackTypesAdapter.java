/*
 * Lists the available track types, one selectable row each, with a label and icon. The selected
 * type is kept in a string preference instead of a field, so it persists across adapter instances
 * and is read by callers through getSelectedType. Clicking a row stores its type and rebinds every
 * row, so the previously selected row loses its selected state.
 */
package de.jalmetix.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

public class RMTrackTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Preference key under which the selected type name is stored.
     */
    private final static String SELECTED_TYPE = "RMTrackTypesAdapter_SELECTED_TYPE";

    private StringArray trackTypes = new StringArray();
    private Context context;
    private TrackManagerAPI trackManagerAPI;

    public RMTrackTypesAdapter(Context context) {
        this.context = context;
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        // The type list is fetched once, so types added later do not show until a new adapter is
        // made.
        trackTypes = trackManagerAPI.getTypeList();

        // Defaults to the first type only when nothing is stored yet; with an empty type list
        // nothing is stored and getSelectedType can stay null.
        if (getSelectedType() == null && trackTypes.size() > 0) {
            setSelectedType(trackTypes.get(0));
        }
    }

    public String getSelectedType() {
        return PreferenceKeys.getStringPreference(SELECTED_TYPE);
    }

    private void setSelectedType(String type) {
        PreferenceKeys.putStringPreference(SELECTED_TYPE, type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = RMLayoutInflater.from(context).inflate(R.layout.rm_track_types_adapter, parent, false);
        RecyclerView.ViewHolder viewHolder = new ItemViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RMTrackTypesAdapter.ItemViewHolder) {
            RMTrackTypesAdapter.ItemViewHolder itemHolder = (RMTrackTypesAdapter.ItemViewHolder) holder;
            itemHolder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // The type count is narrowed to int for RecyclerView.
        return (int) trackTypes.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tvTourType;
        private ImageView ivIcon;
        /**
         * Kept in a field because the click listener reads it at click time, so a recycled holder
         * always selects the type it currently shows.
         */
        private String currentType;

        public ItemViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            tvTourType = rootView.findViewById(R.id.tvTourType);
            ivIcon = rootView.findViewById(R.id.ivIcon);
        }

        private void bind(int position) {
            currentType = trackTypes.get(position);

            // When no type is stored, equals(null) is false, so no row appears selected.
            boolean isSelected = currentType.equals(getSelectedType());

            Utils.setOnClickListenerWithNullCheck(rootView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedType(currentType);
                    // Rebinds all rows rather than just two, because the previous selection's
                    // position is not tracked.
                    notifyDataSetChanged();
                }
            });

            if (tvTourType != null) {
                // The label key is "Type" + type, e.g. "TypeHiking", the same scheme as the track
                // cards.
                Utils.setTextWithNullCheck(tvTourType, CommonUtils.translateString("Type" + currentType));
                tvTourType.setSelected(isSelected);
            }

            if (ivIcon != null) {
                // Unlike the track cards, no "_blend" suffix: "Hiking" gives
                // "icon_tracktype_hiking", with "icon_tracktype_other" passed as the alternative
                // name.
                String iconNameType = "icon_tracktype_" + currentType.toLowerCase();
                String iconNameOther = "icon_tracktype_other";
                String iconExtension = ".png";

                Utils.loadImage(ivIcon, iconNameType, iconNameOther, iconExtension);

                ivIcon.setSelected(isSelected);
            }
        }
    }
}
