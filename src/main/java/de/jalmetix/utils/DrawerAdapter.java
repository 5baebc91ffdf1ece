/*
 * Builds drawer menu rows from items whose object is a QuickLinkFactory action, choosing a spacer,
 * title or regular layout from the action's intent action. A row is reused only when its holder
 * was inflated from the same layout. Each row mirrors the list's checked and enabled state, and
 * spacer rows stay disabled. Icons load asynchronously with this adapter as listener, which scales
 * each loaded image to the view's width.
 */
package de.jalmetix.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.jalmetix.package_placeholder.R;

import java.util.List;

public class DrawerAdapter extends BaseAdapter implements ImageLoadingListener
{
	
	private static final String TAG             = "SimpleImageTextAdapter";
	private static       RMLayoutInflater mInflater;
	
	private final int viewResource           = R.layout.rm_drawer_list_item;
	private final int viewResourceSpace      = R.layout.rm_drawer_list_item_space;
	private final int viewResourceTitle      = R.layout.rm_drawer_list_item_title;
	
	private final List<SimpleImageTextAdapter.Item> mItems;
	
	
	public DrawerAdapter(Activity activity, List<SimpleImageTextAdapter.Item> items)
	{
		mItems = items;
		mInflater = RMLayoutInflater.from(activity);
	}
	
	@Override
	public int getCount()
	{
		return mItems.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return mItems.get(position);
	}
	
	public Object getObject(int position)
	{
		return mItems.get(position).object;
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SimpleImageTextAdapter.Item item = (SimpleImageTextAdapter.Item) getItem(position);
		int mViewResource = viewResource;
		// Every item's object must be a QuickLinkFactory.Action, or this cast fails.
		QuickLinkFactory.Action action = (QuickLinkFactory.Action) item.object;
		
		if(QuickLinkFactory.IntentActionSPACE.equals(action.intentAction)) {
			mViewResource =viewResourceSpace;
		}
		else if(QuickLinkFactory.IntentActionTITLE.equals(action.intentAction))
		{
			mViewResource = viewResourceTitle;
		}
		
		ViewHolder mViewHolder;

		// Comparing the holder's layout keeps a spacer or title row from being reused for a
		// different kind of item.
		if ( convertView != null && ((ViewHolder) convertView.getTag()).viewResource == mViewResource) {
			mViewHolder = (ViewHolder)convertView.getTag();
		}
		else {
			mViewHolder = new ViewHolder(mViewResource, parent);

			convertView = mViewHolder.convertView;
			convertView.setTag(mViewHolder);
		}

		// The parent must be a ListView; selection follows its checked state for this position.
		ListView lv = (ListView) parent;

		convertView.setSelected(lv.isItemChecked(position));

		convertView.setEnabled(lv.isEnabled());

		// Spacer rows are disabled even when the list is enabled.
		if(QuickLinkFactory.IntentActionSPACE.equals(action.intentAction) == true) {
			convertView.setEnabled(false);
		}

		if(mViewHolder.mSelectionView != null) {
			// The selection marker shows on a selected row and is otherwise invisible while still
			// taking up its space.
			mViewHolder.mSelectionView.setVisibility(convertView.isSelected() == true ? View.VISIBLE : View.INVISIBLE);
		}

		Log.d(TAG, "Selected: " + convertView.isSelected() + ", enabled: " + convertView.isEnabled() + ", activated: " + convertView
				.isActivated());

		if ( mViewHolder.mImage != null ) {
			// Passing this adapter as listener routes loading results to onLoadingComplete below.
			CommonUtils.getImageLoader().displayImage(item.image, mViewHolder.mImage, this);
		}
		if ( mViewHolder.mText != null ) {
			mViewHolder.mText.setText(item.text);
		}
		
		return convertView;
	}

	
	static private class ViewHolder
	{
		public final int viewResource;
		public final ViewGroup convertView;
		public final ImageView mImage;
		public final TextView  mText;
		public final View mSelectionView;

		public ViewHolder(int viewResource, ViewGroup parent)
		{
			this.viewResource = viewResource;
			// Inflated with the parent for layout parameters but not attached, since the ListView
			// adds the row itself.
			convertView = (ViewGroup) mInflater.inflate(viewResource, parent, false);
			mImage      = (ImageView) convertView.findViewById(R.id.image);
			mText       = (TextView) convertView.findViewById(R.id.text);
			mSelectionView = convertView.findViewById(R.id.selected);
		}
	}
	

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage)
	{
		ImageView imageView = (ImageView) view;
		
		if (loadedImage != null) {
			// A width of 0, as before layout, skips the scaling; otherwise the height follows the
			// aspect ratio, so a 100x50 bitmap in a 200-wide view gives bounds of 200x100.
			int width = imageView.getWidth();
			
			if (width > 0) {
				float ratio = (float) width / (float) loadedImage.getWidth();
				Rect rect = new Rect(0, 0, width, (int) ((float) loadedImage.getHeight() * ratio));
				
				imageView.getDrawable().setBounds(rect);
			}
			
		}
		
		// A null bitmap clears the image.
		imageView.setImageBitmap(loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{
	}

}
