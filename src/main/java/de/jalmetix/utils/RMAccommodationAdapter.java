/*
 * Supplies the child rows of an expandable accommodation list built on ShapeGroupAdapter under the
 * key "accommodations". Each row shows a thumbnail, name, address, phone and URL taken from
 * AccommodationData. A recycled view is returned as it is when its view id equals the
 * accommodation ID; otherwise it is refilled. The shared image loader loads thumbnails from the
 * persistent images directory, and the row's ViewHolder, acting as the loading listener, rescales
 * each image to the view width.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.jalmetix.package_placeholder.R;

import java.math.BigInteger;
import java.util.List;

public class RMAccommodationAdapter extends ShapeGroupAdapter<AccommodationData> {
	@SuppressWarnings("unused")
	private final static String TAG = "RMAccommodationAdapter";
	private RMLayoutInflater mInflater;
	protected static ImageLoader mImageLoader = CommonUtils.getImageLoader();
	/**
	 * Each image filename is appended to this file URI to form the thumbnail location.
	 */
	final protected static String sBaseImageURI = "file://" + ScarpedApp.getInstance().getPersistentsPath() + "images/";

	/**
	 * The holder serves as its own ImageLoadingListener, so a completed image can be rescaled
	 * against its row's ImageView.
	 */
	private static class ViewHolder implements ImageLoadingListener {
		private ImageView mImageThumbnail;
		private TextView mName, mAddress, mAddressPhoneDivider, mPhone, mURL;
		private ViewGroup mRow;

		public ViewHolder(View row) {
			mRow = (ViewGroup) row;
			mImageThumbnail = (ImageView) mRow.findViewById(R.id.ImageThumbnail);
			mName = (TextView) mRow.findViewById(R.id.TextName);
			mAddress = (TextView) mRow.findViewById(R.id.TextAddress);
			mAddressPhoneDivider = (TextView) mRow.findViewById(R.id.TextAddressPhoneDivider);
			mPhone = (TextView) mRow.findViewById(R.id.TextPhone);
			mURL = (TextView) mRow.findViewById(R.id.TextURL);
		}

		public void setImageURI(String uri) {
			RMAccommodationAdapter.mImageLoader.displayImage(uri, mImageThumbnail, this);
		}

		public void setName(String text) {
			mName.setText(text);
		}

		public void setAddress(String text) {
			mAddress.setText(text);
			updateAddressPhoneDivider();
		}

		public void setPhone(String text) {
			mPhone.setText(text);
			updateAddressPhoneDivider();
		}

		private void updateAddressPhoneDivider() {
			// This runs after both setAddress and setPhone, so the final state does not depend on
			// which text was set first; address "Main St 1" with an empty phone hides the divider.
			mAddressPhoneDivider.setVisibility(mAddress.getText().length() != 0 && mPhone.getText().length() != 0 ? View.VISIBLE : View.GONE);
		}

		private void setURL(final String text) {
			mURL.setText(text);
		}

		@Override
		public void onLoadingCancelled(String imageUri,	View view) {
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			ImageView imageView = (ImageView) view;
			float viewWidth = imageView.getWidth();
			// For a 200 px wide view and a 400 px wide image, scale is 0.5 and the bounds are
			// (left 0, top 0, right 200, bottom half the image height).
			float scale = viewWidth / loadedImage.getWidth();
			Rect bounds = new Rect(0, 0, (int) viewWidth, (int) (loadedImage.getHeight() * scale));
			// Setting the drawable's bounds draws the image at the view's width with its aspect
			// ratio kept.
			imageView.getDrawable().setBounds(bounds);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,	FailReason failReason) {
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}
	}

	public RMAccommodationAdapter(Context context, int viewResourceId, int textViewResourceId, List<AccommodationData> items) {
		super(context, "accommodations", items);

		mInflater = RMLayoutInflater.from(context);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Context context = ScarpedApp.getInstance().getApplicationContext();
		@SuppressWarnings("unused")
		Resources res = context.getResources();

		AccommodationData accommodationData = (AccommodationData) getChild(groupPosition, childPosition);

		BigInteger accommodationID = accommodationData.getID();

		/*
		 * We use the accommodation ID for recycling. Only if the accommodation ID of the currently drawn
		 * object and the object to be drawn is identical, we recycle the previous object.
		 */
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.rm_accommodation_list_row, null);
		} else if (convertView.getId() == accommodationID.intValue()) {
			return convertView;
		}

		// The holder is built anew for every refill rather than kept in a tag.
		ViewHolder holder = new ViewHolder(convertView);
		// Stores the ID for the recycle check above on the next call with this view.
		convertView.setId(accommodationID.intValue());

		holder.setImageURI(sBaseImageURI + accommodationData.getImageFilename());
		holder.setName(accommodationData.getName());
		holder.setAddress(accommodationData.getAddress());
		holder.setPhone(accommodationData.getPhone());
		holder.setURL(accommodationData.getURL());

		return convertView;
	}
}
