/*
 * Binds region indices from the list it shares with RMRegionSelectionFromList to rows showing each
 * region's display name and last stored sync size. Each bind also starts a background sync-size
 * request; its result reaches the fragment's listener, which refreshes the adapter so rows are
 * rebound and re-read the stored size. Tapping a row opens that region.
 */
package de.jalmetix.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.jalmetix.package_placeholder.R
import de.jalmetix.scarpedAPI.DynamicRegionsAPI
import de.jalmetix.utils.ActivateRegionSyncSizeUtils
import de.jalmetix.utils.CommonUtils
import de.jalmetix.utils.PreferenceKeys
import de.jalmetix.utils.QuickLinkFactory
import de.jalmetix.utils.RMLayoutInflater
import de.jalmetix.utils.ScarpedApp
import java.math.BigInteger

class RMRegionSelectionFromListAdapter(private val listRegions : ArrayList<Long>) :
    RecyclerView.Adapter<RMRegionSelectionFromListAdapter.ViewHolder>()
{

    val TAG = javaClass.name

    /**
     * Resolved on first use, which is the first bind, not construction; the !! throws if
     * scarpedApp is still null at that point.
     */
    val dynamicRegionsAPI: DynamicRegionsAPI by lazy {ScarpedApp.getInstance().scarpedApp!!.dynamicRegionsAPI}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = RMLayoutInflater.from(parent.context)
            .inflate(R.layout.rm_region_selection_from_list_adapter, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Reads the shared list directly, so the count matches whatever the fragment last put in
        // it.
        return listRegions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.update(listRegions[position])
    }

    inner class ViewHolder(view : View) : RecyclerView.ViewHolder(view) {

        private val rootView = view
        private val tvName : TextView = view.findViewById(R.id.tvName)
        private val tvSize : TextView = view.findViewById(R.id.tvSize)

        fun update(regionIndex: Long) {

            val displayName = dynamicRegionsAPI.getRegionDisplayName(regionIndex)
            tvName.text = displayName

            // Runs on every bind, including the rebinds that follow each throttled refresh.
            CommonUtils.runOnBackgroundThread {
                ActivateRegionSyncSizeUtils.getSyncSizeForRegionAsync(regionIndex)
            }

            // The preference is keyed per region by the index as text, and only a positive stored
            // value is treated as a known size.
            val lastSize = PreferenceKeys.get(PreferenceKeys.LastSyncSizeForRegionIndex, regionIndex.toString())

            if (lastSize > 0) {
                val size = CommonUtils.DisplayableSize(BigInteger(lastSize.toString()))
                tvSize.setVisibility(View.VISIBLE)
                tvSize.text = size.value.toString() + size.unit
            } else {
                // INVISIBLE rather than GONE keeps the row's layout space, so rows with and
                // without a size line up.
                tvSize.setVisibility(View.INVISIBLE)
            }

            // Set on every bind, so a recycled holder opens the region it currently shows, not one
            // it showed earlier.
            rootView.setOnClickListener {
                if (regionIndex == DynamicRegionsAPI.getInvalidRegionIndex()) {
                    CommonUtils.presentMessage("Sorry, an unexpected error occurred.")
                } else {
                    QuickLinkFactory.startDynamicRegionActivity(RMActivity.getForegroundActivity(), regionIndex)
                }
            }
        }
    }
}
