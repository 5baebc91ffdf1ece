package de.jalmetix.stubs;

import de.jalmetix.scarpedAPI.SplashScreenAPI;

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
        // The engine holds one routing server requester; the topo map's routing overlay asks for it.
        long routingServerRequests = nextAddress.incrementAndGet();
        IMPLS.put("ServerCommunicationAPI_getRoutingServerRequests", a -> routingServerRequests);
        // It holds one path-conditions/events requester too (the maps show its last update): it
        // has never updated, which it reports as the time 0.
        long berchtesgadenServerRequests = nextAddress.incrementAndGet();
        IMPLS.put("ServerCommunicationAPI_getBerchtesgadenServerRequests", a -> berchtesgadenServerRequests);
        IMPLS.put("BerchtesgadenServerRequests_getPathConditionsLastUpdate", a -> new java.util.Date(0));
        // Its track manager names the track origin groups "Group<Origin>" (as the app's own
        // GroupActive and GroupKomoot keys do) and keeps the rendering switch it is given per group.
        for (String origin : new String[] {"Own", "Imported", "Shared", "Routing", "MLT", "Komoot"})
            IMPLS.put("TrackManagerAPI_OriginGroup" + origin + "_get", a -> "Group" + origin);
        Map<String, Boolean> originGroupRendering = new ConcurrentHashMap<>();
        IMPLS.put("TrackManagerAPI_setOriginGroupRenderingActive", a -> originGroupRendering.put((String) a[2], (Boolean) a[3]));
        IMPLS.put("TrackManagerAPI_getOriginGroupRenderingActive", a -> originGroupRendering.getOrDefault((String) a[2], false));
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
