package de.jalmetix.start;

import com.android.billingclient.api.Purchase;

import de.jalmetix.stubs.NativeHandler;
import de.jalmetix.utils.RMBillingManager;
import de.jalmetix.utils.ScarpedApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * A test's input to the engine stand-in: answers to the engine's getters that hand out its data
 * (given through NativeHandler.IMPLS for this test only), and a paid user made by test code alone.
 */
public final class Engine {
    /** The stand-in's own answers that this test's answers replace (null where it had none). */
    private static final Map<String, Function<Object[], Object>> replaced = new HashMap<>();

    private Engine() {}

    /** The engine answers the native {@code name} with {@code answer} until the test ends. */
    public static void answer(String name, Function<Object[], Object> answer) {
        Function<Object[], Object> own = NativeHandler.IMPLS.put(name, answer);
        synchronized (replaced) {
            if (!replaced.containsKey(name)) replaced.put(name, own);
        }
    }

    /** The address of a SWIG object: what the engine's natives are handed as their first argument. */
    public static long address(Object swigObject) {
        try {
            java.lang.reflect.Field field = swigObject.getClass().getDeclaredField("swigCPtr");
            field.setAccessible(true);
            return (Long) field.get(swigObject);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user bought Pro: a purchased Pro version, handed to the app as the billing library does. */
    public static Purchase paid() {
        try {
            Purchase purchase = new Purchase("{\"orderId\":\"test\",\"packageName\":\"de.jalmetix\",\"productId\":\"" + RMBillingManager.SKU_PRO
                    + "\",\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");
            ScarpedApp.getInstance().updateProVersionState(Collections.singletonList(purchase));
            ScarpedApp.getInstance().calculateFullFeatureActivation();
            return purchase;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Called by HostRunner before each test: the engine holds no earlier test's answers. */
    public static void reset() {
        synchronized (replaced) {
            replaced.forEach((name, own) -> {
                if (own == null) NativeHandler.IMPLS.remove(name); else NativeHandler.IMPLS.put(name, own);
            });
            replaced.clear();
        }
    }
}
