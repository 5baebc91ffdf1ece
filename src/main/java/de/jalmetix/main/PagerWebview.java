/*
 * Shows a swipeable series of HTML pages, one WebView per page. The activity reads a basename from
 * the intent's "HTML_PAGER_BASENAME" extra when it resumes. It closes itself if no pages exist for
 * that basename, and otherwise attaches a fresh adapter and the circle indicator to the pager. The
 * adapter takes both its page count and each page's path from ScarpedApp for the same basename, so
 * mBasename must be set before the adapter is built.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.ScarpedApp;

public class PagerWebview extends RMActivity {
    private ViewPager pager;
    private CirclePageIndicator indicator;
	
	@Override
	public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.webview_pager);

        pager = (ViewPager) findViewById(R.id.pager);
		indicator = (CirclePageIndicator)findViewById(R.id.pageIndicator);
        
	}

    /**
     * Written in onResume and read by the adapter's getCount and instantiateItem.
     */
    protected String mBasename;
	
	@Override
	protected void onResume() {
        super.onResume();
        mBasename = getIntent().getStringExtra("HTML_PAGER_BASENAME");

        // Finishing here and returning keeps an adapter from being built for a missing or empty
        // page set.
        if(mBasename == null || ScarpedApp.getNumberOfPages(mBasename) == 0){
            finish();
            return;
        }

        // A single page needs no indicator, so it is removed from layout.
        indicator.setVisibility(ScarpedApp.getNumberOfPages(mBasename) == 1 ? View.GONE : View.VISIBLE);

        // The constructor attaches itself to the pager through setAdapter, so the local reference
        // does not need to be kept. A new adapter replaces the old one on every resume.
        HintsAdapter adapter = new HintsAdapter(this, pager);

        // Called after the adapter is set so the indicator reads the pager's adapter and page
        // count.
        indicator.setViewPager(pager);
    }

    protected class HintsAdapter extends PagerAdapter {
        private ViewPager mViewPager;
        private Activity mContext;

        public HintsAdapter(Activity context, ViewPager view) {
            mContext = context;
            mViewPager = view;
            mViewPager.setAdapter(this);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works only because instantiateItem returns the page view itself as its key.
            return view == ((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
			// The view is inflated without attaching it and then added once with addView, so it
			// sits in the container exactly once.
			View v = RMLayoutInflater.from(container.getContext()).inflate(R.layout.hints_dialog_fragment, container, false);
			container.addView(v);

            final TextView hintText = (TextView) v.findViewById(R.id.hint_text);
            // The hint text shows the zero-based page index as a number, in white.
            hintText.setText(Integer.valueOf(position).toString());
            hintText.setTextColor(mContext.getResources().getColor(android.R.color.white));

            //hint_webviewtext
            final WebView hintWebViewText = (WebView) v.findViewById(R.id.webView);
            hintWebViewText.setWebViewClient(new RMWebView.RMWebViewClient(mContext, false));
            hintWebViewText.getSettings().setLoadWithOverviewMode(true);
            hintWebViewText.getSettings().setUseWideViewPort(true);
            hintWebViewText.getSettings().setJavaScriptEnabled(true);
            hintWebViewText.getSettings().setAllowFileAccess(true);

            // The page location comes from the basename and the zero-based position, matching the
            // count getCount reports.
            String pathToHtmlPage = ScarpedApp.getHTMLPage(mBasename, position);

            hintWebViewText.getSettings().setDomStorageEnabled(true);

            hintWebViewText.loadUrl(pathToHtmlPage);
			
			hintWebViewText.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			hintWebViewText.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
	        hintWebViewText.setVerticalScrollBarEnabled(false);
	        hintWebViewText.setHorizontalScrollBarEnabled(false);
			// Built-in zoom is switched on for all versions. On SDK 11 and later the on-screen
			// zoom buttons are hidden, leaving gesture zoom only.
			boolean KITKAT_WEBVIEW = Build.VERSION.SDK_INT >= 11;
            hintWebViewText.getSettings().setBuiltInZoomControls(true);
			if (KITKAT_WEBVIEW) {
				hintWebViewText.getSettings().setDisplayZoomControls(false);
			}
            // The dimension value is turned into a percentage. For example, 1.2 gives round(120.0)
            // = 120 percent text zoom.
            hintWebViewText.getSettings().setTextZoom(Math.round(PreferenceKeys.getFloatFromResources(R.dimen.text_zoom_scale) * 100f));
			hintWebViewText.setBackgroundColor(ScarpedApp.getInstance().getResources().getColor(android.R.color.transparent));
			return v;
        }

        @Override
        public int getCount() {
            return ScarpedApp.getNumberOfPages(mBasename);
        }
    }
}
