package de.jalmetix.stubs.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import android.view.TextureView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Host piece: the render thread of Mapbox's texture-view MapView. On a device the texture view gets
 * its surface once it is attached to a window and laid out; this thread then tells the map renderer
 * that the surface was created (MapView builds its MapboxMap on the main thread) and runs the events
 * queued for the renderer. Robolectric has no GPU and no EGL: here the surface counts as created as
 * soon as the texture view is attached and has a size, and the thread then runs the queued events
 * until the map is destroyed. Nothing is drawn.
 */
@Implements(className = "com.mapbox.mapboxsdk.maps.renderer.textureview.TextureViewRenderThread", isInAndroidSdk = false)
public class ShadowTextureViewRenderThread {
    @RealObject private Object thread;

    @Implementation
    @SuppressWarnings("unchecked")
    protected void run() throws Exception {
        Object lock = field("lock");
        Field view = field("eglHolder").getClass().getDeclaredField("textureViewWeakRef");
        view.setAccessible(true);
        TextureView textureView = ((WeakReference<TextureView>) view.get(field("eglHolder"))).get();
        synchronized (lock) {
            while (!(Boolean) field("shouldExit") && (!textureView.isAttachedToWindow() || textureView.getWidth() == 0))
                lock.wait(10);
        }
        Object renderer = field("mapRenderer");
        Method created = renderer.getClass().getSuperclass().getDeclaredMethod("onSurfaceCreated",
                javax.microedition.khronos.opengles.GL10.class, javax.microedition.khronos.egl.EGLConfig.class);
        created.setAccessible(true);
        created.invoke(renderer, null, null);
        @SuppressWarnings("unchecked") List<Runnable> events = (List<Runnable>) field("eventQueue");
        while (true) {
            Runnable event;
            synchronized (lock) {
                while (events.isEmpty() && !(Boolean) field("shouldExit"))
                    lock.wait();
                if ((Boolean) field("shouldExit")) {
                    setField("exited", true);
                    lock.notifyAll();
                    return;
                }
                event = events.remove(0);
            }
            event.run();
        }
    }

    private Object field(String name) throws ReflectiveOperationException {
        Field f = thread.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(thread);
    }

    private void setField(String name, Object value) throws ReflectiveOperationException {
        Field f = thread.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(thread, value);
    }
}
