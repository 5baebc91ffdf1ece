// Stand-in for wuman's android-oauth-client (0.0.2 served, lacks what the app builds): runs the
// flow in the background; a stored credential is used if it can still be used, else the user
// authorizes in the controller's dialog and the code is exchanged for tokens.
package com.wuman.android.auth;

import android.os.Handler;

import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.TokenResponse;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

@SuppressWarnings("deprecation")
public class OAuthManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface OAuthCallback<T> {
        void run(OAuthFuture<T> future);
    }

    /** The result of a background OAuth operation. */
    public static class OAuthFuture<T> {
        private final FutureTask<T> task;

        OAuthFuture(Callable<T> work, final OAuthCallback<T> callback, final Handler handler) {
            task = new FutureTask<T>(work) {
                @Override
                protected void done() {
                    if (callback == null) return;
                    if (handler != null) handler.post(() -> callback.run(OAuthFuture.this));
                    else callback.run(OAuthFuture.this);
                }
            };
            EXECUTOR.execute(task);
        }

        /** Blocks until done; not on the main thread, which the dialog needs. */
        public T getResult() throws IOException {
            try {
                return task.get();
            } catch (InterruptedException e) {
                throw new IOException(e);
            } catch (ExecutionException e) {
                if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                throw new IOException(e.getCause());
            }
        }
    }

    private final AuthorizationFlow flow;
    private final DialogFragmentController controller;

    public OAuthManager(AuthorizationFlow flow, DialogFragmentController controller) {
        this.flow = flow;
        this.controller = controller;
    }

    public OAuthFuture<Credential> authorizeExplicitly(final String userId, OAuthCallback<Credential> callback, Handler handler) {
        return new OAuthFuture<>(() -> {
            Credential credential = flow.loadCredential(userId);
            if (credential != null && credential.getAccessToken() != null
                    && (credential.getRefreshToken() != null || credential.getExpiresInSeconds() == null
                        || credential.getExpiresInSeconds() > 60)) {
                return credential;
            }
            String redirectUri = controller.getRedirectUri();
            controller.requestAuthorization(flow.newAuthorizationUrl().setRedirectUri(redirectUri).build());
            try {
                String code = controller.waitForExplicitCode();
                TokenResponse response = flow.newTokenRequest(code).setRedirectUri(redirectUri).execute();
                return flow.createAndStoreCredential(response, userId);
            } finally {
                controller.dismiss();
            }
        }, callback, handler);
    }

    public OAuthFuture<Boolean> deleteCredential(final String userId, OAuthCallback<Boolean> callback, Handler handler) {
        return new OAuthFuture<>(() -> {
            Credential credential = flow.loadCredential(userId);
            if (credential == null) return false;
            flow.getCredentialStore().delete(userId, credential);
            return true;
        }, callback, handler);
    }
}
