// Stand-in for viewpagerindicator's PageIndicator (the served builds sit on the support ViewPager):
// a view that follows an androidx ViewPager.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /** Follows this pager from now on; the pager must already have its adapter. */
    void setViewPager(ViewPager view);

    /** Redraws after the pager's adapter changed its page count. */
    void notifyDataSetChanged();
}
