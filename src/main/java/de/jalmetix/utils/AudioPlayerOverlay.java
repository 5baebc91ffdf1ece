/*
 * Inflates a playback bar into the given RelativeLayout, pins it to the bottom, and wires
 * play/pause, stop and a seek bar to the app-wide audio calls on ScarpedApp. After construction,
 * updateSeeker reschedules itself on a Handler and copies the player's duration and position into
 * the seek bar unless the user is dragging it. When getAudioPlayerCount() reports no player, or
 * clear() has run, the loop ends in clear(), which detaches the overlay and unregisters the media
 * button receiver registered in the constructor.
 */
package de.jalmetix.utils;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import de.jalmetix.package_placeholder.R;

import java.lang.ref.WeakReference;

/**
 * The audio player overlay displays buttons to pause or stop the audio playback and a seek bar.
 * It is added to the given container and removed from it by clear().
 */
public class AudioPlayerOverlay {
	private ScarpedApp scarpedApp = ScarpedApp.getInstance();
	/**
	 * True from touch start to touch release on the seek bar; while set, updateSeeker leaves the
	 * bar alone so polling does not pull the thumb away from the user's finger.
	 */
	private boolean seeking = false;
	/**
	 * Set by clear(); the next scheduled updateSeeker sees it and stops rescheduling.
	 */
	private boolean cleared = false;

	private View audioOverlay;
	private ImageButton buttonPlayPause;
	private ImageButton buttonStop;
	private SeekBar seeker;
	private TextView textCurrentPlayTime;
	/**
	 * Held weakly so the overlay does not keep the container alive; clear() skips the removal if
	 * it is already gone.
	 */
	private WeakReference<RelativeLayout> container;
	private Handler handler = new Handler();

	/**
	 * @param container_ Parent view the overlay is added to
	 */
	public AudioPlayerOverlay(RelativeLayout container_) {
		container = new WeakReference<RelativeLayout>(container_);

		// inflate the overlay into the container and find it
		View view = RMLayoutInflater.from(scarpedApp).inflate(R.layout.rm_audio_player_overlay, container_, true);
		audioOverlay = view.findViewById(R.id.AudioPlayerOverlay);

		// align the overlay to the bottom of the container
		{
			// The cast relies on the overlay's parent being the RelativeLayout, so its params
			// carry RelativeLayout rules.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) audioOverlay.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			audioOverlay.setLayoutParams(layoutParams);
		}

		buttonPlayPause = (ImageButton) audioOverlay.findViewById(R.id.ButtonPlayPause);
		buttonStop = (ImageButton) audioOverlay.findViewById(R.id.ButtonStop);
		seeker = (SeekBar) audioOverlay.findViewById(R.id.Seeker);
		textCurrentPlayTime = (TextView) audioOverlay.findViewById(R.id.TextPlayTime);

		buttonPlayPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ScarpedApp.isAudioPlaying())
					ScarpedApp.pauseAudio();
				else
					ScarpedApp.resumeAudio();
				// The icon is set only here and at construction; the polling loop never refreshes
				// it.
				updatePlayPauseButton();
			}
		});

		buttonStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Removal is left to updateSeeker, which calls clear() once no audio player is
				// counted.
				ScarpedApp.stopAudio();
			}
		});

		seeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Fires for both drags and polling, so the time label follows the thumb while
				// dragging.
				updateCurrentPlayTimeText();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				seeking = true;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The player seeks only on release, and progress is in milliseconds because the
				// maximum comes from getDuration().
				MediaPlayer mediaPlayer = ScarpedApp.getExclusiveAudioPlayer();
				if (mediaPlayer != null)
					mediaPlayer.seekTo(seekBar.getProgress());
				seeking = false;
			}
		});

		updatePlayPauseButton();
		// The first call runs at once and starts the polling loop.
		updateSeeker();

		AudioManager audioManager = (AudioManager) scarpedApp.getSystemService(Context.AUDIO_SERVICE);
		audioManager
				.registerMediaButtonEventReceiver(new ComponentName(scarpedApp.getPackageName(), RemoteControlReceiver.class.getName()));
	} // AudioPlayerOverlay(RelativeLayout)

	private void updatePlayPauseButton() {
		buttonPlayPause.setImageResource(ScarpedApp.isAudioPlaying() ? R.drawable.icon_pause : R.drawable.icon_play);
	}

	private void updateSeeker() {
		// if the media player is still running and the user is not seeking, update the seeker
		MediaPlayer mediaPlayer = ScarpedApp.getExclusiveAudioPlayer();
		if (mediaPlayer != null && !seeking) {
			// getDuration() can return -1 when no duration is known, so the maximum is clamped to
			// 0.
			seeker.setMax(Math.max(0, mediaPlayer.getDuration()));
			seeker.setProgress(mediaPlayer.getCurrentPosition());
		}
		updateCurrentPlayTimeText();

		// Polls every 200 ms while playing and every 1000 ms when paused.
		if (!cleared && ScarpedApp.getAudioPlayerCount() > 0)
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					updateSeeker();
				}
			}, ScarpedApp.isAudioPlaying() ? 200 : 1000);
		else
			clear();
	}

	private void updateCurrentPlayTimeText() {
		// Example: progress 125500 gives 125500/60000 = 2 and (125500/1000) % 60 = 5, shown as
		// "2:05"; minutes do not wrap into hours.
		textCurrentPlayTime.setText(String.format("%d:%02d", seeker.getProgress() / 60000, (seeker.getProgress() / 1000) % 60));
	}

	public void clear() {
		// Set first so a callback already posted stops instead of rescheduling.
		cleared = true;

		// remove the overlay from the view
		RelativeLayout container = this.container.get();
		if (container != null)
			container.removeView(audioOverlay);

		AudioManager audioManager = (AudioManager) scarpedApp.getSystemService(Context.AUDIO_SERVICE);
		audioManager
				.unregisterMediaButtonEventReceiver(new ComponentName(scarpedApp.getPackageName(), RemoteControlReceiver.class.getName()));
	}
} // AudioPlayerOverlay
