package de.jalmetix.stubs.host;

import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.ref.WeakReference;

/**
 * Host piece: Robolectric has no EGL (com.google.android.gles_jni.EGLImpl cannot load), and a
 * texture-mode Mapbox MapView takes EGL's "no display/context/surface" values when it builds the
 * holder of its render thread. The holder is built empty here; its EGL state is only used once
 * the TextureView gets a surface, which never happens under Robolectric.
 */
@Implements(className = "com.mapbox.mapboxsdk.maps.renderer.textureview.TextureViewRenderThread$EGLHolder", isInAndroidSdk = false)
public class ShadowTextureViewEGLHolder {

    @Implementation
    protected void __constructor__(WeakReference<TextureView> textureViewWeakRef, boolean translucentSurface) {
    }
}
