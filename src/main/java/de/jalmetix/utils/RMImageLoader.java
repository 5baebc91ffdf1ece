/*
 * Singleton image loader that adds a fallback drawable for failed loads to http and https URIs,
 * passing other URIs and their options through unchanged. The fallback is read once, when the
 * class loads, from the persistents path.
 */
package de.jalmetix.utils;

import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class RMImageLoader extends ImageLoader {

	/**
	 * volatile together with the double check in getInstance makes only one instance, and lets
	 * other threads see it fully built.
	 */
	private static volatile RMImageLoader instance;
	/**
	 * Null if the file cannot be decoded, in which case web loads keep their given options.
	 */
	private static Drawable notFoundDrawable = Drawable.createFromPath(ScarpedApplicationSingletonWrapper
			.scarpedApplication().getPersistentsPath() + "images/icon_not_found.png");

	public static RMImageLoader getInstance() {

		if (instance == null) {
			synchronized (RMImageLoader.class) {
				if (instance == null)
					instance = new RMImageLoader();
			}
		}

		return instance;
	}

	// currently we override displayImage only, as all other methods use this one
	@Override
	public void displayImage(String uri,
	                         ImageAware imageAware,
	                         DisplayImageOptions options,
	                         ImageSize targetSize,
	                         ImageLoadingListener listener,
	                         ImageLoadingProgressListener progressListener) {
		if (uri != null) {
			if (uri.startsWith("http://") || uri.startsWith("https://")) {
				// The options are copied into a new builder, so the caller's object is left as it
				// was. Null options start from the builder's defaults.
				DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
				if (options != null) {
					builder.cloneFrom(options);
				}
				if (notFoundDrawable != null) {
					builder.showImageOnFail(notFoundDrawable);
				}
				options = builder.build();
			}
		}
		super.displayImage(uri, imageAware, options, targetSize, listener, progressListener);
	}

}
