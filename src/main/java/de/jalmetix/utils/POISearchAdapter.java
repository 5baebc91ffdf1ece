/*
 * Renders POI search results as list rows, bolding and colouring in each name the words of the
 * current query, and fills an optional icon and an optional region line. setQueryString must run
 * before any row is drawn, because getView loops over the word array it fills; QueryPOIsTask calls
 * it in onPreExecute. Icons are loaded from the persistent images directory by the shared image
 * loader. The region line joins a translated country name with a region display name looked up
 * through DynamicRegionsAPI.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.UIntArray;

import java.util.List;

public class POISearchAdapter extends ArrayAdapter<POISearcher.SearchData> {
	private static final String TAG = POISearchAdapter.class.getCanonicalName();
	private final ScarpedApp scarpedApp = ScarpedApp.getInstance();
	private final DynamicRegionsAPI dynamicRegionsAPI = scarpedApp.getScarpedApp().getDynamicRegionsAPI();
	private RMLayoutInflater mInflater;
	private String[] mQueryStrings = null;
	private int highlightColor = ScarpedApp.getInstance().getResources().getColor(R.color.highlighted_text);
	private int viewResId;
	private final String imagesDir = ScarpedApp.getInstance().getScarpedApp().getPersistentsPath() + "/images/";

	private class ViewHolder {
		public final ViewGroup mRow;
		public final ImageView icon;
		public final TextView name, category;
		private final TextView region;

		public ViewHolder(View row) {
			mRow = (ViewGroup) row;
			this.icon = (ImageView) mRow.findViewById(R.id.icon);
			this.name = (TextView) mRow.findViewById(R.id.name);
			this.category = (TextView) mRow.findViewById(R.id.category);
			this.region = (TextView) mRow.findViewById(R.id.region);
		}
	}

	public POISearchAdapter(Context context, int resource, int textViewResourceId, List<POISearcher.SearchData> objects) {
		super(context, resource, textViewResourceId, objects);
		this.mInflater = RMLayoutInflater.from(context);
		// A resource id of 0 selects the default row layout; any other id is inflated as given.
		viewResId = (resource == 0) ? R.layout.rm_custom_list_row : resource;
	}

	public void setQueryString(String queryString) {
		// Lowercasing lets the words match the lowercased name in getView, and trimming keeps
		// split from producing a leading empty word: "  Hotel Hil " becomes ["hotel", "hil"].
		queryString = queryString.toLowerCase().trim();
		mQueryStrings = queryString.split("\\s+");
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		POISearcher.SearchData sd = getItem(position);
		int foundAt;

		// A new row stores its ViewHolder as its tag, and a recycled row reads it back, so
		// findViewById runs only once for each inflated row.
		if (view == null) {
			view = mInflater.inflate(viewResId, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		SpannableString name = new SpannableString(sd.name);
		for (String qstr : mQueryStrings) {
			// Only the first occurrence of each word is highlighted; for the name "Hotel Hilton"
			// and the words ["hot", "hil"], the spans cover 0–3 and 6–9.
			foundAt = sd.name.toLowerCase().indexOf(qstr);
			// A word absent from the name (indexOf gives -1) is skipped, and Math.min caps the
			// span end. For name "Inn" and word "hotel", no span is set.
			if (foundAt < 0) {
				continue;
			}
			int end = Math.min(foundAt + qstr.length(), sd.name.length());
			name.setSpan(new StyleSpan(Typeface.BOLD), foundAt, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			name.setSpan(new ForegroundColorSpan(highlightColor), foundAt, end, 0);
		}

		holder.name.setText(name);
		if (holder.icon != null) {
			CommonUtils.getImageLoader().displayImage("file://" + this.imagesDir + sd.icon, holder.icon);
		}
		if (holder.region != null) {
			// The country text comes from the translation key "country_name_" plus the country
			// code, or stays empty when there is no code.
			String country = sd.country.isEmpty() ? "" : CommonUtils.translateString("country_name_" + sd.country);
			if (Config.SHOW_REGION_IN_SEARCH_RESULTS) {
				long regionIndex;
				String region = "";
		 		// A named region is resolved by lookup; without a name, the first region
		 		// containing the POI coordinate is used.
		 		if (! sd.region.isEmpty()) {
					regionIndex = dynamicRegionsAPI.getRegionIndex(sd.region);
					if (regionIndex != DynamicRegionsAPI.getInvalidRegionIndex()) {
						region = dynamicRegionsAPI.getRegionDisplayName(regionIndex);
					}
				} else {
					UIntArray containingRegions = dynamicRegionsAPI.getContainingRegions(sd.coordinate);
					if (containingRegions.size() > 0) {
						region = dynamicRegionsAPI.getRegionDisplayName(containingRegions.get(0));
					}
				}
   				// With country "Germany" and region "Bavaria", the text becomes "Germany, "
   				// followed by the RegionFormat translation filled with "Bavaria".
   				if (region != null && !region.isEmpty()) {
					if (! country.isEmpty()) {
						country += ", ";
					}
					country += String.format(CommonUtils.translateString("RegionFormat"), region);
				}
			}
			// The text is set even when empty, so a recycled row loses the previous result's text.
			holder.region.setText(country);
		}

		return view;
	}
}
