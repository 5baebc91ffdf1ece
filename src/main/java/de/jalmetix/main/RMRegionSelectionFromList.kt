/*
 * Shows the regions of the currently selected country as a scrolling list, filtered to either
 * winter or summer regions and sorted by display name. Season buttons, a season toggle and
 * previous/next country controls each change the filter and then call updateList. updateList
 * refills the index list it shares with the adapter, notifies the adapter and relabels the toggle
 * with the other season's region count. The fragment registers for region sync-size results in
 * onCreate and unregisters in onDestroy, and each result triggers a throttled adapter refresh. The
 * active region's name is re-read on every resume.
 */
package de.jalmetix.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.jalmetix.fragments.RMFragment
import de.jalmetix.interfaces.IActivateRegionSyncSizeGetter
import de.jalmetix.package_placeholder.R
import de.jalmetix.utils.ActivateRegionSyncSizeUtils
import de.jalmetix.utils.CommonUtils
import de.jalmetix.utils.RMLayoutInflater
import de.jalmetix.utils.ScarpedApp
import java.util.Date
import java.util.TreeMap

class RMRegionSelectionFromList() : RMFragment(), IActivateRegionSyncSizeGetter {

    val TAG = javaClass.name
    private lateinit var rootView: View
    private lateinit var recyclerView: RecyclerView

    private lateinit var tvSeasonButton: TextView

    private lateinit var btnSummer: View
    private lateinit var btnWinter: View

    private lateinit var ivCountry: ImageView
    private lateinit var tvCountry: TextView
    private lateinit var tvCurrentRegion: TextView

    /**
     * Starts from the app's current style, so the list opens on the season the app is styled for;
     * true means only regions whose style is "winter" are listed.
     */
    private var winterFilter = ScarpedApp.currentStyleIsWinter()
    /**
     * This is the same list object the adapter holds; it is only cleared and refilled, never
     * replaced, so the adapter always sees the current contents.
     */
    private var regionIndices = ArrayList<Long>()
    private var adapter = RMRegionSelectionFromListAdapter(regionIndices)
    /**
     * Holds the time of the last throttled refresh and is set at construction, so results arriving
     * within 500 ms of creating the fragment trigger no refresh.
     */
    private var mLastDatasetChangedNotification = Date()

    companion object {
        @JvmStatic
        fun newInstance() : RMRegionSelectionFromList {
            return RMRegionSelectionFromList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so results stop reaching this fragment once it
        // is destroyed.
        ActivateRegionSyncSizeUtils.registerActivateRegionSyncSizeListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        rootView = RMLayoutInflater.from(inflater.context).inflate(R.layout.rm_region_selection_from_list, container, false)

        initSeasonSelectionViews()
        initCountrySelectionViews()
        // initSeasonButton must run before initRecyclerView, because the first updateList call
        // made there ends in updateSeasonButton, which needs tvSeasonButton assigned.
        initSeasonButton()
        initRecyclerView()

        tvCurrentRegion = rootView.findViewById(R.id.tvCurrentRegion)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume, since the active region can change while another screen is
        // shown.
        tvCurrentRegion.text = dynamicRegionsAPI.getRegionDisplayName(dynamicRegionsAPI.activeRegion)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivateRegionSyncSizeUtils.unregisterActivateRegionSyncSizeListener(this)
    }

    private fun initSeasonSelectionViews() {
        btnSummer = rootView.findViewById(R.id.grpSummerSeason)
        btnWinter = rootView.findViewById(R.id.grpWinterSeason)
        btnSummer.setOnClickListener {
            winterFilter = false
            updateSeasonSelectionViews()
            updateList()
        }
        btnWinter.setOnClickListener {
            winterFilter = true
            updateSeasonSelectionViews()
            updateList()
        }
        updateSeasonSelectionViews()
    }

    private fun updateSeasonSelectionViews() {
        if (winterFilter) {
            btnSummer.isSelected = false
            btnWinter.isSelected = true
        } else {
            btnSummer.isSelected = true
            btnWinter.isSelected = false
        }
    }

    private fun initCountrySelectionViews() {
        ivCountry = rootView.findViewById(R.id.ivCountrySingle)
        tvCountry = rootView.findViewById(R.id.tvCountry)
        // Looked up as nullable and wired with ?., so a layout without these buttons still works,
        // and tapping the flag also moves to the next country.
        val btnCountryPrev: View? = rootView.findViewById(R.id.btnCountryPrev)
        val btnCountryNext: View? = rootView.findViewById(R.id.btnCountryNext)

        ivCountry.setOnClickListener {actionNextCountry(it)}
        btnCountryPrev?.setOnClickListener {actionPrevCountry(it)}
        btnCountryNext?.setOnClickListener {actionNextCountry(it)}

        updateCountryFlag()
    }

    fun actionNextCountry(view : View) {
        // The return value is ignored; the flag and list are rebuilt from what the no-argument
        // getCurrentCountry() returns afterwards, and actionPrevCountry differs only in passing
        // true as the second argument.
        ScarpedApp.getCurrentCountry(true, false)
        updateCountryFlag()
        updateList()
    }

    fun actionPrevCountry(view : View) {
        ScarpedApp.getCurrentCountry(true, true)
        updateCountryFlag()
        updateList()
    }

    private fun updateCountryFlag() {
        val currentCountry = ScarpedApp.getCurrentCountry()
        val res = resources
        // Builds the drawable name from the country value and resolves it at run time;
        // getIdentifier returns 0 when no drawable of that name exists.
        val drawable = res.getIdentifier(context!!.packageName + ":drawable/" + "quicklink_country_" + currentCountry,null, null)
        ivCountry.setImageResource(drawable)
        // The name label changes only for a non-null country; otherwise it keeps its previous
        // text.
        currentCountry?.let {
            tvCountry.text = CommonUtils.translateString("country_name_" + currentCountry)
        }
    }

    private fun initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        updateList()
    }

    private fun updateList() {
        val currentCountry = ScarpedApp.getCurrentCountry()
        val result = createListOfRegions(currentCountry, winterFilter)
        // clear and addAll keep the adapter's list reference; notifyDataSetChanged then rebinds
        // every row, and scrolling to 0 shows the new list from the top.
        regionIndices.clear()
        regionIndices.addAll(result)
        recyclerView.scrollToPosition(0)
        adapter.notifyDataSetChanged()
        updateSeasonButton()
    }

    // Regions of the country matching the season, sorted by display name
    private fun createListOfRegions(country: String,winter: Boolean): Collection<Long> {

        // The map is keyed by display name, so the values come out in name order. Regions that
        // share a display name are all kept, in the order they were seen.
        val regions = TreeMap<String,ArrayList<Long>>()
        val list = dynamicRegionsAPI.getRegionIndices(country, true)

        for (i in 0 until list.size().toInt()) {
            val regionIndex = list.get(i)
            val style = dynamicRegionsAPI.getRegionStyle(regionIndex)
            // With winter true, only style "winter" passes; with false, every other style passes.
            // Example: A "Bergen", B "Alpen" and C "Alpen" seen in that order give Alpen [B, C]
            // and Bergen [A], flattened to [B, C, A].
            if (winter == ("winter" == style)) {
                val displayName = dynamicRegionsAPI.getRegionDisplayName(regionIndex)
                regions.getOrPut(displayName) { ArrayList() }.add(regionIndex)
            }
        }
        return regions.values.flatten()
    }

    private fun initSeasonButton() {
        tvSeasonButton = rootView.findViewById(R.id.tvSeasonButton)
        tvSeasonButton.setOnClickListener {
            // Flips the current filter rather than setting it, so the toggle always switches to
            // the season it advertises.
            winterFilter = !winterFilter
            updateSeasonSelectionViews()
            updateList()
        }
    }

    private fun updateSeasonButton() {

        // The button names the other season: with the winter filter on, it uses the summer format
        // and counts summer regions, so 7 summer regions give the summer text formatted with 7;
        // the count repeats the whole filtering pass.
        val fmt = CommonUtils.translateString(if (winterFilter) "number_of_summer_regions_format" else "number_of_winter_regions_format")
        val currentCountry = ScarpedApp.getCurrentCountry()
        val count = createListOfRegions(currentCountry, !winterFilter).size

        tvSeasonButton.text = String.format(fmt, count)
    }

    override fun onActivateRegionSyncSizeResult(regionIndex: Long, activateable: Boolean, totalSize: Long) {

        val now = Date()

        // Throttle list refreshes to at most one every 500 ms
        if (mLastDatasetChangedNotification.time + 500 < now.time) {

            // Posted to the main thread because RecyclerView adapter notifications must happen
            // there.
            CommonUtils.runOnMainThread { adapter.notifyDataSetChanged() }
            mLastDatasetChangedNotification = now
        }
    }

}
