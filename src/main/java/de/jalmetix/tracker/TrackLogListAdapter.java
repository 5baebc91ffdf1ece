/*
 * Binds a list of RMTrackLog entries to rows of a track list and runs in one of two modes. In
 * normal mode each row's check box or switch turns drawing of that track on or off. In import mode
 * it adds or removes the track id in the shared RMMyTracksHost.selectedTours. getView inflates one
 * of two row layouts, caches its views in a ViewHolder stored as the row tag, then asks the static
 * TrackManagerAPI for origin, images and temporary state before filling text, icons, colours and
 * buttons. Each toggle carries its track id as its view tag, and onCheckedChanged reads that tag
 * back, so binding must set or clear the tag before it changes the checked state.
 */
package de.jalmetix.tracker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.XLContentFile;
import de.jalmetix.scarpedAPI.XLContentFileArray;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMTrackRenderingPreferences;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TrackChangeListener;
import de.jalmetix.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TrackLogListAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
    private static final String	TAG	= "de.jalmetix.tracker.TrackLogListAdapter";

    /**
     * Caches a row's child views once per inflated row, so recycled rows skip repeated lookups.
     * Any field may be null because the two row layouts need not hold every id, which is why
     * getView checks before most uses.
     */
    private static class ViewHolder
	{
		public final ImageView ivTrackPhoto;
		public final ImageView ivTrackType;
		public final ImageView ivTrackOrigin;
		public final ImageView ivImageBlend;
		public final TextView txtName;
		public final TextView txtType;
		public final TextView txtDate;
		public final TextView txtDateTime;
		public final TextView txtDistance;
		public final TextView txtDuration;
		public final TextView txtMaxElevation;
		public final TextView txtMinElevation;
		public final TextView txtAscent;
		public final TextView txtDescent;
		public final CheckBox checkBoxShow;
		public final Switch switchShow;
        private final ImageView ivEdit;
        private final ImageView ivDelete;
        /**
         * Holds every TextView below the row root, found depth first at construction, so
         * setTextColor can recolour the whole row at once. It stays empty when the root is not a
         * ViewGroup.
         */
        private ArrayList<TextView> textViews = new ArrayList<>();
        /**
         * Captured before any recolouring, so a recycled row can have its date reset to the
         * layout's own colours after a highlight.
         */
        private final ColorStateList txtDateDefaultColors;

        ViewHolder(View root)
		{
			ivTrackPhoto = (ImageView) root.findViewById(R.id.ImageViewTrackPhoto);
			ivTrackType = (ImageView) root.findViewById(R.id.ImageViewTrackType);
			ivTrackOrigin = (ImageView) root.findViewById(R.id.ImageViewTrackOrigin);
			ivImageBlend = (ImageView) root.findViewById(R.id.imageBlend);
			txtName = (TextView) root.findViewById(R.id.txtName);
			txtType = (TextView) root.findViewById(R.id.txtType);
			txtDate = (TextView) root.findViewById(R.id.txtDate);
			txtDateTime = (TextView) root.findViewById(R.id.txtDateTime);
			txtDistance = (TextView) root.findViewById(R.id.txtDistance);
			txtDuration = (TextView) root.findViewById(R.id.txtDuration);
			txtMaxElevation = (TextView) root.findViewById(R.id.txtMaxElevation);
			txtMinElevation = (TextView) root.findViewById(R.id.txtMinElevation);
			txtAscent = (TextView) root.findViewById(R.id.txtAscent);
			txtDescent = (TextView) root.findViewById(R.id.txtDescent);
			checkBoxShow = (CheckBox) root.findViewById(R.id.CheckBoxShow);
			switchShow = (Switch) root.findViewById(R.id.SwitchShow);
            ivEdit = (ImageView) root.findViewById(R.id.ivEdit);
            ivDelete = (ImageView) root.findViewById(R.id.ivDelete);
            txtDateDefaultColors = txtDate != null ? txtDate.getTextColors() : null;

            if(root instanceof ViewGroup) collectTextViews((ViewGroup)root);
		}

        /**
         * A child that is a TextView, including CheckBox and Switch since both extend TextView, is
         * added and not searched further. Any other ViewGroup is searched recursively.
         */
        private void collectTextViews(ViewGroup root) {
            for(int i = 0; i < root.getChildCount(); i++){
                View child = root.getChildAt(i);
                if(child instanceof TextView) textViews.add((TextView)child);
                else if(child instanceof ViewGroup) collectTextViews((ViewGroup)child);
            }
        }
        public void setTextColor(int color){
            for(TextView textView : textViews){
                textView.setTextColor(color);
            }
        }
    }

	/**
	 * Shared by all adapters and resolved once when the class loads, so ScarpedApp must already be
	 * set up by then.
	 */
	private static final TrackManagerAPI trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
	private final Context				mCtx;
	private final RMLayoutInflater		mInflater;
	private final List<RMTrackLog>      mTrackLogs;
	private final SimpleDateFormat mDateFormatter;
	private final SimpleDateFormat mDateTimeFormatter;
	private final boolean				mImportMode;

	/**
	 * Read once per adapter. The name colour depends on sync state and isNew, and the date colour
	 * can mark tracks holding raw samples.
	 */
	private final int colorTextSynced 			= ScarpedApp.getInstance().getResources().getColor(R.color.track_synced);
	private final int colorTextNotSynced 		= ScarpedApp.getInstance().getResources().getColor(R.color.track_unsynced);
	private final int colorTextNewNotSynced = ScarpedApp.getInstance().getResources().getColor(R.color.track_new_unsynced);
	private final int colorTextNewSynced = ScarpedApp.getInstance().getResources().getColor(R.color.track_new_synced);
	private final int colorTextContainsRawSamples = ScarpedApp.getInstance().getResources().getColor(R.color.track_contains_raw_samples);

	public TrackLogListAdapter(final Context ctx, final List<RMTrackLog> tours)
	{
		this(ctx, tours, false);
	}

	public TrackLogListAdapter(final Context ctx, final List<RMTrackLog> tours, final boolean import_mode)
	{
		mCtx = ctx;
		mInflater = RMLayoutInflater.from(ctx);

		mTrackLogs = tours;
		mDateFormatter = new SimpleDateFormat(CommonUtils.translateString("trackingDateFormat"));
		mDateTimeFormatter = new SimpleDateFormat(CommonUtils.translateString("trackingDateFormatDetailed"));
		mImportMode = import_mode;
	}

	public int getCount()
	{
		return mTrackLogs.size();
	}

	public Object getItem(final int pos)
	{
		return mTrackLogs.get(pos);
	}

	public long getItemId(final int pos)
	{
		// The position doubles as the id, so ids shift whenever the list changes.
		return pos;
	}

	public View getView(final int pos, final View v, final ViewGroup parent)
	{
		View rowView = v;
		ViewHolder holder;
		// Only freshly inflated rows get the adapter as check listener. A recycled row keeps it,
		// since the listener finds the current track through the button tag and not through a
		// captured value.
		if (rowView == null)
		{
			if(mImportMode) {
				rowView = mInflater.inflate(R.layout.rm_mytracks_row_import, null);
			} else {
				rowView = mInflater.inflate(R.layout.rm_mytracks_row, null);
			}

			holder = new ViewHolder(rowView);
			if(holder.checkBoxShow != null)	holder.checkBoxShow.setOnCheckedChangeListener(this);
			if(holder.switchShow != null)	holder.switchShow.setOnCheckedChangeListener(this);

			rowView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) rowView.getTag();
		}

		// Rows for ids unknown to the track manager return early and keep whatever a previous
		// track left in their views.
		final RMTrackLog track = mTrackLogs.get(pos);
		// Rows for ids unknown to the track manager are returned without binding any fields; only
		// the button tags are cleared so toggling does not act on a previously bound track.
		if (!trackManagerAPI.trackExists(track.getTrackId())) {
			if(holder.checkBoxShow != null)	holder.checkBoxShow.setTag(null);
			if(holder.switchShow != null)	holder.switchShow.setTag(null);
			return rowView;
		}
		final String originGroup = trackManagerAPI.getOriginGroup(track.getTrackId());
		final boolean isKomootTrack = originGroup.equals(TrackManagerAPI.getOriginGroupKomoot());
		final boolean isTemporaryTrack = trackManagerAPI.isTemporaryTrack(track.getTrackId());

		if(holder.ivTrackPhoto != null)
		{
            final XLContentFileArray images = trackManagerAPI.getValidImages(track.getTrackId());
            if(images.size()>0){
                // Runs only when at least one valid image exists, and picks the image at the
                // track's title index from that list.
                final XLContentFile image = images.get(trackManagerAPI.getTitleImageIndex(track.getTrackId()));
                CommonUtils.getImageLoader().displayImage("file://" + image.getPathString(), holder.ivTrackPhoto);
            } else {
                Utils.loadImage(holder.ivTrackPhoto, "track_image_dummy", "track_image_dummy", ".jpg");
            }
		}

		if(holder.ivTrackOrigin != null)
		{
			if(isKomootTrack){
				final String komootTourType = trackManagerAPI.getOrigin(track.getTrackId());
				// DST keeps the loaded icon's own pixels and ignores the tint. The other branch
				// uses SRC_ATOP, which paints the tint over the icon's opaque pixels. Neither
				// changes anything when the view has no tint list.
				if(holder.ivTrackOrigin.getImageTintList() != null)
					holder.ivTrackOrigin.setImageTintMode(PorterDuff.Mode.DST);

				CommonUtils.getImageLoader().displayImage(
						komootTourType.equals(TrackManagerAPI.getOriginKomootTourPlanned()) ? TrackUtils.IconKomootPlannedUri : TrackUtils.IconKomootUri,
						holder.ivTrackOrigin
				);
			}else{
				final String originUri = TrackUtils.getOriginIconUri(originGroup);
				if(holder.ivTrackOrigin.getImageTintList() != null) holder.ivTrackOrigin.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
				Utils.loadImagePath(holder.ivTrackOrigin, originUri, TrackUtils.IconOwnUri);
			}
		}

		if(!isKomootTrack)
		{
			if(holder.ivTrackType != null) {
				// The resource name comes from the lowercased type, so a type "Hiking" asks for
				// "icon_tracktype_hiking" and falls back to "icon_tracktype_unknown".
				Utils.loadImage(holder.ivTrackType, "icon_tracktype_" + track.getType().toLowerCase(), "icon_tracktype_unknown", ".png");
			}
			if(holder.ivImageBlend != null) {
				Utils.loadImage(holder.ivImageBlend, "icon_tracktype_" + track.getType().toLowerCase() + "_blend", "icon_tracktype_other_blend", ".png");
			}
		}
		else
		{
			if(holder.ivTrackType != null)
			{
				// Resource 0 clears the image, so a recycled row does not keep the previous
				// track's type icon.
				holder.ivTrackType.setImageResource(0);
			}
		}

		if(holder.txtName != null)		holder.txtName.setText(getTrackName(this, pos));
		if(holder.txtType != null)		holder.txtType.setText(getTrackType(this, pos));
		if(holder.txtDate != null)		holder.txtDate.setText(mDateFormatter.format(track.getUTCCreationTime()));
		if(holder.txtDateTime != null)	holder.txtDateTime.setText(mDateTimeFormatter.format(track.getUTCCreationTime()));
		if(holder.txtDistance != null)	holder.txtDistance.setText(String.format(CommonUtils.translateString("trackingFormatDistanceInKm"), track.getDistanceInKm()));
		if(holder.txtDuration != null)	holder.txtDuration.setText(track.getDurationString() + "");
		// The int cast truncates, so 412.9 becomes "412 m" and -3.7 becomes "-3 m".
		if(holder.txtMaxElevation != null)holder.txtMaxElevation.setText((int)track.getMaxAltitudeInM() + " m");
		if(holder.txtMinElevation != null)holder.txtMinElevation.setText((int)track.getMinAltitudeInM() + " m");
		if(holder.txtAscent != null)	holder.txtAscent.setText((int)track.getAscentInM() + " m");
		if(holder.txtDescent != null)	holder.txtDescent.setText((int)track.getDescentInM() + " m");

		// In import mode only temporary tracks can be selected; the others are shown as already checked
		final boolean enabled = !mImportMode  |  isTemporaryTrack;
		// Example: in import mode a temporary track is enabled and checked only if its id is in
		// selectedTours. A non-temporary track gets enabled false and checked true. Outside import
		// mode every row is enabled and checked follows the stored rendering flag. The
		// non-short-circuit | always evaluates contains.
		final boolean checked = mImportMode  ?  !enabled  |  RMMyTracksHost.selectedTours.contains(track.getTrackId())  :  RMTrackRenderingPreferences.getTrackRenderingActive(track.getTrackId());
		if(holder.checkBoxShow != null)
		{
			// The tag is set before setChecked because setChecked can fire onCheckedChanged. With
			// the old tag still in place, the new state would be written to the previously bound
			// track.
			holder.checkBoxShow.setTag(track.getTrackId());
			holder.checkBoxShow.setChecked(checked);
			holder.checkBoxShow.setEnabled(enabled);
		}
		if(holder.switchShow != null)
		{
			holder.switchShow.setTag(track.getTrackId());
			holder.switchShow.setChecked(checked);
			holder.switchShow.setEnabled(enabled);
		}
		if(Config.ENABLED_COMMUNITY){
			// A track counts as synced when it is associated with the server, or when it is a
			// non-temporary track of the special origin group. For example, a synced new track
			// gets colorTextNewSynced.
			boolean associatedWithServer = track.isAssociatedWithServer() || (!isTemporaryTrack && isKomootTrack);
			holder.txtName.setTextColor(associatedWithServer ?
				track.isNew() ? colorTextNewSynced
						: colorTextSynced
				:
				track.isNew() ? colorTextNewNotSynced
						: colorTextNotSynced
			);
			if(Config.SHOW_TRACKING_SAMPLES_TYPE && track.containsRawSamples()) {
				holder.txtDate.setTextColor(colorTextContainsRawSamples);
			} else if (holder.txtDate != null) {
				holder.txtDate.setTextColor(holder.txtDateDefaultColors);
			}
		} else {
			// Without community features the date gets one of three colours: raw samples win, then
			// new tracks, otherwise the synced colour.
			if(Config.SHOW_TRACKING_SAMPLES_TYPE) {
				holder.txtDate.setTextColor(
						track.containsRawSamples() ? colorTextContainsRawSamples
								: track.isNew() ? colorTextNewSynced
								: colorTextSynced
				);
			}
		}
		if(holder.ivDelete != null)
		{
			// The listener is replaced on every bind and captures the current track, so a recycled
			// row deletes the track it now shows.
			holder.ivDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					ScarpedApp.getInstance().deleteTrack(track.getTrackId(), mCtx, null, null);
				}
			});
		}

		if(holder.ivEdit != null)
		{
			holder.ivEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					TrackUtils.showTrackRenameDialog(track.getName(), mCtx, new TrackChangeListener() {
						@Override
						public void onNameChanged(String newName) {
							// This updates the in-memory track, persists it, then rebinds all rows
							// so the new name appears.
							track.setName(newName);
							track.save();
							notifyDataSetChanged();
						}

						@Override
						public void onCommentChanged(String newComment) {

						}

						@Override
						public void onTypeChanged(int newTrackTypeId) {

						}
					});
				}
			});
		}

		return rowView;
	}

    /**
     * Each static helper resolves the position through getItem, so it throws for a position
     * outside the list. The position is also passed on to RMTrackLog.getTrackName.
     */
    public static String getTrackName(TrackLogListAdapter trackLogListAdapter, int position) {
        RMTrackLog track = (RMTrackLog) trackLogListAdapter.getItem(position);
        return RMTrackLog.getTrackName(track.getName(), position);
    }

    public static String getTrackComment(TrackLogListAdapter trackLogListAdapter, int position) {
        RMTrackLog track = (RMTrackLog) trackLogListAdapter.getItem(position);
        return track.getComment();
    }

    public static String getTrackTypeUntranslated(TrackLogListAdapter trackLogListAdapter, int position) {
        RMTrackLog track = (RMTrackLog) trackLogListAdapter.getItem(position);
        return track.getType();
    }

    /**
     * Returns the stored type run through TrackUtils.translateTrackType.
     */
    public static String getTrackType(TrackLogListAdapter trackLogListAdapter, int position) {
	    String type = getTrackTypeUntranslated(trackLogListAdapter, position);
	    return TrackUtils.translateTrackType(type);
    }

	public void onCheckedChanged(final CompoundButton chkBox, final boolean state)
	{
		// The tag is the Integer track id set during binding, or null for rows of tracks the
		// manager does not know, and toggles on those rows are ignored.
		final Integer key = (Integer) chkBox.getTag();
		if (key != null)
		{
			if(mImportMode)
			{
				if (state)
				{
					RMMyTracksHost.selectedTours.add(key);
				}
				else
				{
					RMMyTracksHost.selectedTours.remove(key);
				}
			}
			else
			{
				// Outside import mode the toggle goes straight to the stored per-track rendering
				// flag, which getView reads back as the checked state.
				RMTrackRenderingPreferences.setTrackRenderingActive(key, state);
			}
		}
	}

}
