/*
 * Adapter for a list of map layers. It shows the child layers of parentLayerID that hold at least
 * one shape. At the root it adds pseudo entries for track groups and track images, encoded as
 * Long.MAX_VALUE minus 0 to 4. getView turns each ID into a name and an on/off state by branching
 * on those values. clickItem toggles either a track rendering preference or, for real shape
 * layers, shape rendering on the GL view. After a shape layer changes, notifyDataSetChanged is
 * posted back through a handler. viewHolders links list positions to bound rows, so a click can
 * flip the row's switch at once.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeLayerAPI;
import de.jalmetix.scarpedAPI.SizeTypeArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;

import java.util.ArrayList;

public class LayerListAdapter extends BaseAdapter {

    private static final String TAG = "LayerListAdapter";

    ScarpedApp scarpedApp;
    Resources res;
    ArrayList<Long> layers;

    ShapeLayerAPI shapeLayerAPI;
    ShapeDatabaseAPI shapeDatabaseAPI;
    TrackManagerAPI trackManagerAPI;

    /**
     * Maps each position to the holder most recently bound for it. It is recreated on every
     * updateLayers, so holders from an earlier layer set are dropped.
     */
    SparseArray<ViewHolder> viewHolders;

    private int viewResource;
    private RMLayoutInflater mInflater;
    int color_selected;
    int color_default;
    /**
     * 0 is the root. Only the root level gets the pseudo layers.
     */
    long parentLayerID = 0;

    GLView glView;

    private Handler uiHandler;

    public LayerListAdapter(Context context, int textViewResourceId, GLView _glView) {
        scarpedApp = ScarpedApp.getInstance();
        res = scarpedApp.getResources();
        color_selected = res.getColor(R.color.layer_selected);
        color_default = res.getColor(R.color.layer_not_selected);
        mInflater = RMLayoutInflater.from(context);
        viewResource = textViewResourceId;
        // new Handler() binds to the constructing thread's Looper, so the adapter must be built on
        // the UI thread for the posts in clickItem to reach it.
        uiHandler = new Handler();
        glView = _glView;

        shapeLayerAPI = scarpedApp.getScarpedApp().getShapeLayerAPI();
        shapeDatabaseAPI = scarpedApp.getScarpedApp().getShapeDatabaseAPI();
        trackManagerAPI = scarpedApp.getScarpedApp().getTrackManagerAPI();
        updateLayers();
    }

    protected void updateLayers() {
        SizeTypeArray layerIDs = shapeLayerAPI.getLayerChildren(parentLayerID);
        layers = new ArrayList<Long>((int) layerIDs.size());

        for (int i = 0; i < layerIDs.size(); ++i) {
            long layerID = layerIDs.get(i);
            // Layers with no shapes are left out of the list.
            long shapeCount = shapeLayerAPI.getShapeCount(layerID);
            if (shapeCount > 0)
                layers.add(layerID);
        }

       if (parentLayerID == 0) {

         // Show pseudo layers in the root folder.

         IntArray trackIDArray = trackManagerAPI.getTrackIds();

         // Both flags start from Config and the loop can only turn them on. A GPX-import origin
         // enables the community entry, and any other origin enables the tracking entry. For
         // example, with both config flags false and origins [own, GPX], the first track sets
         // tracking, the second sets community, and the loop stops.
         boolean showTrackingLayer = Config.ENABLED_TRACKING;
         boolean showCommunityLayer = Config.ENABLED_COMMUNITY;
         for (int i = 0; i < trackIDArray.size(); ++i) {
             String origin = trackManagerAPI.getOrigin(trackIDArray.get(i));

            if (origin.equals(TrackManagerAPI.getOriginGPXImport()))
                showCommunityLayer = true;
            else if (!showTrackingLayer)
              showTrackingLayer = true;

            if (showTrackingLayer && showCommunityLayer) break;
         }

         // Long.MAX_VALUE stands for the own-tracks group; getView and clickItem both branch on
         // this same value.
         if (showTrackingLayer)
             layers.add(Long.MAX_VALUE);

         if (showCommunityLayer)
             layers.add(Long.MAX_VALUE - 1);

         // The shared group (MAX_VALUE - 2) and routing group (MAX_VALUE - 3) are listed only when
         // OUTDOOR_GUIDES is on, whatever tracks exist.
         if (Config.OUTDOOR_GUIDES) {
             layers.add(Long.MAX_VALUE - 2);
             layers.add(Long.MAX_VALUE - 3);
         }

         // Track images (MAX_VALUE - 4) are listed only if any image exists.
         if (trackManagerAPI.imagesExist())
              layers.add(Long.MAX_VALUE - 4);
       }

        layers.trimToSize();
        viewHolders = new SparseArray<ViewHolder>(layers.size());

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return layers.size();
    }

    @Override
    public Object getItem(int position) {
        return layers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the ID, so IDs are not stable across updateLayers.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            view = mInflater.inflate(viewResource, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Records this holder for the position so clickItem can toggle its switch without waiting
        // for a redraw.
        viewHolders.put(position, holder);

        long layerID = layers.get(position);
        holder.setLayerID(layerID);

        String layerName;
        boolean isEnabled;

        // Each sentinel ID maps to a translated group name and its stored rendering preference.
        // Any other ID is a real shape layer, read from shapeLayerAPI.
        if (layerID == Long.MAX_VALUE) {
            layerName = CommonUtils.translateString("track_layer_GroupOwn");
          isEnabled = RMTrackRenderingPreferences.getOriginGroupRenderingActive(TrackManagerAPI.getOriginGroupOwn()); 
        }
        else if (layerID == Long.MAX_VALUE - 1) {
          layerName = CommonUtils.translateString("track_layer_GroupImported");
          isEnabled = RMTrackRenderingPreferences.getOriginGroupRenderingActive(TrackManagerAPI.getOriginGroupImported());
        }
        else if (layerID == Long.MAX_VALUE - 2) {
          layerName = CommonUtils.translateString("track_layer_GroupShared");
          isEnabled = RMTrackRenderingPreferences.getOriginGroupRenderingActive(TrackManagerAPI.getOriginGroupShared());
        }
        else if (layerID == Long.MAX_VALUE - 3) {
          layerName = CommonUtils.translateString("track_layer_GroupRouting");
          isEnabled = RMTrackRenderingPreferences.getOriginGroupRenderingActive(TrackManagerAPI.getOriginGroupRouting());
        }
        else if (layerID == Long.MAX_VALUE - 4) {
          layerName = CommonUtils.translateString("track_layer_LAYERKEY_TRACK_IMAGES");
          isEnabled = RMTrackRenderingPreferences.getRenderingTrackImages();
        }
        else {
          layerName = shapeLayerAPI.getShapeLayerName(layerID);
          isEnabled = shapeLayerAPI.isRenderingEnabled(layerID);
        }

        holder.text.setText(layerName);
        holder.text.setTextColor(isEnabled ? color_selected : color_default);

        if (holder.icon != null) {
            // The icon is looked up by the displayed name, which for pseudo layers is the
            // translated group name.
            String icon = shapeLayerAPI.getShapeLayerIcon(layerName);

            Utils.loadImage(holder.icon, icon);
        }

        // Layouts without a switch or icon are allowed. The constructor's findViewById leaves
        // those fields null, and they are skipped here.
        if (holder.switchEnabled != null) {
            holder.switchEnabled.setChecked(isEnabled);
        }
        return view;
    }

    public void clickItem(final int position) {
        final long layerID = layers.get(position);
        ViewHolder vh = viewHolders.get(position);

        // Flipped right away for feedback. Text colour follows only when the list is redrawn.
        if (vh != null && vh.switchEnabled != null)
            vh.switchEnabled.toggle();

       // Pseudo layers only toggle a stored preference here. This branch posts no
       // notifyDataSetChanged.
       if (layerID == Long.MAX_VALUE - 1) {
         RMTrackRenderingPreferences.toggleOriginGroupRenderingActive(TrackManagerAPI.getOriginGroupImported());
       }
       else if (layerID == Long.MAX_VALUE) {
         RMTrackRenderingPreferences.toggleOriginGroupRenderingActive(TrackManagerAPI.getOriginGroupOwn());
       }
       else if (layerID == Long.MAX_VALUE - 4) {
         RMTrackRenderingPreferences.toggleRenderingTrackImages();
       }
       else if (layerID == Long.MAX_VALUE - 2) {
         RMTrackRenderingPreferences.toggleOriginGroupRenderingActive(TrackManagerAPI.getOriginGroupShared());
       }
       else if (layerID == Long.MAX_VALUE - 3) {
         RMTrackRenderingPreferences.toggleOriginGroupRenderingActive(TrackManagerAPI.getOriginGroupRouting());
       } 
       else {

           // Shape layers are switched on the GL view's thread. The new state is saved and the app
           // is told the layers changed, then the refresh is posted to the UI thread through
           // uiHandler.
           ScarpedApp.runOnGLView(new Runnable() {
               @Override
               public void run() {
                   if (shapeLayerAPI.isRenderingEnabled(layerID)) {
                       shapeLayerAPI.disableShapeRendering(layerID);

                       // Called only when a layer is disabled, and only if a GLView was passed to
                       // the constructor.
                       if (glView != null)
                           glView.confirmShapeHighlighting(true);
                   } else {
                       shapeLayerAPI.enableShapeRendering(layerID);
                   }

                   ScarpedApp.storeShapelayersEnabledState();
                   scarpedApp.onShapeLayersChanged();
                   uiHandler.post(new Runnable() {
                       @Override
                       public void run() {
                           notifyDataSetChanged();
                       }
                   });
               }
           });
       }
    }

    class ViewHolder {
        private long layerID = 0;

        /**
         * findViewById yields null for any ID missing from the inflated layout. getView checks
         * icon and switchEnabled for null, but not text, so the layout must contain R.id.text.
         */
        public ViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.text);
            icon = (ImageView) view.findViewById(R.id.icon);
            switchEnabled = (CompoundButton) view.findViewById(R.id.switchEnabled);
        }

        public void setLayerID(long layerID) {
            this.layerID = layerID;
        }

        public final TextView text;
        public final ImageView icon;
        public final CompoundButton switchEnabled;
    }
}
