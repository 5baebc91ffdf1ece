/*
 * Lists Mapbox offline map regions in a RecyclerView, using the wrapper list shared with
 * RMOfflineTopoMapsFragment. Each bind attaches a status observer to the row's wrapper, shows a
 * season icon, the name, and either download progress or the stored size. Tapping a row asks the
 * fragment to show that region on the map. The delete button removes the region after
 * confirmation, and the edit button renames it by rewriting the region's JSON metadata.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.TextInputDialogCallback;
import de.jalmetix.utils.Utils;

import java.util.List;

import org.json.JSONObject;

public class RMOfflineTopoMapsAdapter extends RecyclerView.Adapter<RMOfflineTopoMapsAdapter.ViewHolder> {

	private final String TAG = getClass().getName();

	private final RMOfflineTopoMapsFragment offlineTopoMapsFragment;
	private final Activity activity;
	/**
	 * This is the list passed in, kept as the same reference, so deleting a row removes the entry
	 * from the caller's list too.
	 */
	private final List<RMOfflineTopoMapsFragment.RMMapBoxOfflineRegionWrapper> offlineRegions;
	private final OfflineManager offlineManager;

	public RMOfflineTopoMapsAdapter(Activity activity, RMOfflineTopoMapsFragment offlineTopoMapsFragment,
								 List<RMOfflineTopoMapsFragment.RMMapBoxOfflineRegionWrapper> offlineRegions) {
		this.activity = activity;
		this.offlineTopoMapsFragment = offlineTopoMapsFragment;
		this.offlineRegions = offlineRegions;
		this.offlineManager = OfflineManager.getInstance(activity);
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View root = RMLayoutInflater.from(activity).inflate(R.layout.rm_offline_topo_maps_adapter, parent, false);
		return new ViewHolder(root);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
		viewHolder.update(position);
	}

	@Override
	public int getItemCount() {
		return offlineRegions.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private View rootView;
		private ImageView ivIcon;
		private TextView tvName;
		private TextView tvSize;
		private View ivDelete;
		private View ivEdit;
		private ProgressBar progressBar;
		/**
		 * Holds the wrapper this holder currently shows. Observers attached on earlier binds
		 * compare against it, so a recycled holder ignores status updates for regions it no longer
		 * displays.
		 */
		private RMOfflineTopoMapsFragment.RMMapBoxOfflineRegionWrapper boundRegion;

		public ViewHolder(View root) {
			super(root);

			rootView = root;
			ivIcon = root.findViewById(R.id.ivIcon);
			tvName = root.findViewById(R.id.tvName);
			tvSize = root.findViewById(R.id.tvSize);
			ivDelete = root.findViewById(R.id.ivDelete);
			ivEdit = root.findViewById(R.id.ivEdit);
			progressBar = root.findViewById(R.id.progressBar);
		}

		private void update(final int position) {
			final RMOfflineTopoMapsFragment.RMMapBoxOfflineRegionWrapper regionWrapper = offlineRegions.get(position);
			boundRegion = regionWrapper;
			// A fresh observer is attached on every bind. Its boundRegion check drops updates once
			// this holder has been rebound to another wrapper.
			regionWrapper.setObserver(new OfflineRegion.OfflineRegionObserver() {

				@Override
				public void onStatusChanged(OfflineRegionStatus status) {
					if (boundRegion == regionWrapper) {
						updateStatus(status);
					}
				}

				@Override
				public void onError(OfflineRegionError error) {
				}

				// A tile-count overflow is reported to the user with the limit value. Other region
				// errors are ignored.
				@Override
				public void mapboxTileCountLimitExceeded(long limit) {
					CommonUtils.presentMessage("MapBox offline tiles liimit exceeded: " + limit);
				}
			});

			final OfflineRegion region = regionWrapper.getRegion();
			// The last known status is drawn immediately instead of waiting for the next observer
			// callback.
			updateStatus(regionWrapper.getStatus());

			Utils.loadImage(ivIcon, regionWrapper.isWinter() ? "icon_season_winter.png" : "icon_season_summer.png");

			final String name = regionWrapper.getName();
			Utils.setTextWithNullCheck(tvName, name);

			Utils.setOnClickListenerWithNullCheck(rootView, new View.OnClickListener() {
				public void onClick(View v) {
					// The position is captured at bind time and passed to the fragment when the
					// row is tapped.
					offlineTopoMapsFragment.showRegionOnTopoMap(position);
				}
			});

			Utils.setOnClickListenerWithNullCheck(ivDelete, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Builder builder = new Builder(activity);
					builder.setCancelable(false);
					builder.setMessage(CommonUtils.translateString("delete_offline_map_question"));
					builder.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The entry leaves the list and the rows are refreshed straight away.
							// The asynchronous delete refreshes again on success and only logs on
							// failure.
							offlineRegions.remove(regionWrapper);
							region.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
								@Override
								public void onDelete() {
									notifyDataSetChanged();
								}

								@Override
								public void onError(String error) {
									Log.e(TAG, "OfflineRegion error: " + error);
								}
							});
							notifyDataSetChanged();
						}
					});
					builder.setNegativeButton(CommonUtils.translateString("No"), null);
					builder.show();
				}
			});

			Utils.setOnClickListenerWithNullCheck(ivEdit, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Utils.showTextInputDialog(activity, name, CommonUtils.translateString("rename_map"),
							new TextInputDialogCallback() {
								@Override
								public void onTextInput(String input) {

									try {
										// The metadata bytes are decoded with the platform default
										// charset and parsed as JSON. The new name is written
										// under "JSON_FIELD_REGION_NAME", and the result is stored
										// back as UTF-8. Any parse or encoding failure is only
										// logged, leaving the name unchanged.
										byte[] metadata = region.getMetadata();
										JSONObject jsonObject = new JSONObject(new String(metadata));
										jsonObject.put("JSON_FIELD_REGION_NAME", input);

										String json = jsonObject.toString();
										region.updateMetadata(json.getBytes("UTF-8"), new OfflineRegion.OfflineRegionUpdateMetadataCallback() {
											@Override
											public void onUpdate(byte[] metadata) {
												notifyDataSetChanged();
											}

											@Override
											public void onError(String error) {
												Log.e(TAG, error);
											}
										});
									} catch (Exception e) {
										Log.e(TAG, e.toString());
									}
								}

								@Override
								public void onCancel() {

								}
							});
				}
			});
		}

		/**
		 * A null status hides both the bar and the size. An active download shows the bar and
		 * hides the size. Any other state hides the bar and shows the size only for a complete
		 * region.
		 */
		private void updateStatus(OfflineRegionStatus status) {
			if (status == null) {
				progressBar.setVisibility(View.INVISIBLE);
				tvSize.setVisibility(View.INVISIBLE);
			} else if (status.getDownloadState() == OfflineRegion.STATE_ACTIVE) {
				progressBar.setVisibility(View.VISIBLE);
				// Progress uses a 0 to 100000 scale for finer steps. The multiplication is done in
				// double so the ratio keeps its fraction before the int cast; for example, 250 of
				// 1000 resources gives 25000.
				int progress = (int) ((double) 100000 * status.getCompletedResourceCount() / status.getRequiredResourceCount());
				progressBar.setMax(100000);
				progressBar.setProgress(progress);
				tvSize.setText("");
				tvSize.setVisibility(View.INVISIBLE);
			} else {
				progressBar.setProgress(0);
				progressBar.setVisibility(View.INVISIBLE);
				if (status.isComplete()) {
					// Bytes are converted with 1024 twice. Sizes of 100 MB or more are rounded to
					// whole MB, 10 MB or more get one decimal, and smaller sizes get two; for
					// example, 150.6 gives "151 MB", 50 gives "50.0 MB" and 5.5 gives "5.50 MB".
					// The decimal separator follows the default locale.
					double sizeMb = status.getCompletedResourceSize() / 1024.0 / 1024.0;
					tvSize.setVisibility(View.VISIBLE);
					if (sizeMb >= 100) {
						tvSize.setText((Math.round(sizeMb)) + " MB");
					} else if (sizeMb >= 10) {
						String text = String.format("%.1f MB", sizeMb);
						tvSize.setText(text);
					} else {
						String text = String.format("%.2f MB", sizeMb);
						tvSize.setText(text);
					}
				} else {
					tvSize.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

}
