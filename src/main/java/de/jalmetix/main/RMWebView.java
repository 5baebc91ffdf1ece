/*
 * Shows HTML content or a URL in one WebView, or in a swipeable pager of WebViews when the layout
 * has a pager and the URL extra carries a "multipage_<count>:" prefix. onResume chooses between an
 * extended layout with map, route and tour controls (HAS_BUTTON extra) and a plain layout, parses
 * the URL, and then configures the web view or builds the pager adapter, which configures each
 * page. RMWebViewClient sends custom schemes and external links to other activities, and
 * RMWebChromeClient opens popup windows and the file chooser. The chooser result comes back
 * through onActivityResult, which passes it to the page and sets the static mDontReload flag so
 * the next configureWebView does not reload the page. Screenshots are taken by polling every 100
 * ms until the web view is laid out and drawn.
 */
package de.jalmetix.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.PageIndicator;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.GeodCoordFloat;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.scarpedAPI.Vector3fArray;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMBaseObject;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMNetworkReceiver;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;
import de.jalmetix.utils.XLContentUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Implements OnMenuItemClickListener so the share item is handled in onMenuItemClick; every other
 * item goes to the superclass.
 */
public class RMWebView extends RMActivity implements MenuItem.OnMenuItemClickListener {

    private static final String TAG = RMWebView.class.getName();

    /**
     * Layout resource currently set. It starts at 0, so the first onResume always calls
     * setContentView, and later resumes inflate again only when the HAS_BUTTON choice selects the
     * other layout.
     */
    private int currentContentViewRes = 0;
    /**
     * Guards the single-view path so later onResume calls do not configure and load the main web
     * view a second time.
     */
    private boolean webViewConfigured = false;

    /**
     * Looked up again in each configureWebView call and handed to the chrome client. Popups are
     * added into it, or shown in a dialog when the layout has no such frame and this is null.
     */
    private ViewGroup webViewFrame;

    /**
     * Two-step gate for takeScreenshot: one attempt sets it once the view is laid out and clean,
     * and the capture happens on the following attempt.
     */
    private boolean readyForScreenshot = false;

    /** If set to true, configureWebView does not load the URL again, therefore we don't do a reload. */
    public static boolean mDontReload = false;

    /**
     * True from onShowFileChooser until onActivityResult receives request code 3. configureWebView
     * reads it to decide when mDontReload may be cleared.
     */
    public static boolean waitingForFileUpload = false;

    /**
     * User agent string set on every web view configured here and on every popup web view.
     */
    public static String USER_AGENT_FAKE;
    /**
     * Number of pager pages. It defaults to 1, is forced to 1 for inline CONTENT, and is taken
     * from the multipage prefix otherwise. The adapter reads it only when it is constructed.
     */
    private int mPageCount = 1;
    /**
     * URL extra with any multipage prefix removed; it may still contain the "##N##" page
     * placeholder.
     */
    private String mBaseURL;
    /**
     * Pager position saved in onPause and restored in onResume, because the adapter is thrown away
     * on pause and rebuilt on resume.
     */
    private int mCurrentItemAtOnPause = 0;

    /**
     * Bound to each page as "AndroidAPI", so page scripts can call the annotated methods. WebView
     * calls them on a background thread, not the UI thread.
     */
    public static class JavaScriptInterface {
        /**
         * Parent of the web view this interface was added to; ready() removes the loading overlay
         * from it.
         */
        View mRootView;
        private final Intent mIntent;

        public JavaScriptInterface(Context context, View rmRootView, Intent intent) {
            mRootView = rmRootView;
            mIntent = intent;
        }
        @JavascriptInterface
        public void log(String txt) {
            Log.i(TAG, "Message from Web App: "+txt);
        }

        @JavascriptInterface
        public void ready(String data) {
            // Posted to the view because view changes must run on the UI thread and this method is
            // called from the JavaScript thread.
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    // The overlay is removed from the view tree, not hidden. Later lookups by id
                    // in onPageStarted and onBackPressed no longer find it, so it does not come
                    // back for this page.
                    View overlayView = JavaScriptInterface.this.mRootView.findViewById(R.id.webview_overlay);
                    ((ViewGroup)JavaScriptInterface.this.mRootView).removeView(overlayView);
                }
            });
            Log.i(TAG, data);
        }
        @JavascriptInterface
        public String getLocale(){
            // Two-letter language code of the default locale in lower case, such as "de" for a
            // German locale.
            return Locale.getDefault().getLanguage().toLowerCase();
        }

        @JavascriptInterface
        public String getStartPoint(){
            // Reads the "start" extra of the intent given at construction; returns null when that
            // extra is absent.
            return mIntent.getStringExtra("start");
        }

        @JavascriptInterface
        public String getEndPoint(){
            return mIntent.getStringExtra("end");
        }
    }


    /**
     * Opens popup windows requested by pages and starts the image and file chooser for file
     * inputs. It holds the page's callback until the activity receives the chooser result.
     */
    public static class RMWebChromeClient extends WebChromeClient {
        private Activity act;
        private AlertDialog builder;
        private ViewGroup mWebViewFrame;
        private WebView mWebviewPop;
        /**
         * Public because RMWebView.onActivityResult delivers the chosen URIs through it and then
         * sets it to null.
         */
        public ValueCallback<Uri[]> mUploadMessages;

		/**
		 * Without a frame, popups created by this client are shown in a dialog.
		 */
		public RMWebChromeClient(Activity act) {
			super();
			this.act = act;
		}

        public RMWebChromeClient(Activity act, ViewGroup webViewFrame) {
            super();
            this.act = act;
            this.mWebViewFrame = webViewFrame;
        }

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			// The popup gets its own clients, and its view client is built with
			// openHTTPLinksDirectly true, so http(s) links load inside the popup.
			mWebviewPop = new WebView(view.getContext());
			mWebviewPop.setWebViewClient(new RMWebViewClient(act, true));
			// Passes the same frame on, so popups opened from a popup are placed the same way.
			mWebviewPop.setWebChromeClient(new RMWebChromeClient(act, mWebViewFrame));
			mWebviewPop.getSettings().setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CookieManager.getInstance().setAcceptThirdPartyCookies(view,true);
            mWebviewPop.getSettings().setUserAgentString(USER_AGENT_FAKE);

			mWebviewPop.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			// With a frame, the popup fills it on top of the page. Without one, it is shown in an
			// alert dialog.
			if (mWebViewFrame != null) {
				mWebViewFrame.addView(mWebviewPop);
			} else {

				builder = new AlertDialog.Builder(act, R.style.MyAlertDialogTheme).create();

				builder.setTitle("");
				builder.setView(mWebviewPop);
				builder.show();
				// Cleared after show() so the soft keyboard can open for input fields inside the
				// popup dialog.
				builder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			}

			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) cookieManager.setAcceptThirdPartyCookies(mWebviewPop, true);

			((WebView.WebViewTransport) resultMsg.obj).setWebView(mWebviewPop);

			resultMsg.sendToTarget();

			return true;
		}

        /**
         * Each step has its own try block, so a null frame (dialog case) or a null dialog (frame
         * case) does not stop the remaining steps.
         */
        @Override
        public void onCloseWindow(WebView window) {
            try {
                mWebViewFrame.removeView(mWebviewPop);
            } catch (Exception e ) {

            }
            try {
                mWebviewPop.destroy();
                mWebviewPop = null;
            } catch (Exception e) {

            }
            try {
                builder.dismiss();
                builder = null;
            } catch (Exception e) {

            }

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The activity's client is pointed at this instance so onActivityResult reaches this
            // callback, even when the file input sits in a popup with its own chrome client.
            mUploadMessages = filePathCallback;
            if (act instanceof RMWebView) {
                ((RMWebView) act).mWebChromeClient = this;
            }

            // Set before the chooser starts, so the configureWebView call on return does not clear
            // mDontReload too early.
            RMWebView.waitingForFileUpload = true;
            submitUploadFileIntent();

            // Returning true means this client will call filePathCallback later, from
            // onActivityResult.
            return true;
        }

        /**
         * Starts a chooser with request code 3, which onActivityResult matches. It offers a camera
         * capture into a new app file, a gallery pick, and any openable content of any type.
         */
        private void submitUploadFileIntent() {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = null;
            try {
                file = QuickLinkFactory.createImageFileInAppStorage();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e(TAG, "Error when creating file " + " " + file);
            }

            // Continue only if the File was successfully created
            if (file != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(act, act.getString(R.string.provider_authority), file));
                // The absolute path is stored in preferences so onActivityResult can build a file
                // URI when the camera returns no data, even if the activity was recreated
                // meanwhile.
                PreferenceKeys.putStringPreference(PreferenceKeys.RequestTakePhotoFilepath, file.getAbsolutePath());
            }

            Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");

            Intent intentArray[];

            intentArray = new Intent[2];
            intentArray[0] = takePictureIntent;
            intentArray[1] = i;
            Intent chooserIntent = Intent.createChooser(contentSelectionIntent, null);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            act.startActivityForResult(chooserIntent, 3);
        }


	}

    /**
     * Decides which URLs open outside the web view, shows or hides the loading overlay and the
     * offline text, and clears history after the first page.
     */
    public static class RMWebViewClient extends WebViewClient {
		/**
		 * Set by onReceivedError and reset at each page start. While set, onPageFinished does not
		 * make the view visible again.
		 */
		private boolean loadingFailed = false;
		/**
		 * True once shouldOverrideUrlLoading has run since the last page start.
		 */
		private boolean overrideHandled = false;
		/**
		 * Only the first finished page clears history and may finish the activity.
		 */
		private boolean isFirstPage = true;
        // list of protocol identifiers which are handed to external apps instead of the web view
        private HashSet<String> overriddenProtocols = new HashSet<String>();
		private Activity act;
        private final View mRootView;

		/**
		 * Without a root view, the offline text is never shown or hidden.
		 */
		public RMWebViewClient(Activity act, boolean openHTTPLinksDirectly) {
            this(act, openHTTPLinksDirectly, null);
		}

        /**
         * With openHTTPLinksDirectly false, http and https links are handed to an external app
         * instead of being loaded here.
         */
        public RMWebViewClient(Activity act, boolean openHTTPLinksDirectly, View rootView) {
	        this.act = act;

            // always open these protocols externally
            overriddenProtocols.add("mailto:");
            overriddenProtocols.add("market:");

            // http links are only opened externally if they should not be loaded in the web view
            if (!openHTTPLinksDirectly) {
                overriddenProtocols.add("http:");
                overriddenProtocols.add("https:");
            }

            mRootView = rootView;
	    }

		@Override
		public void onPageFinished(WebView view, String url) {
            // The overlay is hidden only while the web view is attached. It is looked up through
            // the whole activity, not only the web view's parent.
            if(view.getParent() != null) {
                View overlayView = act.findViewById(R.id.webview_overlay);
                if (overlayView != null) {
                    overlayView.setVisibility(View.GONE);
                }
            }

            // After an error the view stays as onReceivedError left it.
            if (!loadingFailed) {
                view.setVisibility(View.VISIBLE);
                if (view.getParent() instanceof View && mRootView != null) {
                    View offlineText = mRootView.findViewById(R.id.offlinetext);
                    if (offlineText != null) {
                        offlineText.setVisibility(View.INVISIBLE);
                    }
                }
            }
			
			if (isFirstPage) {
				// Clearing history on the first page makes canGoBack false there, so onBackPressed
				// closes the activity instead of going back inside the web view.
				view.clearHistory();

                // parse protocol
                int indexOfFirstColon = url.indexOf(':');
                if (overrideHandled && indexOfFirstColon != -1 && overriddenProtocols.contains(url.substring(0, indexOfFirstColon + 1))) {
                    // We opened the file by a link on this page, when returning we do not want to return
                    // to this page, as it is empty and we shall return to the prior page.
                    act.finish();
                }
			}
			isFirstPage = false;
			
			super.onPageFinished(view, url);
		}
		
		@SuppressWarnings("deprecation")
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, 
									String failingUrl) {
			// Set for every error code, but only a failed host lookup hides the view.
			loadingFailed = true;

			// only a failed host lookup shows the offline text
			if (errorCode == ERROR_HOST_LOOKUP) {
                view.setVisibility(View.GONE);
                if (mRootView != null) {
                    View offlineText = mRootView.findViewById(R.id.offlinetext);
                    if (offlineText != null) {
                        offlineText.setVisibility(View.VISIBLE);
                    }
                }
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Both flags are reset for each navigation, so only errors and overrides since this
			// start count.
			loadingFailed = false;
			overrideHandled = false;

			// Here the overlay is found under the web view's parent, so an overlay that ready()
			// removed is not shown again.
			if(view.getParent() != null) {
                View overlayView = ((View)view.getParent()).findViewById(R.id.webview_overlay);
                if (overlayView != null) {
                    overlayView.setVisibility(View.VISIBLE);
                }
			}
		}
		
		// This method is called by Android to let us handle loading of new URLs.
		// If we decide the URL needs special handling, we perform that handling
		// and return true. Otherwise we return false to tell Android to handle
		// the request as usual.
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Set before any check, even when the method returns false and the web view loads the
            // URL itself.
            overrideHandled = true;

            if (url.startsWith("linktype://")) {
			    try {
                    URL parsedURL = new URL(url.replace("linktype://", "http://"));
                    String intentAction = parsedURL.getAuthority();
                    String file = parsedURL.getFile();
                    String filePath = file != null && file.startsWith("/") ? file.substring(1) : file;
			        String filterString = parsedURL.getRef();

                    QuickLinkFactory.startActivity(act, intentAction, filterString, filePath, null);
                } catch (Exception e) {
			        Log.e(TAG, "Error when trying to parse linktype:// link: " + e.toString());
			        e.printStackTrace();
                }
                return true;
            }

			if (url.startsWith("poidetails://")) {
				try {
					URL parsedURL = new URL(url.replace("poidetails://", "http://"));
					String poiName = parsedURL.getAuthority();

					ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
					FilterExpression filter = shapeDatabaseAPI.filterByAttributeValueEquals("fu_db_id", poiName);

					ShapeIDArray array = shapeDatabaseAPI.filterShapes(filter, 1L);
					if (array.size()>0) {
						ShapeObject shape = shapeDatabaseAPI.getShapeObject(array.get(0));
						RMBaseObject object = new RMBaseObject(shape);

						String detailsTitle = shapeDatabaseAPI.translateClassName(shapeDatabaseAPI.getClass(shape.getID()));
						String strDetails = object.getHTMLInfo();

                        QuickLinkFactory.showShapeDetails((RMActivity) act, detailsTitle, strDetails, object.getID(), Config.USE_TOUR_INFO_ACTIVITY);
					}
				} catch (Exception e) {
					Log.e(TAG, "Error when trying to parse poidetails:// link: " + e);
					e.printStackTrace();
				}
				return true;
			}
			
			// The link is always consumed, so the web view never loads it, even in showcase builds
			// where no app is started.
			if (url.startsWith("mailto:")) {
				if (!Config.SHOWCASE_VERSION) {  // We don't want to open external apps, when organizing the Showcases
					Intent i = new Intent(Intent.ACTION_SENDTO);
					i.setData(Uri.parse(url));
					act.startActivity(i);
				}
				return true;
            }

			if (url.startsWith("market:")) {
				if (!Config.SHOWCASE_VERSION) {  // We don't want to open external apps, when organizing the Showcases
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					act.startActivity(i);
				}
				return true;
			}

			// Reached only for clients built with openHTTPLinksDirectly false. Otherwise http(s)
			// links continue to the checks below and may load in the view.
			if ((url.startsWith("http:") && overriddenProtocols.contains("http:")) ||
                (url.startsWith("https:") && overriddenProtocols.contains("https:"))) {
				if (!Config.SHOWCASE_VERSION) {  // We don't want to open external apps, when organizing the Showcases
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					act.startActivity(i);
				}
				return true;
			}
			
			// Unlike the cases above, tel:, store hosts and rmdss: links open externally even in
			// showcase builds.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				act.startActivity(intent);
				return true;
			}
			
			// URLs containing one of these three store host paths always go to an external app,
			// whatever openHTTPLinksDirectly says.
			if (url.contains("://www.amazon.de/") ||
				url.contains("://itunes.apple.com/") ||
				url.contains("://play.google.com/store/")) {
				
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				act.startActivity(intent);
				
				return true;
			}

			// Handled only when the activity is an RMActivity. Otherwise the URL falls through to
			// the remaining checks.
			if (url.endsWith(".pdf")) {
				if (act instanceof RMActivity) {
					ScarpedApp.openPDF((RMActivity) act, Uri.parse(url));
					return true;
				}
			}

			// rmdss: is also handled in shouldInterceptRequest, for requests that do not go
			// through navigation.
			if (url.startsWith("rmdss:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
	            intent.setData(Uri.parse(url));
	            act.startActivity(intent);

                return true;
			}

			// don't handle the request in other cases
			return false;
    	}
	    
	    /**
	     * Newer WebView versions call this overload; it passes the URL string to the method above,
	     * so all handling stays in one place.
	     */
	    @SuppressLint("NewApi")
	    @Override
	    public boolean shouldOverrideUrlLoading(
	            WebView view, WebResourceRequest request) {
	        // all the handling is in the above shouldOverrideUrlLoading method
	        return shouldOverrideUrlLoading(view, request.getUrl().toString());
	    }
	    
	    /**
	     * This method intercepts requests from the WebView and allows us to handle
	     * them in another way than otherwise. This is used at the moment to hand
	     * rmdss: links to an external app.
	     * @param view
	     * @param url		The requested url
	     * @return	The handled request or null if it shall be treated normally (as if
	     * 			we had not intercepted it).
	     */ 
	    @Override
	    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
	        // Returning null lets WebView go on with the request as usual after the external
	        // activity has been started.
	        if (url.startsWith("rmdss:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
	            intent.setData(Uri.parse(url));
	            act.startActivity(intent);
	    		
	    		return null;
            }
	    	
	        return super.shouldInterceptRequest(view, url);
	    }

	    
	    /**
	     * Request-based overload; it delegates to the string version above.
	     */
	    @SuppressLint("NewApi")
	    @Override
	    public WebResourceResponse shouldInterceptRequest(
	            WebView view, WebResourceRequest request) {
	        
	    	// all the handling is in the above shouldInterceptRequest method
	        return shouldInterceptRequest(view, request.getUrl().toString());
	    }	    
	}

    /**
     * Inner, not static, because it reads mPageCount and calls configureWebView. It keeps weak
     * references to the page views so it does not hold views the pager has dropped.
     */
    protected class WebViewPagerAdapter extends PagerAdapter implements IconPagerAdapter {
        private Activity mContext;
        private ViewPager mViewPager;
        /**
         * The capacity comes from mPageCount when the adapter is created; a later change to
         * mPageCount does not resize this list.
         */
        private ArrayList<WeakReference<WebView>> mWebViews = new ArrayList<WeakReference<WebView>>(mPageCount);

        public WebViewPagerAdapter(FragmentActivity context, ViewPager viewPager) {
            super();
            mContext = context;
            // One empty slot per page, so instantiateItem can call set(position) for any position
            // below mPageCount.
            for (int i = 0; i < mPageCount; i++) {
                mWebViews.add(new WeakReference<WebView>(null));
            }

            mViewPager = viewPager;
            // The adapter attaches itself to the pager, so the caller only needs to construct it.
            mViewPager.setAdapter(this);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page object returned by instantiateItem is the page view itself.
            return arg0 == (View) arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without attaching it, added by hand, and configured with its
            // position, so "##N##" in the base URL becomes the page index.
            View view = RMLayoutInflater.from(container.getContext()).inflate(R.layout.webview_pageview, container, false);
            container.addView(view);
            WebView webView = (WebView) view.findViewById(R.id.rm_webview);
            mWebViews.set(position, new WeakReference<WebView>(webView));
            configureWebView(webView, position);

            return view;
        }

        @Override
        public int getIconResId(int arg0) {
            // With 3 pages, position 0 gets the first icon, 2 the last and 1 the middle. With one
            // page, position 0 gets the first icon.
            if (arg0 == 0) {
                return R.drawable.indicator_icon_selector_first;
            } else if (arg0 == getCount() - 1) {
                return R.drawable.indicator_icon_selector_last;
            } else {
                return R.drawable.indicator_icon_selector_middle;
            }
        }

        @Override
        public int getCount() {
            return mPageCount;
        }

        public WebView getWebView(int position) {
            // Returns null for a position outside the list, and for a page whose view was never
            // created or has been released.
            if (mWebViews.size() > position) {
                return mWebViews.get(position).get();
            } else {
                return null;
            }
        }
    }

	private ShapeDatabaseAPI shapeDatabaseAPI;
	private boolean currMapMode;
	/**
	 * rm_root_layout of the current layout. It is passed to the web view clients so they can show
	 * or hide the offline text.
	 */
	private View mRootView;


	@Override
	public void initialize(Bundle savedInstanceState) {
		// Extras saved in onSaveInstanceState are written back into the intent, so onResume reads
		// them as if they came from the launch.
		super.initialize(savedInstanceState);

        allowShowingPromptDialogs = false;

        mIntent = getIntent();

		if (savedInstanceState != null) {
			mIntent.putExtra("HAS_BUTTON", savedInstanceState.getBoolean("HAS_BUTTON"));
			// onSaveInstanceState stores zero when there was no ID, so after a restore this extra
			// is a BigInteger zero rather than null. getShapeRenderableID then returns zero and
			// does not fall back to SHAPE_ID.
			mIntent.putExtra("SHAPE_RENDERABLE_ID", (BigInteger) savedInstanceState.get("SHAPE_RENDERABLE_ID"));
            mIntent.putExtra("ENABLE_ZOOM", savedInstanceState.getBoolean("ENABLE_ZOOM"));
		}
		
		currMapMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("MAP_VIEW_IN_3D", true);

		shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();
	}
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {
		// The defaults here (false, and true for zoom) match the defaults used when these extras
		// are read elsewhere.
		outState.putBoolean("HAS_BUTTON", mIntent.getBooleanExtra("HAS_BUTTON", false));

		BigInteger certainRenderableID = null;
		try {
			// A missing extras bundle or a wrong type throws here; the error is logged and the ID
			// is treated as absent.
			certainRenderableID = (BigInteger) mIntent.getExtras().get("SHAPE_RENDERABLE_ID");
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		outState.putSerializable("SHAPE_RENDERABLE_ID", certainRenderableID == null ? new BigInteger("0") : certainRenderableID);

        outState.putBoolean("ENABLE_ZOOM", mIntent.getBooleanExtra("ENABLE_ZOOM", true));
		
        super.onSaveInstanceState(outState);
    }
		
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// onRestoreInstanceState runs before onResume, so the restored extras are in place when
		// the layout is chosen.
		if (savedInstanceState != null) {
			mIntent.putExtra("HAS_BUTTON", savedInstanceState.getBoolean("HAS_BUTTON"));
			mIntent.putExtra("SHAPE_RENDERABLE_ID", (BigInteger) savedInstanceState.get("SHAPE_RENDERABLE_ID"));
            mIntent.putExtra("ENABLE_ZOOM", savedInstanceState.getBoolean("ENABLE_ZOOM"));
		}
		
        super.onRestoreInstanceState(savedInstanceState);
    }

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		
		// Rebuilds the options menu on every resume.
		invalidateOptionsMenu();

        // The translated ACTIVITY_TITLE is the subtitle. Only when it is empty or missing is the
        // subtitle built from search category names below.
        subtitle = CommonUtils.translateString(mIntent.getStringExtra("ACTIVITY_TITLE"));
		boolean customSubtitle = this.subtitle != null && !this.subtitle.isEmpty();
		boolean showPOIConfig = false;
		boolean contentViewChanged = false;
		
		if (mIntent.getBooleanExtra("HAS_BUTTON", false)) {
			BigInteger shapeID = (BigInteger) mIntent.getExtras().get("SHAPE_ID");
			
			if (shapeID != null) {
				// Category names are joined with ", ". For example, two categories A and B give
				// "A, B" after translation.
				StringArray searchCategoryNames = this.shapeDatabaseAPI.listSearchCategoriesContainingShape(shapeID);
				if (!customSubtitle)
					this.subtitle = "";
				
				for (int i = 0; i < searchCategoryNames.size(); i++) {
					String searchCategoryName = searchCategoryNames.get(i);
					
					if (!customSubtitle)
						this.subtitle += (i > 0 ? ", " : "") + this.shapeDatabaseAPI.translateSearchCategoryName(searchCategoryName);
					
					// The shape geometry is checked in each iteration until one check finds more
					// than one point. A shape in no search category therefore never enables the
					// tour controls.
					if (!showPOIConfig) {
						Vector3fArray geometry = new Vector3fArray(); 
						this.shapeDatabaseAPI.getShapeGeometry(shapeID, geometry);
						
						if (geometry.size() > 1) {
							showPOIConfig = true;
						}
					}
				}
			}
	    	
	    	// The layout is inflated only when it differs from the current one, so repeated
	    	// resumes keep the existing views and their loaded page.
	    	if (currentContentViewRes != R.layout.rm_extended_webview) {
				setContentView(R.layout.rm_extended_webview);
				mRootView = findViewById(R.id.rm_root_layout);
				
				currentContentViewRes = R.layout.rm_extended_webview;

				vgShowInMap = findViewById(R.id.vgShowInMap);
				btnShowInMap = (Button) findViewById(R.id.btnShowInMap);
				if (btnShowInMap != null) {
					btnShowInMap.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// SHAPE_ID is read from mIntent when the button is clicked, so an
							// intent delivered by onNewIntent is used.
							RMFlyToTask task = RMFlyToTask.generateFlyToShape(RMWebView.this, (BigInteger) mIntent.getExtras().get("SHAPE_ID"));
							task.execute();
						}
					});
					btnShowInMap.setVisibility(View.VISIBLE);
				}
				
				vgFlyToStart = findViewById(R.id.vgFlyToStart);
				btnFlyToStart = (Button) findViewById(R.id.btnFlyToStart);
				// The show-in-map group starts hidden; setVisibilityFlyToStart shows it again when
				// showPOIConfig is false.
				if (vgShowInMap != null)
					vgShowInMap.setVisibility(View.GONE);
				
				vgSwitchOption = findViewById(R.id.vgSwitchOption);
				switchOption = (Switch) findViewById(R.id.switchOption);
				
				if (btnFlyToStart != null && mIntent.getExtras().get("SHAPE_ID") != null) {
					ShapeObject shape = shapeDatabaseAPI.getShapeObject((BigInteger) mIntent.getExtras().get("SHAPE_ID"));
					// A shape is routable only when the attribute is exactly "True". Routable
					// shapes hide the show-in-map button, relabel the fly-to-start button and show
					// the switch group.
					boolean routable = shape.getAttributeValue("routable").equals("True");

					if (routable) {
						Utils.setVisibilityWithNullCheck(btnShowInMap, View.GONE);
						Utils.setTextWithNullCheck(btnFlyToStart, CommonUtils.translateString("show_route_in_map"));

						if (vgSwitchOption != null && switchOption != null) {
							vgSwitchOption.setVisibility(View.VISIBLE);
						}
					}

					// Routable shapes open routing along the shape, starting at the user's
					// position when the switch is on, after clearing highlights and the selection.
					// Other shapes record the renderable ID, select associated shapes, and fly to
					// the track start.
					Utils.setOnClickListenerWithNullCheck(btnFlyToStart, (v -> {

						if (routable) {
							ScarpedApp.setRouteAlongShape((BigInteger) mIntent.getExtras().get("SHAPE_ID"));
							ScarpedApp.setRouteAlongShapeFromUserPos(switchOption.isChecked());
							ScarpedApp.getInstance().getScarpedApp().getScarpedRendererAPI().unhighlightShapeRenderables();
							ScarpedApp.setSelectedShapeIDs(null);

							Bundle bundle = new Bundle();
							bundle.putBoolean("SHOW_ROUTE_ALONG_SHAPE", true);
							QuickLinkFactory.startActivity(this, QuickLinkFactory.IntentActionRouting, CommonUtils.translateString("LauncherRoutingTitle"), bundle);
						} else {
							ScarpedApp.getInstance().setLastShapeObject((BigInteger) mIntent.getExtras().get("SHAPE_RENDERABLE_ID"));
							if (shape.hasAttribute("assoc_shps")) {
								// assoc_shps holds comma-separated fu_db_id values. The filter
								// starts as FilterExpression(false) and one equality is ORed in
								// per token, so "a,b" becomes false OR a OR b. The shape's own ID
								// is then added to the selection.
								StringTokenizer st = new StringTokenizer(shape.getAttributeValue("assoc_shps"), ",");
								FilterExpression filter = new FilterExpression(false);

								while (st.hasMoreTokens()) {
									filter = filter.FilterOr(shapeDatabaseAPI.filterByAttributeValueEquals("fu_db_id", st.nextToken()));
								}

								ShapeIDArray ids = shapeDatabaseAPI.filterShapes(filter);
								ArrayList<BigInteger> shapesList = new ArrayList<BigInteger>();

								for (int i = 0; i < ids.size(); i++) {
									shapesList.add(ids.get(i));
								}

								shapesList.add((BigInteger) mIntent.getExtras().get("SHAPE_ID"));
								ScarpedApp.setPermanentlySelectedShapeIDs(shapesList);
							}
							RMFlyToTask task = RMFlyToTask.generateFlyToShape(this, (BigInteger) mIntent.getExtras().get("SHAPE_ID"));
							task.setFlyToTrackMode(RMFlyToTask.FlyToTrackMode.FLY_TO_START);
							task.execute();
						}
					}));
				}
				// Marks the layout change so the LOAD_HTTP_INTERNALLY extra is read again below.
				contentViewChanged = true;
			}

			// Updated on every resume in this branch, not only after a layout change, because
			// showPOIConfig is worked out again each time.
			vgSelectTour = findViewById(R.id.vgSelectTour);
			if (vgSelectTour != null) {
				if (showPOIConfig && Config.ENABLED_SELECT_TOUR) {
					vgSelectTour.setVisibility(View.VISIBLE);
				} else {
					vgSelectTour.setVisibility(View.GONE);
				}
			}
		} else {
	    	if (currentContentViewRes != R.layout.rm_webview) {
				setContentView(R.layout.rm_webview);
				mRootView = findViewById(R.id.rm_root_layout);
				
				currentContentViewRes = R.layout.rm_webview;
				
				btnShowInMap = (Button) findViewById(R.id.btnShowInMap);
				if (btnShowInMap != null) {
					// Float.MAX_VALUE is the default when a coordinate extra is missing. The
					// button appears only when the pair passes Utils.areValidCoordinates.
					float latitude = getIntent().getFloatExtra("WEBVIEW_FLY_TO_LAT", Float.MAX_VALUE);
					float longitude = getIntent().getFloatExtra("WEBVIEW_FLY_TO_LON", Float.MAX_VALUE);
					
					if (Utils.areValidCoordinates(latitude, longitude)) {
						final GeodCoordFloat targetPos = new GeodCoordFloat(latitude, longitude);
						btnShowInMap.setVisibility(View.VISIBLE);
						btnShowInMap.setOnClickListener((v)-> {
							RMFlyToTask task = RMFlyToTask.generateFlyToCoordinates(this, targetPos);
							task.execute();
						});
					}
				}
			
				TextView tvCaption = (TextView) findViewById(R.id.tvCaption);
				if (tvCaption != null) {
					// The caption is shown only when the extra is non-empty; otherwise the view
					// keeps its layout visibility.
					String caption = getIntent().getStringExtra("WEBVIEW_CAPTION");
					if (caption != null && !caption.isEmpty()) {
						tvCaption.setVisibility(View.VISIBLE);
						tvCaption.setText(caption);
					}
				}
				contentViewChanged = true;
			}
		}
		
		if (contentViewChanged) {
		    // Defaults to true and is passed to every RMWebViewClient as openHTTPLinksDirectly. It
		    // is set before configureWebView runs on the same resume.
		    mLoadInternally = (getIntent().getBooleanExtra("LOAD_HTTP_INTERNALLY", true));
		}
		
		XLContentUtils.readCookies();
		
		// Inline HTML content always uses a single page and leaves mBaseURL as it was.
		if (mIntent.getStringExtra("CONTENT") != null) {
			mPageCount = 1;
		} else {
			mBaseURL = getURL();
			// "multipage_<count>:<url>" describes several pages, "##N##" in the url is replaced by the page index
			if (mBaseURL != null && mBaseURL.startsWith("multipage_")) {
				mPageCount = 0;
				try {
					int index = mBaseURL.indexOf(':'); 
					mPageCount = Integer.parseInt(mBaseURL.substring(10, index));
					mBaseURL = mBaseURL.substring(index + 1);
				} catch (Exception e) {
					Log.e(TAG, e.toString());
				}
			}
		}
		// The layout decides the mode: a pager with id hints_dialog means paged views, otherwise
		// the single rm_webview.
		ViewPager pager = (ViewPager) findViewById(R.id.hints_dialog);
		if (pager == null) {
			if (!webViewConfigured) {
				WebView mainWebView = (WebView) findViewById(R.id.rm_webview);
				configureWebView(mainWebView);
				webViewConfigured = true;
			}
		} else {
            // A new adapter is built on each resume because onPause detached the old one. Its
            // pages are configured again, and mDontReload decides whether they reload.
            mAdapter = new WebViewPagerAdapter(this, pager);
            pager.setCurrentItem(mCurrentItemAtOnPause);
            View indicatorView = findViewById(R.id.pageIndicator);
            if (indicatorView != null) {
                PageIndicator indicator = (PageIndicator) indicatorView;
                indicator.setViewPager(pager);
                // The page indicator is hidden when there is only one page.
                indicatorView.setVisibility(mPageCount == 1 ? View.GONE : View.VISIBLE);
            }
        }

        setVisibilityFlyToStart(showPOIConfig);

		adjustActionBar();

        // In SKIAMADE builds, the profile button is hidden on the ticket shop link type and on the
        // login URL.
        if (Config.SKIAMADE && (QuickLinkFactory.IntentActionTicketShop.equals(getIntent().getStringExtra("LINK_TYPE")) ||
                                (mBaseURL != null && mBaseURL.equals(scarpedApp.getScarpedApp().getLoginUrl())))) {
            Utils.setVisibilityWithNullCheck(findViewById(R.id.ivProfileButton), View.GONE);
        }
	}

    @Override
    protected void initViews() {
        super.initViews();

        // When borders are disabled by config, both border views are hidden if the layout has
        // them.
        if (!Config.USE_BORDER) {
            if (mVBorderLeft != null)
                mVBorderLeft.setVisibility(View.GONE);

            if (mVBorderRight != null)
                mVBorderRight.setVisibility(View.GONE);

        }

    }

	/**
	 * Working copy of the launch intent. onNewIntent replaces it, and saved-state extras and
	 * screenshot paths are written into it.
	 */
	private Intent mIntent;
	private Button btnFlyToStart;
	private Button btnShowInMap;
	private View vgFlyToStart;
	private View vgSwitchOption;
	private Switch switchOption;
    private View vgShowInMap;
    private View vgSelectTour;


    /**
     * The single-view path uses page index 0, so "##N##" in its URL becomes "0".
     */
    private void configureWebView(WebView webView) {
        configureWebView(webView, 0);
    }

    /**
     * Passed to every RMWebViewClient as openHTTPLinksDirectly; true keeps http(s) links inside
     * the web view.
     */
    private boolean mLoadInternally;

	private void configureWebView(WebView webView, int position) {
		
		webViewFrame = (ViewGroup)findViewById(R.id.webview_frame); 


        // ENABLE_ZOOM defaults to true and controls both the wide viewport and pinch zoom. The
        // on-screen zoom buttons are always hidden.
        boolean enableZoom = mIntent.getBooleanExtra("ENABLE_ZOOM", true);
		
		webView.setVisibility(View.VISIBLE);
		
		// Clients are set here so the settings below apply together with them. They are replaced
		// by fresh instances again just before a URL is loaded.
		webView.setWebViewClient(new RMWebViewClient(RMWebView.this, mLoadInternally, mRootView));
		mWebChromeClient = new RMWebChromeClient(RMWebView.this, webViewFrame);
		webView.setWebChromeClient(mWebChromeClient);
   	
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(enableZoom);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(enableZoom);
        // Text zoom is a percentage: a scale resource of 1.15 gives round(115.0) = 115.
        webView.getSettings().setTextZoom(Math.round(100f * PreferenceKeys.getFloatFromResources(R.dimen.text_zoom_scale)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) webView.getSettings().setDisplayZoomControls(false);
		// The interface is given the web view's parent as its root, which is where ready() looks
		// for the overlay. It is registered as "AndroidAPI".
		webView.addJavascriptInterface(new JavaScriptInterface(RMWebView.this, (View)webView.getParent(), getIntent()), "AndroidAPI");
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAppCachePath(ScarpedApp.getInstance().getExternalFilesDir("webcache").toString());
		webView.getSettings().setAppCacheEnabled(Config.WEBVIEW_CACHE_ENABLED);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.getSettings().setUserAgentString(USER_AGENT_FAKE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
        
		String content = mIntent.getStringExtra("CONTENT");
		if (content != null) {
			// Empty content finishes the activity, and the loadData call below still runs on the
			// finishing activity.
			if (content.isEmpty())
				finish();
			webView.loadData(content, "text/html; charset=UTF-8", null);
		} else {
			if (mBaseURL != null) {
				
				// Each page index replaces the placeholder, so page 2 of "p##N##" loads "p2".
				String url = mBaseURL.replace("##N##", Integer.toString(position));
				// A URL without one of these schemes is a page name. A trailing ".html" is
				// removed, so "help.html" becomes "help". The local page is used when its file
				// exists; otherwise the server base URL is put in front and an offline message
				// appears when there is no network.
				if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://") && !url.startsWith("content://")) {
					// Relative page: use the local HTML page if there is one, otherwise load it from the server
					
					String pageName = url.endsWith(".html") ? url.substring(0, url.length() - 5) : url;
					
					String potentialHTMLPage = ScarpedApp.getHTMLPage(pageName);
					File potentialHTMLFile = new File(URI.create(potentialHTMLPage));
					if (potentialHTMLFile.exists()) {
						url = potentialHTMLPage;
					} else {
						url = ScarpedApp.getInstance().getScarpedApp().getHtmlBaseUrl() + url;
						if (ScarpedApp.getCurrentNetworkState() == RMNetworkReceiver.STATE.DISCONNECTED) {
	                        CommonUtils.presentMessage(CommonUtils.translateString("webview_poi_offline_message"), false);
	                    }
					}
				}

				// A local PDF is opened through ScarpedApp.openPDF, and this activity finishes
				// instead of showing it.
				if (url.startsWith("file://") && url.endsWith(".pdf")) {

					ScarpedApp.openPDF(this, Uri.parse(url));

					finish();
				} else {
					Log.i(TAG, "Open URL: " + url);
					
					// When returning from the file chooser, mDontReload skips loadUrl so the page
					// keeps its form state and the pending upload.
					if (! mDontReload) {
						
						mWebChromeClient = new RMWebChromeClient(RMWebView.this, webViewFrame);
						webView.setWebChromeClient(mWebChromeClient);
						webView.setWebViewClient(new RMWebViewClient(RMWebView.this, mLoadInternally, mRootView));
						
						webView.loadUrl(url);
					} else {
                        // waitingForFileUpload is true while a file upload is running. It will be set to false in onActivityResult.
                        if(!waitingForFileUpload) {
                            // if waitingForFileUpload is false here and mDontReload is true, then now we finished the file upload and
                            // can reload a page again later. => We reset mDontReload to false.
                            mDontReload = false;
                        }
					}
					
					// TAKE_SCREENSHOT schedules a capture after 100 ms; takeScreenshot keeps
					// retrying until the view is ready and then removes the extra.
					if (mIntent.getBooleanExtra("TAKE_SCREENSHOT", false)) {
						CommonUtils.runOnMainThread(new Runnable() {
							@Override
							public void run() {
								takeScreenshotAction(null);
							}
						}, 100);
					}
				}
			}
		}
		
		// Making the page transparent
		
		if (mIntent.getBooleanExtra("Transparency", true)) {
			webView.setBackgroundColor(getResources().getColor(
					android.R.color.transparent));
		}		
	}

	/**
	 * Returns the single web view, or the view of the current pager page. That page view can be
	 * null when it is not held by the adapter.
	 */
	WebView getWebView() {
		if (mAdapter == null) {
			return (WebView) findViewById(R.id.rm_webview);
		} else {
			return mAdapter.getWebView(mAdapter.mViewPager.getCurrentItem());
		}
	}
	private WebViewPagerAdapter mAdapter;

	/**
	 * The two groups take turns: when fly-to-start is hidden, the show-in-map group is shown in
	 * its place.
	 */
	protected void setVisibilityFlyToStart(boolean visible) {
		if (vgFlyToStart != null)
			vgFlyToStart.setVisibility(visible ? View.VISIBLE : View.GONE);
		
		if (!visible && vgShowInMap != null)
			vgShowInMap.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPause() {

        WebView wv = null;
		ViewPager pager = (ViewPager) findViewById(R.id.hints_dialog);
		if (pager == null) {
            wv = (WebView) findViewById(R.id.rm_webview);
        } else {
		    View indicator = findViewById(R.id.pageIndicator);
			// The position is saved and the adapter is detached so onResume can build a fresh
			// adapter and return to the same page.
			mCurrentItemAtOnPause = pager.getCurrentItem();
			mAdapter = null;
            pager.setAdapter(null);
		}

        super.onPause();
    }

	
	@Override
	protected void onNewIntent(Intent intent) {
	    // Both are updated so getIntent() and mIntent agree. The next onResume reads the new
	    // extras.
	    setIntent(intent);
        mIntent = intent;
		
		super.onNewIntent(intent);
	}	

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}


	/**
	 * The capture needs the view to be non-null, sized and not dirty on two attempts in a row: the
	 * first sets readyForScreenshot, and the next one, 100 ms later, draws it. Returns true only
	 * when a capture was taken and sharing was started.
	 */
	public boolean takeScreenshot(final Intent shareidx){

        WebView webView = getWebView();
		if(webView != null && webView.getWidth() != 0 && webView.getHeight() != 0 && !webView.isDirty() && readyForScreenshot) {

				Bitmap b = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(b);
				webView.draw(c);
				FileOutputStream fos = null;
				String picturePath=ScarpedApp.getInstance().getExternalCacheDir()+"/temp";
				String fname=ScarpedApp.getInstance().getExternalCacheDir()+"/temp/description.png";
				try {
					new File(picturePath).mkdirs();
					File f=new File(fname);
					f.createNewFile();
					fos = new FileOutputStream(f);

                    BufferedOutputStream stream = new BufferedOutputStream(fos, 8192);
					// The PNG is written to temp/description.png in the external cache dir. PNG is
					// lossless, so the quality argument 92 is ignored.
					b.compress(Bitmap.CompressFormat.PNG, 92, stream);
					stream.flush();
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				// The bitmap is recycled once the file is written, because it is not used after
				// that.
				b.recycle();
				
				ArrayList<String> descriptionFilePathArray = new ArrayList<String>();
				descriptionFilePathArray.add(fname);
				mIntent.putStringArrayListExtra("DESCRIPTION_FILEPATH_STRING_ARRAY", descriptionFilePathArray);
				mIntent.removeExtra("TAKE_SCREENSHOT"); 
				readyForScreenshot = false;
				// With no share intent given, mIntent, now holding the file path list, is passed
				// to the share activity. Otherwise the given intent gets the list and is started.
				if(shareidx==null) {
					QuickLinkFactory.startShareActivity(this, mIntent);
				} else {
					shareidx.putStringArrayListExtra("DESCRIPTION_FILEPATH_STRING_ARRAY", descriptionFilePathArray);
					startActivity(shareidx);
				}
			

			return true;
		} else {
			// the web view has to be laid out and drawn before a screenshot is taken, so retry later
			if(webView != null && webView.getWidth() != 0 && webView.getHeight() != 0 && !webView.isDirty()) {
				readyForScreenshot = true;
			} else {
				readyForScreenshot = false;
			}
			// This method has no retry limit: it reschedules itself every 100 ms until a capture
			// succeeds.
			CommonUtils.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					takeScreenshot(shareidx);
				}
			}, 100);
			return false;
		}
	}

	
	/**
	 * Takes a View so it can serve as an onClick handler in a layout; the view is ignored and
	 * sharing goes through the default path.
	 */
	public void takeScreenshotAction(View btn) {

		takeScreenshot(null);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean handled = super.onCreateOptionsMenu(menu);


        return handled;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
        
        // The share dialog has a single entry. Choosing it (index 0) shares the shape with its
        // renderable ID, title and URL, and asks for a screenshot to be added.
        if (item.getItemId() == R.id.shareButton) {
	        Builder builder = new Builder(this);
	        
	        final ArrayList<String> items = new ArrayList<String>();
		    
	        items.add(CommonUtils.translateString("MapView"));

    	    builder.setTitle(CommonUtils.translateString("ShareOnFacebook"));
    	    
    	    builder.setItems(items.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which==0) {
	            		Intent intent = QuickLinkFactory.generateShareShapeIntent(
	            				RMWebView.this, getShapeRenderableID(),
	                    		getTitleFromIntent(), getURL());
	            		intent.putExtra("ADD_SCREENSHOT", true);
	            		startActivity(intent);
	            	}
	            }
    	    });
    	    
    	    builder.show();
    	    
			return true;			
        }
		
		return super.onMenuItemClick(item);
	}
	
	/**
	 * Uses SHAPE_RENDERABLE_ID when present, otherwise looks it up from SHAPE_ID. It returns null
	 * when neither can be found.
	 */
	private BigInteger getShapeRenderableID() {
		BigInteger renderableID = null;
		
		try {
			// An extra of the wrong type throws ClassCastException, which is logged, and the ID is
			// then treated as missing.
			renderableID = (BigInteger) mIntent.getSerializableExtra("SHAPE_RENDERABLE_ID");
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		
		if (renderableID == null) {
			BigInteger shapeID = getShapeId();
			
			if (shapeID != null) {
				renderableID = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI().getShapeRenderableIDFromShapeID(shapeID);
			}
		}
		
		return renderableID;
	}

	private BigInteger getShapeId() {
		BigInteger shapeID = null;
		
		try {
			shapeID = (BigInteger) mIntent.getSerializableExtra("SHAPE_ID");
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		
		return shapeID;
	}

	private String getURL() {
		// Returns the raw extra, so a multipage prefix is still part of the value passed to the
		// share intent.
		return mIntent.getStringExtra("URL");
	}	

	private String getTitleFromIntent() {
		return mIntent.getStringExtra("ACTIVITY_TITLE");
	}

	@Override
    public void onBackPressed() {
		WebView wv = getWebView();
		 if (wv != null && wv.canGoBack()) {
			 // The overlay is shown during the back navigation; onPageFinished hides it once the
			 // earlier page has loaded.
			 View overlayView = findViewById(R.id.webview_overlay);
             if (overlayView != null) {
                 overlayView.setVisibility(View.VISIBLE);
             }
	         wv.goBack();
	     } else { 
        	 super.onBackPressed();
         }
    }

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Request code 3 is the file chooser started by RMWebChromeClient; other requests go to
        // the superclass.
        if (requestCode == 3) {
            // Cleared first, so the configureWebView call during the following resume can reset
            // mDontReload.
            waitingForFileUpload = false;
            if (mWebChromeClient != null) {
                if (mWebChromeClient.mUploadMessages == null) {
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
                Uri[] results = null;

                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK) {
                    results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                } else {
                    // The chooser or the camera was cancelled, so nothing is selected
                    mWebChromeClient.mUploadMessages.onReceiveValue(null);
                    mWebChromeClient.mUploadMessages = null;
                    // Set on cancel as well, so returning from the chooser does not reload the
                    // page.
                    mDontReload = true;
                    return;
                }
                if (results != null) {
                    mWebChromeClient.mUploadMessages.onReceiveValue(results);
                    mWebChromeClient.mUploadMessages = null;
                } else {
                    // If there is no data, the photo was taken by the in-app camera.
                    String path = "file://" + PreferenceKeys.getStringPreference(PreferenceKeys.RequestTakePhotoFilepath);
                    Log.e("PhotoUpload", "path = " + path);
                    Uri outputFileUri = Uri.parse(path);
                    results = new Uri[1];
                    results[0] = outputFileUri;
                    mWebChromeClient.mUploadMessages.onReceiveValue(results);
                    mWebChromeClient.mUploadMessages = null;
                }

                // Stops the resume that follows this result from reloading the page, which would
                // discard the selected file.
                mDontReload = true;
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

	/**
	 * The most recent chrome client, set by configureWebView and by onShowFileChooser.
	 * onActivityResult uses it to reach the pending upload callback.
	 */
	private RMWebChromeClient mWebChromeClient;


    /**
     * onClick handlers for the tour buttons of the extended layout. They pass SHAPE_ID from
     * mIntent to the app object.
     */
    public void actionFollowTour(View v) {
		BigInteger shapeID = (BigInteger) mIntent.getExtras().get("SHAPE_ID");
		scarpedApp.actionFollowTour(this, shapeID);
	}
	
	public void actionShowTour(View v) {
		BigInteger shapeID = (BigInteger) mIntent.getExtras().get("SHAPE_ID");
		scarpedApp.actionShowTour(this, shapeID);
	}	    
}
