/*
 * Adapts a list of shape items into an expandable list whose groups come from the shape database's
 * group order for the given shape classes. The constructor asks the database for the group order
 * and stores, in a SparseArray, each group's name keyed by the index in mItems where that group
 * begins; every group and child method derives ranges and ids from those keys. A group whose
 * camera position is valid gets an extra first child that shows a camera entry instead of an item.
 * Child rows are bound through ViewHolder, which picks between a full image and a composite icon,
 * and can optionally cache loaded bitmaps per item index and refresh them asynchronously.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.OrderGroupArray;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.SizeTypeArray;
import de.jalmetix.scarpedAPI.StringArray;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ShapeGroupAdapter<T extends RMBaseObject> extends BaseExpandableListAdapter
{
    private static final String TAG = ShapeGroupAdapter.class.getName();

    private final Context mContext;
    private List<T> mItems;
    private RMLayoutInflater mInflater;
    /**
     * Static, so it is read once when the class loads and is shared by every adapter instance; the
     * same holds for the database handle and images directory below.
     */
    private static DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
    private static ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
    /**
     * Maps the start index in mItems of each group to its display name; SparseArray keeps keys
     * sorted, so keyAt(n + 1) is the start of the next group.
     */
    private SparseArray<String> mGroupNames = new SparseArray<String>();
    private static String imagesDir = ScarpedApp.getInstance().getPersistentsPath() + "/images/";

    /**
     * Bitmap cache and load times indexed by item position in mItems; both are null unless caching
     * was requested, and a timestamp of 0 marks an entry that has never been loaded.
     */
    protected  Bitmap[] cache;
    protected long[] cacheTimeStamps;
    protected boolean mCacheImages = false;
    private int layoutResourceChildView = 0;
    private ArrayList<String> mShapeClasses;

    public ShapeGroupAdapter(Context context, String shapeClass, List<T> items) {
        this(context, shapeClass, items, R.layout.list_item_shape_item);
    }

    public ShapeGroupAdapter(Context context, StringArray shapeClasses, List<T> items) {
        this(context, shapeClasses, items, R.layout.list_item_shape_item);
    }

    public ShapeGroupAdapter(Context context, String shapeClass, List<T> items, int layoutResourceChildView) {
        this(context, Utils.toStringArray(new ArrayList<String>(Arrays.asList(shapeClass))), items, layoutResourceChildView, false);
    }
    public ShapeGroupAdapter(Context context, String shapeClass, List<T> items, int layoutResourceChildView, boolean cacheImages) {
        this(context, Utils.toStringArray(new ArrayList<String>(Arrays.asList(shapeClass))), items, layoutResourceChildView, cacheImages);
    }

    public ShapeGroupAdapter(Context context, StringArray shapeClasses, List<T> items, int layoutResourceChildView) {
        this(context, shapeClasses, items, layoutResourceChildView, false);
    }
    public ShapeGroupAdapter(Context context, StringArray shapeClasses, List<T> items, int layoutResourceChildView, boolean cacheImages) {
        // A layout id of 0 falls back to the default shape item row, so callers can pass 0 to mean
        // "default".
        if(layoutResourceChildView == 0)
            this.layoutResourceChildView = R.layout.list_item_shape_item;
        else
            this.layoutResourceChildView = layoutResourceChildView;
        mContext = context;
        mShapeClasses = Utils.toStringArrayList(shapeClasses);
        mItems = items;
        mCacheImages = cacheImages;
        if(mCacheImages) {
            // Sized to the initial item count only; later growth through add is handled lazily by
            // ensureCacheCapacity when a row is rendered.
            cache = new Bitmap[items.size()];
            cacheTimeStamps = new long[mItems.size()];
            for(int i =0;i<cache.length;i++){
                cache[i]=null;
                cacheTimeStamps[i]=0;
            }
        }
        else {
            cache = null;
            cacheTimeStamps = null;
        }
        mInflater = RMLayoutInflater.from(context);
        // get and fill sparseArray
        SizeTypeArray gROrder = new SizeTypeArray();
        // getGroupOrder fills gROrder with each group's start index alongside the returned group
        // names, so the two arrays are read in parallel by position i.
        OrderGroupArray groupArray =  shapeDatabaseAPI.getGroupOrder(shapeClasses, gROrder);
        if(groupArray.size() > 0) {
            for (int i = 0; i < groupArray.size(); i++) {
                mGroupNames.append((int) gROrder.get(i), groupArray.get(i).getGroupName());
            }
        } else {
            // Without any database groups, a single unnamed group starting at index 0 covers every
            // item; getGroupView renders that empty name as a blank View instead of a header.
            mGroupNames.append(0, "");
        }
    }

    public ArrayList<String> getShapeClasses() {
        return mShapeClasses;
    }

    @Override
    public int getGroupCount() {
        return mGroupNames.size();
    }
    public boolean hasGroupCamera(int groupPosition) {
        // The bounds check runs first and short-circuits, so the database is never asked about a
        // position past the last group.
        return (groupPosition < mGroupNames.size() && shapeDatabaseAPI.getGroupCamera(getGroupID(groupPosition)).getCamPos().isValid());
    }
    /**
     * Looks up the database group id through the first item of the group, whose index is the
     * group's key; if that index is past the end of mItems, for example after clear, 0 is
     * returned.
     */
    public long getGroupID(int groupPosition){
        int forID = mGroupNames.keyAt(groupPosition);
        if(forID < mItems.size())
            return shapeDatabaseAPI.getGroupID(mItems.get(forID).getID());
        else
            return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group size is the gap to the next group's start index, capped by the items actually
        // present, plus one for a camera entry. Example with keys 0, 3, 7 and 10 items: group 0
        // has 3, group 1 has 4 and the last group has 10 - 7 = 3, and a group with a camera adds
        // one more. Math.max keeps the count at 0 when the list holds fewer items than the group's
        // start index.
        if(groupPosition < mGroupNames.size()) {
            int groupCamera = 0;
            // add 1 for groupCamera if present
            if(hasGroupCamera(groupPosition))
                groupCamera = 1;
            // items from the start of this group to the end of the list
            int childrenCount = Math.max(0, mItems.size() - mGroupNames.keyAt(groupPosition));
            // return remaining childCount if it is smaller
            if(groupPosition != mGroupNames.size() - 1) {
                int remaining = (mGroupNames.keyAt(groupPosition + 1) - mGroupNames.keyAt(groupPosition));
                return Math.min(remaining, childrenCount) + groupCamera;
            }
            return childrenCount + groupCamera;

        } else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupNames.valueAt(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        int childId;
        // The first child of a group with a camera is the camera entry and has no item, so null is
        // returned for it.
        boolean hasCamera = hasGroupCamera(groupPosition);
        if (childPosition == 0 && hasCamera) {
            return null;
        }
        childId = (int)getChildId(groupPosition, childPosition);
        // An index past the end is logged with the group key and camera flag and answered with
        // null instead of throwing.
        if(childId >= mItems.size()){
            Log.e(TAG,"childId for shapeClasses " + mShapeClasses.toString() + " exceeding array boundaries!!!");
            Log.e(TAG, Integer.toString(childId) + " " + Integer.toString(groupPosition) + " " + Integer.toString(childPosition) + " "  +
                    Integer.toString(mItems.size()) + " " + Integer.toString(mGroupNames.keyAt(groupPosition)) + " " + Boolean.toString(hasGroupCamera(groupPosition)));
            return null;
        } else {
            return mItems.get(childId);
        }
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Shifts the position into the upper 32 bits; group 2 yields 2 << 32 = 8589934592.
        return (long)groupPosition << 32;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Converts a child position into an index in mItems by adding it to the group's start
        // index and skipping the camera row. Example: key 3 with a camera, childPosition 2 gives 3
        // + 2 - 1 = 4.
        return mGroupNames.keyAt(groupPosition) + childPosition - (hasGroupCamera(groupPosition) ? 1 : 0);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are derived from positions and group keys, not from the items, so they change
        // whenever items move.
        return false;
    }

    // inflate view
    private View inflateGroupView() {
        // Inflated without a parent; the holder is stored as the tag so recycled views can be
        // reused without further lookups.
        View v = mInflater.inflate(R.layout.list_item_shape_group, null);
        GroupViewHolder holder = new GroupViewHolder(v);
        v.setTag(holder);
        return v;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View row;
        // Groups with an empty name render as a bare View with no tag; that is why a recycled
        // convertView without a tag is inflated again below instead of being cast.
        if (mGroupNames.valueAt(groupPosition).isEmpty()) {
            return new View(mContext);
        }
        if (convertView == null) {
            convertView = inflateGroupView();
        } else if (convertView.getTag() == null) {
            convertView = inflateGroupView();
        }
        row = convertView;
        GroupViewHolder holder = (GroupViewHolder)row.getTag();
        // group Description
        holder.mText.setText(mGroupNames.valueAt(groupPosition));
        holder.setExpanded(isExpanded);
        return row;
    }


    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if(convertView == null)
        {
            // Recycled child rows keep their ViewHolder in the tag; a new holder is only made when
            // the list hands in no view.
            convertView = mInflater.inflate(layoutResourceChildView, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        if (holder.mSelectionView != null) {
            holder.mSelectionView.setVisibility(convertView.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
        Log.d(TAG, "Selected: " + convertView.isSelected() + ", enabled: " + convertView.isEnabled() + ", activated: " + convertView.isActivated());
        final ViewHolder finalHolder = holder;
        // Rows are reused for other items, so old images are cleared and the bound item reset
        // before anything is bound; the async image callback compares against mBoundItem to detect
        // reuse.
        holder.clearImageViews();
        holder.mBoundItem = null;
        if (hasGroupCamera(groupPosition) && childPosition == 0)
        {
            // first child of a group with camera shows the camera entry
            holder.setImageOrIcon(null);
            // The camera row shows no shape icon, so both icon layers are handed an empty path and
            // the row text is centred with a translated label.
            CommonUtils.getImageLoader().displayImage("", holder.mIconBase);
            CommonUtils.getImageLoader().displayImage("", holder.mIconBlend);
            holder.setName(CommonUtils.translateString("show_group_camera"));
            holder.setDescription("");
            holder.setTextGravity(Gravity.CENTER);
        }
        else
        {
            // May be null when the child index runs past mItems; the later calls on item assume a
            // real item here.
            final RMBaseObject item = (RMBaseObject) getChild(groupPosition, childPosition);
            holder.mBoundItem = item;
            if(holder.mGroupName != null) {
                holder.mGroupName.setVisibility(View.GONE);
                boolean showGroupName = false;

                // Region headers are only considered when the first shape class, with an "s"
                // appended, is a groupable category. They then appear on the first child and on
                // every child whose region differs from the previous child's; a null previous
                // child, such as the camera row, also leaves the header shown.
                if (mShapeClasses != null && mShapeClasses.size() > 0) {
                    if (ShapeConstants.isGroupableSkiAmadeShapeCategory(mShapeClasses.get(0) + "s"))
                        showGroupName = true;
                    if (showGroupName) {
                        if (childPosition == 0) showGroupName = true;
                        else if (childPosition > 0) {
                            RMBaseObject previousItem = (RMBaseObject) getChild(groupPosition, childPosition - 1);
                            if (previousItem != null && previousItem.getRegion().equals(item.getRegion()))
                                showGroupName = false;
                        }
                        else showGroupName = false;
                    }
                }
                if (showGroupName) {
                    // The region string is mapped to an index and then to its display name through
                    // the dynamic regions API.
                    holder.mGroupName.setText(dynamicRegionsAPI.getRegionDisplayName(dynamicRegionsAPI.getRegionIndex(item.getRegion())));
                    holder.mGroupName.setVisibility(View.VISIBLE);
                }

            }
            if(mCacheImages){
                // Grows the cache to the current item count, so items added after construction get
                // slots before they are indexed.
                ensureCacheCapacity(mItems.size());
                final int cacheIndex = (int) getChildId(groupPosition, childPosition);
                // show cached bitmap, reload it when older than ten minutes
                holder.setImageOrIcon(item, cache[cacheIndex]);
                // The length check guards the timestamp read; an entry with timestamp 0 is always
                // stale, so a never-loaded item triggers a load on its first render.
                if(cacheTimeStamps.length > cacheIndex && new Date().getTime() >= cacheTimeStamps[cacheIndex] + 600000)
                {
                    CommonUtils.getImageLoader().loadImage(item.getImagePath(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String uri, View view) { }
                        @Override
                        public void onLoadingFailed(String uri, View view, FailReason failReason) {                        }
                        @Override
                        public void onLoadingCancelled(String uri, View view) { }
                        @Override
                        public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                            // The cache and its timestamps are indexed by the item's index in
                            // mItems, the same index used to read them above.
                            cache[cacheIndex] = bitmap;
                            cacheTimeStamps[cacheIndex] = new Date().getTime();
                            // Only redraws if this holder still shows the same item, so a row
                            // recycled while the load ran does not receive another item's bitmap.
                            if (finalHolder.mBoundItem == item)
                                finalHolder.setImageOrIcon(item, bitmap);
                        }
                    });

                }
            }
            else {
                // Without caching, images are always loaded through the image loader with no
                // cached bitmap.
                holder.setImageOrIcon(item);
            }
            holder.setName(item.getName());
            holder.setDescription(item.getDescription());
        }
        return convertView;
    }

    /**
     * Arrays.copyOf pads new slots with null bitmaps and zero timestamps, which the render path
     * treats as stale.
     */
    private void ensureCacheCapacity(int size) {
        if (cache.length < size) {
            cache = Arrays.copyOf(cache, size);
            cacheTimeStamps = Arrays.copyOf(cacheTimeStamps, size);
        }
    }

    /**
     * Appends to the shared list and notifies the view; group keys are not recalculated, so new
     * items fall into the last group or beyond the last group's range.
     */
    public void add(T item)
    {
        mItems.add(item);
        notifyDataSetChanged();
    }
    public Object getObject(int position)
    {
        return mItems.get(position);
    }


    /**
     * Empties the item list but keeps the group names, so getGroupCount still reports the old
     * groups while their child counts drop to zero or to the camera row only.
     */
    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every child is selectable, including the camera entry.
        return true;
    }

    /**
     * Caches the child row's views; several ids are optional, and every setter checks for null
     * before touching a view.
     */
    protected static class ViewHolder
    {
        public final ImageView mImage;
        public final ImageView mImageBlend;
        public final ImageView mIconStatus;
        public final ImageView mIconSource;
        public final TextView mName;
        public final TextView mDescription;
        public final View mSelectionView; // may be null if not defined in layout
        public final TextView mGroupName; // may be null if not defined in layout
        protected final ViewGroup mRow;
        public final View mIcon; // may be null if not defined in layout
        public final ImageView mIconBase;
        public final ImageView mIconBlend;
        public final ImageView mIcon2; // may be null if not defined in layout
        protected RMBaseObject mBoundItem;


        public ViewHolder(View layout) {
            mRow = (ViewGroup)layout;
            mImage = (ImageView)mRow.findViewById(R.id.image);
            mImageBlend = (ImageView)mRow.findViewById(R.id.imageBlend);
            mIcon = mRow.findViewById(R.id.icon);
            mIconBase = (ImageView)mRow.findViewById(R.id.iconBase);
            mIconBlend = (ImageView)mRow.findViewById(R.id.iconBlend);
            mIconStatus = (ImageView)mRow.findViewById(R.id.iconStatus);
            mIcon2 = (ImageView)mRow.findViewById(R.id.icon2);
            mIconSource = (ImageView)mRow.findViewById(R.id.imageSource);
            mName = (TextView)mRow.findViewById(R.id.name);
            mDescription = (TextView)mRow.findViewById(R.id.description);
            mSelectionView = mRow.findViewById(R.id.selected);
            mGroupName = (TextView)mRow.findViewById(R.id.tvGroupName);
        }

        public void setName(String name) {
            if (mName != null) {
                mName.setText(name);
            }
        }

        /**
         * Empty or null descriptions hide the field; otherwise the HTML is parsed and only its
         * plain text is shown, dropping any markup spans.
         */
        public void setDescription(String description) {
            if (mDescription != null) {
                if (description == null || description.isEmpty()) {
                    mDescription.setVisibility(View.GONE);
                } else {
                    Spanned spany = Html.fromHtml(description);
                    mDescription.setText(spany.toString());
                    mDescription.setVisibility(View.VISIBLE);
                }
            }
        }

        public void setTextGravity(int gravity) {
            if (mName != null) {
                mName.setGravity(gravity);
            }
            if (mDescription != null) {
                mDescription.setGravity(gravity);
            }
        }

        /**
         * Passes each present image view to the image loader with an empty path and hides the full
         * image, blend and source views, so a recycled row starts from a known state.
         */
        public void clearImageViews() {
            if (mIcon != null) {
                mIcon.setVisibility(View.GONE);
            }
            if(mIconBase != null) {
                CommonUtils.getImageLoader().displayImage("", mIconBase);
            }
            if(mIconBlend != null) {
                CommonUtils.getImageLoader().displayImage("", mIconBlend);
            }
            if(mIconStatus != null) {
                CommonUtils.getImageLoader().displayImage("", mIconStatus);
            }
            if (mImage != null) {
                CommonUtils.getImageLoader().displayImage("", mImage);
                mImage.setVisibility(View.GONE);
            }
            if (mImageBlend != null) {
                CommonUtils.getImageLoader().displayImage("", mImageBlend);
                mImageBlend.setVisibility(View.GONE);
            }
            if (mIconSource != null) {
                CommonUtils.getImageLoader().displayImage("", mIconSource);
                mIconSource.setVisibility(View.GONE);
            }
        }

        public void setImageOrIcon(RMBaseObject item) {
            setImageOrIcon(item,null);
        }

        /**
         * Chooses between three layouts: no item hides image and icon; an image path that is empty
         * or ends with "/" switches to the icon layout; any other path shows the full image,
         * preferring cachedBitmap over loading from the path.
         */
        public void setImageOrIcon(RMBaseObject item, Bitmap cachedBitmap) {
            if (item == null) {
                mImage.setVisibility(View.GONE);
                mIcon.setVisibility(View.GONE);
            } else if (item.getImagePath().isEmpty() || item.getImagePath().endsWith("/")) {
                if (mImage != null) {
                    mImage.setVisibility(View.GONE);
                }
                if (mIcon != null) {
                    mIcon.setVisibility(View.VISIBLE);
                    String path = item.getImagePath();
                    // An empty image path falls back to the item's icon path; a path ending in "/"
                    // is used as is.
                    if (path.isEmpty()) path  = item.getIconPath();
                    if (mIconBase != null) {
                        mIconBase.setImageBitmap(CommonUtils.getImageLoader().loadImageSync(path));
                        if (mIconBlend != null) {
                            BigInteger shapeID = item.getID();
                            short status = shapeDatabaseAPI.getOpenStatus(shapeID);
                            // Composite icon with status colors
                            StringArray iconStatusImage;
                            // The blend layer only uses a status image when the open status is
                            // below 2 and the database names at least one blend icon, taking the
                            // first as a file in imagesDir; otherwise an empty path is passed.
                            if(status < 2 &&(iconStatusImage = shapeDatabaseAPI.getBlendIconNameFromShape(shapeID, status)).size() > 0)
                                path = "file://"+imagesDir+iconStatusImage.get(0);
                            else
                                path = "";
                            CommonUtils.getImageLoader().displayImage(path, mIconBlend);
                        }
                    }
                }
                if (mIconStatus != null){
                    // The status icon is chosen from the item's open status in the database.
                    short status = shapeDatabaseAPI.getOpenStatus(item.getID());
                    Utils.loadIconStatusImage(mIconStatus, status);
                }
            } else {
                if (mImage != null) {
                    mImage.setVisibility(View.VISIBLE);
                    if(cachedBitmap != null)
                        mImage.setImageBitmap(cachedBitmap);
                    else
                        CommonUtils.getImageLoader().displayImage(item.getImagePath(), mImage);
                }
                if (mImageBlend != null) {
                    mImageBlend.setVisibility(View.VISIBLE);
                    CommonUtils.getImageLoader().displayImage(item.getImageBlendPath(), mImageBlend);
                }
                if (mIcon != null) {
                    mIcon.setVisibility(View.GONE);
                }
            }
            // The status icon is shown and the secondary icon hidden by default; the configuration
            // check below can swap the two.
            Utils.setVisibilityWithNullCheck(mIconStatus, View.VISIBLE);
            Utils.setVisibilityWithNullCheck(mIcon2, View.GONE);
            if (mIconSource != null && item != null) {
                mIconSource.setVisibility(View.VISIBLE);
                CommonUtils.getImageLoader().displayImage(item.getTourSourceImagePath(), mIconSource);
            }
            // Under the SKIAMADE configuration, items outside the listed slope and lift category
            // names show their own icon in mIcon2 instead of the status icon.
            if(Config.SKIAMADE && mIconStatus != null && item != null &&
                    !item.category.equals("Pisten") &&
                    !item.category.equals("Bergbahnen") &&
                    !item.category.equals("slopes") &&
                    !item.category.equals("lifts") &&
                    !item.category.equals("Slopes") &&
                    !item.category.equals("Lifts") )
            {
                Utils.setVisibilityWithNullCheck(mIconStatus, View.GONE);
                Utils.setVisibilityWithNullCheck(mIcon2, View.VISIBLE);
                String iconPath = item.getIconPath();
                // Falls back to the image path when the icon path is null, empty or names no
                // existing file.
                if(iconPath == null || iconPath.isEmpty() || !Utils.fileExists(iconPath))
                    iconPath = item.getImagePath();
                CommonUtils.getImageLoader().displayImage(iconPath, mIcon2);
                if(mIconBase != null)
                {
                    String imageDirectory = ScarpedApp.getInstance().getPersistentsPath() + "/images/";
                    // The base icon is replaced by the map icon from the images directory, tinted
                    // with the dark primary colour, and the icon container is made visible.
                    Bitmap bitmap = Utils.tintBitmap(CommonUtils.getImageLoader().loadImageSync("file://" + imageDirectory + "icon_map.png"),
                            ScarpedApp.getInstance().getResources().getColor(R.color.colorPrimaryDark));
                    BitmapDrawable backgroundDrawable = new BitmapDrawable(bitmap);
                    mIconBase.setImageDrawable(backgroundDrawable);
                    Utils.setVisibilityWithNullCheck(mIcon, View.VISIBLE);
                }
            }
        }
    }
    /**
     * Holds the group header's text and expand indicator views for recycled header rows.
     */
    private static class GroupViewHolder
    {
        public final ImageView mIvIndicator;
        public final TextView mText;

        private ViewGroup mRow;

        public GroupViewHolder(View layout) {
            mRow = (ViewGroup)layout;
            mText = (TextView)mRow.findViewById(R.id.Text);
            mIvIndicator = (ImageView) mRow.findViewById(R.id.Indicator);
        }

        public void setExpanded(boolean expanded)
        {
            if (mIvIndicator != null)
            {
                // Picks the indicator drawable from the expanded state, doing nothing when the
                // layout has no indicator view.
                int resourceId = expanded ? R.drawable.icon_indicator_group_expanded: R.drawable.icon_indicator_group_expandable;
                mIvIndicator.setImageResource(resourceId);
            }
        }
    }


}
