package de.jalmetix.stubs.host;

import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Host piece: Robolectric has no EGL (com.google.android.gles_jni.EGLImpl cannot load), and a
 * texture-mode Mapbox MapView takes EGL's "no display/context/surface" values when it builds the
 * holder of its render thread. The holder is built empty here, but for the texture view it is for
 * (the render thread stand-in waits for that view); its EGL state is never used, as nothing draws.
 */
@Implements(className = "com.mapbox.mapboxsdk.maps.renderer.textureview.TextureViewRenderThread$EGLHolder", isInAndroidSdk = false)
public class ShadowTextureViewEGLHolder {
    @RealObject private Object holder;

    @Implementation
    protected void __constructor__(WeakReference<TextureView> textureViewWeakRef, boolean translucentSurface) throws ReflectiveOperationException {
        Field view = holder.getClass().getDeclaredField("textureViewWeakRef");
        view.setAccessible(true);
        view.set(holder, textureViewWeakRef);
    }
}
