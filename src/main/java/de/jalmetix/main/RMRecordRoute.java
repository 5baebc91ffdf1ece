/*
 * Gates recording of a new track on a non-empty name: while the name field is empty, the start and
 * import buttons are greyed out and not clickable. enableButtons(boolean) applies one color tint
 * to the buttons and separator and stores the result in buttonsEnabled, which the no-argument
 * variants check so they act only on a real change. If tracking is already running on resume, or
 * once the tracking service connects, this screen hands over to the track details screen and
 * closes itself.
 */
package de.jalmetix.main;

import android.content.ComponentName;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.tracker.RMTrackingService;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.Utils;

/**
 * Activity used for track recording.
 */

public class RMRecordRoute extends RMActivity {

    private View grpStartButton;
    private ImageView ivStartButton;
    private TextView tvStartButton;

    private View separator;

    private View grpImportButton;
    private ImageView ivImportButton;
    private TextView tvImportButton;

    private EditText etName;

    /**
     * Mirrors the state last applied by enableButtons(boolean); starts false to match the explicit
     * disable at the end of initialize.
     */
    private boolean buttonsEnabled = false;

    @Override
	public void initialize( Bundle savedInstanceState ) {
		super.initialize( savedInstanceState );
        setContentView( R.layout.rm_record_route );

        grpStartButton = findViewById(R.id.grpStartButton);
        ivStartButton = findViewById(R.id.ivStartButton);
        tvStartButton = findViewById(R.id.tvStartButton);

        separator = findViewById(R.id.separator);

        grpImportButton = findViewById(R.id.grpImportButton);
        ivImportButton = findViewById(R.id.ivImportButton);
        tvImportButton = findViewById(R.id.tvImportButton);

        etName = findViewById(R.id.etName);
        if (etName != null) {
            etName.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Example: typing the first character enables the buttons and deleting the
                    // last disables them; edits in between change nothing because the guarded
                    // variants see no change.
                    if (editable.length() == 0) {
                        disableButtons();
                    } else {
                        enableButtons();
                    }
                }
            });
        }
        // Called with an explicit argument because disableButtons does nothing while
        // buttonsEnabled is already false, which would leave the default colors in place.
        enableButtons(false);
	}

    @Override
    public void onResume(){
        super.onResume();

        // An active recording skips this screen; actionOpenTrackDetails also finishes the
        // activity.
        if(isCurrentlyTracking()) {
            actionOpenTrackDetails(null);
        }

        // Sync the button state with the current name
        if (etName != null) {
            if (etName.getText().length() == 0) {
                disableButtons();
            } else {
                enableButtons();
            }
        }
    }

    public void enableButtons() {
        if (!buttonsEnabled) {
            enableButtons(true);
        }
    }
    public void disableButtons() {
        if (buttonsEnabled) {
            enableButtons(false);
        }
    }

    public void enableButtons(boolean enabled) {
        // One tint, from the enabled or disabled color resource, is shared by icons, labels and
        // separator.
        final ColorStateList tint = ColorStateList.valueOf(getResources().getColor(enabled ? R.color.record_route_btn_enabled : R.color.record_route_btn_disabled));

        View[] groups = new View[]{ grpStartButton, grpImportButton };
        ImageView[] images = new ImageView[]{ ivStartButton, ivImportButton };
        TextView[] labels = new TextView[]{ tvStartButton, tvImportButton };

        // Each loop covers the two fixed array slots and skips null views.
        for (int i = 0; i < 2; i++) {
            if (groups[i] != null){
                groups[i].setClickable(enabled);
            }
        }

        for (int i = 0; i < 2; i++) {
            if (images[i] != null) {
                images[i].setImageTintList(tint);
            }
        }

        for (int i = 0; i < 2; i++) {
            if (labels[i] != null) {
                labels[i].setTextColor(tint);
            }
        }

        if (separator != null) {
            separator.setBackgroundTintList(tint);
        }

        buttonsEnabled = enabled;
    }

    public void actionStart( View view ) {
        // Prevents starting a second recording while one is already running.
        if(!isCurrentlyTracking()) {
            actionStartTracking( view );
        }
    }

    @Override
    public void onServiceConnected( ComponentName name, IBinder binder ) {
        super.onServiceConnected( name, binder );

        CommonUtils.translateString( "track_details" );

        if(etName != null) {
            String strName = etName.getText().toString();

            RMTrackingService.getCurrentTrackingTrackId();
            // The name typed at connection time goes to the track found for mTrackId; if no track
            // is found, the name is dropped but the details screen still opens.
            RMTrackLog track = Utils.getTrack( mTrackId );
            if ( track != null ) {
                track.setName( strName );
            }
        }

        actionOpenTrackDetails(null);
    }

    public void actionOpenTrackDetails( View view ) {
        QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionTracking, "");
        // Finishing removes this screen from the back stack, so leaving the details screen does
        // not return here.
        finish();
    }

}
