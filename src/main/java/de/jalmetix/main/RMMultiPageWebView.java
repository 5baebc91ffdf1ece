/*
 * Shows the numbered HTML pages of one base name, taken from the HTML_BASENAME extra, as swipeable
 * WebView fragments with tabs. ScarpedApp supplies the page count and each page's content. The
 * adapter records the page on screen in setPrimaryItem. Back first steps through that page's
 * WebView history, then moves to the previous page, and only then closes the activity.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.ScarpedApp;

public class RMMultiPageWebView extends RMActivity {
	private ViewPagerAdapter adapter;
	private TabLayout tabLayout;
	private ViewPager viewPager;

	private String htmlBaseName = "";
	private int pageCount = 0;

	private Fragment currentFragment = null;

	@Override
	public void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);

		setContentView(R.layout.rm_multi_page_web_view);

		htmlBaseName += getIntent().getStringExtra("HTML_BASENAME");

		pageCount = ScarpedApp.getNumberOfPages(htmlBaseName);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// A limit equal to the page count keeps every page alive, so the WebView state survives
		// swiping.
		viewPager.setOffscreenPageLimit(pageCount);

		adapter = new ViewPagerAdapter(getSupportFragmentManager());

		viewPager.setAdapter(adapter);

		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		if (tabLayout != null) {
			// The tabs are hidden when there is only one page.
			tabLayout.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
			tabLayout.setupWithViewPager(viewPager);
		}
	}

	@Override
	public void onBackPressed() {
		// currentFragment is the page last set as primary by the adapter. It stays null until the
		// adapter sets one.
		if (currentFragment instanceof RMWebViewFragment) {
			WebView webView = ((RMWebViewFragment) currentFragment).getWebView();
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
				return;
			}
		}

		if (viewPager != null && viewPager.getCurrentItem() > 0) {
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
			return;
		}

		super.onBackPressed();
	}

	class ViewPagerAdapter extends FragmentPagerAdapter {

		/**
		 * Sized from pageCount when the adapter is built, so the adapter must be created after
		 * pageCount is read.
		 */
		private final Fragment fragments[] = new Fragment[pageCount];

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// An out-of-range position falls back to page 0.
			if (position < 0 || position >= fragments.length) {
				position = 0;
			}

			// Builds each page's fragment once and reuses it afterwards.
			if (fragments[position] == null) {
				final String htmlPage = ScarpedApp.getHTMLPage(htmlBaseName, position);
				fragments[position] = RMWebViewFragment.newInstance(htmlPage);
			}

			return fragments[position];
		}

		@Override
		public int getCount() {
			return fragments.length;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
		                           Object object) {
			super.setPrimaryItem(container, position, object);
			// Records the page on screen so onBackPressed can reach its WebView.
			if (object instanceof Fragment) {
				currentFragment = (Fragment) object;
			}
		}
	}
}
