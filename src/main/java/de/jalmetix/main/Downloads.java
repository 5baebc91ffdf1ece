/*
 * Lists the region zip archives whose file-info check finds them, and lets the user start or stop
 * each download. onResume reads the category extra and finishes for anything but "html". Otherwise
 * it asks NetworkDownloads for file info on every activatable region's archive. Each
 * onFileUpdateCheckComplete adds or removes that name in mFileNames on the UI thread, and the
 * DownloadsAdapter, built on the same set, is told to redraw. Tapping an entry opens a yes/no
 * dialog whose message and action depend on whether the file is downloading or matches its online
 * checksum.
 */
package de.jalmetix.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import de.jalmetix.interfaces.INetworkRequestCallback;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.NetworkFileUpdateCheckResult;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.DownloadsAdapter;
import de.jalmetix.utils.NetworkDownloads;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.Collator;
import java.util.ArrayList;
import java.util.TreeSet;

public class Downloads extends RMActivity implements INetworkRequestCallback {
	private static final String TAG = Downloads.class.getName();
	
	/**
	 * Static finals are read once when the class is initialized, so getURL and getFilePath never
	 * see later changes in ScarpedApp.
	 */
	private static final String baseURL = ScarpedApp.getInstance().getScarpedApp().getHtmlBaseUrl();
	private static final String tempPath = ScarpedApp.getInstance().getTempPath();

	/**
	 * Collator ordering sorts names by locale, and the set drops duplicates, so repeated checks
	 * for one file keep a single row; the adapter shares this set.
	 */
	private TreeSet<String> mFileNames = new TreeSet<>(Collator.getInstance());
	private DownloadsAdapter mListViewAdapter;
	private ListView mListView;
	/**
	 * Set only in onResume for the html category; item clicks do nothing while it is false.
	 */
	private boolean categoryHTML = false;


	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		
		setContentView(R.layout.rm_downloads);
		
		mListView = (ListView)findViewById(android.R.id.list);
		mListViewAdapter = new DownloadsAdapter(this, mFileNames);
		mListView.setAdapter(mListViewAdapter);	
		mListView.setOnItemClickListener(new ListView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		    	final String filepath = (String) mListViewAdapter.getItem(i);
		    	if(categoryHTML){
		    		// Entries are treated as paths, and only the last segment is kept to rebuild
		    		// both the URL and the target path.
		    		final String filename = new File(filepath).getName();
		    		final String md5Local = PreferenceKeys.get(PreferenceKeys.FileMD5SumLocal, filepath);
		    		final String md5Online = PreferenceKeys.get(PreferenceKeys.FileMD5SumOnline, filepath);
		    		
		    		Builder builder = new Builder(Downloads.this);
		    		
		    		final boolean currentlyDownloading = NetworkDownloads.isDownloading(filepath);
		    		if(currentlyDownloading){
		    			builder.setMessage(String.format(CommonUtils.translateString("downloads_dialog_message_currently_downloading"), filename));
		    		}
		    		else if(!md5Local.isEmpty() && !md5Online.isEmpty() && md5Local.equals(md5Online)){
		    			builder.setMessage(String.format(CommonUtils.translateString("downloads_dialog_message_already_downloaded"), filename));
		    		}
		    		else {
		    			builder.setMessage(String.format(CommonUtils.translateString("downloads_dialog_message"), filename));
		    		}
		    		builder.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
		    			public void onClick(DialogInterface dialog, int id) {
		    				// Uses the download state seen when the dialog opened, not a fresh
		    				// check.
		    				if(currentlyDownloading){
		    					NetworkDownloads.stopDownload(filepath);
		    				}
		    				else {
		    					// Starts a download even when the checksums match, so Yes on the
		    					// already-downloaded message fetches the file again.
		    					NetworkDownloads.downloadFile(getURL(filename), getFilePath(filename));
		    				}
		    				mListViewAdapter.notifyDataSetChanged();
		    			}
		    		}).setNegativeButton(CommonUtils.translateString("No"), new DialogInterface.OnClickListener() {
		    			public void onClick(DialogInterface dialog, int id) {
		    			}
		    		});
		    		builder.show();

		    	}
		    }
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		categoryHTML = false;
		
		String category = getIntent().getExtras().getString(PreferenceKeys.DownloadsCategory.key, PreferenceKeys.DownloadsCategory.defaultValue);
		
		// Empties the previous list before the asynchronous checks refill it.
		mFileNames.clear();
		mListViewAdapter.notifyDataSetChanged();
		
		DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
		
		if (category.equals("html")) {
			categoryHTML = true;
			
			// Registered before the info requests go out, and removed again in onPause.
			NetworkDownloads.registerRequestListener(this);
			
			for (ArrayList<Long> regionList : Utils.getSortedRegionLists().values()) {
				for (long regionID : regionList) {
					if (ScarpedApp.getInstance().isRegionActivateable(regionID)) {
						String fileName = dynamicRegionsAPI.getName(regionID) + ".zip";
						NetworkDownloads.getFileInfoAsync(
							getURL(fileName),
							getFilePath(fileName),
							3600
						);
					}
				}
			}
		} else {
			finish();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		NetworkDownloads.unregisterRequestListener(this);
	}
	
	@Override
	public void onDownloadSuccess(String filename) {
		mListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDownloadFailure(String filename) {
		mListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDownloadProgressUpdate(String filename, float progress) {
		mListViewAdapter.updateProgress(filename, true, progress);
	}

	@Override
	public void onFileUpdateCheckComplete(final String filename, final NetworkFileUpdateCheckResult checkresult) {
		final String fileNameCopy = new String(filename);
		// mFileNames, which the adapter reads, is changed on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Any result other than FileDoesNotExist adds the entry, or keeps it if already
				// present.
				if (checkresult != NetworkFileUpdateCheckResult.FileDoesNotExist) {
					mFileNames.add(fileNameCopy);
				} else {
					mFileNames.remove(fileNameCopy);
				}
				mListViewAdapter.notifyDataSetChanged();
			}
		});
	}
	
	public static String getURL(String filename) {
		URL url;
		try {
			// Appends ../ and the name to the HTML base URL; on a MalformedURLException it prints
			// the stack trace and returns an empty string instead of throwing.
			url = new URL(baseURL+"../"+filename);
			return url.toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	public static String getFilePath(String filename) {
		return tempPath+"/"+filename;
	}
}
