/*
 * Lists download files by name in the sorted order of the given set, with size, update status and
 * download progress for each row. getView binds a row and records it in a map from filename to
 * weak references of the rows currently showing that file. updateProgress then pushes progress for
 * one file straight into those rows without a full rebind. Entries for rows that were reused or
 * garbage collected are pruned whenever the map is updated.
 */
package de.jalmetix.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.common.collect.Iterables;

import de.jalmetix.package_placeholder.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class DownloadsAdapter extends BaseAdapter
{
	
	private static final String TAG = DownloadsAdapter.class.getName();
	
	private        RMLayoutInflater     mInflater;
	private final  TreeSet<String>      mFilenames;
	/**
	 * Rows are held through weak references, and updateViewsMap keeps each live row under at most
	 * one filename.
	 */
	private final  HashMap<String, ArrayList<WeakReference<View>>>  mViews = new HashMap<String, ArrayList<WeakReference<View>>>();

	
	public DownloadsAdapter(Activity activity, TreeSet<String> filenames)
	{
		mInflater = RMLayoutInflater.from(activity);
		mFilenames = filenames;
	}

	
	@Override
	public int getCount()
	{
		return mFilenames.size();
	}

	
	@Override
	public Object getItem(int position)
	{
		// Walks the sorted set up to the given index, so positions follow the set's ordering.
		return Iterables.get(mFilenames, position);
	}

	
	@Override
	public long getItemId(int position)
	{
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final ViewHolder viewHolder;
		
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.rm_downloads_list_row, null);
			viewHolder = new ViewHolder(convertView);
			
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		String filename = (String) getItem(position);
		
		viewHolder.update(filename);
		
		// Registered after the bind so that later progress updates for this file reach this row.
		updateViewsMap(filename, convertView);
		
		return convertView;
	}
	
	private class ViewHolder
	{
		
		private final TextView    tvName;
		private final TextView    tvStatus;
		private final TextView    tvSize;
		private final ProgressBar pbProgress;
		
		
		ViewHolder(View convertView)
		{
			tvName = (TextView) convertView.findViewById(R.id.tvName);
			tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
			tvSize = (TextView) convertView.findViewById(R.id.tvSize);
			pbProgress = (ProgressBar) convertView.findViewById(R.id.pbProgress);

			// Progress runs from 0 to 10000; a fraction of 0.42 becomes 4200.
			pbProgress.setMax(10000);
		}
		
		
		public void update(String filename)
		{
			File file = new File(filename);
			
			// Shows the last path segment without its last extension: /maps/alps.tar.gz shows as
			// alps.tar.
			String truncatedFilename = file.getName();
			int idxExtension = truncatedFilename.lastIndexOf('.');
			if (idxExtension >= 0) {
				tvName.setText(truncatedFilename.substring(0, idxExtension));
			} else {
				tvName.setText(truncatedFilename);
			}
			
			// A last-check value of 0 greys out the row and blanks size and status; otherwise a
			// negative online size shows "?".
			if (PreferenceKeys.get(PreferenceKeys.FileSizeOnlineLastCheck, filename) == 0) { // file online status unknown
				tvName.setEnabled(false);
				tvStatus.setEnabled(false);
				tvSize.setEnabled(false);
				
				tvStatus.setText("");
				tvSize.setText("");
			} else { // file online status available
				tvName.setEnabled(true);
				tvStatus.setEnabled(true);
				tvSize.setEnabled(true);
				
				long fileSizeOnline = PreferenceKeys.get(PreferenceKeys.FileSizeOnline, filename);

				if (fileSizeOnline < 0) { // file size unknown
					tvSize.setText("?");
				} else { // file size known
					CommonUtils.DisplayableSize size = new CommonUtils.DisplayableSize(new BigInteger(Long.toString(fileSizeOnline)));
					
					tvSize.setText(size.value + " " + size.unit);
					
				}
				
				String fileMD5SumLocal = PreferenceKeys.get(PreferenceKeys.FileMD5SumLocal, filename);
				
				if (fileMD5SumLocal.isEmpty()) { // file not downloaded
					tvStatus.setText("");
					
				} else {
					String fileMD5SumOnline = PreferenceKeys.get(PreferenceKeys.FileMD5SumOnline, filename);
					
					// A check mark means the local MD5 equals the online one or no online MD5 is
					// known. A mismatch shows the translated update notice, and no local MD5
					// leaves the status blank.
					if (fileMD5SumOnline.equals(fileMD5SumLocal) || fileMD5SumOnline.isEmpty()) { // up to date or online md5 unavailable
						tvStatus.setText("\u2713");
						
					} else {
						tvStatus.setText(CommonUtils.translateString("updateAvailable"));
						
					}
					
				}
			}
			
			float progress = NetworkDownloads.getProgress(filename);
			boolean show = false;
			
			// Only progress within 0..1 shows the bar; any other value, such as -1, hides it and
			// is clamped to 0 or 1 for the bar.
			if (progress >= 0f && progress <= 1f) {
				show = true;
			}
			
			updateProgress(show, Math.max(Math.min(1f, progress), 0f));
			
		}

		
		public void updateProgress(boolean show, float progress)
		{
			pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);
			pbProgress.setProgress((int) (progress * 10000f));
		}
 
		
	}
	
	
	private void updateViewsMap(String filename, View view)
	{
		// Removes this view from every filename's list first, because a recycled row may have
		// shown a different file. It also drops references whose view is gone and lists that end
		// up empty.
		ArrayList<Object> staleLists = new ArrayList<Object>();
		
		for (Map.Entry<String, ArrayList<WeakReference<View>>> entry : mViews.entrySet()) {
			ArrayList<WeakReference<View>> list = entry.getValue();
			ArrayList<WeakReference<View>> staleRefs = new ArrayList<WeakReference<View>>();
			
			for (WeakReference<View> ref : list) {
				View v = ref.get();
				
				if (v == view || v == null) { // remove views that are passed or don't exist anymore
					staleRefs.add(ref);
				}
			}
			
			list.removeAll(staleRefs); // remove all views marked as stale
			
			if (list.isEmpty()) { // remove empty lists
				staleLists.add(entry.getKey());
			}
			
		}
		
		mViews.keySet().removeAll(staleLists); // remove empty lists
		
		ArrayList<WeakReference<View>> list = mViews.get(filename); // get all views of the current corresponding file
		
		if (list == null) { // if no views available, create new list
			list = new ArrayList<WeakReference<View>>();
			mViews.put(filename, list);
		}
		
		list.add(new WeakReference<View>(view)); // add new view to weak reference list
		
	}
	
	
	public void updateProgress(String filename, boolean show, float progress)
	{
		
		// Does nothing for a file with no registered rows.
		ArrayList<WeakReference<View>> list = mViews.get(filename);
		
		if (list != null) {
			ArrayList<WeakReference<View>> staleRefs = new ArrayList<WeakReference<View>>();
			
			for (WeakReference<View> ref : list) {
				View v = ref.get();
				
				if (v != null) {
					// Each registered view carries its ViewHolder as its tag, set in getView, so
					// the cast below holds.
					Log.d(TAG, v.toString() + ": " + Boolean.toString(show) + " - " + Float.toString(progress));
					
					((ViewHolder) v.getTag()).updateProgress(show, progress);
					
				} else {
					staleRefs.add(ref); // mark as stale
					
				}
				
			}
			
			list.removeAll(staleRefs); // remove all views marked as stale
			
			// The file's entry is removed once none of its rows remain.
			if (list.isEmpty()) { // remove empty views list
				mViews.remove(filename);
			}
			
		}
		
	}
	
}
