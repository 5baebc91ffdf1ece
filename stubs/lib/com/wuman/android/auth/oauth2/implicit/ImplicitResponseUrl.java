// Stand-in for wuman's android-oauth-client (0.0.2 served, lacks what the app builds): the redirect
// URL of an OAuth2 implicit grant. This stand-in runs only the authorization-code flow.
package com.wuman.android.auth.oauth2.implicit;

import com.google.api.client.http.GenericUrl;

public class ImplicitResponseUrl extends GenericUrl {

    public ImplicitResponseUrl(String encodedUrl) {
        super(encodedUrl);
    }
}
