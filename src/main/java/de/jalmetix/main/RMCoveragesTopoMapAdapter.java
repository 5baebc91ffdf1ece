/*
 * Feeds a RecyclerView with one row per downloadable region of the offline topographic map. Row
 * positions are mapped to region indices through the fragment's list, and size, progress and
 * completion state are read from the fragment on every bind. Tapping a row asks the fragment to
 * toggle that region's offline coverage.
 */
package de.jalmetix.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.ScarpedApplication;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

public class RMCoveragesTopoMapAdapter extends RecyclerView.Adapter<RMCoveragesTopoMapAdapter.ViewHolder> {
    private final ScarpedApplication scarpedApp;
    private final DynamicRegionsAPI dynamicRegionsAPI;
    private final RMCoveragesTopoMapFragment fragment;
    private static String TAG = RMCoveragesTopoMapAdapter.class.getName();

    // Class ViewHolder ----------------------------------------------------------------------------

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Region index currently bound to this holder; it changes whenever the holder is reused.
         */
        private int downloadableRegionIndex;
        private View rootView;
        private TextView tvTitle;
        private TextView tvSize;
        private ProgressBar progressBar;
        private CompoundButton checkBox;

        public ViewHolder(View root) {
            super(root);
            // With a null root the view fields stay null and update would fail on them.
            if (root != null) {
                rootView = root;
                tvTitle = root.findViewById(R.id.tvName);
                tvSize = rootView.findViewById(R.id.tvSize);
                progressBar = rootView.findViewById(R.id.progressBar);
                checkBox = rootView.findViewById(R.id.switchDownloaded);
            }
        }

        public void update(int downloadableRegionIndex) {
            this.downloadableRegionIndex = downloadableRegionIndex;

            tvTitle.setText(CommonUtils.translateString("ActivityOSM") + " " + dynamicRegionsAPI.getRegionDisplayName(this.downloadableRegionIndex));
            int requiredResources = fragment.getTotalRequiredResources(this.downloadableRegionIndex);
            // Size text is shown only for regions needing more than one resource.
            if (requiredResources > 1) {
                if (fragment.isDownloadComplete(this.downloadableRegionIndex))
                    tvSize.setText (String.format("%d MB", fragment.getCompletedResourceSize(this.downloadableRegionIndex)/(1024*1024)));
                else
                    tvSize.setText(String.format("%s %d MB",CommonUtils.translateString("ca"), requiredResources*14000/(1024*1024)));
            }
            else {
                tvSize.setText("");
            }
            if(fragment.isDownloadInProgress(this.downloadableRegionIndex)) {
                progressBar.setVisibility(View.VISIBLE);
                // A maximum of 1,000,000 gives fine granularity; a progress value of 0.5 sets the
                // bar to 500,000, half full.
                progressBar.setMax((int) (100*10000));
                progressBar.setProgress((int)(10000*100*fragment.getDownloadProgress(this.downloadableRegionIndex)));
            }
            else {
                Utils.setVisibilityWithNullCheck(progressBar, View.GONE);
            }
            // Checked state is always set, since a reused holder may still carry the previous
            // region's state.
            if (fragment.isDownloadComplete(this.downloadableRegionIndex))
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);

            Utils.setOnClickListenerWithNullCheck(rootView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is read when the click happens, so a recycled holder toggles the
                    // region it currently shows.
                    fragment.toggleTopoMapOfflineCoverage(ViewHolder.this.downloadableRegionIndex);
                }
            });
        }

    }

    // ---------------------------------------------------------------------------------------------

    /**
     * Initialize the dataset of the Adapter.
     *
     */
    public RMCoveragesTopoMapAdapter(RMCoveragesTopoMapFragment fragment) {
        this.fragment = fragment;
        // The regions API is fetched once and shared by all holders.
        this.scarpedApp = ScarpedApp.getInstance().getScarpedApp();
        this.dynamicRegionsAPI = scarpedApp.getDynamicRegionsAPI();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = RMLayoutInflater.from(parent.getContext()).inflate(R.layout.rm_coverage_list_single_row, parent, false);
        RMCoveragesTopoMapAdapter.ViewHolder vh = new RMCoveragesTopoMapAdapter.ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RMCoveragesTopoMapAdapter.ViewHolder holder, final int position) {
        // Positions must stay consistent with getItemCount, because both read the same fragment
        // list.
        holder.update(fragment.getDownloadableRegionIndices().get(position));
    }

    @Override
    public int getItemCount() {
        return fragment.getDownloadableRegionIndices().size();
    }
}
