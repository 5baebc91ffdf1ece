/*
 * Activity that shows the details of one shape, using the "URL" and "SHAPE_ID" intent extras. The
 * URL is expanded into one or more HTML page names. Tabs are built from the tabs_in_tour_details
 * string array, and each tab except the map tab gets a page in a ViewPager. Pages and tabs are
 * kept in step by string ids: the adapter stores an id per page, a selected tab finds its page
 * position by id, and a page change selects the tab with that page's id. The map tab has no page;
 * selecting it starts a fly-to animation to the shape.
 */
package de.jalmetix.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.PreferenceKeys;
import de.jalmetix.utils.RMCustomTabLayout;
import de.jalmetix.utils.RMFlyToTask;
import de.jalmetix.utils.ScarpedApp;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class RMTourDetails extends RMActivity {

    private final static String TAG = RMTourDetails.class.getName();

    private RMCustomTabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Stays InvalidShapeID when the intent carries no SHAPE_ID extra.
     */
    private BigInteger shapeId = PreferenceKeys.InvalidShapeID;
    /**
     * Page names produced by parseUrl. There is one HTML tab per entry.
     */
    private String[] HTMLs;
    private String url;

    /**
     * HTML tab ids are this prefix plus the page index, e.g. html_tab_id_0 and html_tab_id_1.
     */
    private String HTML_TAB_ID_PREFFIX = "html_tab_id_";
    private String CHART_TAB_ID = "chart_tab_id";
    private String GALLERY_TAB_ID = "gallery_tab_id";
    private String MAP_TAB_ID = "map_tab_id";

    @Override
    public void initialize(Bundle savedInstanceState){
        super.initialize(savedInstanceState);
        url = getIntent().getStringExtra("URL");
        // Must run before setupViewPagerAndTabLayout, because the HTML tab loop reads HTMLs.
        parseUrl();
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("SHAPE_ID")) {
            // The extra must hold a BigInteger; any other type makes this cast throw a
            // ClassCastException.
            shapeId  = (BigInteger)extras.get("SHAPE_ID");
        }
        setContentView(R.layout.rm_tour_details);
        setupViewPagerAndTabLayout();
    }

    private void setupViewPagerAndTabLayout(){
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);

        // Keeps up to five pages on each side of the current page alive, so their fragments are
        // not rebuilt while the user swipes.
        viewPager.setOffscreenPageLimit(5);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The point count decides whether the chart tab is added, since a profile needs at least
        // two points.
        long numOfTrackPoints = ScarpedApp.getShapeGeometryInGeodCoordinates(shapeId).size();

        String[] tabsIDsToCreate = getResources().getStringArray(R.array.tabs_in_tour_details);
        for (String s : tabsIDsToCreate) {
            // The unprefixed entry "html_tab_id" expands into one tab per name in HTMLs.
            if("html_tab_id".equals(s)){
                // Blog fragment
                for(int i =0; i < HTMLs.length; i++){
                String localFilePath = ScarpedApp.getInstance().getPersistentsPath() + "html/" + HTMLs[i];
                String url = (new File(localFilePath).exists() ? "file://" + localFilePath :
                        ScarpedApp.getInstance().getScarpedApp().getHtmlBaseUrl() + HTMLs[i]);

                    viewPagerAdapter.addFragment(HTML_TAB_ID_PREFFIX + i, RMTourDetailsHTMLFragment.newInstance(shapeId.longValue(), url),"");
                    // The translation key and the icon file name are derived from the page index,
                    // e.g. tour_details_tab_1 and icon_tour_details_tab_1.png.
                    tabLayout.addTab(HTML_TAB_ID_PREFFIX + i, CommonUtils.translateString("tour_details_tab_" + i), "icon_tour_details_tab_" + i + ".png" );
                }
            } else if(CHART_TAB_ID.equals(s) && numOfTrackPoints > 1){
                viewPagerAdapter.addFragment(s, RMTourDetailsFragmentChart.newInstance(shapeId.longValue()), "");
                tabLayout.addTab(s, CommonUtils.translateString("tour_details_graph"), "icon_trackdetails_graph.png" );
            } else if(GALLERY_TAB_ID.equals(s)){
                viewPagerAdapter.addFragment(s, new RMTourDetailsGalleryFragment(), "");
                tabLayout.addTab(s, CommonUtils.translateString("Pictures"), "icon_trackdetails_gallery.png" );
            } else if(MAP_TAB_ID.equals(s)){
                // The map tab gets no page, so tab indices and page indices can differ. This is
                // why selection is matched by id and not by index.
                tabLayout.addTab(MAP_TAB_ID, CommonUtils.translateString("tab_map"), "icon_map.png");
            }
        }

        // With a single tab, or none, the tab bar is hidden.
        if(tabLayout.getNumTabs() < 2){
            tabLayout.setVisibility(View.GONE);
        }

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabLayoutSelection(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabLayout.setListener(new RMCustomTabLayout.RMCustomTabLayoutListener() {
            @Override
            public void onTabSelected(String id) {
                // Selecting the map tab first reselects the tab of the current page, so the
                // highlight does not stay on the map tab, and then flies to the shape.
                if(id.equals(MAP_TAB_ID)){
                    if(viewPager != null){
                        updateTabLayoutSelection(viewPager.getCurrentItem());
                    }
                    actionShowOnMap(null);
                } else {
                    if(viewPager != null && viewPagerAdapter != null){
                        int position = viewPagerAdapter.getPosById(id);
                        // getPosById returns -1 for ids that have no page, so this check skips
                        // them.
                        if(position >= 0 && position < viewPagerAdapter.getCount()){
                            viewPager.setCurrentItem(position, true);
                        }
                    }
                }
            }

            @Override
            public void onTabDeselected(String id) {

            }
        });

        if (tabsIDsToCreate.length > 0) {

            // The initial selection is the first configured tab; "html_tab_id" maps to the id of
            // the first HTML page.
            String id = tabsIDsToCreate[0];
            if(id.equals("html_tab_id")){
                tabLayout.selectTab(HTML_TAB_ID_PREFFIX + "0", true);
            } else {
                tabLayout.selectTab(id, true);
            }

        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if(Config.ABS) {
            setupABSActionBarStyle(ABSActionBarStyle.DARK);
        }
    }



    /**
     * Expands "multipage_<N>:<template>" into N names by replacing ##N## with 0 to N-1. For
     * example, "multipage_3:p##N##.html" gives p0.html, p1.html and p2.html. Any other URL,
     * including null, gives a one-element array holding the URL itself.
     */
    private void parseUrl() {
        if (null == url || !url.startsWith("multipage_")) {
            HTMLs = new String[1];
            HTMLs[0] = url;
            return;
        }

        int N = 0;
        String template = "";

        try {
            int pos = url.indexOf(':');
            // 10 is the length of "multipage_". If the count cannot be parsed, or there is no ':'
            // and substring throws, N stays 0 and no HTML tabs are created.
            N = Integer.parseInt(url.substring(10, pos));
            template = url.substring(pos + 1);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }

        HTMLs = new String[N];
        for (int i = 0; i < N; i++) {
            HTMLs[i] = template.replace("##N##", Integer.toString(i));
        }
    }

    /**
     * The position is a page index and is translated to its tab id through the adapter's id list.
     */
    private void updateTabLayoutSelection(int position){
        if(tabLayout != null && viewPagerAdapter != null){
            String tabId = (String) viewPagerAdapter.getIds().get(position);
            tabLayout.selectTab(tabId, false);
        }
    }

    public BigInteger getShapeId() {
        return shapeId;
    }

    public void actionShowOnMap(View view){
        RMFlyToTask.generateFlyToShape(this, getShapeId()).execute();
    }

    public void actionFollowTour(View view){
        scarpedApp.actionFollowTour(this, getShapeId());
    }

    /**
     * Keeps three parallel lists that addFragment always appends to together, so one index names
     * the same page in each list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<String> mIds = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(String id, Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            mIds.add(id);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        private int getPosById(String id){
            if(id != null){
                for (int i = 0; i < mIds.size(); i++) {
                    if(id.equals(mIds.get(i))){
                        return i;
                    }
                }
            }
            return -1;
        }

        private List<String> getIds(){
            return mIds;
        }
    }



}
