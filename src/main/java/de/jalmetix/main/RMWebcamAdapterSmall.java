/*
 * Shows shape database entries as small webcam thumbnails in a RecyclerView and opens a webcam
 * view when a thumbnail is tapped. The constructor keeps the ID list and fetches the shared
 * ShapeDatabaseAPI once. onBindViewHolder looks up each ID, loads the object's image path into the
 * holder's ImageView and attaches a click listener. On click, the listener fetches the shape
 * object again by the captured ID and tries its source attributes in a fixed order, but only when
 * ScarpedApp reports a connection.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMBaseObject;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.math.BigInteger;

public class RMWebcamAdapterSmall extends RecyclerView.Adapter<RMWebcamAdapterSmall.ViewHolder> {
	
	private Activity activity;
	private View rootView;
	/**
	 * IDs in display order; when null the adapter reports zero items and binding does nothing.
	 */
	private ShapeIDArray camIds;
	private ShapeDatabaseAPI shapeDatabaseAPI;
	
	public RMWebcamAdapterSmall(final Activity activity, ShapeIDArray camIds) {
		this.activity = activity;
		this.camIds = camIds;
		// Fetched once here and reused by every bind and every click listener.
		this.shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The item view is not attached here because RecyclerView attaches it itself, and the
		// layout must contain a view with id image for the holder.
		rootView = RMLayoutInflater.from(activity).inflate(R.layout.list_item_webcam_small, parent, false);
		ViewHolder viewHolder = new ViewHolder(rootView);
		
		return viewHolder;
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Positions outside 0 to size minus one are skipped, so with three IDs position 3 leaves
		// the holder showing whatever it was last bound to.
		if (position < 0 || camIds == null || position > camIds.size() - 1)
			return;
		
		// Kept final so the click listener can capture it and reload the shape object at click
		// time.
		final BigInteger id = camIds.get(position);
		// The object is wrapped to read its image path, which may be unavailable; the null-checked
		// loader below receives it either way.
		final RMBaseObject object = new RMBaseObject(shapeDatabaseAPI.getShapeObject(id));
		final String camImage = object.getImagePath();
		Utils.loadImagePath(holder.ivImage, camImage);

		// Opens the first available webcam source: image, image_file, quelle, then WEBCAM in the browser
		Utils.setOnClickListenerWithNullCheck(holder.rootView, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passing false to isConnectionEstablished decides the branch; when it reports no
				// connection, only the hint dialog below is shown.
				if (ScarpedApp.getInstance().isConnectionEstablished(false)) {

					ShapeObject shapeObject = shapeDatabaseAPI.getShapeObject(id);
					// A source counts only if its attribute value has non-zero length, and the
					// first three sources open the in-app viewer with the shape's ID and name.
					if ((Uri.parse(shapeObject.getAttributeValue("image")) != null)
							&& (shapeObject.getAttributeValue("image").length() != 0)) {
						QuickLinkFactory.showWebcam(activity, shapeObject.getID(), shapeObject.getName(), shapeObject.getAttributeValue("image"));


					} else {
						if ((Uri.parse(shapeObject.getAttributeValue("image_file")) != null)
								&& (shapeObject.getAttributeValue("image_file").length() != 0)) {
							QuickLinkFactory.showWebcam(activity, shapeObject.getID(), shapeObject.getName(), shapeObject.getAttributeValue("image_file"));


						} else {
							if ((Uri.parse(shapeObject.getAttributeValue("quelle")) != null)
									&& (shapeObject.getAttributeValue("quelle").length() != 0)) {
								QuickLinkFactory.showWebcam(activity, shapeObject.getID(), shapeObject.getName(), shapeObject.getAttributeValue("quelle"));


							} else {
								if ((Uri.parse(shapeObject.getAttributeValue("WEBCAM")) != null)
										&& (shapeObject.getAttributeValue("WEBCAM").length() != 0)) {

									// Only the WEBCAM attribute leaves the app, as an ACTION_VIEW
									// intent for whichever app handles that URI.
									Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shapeObject.getAttributeValue("WEBCAM")));
									activity.startActivity(mIntent);
								} else {
									CommonUtils.showStyledToast(activity, CommonUtils.translateString("no_url"), 1);
								}
							}
						}
					}
				} else {
					// The offline hint has a translated title and message and a single OK button
					// with no listener attached.
					Builder alertDialogBuilder = new Builder(
							activity);
					alertDialogBuilder
							.setMessage(CommonUtils.translateString("strict_offline_message"))
							.setTitle(CommonUtils.translateString("dialog_hint"))
							.setPositiveButton(CommonUtils.translateString("okLabel"), null);

					alertDialogBuilder.show();
				}
			}
		});
	}
	
	@Override
	public int getItemCount() {
		// The size is cast to int because RecyclerView counts items as int.
		return camIds != null ? (int) camIds.size() : 0;
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		
		private View rootView;
		private ImageView ivImage;
		
		public ViewHolder(View view) {
			super(view);
			this.rootView = view;
			this.ivImage = (ImageView) view.findViewById(R.id.image);
		}
	}
}
