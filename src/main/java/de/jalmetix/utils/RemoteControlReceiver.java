package de.jalmetix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Passes the media buttons (headset, Bluetooth remote) on to the audio player while the
 * AudioPlayerOverlay has registered this receiver with the AudioManager.
 */
public class RemoteControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Each press sends a down and an up event; only the down event acts.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (ScarpedApp.isAudioPlaying()) {
                    ScarpedApp.pauseAudio();
                } else {
                    ScarpedApp.resumeAudio();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                ScarpedApp.resumeAudio();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                ScarpedApp.pauseAudio();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                ScarpedApp.stopAudio();
                break;
            default:
                break;
        }
    }
}
