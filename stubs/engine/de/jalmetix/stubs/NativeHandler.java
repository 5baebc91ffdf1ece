package de.jalmetix.stubs;

import de.jalmetix.scarpedAPI.ActionResult;
import de.jalmetix.scarpedAPI.ChangeDataResult;
import de.jalmetix.scarpedAPI.LoggedInState;
import de.jalmetix.scarpedAPI.LoginResult;
import de.jalmetix.scarpedAPI.RegistrationResult;
import de.jalmetix.scarpedAPI.SplashScreenAPI;
import de.jalmetix.scarpedAPI.XLContentRequestCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * Plain stand-in for the native engine (libscarped-android): the target of every native method that
 * {@link de.jalmetix.stubs.agent.NativeStubAgent} rewrites. A native with an entry in IMPLS answers
 * through it; every other one answers its type's default (0, false, null) and does nothing.
 */
public final class NativeHandler {
    public static final Map<String, Function<Object[], Object>> IMPLS = new ConcurrentHashMap<>();

    private static volatile String basePath = "";
    private static final AtomicLong nextAddress = new AtomicLong(0x1000);

    static {
        // The engine has nothing to load: its splash reports the end at once, at full progress.
        IMPLS.put("ScarpedApplication_isSplashScreenAPIAvailable", a -> true);
        IMPLS.put("SplashScreenAPI_waitForSplashEvent__SWIG_1", a -> SplashScreenAPI.EventType.SplashFinished.swigValue());
        IMPLS.put("SplashScreenAPI_getProgress", a -> 1f);
        // Its persistent files (HTML pages, images, translations) lie under the base path it was
        // started with; it has no localized variants, so a file is its own best localization.
        IMPLS.put("SubsystemParameters_setBasePath", a -> basePath = (String) a[2]);
        IMPLS.put("ScarpedApplication_getPersistentsPath", a -> basePath + "/persistents/");
        IMPLS.put("InternationalizationAPI_findBestFittingFileLocalization", a -> a[2]);
        // A group camera's position is a member of the struct: it has an address of its own.
        IMPLS.put("ShapeDatabaseAPI_group_camera_t_camPos_get", a -> nextAddress.incrementAndGet());
        // The engine holds one server-requests object for the regional events and path conditions.
        long berchtesgadenServerRequests = nextAddress.incrementAndGet();
        IMPLS.put("ServerCommunicationAPI_getBerchtesgadenServerRequests", a -> berchtesgadenServerRequests);
        // A date the engine hands out is never null; before the first path-conditions update it is its zero time.
        IMPLS.put("BerchtesgadenServerRequests_getPathConditionsLastUpdate", a -> new java.util.Date(0));
        // The engine holds one routing server requester; the topo map's routing overlay asks for it.
        long routingServerRequests = nextAddress.incrementAndGet();
        IMPLS.put("ServerCommunicationAPI_getRoutingServerRequests", a -> routingServerRequests);
        // No account has a creation date: it is at time 0 too.
        IMPLS.put("BaseServerRequests_getLoggedInCreationDate", a -> new java.util.Date(0));
        // There is no community server (no network): each account request the engine is given
        // ends at once with its network failure, told to the request's callback; the logged-in
        // check stays unverified.
        IMPLS.put("BaseServerRequests_loggedInAsync", a -> answer(a, c -> c.onLoggedInResult(LoggedInState.NotYetVerified)));
        IMPLS.put("BaseServerRequests_loginAsync", a -> answer(a, c -> c.onLoginResult(LoginResult.LOGIN_FAILURE)));
        IMPLS.put("BaseServerRequests_logoutAsync", a -> answer(a, c -> c.onLogoutResult(ActionResult.ACTION_NETWORK_FAILURE)));
        IMPLS.put("BaseServerRequests_registerUserAsync__SWIG_0", a -> answer(a, c -> c.onRegistrationResult(RegistrationResult.REGISTRATION_FAILURE)));
        IMPLS.put("BaseServerRequests_changeProfileDataAsync__SWIG_0", a -> answer(a, c -> c.onChangeProfileDataResult(ChangeDataResult.CHANGE_DATA_FAILURE)));
        // Its track manager names the track origin groups "Group<Origin>" (as the app's own
        // GroupActive and GroupKomoot keys do) and keeps the rendering switch it is given per group.
        for (String origin : new String[] {"Own", "Imported", "Shared", "Routing", "MLT", "Komoot"})
            IMPLS.put("TrackManagerAPI_OriginGroup" + origin + "_get", a -> "Group" + origin);
        Map<String, Boolean> originGroupRendering = new ConcurrentHashMap<>();
        IMPLS.put("TrackManagerAPI_setOriginGroupRenderingActive", a -> originGroupRendering.put((String) a[2], (Boolean) a[3]));
        IMPLS.put("TrackManagerAPI_getOriginGroupRenderingActive", a -> originGroupRendering.getOrDefault((String) a[2], false));
    }

    /** Tells the callback of an asynchronous request (the native's fourth argument) its answer. */
    private static Object answer(Object[] args, java.util.function.Consumer<XLContentRequestCallback> result) {
        result.accept((XLContentRequestCallback) args[3]);
        return null;
    }

    public static Object invoke(String name, Class<?> ret, Object[] args) {
        Function<Object[], Object> f = IMPLS.get(name);
        if (f != null) return f.apply(args);
        // an object the engine creates gets an address of its own
        if (ret == long.class && name.matches(".*_create[A-Z].*")) return nextAddress.incrementAndGet();
        if (ret == boolean.class) return false;
        if (ret == char.class) return (char) 0;
        if (ret == byte.class) return (byte) 0;
        if (ret == short.class) return (short) 0;
        if (ret == int.class) return 0;
        if (ret == long.class) return 0L;
        if (ret == float.class) return 0f;
        if (ret == double.class) return 0d;
        if (ret == String.class) return "";     // a native std::string is never null
        return null;
    }
}
