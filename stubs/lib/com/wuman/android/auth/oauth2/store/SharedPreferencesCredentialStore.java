// Stand-in for wuman's android-oauth-client (0.0.2 served, lacks what the app builds): keeps each
// user's OAuth2 tokens as JSON in a SharedPreferences file.
package com.wuman.android.auth.oauth2.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.CredentialStore;
import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;
import java.math.BigDecimal;

@SuppressWarnings("deprecation")
public class SharedPreferencesCredentialStore implements CredentialStore {

    private final SharedPreferences prefs;
    private final JsonFactory jsonFactory;

    public SharedPreferencesCredentialStore(Context context, String prefsName, JsonFactory jsonFactory) {
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.jsonFactory = jsonFactory;
    }

    @Override
    public synchronized boolean load(String userId, Credential credential) throws IOException {
        String json = prefs.getString(userId, null);
        if (json == null) return false;
        GenericJson data = jsonFactory.fromString(json, GenericJson.class);
        credential.setAccessToken((String) data.get("accessToken"));
        credential.setRefreshToken((String) data.get("refreshToken"));
        Object expires = data.get("expirationTimeMilliseconds");
        credential.setExpirationTimeMilliseconds(expires == null ? null : ((BigDecimal) expires).longValue());
        return true;
    }

    @Override
    public synchronized void store(String userId, Credential credential) throws IOException {
        GenericJson data = new GenericJson();
        data.setFactory(jsonFactory);
        data.set("accessToken", credential.getAccessToken());
        data.set("refreshToken", credential.getRefreshToken());
        data.set("expirationTimeMilliseconds", credential.getExpirationTimeMilliseconds());
        prefs.edit().putString(userId, data.toString()).apply();
    }

    @Override
    public synchronized void delete(String userId, Credential credential) {
        prefs.edit().remove(userId).apply();
    }
}
