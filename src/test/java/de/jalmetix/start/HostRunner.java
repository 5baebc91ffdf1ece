package de.jalmetix.start;

import android.os.Environment;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric as the device the app runs on, with two parts of a device Robolectric leaves out by
 * default: the manifest's content providers are installed before Application.onCreate (as Android
 * does; the Firebase libraries start through theirs), and the external storage is mounted, with
 * free space.
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        Class<?> shadowEnvironment = sandbox.bootstrappedClass(org.robolectric.shadows.ShadowEnvironment.class);
        Class<?> env = sandbox.bootstrappedClass(Environment.class);
        Object publicDir = env.getMethod("getExternalStoragePublicDirectory", String.class).invoke(null, (Object) null);
        shadowEnvironment.getMethod("setExternalStorageState", java.io.File.class, String.class).invoke(null, publicDir, Environment.MEDIA_MOUNTED);
        shadowEnvironment.getMethod("setExternalStorageState", String.class).invoke(null, Environment.MEDIA_MOUNTED);
        // 4 GB free on it
        sandbox.bootstrappedClass(org.robolectric.shadows.ShadowStatFs.class)
                .getMethod("registerStats", java.io.File.class, int.class, int.class, int.class)
                .invoke(null, publicDir, 2 * 1024 * 1024, 1024 * 1024, 1024 * 1024);
        // androidx's FileProvider keeps its folder roots in a static cache; a device process has one
        // set of app folders, each test here a new one
        java.lang.reflect.Field roots = sandbox.bootstrappedClass(androidx.core.content.FileProvider.class).getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // the engine holds no earlier test's data, nor Mapbox's offline database its regions, and
        // no Polar device is in reach
        sandbox.bootstrappedClass(Engine.class).getMethod("reset").invoke(null);
        sandbox.bootstrappedClass(de.jalmetix.stubs.host.ShadowOfflineStore.class).getMethod("reset").invoke(null);
        sandbox.bootstrappedClass(com.polar.sdk.api.PolarBleApiDefaultImpl.class).getMethod("reset").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            super.afterTest(method, bootstrappedMethod);
        } catch (RuntimeException e) {
            // Robolectric's teardown calls Application.onTerminate, which a device never calls:
            // what that throws is not the app's behaviour on a device.
            if (!calledFrom(e, "onTerminate"))
                throw e;
        }
    }

    private static boolean calledFrom(Throwable e, String methodName) {
        for (StackTraceElement element : e.getStackTrace())
            if (element.getMethodName().equals(methodName))
                return true;
        return false;
    }
}
