/*
 * Binds a list of CoverageData items to rows, each showing the item's name rendered from HTML, a
 * download progress bar, a completed checkbox and a status icon. Apart from the name, every row
 * value comes from the offline coverage API, queried with the row's list position as its index.
 * The API reference is fetched once at construction, and each row keeps its child views in a
 * ViewHolder stored as the row's tag.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI;

import java.util.List;

public class RMCoverageAdapter extends ArrayAdapter<CoverageData> {

    private RMLayoutInflater mInflater;
    private OfflineCoverageAPI offlineCoverageAPI;
    /**
     * Upper bound of each row's progress bar, so the downloaded fraction is scaled to 0..10000 for
     * finer steps than a 0..100 scale would give.
     */
    public static final int MAX_PROGRESS = 10000;



    public RMCoverageAdapter(Context context, int resource, int textViewResourceId, List<CoverageData> objects) {
        super(context, resource, textViewResourceId, objects);

        mInflater = RMLayoutInflater.from(context);

        // Taken once from the app singleton and used for every later getView call.
        this.offlineCoverageAPI = ScarpedApp.getInstance().getScarpedApp().getOfflineCoverageAPI();
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CoverageData data = getItem(position);

        // Rows are recycled; only a fresh row is inflated and given a holder, so the tag cast
        // below assumes every row view came from this branch.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.rm_coverage_list_row, null);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder)convertView.getTag();
        holder.textView.setText(Html.fromHtml(data.getName()));

        if (offlineCoverageAPI.getCoverageStatus(position).equals(OfflineCoverageAPI.CoverageStatus.Downloading)) {
            // Downloaded bytes divided by total size, scaled to MAX_PROGRESS; for example 2500 of
            // 10000 bytes gives 0.25 * 10000 = 2500.
            holder.progressBar.setProgress((int)(offlineCoverageAPI.getCoverageBytesDownloaded(position).doubleValue() / offlineCoverageAPI.getCoverageSize(position).doubleValue() * MAX_PROGRESS));
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }



        // Set on every bind, since a recycled row still holds the checked state of the item it
        // showed before.
        holder.downloadComplete.setChecked(offlineCoverageAPI.isCoverageAvailable(position));

        OfflineCoverageAPI.CoverageStatus status = offlineCoverageAPI.getCoverageStatus(position);
        if (status.equals(OfflineCoverageAPI.CoverageStatus.Outdated))
            holder.status_icon.setImageResource(R.drawable.icon_coverage_outdated);
        else if (status.equals(OfflineCoverageAPI.CoverageStatus.Dead))
            holder.status_icon.setImageResource(R.drawable.icon_coverage_dead);
        else holder.status_icon.setImageBitmap(null);

        return convertView;
    }



    /**
     * Holds the row's child views so findViewById runs once per inflated row, not on every bind.
     */
    private class ViewHolder {

        public TextView textView;
        public CheckBox downloadComplete;
        public ProgressBar progressBar;
        public ImageView status_icon;

        public ViewHolder(View convertView) {
            textView = (TextView)convertView.findViewById(R.id.rm_coverage_row_name);
            status_icon = (ImageView) convertView.findViewById(R.id.coverage_status_icon);
            downloadComplete =(CheckBox)convertView.findViewById(R.id.checkboxDownloadComplete);
            progressBar = (ProgressBar)convertView.findViewById(R.id.progressBarCoverageDownload);
            // The max is set once here because the holder is only built when a row is first
            // inflated.
            progressBar.setMax(MAX_PROGRESS);


        }


    }
}
