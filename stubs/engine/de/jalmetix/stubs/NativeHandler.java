package de.jalmetix.stubs;

import de.jalmetix.scarpedAPI.ActionResult;
import de.jalmetix.scarpedAPI.ChangeDataResult;
import de.jalmetix.scarpedAPI.GetSharesResponse;
import de.jalmetix.scarpedAPI.LoggedInState;
import de.jalmetix.scarpedAPI.LoginResult;
import de.jalmetix.scarpedAPI.RegistrationResult;
import de.jalmetix.scarpedAPI.SharesArray;
import de.jalmetix.scarpedAPI.SplashScreenAPI;
import de.jalmetix.scarpedAPI.XLContentRequestCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * Plain stand-in for the native engine (libscarped-android): the target of every native method that
 * {@link de.jalmetix.stubs.agent.NativeStubAgent} rewrites. A native with an entry in IMPLS answers
 * through it. Like the engine's own memory, it keeps what is stored in the objects it hands out: an
 * array or vector (X_add / X_push_back, X_get, X_set, X_size, X_isEmpty, X_clear), a listing's entries
 * (X_appendN, X_getN, X_getNCount, X_insertN, X_setN, X_removeN, X_clearNs) and a struct's fields
 * (X_f_set / X_f_get), per object address; a derived object's base part is the object itself
 * (X_SWIGUpcast); an enum whose values it defines (X_C_get()) numbers its constants in their order.
 * Every other native answers its type's default (0, false, null; "" for a string) and does nothing.
 */
public final class NativeHandler {
    public static final Map<String, Function<Object[], Object>> IMPLS = new ConcurrentHashMap<>();

    private static volatile String basePath = "";
    private static final AtomicLong nextAddress = new AtomicLong(0x1000);
    /** The items of each array or listing, by "address:listing name" ("address:" for a plain array). */
    private static final Map<String, List<Object>> items = new ConcurrentHashMap<>();
    /** The fields of each struct, by "address:X_f". */
    private static final Map<String, Object> fields = new ConcurrentHashMap<>();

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
        // And one Komoot server requester, which the Komoot tours screen hands its requests.
        long komootServerRequests = nextAddress.incrementAndGet();
        IMPLS.put("ServerCommunicationAPI_getKomootServerRequests", a -> komootServerRequests);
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
        // Nothing was shared with the user there: a shares request ends at once without an open invite.
        IMPLS.put("XLContentServerRequests_retrieveSharesAsync", a -> answer(a, c -> {
            GetSharesResponse none = new GetSharesResponse();
            none.setOpen_invites(new SharesArray());
            c.onRetrieveSharesResponse(none);
        }));
        // Its track manager names the track origin groups "Group<Origin>" (as the app's own
        // GroupActive and GroupKomoot keys do) and keeps the rendering switch it is given per group.
        for (String origin : new String[] {"Own", "Imported", "Shared", "Routing", "MLT", "Komoot"})
            IMPLS.put("TrackManagerAPI_OriginGroup" + origin + "_get", a -> "Group" + origin);
        // Its routing origin bears the routing group's name: the app keeps the routing group's
        // list under that origin.
        IMPLS.put("TrackManagerAPI_OriginRouting_get", a -> "GroupRouting");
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
        if (ret == long.class && (name.startsWith("new_") || CREATE.matcher(name).matches())) return nextAddress.incrementAndGet();
        // a derived object's base part lies at the object's own address
        if (name.endsWith("_SWIGUpcast")) return args[0];
        // an enum whose values the engine defines (X_constant_get()): each constant is its place in X
        if (ret == int.class && args.length == 0 && name.endsWith("_get")) {
            Integer place = enumPlace(name.substring(0, name.length() - 4));
            if (place != null) return place;
        }
        Object kept = kept(OVERLOAD.matcher(name).replaceFirst(""), args);
        if (kept != NONE) return kept == null ? fallback(ret) : kept;
        return fallback(ret);
    }

    private static final Object NONE = new Object();
    // compiled once: every native call of the engine passes through invoke
    private static final java.util.regex.Pattern CREATE = java.util.regex.Pattern.compile(".*_create[A-Z].*");
    private static final java.util.regex.Pattern OVERLOAD = java.util.regex.Pattern.compile("__SWIG_\\d+$");
    private static final java.util.regex.Pattern VECTOR = java.util.regex.Pattern.compile("add|get|set|size|isEmpty|clear|capacity|reserve");
    private static final java.util.regex.Pattern LISTING = java.util.regex.Pattern.compile("(append|get|insert|set|remove|clear)([A-Z]\\w*?)(Count|s)?");

    /** What an object's stored items or fields answer to the native, or NONE where it is no such access. */
    private static Object kept(String name, Object[] a) {
        if (a.length < 2 || !(a[0] instanceof Long) || (Long) a[0] == 0L) return NONE;
        long address = (Long) a[0];
        boolean indexed = a.length >= 3 && a[2] instanceof Integer;
        // the value stored is the last argument; a SWIG object travels as (address, wrapper): its address
        Object last = a[a.length - 1], beforeLast = a[a.length - 2];
        Object value = last == null || a.length < 3 ? null : a.length >= 4 && beforeLast instanceof Long && !(last instanceof Number) ? beforeLast : last;
        String method = name.endsWith("_push_back") ? "add" : name.substring(name.lastIndexOf('_') + 1);
        java.util.regex.Matcher listing = LISTING.matcher(method);
        String list = address + ":";
        if (!VECTOR.matcher(method).matches() && listing.matches()) {
            method = listing.group(1) + (listing.group(3) == null ? "" : listing.group(3));
            list += listing.group(2).replaceFirst("ie$", "y");   // clearMenuEntries: the MenuEntry listing
            if (!(method.equals("append") || method.equals("clears") || method.equals("insert")) && !items.containsKey(list)) return NONE;
        }
        List<Object> kept = items.get(list);
        switch (method) {
            case "add": case "append":
                if (a.length < 3) return NONE;
                items.computeIfAbsent(list, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(value);
                return null;
            case "insert":
                if (!indexed) return NONE;
                items.computeIfAbsent(list, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add((Integer) a[2], value);
                return null;
            case "size": case "capacity": case "getCount":
                return a.length == 2 ? (kept == null ? 0 : kept.size()) : NONE;
            case "isEmpty":
                return a.length == 2 ? kept == null || kept.isEmpty() : NONE;
            case "clear": case "clears":
                if (a.length != 2) return NONE;
                items.remove(list);
                return null;
            case "reserve":
                return null;
            case "remove":
                if (!indexed) return NONE;
                kept.remove((int) (Integer) a[2]);
                return null;
            case "get":
                if (indexed && a.length == 3) return kept == null ? null : kept.get((Integer) a[2]);
                if (a.length == 2 && name.endsWith("_get") && list.endsWith(":")) return fields.get(address + ":" + name.substring(0, name.length() - 4));
                return NONE;
            case "set":
                if (indexed && a.length >= 4 && kept != null) {
                    kept.set((Integer) a[2], value);
                    return null;
                }
                if (indexed ? a.length == 3 : a.length == 3 || a.length == 4) {
                    String field = address + ":" + name.substring(0, name.length() - 4);
                    if (value == null) fields.remove(field); else fields.put(field, value);
                    return null;
                }
                return NONE;
            default:
                return NONE;
        }
    }

    /** The place of constant C in the SWIG enum X named "X_C", or null where X is no such enum. */
    private static Integer enumPlace(String name) {
        for (int i = name.indexOf('_'); i > 0; i = name.indexOf('_', i + 1)) {
            try {
                Class<?> x = Class.forName("de.jalmetix.scarpedAPI." + name.substring(0, i), false, NativeHandler.class.getClassLoader());
                int place = 0;
                for (java.lang.reflect.Field constant : x.getDeclaredFields())
                    if (constant.isEnumConstant() && constant.getName().equals(name.substring(i + 1))) return place;
                    else if (constant.isEnumConstant()) place++;
                return null;
            } catch (ClassNotFoundException e) {
                // X is longer: its name holds an underscore too
            }
        }
        return null;
    }

    private static Object fallback(Class<?> ret) {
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
