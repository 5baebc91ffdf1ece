/*
 * Lists path conditions that are worse than green, sorted, with status icons and name icons.
 * Tapping a row flies the map to that path's shape. The adapter rebuilds its data from the shape
 * database on every change notification. That happens on construction, on each resume, and when
 * the server callback reports updated conditions. After each reload updateUI refreshes the
 * empty-state text and the last-update line. The activity listens for server updates only between
 * onResume and onPause.
 */
package de.jalmetix.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.collect.SortedMultiset;
import com.google.common.collect.TreeMultiset;

import de.jalmetix.interfaces.IBerchtesgadenServerRequestsCallback;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.PathConditionArray;
import de.jalmetix.scarpedAPI.PathConditionStatus;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.scarpedAPI;
import de.jalmetix.utils.BerchtesgadenUtils;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

public class PathConditions extends RMActivity implements IBerchtesgadenServerRequestsCallback {

	private final static String TAG = PathConditions.class.getCanonicalName();

    private TextView mTVNoConditionData;
    private TextView mTVLastUpdate;
	private ListView mListView;
	private ListAdapter mListAdapter;
    private ShapeDatabaseAPI shapeDatabaseAPI;
    private Handler mHandler;

    @Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
        shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
		setContentView(R.layout.rm_path_conditions);

        mTVNoConditionData = (TextView)findViewById(R.id.tvNoConditionData);
        mTVLastUpdate = (TextView)findViewById(R.id.tvLastUpdate);
		mListView = (ListView)findViewById(R.id.list);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The list returns the adapter's getItem result, which is a PathCondition in
				// sorted order.
				PathCondition pc = (PathCondition)parent.getItemAtPosition(position);
				RMFlyToTask flyToTask = RMFlyToTask.generateFlyToShape(PathConditions.this, pc.shapeID);
                Bundle extras = new Bundle();
                // This flag travels with the fly-to intent. actionShowInMap sends the same key.
                extras.putBoolean("SWITCH_TO_PATH_CONDITIONS", true);
                flyToTask.setIntentExtras(extras);
                flyToTask.execute();
			}
		});
		mListAdapter = new ListAdapter();
		mListView.setAdapter(mListAdapter);
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so server callbacks arrive only while the screen
        // is in the foreground.
        scarpedApp.registerBerchtesgadenServerRequestsListener(this);
        // Because the adapter overrides notifyDataSetChanged, this reloads conditions from the
        // database on every resume.
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        scarpedApp.unregisterBerchtesgadenServerRequestsListener(this);
        super.onPause();
    }

	@Override
	protected void onPostResume() {
		super.onPostResume();
		ScarpedApp.testShowPathConditionOfflineWarning();
	}

    public void actionShowInMap(View v){
        Bundle extras = new Bundle();
        extras.putBoolean("SWITCH_TO_PATH_CONDITIONS", true);
        // Opens the map view with the path-conditions flag set, without naming a shape.
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionMapView, "", extras);
    }
	
	/**
	 * Immutable row value. Its fields are read directly by the adapter and by the click handler.
	 */
	public static class PathCondition implements Comparable<PathCondition> {
		final BigInteger shapeID;
		final String label;
		final PathConditionStatus status;
		final String statusText;
		final List<String> nameIcons;
		
		public PathCondition(final BigInteger shapeID, final String label, final PathConditionStatus status, final String statusText, final List<String> nameIcons) {
			this.shapeID = shapeID;
			this.label = label;
			this.status = status;
			this.statusText = statusText;
			this.nameIcons = nameIcons;
		}
		
		/**
		 * Sorts by status in reverse order, so higher statuses come first, then by label
		 * ascending, then by shape id. The shape-id tiebreak keeps two paths with equal status and
		 * label from comparing as equal, which in a TreeMultiset would merge them into one stored
		 * instance with a count of two.
		 */
		@Override
		public int compareTo(PathCondition other) {
			final PathCondition that = (PathCondition)other;
			if(!this.status.equals(that.status))
				return this.status.compareTo(that.status) * -1;
			if(!this.label.equals(that.label))
				return this.label.compareTo(that.label);
			return this.shapeID.compareTo(that.shapeID);
		}
	}
	
	protected class ListAdapter extends BaseAdapter
	{
		/**
		 * A TreeMultiset keeps the rows in compareTo order. Positions used by getItem are indexes
		 * into that order.
		 */
		final SortedMultiset<PathCondition> conditions = TreeMultiset.create();
		final String imagesDir = "file://"+scarpedApp.getPersistentsPath()+"images/";
        /**
         * Dimension values are rounded to whole pixels. They size name icons and gaps, and they
         * set the name width.
         */
        final int iconSize = Math.round(scarpedApp.getResources().getDimension(R.dimen.icon_list_item_path_condition_name_size));
        final int margin = Math.round(scarpedApp.getResources().getDimension(R.dimen.standard_margin));

		ListAdapter()
		{
			// This first load calls updateUI before the activity's mListAdapter field is assigned.
			// The null check in updateUI covers that call.
			updatePathConditions();
		}
		
		private void updatePathConditions()
		{
			// The whole set is rebuilt on each reload rather than merged.
			conditions.clear();
			final PathConditionArray tmpRawConditions = shapeDatabaseAPI.getPathConditions();
			for(int i = 0; i < tmpRawConditions.size(); i ++)
			{
				final ShapeDatabaseAPI.path_condition_t condition = tmpRawConditions.get(i);
				// Conditions without a valid renderable shape are left out.
				if(condition.getRenderableID().equals(scarpedAPI.getInvalidShapeRenderableID()))
					continue;
				// Only statuses that compare greater than green are kept.
				if(condition.getStatus().compareTo(PathConditionStatus.green) <= 0)
					continue;
				
				// The renderable id is mapped to a shape id and then to the shape object, which
				// supplies the label and the icon names.
				final BigInteger shapeID = shapeDatabaseAPI.getShapeIDFromShapeRenderableID(condition.getRenderableID());
				final ShapeObject so = shapeDatabaseAPI.getShapeObject(shapeID);
				final PathCondition pc = new PathCondition(shapeID, so.getName(), condition.getStatus(), condition.getStatusText(), CommonUtils.getIconNames(so));
				conditions.add(pc);
			}
			// Runs after every reload so the empty-state text and timestamp follow the data.
			updateUI();
		}

        public int getCount()
		{
            return conditions.size();
        }

        public Object getItem(int position)
		{
			// Converts the sorted set to an array on each call and indexes it by position.
			return conditions.toArray()[position];
        }

        public long getItemId(int position)
		{
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        public View getView(int position, View v, ViewGroup viewGroup)
		{
			ViewHolder holder;
  		    // Reuses a recycled row and its cached holder when one is passed in. Otherwise it
  		    // inflates and tags a new one.
  		    if (v == null)
			{
				v = RMLayoutInflater.from(PathConditions.this).inflate(R.layout.rm_path_condition_row, null);
				holder = new ViewHolder(v);
				v.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) v.getTag();
			}
			
			final PathCondition pc = (PathCondition)getItem(position);
			holder.setPathCondition(pc);
            return v;
        }

        protected class ViewHolder
		{
			public final TextView tvName;
			public final ImageView ivStatusIcon;
			public final TextView tvStatus;
            private final ViewGroup vgMultipleIcons;

			ViewHolder(View v)
			{
                vgMultipleIcons = (ViewGroup)v.findViewById(R.id.vgMultipleIcons);
				tvName = (TextView)v.findViewById(R.id.tvName);
				ivStatusIcon = (ImageView)v.findViewById(R.id.ivStatusIcon);
				tvStatus = (TextView)v.findViewById(R.id.tvStatus);
			}
			
			public void setPathCondition(final PathCondition pc)
			{
                // Set max width before any layout_height changed occurs
                ViewGroup.LayoutParams params = tvName.getLayoutParams();
                // Four icons plus three gaps. For example, iconSize 24 and margin 8 give 96 + 24 =
                // 120 pixels, the width of one full icon row.
                params.width = 4*iconSize + 3*margin;
                tvName.setLayoutParams(params);
                tvName.setText(pc.label);

				tvStatus.setText(pc.statusText);
				
				// Blocked paths get a bundled image. Every other status gets a coloured circle.
				if(PathConditionStatus.red_and_blocked.equals(pc.status)) {
                    CommonUtils.getImageLoader().displayImage(Utils.imageFileStringToUri("file:icon_road_blocked.png"), ivStatusIcon);
                } else {
					// The colour resource is looked up by name as path_condition_ followed by the
					// status text. A result of 0 means no such resource exists, and the icon is
					// then not set here.
					final int id = PathConditions.this.getResources().getIdentifier(PathConditions.this.getPackageName() + ":color/path_condition_" + pc.status.toString(), null, null);
					if(id != 0) {
						final int color = getResources().getColor(id);
						ivStatusIcon.setImageBitmap(Utils.generateCircleBitmap(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)));
					}
				}

                // When icons exist they replace the name text. Otherwise the text is shown.
                if(pc.nameIcons != null && pc.nameIcons.size() > 0) {

                    vgMultipleIcons.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.GONE);
                    // Rows left over from a recycled view are cleared before new ones are built.
                    vgMultipleIcons.removeAllViews();

                    // For example, 5 icons give ceil(5 / 4) = 2 rows, so the loop runs 8 times.
                    double numRows = Math.ceil(((double)pc.nameIcons.size()) / 4d);

                    // Icons are laid out in rows of four
                    for(int i = 0; i < (int)numRows * 4; i++) {

                        // The value 0 marks the first slot of a row. That triggers a new
                        // horizontal row, and also drops the left margin on that first icon.
                        int row = i % 4;

                        if(row == 0) {
                            LinearLayout nextRow = new LinearLayout(vgMultipleIcons.getContext());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Every row after the first gets a top margin as a gap.
                            if(i > 0)
                                layoutParams.setMargins(0,margin,0,0);
                            nextRow.setLayoutParams(layoutParams);
                            nextRow.setOrientation(LinearLayout.HORIZONTAL);

                            vgMultipleIcons.addView(nextRow);
                        }
                        // The last child is always the row created for this group of four.
                        LinearLayout currentRow = (LinearLayout)vgMultipleIcons.getChildAt(vgMultipleIcons.getChildCount()-1);

                        ImageView currentImage = new ImageView(vgMultipleIcons.getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                        layoutParams.setMargins(row == 0 ?0:margin,0,0,0);
                        currentImage.setLayoutParams(layoutParams);
                        currentImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Slots past the last icon stay as empty ImageViews. For 5 icons, slots 5
                        // to 7 pad the second row to four.
                        if(i < pc.nameIcons.size())
                            CommonUtils.getImageLoader().displayImage(imagesDir+"path_icons/"+pc.nameIcons.get(i), currentImage);
                        currentRow.addView(currentImage);
                    }
                } else {
                    vgMultipleIcons.setVisibility(View.GONE);
                    tvName.setVisibility(View.VISIBLE);
                }
			}
		}

        /**
         * Overridden so that every change notification also reloads the conditions from the
         * database, before the list is told of them.
         */
        @Override
        public void notifyDataSetChanged() {
            updatePathConditions();
            super.notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetInvalidated() {
            // Invalidation reloads the data too, just like notifyDataSetChanged.
            updatePathConditions();
            super.notifyDataSetInvalidated();
        }
    }

    @Override
    public void onPathConditionsUpdated() {
        // A server update triggers a database reload through the overridden notifyDataSetChanged.
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventsUpdated() {

    }

    @Override
    public void updateUI() {

        super.updateUI();


        Date lastUpdate = BerchtesgadenUtils.lastUpdate();

        String argumentKey = "NoPathConditionData";
        // A last-update time of zero selects the "no data received" message instead of "no data".
        if (lastUpdate.getTime() == 0 ) {
            argumentKey = "NoPathConditionDataReceived";
        }


        mTVNoConditionData.setText(CommonUtils.translateString(argumentKey));

        if(mListAdapter != null) {
            // The message shows only when the list is empty.
            mTVNoConditionData.setVisibility(mListAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        }

        // The translated format string is filled with the last-update text.
        String lastUpdateText = String.format(CommonUtils.translateString("path_conditions_updated_on_format"), BerchtesgadenUtils.lastUpdateString());
        mTVLastUpdate.setText(lastUpdateText);
    }
}
