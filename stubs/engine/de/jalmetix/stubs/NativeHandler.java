package de.jalmetix.stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Plain stand-in for the native engine (libscarped-android): the target of every native method that
 * {@link de.jalmetix.stubs.agent.NativeStubAgent} rewrites. A native with an entry in IMPLS answers
 * through it; every other one answers its type's default (0, false, null) and does nothing.
 */
public final class NativeHandler {
    public static final Map<String, Function<Object[], Object>> IMPLS = new ConcurrentHashMap<>();

    public static Object invoke(String name, Class<?> ret, Object[] args) {
        Function<Object[], Object> f = IMPLS.get(name);
        if (f != null) return f.apply(args);
        if (ret == boolean.class) return false;
        if (ret == char.class) return (char) 0;
        if (ret == byte.class) return (byte) 0;
        if (ret == short.class) return (short) 0;
        if (ret == int.class) return 0;
        if (ret == long.class) return 0L;
        if (ret == float.class) return 0f;
        if (ret == double.class) return 0d;
        return null;
    }
}
