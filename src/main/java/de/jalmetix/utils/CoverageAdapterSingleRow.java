/*
 * Fills a list of offline-map coverage regions, one row per region. getView inflates or reuses a
 * row, keeps its ViewHolder in the view tag, and binds the holder to the region at that position.
 * The holder writes the title, total size, a download switch, a progress bar and a status icon
 * from the offline coverage API. At the SEMI feature level it also highlights regions that qualify
 * for download. Taps on a row go to whichever region was bound to it last.
 */
package de.jalmetix.utils;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMOfflineMapsFragment;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI;

import java.math.BigInteger;
import java.util.ArrayList;

public class CoverageAdapterSingleRow extends ArrayAdapter<RMOfflineMapsFragment.CoverageRegion>
{

	private final RMActivity mActivity;
	private final ArrayList<RMOfflineMapsFragment.CoverageRegion> mCoverageRegions;
	private final RMLayoutInflater mInflater;
	private final Resources res;
	private final DynamicRegionsAPI dynamicRegionsAPI;
	private final OfflineCoverageAPI offlineCoverageAPI;
	private final ScarpedApp scarpedApp = ScarpedApp.getInstance();


	/**
	 * The superclass gets no list; getCount and getItem read the region list passed here, which is
	 * held by reference, so the adapter sees later changes to it.
	 */
	public CoverageAdapterSingleRow(final RMActivity activity, final ArrayList<RMOfflineMapsFragment.CoverageRegion> coverageRegions)
	{
		super(activity, 0);
		this.mActivity          = activity;
		this.res                = activity.getResources();
		this.dynamicRegionsAPI  = scarpedApp.getScarpedApp().getDynamicRegionsAPI();
		this.offlineCoverageAPI = scarpedApp.getScarpedApp().getOfflineCoverageAPI();
		this.mCoverageRegions   = coverageRegions;
		this.mInflater          = RMLayoutInflater.from(activity);
	}

	public int getCount()
	{
		return mCoverageRegions.size();
	}

	public RMOfflineMapsFragment.CoverageRegion getItem(int position)
	{
		return mCoverageRegions.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{

		RMOfflineMapsFragment.CoverageRegion coverageRegion = getItem(position);
		ViewHolder                           itemViewHolder;

		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.rm_coverage_list_single_row, null);
			itemViewHolder = new ViewHolder(convertView);

			convertView.setTag(itemViewHolder);
		}
		else
		{
			itemViewHolder = (ViewHolder) convertView.getTag();
		}

		// The row id is set to the current position on every bind, so a recycled row carries the
		// id of the position it now shows.
		convertView.setId(position);
		itemViewHolder.setCoverageRegion(coverageRegion);

		return convertView;
	}

	public class ViewHolder
	{

		public final View        rootView;
		public final TextView    tvName;
		public final TextView    tvSize;
		public final ProgressBar progressBar;
		public final CompoundButton switchDownloaded;
		public final ImageView status_icon;

		/**
		 * Replaced on every bind, so the click listener acts on the region the row shows now, not
		 * the one it was inflated for.
		 */
		private RMOfflineMapsFragment.CoverageRegion mCoverageRegion;

		public ViewHolder(final View convertView)
		{

			rootView = convertView.findViewById(R.id.rootView);
			tvName = (TextView) convertView.findViewById(R.id.tvName);
			progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
			tvSize = (TextView) convertView.findViewById(R.id.tvSize);
			switchDownloaded = (CompoundButton) convertView.findViewById(R.id.switchDownloaded);
			status_icon = (ImageView) convertView.findViewById(R.id.coverage_status_icon);
			// Progress is kept in ten-thousandths; for example, 250 of 1000 bytes becomes 2500.
			progressBar.setMax(10000);
			convertView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					mCoverageRegion.handleClick();
				}
			});
		}

		public void setCoverageRegion(final RMOfflineMapsFragment.CoverageRegion coverageRegion)
		{
			mCoverageRegion = coverageRegion;

			// The title is parsed as HTML, so markup in it is rendered rather than shown as text.
			tvName.setText(Html.fromHtml(coverageRegion.title));

			// A region with no coverage IDs has nothing to download: its row shows a dash, an
			// unchecked switch and no progress bar, and its text and switch are disabled.
			boolean enabled = !mCoverageRegion.getCoverageIDs().isEmpty();
			if (enabled)
			{
				long             totalSize      = coverageRegion.getTotalSize();
				boolean          fullyDownloaded = coverageRegion.isDownloaded();
				// CommonUtils converts the total byte count into the display value and unit.
				CommonUtils.DisplayableSize size = new CommonUtils.DisplayableSize(new BigInteger(Long.toString(totalSize)));

				tvSize.setText(size.value + " " + size.unit);

				// The switch, status icon and root view are null-checked each time, so the row
				// layout may lack them.
				if (switchDownloaded != null)
				{
					switchDownloaded.setChecked(fullyDownloaded);
				}

				// hide progress bar for fully downloaded coverages
				if (fullyDownloaded)
				{
					progressBar.setVisibility(View.GONE);
				}
				else
				{
					long totalSizeDownloaded = coverageRegion.getTotalSizeDownloaded();
					OfflineCoverageAPI.CoverageStatus combinedStatus = coverageRegion.getCombinedStatus();

					// A partly downloaded region shows the bar with the inactive drawable; the
					// active drawable appears only while the combined status is Downloading.
					progressBar.setVisibility((totalSizeDownloaded > 0 || combinedStatus == OfflineCoverageAPI.CoverageStatus
							.Downloading) ? View.VISIBLE : View.GONE);
					progressBar.setProgressDrawable(combinedStatus != OfflineCoverageAPI.CoverageStatus.Downloading
							? res.getDrawable(R.drawable.progress_bar_color_inactive)
							: res.getDrawable(R.drawable.progress_bar_color));
					// Scaled to the 0..10000 range set in the constructor: 300 of 1200 bytes gives
					// 300*10000/1200 = 2500.
					progressBar.setProgress((int) (totalSizeDownloaded * 10000d / totalSize));
				}
			}
			else // no coverage IDs available
			{
				tvSize.setText("-");

				progressBar.setVisibility(View.GONE);

				if (switchDownloaded != null)
				{
					switchDownloaded.setChecked(false);
				}
			}

			tvName.setEnabled(enabled);
			tvSize.setEnabled(enabled);

			if (switchDownloaded != null)
			{
				switchDownloaded.setEnabled(enabled);
			}

			// If the status lookup throws, the default NotDownloaded leaves the icon cleared.
			OfflineCoverageAPI.CoverageStatus status = OfflineCoverageAPI.CoverageStatus.NotDownloaded;

			try {
				status = offlineCoverageAPI.getCoverageStatus(coverageRegion.index);
			}
			catch(Exception e) {
			}

			if(status_icon != null) {
				if (status.equals(OfflineCoverageAPI.CoverageStatus.Outdated)) {
					// ==========
					// Outdated
					// ==========

					status_icon.setImageResource(R.drawable.icon_coverage_outdated);
				}
				else if(status.equals(OfflineCoverageAPI.CoverageStatus.Dead)) {
					status_icon.setImageResource(R.drawable.icon_coverage_dead);
				}
				else {
					// Clearing the image matters for a recycled row that showed an outdated or
					// dead icon before.
					status_icon.setImageBitmap(null);
				}
			}

			// Semi features vs Full features: mark regions available for download
			if(rootView != null && ScarpedApp.getInstance().getFeatureActivationLevel() == ScarpedApp.FeatureActivationLevel.SEMI) {
				if (coverageRegion.qualifiesForDownload()) {
					rootView.setBackgroundColor(CommonUtils.getColor(120, 190, 236, 182));
				}
				else {
					// Color 0 is transparent, which resets a recycled row that was highlighted
					// before.
					rootView.setBackgroundColor(0);
				}

			}
		}
	}
}
