/*
 * Lists webcams taken from the shape database and opens the one the user picks. On each resume the
 * list is rebuilt from the class name in the "linkData" extra, narrowed to the current region when
 * one is valid, and grouped by ShapeGroupAdapter; list state saved in onPause is then restored. A
 * pick goes through the position-based handleClick, which records lastClickedIndex for the
 * prev/next buttons, and then through the id-based one. That one shows the cam inline when the
 * layout has a detail pane, and otherwise opens it in another screen or an external viewer.
 * actionFlyTo uses the id of the cam last shown inline.
 */
package de.jalmetix.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMBaseObject;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.RMImageLoader;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.ShapeGroupAdapter;
import de.jalmetix.utils.StateExpandableListView;
import de.jalmetix.utils.Utils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.math.BigInteger;
import java.util.ArrayList;

public class RMWebcam extends RMActivity {

    private static final String TAG = "RMWebcam";

    /**
     * Kept across pause and resume, so the list's expansion and scroll state come back after the
     * list is rebuilt.
     */
    private Parcelable storedInstanceState;

    /**
     * Position in camIds of the last pick; actionNext and actionPrev step from it.
     */
    private int lastClickedIndex;

    private StateExpandableListView mListView;

    /**
     * Only its length is read, as the number of cams found.
     */
    private String[] mCamNames;
    private ShapeIDArray camIds;

    private ShapeDatabaseAPI mShapeDB;
    private ImageView iv_webcam;
    private View vg_webcam_detail;
    private ImageButton ib_prev, ib_next;
    private Button bt_flyto;
    private TextView tv_webcam_title;
    /**
     * Id of the cam shown in the detail pane; stays null until one is shown inline.
     */
    private BigInteger shapeID;
    private RMImageLoader imageLoader = CommonUtils.getImageLoader();

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.rm_webcam_list);
        vg_webcam_detail = findViewById(R.id.vg_webcam_detail);
        iv_webcam = (ImageView) findViewById(R.id.iv_webcam);
        tv_webcam_title = (TextView) findViewById(R.id.tv_webcam_title);
        ib_prev = (ImageButton) findViewById(R.id.ib_prev);
        ib_next = (ImageButton) findViewById(R.id.ib_next);
        bt_flyto = (Button) findViewById(R.id.bt_flyto);

        // Fit-to-screen is set only when the layout uses the zoomable image view.
        if (iv_webcam instanceof ImageViewTouch) {
            ImageViewTouch imageViewTouch = (ImageViewTouch) iv_webcam;
            imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }


        // The arrow icons are loaded from the app's persistent images folder, and only when the
        // layout has both buttons.
        if (ib_next != null && ib_prev != null) {
            String squaredImagePath = "file://" + ScarpedApp.getInstance().getPersistentsPath() + "/images/";
            imageLoader.displayImage(squaredImagePath + "icon_webcam_prev.png", ib_prev);
            imageLoader.displayImage(squaredImagePath + "icon_webcam_next.png", ib_next);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent, so the next onResume rebuilds the list from the new
        // linkData.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The query runs on every resume, so a new intent or region is picked up each time the
        // screen comes back.
        mShapeDB = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();


        mListView = (StateExpandableListView) findViewById(android.R.id.list);
        String className = getIntent().getStringExtra("linkData");
        FilterExpression filter = mShapeDB.filterByClassNameEquals(className);

        if(Utils.isCurrentSkiAmadeRegionValid()){
            // Combined with AND, so only cams of that class in the current region remain.
            filter = filter.FilterAnd( mShapeDB.filterByAttributeValueEquals("region", Utils.getCurrentSkiAmadeRegion()));
        }

        camIds = mShapeDB.filterShapes(filter);

        TextView noSearchHits = (TextView) findViewById(R.id.noSearchHits);
        if (noSearchHits != null) {
            if (camIds.size() > 0) {
                noSearchHits.setVisibility(View.GONE);
            } else {
                // An empty result shows the translated message with the category's display name
                // filled in.
                noSearchHits.setText(String.format(CommonUtils.translateString("NoShapesFoundInCategory"), mShapeDB.translateSearchCategoryName(className)));
                noSearchHits.setVisibility(View.VISIBLE);
            }
        }

        // Sized from the result count, narrowed from long to int.
        mCamNames = new String[(int)camIds.size()];

        ArrayList<RMBaseObject> entries = new ArrayList<>((int)camIds.size());

        for (int i = 0; i < camIds.size(); i++) {
            ShapeObject shapeObject = mShapeDB.getShapeObject(camIds.get(i));
            entries.add(new RMBaseObject(shapeObject));
        }

        ShapeGroupAdapter adapter = new ShapeGroupAdapter<RMBaseObject>(RMWebcam.this, getIntent().getStringExtra("linkData"), entries, R.layout.list_item_webcam, true);

        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                handleClick(position);
            }
        });

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                @SuppressWarnings("unchecked")
                long clickedItem = ((ShapeGroupAdapter<RMBaseObject>)adapter).getChildId(groupPosition, childPosition);
                handleClick((int)clickedItem);
                return true;
            }
        });

        // A single group is expanded right away.
        if (adapter.getGroupCount() == 1) mListView.expandGroup(0);

        // With exactly one cam, it opens without waiting for a tap.
        if (mCamNames.length == 1)
            handleClick(0);

        if (storedInstanceState != null) {
            mListView.restoreInstanceState(storedInstanceState);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        Parcelable state = mListView.saveInstanceState();
        // A null state leaves the previously saved one in place.
        if (state != null) {
            storedInstanceState = state;
        }
    }

    private void handleClick(int clickedShapePosition) {
        // Clamps into 0..size. With five cams, index -1 becomes 0, and index 5 stays 5: it is
        // recorded but shows nothing, so the next actionPrev goes to 4.
        clickedShapePosition = (int) Math.max(0, Math.min(clickedShapePosition, camIds.size()));
        lastClickedIndex = clickedShapePosition;
        if (clickedShapePosition < camIds.size()) {
            handleClick(camIds.get(clickedShapePosition));
        }
    }

    private void handleClick(BigInteger clickedShapeID) {
        // Without a connection, only the hint dialog below appears and nothing opens.
        if (ScarpedApp.getInstance().isConnectionEstablished(false)) {
            boolean shownInline = false;
            ShapeObject result = mShapeDB.getShapeObject(clickedShapeID);
            // "quelle" takes priority over "WEBCAM". A non-empty quelle is shown inline or through
            // QuickLinkFactory; with only WEBCAM, the URL goes to an ACTION_VIEW intent; with
            // neither, a no-url toast appears.
            if ((Uri.parse(result.getAttributeValue("quelle")) != null) && (result.getAttributeValue("quelle").length() != 0)) {
                if (vg_webcam_detail == null) {
                    QuickLinkFactory.showWebcam(RMWebcam.this, result.getID(), result.getName(), result.getAttributeValue("quelle"));
                } else {
                    showWebcamDetailInView(result);
                    shownInline = true;
                }
            } else if ((Uri.parse(result.getAttributeValue("WEBCAM")) != null) && (result.getAttributeValue("WEBCAM").length() != 0)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.getAttributeValue("WEBCAM"))));
            } else {
                CommonUtils.showStyledToast(getApplicationContext(), CommonUtils.translateString("no_url"), Toast.LENGTH_LONG);
            }
            // A single-cam list closes after opening it, unless the cam is shown in the detail pane.
            // When offline, the dialog shows and the list stays open.
            if (mCamNames.length == 1 && !shownInline) RMWebcam.this.finish();
        } else {

            Builder alertDialog = new Builder(RMWebcam.this);
            alertDialog
                    .setMessage(CommonUtils.translateString("strict_offline_message"))
                    .setTitle(CommonUtils.translateString("dialog_hint"))
                    .setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            alertDialog.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void actionDismissWebcamDetail(View v) {
        // Only hides the pane; shapeID keeps its value, so fly-to still targets the last cam
        // shown.
        if (vg_webcam_detail != null) {
            vg_webcam_detail.setVisibility(View.GONE);
        }
    }

    public void actionNext(View v) {
        // Past the last cam, the clamping in handleClick(int) leaves the view unchanged.
        handleClick(lastClickedIndex + 1);
    }

    public void actionPrev(View v) {
        handleClick(lastClickedIndex - 1);
    }

    private void showWebcamDetailInView(ShapeObject result) {
        shapeID = result.getID();
        vg_webcam_detail.setVisibility(View.VISIBLE);
        tv_webcam_title.setText(result.getName());
        // resetViewBeforeLoading clears the previous cam's picture while the new one loads, and a
        // failed load shows the sixteentonine drawable.
        imageLoader.displayImage(result.getAttributeValue("quelle"), iv_webcam, new DisplayImageOptions.Builder().showImageOnFail(R.drawable.sixteentonine).resetViewBeforeLoading(true).build());
    }

    public void actionFlyTo(View v) {
        // Flies only when a cam has been shown inline and its id is not the invalid marker.
        if (shapeID != null && !PreferenceKeys.InvalidShapeID.equals(shapeID)) {
            RMFlyToTask.generateFlyToShape(this, shapeID).execute();
        }
    }
}
