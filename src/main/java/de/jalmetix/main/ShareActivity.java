/*
 * Collects image file paths (screenshots, description pictures, camera photos and gallery picks)
 * and sends them with a typed text through the system share chooser. The launching intent is the
 * lasting store: onResume rebuilds imageFilePaths from its SCREENSHOT and DESCRIPTION extras, and
 * deletions, new pictures and the typed text are written back into those extras so they survive
 * pauses. New pictures arrive either from another activity started through QuickLinkFactory with
 * the current list and text, or through onActivityResult, where handleActivityResult appends the
 * path to the intent's screenshot list before onResume reloads it.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.jalmetix.interfaces.IShareProgressCallback;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.FileUtils;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.ScreenshotAdapter;
import de.jalmetix.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShareActivity extends RMActivity implements IShareProgressCallback {
    public enum OpenGraphObjectType {
        TOUR,
        TRACK,
        PICTURE
    };

    private static final String TAG = "ShareActivity";

    /**
     * Single shared application object, used for the context in handleActivityResult and for event
     * tracking in shareAction.
     */
    protected static final ScarpedApp scarpedApp = ScarpedApp.getInstance();

    protected EditText mTextField;
    protected RecyclerView mList;
    protected Button mAddPictureButton;
    protected Button mShareButton;
    protected ProgressBar mShareProgress;
    /**
     * Static, so every instance sees the same value; updateUI shows the progress bar while it is
     * true, and both share callbacks reset it to false.
     */
    private static boolean mSharing = false;

    private TrackManagerAPI trackManagerAPI;
    private ShapeDatabaseAPI shapeDatabaseAPI;

    /**List of image file paths the user selected to share*/
    protected ArrayList<String> imageFilePaths = new ArrayList<>();

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        trackManagerAPI = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
        shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
        setContentView(R.layout.rm_share_activity);
        mTextField = findViewById(R.id.textField);
        mList = findViewById(android.R.id.list);
        mAddPictureButton = findViewById(R.id.addPictureButton);
        mShareButton = findViewById(R.id.shareButton);
        mShareProgress = findViewById(R.id.shareProgress);

        if (mList != null) {
            // Pictures are shown as a horizontal strip built from imageFilePaths.
            mList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mList.setAdapter(new ScreenshotAdapter(this, imageFilePaths));
        }
    }

    public void deleteScreenshot(final int pos) {
        Builder builder = new Builder(this);
        // Removal only happens after the user confirms; the negative button has no listener and
        // simply closes the dialog.
        builder.setMessage(CommonUtils.translateString("RemoveThisPictureQ")).setTitle(CommonUtils.translateString("dialog_hint")).setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String path;
                path = imageFilePaths.get(pos);
                imageFilePaths.remove(pos);
                // Removing the last picture closes the screen, but the rest of the listener still
                // runs, so the intent extras are cleaned up as well.
                if (imageFilePaths.size() == 0) {
                    finish();
                }
                // The path is also removed from the intent extras and the lists are stored back;
                // otherwise the next onResume would rebuild the list from the intent and the
                // picture would reappear.
                ArrayList<String> descriptionFilePaths = getIntent().getStringArrayListExtra("DESCRIPTION_FILEPATH_STRING_ARRAY");
                if (descriptionFilePaths != null && descriptionFilePaths.contains(path)) {
                    descriptionFilePaths.remove(path);
                    getIntent().putStringArrayListExtra("DESCRIPTION_FILEPATH_STRING_ARRAY", descriptionFilePaths);
                }
                // Both extras are checked separately because a path can sit in either list, or in
                // both, since onResume merges them with duplicates dropped.
                ArrayList<String> screenshotFilePaths = getIntent().getStringArrayListExtra("SCREENSHOT_FILEPATH_STRING_ARRAY");
                if (screenshotFilePaths != null && screenshotFilePaths.contains(path)) {
                    screenshotFilePaths.remove(path);
                    getIntent().putStringArrayListExtra("SCREENSHOT_FILEPATH_STRING_ARRAY", screenshotFilePaths);
                }

                // The adapter is rebuilt only while pictures remain; with an empty list the
                // activity is already finishing.
                if (imageFilePaths.size() > 0) {
                    mList.setAdapter(new ScreenshotAdapter(ShareActivity.this, imageFilePaths));
                }
                dialog.cancel();
            }
        }).setNegativeButton(CommonUtils.translateString("abort"), null);
        builder.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list from scratch on each resume, screenshot paths first, then description
        // paths, skipping paths already present; for example screenshots [a, b] and descriptions
        // [b, c] give [a, b, c].
        imageFilePaths.clear();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ArrayList<String> screenshotFilePaths = extras.getStringArrayList("SCREENSHOT_FILEPATH_STRING_ARRAY");
            if (screenshotFilePaths != null) {
                for (String filePath : screenshotFilePaths) {
                    if (!imageFilePaths.contains(filePath)) {
                        imageFilePaths.add(filePath);
                    }
                }
            }
            ArrayList<String> descriptionFilePaths = extras.getStringArrayList("DESCRIPTION_FILEPATH_STRING_ARRAY");
            if (descriptionFilePaths != null) {
                for (String filePath : descriptionFilePaths) {
                    if (!imageFilePaths.contains(filePath)) {
                        imageFilePaths.add(filePath);
                    }
                }
            }
            mList.setAdapter(new ScreenshotAdapter(this, imageFilePaths));
            // Scrolls to the last entry so the most recently added picture is visible.
            mList.scrollToPosition(imageFilePaths.size()-1);
        }
        // Restores the text that onPause saved into the intent.
        if (getIntent().hasExtra("TEXT_FOR_FACEBOOK")) {
            mTextField.setText(getIntent().getStringExtra("TEXT_FOR_FACEBOOK"));
        }
        updateUI();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Sharing is only possible with at least one picture; the add button stays visible in both
        // cases.
        if (imageFilePaths.size() >= 1) {
            mAddPictureButton.setVisibility(View.VISIBLE);
            mShareButton.setEnabled(true);
        } else {
            mAddPictureButton.setVisibility(View.VISIBLE);
            mShareButton.setEnabled(false);
        }
        if (mSharing) {
            mShareProgress.setVisibility(View.VISIBLE);
        } else {
            mShareProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The one-shot flag is removed before acting, so later resumes of this activity do not
        // start another screenshot.
        if (getIntent().getBooleanExtra("ADD_SCREENSHOT", false)) {
            getIntent().removeExtra("ADD_SCREENSHOT");
            addScreenshotAction(null);
        }
    }

    @Override
    protected void onPause() {
        // Saves the typed text into the intent so onResume can restore it after the pause.
        getIntent().putExtra("TEXT_FOR_FACEBOOK", mTextField.getText().toString());
        if (!isFinishing()) {
            // The adapter is detached only when the activity stays alive; onResume sets a fresh
            // one built from the reloaded list.
            mList.setAdapter(null);
        }
        super.onPause();
    }

    /**
     * True when the intent carries a description list with at least one path.
     */
    private boolean containsDescription () {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ArrayList<String> descriptionFilePaths = extras.getStringArrayList("DESCRIPTION_FILEPATH_STRING_ARRAY");
            if (descriptionFilePaths != null && descriptionFilePaths.size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void adjustActionBar() {
        super.adjustActionBar();
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setSubtitle(CommonUtils.translateString("ActivityShare"));
        }
    }

    /**
     * shares the selected pictures via the system chooser
     */
    public void shareAction(View v) {
        // the selected pictures are copied into the cache's screenshots directory
        File tmpDir = new File(ScarpedApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "screenshots");

        // create a uri list from the screenshot files for the intent
        ArrayList<Uri> uris = new ArrayList<>();
        for (String filePath : imageFilePaths) {
            // Each picture is copied into the cache screenshots folder under its own file name, so
            // two source files with the same name in different folders map to the same cache path.
            String cachePath = tmpDir.getAbsolutePath() + File.separator + (new File(filePath)).getName();
            // A failed copy is skipped, so the URI list can be shorter than imageFilePaths.
            if (FileUtils.copyFile(filePath, cachePath)) {
                // The provider authority is read from the translated strings;
                // FileProvider.getUriForFile needs it to match a declared provider.
                String authorities = CommonUtils.translateString("provider_authority");
                uris.add(FileProvider.getUriForFile(ScarpedApp.getInstance().getApplicationContext(), authorities, new File(cachePath)));
            }
        }
        // create the share intent
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, CommonUtils.translateString("screenshots_subject"));
        // The message is the typed text, a line break, then the formatted sentence built from the
        // application label and the publisher URL.
        shareIntent.putExtra(Intent.EXTRA_TEXT, mTextField.getText().toString() + "\n" + String.format(CommonUtils.translateString("SentWithApp"), ScarpedApp.getApplicationLabel(), CommonUtils.translateString("publisher_url_app")));
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.setType("image/*");
        // Lets the receiving app read the content URIs.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, CommonUtils.translateString("ActivityShare")));
        // The tracked count is the number of selected pictures, not the number that were actually
        // copied.
        scarpedApp.TrackEvent("Share", "Screenshots", Long.valueOf(imageFilePaths.size()));
    }


    public void addPictureAction(View v) {
        Builder builder = new Builder(this);
        ArrayList<String> items = new ArrayList<>();
        items.add(CommonUtils.translateString("AddScreenshot") + " " + CommonUtils.translateString("ThreeDMap"));
        items.add(CommonUtils.translateString("AddScreenshot") + " " + CommonUtils.translateString("LauncherOSMTitle"));
        items.add(CommonUtils.translateString("AddPictureFromGallery"));
        items.add(CommonUtils.translateString("AddPictureFromCamera"));
        // The chosen index follows the order of items: 0 and 1 start a screenshot (1 with topoMap
        // set), 2 picks from the gallery, 3 takes a photo with the camera.
        builder.setItems(items.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    addScreenshotAction(null, false);
                } else if (which == 1) {
                    addScreenshotAction(null, true);
                } else if (which == 2) {
                    QuickLinkFactory.dispatchPickPictureIntent(ShareActivity.this);
                } else if (which == 3) {
                    QuickLinkFactory.dispatchTakePhotoIntent(ShareActivity.this);
                }
            }
        });
        builder.show();

    }

    public void addScreenshotAction(View v, boolean topoMap) {
        Intent intent;
        if (topoMap) {
            // topoMap only selects which intent action is generated; the extras added below are
            // the same for both.
            intent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionShareScreenshotTopoMap, "", "");
        } else {
            intent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionShareScreenshot, "", "");
        }
        // Forwards the current screenshot list and the text so the screenshot activity can carry
        // them along; description paths are not forwarded.
        intent.putStringArrayListExtra("SCREENSHOT_FILEPATH_STRING_ARRAY", getIntent().getStringArrayListExtra("SCREENSHOT_FILEPATH_STRING_ARRAY"));
        intent.putExtra("TEXT_FOR_FACEBOOK", mTextField.getText().toString());
        intent.putExtra(QuickLinkFactory.IntentAdditionTakeScreenshot, true);
        startActivity(intent);
    }

    public void addScreenshotAction(View v) {
        addScreenshotAction(v, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (handleActivityResult(this, getIntent(), requestCode, resultCode, intent)) {
            updateUI();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Static so it can be called with any RMActivity and its intent; returns true only when a new
     * path was stored in the intent, otherwise the caller passes the result on.
     */
    static boolean handleActivityResult(RMActivity rmActivity, Intent intent, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 1: photo taken with the camera
            if (requestCode == 1) {
                // The camera's target file path is read from a preference; when it is missing,
                // nothing is added and false is returned.
                String tmpPhotoPath = PreferenceKeys.getStringPreference(PreferenceKeys.RequestTakePhotoFilepath);
                if (tmpPhotoPath != null) {
                    File tmpPhoto = new File(tmpPhotoPath);
                    // The photo is registered with the gallery before its path is added to the
                    // intent.
                    Utils.addPicToGallery(rmActivity, tmpPhoto);
                    addImageFilepathToIntent(intent, tmpPhoto.getAbsolutePath());
                    return true;
                }
            // 2: picture picked from the gallery
            } else if (requestCode == 2) {

                Context context = scarpedApp.getApplicationContext();
                Uri data_uri = data.getData();
                String extension = FileUtils.getFileExtension(CommonUtils.getFileNameFromUri(context, data_uri));
                // The picked content is copied into the external cache tmp folder under a
                // timestamp name of the form yyyyMMdd_HHmmss followed by the extension taken from
                // the original file name.
                String newFilename = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String destPath = ScarpedApp.getInstance().getExternalCacheDir().getAbsolutePath() + "/tmp/" + newFilename + extension;
                if (destPath != null) {
                    CommonUtils.copyFileFromUriToRawPath(context, data_uri, destPath);
                    addImageFilepathToIntent(intent, destPath);
                    return true;
                }
            }
        }
        return false;
    }

    private static void addImageFilepathToIntent(Intent intent, String tmpPhotoPath) {
        // Strips a leading "/file:" prefix so a plain file path is stored.
        tmpPhotoPath = tmpPhotoPath.replaceFirst("^\\/file\\:", "");
        Bundle extras = intent.getExtras();
        // If the intent carries no extras at all, the path is not stored.
        if (extras != null) {
            ArrayList<String> files = extras.getStringArrayList("SCREENSHOT_FILEPATH_STRING_ARRAY");
            if (files == null) {
                files = new ArrayList<>();
            }
            // No duplicate check here; onResume drops duplicates when it rebuilds the list.
            files.add(tmpPhotoPath);
            intent.putStringArrayListExtra("SCREENSHOT_FILEPATH_STRING_ARRAY", files);
        }
    }

    @Override
    public void onShareSuccess() {
        mSharing = false;
        CommonUtils.showStyledToast(this, CommonUtils.translateString("shareSuccess"), Toast.LENGTH_LONG);
        updateUI();
        // After a success the screen closes; onShareFailure below keeps it open so the user can
        // try again.
        finish();
    }

    @Override
    public void onShareFailure() {
        mSharing = false;
        CommonUtils.showStyledToast(this, CommonUtils.translateString("shareFailure"), Toast.LENGTH_LONG);
        updateUI();
    }
}
