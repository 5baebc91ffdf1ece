/*
 * Collects static helpers for an Android app: vector math, bitmap drawing and loading, gallery
 * export, memory and disk queries, region ordering, track-list bookkeeping, image path resolution,
 * UI tweaks, and coordinate and duration formatting. init() must run first, because it fills the
 * static API handles, the images directory and the activity filter arrays that many helpers read.
 * Track logs live in two lazily built maps, one keyed by origin and one by origin group, and every
 * write to them happens under trackListsMutex. getTrack, addTrackToTrackLists,
 * removeTrackFromTrackList and refreshTrack keep both maps pointing at the same RMTrackLog for
 * each id. Region helpers read DynamicRegionsAPI and order region indices by sort index, collated
 * title and category.
 */
package de.jalmetix.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.common.collect.Ordering;
import com.google.common.collect.TreeMultimap;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.jalmetix.main.RMActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.IntArray;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.TrackManagerAPI;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.tracker.RMTrackLog;
import de.jalmetix.utils.AlertDialog.Builder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URLConnection;
import java.text.Collator;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Utils {

	private static final String TAG = "de.jalmetix.utils";

  // ///////////////////////////////////////////////7
  // Global static Utilities

  public static class Pair<A extends Comparable<A>, B extends Comparable<B>> implements Comparable<Pair<A,B>>
  {
    /**
     * Public, mutable fields. compareTo dereferences both of them, so pairs that are compared or
     * sorted need non-null first and second values.
     */
    public A first;
    public B second;

    public Pair(A first, B second) {
      super();
      this.first = first;
      this.second = second;
    }

		/**
		 * Mixes both hashes as (h1 + h2) * h2 + h1 with int overflow; for example, hashes 3 and 5
		 * give (3 + 5) * 5 + 3 = 43. A null member counts as 0.
		 */
		@Override
    public int hashCode() {
			int hashFirst = (first != null) ? first.hashCode() : 0;
			int hashSecond = (second != null) ? second.hashCode() : 0;

			return ((hashFirst + hashSecond) * hashSecond + hashFirst);
    }

		@Override
    public String toString()
		{
      return "(" + first + ", " + second + ")";
    }

    public A getFirst() {
      return first;
    }

    public void setFirst(A first) {
      this.first = first;
    }

    public B getSecond() {
      return second;
    }

    public void setSecond(B second) {
      this.second = second;
    }

		/**
		 * Orders lexicographically: by first, and by second only when the firsts compare equal.
		 * For example, (1, 9) sorts before (2, 0).
		 */
		@Override
    public int compareTo(Pair<A, B> o) {
	    if(this.first.compareTo(o.first) == 0)  {
		    return this.second.compareTo(o.second);
	    } else {
		    return this.first.compareTo(o.first);
	    }
    }
  }

  /**
   * Mutable 2D float vector used by the static vector helpers below. Each of those helpers returns
   * a new instance rather than changing its arguments.
   */
  public static class Vector2Df {
		public float x = 0.0f;
		public float y = 0.0f;

		public Vector2Df(float x_, float y_) {
			x = x_;
			y = y_;
		}
	}  
	
	/**
	 * Captured once when the class loads; every later helper that uses scarpedApp sees that one
	 * reference.
	 */
	private static final ScarpedApp scarpedApp = ScarpedApp.getInstance();

  /**
   * Lock for trackLists and groupedTrackLists; every write to those maps in this class happens
   * inside synchronized(trackListsMutex). It is public, so callers iterating the maps returned by
   * getTrackLists can hold it too.
   */
  public static final Object trackListsMutex = new Object();

  private static DynamicRegionsAPI dynamicRegionsAPI = null;
  private static ShapeDatabaseAPI shapeDatabaseAPI = null;
	/**
	 * Filled by init(). availableTrackActivities lists the track types, and
	 * trackActivityFilterStates holds one flag per entry at the same index, all true at start.
	 */
	public static StringArray availableTrackActivities;
	private static TrackManagerAPI trackManagerAPI = null;
	private static HashMap<String, HashMap<Integer, RMTrackLog>> trackLists; // temporary tracks are never added to trackLists, they are added per request by getOriginTrackLists()
  /**
   * Maps origin group to track id to track log. It is built alongside trackLists and holds the
   * very same RMTrackLog instances.
   */
  private static HashMap<String,HashMap<Integer,RMTrackLog>> groupedTrackLists;
	public static boolean[] trackActivityFilterStates;
	public enum TrackSortExpression {
		byDate,
		byType,
		byRegion,
		byDuration,
		byName,
		byLength,
		None
	}
	/**
	 * Current sort key and direction for track lists, kept here for callers; nothing in this class
	 * reads them.
	 */
	public static TrackSortExpression currentTrackSortExpression = TrackSortExpression.byDate;
	public static boolean currentTrackSortAscending = true;
  /**
   * Set by init() to the persistents path plus "images/". The loaders below prepend it directly to
   * file names, so it ends with a slash.
   */
  protected static String imagesDir;
	public final static String DummyTabTag = "DUMMY";
	/**
	 * Both patterns come from translated strings when the class loads; getFormatedDate uses
	 * dateFormat.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(CommonUtils.translateString("trackingDateFormat"));
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(CommonUtils.translateString("trackingDateFormatDetailed"));
	/**
	 * Cache of difficulty badges keyed by the difficulty string; entries are never evicted.
	 */
	private static HashMap<String, Bitmap> diff2bitmapnew = new HashMap<String, Bitmap>();
	/**
	 * Holds 25 entries, indexed 0 to 24. Each entry is about half of the one before, so
	 * neighbouring indices differ by a factor of two.
	 */
	public static final double[] OSM_ZOOM_LEVEL_RESOLUTIONS = {156412.0, 78206.0, 39103.0, 19551.0, 9776.0, 4888.0,
			2444.0, 1222.0, 610.984, 305.492, 152.746, 76.373, 38.187, 19.093, 9.547, 4.773, 2.387, 1.193, 0.596, 0.298,
			0.149, 0.075, 0.037, 0.019, 0.009};

  /**
   * Must run before the track, region and filter helpers: it stores the API handles in statics and
   * sizes the filter flags to the current type list. Calling it again replaces the flags, which
   * resets every type to visible.
   */
  public static void init() {
    trackManagerAPI = scarpedApp.getScarpedApp().getTrackManagerAPI();
    shapeDatabaseAPI = scarpedApp.getScarpedApp().getShapeDatabaseAPI();
    dynamicRegionsAPI = scarpedApp.getScarpedApp().getDynamicRegionsAPI();
    imagesDir = scarpedApp.getPersistentsPath() + "images/";

		availableTrackActivities = trackManagerAPI.getTypeList();
		trackActivityFilterStates = new boolean[(int)availableTrackActivities.size()];
		Arrays.fill(trackActivityFilterStates, true);
  }

  public static StringArray toStringArray(ArrayList<String> list){
    StringArray array = new StringArray();
    for(String item : list) {
			array.add(item);
		}
    return array;
  }

  /**
   * Reserves capacity first; the native size is a long narrowed to int.
   */
  public static ArrayList<String> toStringArrayList(StringArray array){
    ArrayList<String> list = new ArrayList<String>();
    list.ensureCapacity((int)array.size());
    for(int i=0; i<array.size(); ++i) {
			list.add(array.get(i));
		}
    return list;
  }

  /**
   * Null-aware, order-sensitive comparison. The same reference, including two nulls, counts as
   * equal, and a single null does not. Otherwise elements are compared pairwise with String.equals
   * after the sizes match.
   */
  public static boolean equals(StringArray lhs, StringArray rhs) {
    if(lhs == rhs)
      return true;
    if(lhs == null || rhs == null)
      return false;
    if(lhs.size() != rhs.size())
      return false;
    for(int i=0; i<lhs.size(); ++i) {
			if(!lhs.get(i).equals(rhs.get(i)))
				return false;
		}
    return true;
  }

  public static String getLanguageCode() {
    return Locale.getDefault().getLanguage();
  }

  public static Vector2Df center(Vector2Df lhs, Vector2Df rhs) {
    return new Vector2Df(
			(lhs.x + rhs.x) * 0.5f,
			(lhs.y + rhs.y) * 0.5f
		);
  }
  
  public static Vector2Df add(Vector2Df lhs, Vector2Df rhs) {
    return new Vector2Df(
			lhs.x + rhs.x,
			lhs.y + rhs.y
		);
  }
  public static Vector2Df sub(Vector2Df lhs, Vector2Df rhs) {
    return new Vector2Df(
			lhs.x - rhs.x,
			lhs.y - rhs.y
		);
  }
  /**
   * A null argument yields 0 instead of throwing. Otherwise it returns the Euclidean distance,
   * e.g. (0,0) and (3,4) give 5.
   */
  public static float distance(Vector2Df lhs, Vector2Df rhs) {
		if ((lhs == null) || (rhs == null))
			return(0);

    Vector2Df l = sub(lhs,rhs);
    return (float)Math.sqrt(dotProd(l,l));
  }
  public static float length(Vector2Df lhs) {
		return (float)Math.sqrt(dotProd(lhs,lhs));
  }
  /**
   * Divides by the length without a check, so a zero vector produces NaN components under float
   * division.
   */
  public static Vector2Df normalize(Vector2Df lhs) {
    float l = length(lhs);
    return new Vector2Df(
			lhs.x / l,
			lhs.y / l
		);
  }
  /**
   * Widens to double before multiplying, which limits rounding in the squared lengths used by
   * length and angle.
   */
  public static double dotProd(Vector2Df lhs, Vector2Df rhs) {
    return ( (double)lhs.x * (double)rhs.x + (double)lhs.y * (double)rhs.y );
  }
  /**
   * Returns the unsigned angle in degrees, between 0 and 180, and 0 when either vector has zero
   * length. The cosine is clamped to [-1, 1] because rounding can push it just past 1, and acos
   * would then return NaN. Example: (1,0) and (0,1) give cosine 0, so 90 degrees.
   */
  public static float angle(Vector2Df lhs, Vector2Df rhs) {
    double ll = length(lhs) * length(rhs);
    if(ll == 0)
      return 0;
    double cs = dotProd(lhs, rhs) / ll;
    cs = cs >  1 ?  1 : cs;
    cs = cs < -1 ? -1 : cs;
    return (float)(Math.acos(cs) * (180.0 / Math.PI));
  }
  
  /**
   * Walks depth first, cleaning children before the parent. Casting a non-group view to ViewGroup
   * throws ClassCastException, which the empty catch absorbs. Leaf views therefore skip the loop
   * and go straight to listener and drawable clearing.
   */
  public static void cleanUpRecursive(View v)
	{
		if (v != null)
		{
			try {
				ViewGroup vg = (ViewGroup)v;
				int n = vg.getChildCount();
				for (int i = 0; i < n; ++i)
				{
					Utils.cleanUpRecursive(vg.getChildAt(i));
				}
			} catch (Exception e) {}
			
			v.setOnClickListener(null);
			
			nullViewDrawable(v);
		}
	}
	
	/**
	 * Tries the path as given first. If that fails and the path is not already under the
	 * persistents path, it retries once with that path plus "/images/" prepended. The rewritten
	 * path starts with the persistents path, so the loop runs at most twice. Returns null when
	 * both attempts fail.
	 */
	public static FileInputStream tryLoadFile(String in)
	{
		FileInputStream result = null;
		boolean tryAgain;
		do
		{
			tryAgain = false;
			try
			{
				result = new FileInputStream(in);
			}
			catch (IOException e)
			{
				Log.i(TAG, "file " + in + " not found.");
				String s = ScarpedApp.getInstance().getPersistentsPath();
				if (!in.startsWith(s))
				{
					in = s + "/images/" + in;
					tryAgain = true;
				}
			}
		}
		while (tryAgain);
		
		return result;
	}

  /**
   * Each cast sits in its own try, so views that are not ImageViews still get their background
   * cleared. Detaching the background callback drops the drawable's reference to the view, and
   * group children are removed afterwards.
   */
  private static void nullViewDrawable(View v) {
    try {
      v.setBackgroundDrawable(null);
    } catch (Exception e) {
    }
    try {
      ((ImageView) v).setImageDrawable(null);
      ((ImageView) v).setBackgroundDrawable(null);
    } catch (Exception e) {
    }

    if(v.getBackground() != null)
      v.getBackground().setCallback(null);
    if(v instanceof ViewGroup)
      ((ViewGroup) v).removeAllViews();
    if(v instanceof ImageView) {
      Drawable d = ((ImageView) v).getDrawable();
      if(d != null && d instanceof BitmapDrawable) {
	      Bitmap r = ((BitmapDrawable)d).getBitmap();
	      r.recycle();
      }
    }
  }

  /**
   * Sizes are in dp and scaled by display density. Strokes are centred on the path, so the radius
   * shrinks by half the stroke width, at least 1 px, to keep the ring inside the bitmap. Example:
   * size 20 and width 4 at density 2 give a 40 px bitmap, an 8 px stroke and radius 20 - 4 = 16.
   */
  public static Bitmap getCircleBitmap(float size_, float width_, int color){
    Resources resources = ScarpedApp.getInstance().getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    float size = size_ * metrics.density;
    float width = width_ * metrics.density;
    float halfWidth = (float) Math.max(width/2, 1);
    
    Bitmap output = Bitmap.createBitmap((int)Math.ceil(size), (int)Math.ceil(size), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint();
    paint.setColor(resources.getColor(R.color.tourDifficultyBG));
    paint.setDither(true);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(width);
    paint.setColor(color);
    float half = size/2;
    canvas.drawCircle(half, half, (float)(half - halfWidth), paint);
    canvas.save();
    return output;
  }
  
  /**
   * Converts dp to pixels and delegates. The returned pair is (outline ring, filled disc).
   */
  public static android.util.Pair<Bitmap, Bitmap> getCircleBitmapPairDP(float size_, float width_, int outlineColor, int fillColor)
  {
    Resources resources = ScarpedApp.getInstance().getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    float size = size_ * metrics.density;
    float width = width_ * metrics.density;
    
    return(getCircleBitmapPair(size, width, outlineColor, fillColor));
  }
  
  /**
   * Sizes here are already in pixels. Both bitmaps share size and radius so they can be stacked.
   * The filled disc uses the same inset as the ring, so the fill reaches the ring's centre line.
   */
  public static android.util.Pair<Bitmap, Bitmap> getCircleBitmapPair(float size, float width, int outlineColor, int fillColor)
  {
    Resources resources = ScarpedApp.getInstance().getResources();
    Bitmap output = Bitmap.createBitmap((int)Math.ceil(size), (int)Math.ceil(size), Bitmap.Config.ARGB_8888);
		Bitmap outputBGColor = Bitmap.createBitmap((int)Math.ceil(size), (int)Math.ceil(size), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
		Canvas canvasBGColor = new Canvas(outputBGColor);
    Paint paint = new Paint();
    paint.setColor(resources.getColor(R.color.tourDifficultyBG));
    paint.setDither(true);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(width);
    paint.setColor(outlineColor);

		Paint paintBGColor = new Paint();
		paintBGColor.setColor(resources.getColor(R.color.tourDifficultyBG));
		paintBGColor.setDither(true);
		paintBGColor.setAntiAlias(true);
		paintBGColor.setStyle(Paint.Style.FILL);
		paintBGColor.setColor(fillColor);
    float half = size / 2;
		double halfWidth = width / 2;
		canvasBGColor.drawCircle(half, half, (float)(half - Math.max(halfWidth, 1)), paintBGColor);
		canvasBGColor.save();
		canvas.drawCircle(half, half, (float)(half - Math.max(halfWidth, 1)), paint);
    canvas.save();
    return new android.util.Pair<Bitmap, Bitmap>(output, outputBGColor);
  }

  /**
   * Draws a filled circle over a rounded square in the badge background colour. The circle's
   * radius is 0.75 of half the side. Example: size 30 at density 2 gives a 60 px square and a
   * circle of radius 22.5 px centred at (30, 30).
   */
  public static Bitmap getCircleInRoundedRectBitmap(int size_, int corners_, int color){
    Context context = ScarpedApp.getInstance();
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();

    Bitmap bitmap = getRoundedRectBitmap(size_, corners_, resources.getColor(R.color.tourDifficultyBG));
    int size = (int)(size_ * metrics.density);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    paint.setDither(true);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);
    float half = size / 2.0f;
    float circleR = half * 0.75f;
    canvas.drawCircle(half, half, circleR, paint);
    canvas.save();
    return bitmap;
  }

  /**
   * size_ and corners_ are in dp, and both are truncated to int pixels after scaling, so 30 dp at
   * density 1.5 gives 45 px.
   */
  public static Bitmap getRoundedRectBitmap(int size_, int corners_, int color){
    DisplayMetrics metrics = ScarpedApp.getInstance().getResources().getDisplayMetrics();

    int size = (int)(size_ * metrics.density);
    int corners = (int)(corners_ * metrics.density);
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    paint.setDither(true);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);
    RectF rectF = new RectF(0, 0, size, size);
    canvas.drawRoundRect(rectF, corners, corners, paint);
    canvas.save();
    return bitmap;
  }

  /**
   * Checks the cache first. On a miss, the three recognised difficulty keys pick the easy, medium
   * or hard colour, and any other string keeps white. A 30 dp badge with 6 dp corners is then
   * built and cached under that key. A null diff throws at diff.equals on a miss.
   */
  public static Bitmap getDifficultyBitmap(String diff) {
    Bitmap res = diff2bitmapnew.get(diff);
    if(res == null){
      Resources resources = ScarpedApp.getInstance().getResources();
      int color = resources.getColor(android.R.color.white);
      if(diff.equals("leicht")) {
				color = resources.getColor(R.color.tourDifficultyEasy);
			} else if(diff.equals("mittel")) {
				color = resources.getColor(R.color.tourDifficultyMedium);
			} else if(diff.equals("schwer")) {
				color = resources.getColor(R.color.tourDifficultyHard);
			}
      res = getCircleInRoundedRectBitmap(30, 6, color);
      diff2bitmapnew.put(diff, res);
    }
    return res;
  }

  /**
   * Strips a trailing "Demo", so "SkiDemo" becomes "Ski". Only a suffix triggers it, and
   * lastIndexOf then finds that same trailing occurrence.
   */
  public static String cleanupSuffixes(String text)
	{
		if (text.endsWith("Demo"))
			return text.substring(0, text.lastIndexOf("Demo"));
		else
			return text;
  }

  /**
   * On API level Q and later, the image is inserted into the shared Pictures/<app label>
   * collection. On earlier levels, the file is copied into the picture storage directory and
   * registered by path. Every exception is caught and logged, so the caller gets no failure
   * signal.
   */
  public static void addPicToGallery(RMActivity activity, File aPicFile)
	{
    try
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
      {
        // Add PictureIntoSharedDirectory
        File imageFile = aPicFile;
        // The source is read through this app's FileProvider, so the copy helper can treat both
        // ends as content URIs.
        Uri temporary2UploadUri = FileProvider.getUriForFile(activity, activity.getString(R.string.provider_authority), imageFile);
        String mimeType = "image/jpeg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + ScarpedApp.getApplicationLabel());
        // IS_PENDING 1 hides the row from other apps while the bytes are copied. The update after
        // the copy sets it back to 0.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);


        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        CommonUtils.copyFileFromUriToUri(activity, temporary2UploadUri, uri);

        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        resolver.update(uri, values, null, null);

      } else
      {
        // Sniffs the type from the file header. It falls back to image/jpeg when the header is not
        // recognised or the read fails.
        String mimeType = null;
        try (FileInputStream picStream = new FileInputStream(aPicFile)) {
          mimeType = URLConnection.guessContentTypeFromStream(picStream);
        }
        catch (IOException e) {
        }
        if (mimeType == null) {
          mimeType = "image/jpeg";
        }

        File file = new File(ScarpedApp.getPictureStorageDirectory(), aPicFile.getName());
        // A name without an extension gets one from the MIME type, falling back to jpg; for
        // example, "IMG_1" with image/png becomes "IMG_1.png".
        if (getFileExtension(file.getName()).isEmpty()) {
          String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

          file = new File(ScarpedApp.getPictureStorageDirectory(), file.getName() + "." + (extension == null ? "jpg" : extension));
        }
        // An existing target is reused without copying. After a failed copy, aPicFile still points
        // at the source, and that source is what gets registered and scanned.
        if (!file.exists()) {
          ScarpedApp.getPictureStorageDirectory().mkdirs();

          if (FileUtils.copyFile(aPicFile.getAbsolutePath(), file.getAbsolutePath())) {
            aPicFile = file;
          }
        }
        else {
          aPicFile = file;
        }

        if (mimeType != null) {
          ContentValues values = new ContentValues();
          // DATA registers the absolute path, and the broadcast below asks the media scanner to
          // index that same file.
          values.put(MediaStore.Images.Media.DATA, aPicFile.getAbsolutePath());
          values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);

          ScarpedApp.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(aPicFile);
        mediaScanIntent.setData(contentUri);
        scarpedApp.sendBroadcast(mediaScanIntent);
      }
    }
    catch (Exception e) {
      Log.e(TAG, String.valueOf(e.getMessage()));
    }
  }

  /**
   * Reports ActivityManager's availMem for the whole device, not this process's heap.
   */
  public static long getFreeMemoryInBytes() {
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    ActivityManager activityManager = (ActivityManager)scarpedApp.getSystemService(Context.ACTIVITY_SERVICE);
    activityManager.getMemoryInfo(mi);
    return(mi.availMem);
  }

  /**
   * Rounds rather than truncates, so 1536 bytes give 2 KB. The megabyte variant rounds the already
   * rounded kilobytes again.
   */
  public static long getFreeMemoryInKiloBytes()
	{
    return(Math.round(getFreeMemoryInBytes() / 1024.0));
  }

  public static long getFreeMemoryInMegaBytes()
	{
    return(Math.round(getFreeMemoryInKiloBytes() / 1024.0));
  }

  public static View createTabView(String label) {
    View view = RMLayoutInflater.from(scarpedApp).inflate(
        R.layout.tab_layout,
        null
    );

    ((TextView)view.findViewById(R.id.tabLabel)).setText(label);

    return view;
  }
  
  /**
   * Divides with integer truncation, unlike the memory helpers, which round: 1536 KB gives 1 MB.
   * When getFreeDiskBytes falls back to Long.MAX_VALUE, these return huge values too.
   */
  public static long getFreeDiskMegaBytes()
	{
    return(getFreeDiskKiloBytes() / 1024);
  }
  
  public static long getFreeDiskKiloBytes()
	{
    return(getFreeDiskBytes() / 1024);
  }

  /**
   * Measures free space on the volume holding the app's external files directory. Any failure,
   * including a null directory, returns Long.MAX_VALUE, so a caller checking for enough space
   * treats an unreadable volume as having room.
   */
  public static long getFreeDiskBytes()
	{
    long avalibleSize = 0;
		
		// Only logs here; a call on a null scarpedApp then throws inside the try and takes the
		// Long.MAX_VALUE path.
		if (scarpedApp == null)
		{
			Log.e(TAG, "ScarpedApp.getInstance() is null !!!!");
		}
    
    try
		{
      String filePath = scarpedApp.getExternalFilesDir(null).getPath();
      StatFs stat = new StatFs(filePath);
      long avalibleBlocks = stat.getAvailableBlocks();
      long blockSize  = stat.getBlockSize();
    
      avalibleSize = avalibleBlocks * blockSize; 
    }
    catch (Exception e)
		{
      if (e.getMessage() != null)
        Log.e(TAG, e.getMessage());
      return Long.MAX_VALUE;
    }
    return(avalibleSize);
  }

  /**
   * Opens the source twice because the bounds pass consumes its stream: stream2 reads only the
   * dimensions, and stream then decodes the scaled-down bitmap. Returns null for zero dimensions,
   * for any exception, or when the second decode also fails.
   */
  public static Bitmap decodeBitmapFromURI(String uri, float reqWidth, float reqHeight) {
    boolean retry = true;
    while (true) {
      FileInputStream stream = null;
      FileInputStream stream2 = null;
      try {

        try {
          // Content URIs resolve through the ContentResolver. If this throws FileNotFoundException
          // or yields no descriptor, the string is opened below as a plain file path.
          ParcelFileDescriptor pfd = scarpedApp.getContentResolver().openFileDescriptor(Uri.parse(uri), "r");
          FileDescriptor fd = pfd.getFileDescriptor();
          if (fd != null) {
            stream = new ParcelFileDescriptor.AutoCloseInputStream(pfd);

            pfd = scarpedApp.getContentResolver().openFileDescriptor(Uri.parse(uri), "r");
            stream2 = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
          }
        }
        catch (FileNotFoundException e) {
        }
        // falls filedeskriptor nicht funktioniert, dann versuchen wir es als datei
        if (stream == null)  {
          stream = new FileInputStream(uri);
          stream2 = new FileInputStream(uri);
        }
    
        // Nur die dimensionen auslesen
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream2, null, options);
        stream2.close();
    
        // Bild verkleinern und als Thumbnail zurückgeben
        int width = options.outWidth;
        int height = options.outHeight;
    
				if ((width == 0) || (height == 0)) {
					return null;
				}
				// inSampleSize is the smallest power of two that brings both sides to at most the
				// requested size. Example: 4000x3000 with 500x500 requested gives ratios 8 and 6
				// and log2 values 3 and about 2.58. The ceiling is 3, so the sample size is 8.
				// Ratios below 1 give a negative log, which is clamped to 0 so the sample size
				// becomes 1.
				float sampleX = (float)width / (float)reqWidth;
      	float sampleY = (float)height / (float)reqHeight;  
      	float sample = (float)Math.ceil((float)Math.max(Math.log(sampleX)/Math.log(2), Math.log(sampleY)/Math.log(2)));
				sample = (float)Math.max(0, sample);  
				int inSampleSize = (int)Math.pow(2, sample);
    
        BitmapFactory.Options optionsThumbnail = new BitmapFactory.Options();
        optionsThumbnail.inSampleSize = inSampleSize;
        Bitmap bmp = BitmapFactory.decodeStream(stream, null, optionsThumbnail);
        stream.close();
    
        // A null decode loops back and reopens both streams once. retry is cleared before the
        // second pass, which returns null if it fails again.
        if (bmp != null) {
          return(bmp);
        }
        // decoding failed, try one more time
        if (!retry) {
          return(null);
        }
        retry = false;
      }
      catch (Exception e) {
        return(null);
      }
      finally {
        // Closing again is harmless for streams already closed above. It also covers paths that
        // returned or threw before those closes.
        try {
          if (stream != null) stream.close();
        } catch (IOException e) {
        }
        try {
          if (stream2 != null) stream2.close();
        } catch (IOException e) {
        }
      }
    }
  }

  /**
   * Falls back to the translated default title when no region is active.
   */
  public static String getActiveRegionTitle() {
    DynamicRegionsAPI dra = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();    
		long region = dra.getActiveRegion();
		if (region != DynamicRegionsAPI.getInvalidRegionIndex()) {
			return(dra.getRegionDisplayName(region));
    } else {
    	 return CommonUtils.translateString("default_region_title"); 
    }
  }
  
  public static Spanned getRegionDisplayName(long region) {
  	return(getRegionDisplayName(region, false));
  }
  
  /**
   * Region names are HTML and go through Html.fromHtml. For upper case, each word between spaces
   * or newlines is replaced by its upper-cased slice. The replacement happens in a
   * SpannableStringBuilder copy of the result, so the spans are carried along instead of being
   * lost to a plain String. Example: "Val Gardena" is rewritten as "VAL" over 0..3 and "GARDENA"
   * over 4..11.
   */
  public static Spanned getRegionDisplayName(long region, boolean makeUppercase) {
  	DynamicRegionsAPI drAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
  	Spanned result = Html.fromHtml(drAPI.getRegionDisplayName(region));
  	if (makeUppercase) {
  		String s = result.toString().toUpperCase(Locale.getDefault());
  		SpannableStringBuilder spanResult = new SpannableStringBuilder(result);
  		int i = 0;
  		do {
				int wordEnd = s.indexOf(' ', i);
				int wordEndNL = s.indexOf('\n', i);
  			if (wordEnd == -1) wordEnd = s.length(); 
  			if (wordEndNL == -1) wordEndNL = s.length();
				int end = Math.min(wordEnd, wordEndNL);
	  		spanResult.replace(i, end, s, i, end);
	  		// Steps past the separator. Consecutive separators produce empty replacements, and the
	  		// loop stops once i passes the end.
	  		i = end + 1;
  		} while (i < s.length());
  		return(spanResult);
  	} else
  		return(result);
  }

	/**
	 * Applies no country filter and keeps purchase regions only.
	 */
	public static LinkedHashMap<String, ArrayList<Long>> getSortedRegionLists() {
		return getSortedRegionLists("", true);
	}

	public static LinkedHashMap<String, ArrayList<Long>> getSortedRegionLists(String country) {
		return getSortedRegionLists(country, true);
	}

	/**
	 * Builds a map from category to region indices. Categories from getCategoryOrder are inserted
	 * first, so the LinkedHashMap iterates them in that order and keeps them even when empty. A
	 * category missing from that order is appended when first met. Within each category, regions
	 * follow ascending sort index, then collated display title, then ascending index for equal
	 * titles.
	 */
	public static LinkedHashMap<String, ArrayList<Long>> getSortedRegionLists(String country, boolean bOnlyPurchaseRegionsInResult) {
		DynamicRegionsAPI dra = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
		LinkedHashMap<String, ArrayList<Long>> sortedCategorizedRegionList = new LinkedHashMap<String, ArrayList<Long>>(); // we cant use sortedset here, as we need to access its items per position event though its a set...
		StringArray categoryOrder = dra.getCategoryOrder();
		for (int i = 0; i < categoryOrder.size(); ++i) {
			sortedCategorizedRegionList.put(categoryOrder.get(i), new ArrayList<Long>());
		}
		Long regionCount = dra.getRegionCount();
		TreeMap<Integer, TreeMap<String, ArrayList<Long>>> preSortedRegionList = new TreeMap<Integer, TreeMap<String, ArrayList<Long>>>();
		for (Long i = 0l; i < regionCount; ++i) {
			// Filters run in order: non-purchase regions when requested, then the country check,
			// then the package-specific whitelist below.
			if (bOnlyPurchaseRegionsInResult && !dra.isPurchase(i))
				continue;
			
			if (!country.isEmpty()) {
				StringArray countriesOfRegion = dra.getCountries(i);
				if (!countriesOfRegion.isEmpty() && !Utils.contains(countriesOfRegion, country))
					continue; // if country is set and region countries empty, then the region must be available for all countries (Global)
			}

			int sortIndex = dra.getSortIndex(i);
			String regionTitle = getRegionDisplayName(i).toString();
			TreeMap<String, ArrayList<Long>> titleSortMap;
			// Two-level TreeMap: integer sort index ascending, then display titles in the default
			// locale's Collator order. Regions sharing a title share one list.
			if (!preSortedRegionList.containsKey(sortIndex)) {
				titleSortMap = new TreeMap<String, ArrayList<Long>>(Collator.getInstance());
				preSortedRegionList.put(sortIndex, titleSortMap);
			} else {
				titleSortMap = preSortedRegionList.get(sortIndex);
			}
			ArrayList<Long> regionList;
			if (!titleSortMap.containsKey(regionTitle)) {
				regionList = new ArrayList<Long>();
				titleSortMap.put(regionTitle, regionList);
			} else {
				regionList = titleSortMap.get(regionTitle);
			}
			// Only when the app's package name equals this value, a region is kept solely if its
			// internal name is one of the four listed. The title list created above simply stays
			// empty for the others.
			if (ScarpedApp.getInstance().getPackageName().equals("de.jalmetix.alpendlr")) { // Hier für Alpendlr-Winter-App alle nicht wichtigen Regionen rausfiltern dauerhaft!
				String regionName = dra.getName(i);
				if (!regionName.equals("zugspitze")
						&& !regionName.equals("arlberg")
						&& !regionName.equals("oberengadin_sued")
						&& !regionName.equals("wilder_kaiser_mtb")) {
					continue;
				}
			}
			regionList.add(i);
		}
		// Flattens the nested maps in sort order and appends each region to its category list, so
		// category lists inherit the sort-index-then-title order.
		Iterator<Map.Entry<Integer, TreeMap<String, ArrayList<Long>>>> preSortedRegionListItor = preSortedRegionList.entrySet().iterator();
		while (preSortedRegionListItor.hasNext()) {
			Iterator<Map.Entry<String, ArrayList<Long>>> titleSortItor = preSortedRegionListItor.next().getValue().entrySet().iterator();
			while (titleSortItor.hasNext()) {
				ArrayList<Long> regionList = titleSortItor.next().getValue();
				Iterator<Long> regionNames = regionList.iterator();
				while (regionNames.hasNext()) {
					Long regionIndex = regionNames.next();
					String category = dra.getRegionCategory(regionIndex);
					ArrayList<Long> targetRegionList = sortedCategorizedRegionList.get(category);
					if (targetRegionList == null) {
						targetRegionList = new ArrayList<Long>();
						sortedCategorizedRegionList.put(category, targetRegionList);
					}
					targetRegionList.add(regionIndex);
				}
			}
		}
		return (sortedCategorizedRegionList);
	}


  /**
   * Uses the same filtering and ordering as getSortedRegionLists. It groups by each region's
   * getRegionName instead of its category and pre-seeds no keys, so key order is the order of
   * first appearance in sorted order.
   */
  public static LinkedHashMap<String,ArrayList<Long>> getSortedRegionList(String country, boolean bOnlyPurchaseRegionsInResult) {
    DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
    LinkedHashMap<String, ArrayList<Long>> sortedCategorizedRegionList = new LinkedHashMap<String, ArrayList<Long>>(); // we cant use sortedset here, as we need to access its items per position event though its a set...
    Long regionCount = dynamicRegionsAPI.getRegionCount();
    TreeMap<Integer,TreeMap<String,ArrayList<Long>>> preSortedRegionList = new TreeMap<Integer, TreeMap<String, ArrayList<Long>>>();
    for(Long i=0l; i<regionCount; ++i){
      if(bOnlyPurchaseRegionsInResult && !dynamicRegionsAPI.isPurchase(i))
        continue;

      if(!country.isEmpty())
      {
        StringArray countriesOfRegion = dynamicRegionsAPI.getCountries(i);
        if(!countriesOfRegion.isEmpty() && !Utils.contains(countriesOfRegion, country))
          continue; // if country is set and region countries empty, then the region must be available for all countries (Global)
      }

      int sortIndex = dynamicRegionsAPI.getSortIndex(i);
      String regionTitle = getRegionDisplayName(i).toString();
      TreeMap<String,ArrayList<Long>> titleSortMap;
      if(!preSortedRegionList.containsKey(sortIndex)){
        titleSortMap = new TreeMap<String, ArrayList<Long>>(Collator.getInstance());
        preSortedRegionList.put(sortIndex, titleSortMap);
      } else {
        titleSortMap = preSortedRegionList.get(sortIndex);
      }
      ArrayList<Long> regionList;
      if(!titleSortMap.containsKey(regionTitle)){
        regionList = new ArrayList<Long>();
        titleSortMap.put(regionTitle, regionList);
      } else {
        regionList = titleSortMap.get(regionTitle);
      }

      if(ScarpedApp.getInstance().getPackageName().equals("de.jalmetix.alpendlr")) // Hier für Alpendlr-Winter-App alle nicht wichtigen Regionen rausfiltern dauerhaft!
      {
	      String regionName = dynamicRegionsAPI.getName(i);
        if(  !regionName.equals("zugspitze")
          && !regionName.equals("arlberg")
          && !regionName.equals("oberengadin_sued")
          && !regionName.equals("wilder_kaiser_mtb")
          )
	      {
		      continue;
	      }
      }

      regionList.add(i);
    }
    Iterator<Map.Entry<Integer, TreeMap<String, ArrayList<Long>>>> preSortedRegionListItor = preSortedRegionList.entrySet().iterator();
    while(preSortedRegionListItor.hasNext()){
      Iterator<Map.Entry<String,ArrayList<Long>>> titleSortItor = preSortedRegionListItor.next().getValue().entrySet().iterator();
      while(titleSortItor.hasNext()){
        ArrayList<Long> regionList = titleSortItor.next().getValue();
        Iterator<Long> regionNames = regionList.iterator();
        while(regionNames.hasNext()){
          Long regionIndex = regionNames.next();
          String regionName = dynamicRegionsAPI.getRegionName(regionIndex);

          ArrayList<Long> targetRegionList = sortedCategorizedRegionList.get(regionName);
          if(targetRegionList == null){
            targetRegionList = new ArrayList<Long>();
            sortedCategorizedRegionList.put(regionName, targetRegionList);
          }
          targetRegionList.add(regionIndex);
        }
      }
    }
    return(sortedCategorizedRegionList);
  }

	/**
	 * Returns purchase regions as one flat list, ordered by sort index, then locale-aware title,
	 * then category position in getCategoryOrder, then region index. Unlike the map variants, it
	 * applies no country or package filter.
	 */
	public static ArrayList<Long> getSortedRegionList() {
		DynamicRegionsAPI dra = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
    ArrayList<Long> sortedRegionList = new ArrayList<Long>();
    TreeMap<Integer,TreeMultimap<String, Long>> preSortedRegionList = new TreeMap<Integer, TreeMultimap<String, Long>>();

		//Sort purchase regions categorized before multisort by title and sortIndex. Apply this order at end
		StringArray categoryOrder = dra.getCategoryOrder();
		TreeMap<String, Integer> categoryIndices = new TreeMap<String, Integer>();
		for (int i = 0; i < categoryOrder.size(); ++i)
		{
			categoryIndices.put(categoryOrder.get(i), i);
		}

  	Long regionCount = dra.getRegionCount();
    for (Long i = 0l; i < regionCount; ++i)
    {
      if (!dra.isPurchase(i))
        continue;

      int sortIndex = dra.getSortIndex(i);
      String regionTitle = getRegionDisplayName(i).toString();
      TreeMultimap<String, Long> regionList;
      if (!preSortedRegionList.containsKey(sortIndex))
      {
        // The TreeMultimap holds each title key with a sorted set of indices.
        // LocaleAwareStringCompare orders titles by the locale of the resource configuration.
        regionList = TreeMultimap.create(new LocaleAwareStringCompare(), Ordering.<Long>natural());
        preSortedRegionList.put(sortIndex, regionList);
      } else {
        regionList = preSortedRegionList.get(sortIndex);
      }
      regionList.put(regionTitle, i);
    }
		//sort categorized
		TreeMultimap<Integer, Long> categorized = TreeMultimap.create();
		Iterator<Map.Entry<Integer, TreeMultimap<String, Long>>> preSortedRegionListItor = preSortedRegionList.entrySet().iterator();
		while (preSortedRegionListItor.hasNext())
		{
			Map.Entry<Integer, TreeMultimap<String, Long>> sortSubGroup = preSortedRegionListItor.next();
			Iterator<String> titleSortItor = sortSubGroup.getValue().keySet().iterator();
			while (titleSortItor.hasNext())
			{
				String preSortedTitle = titleSortItor.next();
				// categorized is reused for each title and cleared first, so category ordering
				// only applies among regions that share one title.
				categorized.clear();
				Set<Long> regionList = sortSubGroup.getValue().get(preSortedTitle);
				Iterator<Long> regionNames = regionList.iterator();
				while (regionNames.hasNext())
				{
					Long regionIndex = regionNames.next();
					String category = dra.getRegionCategory(regionIndex);
					// The lookup is unboxed into an int, so a region whose category is absent from
					// getCategoryOrder throws NullPointerException here.
					int categoryIndex = categoryIndices.get(category);
					categorized.put(categoryIndex, regionIndex);
				}
				// values() walks the keys in ascending order, then each key's indices in ascending
				// order. For example, category indices 2 → {7} and 0 → {9, 4} yield 4, 9, 7.
				Iterator<Long> categorizedRegions = categorized.values().iterator();
				while (categorizedRegions.hasNext())
				{
					Long regionIndex = categorizedRegions.next();
					sortedRegionList.add(regionIndex);
				}
			}
    }
		return(sortedRegionList);
  }

  public static String getImagesDir() {
    return imagesDir;
  }

  /**
   * Checks for null under the lock, so only the first call builds the maps. trackLists and
   * groupedTrackLists are assigned before the loop because addTrackToTrackLists calls back into
   * this method. The lock is reentrant and the null check then fails, so the recursion stops. The
   * Config community flags decide which empty origin and group keys are pre-created, so those keys
   * exist even with no tracks.
   */
  private static void initTrackLists() {
    synchronized(trackListsMutex) {
      if(trackLists == null) { // lazy initialization
        trackLists = new HashMap<String, HashMap<Integer, RMTrackLog>>();
        HashMap<Integer, RMTrackLog> empty1 = new HashMap<Integer, RMTrackLog>();
        HashMap<Integer, RMTrackLog> empty3 = new HashMap<Integer, RMTrackLog>();
        trackLists.put(TrackManagerAPI.getOriginUserTracking(), empty1);
        if(Config.ENABLED_COMMUNITY) {
	        trackLists.put(TrackManagerAPI.getOriginGPXImport(), empty3);
        }
        groupedTrackLists = new HashMap<String, HashMap<Integer,RMTrackLog>>();
        groupedTrackLists.put(TrackManagerAPI.getOriginGroupOwn(), new HashMap<Integer, RMTrackLog>());
        if(Config.ENABLED_COMMUNITY && Config.ALWAYS_SHOW_IMPORTED_ORIGIN_GROUP) {
	        groupedTrackLists.put(TrackManagerAPI.getOriginGroupImported(), new HashMap<Integer, RMTrackLog>());
        }
        if(Config.ENABLED_COMMUNITY && Config.ALWAYS_SHOW_SHARED_ORIGIN_GROUP) {
	        groupedTrackLists.put(TrackManagerAPI.getOriginGroupShared(), new HashMap<Integer, RMTrackLog>());
        }
        if(Config.ENABLED_COMMUNITY) {
	        groupedTrackLists.put(TrackManagerAPI.getOriginRouting(), new HashMap<Integer, RMTrackLog>());
        }

        IntArray trackIndices = trackManagerAPI.getTrackIds();
        int n = (int) trackIndices.size();
        for (int i = 0; i < n; i++) {
          addTrackToTrackLists(trackIndices.get(i));
        }
      }
    }
  }

  /**
   * The outer map is read-only, but the inner HashMaps are the live shared lists. Add, remove and
   * refresh change them under trackListsMutex.
   */
  public static Map<String, HashMap<Integer, RMTrackLog>> getTrackLists() {
    initTrackLists();
    return Collections.unmodifiableMap(trackLists);
  }

  public static Map<String, HashMap<Integer, RMTrackLog>> getGroupedTrackLists() {
    initTrackLists();
    return Collections.unmodifiableMap(groupedTrackLists);
  }

  /**
   * Returns null when no matching drawable exists, that is, when the identifier is 0.
   */
  public static Drawable getOriginGroupDrawable(String originGroup) {
		int id = getOriginGroupDrawableIdentifier(originGroup);
		if(id == 0)
			return null;
		return scarpedApp.getResources().getDrawable(id);
  }

	public static Map<String, HashMap<Integer, RMTrackLog>> getOriginTrackLists(String originGroup) {
		return getOriginTrackLists(originGroup, false);
	}

  /**
   * Builds a fresh map from the track manager's current ids for one origin group, keyed by each
   * track's concrete origin. Temporary tracks can appear only here, when getTemporary is set.
   * Cached logs from trackLists are reused. Tracks not in the cache get a new RMTrackLog that is
   * not stored anywhere.
   */
  public static Map<String, HashMap<Integer, RMTrackLog>> getOriginTrackLists(String originGroup, boolean getTemporary) {
	  Map<String, HashMap<Integer, RMTrackLog>> filteredLists = new HashMap<String, HashMap<Integer, RMTrackLog>>();
	  IntArray trackIndices = trackManagerAPI.getTrackIds(originGroup, false, getTemporary);
	  int n = (int)trackIndices.size();

	  for(int i = 0; i < n; ++i) {
		  int trackIndex = trackIndices.get(i);
		  String origin = trackManagerAPI.getOrigin(trackIndex);
		  HashMap<Integer, RMTrackLog> list = filteredLists.get(origin);
		  if(list == null) {
			  list = new HashMap<Integer, RMTrackLog>();
			  filteredLists.put(origin, list);
		  }
		  RMTrackLog track = Utils.getTrack(trackIndex);
		  if(track == null) {
			  track = new RMTrackLog(trackIndex);
		  }
			list.put(trackIndex, track);
	  }
	  return filteredLists;
  }

	/**
	 * Like getOriginTrackLists, but every track goes under the single originGroup key, which is
	 * present even when no track matches.
	 */
	public static Map<String, HashMap<Integer, RMTrackLog>> getOriginGroupTrackList(String originGroup, boolean getTemporary) {
	  Map<String, HashMap<Integer, RMTrackLog>> filteredLists = new HashMap<String, HashMap<Integer, RMTrackLog>>();
	  filteredLists.put(originGroup, new HashMap<Integer, RMTrackLog>());
	  IntArray trackIndices = trackManagerAPI.getTrackIds(originGroup, false, getTemporary);
	  int n = (int)trackIndices.size();

	  for(int i = 0; i < n; ++i) {
		  int trackIndex = trackIndices.get(i);
		  HashMap<Integer, RMTrackLog> list = filteredLists.get(originGroup);
		  if(list == null) {
			  list = new HashMap<Integer, RMTrackLog>();
			  filteredLists.put(originGroup, list);
		  }
		  RMTrackLog track = Utils.getTrack(trackIndex);
		  if(track == null) {
			  track = new RMTrackLog(trackIndex);
		  }
			list.put(trackIndex, track);
	  }
	  return filteredLists;
  }
  
	/**
	 * Strips a leading "Group" and lower-cases the rest, so "GroupOwn" resolves the drawable
	 * "tint_tab_origin_own". Returns 0 when no such drawable exists.
	 */
	public static int getOriginGroupDrawableIdentifier(String originGroup) {
		Context ctx = ScarpedApp.getInstance();
		if(originGroup.startsWith("Group")) {
			originGroup = originGroup.substring(5);
		}
		return ctx.getResources().getIdentifier(   ctx.getPackageName() + ":drawable/tint_tab_origin_" + originGroup.toLowerCase(), null, null);
	}
	
	/**
	 * Types not in the list count as available; listed types use the flag at the same index.
	 */
	public static boolean isActivityTypeAvailable(String type) {
		for(int i=0; i < availableTrackActivities.size(); ++i) {
			if(type.equals(availableTrackActivities.get(i))) {
				return trackActivityFilterStates[i];
			}
		}
		
		return true;
	}


  /**
   * Keeps the last path segment, then the text before its first dot: "/img/tour.final.png" gives
   * "tour". A name starting with a dot yields an empty string.
   */
  public static String getFileNameFromPath(String path){
    String[] tmp = path.split("/");
    String filename = path;
    if (tmp.length > 0) {
      filename = tmp[tmp.length-1];
    }

    tmp = filename.split("\\.");
    return tmp.length > 0 ? tmp[0] : filename;
  }


  /**
   * Resolution order: a path without a scheme is treated as a file URI. An existing local file or
   * any http(s) URL goes to the image loader. Otherwise the bare file name is looked up as a
   * drawable. If that drawable is missing and a fallback is given, the fallback is tried as a file
   * and then as a drawable. A null view or path does nothing.
   */
  public static void loadImagePath(ImageView view, String path, String fallback) {
    if(view != null && path != null) {
      if(!path.startsWith("file://") && !path.startsWith("http://") && !path.startsWith("https://"))
        path = "file://"+path;

      if(fileExists(path)) {
	      CommonUtils.getImageLoader().displayImage(path, view);
      } else if(path.startsWith("http://") || path.startsWith("https://")){
        CommonUtils.getImageLoader().displayImage(path, view);
      } else {
        path = getFileNameFromPath(path);

        Resources resources = scarpedApp.getResources();
        int resId = resources.getIdentifier(scarpedApp.getPackageName()+":drawable/" + path, null, null);
        if(resId == 0 && fallback != null){
          if(!fallback.startsWith("file://") && !fallback.startsWith("http://") && !fallback.startsWith("https://"))
            fallback = "file://"+fallback;

          if(fileExists(fallback)) {
            CommonUtils.getImageLoader().displayImage(fallback, view);
            return;
          }

          fallback = getFileNameFromPath(fallback);

          resId = resources.getIdentifier(scarpedApp.getPackageName()+":drawable/" + fallback, null, null);
        }
        // resId may still be 0 here when neither name matched.
        view.setImageResource(resId);
      }
    }
  }

  public static void loadImagePath(ImageView view, String path) {
    loadImagePath(view, path, null);
  }

  /**
   * Both names share the images directory and the extension. For example, fileName "a", fallback
   * "b" and ".png" give images/a.png and images/b.png.
   */
  public static void loadImage(ImageView view, String fileName, String fallback, String extention) {
    String path = imagesDir + fileName + extention;
    if(fallback == null){
      loadImagePath(view, path);
    } else {
      String fallbackPath = imagesDir + fallback + extention;
      loadImagePath(view, path, fallbackPath);
    }
  }

  public static void loadImage(ImageView view, String fileName) {
    String path = imagesDir + fileName;
    loadImagePath(view, path);
  }
  
  public static boolean fileExists(String fileName) {
   	if (fileName.startsWith("file://")) fileName = fileName.substring(7);		// Achtung ! Kein URI, sondern "non protocol" file name wird für Bestimmung hier benötigt !
    return(new File(fileName).isFile());
  }
  
  /**
   * Inserts the suffix before the last dot in the whole path, so "dir/pic.png" with "_x" becomes
   * "dir/pic_x.png". With no dot, the suffix is appended. When the file name itself has no dot,
   * the last dot may belong to a directory name.
   */
  public static String appendSuffixToFilePath(String FilePath, String suffix)
  {
    int suffixPos = FilePath.lastIndexOf('.');
    if (suffixPos >= 0)
    {
      String name = FilePath.substring(0, suffixPos);
      String extension = FilePath.substring(suffixPos);
      FilePath = name + suffix + extension;
    }else{
      FilePath += suffix;
    }
    return(FilePath);
  }
	
	public static void loadImageSync(ImageView view, String fileName) {
    String path = imagesDir + fileName;
    loadImagePathSync(view, path);
  }
	
  /**
   * Unlike loadImagePath, this decodes on the calling thread and handles only files that exist.
   * URLs and missing files leave the view untouched.
   */
  public static void loadImagePathSync(ImageView view, String path) {
    if(view != null && path != null) {
      if(!path.startsWith("file://") && !path.startsWith("http://") && !path.startsWith("https://"))
        path = "file://"+path;

      if(fileExists(path)) {
      	Bitmap bmp = CommonUtils.getImageLoader().loadImageSync(path);
      	view.setImageDrawable(new BitmapDrawable(bmp));
      }
    }
  }

	/**
	 * The translation key is "Origin" followed by the group name.
	 */
	public static String getOriginGroupString(String originGroup)
	{
		return(CommonUtils.translateString("Origin" + originGroup));
	}

  public static int getOriginGroupStringIdentifier(String originGroup) {
    Context ctx = ScarpedApp.getInstance();
    return ctx.getResources().getIdentifier(ctx.getPackageName()+":string/Origin"+originGroup, null, null);
  }

	/**
	 * Searches every origin list and returns the first hit, or null when the id is in none of
	 * them.
	 */
	public static RMTrackLog getTrack(int id) {
    synchronized(trackListsMutex) {
      initTrackLists();
      Iterator<HashMap<Integer, RMTrackLog>> listIt = trackLists.values().iterator();
      while (listIt.hasNext()) {
        RMTrackLog log = listIt.next().get(id);
        if (log != null) {
          return log;
        }
      }
      return null;
    }
  }
	
	/**
	 * Reloads the track. If its origin changed, the track moves between lists and keeps the same
	 * RMTrackLog object. Listeners are notified through the UI handler, removal first and then
	 * addition. Returns false for ids not in the lists.
	 */
	public static boolean refreshTrack(final int id) {
		synchronized(trackListsMutex) {
			RMTrackLog track = getTrack(id);
			if (track != null) {
				String oldOrigin = track.getOrigin();
				
				track.refresh();
				
				if (!oldOrigin.equals(track.getOrigin()))
				{
					removeTrackFromTrackList(id);
					
					// Passing the existing object keeps its identity; with null,
					// addTrackToTrackLists would build a new log.
					addTrackToTrackLists(id, track);
					
					CommonUtils.uiHandler().post(new Runnable() {
						public void run() {
							scarpedApp.onTrackRemoved(id);
							scarpedApp.onTrackAdded(id);
						}
					});
				}
				
				return true;
			} else {
				return false;
			}
		}
	}

	static public boolean addTrackToTrackLists(int id) {
		return addTrackToTrackLists(id, null);
	}
	
  /**
   * Rules, in order: temporary tracks are rejected; one group constant is folded into the imported
   * group; the MLT group is rejected; an undefined origin is stored as user tracking; other
   * non-user-tracking origins are rejected while community features are off. The same RMTrackLog
   * goes into both the origin list and the group list. Supplying a different instance for an id
   * already present throws RuntimeException. Returns true when the track is stored.
   */
  static public boolean addTrackToTrackLists(int id, RMTrackLog track) {
    synchronized(trackListsMutex) {
      initTrackLists();
			
			if (trackManagerAPI.isTemporaryTrack(id))
			{
				return(false);
			}
      String origin = trackManagerAPI.getOrigin(id);
      String originGroup = trackManagerAPI.getOriginGroup(id);
			if (originGroup.equals(TrackManagerAPI.getOriginGroupKomoot())) {
				originGroup = TrackManagerAPI.getOriginGroupImported();				
			}
			if (TrackManagerAPI.getOriginGroupMLT().equals(originGroup))
			{
				return(false); // ignore MLTs on client side !!!!
			}

			if (origin.equals(TrackManagerAPI.getOriginUndefined())) {
				origin = TrackManagerAPI.getOriginUserTracking();
			}
			if (!origin.equals(TrackManagerAPI.getOriginUserTracking()) && !Config.ENABLED_COMMUNITY) {
		    return false;
	    }
	    
      HashMap<Integer, RMTrackLog> list = trackLists.get(origin);
      if (list == null) {
	      list = new HashMap<Integer, RMTrackLog>(1);
        trackLists.put(origin, list);
      }
      
	    // A repeated add with no instance, or with the same one, reuses the stored log, so
	    // duplicate adds leave one entry.
	    RMTrackLog existingTrack = list.get(id);
	    if (existingTrack != null) {
		    if (track != null && existingTrack != track) {
			    throw new RuntimeException("RMTrackLog not unique!");
		    }
		    track = existingTrack;
	    }
      if (track == null) {
        track = new RMTrackLog(id);
      }
      list.put(id, track);
	
	    list = groupedTrackLists.get(originGroup);
	    if(list == null) {
        list = new HashMap<Integer, RMTrackLog>();
        groupedTrackLists.put(originGroup, list);
	    }
	    list.put(id, track);
	    return true;
    }
  }

  /**
   * Removes the id from every origin list and every group list; emptied lists remain as keys.
   */
  public static void removeTrackFromTrackList(int id) {
    synchronized (trackListsMutex) {
      initTrackLists();
	    Iterator<Map.Entry<String, HashMap<Integer, RMTrackLog>>> it = trackLists.entrySet().iterator();
	    while(it.hasNext()) {
		    HashMap<Integer, RMTrackLog> list = it.next().getValue();
		    if (list.remove(id) != null) {
			    list.size();
		    }
	    }
			
			it = groupedTrackLists.entrySet().iterator();
			while(it.hasNext()) {
				HashMap<Integer, RMTrackLog> list = it.next().getValue();
				if (list.remove(id) != null) {
					list.size();
				}
			}
    }
  }
	
	/**
	 * Fills a 30 dp square with a circle of the given ARGB colour that touches all four edges. The
	 * rectangle pass uses a transparent colour, so pixels outside the circle stay transparent.
	 */
	public static Bitmap generateCircleBitmap(int a, int r, int g, int b){
		Context context = ScarpedApp.getInstance();
		Resources resources = context.getResources();
		float size_ = 30;
		DisplayMetrics metrics = resources.getDisplayMetrics();
		int size = (int)(size_ * metrics.density);
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(resources.getColor(android.R.color.transparent));
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		RectF rectF = new RectF(0, 0, size, size);
		canvas.drawRect(rectF, paint);
		paint.setARGB(a, r, g, b);
		float alpha = size;
		float half = alpha/2.0f;
		float circleR = half;
		canvas.drawCircle(half, half, circleR, paint);
		canvas.save();
		return(bitmap);
	}
	
	/**
	 * One-entry cache: the last progress value and the bitmap built for it.
	 */
	private static Bitmap lastProgressCircleBitmap = null;
	private static float lastProgress = -1;
	/**
	 * Maps progress to a colour ramp: t = 0 gives (230, 30, 30) and t = 0.5 gives (140, 117, 25).
	 * A t of 1 or more uses the fixed colour (60, 235, 25). Only a repeat of the exact same t
	 * reuses the cached bitmap.
	 */
	public static Bitmap generateProgressCircleBitmap(float t){
		Bitmap res = (t == lastProgress) ? lastProgressCircleBitmap : null;
		lastProgress = t;
		if(res == null) {
			if(t < 1) {
				int r = (int) (230 - 180 * t);
				int g = (int) (175 * t + 30);
				int b = (int) (30 - t * 10);
				res = generateCircleBitmap(255, r, g, b);
			} else {
				res = generateCircleBitmap(255, 60, 235, 25);
			}
		}
		lastProgressCircleBitmap = res;
		return res;
	}

  /**
   * Wraps each shape id in an RMBaseObject, preserving input order.
   */
  public static ArrayList<RMBaseObject> toShapeList(ShapeIDArray shapeIndices) {
    ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
    ArrayList<RMBaseObject> result = new ArrayList<RMBaseObject>((int)shapeIndices.size());
    for(int i=0; i<shapeIndices.size(); ++i) {
			result.add(new RMBaseObject(shapeDatabaseAPI.getShapeObject(shapeIndices.get(i))));
		}
    return result;
  }


	/**
	 * Returns the match index, or decodes binarySearch's -(insertion point) - 1. For example, in
	 * [2, 5, 8] key 6 gives -3, which converts to 2. The list must be sorted ascending; with
	 * duplicates, binarySearch may return any equal element.
	 */
	public static <T> int lowerBound(List<? extends Comparable<? super T>> list, T key)
	{
		int index = Collections.binarySearch(list, key);
		return(index >= 0 ? index : -index - 1);
	}

	/**
	 * Returns the index of the element nearest to key in an ascending list, or 0 for an empty
	 * list. From the lower bound it steps back one and picks the neighbour with the smaller gap,
	 * with ties going to the lower index. Example: [1, 4, 9] and key 7 give lower bound 2; prev 4
	 * has gap 3 and next 9 has gap 2, so the result is 2.
	 */
	public static int closestIndex(List<? extends Comparable<? super Double>> list, Double key)
	{
		int result = 0;
		if(list.size() != 0)
		{
			result = lowerBound(list, key);
			if(result >= list.size())	// key larger than all elements
			{
				result = list.size() - 1;
			}else if(result != 0)	// key larger than first element
			{
				--result; 
				Double prev = (Double) list.get(result);
				Double next = (Double) list.get(result + 1);
				if(key.doubleValue() - prev.doubleValue() > next.doubleValue() - key.doubleValue())
				{
					++result;
				} 
			}
		}
		return result;
	}

  /**
   * Linear scan using String.equals; an empty array gives false.
   */
  public static boolean contains(StringArray array, String candidate) {
    for(int i=0; i<array.size(); ++i) {
			if(array.get(i).equals(candidate))
				return true;
		}
    return false;
  }

  /**
   * Linear scan comparing each long element with candidate.
   */
  public static boolean contains(UIntArray array, long candidate) {
    for(int i=0; i<array.size(); ++i) {
			if(array.get(i) == candidate) {
				return true;
			}
		}
    return false;
  }

  /**
   * Unboxes each Long, so a null element throws NullPointerException.
   */
  public static UIntArray castArray(ArrayList<Long> array){
    UIntArray result = new UIntArray();
    for(long item : array) {
			result.add(item);
		}
    return result;
  }

  public static ArrayList<String> castArray(StringArray array){
    ArrayList<String> result = new ArrayList<String>();
    result.ensureCapacity((int)array.size());
    for(int i=0; i<array.size(); ++i) {
			result.add(array.get(i));
		}
    return result;
  }

  /**
   * Appends the items of array to result in place and returns result. With filterUnique, items
   * already in result before the call are skipped. The set is not updated as items are added, so
   * repeats inside array itself are all added: result [1] plus [1, 2, 2] gives [1, 2, 2].
   */
  public static ArrayList<Long> addToArray(ArrayList<Long> result, UIntArray array, boolean filterUnique){
    HashSet<Long>  distinctItems = null;
    if(filterUnique) {
			distinctItems = new HashSet<Long>(result);
		}
    for(int i=0; i<array.size(); ++i){
      long item = array.get(i);
      if(!filterUnique || !distinctItems.contains(item))
        result.add(item);
    }
    return result;
  }

  public static ArrayList<Integer> addToArray(IntArray array){
  	return(addToArray(array, false));
  }
  
  /**
   * With filterUnique, keeps the first occurrence of each value in input order, so [3, 1, 3] gives
   * [3, 1].
   */
  public static ArrayList<Integer> addToArray(IntArray array, boolean filterUnique) {
    ArrayList<Integer> result = new ArrayList<Integer>();
    HashSet<Integer>  distinctItems = null;
    if(filterUnique) {
			distinctItems = new HashSet<Integer>();
		}
    for(int i=0; i<array.size(); ++i) {
			int item = array.get(i);
			if(!filterUnique) {
				result.add(item);
			} else if(!distinctItems.contains(item)) {
				result.add(item);
				distinctItems.add(item);
			}
		}
    return result;
  }

  /**
   * Uses a Collator for the locale in the app's resource configuration, captured when the
   * comparator is built. The other sorts here use Collator.getInstance() for the default locale.
   */
  private static class LocaleAwareStringCompare implements Comparator<String>
  {
    Collator coll = Collator.getInstance(ScarpedApp.getInstance().getResources().getConfiguration().locale);

    public int compare(String s1, String s2)
    {
      return coll.compare(s1 ,s2);
    }
  }

	/**
	 * Supplies an empty View as the content of every tab it is used for.
	 */
	public static class EmptyTabFactory implements TabHost.TabContentFactory {
		@Override
		public View createTabContent(String tag) {
			return new View(ScarpedApp.getContext());
		}
	}

  /**
   * Integer.MAX_VALUE is the keep-as-is marker that setMargins consumes, so only one side changes.
   */
  public static void setLeftMargin(View v, int leftMargin) {
    setMargins(v, leftMargin, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public static void setRightMargin(View v, int rightMargin) {
    setMargins(v, Integer.MAX_VALUE, Integer.MAX_VALUE, rightMargin, Integer.MAX_VALUE);
  }

  public static void setTopMargin(View v, int topMargin) {
    setMargins(v, Integer.MAX_VALUE, topMargin, Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public static void setBottomMargin(View v, int bottomMargin) {
    setMargins(v, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, bottomMargin);
  }

  /**
   * Acts only when the layout params support margins; other views are left unchanged. Any side
   * passed as Integer.MAX_VALUE keeps its current value, so that value itself cannot be set as a
   * margin.
   */
  public static void setMargins(View v, int leftMargin, int topMargin, int rightMargin,
      int bottomMargin) {
    if(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
      int margins[] = new int[] { leftMargin, topMargin, rightMargin, bottomMargin };
      int oldMargins[] = new int[] { params.leftMargin, params.topMargin, params.rightMargin,
			          params.bottomMargin };
      for(int i = 0; i < 4; ++i) {
        if(margins[i] == Integer.MAX_VALUE) {
	        margins[i] = oldMargins[i];
        }
      }
      params.setMargins(margins[0], margins[1], margins[2], margins[3]);
      v.requestLayout();
    }
  }

	public static String imageFileStringToUri(String fileName)
	{
		if(fileName.startsWith("asset:")) {
			return("file:///android_asset/images/" + fileName.substring(6));
		} else if (fileName.startsWith("resource:")) {
			return("drawable://" + Integer.toString(scarpedApp.getResources().getIdentifier(fileName.substring(9), "drawable", scarpedApp.getPackageName())));		
		} else if (fileName.isEmpty()) {
			return(null);
		} else {
			String filePath;
		
			if (fileName.startsWith("file:")) {
				filePath = scarpedApp.getPersistentsPath() + "images/" + fileName.substring(5);
			} else {
				filePath = scarpedApp.getPersistentsPath() + "images/" + fileName;
			}
			
			File f = new File(filePath);
			if (!f.isFile()) {
				// *** Adjust missing Suffix ***
				String filename = f.getName();
				int i = filename.lastIndexOf('.');
				String ext = "";
				// i > 0 ignores a leading dot, so ".png" counts as having no extension.
				if (i > 0) {
				    ext = filename.substring(i+1);
				}
				if (ext.isEmpty()) {
					File nf = new File(filePath + ".png");
					if (nf.isFile()) filePath = filePath + ".png"; else {
						nf = new File(filePath + ".jpg");
						if (nf.isFile()) filePath = filePath + ".jpg";
					}
				}
			}
			
			if (!new File(filePath).isFile())
			{
				return("drawable://" + Integer.toString(scarpedApp.getResources().getIdentifier(fileName, "drawable", scarpedApp.getPackageName())));		
			} else {
				return("file://" + filePath);
			}
		}
	}

  /**
   * Null and unknown values fall back to the easy colour.
   */
  public static int getDifficultyColor(ShapeDatabaseAPI.Difficulty diff) {
    Resources resources = ScarpedApp.getInstance().getResources();
    if (ShapeDatabaseAPI.Difficulty.Easy.equals(diff)) {
	    return resources.getColor(R.color.tourDifficultyEasy);
    } else if (ShapeDatabaseAPI.Difficulty.Medium.equals(diff)) {
	    return resources.getColor(R.color.tourDifficultyMedium);
    } else if (ShapeDatabaseAPI.Difficulty.Hard.equals(diff)) {
	    return resources.getColor(R.color.tourDifficultyHard);
    } else {
	    return resources.getColor(R.color.tourDifficultyEasy);
    }
  }

  /**
   * Sorts result in place with the default Collator and fills indexMap so that indexMap[k] is the
   * original position of result[k]. Equal strings keep their original order. Example: [b, a, b]
   * becomes [a, b, b] with indexMap [1, 0, 2]. Strings the collator treats as equal share one key,
   * so all of them are written back with the first one's spelling.
   */
  public static void sortStrings(ArrayList<String> result, ArrayList<Integer> indexMap) {
    indexMap.clear();
    indexMap.ensureCapacity(result.size());
    TreeMap<String, ArrayList<Integer>> sorted = new TreeMap<String, ArrayList<Integer>>(Collator.getInstance());
    for(int i=0; i<result.size(); ++i) {
      String str = result.get(i);
      ArrayList<Integer> indices = sorted.get(str);
      if(indices == null) {
        indices = new ArrayList<Integer>();
        sorted.put(str, indices);
      }
      indices.add(i);
    }
    result.clear();
    Set<Map.Entry<String, ArrayList<Integer>>> sortedEntries = sorted.entrySet();
    Iterator<Map.Entry<String, ArrayList<Integer>>> entry = sortedEntries.iterator();
    while(entry.hasNext()) {
      Map.Entry<String, ArrayList<Integer>> item = entry.next();
			String name = item.getKey();
      ArrayList<Integer> indices = item.getValue();
      for (int index : indices) {
        result.add(name);
        indexMap.add(index);
      }
    }
  }

  public static void sortNames(ShapeIDArray destinationShapes, ArrayAdapter<String> destinationAdapter) {
    ArrayList<String> destinationArray = new ArrayList<String>((int)destinationShapes.size());
    sortNames(destinationShapes, destinationArray);
    destinationAdapter.clear();
    destinationAdapter.addAll(destinationArray);
  }

  /**
   * Sorts the shape ids in place by their names and writes the sorted names to destinationAdapter
   * after clearing it. The indices from sortStrings map each sorted slot back to its original id.
   */
  public static void sortNames(ShapeIDArray destinationShapes, Collection<String> destinationAdapter) {
    ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
    ArrayList<String> shapeNames = new ArrayList<String>();
    ArrayList<Integer> indices = new ArrayList<Integer>();
    ArrayList<BigInteger> shapes = new ArrayList<BigInteger>();
    for(int i=0; i<destinationShapes.size(); ++i) {
      BigInteger index = destinationShapes.get(i);
      shapes.add(index);
      shapeNames.add(shapeDatabaseAPI.getShapeObject(index).getName());
    }
    sortStrings(shapeNames, indices);
    destinationShapes.clear();
    destinationAdapter.clear();
    for(Integer index : indices){
      destinationShapes.add(shapes.get(index));
    }
    destinationAdapter.addAll(shapeNames);
  }

  /**
   * Countries from getCountryOrder come first, in that order, limited to those that
   * getCountries(true) reports. The rest follow in HashSet iteration order, which is unspecified.
   */
  public static ArrayList<String> getTotalCountryOrder(){

    DynamicRegionsAPI dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp().getDynamicRegionsAPI();
    StringArray allExistingCountries = dynamicRegionsAPI.getCountries(true);
    HashSet<String> remainingCountries = new HashSet<String>((int)allExistingCountries.size());
    for(int i=0; i<allExistingCountries.size(); ++i) {
      remainingCountries.add(allExistingCountries.get(i));
    }

    StringArray orderedCountries = dynamicRegionsAPI.getCountryOrder();
    ArrayList<String> orderedCountryList = new ArrayList<String>(remainingCountries.size());
    for(int i=0; i<orderedCountries.size(); ++i) {
			String country = orderedCountries.get(i);
			if(remainingCountries.contains(country)) {
        orderedCountryList.add(country);
        remainingCountries.remove(country);
      }
    }
    for(String country : remainingCountries) {
      orderedCountryList.add(country);
    }

    return orderedCountryList;
  }

  /**
   * Returns the text after the last dot: "a.tar.gz" gives "gz", while "name." and "name" give an
   * empty string. In a path, the last dot may sit in a directory part.
   */
  public static String getFileExtension(String file_name) {
    try {
      int extension_index = file_name.lastIndexOf(".");

      if ( extension_index != -1 )
        return file_name.substring( extension_index + 1, file_name.length() );

      else return "";
    } catch(IndexOutOfBoundsException ex) {
      return "";
    }
  }

  /**
   * Builds an icon-and-label tab view from the origin group's drawable and translated string. A
   * group named "DUMMY_TAB" still gets the view, but hidden.
   */
  public static TabHost.TabSpec setIndicator(TabHost.TabSpec tabSpec, String originGroup) {
	  View view = RMLayoutInflater.from(ScarpedApp.getInstance()).inflate(
			  R.layout.tab_icon_text,
			  null
		  );
	  
	  ((ImageView)view.findViewById(R.id.icon)).setImageDrawable(getOriginGroupDrawable(originGroup));
	  ((TextView)view.findViewById(R.id.text)).setText(getOriginGroupString(originGroup));

	  tabSpec.setIndicator(view);
	  if("DUMMY_TAB".equals(originGroup)) {
		  view.setVisibility(View.GONE);
	  }
	  return tabSpec;
  }

	/**
	 * Unwraps both contexts through their ContextWrapper base contexts until an Activity or a
	 * non-wrapper is reached, so two wrappers of one activity compare equal.
	 */
	public static boolean equalActivity(Context lhs, Context rhs) {
		while(!(lhs instanceof Activity) && lhs instanceof ContextWrapper) {
			lhs = ((ContextWrapper)lhs).getBaseContext();
		}
		while(!(rhs instanceof Activity) && rhs instanceof ContextWrapper) {
			rhs = ((ContextWrapper)rhs).getBaseContext();
		}
		return lhs.equals(rhs);
	}

  /**
   * Group clicks are consumed, which prevents collapsing, while fewer than two groups exist or
   * when the group object is an empty string. Those same groups are expanded once here. Only the
   * adapter set at call time is inspected for this initial expansion.
   */
  public static void fixListExpansion(ExpandableListView list) {
    list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
      	ExpandableListAdapter adapter = parent.getExpandableListAdapter();
      	if(adapter != null) {
      		if(adapter.getGroupCount() < 2)
      			return true;
      		Object group = adapter.getGroup(groupPosition);
      		if(group instanceof String && ((String) group).isEmpty()) {
		        return true;
	        }
      	}
        return false;
      }
    });
    ExpandableListAdapter adapter = list.getExpandableListAdapter();
    if(adapter != null) {
      for(int i = 0; i < adapter.getGroupCount(); ++i) {
      	if(adapter.getGroupCount() < 2) {
		      list.expandGroup(i);
      		continue;
	      }
        Object group = adapter.getGroup(i);
        if(group instanceof String && ((String) group).isEmpty()) {
	        list.expandGroup(i);
        }
      }
    }
  }
  
  /**
   * Splits whole seconds into hours, minutes and seconds: 3725 gives "01:02:05", or "01:02" with
   * omitSeconds. Hours are not capped, so 360000 seconds give "100:00:00".
   */
  public static String secondsToTimeString(long time, boolean omitSeconds)
  {
		Long ss = time % 60;
		time /= 60;
		Long mm = time % 60;
		Long hh = time / 60;

		String timeLabelString = String.format("%02d", hh) + ":" + String.format("%02d", mm);
		if (!omitSeconds)
		{
			timeLabelString += ":" + String.format("%02d", ss);
		}
		return (timeLabelString);
  }

  /**
   * Translates every direct child of the screen; nested preference groups are not descended into
   * here.
   */
  public static void translatePreferences(PreferenceScreen preferenceScreen){
  	if(preferenceScreen != null) {
  		int n = preferenceScreen.getPreferenceCount();
  		for(int i = 0; i < n; ++i) {
  			Preference preference = preferenceScreen.getPreference(i);
  			translatePreferences(preference);
			}
		}
  }

	/**
	 * Passes the title and summary through translateString, and for a ListPreference also the
	 * dialog title, dialog message, entries and entry values. An empty list summary becomes "%s",
	 * which ListPreference fills with the selected entry.
	 */
	public static void translatePreferences(Preference preference){
		if(preference == null) {
			return;
		}
		CharSequence title = preference.getTitle();
		if(title != null) {
			preference.setTitle(CommonUtils.translateString(title.toString()));
		}
		CharSequence summary = preference.getSummary();
		if(summary != null) {
			preference.setSummary(CommonUtils.translateString(summary.toString()));
		}

		if(preference instanceof ListPreference) {
			ListPreference listPreference = (ListPreference)preference;
			if(summary == null || summary.length() == 0) {
				listPreference.setSummary("%s");
			}
			title = listPreference.getDialogTitle();
			if(title != null) {
				listPreference.setDialogTitle(CommonUtils.translateString(title.toString()));
			}
			summary = listPreference.getDialogMessage();
			if(summary != null) {
				listPreference.setDialogMessage(CommonUtils.translateString(summary.toString()));
			}

			listPreference.setEntries(translateArray(listPreference.getEntries()));
			// Entry values are translated too, so the stored preference values are the translated
			// strings.
			listPreference.setEntryValues(translateArray(listPreference.getEntryValues()));
		}
	}

	/**
	 * Translates in place and returns the same array. A null array becomes an empty array, and
	 * null elements are kept as they are.
	 */
	public static CharSequence[] translateArray(CharSequence[] chars) {
		if(chars != null) {
			for (int i = 0; i < chars.length; ++i) {
				CharSequence cs = chars[i];
				if (cs != null) {
					String name = cs.toString();
					chars[i] = CommonUtils.translateString(name);
				}
			}
		} else {
			chars = new CharSequence[0];
		}

		return chars;
	}

	public static void setString(View v, int id, String stringName) {
		setString((TextView) v.findViewById(id), stringName);
	}

	public static void setString(TextView v, String stringName) {
		if(v != null) {
			v.setText(CommonUtils.translateString(stringName));
		}
	}

	/**
	 * Splits on "|" and combines the named Gravity constants by reflection, so "TOP|LEFT" combines
	 * Gravity.TOP with Gravity.LEFT. Unknown names print a stack trace and are skipped. XOR is
	 * used, so a name given twice cancels itself.
	 */
	public static int parseGravityString(String str) {
		String[] parts = str.split("\\|");
		int flags = 0;
		for (String part : parts) {
			try {
				flags ^= Gravity.class.getField(part).getInt(Gravity.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flags;
	}
	/**
	 * Shifts a non-zero time by getTimezoneOffset, which is in minutes and positive west of UTC.
	 * In a UTC+1 zone the offset is -60, which moves the time back one hour. The Date is changed
	 * in place and returned, and epoch zero is left alone.
	 */
	public static Date fixLocalDate(final Date d) {
		if(d.getTime() != 0) {
			d.setTime(d.getTime() + d.getTimezoneOffset() * 60 * 1000);
		}
		return d;
	}
	/**
	 * MONTH is zero-based, so with a minimum of 0 the range 4..9 covers May to October as summer;
	 * every other month is winter.
	 */
	public static String getSeasonIdentifier() {
		Calendar cal = Calendar.getInstance();
		Date now = new Date();
		cal.setTime(now);
		int month = cal.get(Calendar.MONTH);
		int oct = cal.getMinimum(Calendar.MONTH) + 4;
		if (month >= oct && month <= (oct + 5)) {
			return "summer";
		}
		return "winter";
	}

	/**
	 * The icon name defaults to "icon_tab_" plus the class name.
	 */
	public static View createClassTabView(Activity activity, String className, String text, int ressource) {
		return createClassTabView(activity, className, text, ressource, "icon_tab_" + className);
	}

	public static View createClassTabView(Activity activity, String className) {
		return createClassTabView(activity, className, shapeDatabaseAPI.translateClassName(className), R.layout.tabwidget_tab_shapeclass);
	}

	/**
	 * A className equal to DummyTabTag yields a hidden view with no label or icon. Otherwise the
	 * icon is a StateListDrawable: the selected state uses a "_highlight" image when one exists,
	 * and otherwise both states are tinted copies of the normal image. The selected state is added
	 * first because StateListDrawable uses the first matching entry, and the empty state list
	 * matches everything.
	 */
	public static View createClassTabView(Activity activity, String className, String text, int ressource, String tabImageName) {
	  ScarpedApp.getInstance().getPersistentsPath();
	  Resources res = activity.getResources();

		// Create view
		View view = RMLayoutInflater.from(activity).inflate(ressource, null);

		if (DummyTabTag.equals(className)) {
			view.setVisibility(View.GONE);
		} else{
			TextView label = (TextView) view.findViewById(R.id.Text);
			if(label != null)  {
				label.setText(text);
			}

			ImageView image = (ImageView) view.findViewById(R.id.Image);
			if(image != null) {
				StateListDrawable drawable = new StateListDrawable();

				Bitmap normal = loadBitmap(tabImageName, null, null);
				Bitmap active = loadBitmap(tabImageName, null, "_highlight");

				if(active == null) {
					active = Utils.tintBitmap(normal, scarpedApp.getResources().getColor(R.color.selected_icon));
					normal = Utils.tintBitmap(normal, scarpedApp.getResources().getColor(R.color.normal_icon));
				}

				if(normal != null) {
					if(active != null) {
						drawable.addState(
								new int[]{
										android.R.attr.state_selected,
								},
								new BitmapDrawable(res, active)
						);
					}
					drawable.addState(
							new int[]{},
							new BitmapDrawable(res, normal)
					);
				}

				image.setImageDrawable(drawable);
			}
		}

		return(view);
  }

  /**
   * Strips a trailing .png or .jpg and remembers it, defaulting to .png, then appends suffix
   * before the extension. It tries the file in the images directory, then a drawable of the same
   * name, then the fallback name with the same suffix. Example: "icon.jpg" with suffix
   * "_highlight" tries images/icon_highlight.jpg, then drawable icon_highlight. Null or empty
   * names return null.
   */
  public static Bitmap loadBitmap(String tabImageName, String fallback, String suffix)
  {
    String imageDir = getImagesDir();

    if( (tabImageName == null) || (tabImageName.isEmpty()) ) {
      return(null);
    }

    String suffix3 = ".png";
    if( (tabImageName != null) && (tabImageName.length() >= 0+4) ) {
      suffix3 = tabImageName.substring(tabImageName.length()-4, tabImageName.length());
      if ( suffix3.equals(".png") || suffix3.equals(".jpg") ) { //!= sign does not work (think its a java-reference compare, need something like isEqual()
        tabImageName = tabImageName.substring(0, tabImageName.length()-4);

      } else {
        suffix3 = ".png";
      }
    }

    if(suffix != null && !suffix.isEmpty()) {
      tabImageName += suffix;
    }

    String highlightedImageUri = "file://" + imageDir + tabImageName + suffix3;
    Bitmap highlightedImage = null;
    if(Utils.fileExists(highlightedImageUri))
    {
      highlightedImage = CommonUtils.getImageLoader().loadImageSync(highlightedImageUri);
      if(highlightedImage != null)
        return(highlightedImage);
    }
    Context ctx = scarpedApp;
    int resId = ctx.getResources().getIdentifier(ctx.getPackageName()+":drawable/" + tabImageName, null, null);
    if(resId != 0) {
      highlightedImage = BitmapFactory.decodeResource(ctx.getResources(), resId);
    }

    if(highlightedImage != null) {
	    return (highlightedImage);
    }

    if(fallback != null && !fallback.isEmpty()) {
    	return loadBitmap(fallback, null, suffix);
    }
    return null;
  }

	public static Bitmap loadBitmap(String tabImageName)
	{
		return(loadBitmap(tabImageName, null, null));
	}
	
	public static Bitmap loadBitmapFromView(View view)
	{
		return(CommonUtils.SymbolGenerator.generate(view));
	}

  /**
   * SRC_IN keeps the source's alpha and replaces its colour, so the shape becomes a solid
   * silhouette in color. Returns a new bitmap; a null input gives null.
   */
  public static Bitmap tintBitmap(Bitmap bm, final int color) {
    if(bm == null)
      return null;
    Paint p = new Paint();
    PorterDuffColorFilter f = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    p.setColorFilter(f);
    Bitmap bitmap = Bitmap.createBitmap(
    		bm.getWidth(), bm.getHeight(),
        Bitmap.Config.ARGB_8888
    );
    new Canvas(bitmap).drawBitmap(bm, 0, 0, p);
    return bitmap;
  }

  /**
   * Adds states from most to least specific, because a StateListDrawable takes the first entry
   * whose states all match: activated and pressed, activated, pressed, enabled, then a catch-all.
   * Resources are found by suffix on baseName, so "btn" uses btn_active_selected, btn_active,
   * btn_selected, btn and btn_disabled. When neither btn_disabled nor btn exists, getDrawable(0)
   * throws Resources.NotFoundException.
   */
  public static StateListDrawable createStateListDrawable(String baseName) {
    StateListDrawable result = new StateListDrawable();
    ScarpedApp sa = ScarpedApp.getInstance();
    String base = sa.getPackageName()+":drawable/" + baseName;
    Resources res = sa.getResources();

    int activeSelected = res.getIdentifier(base+"_active_selected", null, null);
    if(activeSelected != 0) {
      result.addState(
          new int[]{
              android.R.attr.state_activated,
              android.R.attr.state_pressed
          },
          res.getDrawable(activeSelected)
      );
    }

    int active = res.getIdentifier(base+"_active", null, null);
    if(active != 0) {
      result.addState(
          new int[]{
              android.R.attr.state_activated,
          },
          res.getDrawable(active)
      );
    }

    int selected = res.getIdentifier(base+"_selected", null, null);
    if(selected != 0) {
      result.addState(
          new int[]{
              android.R.attr.state_pressed,
          },
          res.getDrawable(selected)
      );
    }

    int enabled = res.getIdentifier( ""+base, null, null);
    if(enabled != 0) {
      result.addState(
          new int[]{
              android.R.attr.state_enabled,
          },
          res.getDrawable(enabled)
      );
    }

    int disabled = res.getIdentifier(base+"_disabled", null, null);
    result.addState(
        new int[]{},
        res.getDrawable(disabled != 0 ? disabled : enabled)
    );

    return result;
	}
	
  /**
   * A month counts as 365.25 / 12 = 30.4375 days; unknown suffixes give 0.
   */
  public static float convertSKUSuffixToDays(String skuSuffix) {
    if("week".equals(skuSuffix) || "weekly".equals(skuSuffix)) {
      return 7.0f;
    } else if("month".equals(skuSuffix) || "monthly".equals(skuSuffix)) {
      return 365.25f / 12.0f;
    } else if("year".equals(skuSuffix) || "yearly".equals(skuSuffix)) {
      return 365.25f;
    }
    return 0.0f;
  }

  /**
   * Reads in 1024-char chunks with the platform default charset until the end of the stream. The
   * stream is not closed here. Returns null on IOException.
   */
  public static String inputStreamToString(InputStream in){
    try {
      InputStreamReader is = new InputStreamReader(in);
      StringBuilder sb=new StringBuilder();
      char[] read = new char[1024];
      int bytes;
      while((bytes = is.read(read, 0, 1024)) >= 0){
        sb.append(read, 0, bytes);
      }
      return sb.toString();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
	}
  
  /**
   * Allows only digits plus the locale's decimal separator, so a locale using a comma accepts a
   * comma. Sign characters cannot be typed.
   */
  public static void fixDecimalSeperatorInput(TextView edit) {
  	edit.setKeyListener(DigitsKeyListener.getInstance("0123456789" + DecimalFormatSymbols.getInstance().getDecimalSeparator()));
  }

  /**
   * Replaces an emptied field with a selected "0", so the next keystroke overwrites it. The
   * setText call fires the watcher again, but the text is then non-empty, so it does not loop.
   */
  public static void ensureZero(final EditText input){
    final EditText finalInput = input;
    input.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
        if(s.length() == 0) {
          finalInput.setText("0");
          finalInput.selectAll();
        }
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after){

      }

      public void onTextChanged(CharSequence s, int start, int before, int count){

      }
    });
  }

	/**
	 * Returns the region name stored in preferences; the validity helpers below turn it into an
	 * index.
	 */
	public static String getCurrentSkiAmadeRegion(){
  	return(PreferenceKeys.get(PreferenceKeys.currentContentOnlyRegion));
	}
  
  /**
   * Valid means non-negative and not the API's invalid index marker.
   */
  public static boolean isValidSkiAmadeRegion(long index) {
	  if(index >= 0 && index != DynamicRegionsAPI.getInvalidRegionIndex()) {
		  return true;
	  }
	  return false;
  }

	public static boolean isCurrentSkiAmadeRegionValid() {
	  return isValidSkiAmadeRegion(dynamicRegionsAPI.getRegionIndex(Utils.getCurrentSkiAmadeRegion()));
	}
  
  /**
   * Returns an empty string when the stored region name has no valid index.
   */
  public static String getCurrentRegionDisplayName() {
  	String result = "";
  	long currentRegion = dynamicRegionsAPI.getRegionIndex(Utils.getCurrentSkiAmadeRegion());
  	if(currentRegion != DynamicRegionsAPI.getInvalidRegionIndex()) {
  		result = dynamicRegionsAPI.getRegionDisplayName(currentRegion);
  	}
  	return(result);
  }
  
  /**
   * Chains name → index → parent name → index → display name. An empty string results when that
   * chain ends in the invalid index.
   */
  public static String getCurrentRegionParentDisplayName() {
  	DynamicRegionsAPI drAPI = dynamicRegionsAPI;
  	String result = "";

  	long currentRegion = drAPI.getRegionIndex(drAPI.getParentRegion(drAPI.getRegionIndex(Utils.getCurrentSkiAmadeRegion())));
  	if(currentRegion != DynamicRegionsAPI.getInvalidRegionIndex()) {
  		result = drAPI.getRegionDisplayName(currentRegion);
  	}
  	return(result);
  }
  
  public static void setVisibilityWithNullCheck(View view, int visibility) {
  	if (view != null)
  		view.setVisibility(visibility);
  }

  public static void setTextWithNullCheck(TextView view, String text) {
  	if (view != null)
  		view.setText(text);
  }
	
	public static void setOnClickListenerWithNullCheck(View view, View.OnClickListener listener) {
		if (view != null)
			view.setOnClickListener(listener);
	}
	
	/**
	 * ORs together one class-name filter per class in the category. A null name, an unset shape
	 * API, or a null or empty class list returns a plain new FilterExpression.
	 */
	public static FilterExpression createFilterExpressionForCategory(String categoryName) {
		FilterExpression curFilterExpression = new FilterExpression();
		StringArray relevantClasses = null;
		if (categoryName != null && shapeDatabaseAPI != null) {
			relevantClasses = shapeDatabaseAPI.listClassesInCategory(categoryName);
		}
		if (relevantClasses != null) {
			for (int iShapeClassIndex = 0; iShapeClassIndex < relevantClasses.size(); ++iShapeClassIndex) {
				if (iShapeClassIndex == 0) {
					curFilterExpression = shapeDatabaseAPI.filterByClassNameEquals(relevantClasses.get(iShapeClassIndex));
				} else {
					curFilterExpression = curFilterExpression.FilterOr(shapeDatabaseAPI.filterByClassNameEquals(relevantClasses.get(iShapeClassIndex)));
				}
			}
		}
		return(curFilterExpression);
	}
	
	/**
	 * Uses the same OR chaining for an explicit list of class names; an empty list yields a new
	 * FilterExpression.
	 */
	public static FilterExpression createFilterExpressionForListOfClasses(List<String> shapeClassNames) {
		FilterExpression curFilterExpression = new FilterExpression();

		for (int iShapeClassNamesIndex = 0; iShapeClassNamesIndex < shapeClassNames.size(); ++iShapeClassNamesIndex) {
			if (iShapeClassNamesIndex == 0) {
				curFilterExpression = shapeDatabaseAPI.filterByClassNameEquals(shapeClassNames.get(iShapeClassNamesIndex));
			} else {
				curFilterExpression = curFilterExpression.FilterOr(shapeDatabaseAPI.filterByClassNameEquals(shapeClassNames.get(iShapeClassNamesIndex)));
			}
		}
		return(curFilterExpression);
	}
	
	public static FilterExpression createFilterByRegionExpression(){
		return(shapeDatabaseAPI.filterByAttributeValueEquals("region", Utils.getCurrentSkiAmadeRegion()));
	}
	
	/**
	 * 0 selects the closed icon, 1 the open icon, and any other value the no-status icon.
	 */
	public static void loadIconStatusImage(ImageView view, int enumValue){
		switch(enumValue){
			case 0:
				Utils.loadImagePath(view, "file://" + imagesDir + "icon_closed" + ".png");
				break;
			case 1:
				Utils.loadImagePath(view, "file://" + imagesDir + "icon_open" + ".png");
				break;
			default:
				Utils.loadImagePath(view, "file://" + imagesDir + "icon_nostatus" + ".png");
				break;
		}
	}

	public static String getFormatedDate(Date date){
		return dateFormat.format(date);
	}

	/**
	 * Truncates to whole seconds, then splits them, so 3725999 ms give "01:02:05". Hours are
	 * padded to two digits but not capped.
	 */
	public static String convertDurationMsToString(BigInteger duration){
		long seconds = duration.divide(BigInteger.valueOf(1000)).longValue();
		final long hh = seconds / 3600;
		seconds -= 3600 * hh;
		final long mm = seconds / 60;
		seconds -= 60 * mm;

		final String hhs = hh < 10 ? "0" + hh : "" + hh;
		final String mms = mm < 10 ? 0 + "" + mm : "" + mm;
		final String sss = seconds < 10 ? 0 + "" + seconds : "" + seconds;
		return hhs + ":" + mms + ":" + sss;
	}

	/**
	 * Follows base contexts recursively until it reaches an Activity. A non-wrapper or null
	 * context gives null.
	 */
	public static Activity getActivityFromContext(Context context){
		if(context == null) {
			return null;
		}
		if(context instanceof ContextWrapper) {
			if(context instanceof Activity) {
				return (Activity) context;
			}
			return getActivityFromContext(((ContextWrapper)context).getBaseContext());
		}
		return null;
	}

	/**
	 * isX selects the latitude letters N/S; otherwise the letter is the translated east
	 * abbreviation or W. Prints decimal degrees with six places, so 47.5 gives "47.500000' N" in a
	 * locale with a dot separator.
	 */
	public static String getCoordInGFormat(double x, boolean isX){
		String r = getLetterForCardinalDirection(x, isX);
		r =  String.format("%.6f'", x) + " " + r;
		return r;
	}

	/**
	 * Prints degrees and decimal minutes: 47.5 gives "47° 30.000' N", and -11.25 with isX false
	 * gives "-11° 15.000' W". The sign stays on the degrees, and the minutes are absolute values.
	 */
	public static String getCoordInGMFormat(double x, boolean isX){
		int first = (int)x;
		double min = Math.abs((x - first) * 60.0);
		String letter = getLetterForCardinalDirection(x, isX);
		String r = first + "° "+ String.format("%.3f'", min);
		r = r + " " + letter;
		return r;
	}

	/**
	 * Prints degrees, minutes and seconds: 47.2575 gives 15.45 minutes, so "47° 15' 27.00'' N",
	 * subject to floating-point rounding of the seconds.
	 */
	public static String getCoordInGMSFormat(double x, boolean isX){
		int first = (int)x;
		double min = Math.abs((x - first) * 60.0);
		int intMin = (int)min;
		double sec = Math.abs((min - intMin) * 60.0);
		String letter = getLetterForCardinalDirection(x, isX);
		String r = first + "° " + intMin + "' "+ String.format("%.2f''", sec);
		r = r + " " + letter;
		return r;
	}

	/**
	 * Only strictly positive values get N or east, so 0 is reported as S or W.
	 */
	public static String getLetterForCardinalDirection(double x, boolean isX){
		String r = "";
		if(isX){
			if(x > 0)
				r = "N";
			else
				r = "S";
		} else {
			if(x > 0)
				r = CommonUtils.translateString("abbreviation_east");
			else
				r = "W";
		}
		return r;
	}

	/**
	 * Formats through the float form, so precision drops to float before six decimals are printed.
	 */
	public static String toLatLngString(de.jalmetix.scarpedAPI.GeodCoordDouble coords ) {
		if(coords == null)
			return "--";
		return toLatLngString(convertToGeodCoordFloat(coords));
	}

	public static String toLatLngString(GeodCoordFloat coords) {
		if(coords == null) {
			return "--";
		}
		String s = CommonUtils.translateString("unit_degree");
		return String.format("%.6f%s, %.6f%s", coords.getLat(), s, coords.getLon(), s);
	}
	
	/**
	 * Collects purchase regions whose sort index is not 0 and returns their indices by ascending
	 * sort index. Collections.sort is stable, so regions with equal sort indices keep ascending
	 * index order.
	 */
	public static int[] getSortedRegionIndices() {
		final int numberOfRegions = (int)dynamicRegionsAPI.getRegionCount();
		ArrayList<android.util.Pair<Integer, Integer>> preSortedArray = new ArrayList<android.util.Pair<Integer, Integer>>(0);
		for(int i = 0; i < numberOfRegions; ++i) {
			if(dynamicRegionsAPI.isPurchase(i) && dynamicRegionsAPI.getSortIndex(i) != 0) {
				int sortIndex = dynamicRegionsAPI.getSortIndex(i);
				preSortedArray.add(new android.util.Pair<Integer, Integer>(sortIndex, i));
			}
		}
		int realNumberOfRegions = preSortedArray.size();

		Collections.sort(preSortedArray, new Comparator<android.util.Pair<Integer, Integer> >() {
			public int compare(android.util.Pair<Integer, Integer> o1, android.util.Pair<Integer, Integer> o2) {
				return o1.first.intValue() - o2.first.intValue();
			}
		});

		int[] result = new int[realNumberOfRegions];
		for(int i = 0; i < realNumberOfRegions; ++i) {
			result[i] = preSortedArray.get(i).second;
		}
		return result;
	}
	
	/**
	 * Returns false for a null array; otherwise compares each long element with the int value
	 * widened to long.
	 */
	public static boolean UIntArrayContains(UIntArray array, int value) {
		if (array == null) return(false);
		for (int i = 0; i < array.size(); ++i) {
			if (array.get(i) == value) return(true);
		}
		return(false);
	}

	public static void startRotateAnimation(View view) {
		startRotateAnimation(view, 5000);
	}

	/**
	 * Posted so that it runs after the view has been laid out and has a size; a view still at zero
	 * size is skipped. The pivot is the view's centre in absolute pixels, and the view turns 360
	 * degrees per duration without end.
	 */
	public static void startRotateAnimation(final View view, final long duration) {
		if(view == null) {
			return;
		}
		view.post(new Runnable() {
			public void run() {
				if(view.getWidth() <= 0 || view.getHeight() <= 0) {
					return;
				}
				RotateAnimation rotateAnimation = new RotateAnimation(
						0, 360,
						RotateAnimation.ABSOLUTE, view.getWidth() / 2.0f,
						RotateAnimation.ABSOLUTE, view.getHeight() / 2.0f
				);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
				rotateAnimation.setDuration(duration);
				view.startAnimation(rotateAnimation);
			}
		});
	}

	/**
	 * Narrowing to float keeps only about seven significant digits. Every converter here returns
	 * null for a null input.
	 */
	public static GeodCoordFloat convertToGeodCoordFloat(Location loc) {
		return loc == null ? null : new GeodCoordFloat((float)loc.getLatitude(), (float)loc.getLongitude());
	}
	public static GeodCoordFloat convertToGeodCoordFloat(LatLng loc) {
		return loc == null ? null : new GeodCoordFloat((float)loc.getLatitude(), (float)loc.getLongitude());
	}
	public static GeodCoordFloat convertToGeodCoordFloat(de.jalmetix.scarpedAPI.GeodCoordDouble loc) {
		return loc == null ? null : new GeodCoordFloat((float)loc.getLat(), (float)loc.getLon());
	}

	public static de.jalmetix.scarpedAPI.GeodCoordDouble convertToGeodCoordDouble(Location loc) {
		return loc == null ? null : new de.jalmetix.scarpedAPI.GeodCoordDouble(loc.getLatitude(), loc.getLongitude());
	}
	public static de.jalmetix.scarpedAPI.GeodCoordDouble convertToGeodCoordDouble(GeodCoordFloat loc) {
		return loc == null ? null : new de.jalmetix.scarpedAPI.GeodCoordDouble(loc.getLat(), loc.getLon());
	}
	public static de.jalmetix.scarpedAPI.GeodCoordDouble convertToGeodCoordDouble(LatLng loc) {
		return loc == null ? null : new de.jalmetix.scarpedAPI.GeodCoordDouble(loc.getLatitude(), loc.getLongitude());
	}

	public static LatLng convertToLatLng(GeodCoordFloat loc) {
		return loc == null ? null : new LatLng(loc.getLat(), loc.getLon());
	}
	public static LatLng convertToLatLng(de.jalmetix.scarpedAPI.GeodCoordDouble loc) {
		return loc == null ? null : new LatLng(loc.getLat(), loc.getLon());
	}
	public static LatLng convertToLatLng(Location loc) {
		return loc == null ? null : new LatLng(loc.getLatitude(), loc.getLongitude());
	}

	/**
	 * Whole hours plus rounded minutes: 1.5 gives "1:30" and 2.25 gives "2:15".
	 */
	public static String convertDurationInHoursToHHMM(double duration){
		int h = (int)(Math.floor(duration));
		int m = (int)(Math.round((duration-h)*60.0));
		return String.format("%d:%02d", h,m);
	}

	/**
	 * Shows a non-cancelable themed dialog pre-filled with oldValue, whose text is fully selected
	 * on focus. OK passes the text to callback. OK, Cancel and cancel all hide the soft keyboard.
	 * After the dialog shows, focus and the keyboard are requested on the main thread with a 50 ms
	 * delay.
	 */
	public static void showTextInputDialog(Context context, String oldValue, final String dialogTitle, final TextInputDialogCallback callback){
		View promptView = RMLayoutInflater.from(context).inflate(R.layout.rm_dialog_edittext, null, false);
		final EditText input = (EditText) promptView.findViewById(R.id.edittext);
		input.setText(oldValue);

		input.setFocusable(true);
		input.setFocusableInTouchMode(true);
		input.setClickable(true);
		input.setCursorVisible(true);
		input.setSelectAllOnFocus(true);

		int style = R.style.MyAlertDialogTheme;
		final Dialog dialog = new Builder(new ContextThemeWrapper(context, style))
				.setTitle(dialogTitle)
				.setView(promptView)
				.setCancelable(false)
				.setPositiveButton(CommonUtils.translateString("okLabel"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Editable value = input.getText();
						callback.onTextInput(value.toString());

						final InputMethodManager imm = (InputMethodManager) scarpedApp.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
					}
				})
				.setNegativeButton(CommonUtils.translateString("Cancel"),
						new Dialog.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								final InputMethodManager imm = (InputMethodManager) scarpedApp.getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
							}
						})
				.setOnCancelListener(new Dialog.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						final InputMethodManager imm = (InputMethodManager) scarpedApp.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
					}
				})
				.create();
 		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				CommonUtils.runOnMainThread(new Runnable() {
					public void run() {
						input.requestFocus();
						final InputMethodManager imm = (InputMethodManager) scarpedApp.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
					}
				}, 50);
			}
		});
		dialog.show();
	}

	/**
	 * A region counts as winter only when its style string equals "winter".
	 */
	public static boolean isWinterRegion(long region) {
		String style = dynamicRegionsAPI.getRegionStyle(region);
		return "winter".equals(style);
	}

	public static boolean isWinterRegion(String region) {
		return isWinterRegion(dynamicRegionsAPI.getRegionIndex(region));
	}

	/**
	 * Precedence: MLT group, shared group, GPX import origin, imported task origin, and otherwise
	 * user tracking. Unknown ids give an empty string.
	 */
	public static String getTranslatedTrackCategory(int trackId) {
		if(trackManagerAPI.trackExists(trackId)) {
			String originGroup = trackManagerAPI.getOriginGroup(trackId);
			String concreteOrigin = trackManagerAPI.getOrigin(trackId);
			if (TrackManagerAPI.getOriginGroupMLT().equals(originGroup)) {
				return CommonUtils.translateString("mlt_track");
			} else if(TrackManagerAPI.getOriginGroupShared().equals(originGroup)) {
				return CommonUtils.translateString("SharedTrack");

			} else if(TrackManagerAPI.getOriginGPXImport().equals(concreteOrigin)) {
				return CommonUtils.translateString("type_gpximport");
			}else if(TrackManagerAPI.getOriginImportedTask().equals(concreteOrigin)){
				return CommonUtils.translateString("type_missiontask");
			} else {
				return CommonUtils.translateString("type_usertracking");
			}
		} else {
			return "";
		}
	}
	
	/**
	 * Ordered from strongest to weakest threshold; rssiToDistanceClass depends on that order
	 * because it checks the entries top down.
	 */
	private static final List<android.util.Pair<Integer, Integer>> rssiToDistanceClass = new ArrayList<android.util.Pair<Integer, Integer>>() { /* distance class and the minimum rssi that belongs to it */
		{
			add(new android.util.Pair<Integer, Integer>(4, -70));
			add(new android.util.Pair<Integer, Integer>(3, -80));
			add(new android.util.Pair<Integer, Integer>(2, -90));
			add(new android.util.Pair<Integer, Integer>(1, -999));
			add(new android.util.Pair<Integer, Integer>(0, Integer.MIN_VALUE));
		}
	};
	/**
	 * Returns the class of the first threshold that rssi reaches: -65 gives 4, -75 gives 3, -85
	 * gives 2 and -95 gives 1. Only values below -999 give 0.
	 */
	public static int rssiToDistanceClass(int rssi) {
		if (rssi >= rssiToDistanceClass.get(0).second) {
			return(rssiToDistanceClass.get(0).first);
		} else {
			if (rssi >= rssiToDistanceClass.get(1).second) {
				return(rssiToDistanceClass.get(1).first);
			} else {
				if (rssi >= rssiToDistanceClass.get(2).second) {
					return(rssiToDistanceClass.get(2).first);
				} else {
					if (rssi >= rssiToDistanceClass.get(3).second) {
						return(rssiToDistanceClass.get(3).first);
					} else {
						return(rssiToDistanceClass.get(4).first);
					}
				}
			}
		}
	}
	
	/***
	 * Ändert die InputType, um das Passwort anzuzeigen/zu verbergen
	 */
	public static void configurePasswordVisibility(EditText editText, boolean isVisible) {
		// The two input types differ only in bit 16; both keep bits 1 and 128. A null editText is
		// ignored.
		if (editText != null) {
			editText.setInputType(isVisible ? 1 | 16 | 128 : 1 | 128);
		}
	}

	/**
	 * Bounds are inclusive: latitude in [-90, 90] and longitude in [-180, 180]. NaN fails every
	 * comparison, so it is rejected.
	 */
	public static boolean areValidCoordinates(final double lat, final double lon) {
		return (lat >= -90.0 && lat <= 90.0) && (lon >= -180.0 && lon <= 180.0);
	}

	public static boolean areValidCoordinates(final float lat, final float lon) {
		return (lat >= -90.0f && lat <= 90.0f) && (lon >= -180.0f && lon <= 180.0f);
	}
}
