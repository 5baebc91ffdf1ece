// Stand-in for Mapbox's accounts module (mapbox-android-accounts, not served): the two calls
// Mapbox 9.2.1's AccountsManager makes, an end-user id and a maps SKU token for that user.
package com.mapbox.android.accounts.v1;

import java.util.UUID;

public class MapboxAccounts {

    /** A new random id; the caller stores it and asks again only when none is stored. */
    public static String obtainEndUserId() {
        return UUID.randomUUID().toString();
    }

    /** A token for one maps session of this user: the time it was made (base 36) and the user id. */
    public static String obtainMapsSkuUserToken(String userId) {
        return Long.toString(System.currentTimeMillis(), 36) + "-" + userId;
    }
}
