// Stand-in for wuman's android-oauth-client (0.0.2 served, lacks what the app builds): the OAuth2
// authorization-code flow of google-oauth-client, with a listener told of each new credential.
package com.wuman.android.auth;

import com.google.api.client.auth.oauth.OAuthCredentialsResponse;
import com.google.api.client.auth.oauth2.AuthorizationCodeFlow;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.CredentialStore;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.wuman.android.auth.oauth2.implicit.ImplicitResponseUrl;

import java.io.IOException;
import java.util.Collection;

/**
 * Builds google-oauth-client's authorization-code flow with this package's listener type. The
 * library's flow also offers OAuth 1.0a and implicit-grant methods that call the two extra
 * onCredentialCreated overloads; this stub has neither, so those overloads are never called here.
 */
@SuppressWarnings("deprecation")
public class AuthorizationFlow extends AuthorizationCodeFlow {

    /** Told of a new credential; the flow here creates them from OAuth2 token responses. */
    public interface CredentialCreatedListener extends AuthorizationCodeFlow.CredentialCreatedListener {
        void onCredentialCreated(Credential credential, OAuthCredentialsResponse oauth10aResponse) throws IOException;

        void onCredentialCreated(Credential credential, ImplicitResponseUrl implicitResponse) throws IOException;
    }

    protected AuthorizationFlow(Builder builder) {
        super(builder);
    }

    public static class Builder extends AuthorizationCodeFlow.Builder {

        public Builder(Credential.AccessMethod method, HttpTransport transport, JsonFactory jsonFactory,
                       GenericUrl tokenServerUrl, HttpExecuteInterceptor clientAuthentication,
                       String clientId, String authorizationServerEncodedUrl) {
            super(method, transport, jsonFactory, tokenServerUrl, clientAuthentication, clientId, authorizationServerEncodedUrl);
        }

        @Override
        public AuthorizationFlow build() {
            return new AuthorizationFlow(this);
        }

        @Override
        public Builder setScopes(Collection<String> scopes) {
            super.setScopes(scopes);
            return this;
        }

        @Override
        public Builder setCredentialStore(CredentialStore credentialStore) {
            super.setCredentialStore(credentialStore);
            return this;
        }

        @Override
        public Builder setRequestInitializer(HttpRequestInitializer requestInitializer) {
            super.setRequestInitializer(requestInitializer);
            return this;
        }

        public Builder setCredentialCreatedListener(CredentialCreatedListener listener) {
            super.setCredentialCreatedListener(listener);
            return this;
        }
    }
}
