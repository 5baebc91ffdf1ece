package de.jalmetix.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cocoahero.android.geojson.FeatureCollection;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.jalmetix.interfaces.IOperationDone;
import de.jalmetix.main.RMActivity;
import de.jalmetix.scarpedAPI.FloatArray;
import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.SizeTypeArray;
import de.jalmetix.scarpedAPI.UCharArray;
import de.jalmetix.scarpedAPI.Vector4f;
import de.jalmetix.utils.AlertDialog.Builder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Static helpers shared by the screens: translation of UI text, threads and handlers, dialogs and
 * toasts, colours, files and URIs, and weak listener lists. It extends Utils, so Utils' statics
 * (getImagesDir, imagesDir) are reachable through this class as well.
 */
public class CommonUtils extends Utils {

	private static final String TAG = "CommonUtils";

	private static SharedPreferences mPrefs;

	private static Handler sUiHandler;
	private static Handler sBgHandler;
	private static final HashMap<String, Handler> sNamedHandlers = new HashMap<String, Handler>();
	private static boolean sImageLoaderConfigured = false;
	private static int sNextFallBackColor = 0;

	/**
	 * Colours handed out one after another by getNextFallBackColor, starting again after the last.
	 */
	private static final int[] FALLBACK_COLORS = {
			0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA,
			0xFF00ACC1, 0xFFFDD835, 0xFF6D4C41, 0xFFD81B60, 0xFF3949AB
	};

	// ------------------------------------------------------------------------------------------
	// translation

	/**
	 * UI text for a key, from the engine's translations. A key unknown to the engine falls back to
	 * the Android string resource of that name (provider_authority, for example), and otherwise
	 * the key itself is returned, so text that is already translated passes through unchanged.
	 */
	public static String translateString(String key) {
		if (key == null)
			return "";
		return ScarpedApp.translateString(key, key);
	}

	/**
	 * Translates the text and hint of every TextView below (and including) view, and loads the
	 * images of the ImageViewFromPersistent views from the persistents images folder.
	 */
	public static void translateTextViewsAndLoadImages(View view) {
		if (view == null)
			return;
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			CharSequence text = textView.getText();
			if (text != null && text.length() > 0)
				textView.setText(translateString(text.toString()));
			CharSequence hint = textView.getHint();
			if (hint != null && hint.length() > 0)
				textView.setHint(translateString(hint.toString()));
		} else if (view instanceof ImageViewFromPersistent) {
			String fileName = ((ImageViewFromPersistent) view).getFileName();
			if (fileName != null && !fileName.isEmpty())
				getImageLoader().displayImage("file://" + getImagesDir() + fileName, (ImageViewFromPersistent) view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				translateTextViewsAndLoadImages(group.getChildAt(i));
		}
	}

	// ------------------------------------------------------------------------------------------
	// threads

	/**
	 * Handler of the main thread.
	 */
	public static synchronized Handler uiHandler() {
		if (sUiHandler == null)
			sUiHandler = new Handler(Looper.getMainLooper());
		return sUiHandler;
	}

	/**
	 * Handler of one shared background thread, created on first use.
	 */
	public static synchronized Handler bgHandler() {
		if (sBgHandler == null) {
			HandlerThread thread = new HandlerThread("CommonUtilsBackground");
			thread.start();
			sBgHandler = new Handler(thread.getLooper());
		}
		return sBgHandler;
	}

	/**
	 * Runs at once when called on the main thread, otherwise it is posted to it.
	 */
	public static void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper())
			runnable.run();
		else
			uiHandler().post(runnable);
	}

	public static void runOnMainThread(Runnable runnable, long delayMillis) {
		uiHandler().postDelayed(runnable, delayMillis);
	}

	public static void runOnMainThread(Runnable runnable, int delayMillis) {
		runOnMainThread(runnable, (long) delayMillis);
	}

	public static void runOnBackgroundThread(Runnable runnable) {
		bgHandler().post(runnable);
	}

	public static void runOnBackgroundThread(long delayMillis, Runnable runnable) {
		bgHandler().postDelayed(runnable, delayMillis);
	}

	/**
	 * Runs the runnable on the background thread of the given name, so work posted under one name
	 * runs in order and does not block the shared background thread. The thread is created on
	 * first use.
	 */
	public static void runOnBackgroundThread(String threadName, Runnable runnable) {
		runOnBackgroundThread(threadName, 0L, runnable);
	}

	public static void runOnBackgroundThread(String threadName, long delayMillis, Runnable runnable) {
		Handler handler;
		synchronized (sNamedHandlers) {
			handler = sNamedHandlers.get(threadName);
			if (handler == null) {
				HandlerThread thread = new HandlerThread(threadName);
				thread.start();
				handler = new Handler(thread.getLooper());
				sNamedHandlers.put(threadName, handler);
			}
		}
		handler.postDelayed(runnable, delayMillis);
	}

	// ------------------------------------------------------------------------------------------
	// preferences, images, sizes

	public static void mPrefsSetter(SharedPreferences prefs) {
		mPrefs = prefs;
	}

	/**
	 * The image loader, configured once with memory caching of the loaded bitmaps.
	 */
	public static synchronized RMImageLoader getImageLoader() {
		RMImageLoader imageLoader = RMImageLoader.getInstance();
		if (!sImageLoaderConfigured || !imageLoader.isInited()) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.build();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ScarpedApp.getInstance().getApplicationContext())
					.defaultDisplayImageOptions(options)
					.build();
			imageLoader.init(config);
			sImageLoaderConfigured = true;
		}
		return imageLoader;
	}

	public static float convertDpToPixel(float dp) {
		return dp * ScarpedApp.getInstance().getResources().getDisplayMetrics().density;
	}

	/**
	 * Sizes a shown dialog window to 90 % of the screen width (at most 600 dp) with its height
	 * wrapping the content.
	 */
	public static void adjustDialogWindow(android.app.AlertDialog dialog) {
		if (dialog == null)
			return;
		Window window = dialog.getWindow();
		if (window == null)
			return;
		int screenWidth = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
		int width = Math.min(Math.round(screenWidth * 0.9f), Math.round(convertDpToPixel(600)));
		window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	public static void hideKeyboardFromContext(Context context, View view) {
		if (context == null || view == null)
			return;
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	// ------------------------------------------------------------------------------------------
	// messages

	/**
	 * Shows the message in a dialog with an OK button on the foreground activity (translated if it
	 * is a key); a toast is used when no activity is in the foreground.
	 */
	public static void presentMessage(String message) {
		presentMessage(message, false, null);
	}

	public static void presentMessage(String message, boolean isError) {
		presentMessage(message, isError, null);
	}

	/**
	 * The message with a title above it.
	 */
	public static void presentMessage(final String title, final String message) {
		final String text = translateString(message);
		Log.i(TAG, "presentMessage: " + title + ": " + text);
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				RMActivity activity = RMActivity.getForegroundActivity();
				if (activity == null || activity.isFinishing()) {
					showStyledToast(ScarpedApp.getInstance(), text, Toast.LENGTH_LONG);
					return;
				}
				Builder builder = new Builder(activity);
				builder.setTitle(translateString(title));
				builder.setMessage(text);
				builder.setCancelable(true);
				builder.setPositiveButton(translateString("okLabel"), null);
				builder.show();
			}
		});
	}

	/**
	 * operationDone of the given callback is called once the message has been dismissed.
	 */
	public static void presentMessage(final String message, final boolean isError, final IOperationDone onDismissed) {
		final String text = translateString(message);
		if (isError)
			Log.e(TAG, "presentMessage: " + text);
		else
			Log.i(TAG, "presentMessage: " + text);
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				RMActivity activity = RMActivity.getForegroundActivity();
				if (activity == null || activity.isFinishing()) {
					showStyledToast(ScarpedApp.getInstance(), text, Toast.LENGTH_LONG);
					if (onDismissed != null)
						onDismissed.operationDone();
					return;
				}
				Builder builder = new Builder(activity);
				builder.setMessage(text);
				builder.setCancelable(true);
				builder.setPositiveButton(translateString("okLabel"), null);
				builder.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(android.content.DialogInterface dialog) {
						if (onDismissed != null)
							onDismissed.operationDone();
					}
				});
				builder.show();
			}
		});
	}

	public static void showStyledToast(String text) {
		showStyledToast(ScarpedApp.getInstance(), text, Toast.LENGTH_SHORT);
	}

	public static void showStyledToast(String text, int duration) {
		showStyledToast(ScarpedApp.getInstance(), text, duration);
	}

	public static void showStyledToast(final Context context, final String text, final int duration) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(context, text, duration);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	/**
	 * Shows the text in the given toast, which keeps its own duration and position.
	 */
	public static void showStyledToast(Context context, int resId, int duration) {
		showStyledToast(context, context.getString(resId), duration);
	}

	public static void showStyledToast(Context context, final Toast toast, final String text) {
		if (toast == null) {
			showStyledToast(context, text, Toast.LENGTH_LONG);
			return;
		}
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				toast.setText(text);
				toast.show();
			}
		});
	}

	// ------------------------------------------------------------------------------------------
	// colours

	/**
	 * RGBA in 0..1 to an Android colour, e.g. (0.5, 1, 0, 1) gives argb(255, 127, 255, 0).
	 */
	public static int getColor(Vector4f color) {
		return Color.argb((int) (color.getW() * 255.0f), (int) (color.getX() * 255.0f), (int) (color.getY() * 255.0f), (int) (color.getZ() * 255.0f));
	}

	/**
	 * Android colour to RGBA in 0..1.
	 */
	public static Vector4f getColor(int color) {
		return new Vector4f(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
	}

	public static int getColor(int red, int green, int blue, int alpha) {
		return Color.argb(alpha, red, green, blue);
	}

	/**
	 * True when every component lies in 0..1; the engine marks a missing colour with values
	 * outside that range.
	 */
	public static boolean isColor(Vector4f color) {
		if (color == null)
			return false;
		float[] components = {color.getX(), color.getY(), color.getZ(), color.getW()};
		for (float c : components) {
			if (Float.isNaN(c) || c < 0.0f || c > 1.0f)
				return false;
		}
		return true;
	}

	public static synchronized int getNextFallBackColor() {
		int color = FALLBACK_COLORS[sNextFallBackColor % FALLBACK_COLORS.length];
		sNextFallBackColor = (sNextFallBackColor + 1) % FALLBACK_COLORS.length;
		return color;
	}

	/**
	 * The drawable with the text drawn centred on it.
	 */
	public static BitmapDrawable getDrawableWithText(Context context, int drawableResId, String text) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setFakeBoldText(true);
		paint.setTextSize(height * 0.45f);
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		canvas.drawText(text, width / 2.0f, height / 2.0f + bounds.height() / 2.0f, paint);
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	// ------------------------------------------------------------------------------------------
	// shapes and geometry

	public static GeodCoordFloat castGeodCoord(GeodCoordDouble coord) {
		return new GeodCoordFloat((float) coord.getLat(), (float) coord.getLon());
	}

	/**
	 * Names of the icons under images/path_icons/ that stand for the shape's name: each part of
	 * the name (split at ',', ';' or '/') with an icon file of that name. Empty when the name has
	 * no part or some part has no icon, so the name is shown as text then.
	 */
	public static List<String> getIconNames(ShapeObject shape) {
		ArrayList<String> iconNames = new ArrayList<String>();
		if (shape == null || shape.getName() == null)
			return iconNames;
		for (String part : shape.getName().split("[,;/]")) {
			String name = part.trim();
			if (name.isEmpty())
				continue;
			String fileName = name + ".png";
			if (!new File(getImagesDir() + "path_icons/" + fileName).exists())
				return new ArrayList<String>();
			iconNames.add(fileName);
		}
		return iconNames;
	}

	/**
	 * The point at distanceInMeters from latLng (first = latitude, second = longitude, degrees) in
	 * the direction trueCourse (degrees clockwise from north), on a sphere of the earth's mean
	 * radius.
	 */
	public static android.util.Pair<Float, Float> getLatLngPairForDistance(android.util.Pair<Float, Float> latLng, Double distanceInMeters, Double trueCourse) {
		final double earthRadius = 6371008.8;
		double distance = (distanceInMeters == null ? 0.0 : distanceInMeters) / earthRadius;
		double course = Math.toRadians(trueCourse == null ? 0.0 : trueCourse);
		double lat1 = Math.toRadians(latLng.first);
		double lon1 = Math.toRadians(latLng.second);
		double lat2 = Math.asin(Math.sin(lat1) * Math.cos(distance) + Math.cos(lat1) * Math.sin(distance) * Math.cos(course));
		double lon2 = lon1 + Math.atan2(Math.sin(course) * Math.sin(distance) * Math.cos(lat1), Math.cos(distance) - Math.sin(lat1) * Math.sin(lat2));
		return new android.util.Pair<Float, Float>((float) Math.toDegrees(lat2), (float) Math.toDegrees(lon2));
	}

	// ------------------------------------------------------------------------------------------
	// files and URIs

	private static String pathFromFileUrl(String fileUrl) {
		return fileUrl.startsWith("file://") ? fileUrl.substring("file://".length()) : fileUrl;
	}

	/**
	 * The text of a file given by path or file:// URL.
	 */
	public static String readFromFile(String fileUrl) throws IOException {
		StringBuilder text = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(new java.io.FileInputStream(pathFromFileUrl(fileUrl)), "UTF-8"));
		try {
			char[] buffer = new char[8192];
			int read;
			while ((read = reader.read(buffer)) != -1)
				text.append(buffer, 0, read);
		} finally {
			reader.close();
		}
		return text.toString();
	}

	/**
	 * Parses a GeoJSON feature collection from a file given by path or file:// URL.
	 */
	public static FeatureCollection loadGeoJSONFromFileUrl(String fileUrl) throws Exception {
		return new FeatureCollection(new JSONObject(readFromFile(fileUrl)));
	}

	/**
	 * Display name of the document behind the URI, or its last path segment.
	 */
	public static String getFileNameFromUri(Context context, Uri uri) {
		String name = null;
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
						if (index >= 0)
							name = cursor.getString(index);
					}
				} finally {
					cursor.close();
				}
			}
		}
		if (name == null)
			name = uri.getLastPathSegment();
		return name;
	}

	/**
	 * The file path behind a file: or media content: URI. A content URI that names no file gives
	 * the URI text, so callers that only check for a result can read the data through the URI.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null)
			return null;
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
			return uri.getPath();
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			String path = null;
			try {
				Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
				if (cursor != null) {
					try {
						if (cursor.moveToFirst()) {
							int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
							if (index >= 0)
								path = cursor.getString(index);
						}
					} finally {
						cursor.close();
					}
				}
			} catch (Exception e) {
				Log.w(TAG, "getPathFromUri: " + e);
			}
			return path != null ? path : uri.toString();
		}
		return null;
	}

	private static boolean copy(InputStream in, OutputStream out) throws IOException {
		if (in == null || out == null)
			return false;
		try {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1)
				out.write(buffer, 0, read);
			out.flush();
			return true;
		} finally {
			in.close();
			out.close();
		}
	}

	/**
	 * Copies the data behind the URI into the file at destinationPath, creating its folder.
	 * Returns false (and logs) when the copy fails.
	 */
	public static boolean copyFileFromUriToRawPath(Context context, Uri source, String destinationPath) {
		try {
			File destination = new File(destinationPath);
			File parent = destination.getParentFile();
			if (parent != null && !parent.exists())
				parent.mkdirs();
			InputStream in = context.getContentResolver().openInputStream(source);
			OutputStream out;
			try {
				out = new FileOutputStream(destination);
			} catch (IOException | RuntimeException e) {
				if (in != null)
					in.close();
				throw e;
			}
			return copy(in, out);
		} catch (IOException e) {
			Log.e(TAG, "copyFileFromUriToRawPath: " + e);
			return false;
		}
	}

	public static boolean copyFileFromUriToUri(Context context, Uri source, Uri destination) {
		try {
			ContentResolver resolver = context.getContentResolver();
			InputStream in = resolver.openInputStream(source);
			OutputStream out;
			try {
				out = resolver.openOutputStream(destination);
			} catch (IOException | RuntimeException e) {
				if (in != null)
					in.close();
				throw e;
			}
			return copy(in, out);
		} catch (IOException e) {
			Log.e(TAG, "copyFileFromUriToUri: " + e);
			return false;
		}
	}

	// ------------------------------------------------------------------------------------------
	// collections

	public static IntArray toArray(ArrayList<Integer> list) {
		IntArray array = new IntArray();
		for (Integer value : list)
			array.add(value);
		return array;
	}

	public static ArrayList<Long> toArrayList(SizeTypeArray array) {
		ArrayList<Long> list = new ArrayList<Long>((int) array.size());
		for (int i = 0; i < array.size(); i++)
			list.add(array.get(i));
		return list;
	}

	/**
	 * Appends the values of the engine array to list.
	 */
	public static void toArrayList(FloatArray array, ArrayList<Float> list) {
		for (int i = 0; i < array.size(); i++)
			list.add(array.get(i));
	}

	public static void toArrayList(UCharArray array, ArrayList<Short> list) {
		for (int i = 0; i < array.size(); i++)
			list.add(array.get(i));
	}

	/**
	 * The list itself, or an empty list for null, for loops over optional lists.
	 */
	public static <T> List<T> safe(List<T> list) {
		return list == null ? Collections.<T>emptyList() : list;
	}

	/**
	 * Removes the references whose listener has been collected.
	 */
	public static <T> void expurgeWeakRefArray(ArrayList<WeakReference<T>> list) {
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i) == null || list.get(i).get() == null)
				list.remove(i);
		}
	}

	/**
	 * Index of the reference that holds listener, or -1.
	 */
	public static <T> int findInWeakRefArray(T listener, ArrayList<WeakReference<T>> list) {
		for (int i = 0; i < list.size(); i++) {
			WeakReference<T> ref = list.get(i);
			if (ref != null && ref.get() == listener)
				return i;
		}
		return -1;
	}

	/**
	 * Removes the collected references and calls the parameterless method on every remaining
	 * listener. A null method only expurges.
	 */
	public static <T> void expurgeAndCallWeakRefArray(ArrayList<WeakReference<T>> list, Method method) {
		expurgeWeakRefArray(list);
		if (method == null)
			return;
		for (WeakReference<T> ref : new ArrayList<WeakReference<T>>(list)) {
			T listener = ref.get();
			if (listener == null)
				continue;
			try {
				method.invoke(listener);
			} catch (Exception e) {
				Log.e(TAG, "expurgeAndCallWeakRefArray: " + method.getName() + ": " + e);
			}
		}
	}

	// ------------------------------------------------------------------------------------------
	// nested types

	/**
	 * A byte count for display as a whole number and its unit, e.g. 1536 bytes give value 2 and
	 * unit "KB", 5242880 give 5 "MB". The unit steps up while the count is 1024 or more.
	 */
	public static class DisplayableSize {
		private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};
		public final int value;
		public final String unit;

		public DisplayableSize(BigInteger bytes) {
			double v = bytes.doubleValue();
			int unitIndex = 0;
			while (Math.abs(v) >= 1024.0 && unitIndex < UNITS.length - 1) {
				v /= 1024.0;
				unitIndex++;
			}
			this.value = (int) Math.round(v);
			this.unit = UNITS[unitIndex];
		}

		@Override
		public String toString() {
			return value + " " + unit;
		}
	}

	/**
	 * Renders a view that is not attached to a window into a bitmap (map symbols, labels).
	 */
	public static class SymbolGenerator {
		public static Bitmap generate(View view) {
			int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			view.measure(unspecified, unspecified);
			int width = Math.max(1, view.getMeasuredWidth());
			int height = Math.max(1, view.getMeasuredHeight());
			view.layout(0, 0, width, height);
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.TRANSPARENT);
			view.draw(new Canvas(bitmap));
			return bitmap;
		}
	}
}
