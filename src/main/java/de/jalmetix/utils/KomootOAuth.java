/*
 * Obtains an OAuth2 access token plus the account's username for one locally generated user key.
 * The authorization page runs in a dialog on the given activity, and the result is awaited in a
 * task handed to CommonUtils.runOnBackgroundThread. Both public methods build a new OAuthManager
 * through getOAuthManager, keyed by the UID from getKomootUID. All managers share one credential
 * store. When a new token response arrives, its "username" field is written to a per-UID
 * preference key. generateAccessToken reads that key back before it calls the callback.
 */
package de.jalmetix.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.api.client.auth.oauth.OAuthCredentialsResponse;
import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.ClientParametersAuthentication;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.Preconditions;
import com.wuman.android.auth.AuthorizationFlow;
import com.wuman.android.auth.DialogFragmentController;
import com.wuman.android.auth.OAuthManager;
import com.wuman.android.auth.oauth2.implicit.ImplicitResponseUrl;
import com.wuman.android.auth.oauth2.store.SharedPreferencesCredentialStore;

import de.jalmetix.interfaces.IKomootUserAccessTokenCallback;
import de.jalmetix.main.RMActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class KomootOAuth {
    static final String TAG = KomootOAuth.class.getName();

    static final JsonFactory JSON_FACTORY = new JacksonFactory();
    static final HttpTransport HTTP_TRANSPORT = AndroidHttp.newCompatibleTransport();
    /**
     * Shared by every manager that getOAuthManager builds, so credentials saved under a UID by one
     * call are seen by later calls that use the same UID.
     */
    static final SharedPreferencesCredentialStore credentialStore = new SharedPreferencesCredentialStore(ScarpedApp.getInstance(), "oauth", JSON_FACTORY);
    /**
     * Holds the generated UID under "KOMOOT_USERID" and each username under "KOMOOT_USERNAME_FOR_"
     * plus the UID.
     */
    private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ScarpedApp.getInstance());

    public static void generateAccessToken(RMActivity activity, final IKomootUserAccessTokenCallback callback) {
        final String userID = getKomootUID();
        final OAuthManager oauth = getOAuthManager(activity, userID);
        // Authorization is started here, on the calling thread that owns the activity. Only the
        // blocking wait for its result is moved into the task below.
        final OAuthManager.OAuthFuture oauthFut = oauth.authorizeExplicitly(userID, null, null);
        CommonUtils.runOnBackgroundThread(0, new Runnable() {
            @Override
            public void run() {
                try {
                    // getResult blocks until the dialog flow finishes. Cancellation or a network
                    // error ends up in the catch below.
                    Credential result = (Credential) oauthFut.getResult();

                    // Only the credential-created listener writes this key. An empty value
                    // therefore means no token response has supplied a username for this UID, so
                    // authorization is run once more and the key is read again.
                    String username = prefs.getString("KOMOOT_USERNAME_FOR_"+userID, "");
                    if(username.isEmpty()) {
                        result = (Credential) oauth.authorizeExplicitly(userID, null, null).getResult();
                        username = prefs.getString("KOMOOT_USERNAME_FOR_"+userID, "");
                    }

                    // If the username is still empty, the callback is never invoked.
                    if (!username.isEmpty()) {
                        username = prefs.getString("KOMOOT_USERNAME_FOR_"+userID, "");
                        // A token with under 60 seconds left is refreshed first, so the caller
                        // gets one that stays valid for at least a short while.
                        if(result.getExpiresInSeconds() < 60)
                            result.refreshToken();

                        Log.d(TAG, username);

                        // The callback runs on the background task's thread, not on the UI thread.
                        callback.onUserAccessToken(username, result.getAccessToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void logoutKomootUser(RMActivity activity) {
        final String komootUID = getKomootUID();
        OAuthManager oauth = getOAuthManager(activity, komootUID);
        // Removes the stored credential for this UID. The UID and the username preference are
        // kept.
        final OAuthManager.OAuthFuture logoutFut = oauth.deleteCredential(komootUID, null, null);
        CommonUtils.runOnBackgroundThread(0, new Runnable() {
            @Override
            public void run() {
                try {
                    Boolean result = (Boolean) logoutFut.getResult();

                    if(!result) {
                        Log.i(TAG, "Logout failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the authorization-code flow: token and authorize endpoints, the "profile" scope and
     * the shared credential store. Every token request also gets an HTTP Basic header with the
     * same client id and secret. userID is captured so the listener can key the username
     * preference.
     */
    private static OAuthManager getOAuthManager(RMActivity activity, final String userID) {
        final ClientParametersAuthentication authentication = new ClientParametersAuthentication("YOUR_KOMOOT_CLIENT_ID", "YOUR_KOMOOT_CLIENT_SECRET");

        // Throws NullPointerException if the client id is null, before any flow is built.
        Preconditions.checkNotNull(authentication.getClientId());

        AuthorizationFlow flow = new AuthorizationFlow.Builder(BearerToken.authorizationHeaderAccessMethod(), HTTP_TRANSPORT, JSON_FACTORY,
                new GenericUrl("https://auth.komoot.de/oauth/token"), //Token Server URL
                authentication, authentication.getClientId(),
                "https://auth.komoot.de/oauth/authorize") //Authorization Server URL
                .setScopes(Arrays.asList("profile"))
                .setCredentialStore(credentialStore)
                .setRequestInitializer(new HttpRequestInitializer() {
                    @Override
                    public void initialize(HttpRequest request) throws IOException {
                        // Added to each request the flow sends, alongside the client parameters
                        // already set by ClientParametersAuthentication.
                        request.getHeaders().setBasicAuthentication("YOUR_KOMOOT_CLIENT_ID", "YOUR_KOMOOT_CLIENT_SECRET");
                    }
                })
                .setCredentialCreatedListener(new AuthorizationFlow.CredentialCreatedListener() {
                    @Override
                    public void onCredentialCreated(Credential credential, TokenResponse tokenResponse) throws IOException {
                        // If the response has no "username", putString with null removes the key,
                        // and readers then get the "" default.
                        prefs.edit().putString("KOMOOT_USERNAME_FOR_"+userID, (String) tokenResponse.get("username")).apply();
                    }

                    // OAuth 1.0a and implicit responses are not used by this flow, so these
                    // overloads do nothing.
                    @Override
                    public void onCredentialCreated(Credential credential, OAuthCredentialsResponse oauth10aResponse) throws IOException {}

                    @Override
                    public void onCredentialCreated(Credential credential, ImplicitResponseUrl implicitResponse) throws IOException {}
                }).build();

        // Shows the authorization page in a WebView dialog on the activity's fragment manager. The
        // redirect to getRedirectUri is where the flow picks up the authorization result.
        // JavaScript stays on, and cache and earlier cookies are kept, so an existing web login
        // can be reused.
        DialogFragmentController dialogController = new DialogFragmentController(activity.getSupportFragmentManager(), true) {
            @Override
            public String getRedirectUri() throws IOException {
                return "https://www.komoot.com";
            }

            @Override
            public boolean isJavascriptEnabledForWebView() {
                return true;
            }

            @Override
            public boolean disableWebViewCache() {
                return false;
            }

            @Override
            public boolean removePreviousCookie() {
                return false;
            }
        };

        return new OAuthManager(flow, dialogController);
    }

    /**
     * The UUID is made once and stored. Every later call returns the same value, so the stored
     * credential and username stay tied to it until preferences are cleared.
     */
    private static String getKomootUID() {
        String uid = prefs.getString("KOMOOT_USERID", "");
        if(uid.isEmpty()) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("KOMOOT_USERID", uid).apply();
        }

        return uid;
    }
}
