/*
 * Connects the app's screens to the community server and keeps all of that state in static fields.
 * Account actions (login, register, logout, password reset, profile change) go to XLCsr through
 * one shared ServerRequestUpdates callback. Its result handlers cache the profile in preferences
 * for offline use, show messages and then notify ScarpedApp. Track sync runs on a
 * SyncTracksAsyncTask, and its progress reaches weakly held listeners through one
 * SyncTracksProgressUpdates instance. Shared-track invites loaded by retrieveShares are shown one
 * at a time in a dialog; accepting one updates the share on the server and then syncs that track.
 * initializeRequestCallbacks must have run before sServerRequestUpdates is used, and the password
 * resets, register, changeProfileData and the profile-picture calls do not run it themselves.
 */
package de.jalmetix.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.core.view.MenuItemCompat;

import de.jalmetix.interfaces.IShareProgressCallback;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.ShareActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.ActionResponse;
import de.jalmetix.scarpedAPI.ActionResult;
import de.jalmetix.scarpedAPI.BaseServerRequests;
import de.jalmetix.scarpedAPI.ChallengeStats;
import de.jalmetix.scarpedAPI.ChangeDataResult;
import de.jalmetix.scarpedAPI.GetSharesResponse;
import de.jalmetix.scarpedAPI.GroupActionResponse;
import de.jalmetix.scarpedAPI.GroupsActionResponse;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.LoggedInState;
import de.jalmetix.scarpedAPI.LoginResult;
import de.jalmetix.scarpedAPI.OpenInvite;
import de.jalmetix.scarpedAPI.RegistrationResult;
import de.jalmetix.scarpedAPI.ResetResult;
import de.jalmetix.scarpedAPI.ResponseBase;
import de.jalmetix.scarpedAPI.Sex;
import de.jalmetix.scarpedAPI.ShareActionResponse;
import de.jalmetix.scarpedAPI.SharesArray;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.StringTimestampPairArray;
import de.jalmetix.scarpedAPI.SyncTracksProgressCallback;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.UIDActionResponse;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.scarpedAPI.UpdateShareActionResponse;
import de.jalmetix.scarpedAPI.User;
import de.jalmetix.scarpedAPI.UsersArray;
import de.jalmetix.scarpedAPI.UsersRetrievedCallback;
import de.jalmetix.scarpedAPI.XLContentRequestCallback;
import de.jalmetix.scarpedAPI.XLContentServerRequests;
import de.jalmetix.scarpedAPI.scarpedAPI;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.utils.AlertDialog.AlertDialog;
import de.jalmetix.utils.AlertDialog.Builder;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class XLContentUtils extends SyncTracksProgressCallback
{
	static private final String TAG = XLContentUtils.class.getName();
	/**
	 * These initializers run when the class is first used, so ScarpedApp.getInstance() must
	 * already return the application object at that point; XLCsr and trackManagerAPI are created
	 * once here and shared by every method below.
	 */
	private static ScarpedApp scarpedApp = ScarpedApp.getInstance();
	private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(scarpedApp);
	static private XLContentServerRequests XLCsr = scarpedApp.getScarpedApp().getServerCommunicationAPI().createXLContentServerRequests();
	static private TrackManagerAPI trackManagerAPI = scarpedApp.getScarpedApp().getTrackManagerAPI();
	private static final Object mSyncTrackInProgressMutex = new Object();
	/**
	 * True from the moment a sync is scheduled until SyncTracksProgressUpdates.onSyncFinished
	 * clears it on the main thread; every read and write of this flag happens inside
	 * mSyncTrackInProgressMutex.
	 */
	private static boolean mSyncTrackInProgress = false;
	private static SyncTracksAsyncTask mSyncTracksAsyncTask;
	/**
	 * Set together with the three fields below by syncRecentlySharedTrackAsync, and reset by
	 * onSyncFinished, so that the end of a shared-track sync can name the track and its sharer in
	 * the follow-up dialog.
	 */
	private static boolean mSyncingRecentlySharedTrack = false;
	private static String mRecentlySharedTrackName;
	private static String mRecentlySharedTrackSharerName;
	private static long mRecentlySharedTrackSharerUid = scarpedAPI.getInvalidUID();
	private static final Object mRetrieveSharesInProgressMutex = new Object();
	/**
	 * Lets only one retrieveShares request be outstanding; onRetrieveSharesResponse clears it
	 * whatever the response says.
	 */
	private static boolean mRetrieveSharesInProgress = false;

	/**
	 * Listeners are held weakly so that a registered Activity is not kept alive by this static
	 * list; collected entries are skipped during iteration but not removed. The list is also the
	 * lock for itself and for creating sSyncTracksProgressUpdates, and that instance iterates this
	 * same list object.
	 */
	private static final ArrayList<WeakReference<ISyncTracksProgressCallback>> mSyncTrackProgressListeners = new ArrayList<WeakReference<ISyncTracksProgressCallback>>();
	/**
	 * Created lazily by initializeSyncTracksProgressUpdatesInstance and then reused for every
	 * sync, delete and data-update notification.
	 */
	private static SyncTracksProgressUpdates sSyncTracksProgressUpdates;

	private static XLContentServerRequests MLTsr;

	private static float FB_MAX_IMAGE_WIDTH = 1920;
	private static float FB_MAX_IMAGE_HEIGHT = 1920;

	/**
	 * The single callback instance for all account and share requests; it stays null until
	 * initializeRequestCallbacks creates it.
	 */
	private static ServerRequestUpdates sServerRequestUpdates = null;

	/**
	 * Maps (original nid, sharer uid) to (sharer name, track name). Each successful retrieveShares
	 * replaces the whole content, and the map itself is the lock for every access.
	 */
	private static HashMap<Pair<BigInteger, Long>, Pair<String, String>> sOpenInvites = new HashMap<Pair<BigInteger, Long>, Pair<String, String>>();

	/**
	 * Receives the asynchronous results of BaseServerRequests. Account requests share the
	 * accountProcessRunning flag, so only one runs at a time and any further request made
	 * meanwhile is dropped, not queued. Each result handler clears the flag, logs an analytics
	 * event, shows a message and then forwards the result to ScarpedApp.
	 */
	public static class ServerRequestUpdates extends XLContentRequestCallback
	{
		private BaseServerRequests baseServerRequests;
		protected boolean accountProcessRunning = false;
		/**
		 * Remembers what the user entered for register, login or a reset, so that onResetResult
		 * can insert it into the "UserDoesNotExist" message.
		 */
		private String account = "";
		/**
		 * Static, so the automatic login with stored credentials is tried at most once per process
		 * across all instances.
		 */
		private static boolean automaticLoginTried = false;

		public ServerRequestUpdates(BaseServerRequests baseServerRequests_)
		{
			baseServerRequests = baseServerRequests_;
			if(baseServerRequests == null)
				throw new RuntimeException("Can't create this class without a BaseServerRequests object!!!");
		}

		public boolean accountProcessRunning()
		{
			return accountProcessRunning;
		}

		public void loggedIn()
		{
			if(!accountProcessRunning)
			{
				accountProcessRunning = true;
				baseServerRequests.loggedInAsync(this);
			}
		}

		public void register(String username, String password, String email, String firstName, String lastName, Sex sex, int age, int weightKG, int heightCM)
		{
			if(!accountProcessRunning)
			{
				accountProcessRunning = true;
				account = username;
				baseServerRequests.registerUserAsync(this, username, password, email, firstName, lastName, sex, age, weightKG, heightCM);
			}
		}

		public void login(String username, String password)
		{
			if(!accountProcessRunning)
			{
				// With an empty or null username or password no request is sent and
				// accountProcessRunning stays false, so no onLoginResult will follow; for example,
				// an automatic login with nothing stored does nothing.
				if(username != null && !username.isEmpty() && password != null && !password.isEmpty())
				{
					accountProcessRunning = true;
					account = username;
					baseServerRequests.loginAsync(this, username, password);
				}
			}
		}

		public void loginViaFacebook(String accessToken)
		{
			if(!accountProcessRunning)
			{
				accountProcessRunning = true;
				baseServerRequests.loginViaFacebookAsync(this, accessToken);
			}
		}

		public void logout()
		{
			if(!accountProcessRunning)
			{
				accountProcessRunning = true;
				baseServerRequests.logoutAsync(this);
			}
		}

		public void resetPasswordWithUsername(String username)
		{
			if(!accountProcessRunning)
			{
				accountProcessRunning = true;
				account = username;
				baseServerRequests.resetPasswordWithUsernameAsync(this, username);
			}
		}

		public void resetPasswordWithUsernameOrMailAddress(String enteredData)
		{
			if(!accountProcessRunning)
			{
				accountProcessRunning = true;
				account = enteredData;
				baseServerRequests.resetPasswordWithUsernameOrMailAddressAsync(this, enteredData);
			}
		}

		public void changeProfileData(String userName, String eMail, String firstName, String lastName, String password, Sex sex, int age, int weight, int height)
		{
			if(!accountProcessRunning)
			{
				accountProcessRunning = true;
				baseServerRequests.changeProfileDataAsync(this, userName, eMail, firstName, lastName, password, "", sex, age, weight, height);
			}
		}

		@Override
		public void onRegistrationResult(RegistrationResult result)
		{
			// The flag is cleared before anything else, so that a handler, or a listener it
			// notifies, can start the next account request at once.
			accountProcessRunning = false;
			if(result == RegistrationResult.REGISTRATION_FAILURE)
			{
				scarpedApp.TrackEvent("Registration", "RegistrationFailed", null);
				CommonUtils.presentMessage(CommonUtils.translateString("RegistrationFailed"), true);
			}
			else if(result == RegistrationResult.EMAIL_ALREADY_IN_USE)
			{
				scarpedApp.TrackEvent("Registration", "RegistrationEmailAlreadyInUse", null);
				CommonUtils.presentMessage(CommonUtils.translateString("email_already_used_message"), true);
			}
			else if(result == RegistrationResult.USERNAME_ALREADY_IN_USE)
			{
				scarpedApp.TrackEvent("Registration", "RegistrationUsernameAlreadyInUse", null);
				CommonUtils.presentMessage(CommonUtils.translateString("username_already_used"), true);
			}
			else
				scarpedApp.TrackEvent("Registration", "RegistrationSuccessful", null);

			ScarpedApp.getInstance().onRegistrationResult(result);
		}

		@Override
		public void onLoginResult(LoginResult result)
		{
			accountProcessRunning = false;
			// onLoggedIn copies the server's profile into preferences and updates
			// lastLoggedInState.
			if(LoginResult.LOGIN_OKAY == result)
			{
				scarpedApp.TrackEvent("Login", "LoginOkay", null);
				onLoggedIn();
			}
			else if(result == LoginResult.LOGIN_FAILURE)
			{
				scarpedApp.TrackEvent("Login", "LoginFailure", null);
				presentMessageOnMainThread(CommonUtils.translateString("LogInFailed"), true);
			}
			else if(result == LoginResult.WRONG_USERNAME_PASSWORD_COMBINATION)
			{
				scarpedApp.TrackEvent("Login", "LoginWrongUsernamePasswordCombination", null);
				// Wrong credentials are removed from storage so the automatic login in
				// onLoggedInResult does not retry them.
				PreferenceKeys.remove(PreferenceKeys.LoginUsername);
				PreferenceKeys.remove(PreferenceKeys.LoginPassword);
				presentMessageOnMainThread(CommonUtils.translateString("LogInFailedWrongUsernamePW"), true);
			}
			else if(result == LoginResult.NOT_ACTIVATED_OR_BLOCKED)
			{
				scarpedApp.TrackEvent("Login", "LoginNotActivatedOrBlocked", null);
				presentMessageOnMainThread(CommonUtils.translateString("LogInFailedBlockedOrNotActivated"), true);
			}

			ScarpedApp.getInstance().onLoginResult(result);
		}

		@Override
		public void onLogoutResult(ActionResult result)
		{
			accountProcessRunning = false;
			// Stored credentials and the cached profile are cleared whatever the result; on
			// failure the state is also rechecked through onLoggedInStateUnknown, which does so at
			// most once per ten minutes.
			PreferenceKeys.remove(PreferenceKeys.LastLoggedInUID);
			PreferenceKeys.remove(PreferenceKeys.LoginUsername);
			PreferenceKeys.remove(PreferenceKeys.LoginPassword);
			onLoggedOut();

			if(result.equals(ActionResult.ACTION_OKAY))
				scarpedApp.TrackEvent("Logout", "LogoutOkay", null);
			else
			{
				scarpedApp.TrackEvent("Logout", "LogoutFailure", null);
				onLoggedInStateUnknown();
			}

			ScarpedApp.getInstance().onLogoutResult(result);
		}

		@Override
		public void onResetResult(ResetResult result)
		{
			accountProcessRunning = false;
			if(result == ResetResult.RESET_FAILURE)
			{
				scarpedApp.TrackEvent("PasswordReset", "ResetFailure", null);
				presentMessageOnMainThread(CommonUtils.translateString("PasswordResetNoUsername"), true);
			}
			else if(result == ResetResult.USERNAME_OR_EMAIL_DONT_EXIST)
			{
				scarpedApp.TrackEvent("PasswordReset", "UsernameOrEmailDontExist", null);
				presentMessageOnMainThread(String.format(CommonUtils.translateString("UserDoesNotExist"), account), true);
			}
			else if(result == ResetResult.RESET_OKAY)
			{
				scarpedApp.TrackEvent("PasswordReset", "ResetOkay", null);
				presentMessageOnMainThread(CommonUtils.translateString("PasswordResetSuccess"));
			}

			ScarpedApp.getInstance().onResetResult(result);
		}

		@Override
		public void onLoggedInResult(LoggedInState result)
		{
			// Clearing the flag first is required here, because the automatic login below calls
			// login(), which ignores the request while the flag is still set.
			accountProcessRunning = false;
			if(result == LoggedInState.LoggedIn)
				onLoggedIn();
			else if(result == LoggedInState.NotLoggedIn)
			{
				// Read before onLoggedOut, which removes LoginUsername; LoginPassword is not
				// removed there, so retrievePassword still finds it.
				String storedUsername = PreferenceKeys.get(PreferenceKeys.LoginUsername);
				onLoggedOut();
				// Example: the first NotLoggedIn result after start logs in with the stored
				// username and decrypted password; if that also ends NotLoggedIn, later results
				// only clear the profile.
				if(Config.STORE_CREDENTIALS && !automaticLoginTried)
				{
					automaticLoginTried = true;
					login(storedUsername, retrievePassword());
				}
			}
			else
				onLoggedInStateUnknown();

			ScarpedApp.getInstance().onLoggedInResult(result);
		}

		@Override
		public void onChangeProfileDataResult(ChangeDataResult result)
		{
			accountProcessRunning = false;
			if(result == ChangeDataResult.CHANGE_DATA_OKAY)
			{
				onLoggedIn();
				CommonUtils.presentMessage("profile_data_changed_message");
			}
			else if(result == ChangeDataResult.CHANGE_DATA_FAILURE_NOT_LOGGED_IN)
				CommonUtils.presentMessage("NotLoggedIn");
			else if(result == ChangeDataResult.CHANGE_DATA_FAILURE_USERNAME_ALREADY_IN_USE)
				CommonUtils.presentMessage("username_already_used");
			else if(result == ChangeDataResult.CHANGE_DATA_FAILURE_EMAIL_ALREADY_IN_USE)
				CommonUtils.presentMessage("email_already_used_message");
			else
				CommonUtils.presentMessage("profile_data_change_failed");

			ScarpedApp.getInstance().onChangeProfileDataResult(result);
		}

		@Override
		public void onUIDActionResponse(UIDActionResponse response)
		{
			ScarpedApp.getInstance().onUIDActionResponse(response);
		}

		@Override
		public void onGroupActionResponse(GroupActionResponse response)
		{
			// checkResponse treats a status code of 400 or more as a failure and shows its
			// message; failed group responses are not forwarded to ScarpedApp.
			if (XLContentUtils.checkResponse(response))
				ScarpedApp.getInstance().onGroupActionResponse(response);
		}

		@Override
		public void onGroupsActionResponse(GroupsActionResponse response)
		{
			if (XLContentUtils.checkResponse(response))
				ScarpedApp.getInstance().onGroupsActionResponse(response);
		}

		@Override
		public void onSendPositionResponse(ActionResponse response)
		{
			ScarpedApp.getInstance().onSendPositionResponse(response);
		}

		@Override
		public void onUpdatePositionsResponse(long millies_since_last_update)
		{
			ScarpedApp.getInstance().onUpdatePositionsResponse(millies_since_last_update);
		}

		@Override
		public void onTrackRemovalResponse(ActionResult result)
		{
			if(!result.equals(ActionResult.ACTION_OKAY))
				presentMessageOnMainThread(CommonUtils.translateString("trackingDeletionFailed"), true);

			ScarpedApp.getInstance().onTrackRemovalResponse(result);
		}

		@Override
		public void onShareTrackResponse(final ShareActionResponse response)
		{
			// A failed status was already shown by checkResponse, so nothing more is done here;
			// ScarpedApp is still notified below.
			if (!XLContentUtils.checkResponse(response))
			{
			}
            else if (response.getActionResult() == ActionResult.ACTION_OKAY)
            {
                // Builds a comma-separated list of the notified users' names; for two users named
                // A and B it becomes "A, B". When no user was notified the list is empty and the
                // "already shared" message is shown.
                String usernamelist = "";
                UIntArray uids = response.getNotified_users();
                for (int i = 0; i < uids.size(); ++i) {
                    String username = XLContentUtils.getUsername(uids.get(i));
                    if (i > 0)
                        usernamelist += ", ";
                    usernamelist += username;
                }

                if (usernamelist.isEmpty())
                    presentMessageOnMainThread(CommonUtils.translateString("TrackSharedAlready"));
                else
                    presentMessageOnMainThread(String.format(CommonUtils.translateString("TrackSharedSuccessfully"), usernamelist));
            }
            else
                presentMessageOnMainThread(response.getStatusMessage(), true);


			ScarpedApp.getInstance().onShareTrackResponse(response);
		}

		@Override
		public void onRetrieveSharesResponse(GetSharesResponse response)
		{
			// Cleared before the response is checked so that a failed retrieval does not block
			// later calls to retrieveShares.
			synchronized (mRetrieveSharesInProgressMutex)
			{
				mRetrieveSharesInProgress = false;
			}

			if (XLContentUtils.checkResponse(response))
			{
				if (response.getActionResult() == ActionResult.ACTION_OKAY)
				{
					SharesArray open_invites = response.getOpen_invites();

					synchronized (sOpenInvites)
					{
						// The map is replaced, not merged: invites missing from this response
						// disappear, and two invites with the same nid and sharer keep only the
						// later one.
						sOpenInvites.clear();

						for (int i = 0; i < open_invites.size(); i++)
						{
							OpenInvite oi = open_invites.get(i);
							sOpenInvites.put(new Pair<BigInteger, Long>(oi.getOriginal_nid(), oi.getSharer_uid()), new Pair<String, String>(oi.getSharer_name(), oi.getTrack_name()));
						}
					}
				}
			}

			ScarpedApp.getInstance().onRetrieveSharesResponse(response);
		}

		@Override
		public void onUpdateShareResponse(UpdateShareActionResponse response)
		{
			if (XLContentUtils.checkResponse(response))
			{
				if (response.getActionResult() == ActionResult.ACTION_OKAY)
				{
					synchronized (sOpenInvites)
					{
						for (Map.Entry<Pair<BigInteger, Long>, Pair<String, String>> openInvite : sOpenInvites.entrySet())
						{
							// Only the first entry with a matching nid is removed; the break is
							// also required because removing from a HashMap while iterating its
							// entry set throws a ConcurrentModificationException on the next step.
							if (openInvite.getKey().first.equals(response.getNid()))
							{
								sOpenInvites.remove(openInvite.getKey());
								break;
							}
						}
					}
				}
			}
			else
			{
				// If an error occurred, let's try again with the next invite
				dismissAcceptShareDialog();
				// presentNextOpenInvite skips nids already in presentedInvites, so the invite that
				// just failed is not offered again in this process.
				presentNextOpenInvite(RMActivity.getForegroundActivity());
			}
			ScarpedApp.getInstance().onUpdateShareResponse(response);
		}

		@Override
		public void onProfilePictureUploadResult(ActionResult result)
		{
			// Cleared on both outcomes; isProfilePictureUploadInProgress reports this flag.
			profilePictureUploadInProgress = false;
			if(result != ActionResult.ACTION_OKAY)
				CommonUtils.presentMessage("Something wrong while uploading picture, result = " + result);
			else
			{
				// The picture URL is fetched again and the image loader's memory cache is cleared,
				// so the old picture is not shown from the cache.
				XLCsr.getLoggedInProfilePictureURLAsync(this);

				final RMActivity currActivity = RMActivity.getForegroundActivity();

				// Without a foreground activity there is no UI to refresh.
				if(currActivity == null)
					return;

				CommonUtils.runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						CommonUtils.getImageLoader().clearMemoryCache();
						currActivity.updateUI();
					}
				});
			}
		}

		@Override
		public void onProfilePictureRemoveResult(ActionResult result)
		{
			profilePictureUploadInProgress = false;
			if(result != ActionResult.ACTION_OKAY)
				CommonUtils.presentMessage("Something wrong while removing picture, result = " + result);
			else
			{
				final RMActivity currActivity = RMActivity.getForegroundActivity();

				if(currActivity == null)
					return;

				CommonUtils.runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						CommonUtils.getImageLoader().clearMemoryCache();
						currActivity.updateUI();
					}
				});
			}
		}
	}

	private static class UsersRetrievedUpdates extends UsersRetrievedCallback
	{
		private Handler uiHandler = new Handler(ScarpedApp.getInstance().getMainLooper());

		@Override
		public void onUsersRetrieved()
		{
			uiHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					ScarpedApp.getInstance().onUsersRetrieved();
				}
			});
		}
	}

	/**
	 * The one progress callback handed to XLCsr for syncs and deletions; it fans each event out to
	 * the shared listener list. onSyncFinished switches to the main thread before doing anything,
	 * while the per-track events call the listeners on whatever thread reports them.
	 */
	private static class SyncTracksProgressUpdates extends SyncTracksProgressCallback
	{
		private Handler uiHandler = new Handler(ScarpedApp.getInstance().getMainLooper());
		/**
		 * Remembers the last track downloaded during the current sync, so onSyncFinished can offer
		 * to fly to it; reset after every sync.
		 */
		private int lastDownloadedTrackId = TrackManagerAPI.getInvalidTrackId();
		private final ArrayList<WeakReference<ISyncTracksProgressCallback>> mListeners;

		public SyncTracksProgressUpdates(final ArrayList<WeakReference<ISyncTracksProgressCallback>> listeners)
		{
			mListeners = listeners;
		}

		@Override
		public void onSyncFinished(final boolean success)
		{
			// The event value is 1 for a successful sync and 0 for a failed one.
			scarpedApp.TrackEvent("TrackManager", "SyncTracksDone", (long) (success ? 1 : 0));
			uiHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Cleared before the listeners run so that a listener can start a new sync
					// from its own onSyncFinished; otherwise syncTracksAsync would see a sync
					// still running and return.
					synchronized (mSyncTrackInProgressMutex)
					{
						mSyncTrackInProgress = false;
					}

					synchronized (mListeners)
					{
						for (WeakReference<ISyncTracksProgressCallback> listener : mListeners)
						{
							ISyncTracksProgressCallback callback = listener.get();
							if (callback != null)
								callback.onSyncFinished(success);
						}
					}

					// Only a sync started by syncRecentlySharedTrackAsync continues into the
					// accept-share dialog handling below.
					if (mSyncingRecentlySharedTrack)
					{
						dismissAcceptShareDialog();

						String trackName = mRecentlySharedTrackName;
						String sharerName = mRecentlySharedTrackSharerName;

						if (!success)
						{
							// In case the track download failed, let's present the user's other open invites, if any
							presentNextOpenInvite(RMActivity.getForegroundActivity());

							CommonUtils.presentMessage(String.format(CommonUtils.translateString("dialog_message_shared_track_download_failed"), trackName, sharerName));
						}
						else if (lastDownloadedTrackId != TrackManagerAPI.getInvalidTrackId())
						{
							// In case the track download was successful, let's ask the user if the track should be flown to then
							final int trackId = lastDownloadedTrackId;
							final Builder builder = new Builder();
							builder.setMessage(String.format(CommonUtils.translateString("dialog_message_shared_track_download_complete"), trackName, sharerName));
							builder.setPositiveButton(CommonUtils.translateString("Yes"), new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int id)
								{
									RMFlyToTask.generateFlyToTrack(RMActivity.getForegroundActivity(), trackId).execute();
								}
							});
							builder.setNegativeButton(CommonUtils.translateString("No"), new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int id)
								{
									// Declining the fly-to offer moves on to the next open invite.
									XLContentUtils.presentNextOpenInvite(RMActivity.getForegroundActivity());
								}
							});
							builder.show();
						}
					}

					synchronized (mSyncTrackInProgressMutex)
					{
						// These shared-track fields are reset inside the mutex, the same lock
						// syncRecentlySharedTrackAsync holds while setting them.
						mSyncingRecentlySharedTrack = false;
						lastDownloadedTrackId = TrackManagerAPI.getInvalidTrackId();
						mRecentlySharedTrackName = null;
						mRecentlySharedTrackSharerUid = scarpedAPI.getInvalidUID();
						mRecentlySharedTrackSharerName = null;
					}
				}
			});
		}

		@Override
		public void onTrackDownloaded(final int trackId)
		{
			scarpedApp.TrackEvent("TrackManager", "SyncTracksTrackDownloaded", null);
			synchronized (mListeners)
			{
				for (WeakReference<ISyncTracksProgressCallback> listener : mListeners)
				{
					ISyncTracksProgressCallback callback = listener.get();
					if (callback != null)
						callback.onTrackDownloaded(trackId);
				}
			}
			// Stored after the listeners are told; when several tracks download in one sync, only
			// the last id is kept.
			lastDownloadedTrackId = trackId;
		}

		@Override
		public void onTrackUploaded(final int trackId)
		{
			scarpedApp.TrackEvent("TrackManager", "SyncTracksTrackUploaded", null);

			// If the track is no longer known locally, it is neither marked nor reported to the
			// listeners.
			RMTrackLog track = Utils.getTrack(trackId);
			if (track == null)
				return;

			// Marks the local copy as stored on the server, which isTrackAssociatedWithServer and
			// the unsynced-track list rely on.
			track.setAssociatedWithServer(true);

			synchronized (mListeners)
			{
				for (WeakReference<ISyncTracksProgressCallback> listener : mListeners)
				{
					ISyncTracksProgressCallback callback = listener.get();
					if (callback != null)
						callback.onTrackUploaded(trackId);
				}
			}
		}

		@Override
		public void onTrackRemoved(final int trackId)
		{
			scarpedApp.TrackEvent("TrackManager", "SyncTracksTrackRemoved", null);
			// The track leaves the local list before the listeners hear of it.
			Utils.removeTrackFromTrackList(trackId);

			synchronized (mListeners)
			{
				for (WeakReference<ISyncTracksProgressCallback> listener : mListeners)
				{
					ISyncTracksProgressCallback callback = listener.get();
					if (callback != null)
						callback.onTrackRemoved(trackId);
				}
			}
		}

		@Override
		public void onTrackDataUpdated(final int trackId)
		{
			Utils.refreshTrack(trackId);

			synchronized (mListeners)
			{
				for (WeakReference<ISyncTracksProgressCallback> listener : mListeners)
				{
					ISyncTracksProgressCallback callback = listener.get();
					if (callback != null)
						callback.onTrackDataUpdated(trackId);
				}
			}
		}
	}

	/**
	 * Callback for receiving events during the sync tracks process.
	 */
	public interface ISyncTracksProgressCallback
	{
		/**
		 * Called when the sync tracks process has finished. It might have
		 * finished successfully or not, depending on the status of the server
		 * connection.
		 * 
		 * @param success
		 *            Was the process completed successfully.
		 */
		public void onSyncFinished(boolean success);

		/**
		 * Called when a track was successfully uploaded to the server.
		 * 
		 * @param trackId
		 *            The id to the track which was upload.
		 */
		public void onTrackUploaded(int trackId);

		/**
		 * Called when a track was successfully downloaded from the server.
		 * 
		 * @param trackId
		 *            The id to the track which was downloaded.
		 */
		public void onTrackDownloaded(int trackId);

		/**
		 * Called when a track was removed.
		 * 
		 * @param trackId
		 *            The id to the track which was removed.
		 */
		public void onTrackRemoved(int trackId);
		
		/**
		 * Called when a track's data was updated.
		 * 
		 * @param trackId
		 *            The id to the track whose data was updated.
		 */
		public void onTrackDataUpdated(int trackId);
	}

	public interface OnFinishedSyncTracks
	{
		public void onFinished(boolean success);
	}

	/**
	 * Runs the blocking XLCsr.syncTracks off the main thread. The Boolean it returns is not used
	 * here; listeners and the in-progress flag learn of the end through the
	 * sSyncTracksProgressUpdates callback passed in.
	 */
	private static class SyncTracksAsyncTask extends AsyncTask<Void, Void, Boolean>
	{
		IntArray mTrackIds;

		public SyncTracksAsyncTask(IntArray trackIds)
		{
			mTrackIds = trackIds;
		}

		public SyncTracksAsyncTask(int trackId)
		{
			mTrackIds = new IntArray();
			mTrackIds.add(trackId);
		}

		public SyncTracksAsyncTask()
		{
			mTrackIds = null;
		}

		@Override
		protected Boolean doInBackground(Void... params)
		{
			// Makes sure the progress callback exists even if nothing created it before.
			initializeSyncTracksProgressUpdatesInstance();

			// An empty id list is treated like null: syncTracksAsync(cb, new IntArray()) syncs all
			// tracks, not none.
			if (mTrackIds == null || mTrackIds.size() == 0)
				return XLCsr.syncTracks(trackManagerAPI, sSyncTracksProgressUpdates);
			else
				return XLCsr.syncTracks(trackManagerAPI, sSyncTracksProgressUpdates, mTrackIds);
		}
	}

    public static boolean syncTracksRunning()
    {
        synchronized (mSyncTrackInProgressMutex)
        {
			return mSyncTrackInProgress;
        }
    }

	/**
	 * Created under the listener list lock so two threads cannot create two instances.
	 */
	private static void initializeSyncTracksProgressUpdatesInstance()
	{
		synchronized (mSyncTrackProgressListeners)
		{
			if (sSyncTracksProgressUpdates == null)
			{
				sSyncTracksProgressUpdates = new SyncTracksProgressUpdates(mSyncTrackProgressListeners);
			}
		}
	}

	/**
	 * Starts a sync of one shared track by name and sharer. When offline, or while another sync
	 * runs, nothing happens and no callback fires. XLCsr.syncSharedTrack is called while
	 * mSyncTrackInProgressMutex is held, so syncTracksRunning waits until it returns.
	 */
	public static void syncRecentlySharedTrackAsync(String trackName, long sharerUid, String sharerName)
	{
		if (scarpedApp.isConnectionEstablished(false))
		{
			synchronized (mSyncTrackInProgressMutex)
			{
				if (mSyncTrackInProgress)
				{
					/*
					Currently synching tracks. Don't try again or interrupt the ongoing process.
					 */
					return;
				}

				mSyncTracksAsyncTask = new SyncTracksAsyncTask();

				initializeSyncTracksProgressUpdatesInstance();

				// store data about the most recently shared track in case we need it later
				mRecentlySharedTrackName = trackName;
				mRecentlySharedTrackSharerUid = sharerUid;
				mRecentlySharedTrackSharerName = sharerName;

				// then actually synch it to the server
				mSyncTrackInProgress = true;
				// This flag makes onSyncFinished dismiss the accept dialog and offer either the
				// next invite or a fly-to for the downloaded track.
				mSyncingRecentlySharedTrack = true;
				XLCsr.syncSharedTrack(trackManagerAPI, trackName, sharerUid, sSyncTracksProgressUpdates);
			}
		}
	}


	/**
	 * Initiates an async. uploading of track metadata and GPS data, limited to
	 * a particular track.
	 * 
	 * @param trackId
	 *            Id of the track which needs syncing.
	 */
	public static void syncTrackAsync(ISyncTracksProgressCallback progressCallback, int trackId)
	{
		// Wraps the single id so syncTracksAsync syncs only that track.
		IntArray trackIds = new IntArray();
		trackIds.add(trackId);

		syncTracksAsync(progressCallback, trackIds);
	}

	/**
	 * Initiates an async. uploading of all the track metadata and GPS data.
	 */
	public static void syncTracksAsync(ISyncTracksProgressCallback progressCallback)
	{
		syncTracksAsync(progressCallback, null);
	}

	/**
	 * Initiates an async. uploading of track metadata and GPS data.
	 * 
	 * @param trackIds
	 *            Ids of the tracks which needs syncing. When null is provided,
	 *            all the tracks will be synced.
	 */
	public static void syncTracksAsync(ISyncTracksProgressCallback progressCallback, IntArray trackIds)
	{
		// The callback is registered before the offline and busy checks, so a caller arriving
		// during a running sync still hears that sync's onSyncFinished. Offline, only this
		// callback gets false at once, and it stays registered.
		registerSyncTrackProgressListener(progressCallback);
		if (!scarpedApp.isConnectionEstablished(false))
		{
			if (progressCallback != null)
				progressCallback.onSyncFinished(false);
		}
		else
		{
			synchronized (mSyncTrackInProgressMutex)
			{
				if (mSyncTrackInProgress)
				{
					/*
					Currently synching tracks. Don't try again or interrupt the ongoing process.
					 */
					return;
				}

				mSyncTracksAsyncTask = new SyncTracksAsyncTask(trackIds);

				// Set inside the mutex before execute, so a second caller between these lines
				// still sees a sync in progress.
				mSyncTrackInProgress = true;
				mSyncTracksAsyncTask.execute();
			}
		}
	}


	/**
	 * Register a progress callback to the list of listeners.
	 */
	public static void registerSyncTrackProgressListener(ISyncTracksProgressCallback callback)
	{
		synchronized (mSyncTrackProgressListeners)
		{
			// Registering the same callback twice adds it only once; -1 from findInWeakRefArray is
			// treated as not found.
			if (CommonUtils.findInWeakRefArray(callback, mSyncTrackProgressListeners) == -1)
			{
				mSyncTrackProgressListeners.add(new WeakReference<XLContentUtils.ISyncTracksProgressCallback>(callback));
			}
		}
	}

	/**
	 * Remove a progress callback from the list of listeners.
	 */
	public static void unregisterSyncTrackProgressListener(ISyncTracksProgressCallback callback)
	{
		synchronized (mSyncTrackProgressListeners)
		{
			// Only the entry found by findInWeakRefArray is removed; a negative index means the
			// callback was not registered.
			int index = CommonUtils.findInWeakRefArray(callback, mSyncTrackProgressListeners);
			if (index >= 0)
				mSyncTrackProgressListeners.remove(index);
		}
	}

	/**
	 * Returns null when the community feature is off or for the "de.jalmetix.everest" package, so
	 * callers must allow for a missing item; updateLoggedinIcon already accepts null.
	 */
	public static MenuItem addLoggedInMenuItem(Menu menu)
	{
		if(!Config.ENABLED_COMMUNITY)
			return null;

		if(ScarpedApp.getInstance().getPackageName().equals("de.jalmetix.everest"))
			return null;

		Intent intent = QuickLinkFactory.generateIntent(QuickLinkFactory.IntentActionXLContentLogin, CommonUtils.translateString("Community"), "");
		MenuItem loggedInMenuItem = menu.add(CommonUtils.translateString("Community"));
		loggedInMenuItem.setIntent(intent);
		MenuItemCompat.setShowAsAction(loggedInMenuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		updateLoggedinIcon(loggedInMenuItem);
		return loggedInMenuItem;
	}

	public static void updateLoggedinIcon(MenuItem loggedInMenuItem)
	{
		if(loggedInMenuItem == null)
			return;

		// loggedIn() is not a plain query: a LoggedIn state rewrites the cached profile
		// preferences, and NotLoggedIn clears them.
		if(loggedIn())
			loggedInMenuItem.setIcon(scarpedApp.getResources().getDrawable(R.drawable.community_loggedin));
		else
			loggedInMenuItem.setIcon(scarpedApp.getResources().getDrawable(R.drawable.community_loggedout));
	}

	/**
	 * Copies the profile into preferences. Each getter falls back to the cached value when the
	 * server has none, so an empty server field keeps its last stored value instead of erasing it.
	 */
	static protected void onLoggedIn()
	{
		PreferenceKeys.put(PreferenceKeys.LastLoggedInUID, getLoggedInUID());
		PreferenceKeys.put(PreferenceKeys.SuccessfulLoginPerformed, true);
		PreferenceKeys.put(PreferenceKeys.LoginUsername, getLoggedInUsername());
		storePassword(getLoggedInPassword());
		PreferenceKeys.put(PreferenceKeys.LoginEmail, getLoggedInEmail());
		PreferenceKeys.put(PreferenceKeys.LoginFirstName, getLoggedInFirstName());
		PreferenceKeys.put(PreferenceKeys.LoginLastName, getLoggedInLastName());
		PreferenceKeys.put(PreferenceKeys.LoginCreationDate, getLoggedInCreationDate());
		PreferenceKeys.put(PreferenceKeys.LoginGender, getLoggedInGender());
		PreferenceKeys.put(PreferenceKeys.LoginAge, getLoggedInAge());
		PreferenceKeys.put(PreferenceKeys.LoginHeight, getLoggedInHeight());
		PreferenceKeys.put(PreferenceKeys.LoginWeight, getLoggedInWeight());

		ScarpedApp.getInstance().updatePRegions(XLCsr.getPromoRegions());

		// With MLTsr set but multi live tracking inactive, the MLT server communication is stopped
		// on each call.
		if(MLTsr != null && !scarpedApp.isMultiLiveTrackingActive())
			scarpedApp.getMLTServerCommunication().stopMLT();

		// Premium state is sent only on a transition into LoggedIn, for example from
		// NotYetVerified, not on every repeated call from loggedIn().
		if(lastLoggedInState != LoggedInState.LoggedIn)
			updatePremiumState();

		lastLoggedInState = LoggedInState.LoggedIn;
	}
	
	static public void updatePremiumState()
	{
		XLCsr.setPremium(scarpedApp.fullFeaturesActivated());
	}

	static public StringTimestampPairArray getPromoRegions()
	{
		return XLCsr.getPromoRegions();
	}

	/**
	 * LoginPassword is kept here on purpose of the automatic login path: onLoggedInResult reads
	 * the password after this runs, while an explicit logout removes it in onLogoutResult.
	 */
	static protected void onLoggedOut()
	{
		PreferenceKeys.remove(PreferenceKeys.LastLoggedInUID);
		PreferenceKeys.remove(PreferenceKeys.SuccessfulLoginPerformed);
		PreferenceKeys.remove(PreferenceKeys.LoginUsername);
		PreferenceKeys.remove(PreferenceKeys.LoginEmail);
		PreferenceKeys.remove(PreferenceKeys.LoginFirstName);
		PreferenceKeys.remove(PreferenceKeys.LoginLastName);
		PreferenceKeys.remove(PreferenceKeys.LoginCreationDate);
		PreferenceKeys.remove(PreferenceKeys.LoginGender);
		PreferenceKeys.remove(PreferenceKeys.LoginAge);
		PreferenceKeys.remove(PreferenceKeys.LoginHeight);
		PreferenceKeys.remove(PreferenceKeys.LoginWeight);

		ScarpedApp.getInstance().updatePRegions(new StringTimestampPairArray());
		
		lastLoggedInState = LoggedInState.NotLoggedIn;
	}

	/**
	 * Starts at time 0, so the first check always runs. Used both as the timestamp and as its lock
	 * by onLoggedInStateUnknown and presentMessageOnMainThread, which together start at most one
	 * loggedInAsync per ten minutes.
	 */
	private static final Date lastLoggedInCheck = new Date(0);
	static public void onLoggedInStateUnknown()
	{
		Date currDate = new Date();
		synchronized(lastLoggedInCheck)
		{
			// 10 * 60000 is 600000 ms. Example: a check at minute 0 runs, a second at minute 5 is
			// skipped, one at minute 11 runs and restarts the window.
			if((lastLoggedInCheck.getTime() + (10 * 60000)) < currDate.getTime())
			{
				lastLoggedInCheck.setTime(currDate.getTime());
				loggedInAsync();
			}
		}
	}

	/**
	 * Cookies are dumped only with Config.DUMP_COOKIES, but the login state is rechecked either
	 * way.
	 */
	static public void dumpCookies()
	{
		if(Config.DUMP_COOKIES)
			ScarpedApp.dumpCookies(getHost(), getCookiePath());
		loggedInAsync();
	}

	/**
	 * After the stored cookies are restored, the server is asked whether the session they carry is
	 * still logged in.
	 */
	static public void readCookies()
	{
		ScarpedApp.readCookies(getHost(), getCookiePath());
		loggedInAsync();
	}

	/**
	 * Does not create the callback itself; an earlier call such as login, logout or loggedInAsync
	 * must have run initializeRequestCallbacks.
	 */
	static public void resetPasswordWithUsername(String username)
	{
		if(!scarpedApp.isConnectionEstablished(false))
			presentMessageOnMainThread(CommonUtils.translateString("cant_perform_action_while_offline"), true);
		else 
			sServerRequestUpdates.resetPasswordWithUsername(username);
	}

	static public void resetPasswordWithUsernameOrMailAddress(String enteredData)
	{
		if(!scarpedApp.isConnectionEstablished(false))
			presentMessageOnMainThread(CommonUtils.translateString("cant_perform_action_while_offline"), true);
		else 
			sServerRequestUpdates.resetPasswordWithUsernameOrMailAddress(enteredData);
	}

	/**
	 * Same pattern for every profile getter: the server's value wins, and the cached preference is
	 * used when it is null or empty, for example while offline.
	 */
	static public String getLoggedInUsername()
	{
		String result = XLCsr.getLoggedInUsername();
		if(result == null || result.isEmpty())
			result = PreferenceKeys.get(PreferenceKeys.LoginUsername);
		return result;
	}

	static public String getLoggedInPassword()
	{
		String result = XLCsr.getLoggedInPassword();
		if(result == null || result.isEmpty())
			result = retrievePassword();
		return result;
	}

	static public String getLoggedInFirstName()
	{
		String result = XLCsr.getLoggedInFirstName();
		if(result == null || result.isEmpty())
			result = PreferenceKeys.get(PreferenceKeys.LoginFirstName);
		return result;
	}

	static public String getLoggedInLastName()
	{
		String result = XLCsr.getLoggedInLastName();
		if(result == null || result.isEmpty())
			result = PreferenceKeys.get(PreferenceKeys.LoginLastName);
		return result;
	}

	static public String getLoggedInEmail()
	{
		String result = XLCsr.getLoggedInEmail();
		if(result == null || result.isEmpty())
			result = PreferenceKeys.get(PreferenceKeys.LoginEmail);
		return result;
	}

	static public String getLoggedInCreationDate()
	{
		// The date is formatted first, and the cached string is used when formatting gives
		// nothing.
		String result = Utils.getFormatedDate(XLCsr.getLoggedInCreationDate());
		if(result == null || result.isEmpty())
			result = PreferenceKeys.get(PreferenceKeys.LoginCreationDate);
		return result;
	}

	/**
	 * Encodes gender as 1 for Male and 2 for Female; any other Sex gives 0, which then falls back
	 * to the stored value.
	 */
	static public int getLoggedInGender()
	{
		Sex sex = XLCsr.getLoggedInSex();
		int result = 0;
		if(sex == Sex.Male)
			result = 1;
		else if(sex == Sex.Female)
			result = 2;
		if(result == 0)
			result = PreferenceKeys.get(PreferenceKeys.LoginGender);
		return result;
	}

	static public int getLoggedInAge()
	{
		int result = XLCsr.getLoggedInAge();
		// 0 counts as unknown here and in the height and weight getters, so the cached value
		// replaces it.
		if(result == 0)
			result = PreferenceKeys.get(PreferenceKeys.LoginAge);
		return result;
	}

	static public int getLoggedInHeight()
	{
		int result = XLCsr.getLoggedInHeight();
		if(result == 0)
			result = PreferenceKeys.get(PreferenceKeys.LoginHeight);
		return result;
	}

	static public int getLoggedInWeight()
	{
		int result = XLCsr.getLoggedInWeight();
		if(result == 0)
			result = PreferenceKeys.get(PreferenceKeys.LoginWeight);
		return result;
	}

	static public String getLoggedInProfilePictureURL()
	{
		return XLCsr.getLoggedInProfilePictureURL();
	}

	static public ChallengeStats getChallengeStats()
	{
		return XLCsr.getChallengeStats();
	}

	/**
	 * This method initiates a login to the server.
	 * 
	 * @see #isLoggedIn()
	 * @param username
	 *            Username
	 * @param password
	 *            Password
	 */
	static public void login(String username, String password)
	{
		// Credentials are stored before the connectivity check, so even an offline attempt saves
		// them for the later automatic login.
		if(Config.STORE_CREDENTIALS)
		{
			PreferenceKeys.put(PreferenceKeys.LoginUsername, username);
			storePassword(password);
		}
		
		if(!scarpedApp.isConnectionEstablished(false))
			presentMessageOnMainThread(CommonUtils.translateString("cant_perform_action_while_offline"), true);
		else
		{
			initializeRequestCallbacks();
			// Ignored while another account request is running or when either field is empty.
			sServerRequestUpdates.login(username, password);
		}
	}

	static public void loginViaFacebook(String accessToken)
	{
		if(!scarpedApp.isConnectionEstablished(false))
			presentMessageOnMainThread(CommonUtils.translateString("cant_perform_action_while_offline"), true);
		else
		{
			initializeRequestCallbacks();
			sServerRequestUpdates.loginViaFacebook(accessToken);
		}
	}

	/**
	 * Logout of the scarped server asynchronous.
	 */
	static public void logout()
	{
		logout(false);
	}

	static public void logout(boolean silent)
	{
		// Unlike login, logout is sent without a connectivity check.
		initializeRequestCallbacks();
		sServerRequestUpdates.logout();
	}

	/**
	 * Register at the scarped server.
	 * 
	 * @param username
	 *            Username
	 * @param password
	 *            Password
	 * @param email
	 *            E-mail address
	 */
	static public void register(String username, String password, String email, String firstName, String lastName, Sex sex, int age, int weightKG, int heightCM)
	{
		// Relies on sServerRequestUpdates already existing, as in the password reset methods.
		if(!scarpedApp.isConnectionEstablished(false))
			presentMessageOnMainThread(CommonUtils.translateString("cant_perform_action_while_offline"), true);
		else
			sServerRequestUpdates.register(username, password, email, firstName, lastName, sex, age, weightKG, heightCM);
	}

	static private Class externalCommunityUtilsClass;
	static private Object primaryServerRequestsObject;
	static 
	{
		try
		{
			externalCommunityUtilsClass = Class.forName("de.jalmetix.external.CommunityUtils");
		}
		catch(ClassNotFoundException e)
		{
		}

		if(externalCommunityUtilsClass != null)
		{
			try
			{
				Method method = externalCommunityUtilsClass.getMethod("getServerRequestsObject");
				primaryServerRequestsObject = method.invoke(null);
			}
			catch(NoSuchMethodException e)
			{
				e.printStackTrace();
			}
			catch(InvocationTargetException e)
			{
				e.printStackTrace();
			}
			catch(IllegalAccessException e)
			{
				e.printStackTrace();
			}
		}
	}

	static private<T> Pair<Boolean,T> callPrimaryServerRequests(final String methodName, final Object ... parametersClassValuePairs)
	{
		if(parametersClassValuePairs.length % 2 != 0)
			throw new RuntimeException("The parameter list has odd length. Please always provide the type's class first, and then the type's second, and then the same for the next parameter, etc...");
		if(primaryServerRequestsObject != null)
		{
			try
			{
				ArrayList<Class> parameterTypes = new ArrayList<Class>(parametersClassValuePairs.length / 2);
				Object[] parameterValues = new Object[parametersClassValuePairs.length / 2];
				for(int i = 0; i < parametersClassValuePairs.length / 2; ++i)
				{
					parameterTypes.add((Class)parametersClassValuePairs[i * 2]);
					parameterValues[i] = parametersClassValuePairs[i * 2 + 1];
				}

				Method method = primaryServerRequestsObject.getClass().getMethod(methodName, parameterTypes.toArray(new Class[parameterTypes.size()]));
				return new Pair<Boolean, T>(true, (T) method.invoke(primaryServerRequestsObject, parameterValues));
			}
			catch(NoSuchMethodException e)
			{
			}
			catch(InvocationTargetException e)
			{
			}
			catch(IllegalAccessException e)
			{
			}
			catch(ClassCastException e)
			{
			}
		}
		return new Pair<Boolean, T>(false, null);
	}

	public static boolean publishToFacebook(final ShareActivity.OpenGraphObjectType openGraphObjectType, final Activity activity, String targetUser, final ArrayList<String> imagePaths, String comment, final String trackName, final String facebookUrl, final IShareProgressCallback progressCallback)
	{
        if(imagePaths.size() < 1)
        {
            if(progressCallback != null)
                progressCallback.onShareFailure();
            return false;
        }

		final Handler uiHandler = new Handler();

		if(openGraphObjectType.equals(ShareActivity.OpenGraphObjectType.TRACK))
		{
		}
		else if(openGraphObjectType.equals(ShareActivity.OpenGraphObjectType.TOUR))
		{
		}

		return false;
	}

	public static String getHost()
	{
		String host = XLCsr.getHost();
		if(!host.startsWith("http://") && !host.startsWith("https://"))
			host = "http://" + host;
		while(host.endsWith("/"))
			host = host.substring(0, host.length() - 1);
		return host;
	}

	public static String getCookiePath()
	{
		return XLCsr.getCookiePath();
	}

	/**
	 * Checks whether a particular track is associated with the server.
	 * 
	 * @param trackId
	 *            Id of the track to check.
	 */
	public static boolean isTrackAssociatedWithServer(int trackId)
	{
		// A track missing locally is reported as not associated without asking XLCsr.
		if(!trackManagerAPI.trackExists(trackId))
			return false;
		return XLCsr.isTrackAssociatedWithServer(trackManagerAPI, trackId);
	}

	public static ArrayList<Integer> getUnsyncedLocalTracks()
	{
        // While a sync runs this returns an empty list, so callers see nothing unsynced until the
        // sync finishes.
        if(XLContentUtils.syncTracksRunning())
            return new ArrayList<Integer>();

		return collectUnsyncedLocalTracks();
	}

	private static ArrayList<Integer> collectUnsyncedLocalTracks()
	{
		IntArray ids = trackManagerAPI.getTrackIds(true);
		ArrayList<Integer> result = new ArrayList<Integer>();
		for(int i = 0; i < ids.size(); ++i)
		{
			int id = ids.get(i);
			// A track counts as unsynced when it is not associated with the server, except for
			// tracks of one excluded origin group.
			if(!isTrackAssociatedWithServer(id) && !trackManagerAPI.getOriginGroup(id).equals(TrackManagerAPI.getOriginGroupKomoot()))
				result.add(id);
		}
		return result;
	}

	/**
	 * 0 means no retry chain is pending; any other value is the delay in milliseconds before the
	 * next retry after a failed automatic upload.
	 */
	private static final AtomicLong nextUploadUnsyncedTracksRetryDelayOnFailure = new AtomicLong(0);
	private static final ISyncTracksProgressCallback uploadUnsyncedTracksCallback = new ISyncTracksProgressCallback()
	{
		@Override
		public void onTrackUploaded(int trackId)
		{
			// Stores the hash of the tracks still unsynced. ArrayList hashing depends on ids and
			// order: remaining [3, 7] gives 31 * (31 + 3) + 7 = 1061. collectUnsyncedLocalTracks
			// is used because getUnsyncedLocalTracks returns an empty list while this sync runs.
			PreferenceKeys.put(PreferenceKeys.AskForUploadOfUnsyncedTracksLastHashCode, collectUnsyncedLocalTracks().hashCode());
		}

		@Override
		public void onTrackRemoved(int trackId)
		{

		}

		@Override
		public void onTrackDownloaded(int trackId)
		{

		}

		@Override
		public void onTrackDataUpdated(int trackId)
		{

		}

		@Override
		public void onSyncFinished(boolean success)
		{
			// The counter goes back to 0 only when the sync succeeded and either nothing is left
			// unsynced or the user is logged out. Any other outcome, while a retry chain is pending,
			// schedules another attempt with twice the delay: 60000, then 120000, then 240000 ms.
			// Because this callback is held in a static field, its weak reference in the listener
			// list does not clear, so it also sees the end of syncs started from elsewhere.
			if(success && (getUnsyncedLocalTracks().isEmpty() || !loggedIn()))
				nextUploadUnsyncedTracksRetryDelayOnFailure.set(0);
			else
			{
				final long currentValue = nextUploadUnsyncedTracksRetryDelayOnFailure.get();
				if(currentValue == 0)
					return;
				CommonUtils.runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						// The doubled value is stored before the retry, so the compareAndSet in
						// the retry fails; the delay above 60000 is what lets the retry start its
						// sync.
						nextUploadUnsyncedTracksRetryDelayOnFailure.getAndSet(currentValue * 2);
						performAutomaticUnsyncedLocalTracksUpload(nextUploadUnsyncedTracksRetryDelayOnFailure.get());
					}
				}, currentValue);
			}
		}
	};

	/**
	 * Starts the chain with a 60000 ms first retry delay.
	 */
	public static void performAutomaticUnsyncedLocalTracksUpload()
	{
		performAutomaticUnsyncedLocalTracksUpload(60000);
	}

	private static void performAutomaticUnsyncedLocalTracksUpload(final long nextRetryDelayOnFailure)
	{
		// Nothing is uploaded while logged out; loggedIn() also refreshes the cached profile as a
		// side effect.
		if(!loggedIn())
			return;

		ArrayList<Integer> unsyncedTracks = getUnsyncedLocalTracks();
		if(!unsyncedTracks.isEmpty())
		{
			// A fresh call starts a sync only when no chain is pending (0 becomes 60000); a second
			// plain call meanwhile does nothing. Retries pass 120000, 240000 and so on and pass
			// through the second condition.
			if(nextUploadUnsyncedTracksRetryDelayOnFailure.compareAndSet(0, nextRetryDelayOnFailure) || nextRetryDelayOnFailure > 60000)
				XLContentUtils.syncTracksAsync(XLContentUtils.uploadUnsyncedTracksCallback, CommonUtils.toArray(unsyncedTracks));
		}
	}

	static public long getLoggedInUID()
	{
		return XLCsr.getLoggedInUID();
	}

	static public long getLastLoggedInUID()
	{
		// When the current UID is invalid, an asynchronous state check is started and the UID
		// cached at the last login is returned meanwhile.
		long uid = getLoggedInUID();
		if(uid == scarpedAPI.getInvalidUID())
		{
			XLContentUtils.loggedInAsync();
			uid = PreferenceKeys.get(PreferenceKeys.LastLoggedInUID);
		}
		return uid;
	}

	static public XLContentServerRequests getServerRequestsObjectForMLT()
	{
		return MLTsr;
	}

	static public void requestUsernames()
	{
		XLContentServerRequests xlCsr = XLCsr;
		// When MLTsr is set, user lookups in this and the following methods go to it instead of
		// XLCsr.
		if(MLTsr != null)
			xlCsr = MLTsr;
		// Names are requested only while the cache is empty.
		if(xlCsr.getUsernames().isEmpty())
			xlCsr.requestUserNames();
	}

	static public String getUsername(long uid)
	{
		String result = "";

		XLContentServerRequests xlCsr = XLCsr;
		if(MLTsr != null)
			xlCsr = MLTsr;
		result = xlCsr.getUsername(uid);

		// An unknown uid returns an empty name now and starts a refresh, so later calls may find
		// it.
		if(result.isEmpty())
			xlCsr.requestUserNames();

		return result;
	}

	/**
	 * Takes the first letter of each non-empty name: first name M and last name S give "MS"; an
	 * unknown user gives "".
	 */
	static public String getUserInitials(long uid)
	{
		User userObj = getUser(uid);
		String result = "";

		if(userObj != null)
		{
			String firstName = userObj.getFirstName();
			String lastName = userObj.getLastName();
			if(!firstName.isEmpty())
				result += firstName.charAt(0);
			if(!lastName.isEmpty())
				result += lastName.charAt(0);
		}
		return result;
	}

	/**
	 * Returns "first last" with one space between, or "" when the user is unknown.
	 */
	static public String getUserFullname(long uid)
	{
		User userObj = getUser(uid);
		String result = "";

		if(userObj != null)
		{
			String firstName = userObj.getFirstName();
			String lastName = userObj.getLastName();
			result += firstName;
			result += " ";
			result += lastName;
		}
		return result;
	}

	static public User getUser(long uid)
	{
		XLContentServerRequests xlCsr = XLCsr;
		if(MLTsr != null)
			xlCsr = MLTsr;
		return xlCsr.getUser(uid);
	}

	static public ArrayList<String> getUsernames()
	{
		XLContentServerRequests xlCsr = XLCsr;
		if(MLTsr != null)
			xlCsr = MLTsr;

		// A refresh is requested on every call, and the list returned is whatever the cache holds
		// at that moment.
		xlCsr.requestUserNames();
		
		StringArray userNames = xlCsr.getUsernames();
		ArrayList<String> result = new ArrayList<String>((int)userNames.size());
		for(int i = 0; i < userNames.size(); ++i)
			result.add(userNames.get(i));
		return result;
	}

	static public ArrayList<String> getMLTUsersList()
	{
		XLContentServerRequests xlCsr = XLCsr;
		if(MLTsr != null)
			xlCsr = MLTsr;

		xlCsr.requestUserNames();
		
		UsersArray users = xlCsr.listUsers();
		ArrayList<String> result = new ArrayList<String>((int)users.size());
		for(int i = 0; i < users.size(); ++i)
		{
			User user = users.get(i);
			// Each entry reads "first last (value of getBereitschaft())".
			result.add(user.getFirstName() + " " + user.getLastName() + " (" + user.getBereitschaft() + ")");
		}
		return result;
	}

	static public long getOwnUID()
	{
		return -1;
	}

	static public long getUID(String username)
	{
		XLContentServerRequests xlCsr = XLCsr;
		if(MLTsr != null)
			xlCsr = MLTsr;

		// A refresh is requested first, then the username is looked up in the current cache.
		xlCsr.requestUserNames();
		
		return xlCsr.getUID(username);
	}

	static public UIDActionResponse getUIDForMail(String mailAdress)
	{
		UIDActionResponse response = XLCsr.getUIDForMail(mailAdress);

		// checkResponseLegacy shows the status message for any non-zero status; the response is
		// returned either way.
		checkResponseLegacy(response);
		
		return response;
	}

	static private boolean profilePictureUploadInProgress = false;
	static public boolean isProfilePictureUploadInProgress()
	{
		return profilePictureUploadInProgress;
	}

	/**
	 * Returns a copy taken under the lock, so callers such as presentNextOpenInvite can iterate
	 * without holding it while the map changes.
	 */
	public static HashMap<Pair<BigInteger, Long>, Pair<String, String>> getOpenInvites()
	{
		synchronized (sOpenInvites)
		{
			return new HashMap<Pair<BigInteger, Long>, Pair<String, String>>(sOpenInvites);
		}
	}

	/**
	 * Derives a temporary path from the current picture URL: ".../pic.jpg" becomes
	 * ".../pic_tmp.jpg". The chosen file is copied there and that copy is uploaded; the result
	 * arrives in onProfilePictureUploadResult.
	 */
	static public void uploadProfileDataAsync(String pictureURL)
	{
		profilePictureUploadInProgress = true;

		String profilePictureURL = getLoggedInProfilePictureURL();
		String dotArray[] = profilePictureURL.split("\\.");
		String fileEnding = "";
		if(dotArray.length > 0)
			fileEnding = dotArray[dotArray.length - 1];
		String newURL = profilePictureURL.substring(0, profilePictureURL.length() - fileEnding.length() - 1) + "_tmp." + fileEnding;

		FileUtils.copyFile(pictureURL, newURL);
		XLCsr.uploadProfilePictureAsync(sServerRequestUpdates, newURL);
	}

	static public void removeProfilePicture()
	{
		profilePictureUploadInProgress = true;
		XLCsr.removeProfilePictureAsync(sServerRequestUpdates);
	}
	
	static public void changeProfileData(String newUserName, String newEMail, String newFirstName, String newLastName, String newPassword, Sex sex, int age, int weight, int height)
	{
		sServerRequestUpdates.changeProfileData(newUserName, newEMail, newFirstName, newLastName, newPassword, sex, age, weight, height);
	}

	/**
	 * A status of 400 or above is a failure and its message is shown; lower codes pass.
	 */
	private static boolean checkResponse(final ResponseBase response)
	{
		if(response.getStatusCode() >= 400)
		{
			presentMessageOnMainThread(response.getStatusMessage(), true);
			return false;
		}
		else
			return true;
	}

	/**
	 * In this older convention only status 0 counts as success.
	 */
	private static void checkResponseLegacy(ResponseBase response)
	{
		if(response.getStatusCode() != 0)
		{
			final String message = response.getStatusMessage();
			presentMessageOnMainThread(message, true);
		}
	}

	public static void presentMessageOnMainThread(String message)
	{
		presentMessageOnMainThread(message, false);
	}

	/**
	 * Error messages also start the login state recheck, limited by the same ten-minute window as
	 * onLoggedInStateUnknown; plain messages do not.
	 */
	public static void presentMessageOnMainThread(String message, final boolean isError)
	{
		if(isError)
		{
			Date currDate = new Date();
			synchronized(lastLoggedInCheck)
			{
				if((lastLoggedInCheck.getTime() + (10 * 60000)) < currDate.getTime())
				{
					lastLoggedInCheck.setTime(currDate.getTime());
					loggedInAsync();
				}
			}
		}

		CommonUtils.presentMessage(message, isError);
	}
	
	/**
	 * Refreshes the track and notifies listeners on the calling thread.
	 */
	static public void triggerOnTrackDataUpdated(int trackId)
	{
		initializeSyncTracksProgressUpdatesInstance();
		sSyncTracksProgressUpdates.onTrackDataUpdated(trackId);
	}

	/**
	 * The last state recorded by onLoggedIn, onLoggedOut or loggedInAsync; it starts
	 * NotYetVerified.
	 */
	private static LoggedInState lastLoggedInState = LoggedInState.NotYetVerified;

	/**
	 * A side-effect-free check, unlike loggedIn().
	 */
	static public boolean isLoggedIn()
	{
		return LoggedInState.LoggedIn.equals(XLCsr.loggedIn());
	}

	/**
	 * Besides answering, this syncs the cache. CurrentlyVerifying returns true only when the last
	 * recorded state was LoggedIn. NotYetVerified returns true when a UID from an earlier login is
	 * stored. Any other state triggers the rate-limited recheck and returns false.
	 */
	static public boolean loggedIn()
	{
		LoggedInState state = XLCsr.loggedIn();
		if(LoggedInState.LoggedIn.equals(state))
			onLoggedIn();
		else if(LoggedInState.NotLoggedIn.equals(state))
			onLoggedOut();
		else if(LoggedInState.CurrentlyVerifying.equals(state))
		{
			if(LoggedInState.LoggedIn.equals(lastLoggedInState))
				return true;
		}
		else if(LoggedInState.NotYetVerified.equals(state))
		{
			if(PreferenceKeys.get(PreferenceKeys.LastLoggedInUID) != scarpedAPI.getInvalidUID())
				return true;
		}
		else
			onLoggedInStateUnknown();
		return LoggedInState.LoggedIn.equals(state);
	}

	static public boolean loggedInStateChecked()
	{
		// True once a definite answer has been recorded, neither NotYetVerified nor
		// CurrentlyVerifying.
		return !LoggedInState.NotYetVerified.equals(lastLoggedInState) && !LoggedInState.CurrentlyVerifying.equals(lastLoggedInState);
	}

	static public void loggedInAsync()
	{
		if (scarpedApp.isConnectionEstablished(false))
		{
			initializeRequestCallbacks();

			// The state XLCsr knows right now is recorded before asking the server; the request is
			// skipped while another account request runs.
			lastLoggedInState = XLCsr.loggedIn();

			sServerRequestUpdates.loggedIn();
		}
	}

	private static void initializeRequestCallbacks()
	{
		if (sServerRequestUpdates == null)
		{
			sServerRequestUpdates = new ServerRequestUpdates(XLCsr);
		}
	}

	public static void shareTrack(int trackId, UIntArray uidArray)
	{
		initializeRequestCallbacks();

		TrackManagerAPI trackmgr = ScarpedApp.getInstance().getScarpedApp().getTrackManagerAPI();
		// A track without a valid nid has not been synced yet, so the user is asked to sync it
		// before sharing.
		BigInteger nid = trackmgr.getNID(trackId);

		if (nid.equals(scarpedAPI.getInvalidNID()))
		{
			CommonUtils.presentMessage(CommonUtils.translateString("TrackSyncBeforeSharing"), false);
		}
		else
		{
			XLCsr.shareTrackAsync(sServerRequestUpdates, nid, uidArray);
		}
	}

	public static void deleteTrack(int trackId)
	{
		initializeRequestCallbacks();
		// Both callbacks are created first because deleteTrackAsync receives both.
		initializeSyncTracksProgressUpdatesInstance();

		XLCsr.deleteTrackAsync(sServerRequestUpdates, trackManagerAPI, trackId, sSyncTracksProgressUpdates);

	}

	public static void retrieveShares()
	{
		initializeRequestCallbacks();

		synchronized (mRetrieveSharesInProgressMutex)
		{
			// A second call while a retrieval runs is dropped; onRetrieveSharesResponse clears the
			// flag.
			if (mRetrieveSharesInProgress)
				return;

			mRetrieveSharesInProgress = true;

			XLCsr.retrieveSharesAsync(sServerRequestUpdates);
		}
	}

	/**
	 * At most one accept-share dialog exists; it is set under acceptShareDialogMutex and cleared
	 * by dismissAcceptShareDialog.
	 */
	private static AlertDialog acceptShareDialog;
	private static final Object acceptShareDialogMutex = new Object();
	private static HashSet<BigInteger> presentedInvites = new HashSet<BigInteger>();

	/**
	 * Shows the first open invite not offered before. Nothing is shown while a sync runs or a
	 * dialog exists. Accept hands the invite to updateShareState, which turns the dialog into a
	 * download notice with only the background button. Decline updates the share, closes the
	 * dialog and moves on. The background button only closes the dialog while the download
	 * continues.
	 */
	public static void presentNextOpenInvite(Activity foregroundActivity)
	{
		synchronized (acceptShareDialogMutex)
		{
			if (syncTracksRunning())
			{
				// A track sync is already running. Let's not mix them up (yet).
				return;
			}

			if (acceptShareDialog != null)
			{
				// The dialog already exists. We don't want another one!
				return;
			}
		}

		for (Map.Entry<Pair<BigInteger, Long>, Pair<String, String>> openInvite : getOpenInvites().entrySet())
		{
			final BigInteger nid = openInvite.getKey().first;

			if (presentedInvites.contains(nid))
			{
				// We don't want the user the get the same invite twice during a single session.
				continue;
			}

			// Marked before the dialog is built, so even an invite the user only sends to the
			// background is not offered again.
			presentedInvites.add(nid);

			final long sharerUid = openInvite.getKey().second;
			final String sharerName = openInvite.getValue().first;
			final String trackName = openInvite.getValue().second;

			Builder builder = new Builder(foregroundActivity);

			builder.setTitle(CommonUtils.translateString("dialog_title_track_shared"));
			builder.setMessage(String.format(CommonUtils.translateString("dialog_message_track_shared"), sharerName, trackName));
			builder.setPositiveButton(CommonUtils.translateString("Accept"), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int id)
				{
					updateShareState(nid, true, trackName, sharerUid, sharerName);
				}
			});
			builder.setNegativeButton(CommonUtils.translateString("Decline"), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int id)
				{
					updateShareState(nid, false, trackName, sharerUid, sharerName);
					dismissAcceptShareDialog();
					presentNextOpenInvite(RMActivity.getForegroundActivity());
				}
			});
			builder.setNeutralButton(CommonUtils.translateString("dialog_background"), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int id)
				{
					dismissAcceptShareDialog();
				}
			});
			// Not cancelable and not closed by button clicks, so the dialog stays until
			// dismissAcceptShareDialog; Accept depends on this to keep it open as a progress
			// notice.
			builder.setCancelable(false);
			builder.setDismissOnClick(false);

			synchronized (acceptShareDialogMutex)
			// This should not be interrupted by other threads.
			{
				acceptShareDialog = builder.create();
				// The background button stays hidden until Accept shows it during the download.
				acceptShareDialog.setNeutralButtonVisibility(View.GONE);
			}

			builder.show();

            // Present only one non-presented invite at a time. Wouldn't want to spam the user.
			break;
		}
	}

	/**
	 * Clearing the field lets presentNextOpenInvite show another dialog.
	 */
	private static void dismissAcceptShareDialog()
	{
		synchronized (acceptShareDialogMutex)
		{
			if (acceptShareDialog != null)
			{
				acceptShareDialog.dismiss();
				acceptShareDialog = null;
			}
		}
	}

	/**
	 * XLCsr.updateShareState returns its response directly, so it runs on a background thread
	 * while dialog changes go to the main thread. The result is wrapped in an
	 * UpdateShareActionResponse with the nid and the choice, so onUpdateShareResponse drops the
	 * invite on success or moves to the next one on failure. An accepted share then starts the
	 * shared-track sync, whose end closes the dialog.
	 */
	public static void updateShareState(final BigInteger nid, final boolean accepted, final String trackName, final long sharerUid, final String sharerName)
	{
		CommonUtils.runOnBackgroundThread(new Runnable()
		{
			@Override
			public void run()
			{
				initializeRequestCallbacks();

				if (accepted)
				{
					CommonUtils.runOnMainThread(new Runnable()
					{
						@Override
						public void run()
						{
							synchronized (acceptShareDialogMutex)
							{
								if (acceptShareDialog != null)
								{
									acceptShareDialog.setMessage(CommonUtils.translateString("message_shared_track_downloading"));
									acceptShareDialog.setPositiveButtonVisibility(View.GONE);
									acceptShareDialog.setNegativeButtonVisibility(View.GONE);
									acceptShareDialog.setNeutralButtonVisibility(View.VISIBLE);
								}
							}
						}
					});
				}

				ActionResponse response = XLCsr.updateShareState(nid, accepted);


				UpdateShareActionResponse fakeResponse = new UpdateShareActionResponse();
				fakeResponse.setActionResult(response.getActionResult());
				fakeResponse.setStatusCode(response.getStatusCode());
				fakeResponse.setStatusMessage(response.getStatusMessage());
				fakeResponse.setNid(nid);
				fakeResponse.setShareAccepted(accepted);


				// Called before the sync starts, so the accepted invite has left sOpenInvites by
				// then.
				sServerRequestUpdates.onUpdateShareResponse(fakeResponse);
				if(accepted && response.getActionResult() == ActionResult.ACTION_OKAY)
					syncRecentlySharedTrackAsync(trackName, sharerUid, sharerName);
			}
		});
	}

	public static Pair<Long, String> getUIDFromUsernameOrMail(String usernameOrMailAddress)
	{
		ScarpedApp app = ScarpedApp.getInstance();
		app.getResources();

		// A known username resolves directly. Otherwise only text containing "@" is looked up as a
		// mail address, and the resolved uid must have a known username. Every failure shows a
		// toast and returns the invalid UID paired with the original input.
		long uid = getUID(usernameOrMailAddress);
		if(uid != scarpedAPI.getInvalidUID())
			return new Pair<Long, String>(uid, usernameOrMailAddress);
		else
		{
			if(usernameOrMailAddress.contains("@"))
			{
				UIDActionResponse uidResponse = getUIDForMail(usernameOrMailAddress);
				if(uidResponse.getUid() != scarpedAPI.getInvalidUID())
				{
					uid = uidResponse.getUid();
					if(!getUsername(uid).isEmpty())
						return new Pair<Long, String>(uid, usernameOrMailAddress);
					else
						CommonUtils.showStyledToast(app, String.format(CommonUtils.translateString("FriendTrackerUserNotFound"), usernameOrMailAddress), Toast.LENGTH_SHORT);
				}
				else
					CommonUtils.showStyledToast(app, String.format(CommonUtils.translateString("FriendTrackerUserNotFound"), usernameOrMailAddress), Toast.LENGTH_SHORT);
			}
			else
				CommonUtils.showStyledToast(app, String.format(CommonUtils.translateString("FriendTrackerUserNotFound"), usernameOrMailAddress), Toast.LENGTH_SHORT);
		}
		return new Pair<Long, String>(scarpedAPI.getInvalidUID(), usernameOrMailAddress);
	}

	public static boolean accountActionInProgress()
	{
		// False before the callbacks exist, because no account request can have started.
		return sServerRequestUpdates != null && sServerRequestUpdates.accountProcessRunning();
	}

	static private String retrievePassword()
	{
		try
		{
			// Any failure, for example nothing stored, gives an empty password.
			return AESCrypt.decrypt(PreferenceKeys.get(PreferenceKeys.LoginPassword));
		}
		catch(Exception e)
		{
			return "";
		}
	}

	static private void storePassword(String password)
	{
		try
		{
			// A failed encryption is swallowed and leaves the previously stored value in place.
			PreferenceKeys.put(PreferenceKeys.LoginPassword, AESCrypt.encrypt(password));
		}
		catch(Exception e)
		{
		}
	}
}
