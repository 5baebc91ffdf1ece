/*
 * Lists the offline map coverages for the current country, lets the user download, update, abort
 * or delete them through confirmation dialogs, and keeps the visible rows in step with download
 * progress. onResume rebuilds the CoverageRegion rows, one per coverage or one per region group
 * depending on Config.USE_DYNAMIC_REGIONS_API_COVERAGE_DOWNLOADS. It then binds the visible rows
 * and registers for download callbacks until onPause. A click goes through
 * CoverageRegion.handleClick or DownloadCoverage.execute, which choose a dialog from the coverage
 * status and run the chosen action on ScarpedApp. The static API fields must be set by
 * onCreateView or a DownloadCoverage constructor before any static helper runs.
 */
package de.jalmetix.main;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.jalmetix.fragments.RMFragment;
import de.jalmetix.interfaces.IDialogClick;
import de.jalmetix.interfaces.IRMCoverages;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.DynamicRegionsAPI;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI;
import de.jalmetix.scarpedAPI.OfflineCoverageAPI.CoverageStatus;
import de.jalmetix.scarpedAPI.OfflineCoverageDownloadCallback;
import de.jalmetix.scarpedAPI.UIntArray;
import de.jalmetix.utils.AlertDialog.Builder;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.Config;
import de.jalmetix.utils.CoverageAdapterSingleRow;
import de.jalmetix.utils.DownloadUpdateListener;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.RMLayoutInflater;
import de.jalmetix.utils.RMTopoManager;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.TaskCompletionDelegate;
import de.jalmetix.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Receives download callbacks through DownloadUpdateListener: onStarted, onUpdate and onStopped
 * redraw the rows of the affected coverages while the fragment is registered.
 */
public class RMOfflineMapsFragment extends RMFragment implements IRMCoverages,
        DownloadUpdateListener {
    /**
     * Static so that the static helpers and the nested classes can reach them. They are assigned
     * in onCreateView and in the DownloadCoverage constructor, and they stay null until one of
     * those has run.
     */
    private static OfflineCoverageAPI    offlineCoverageAPI;
    private static DynamicRegionsAPI     dynamicRegionsAPI;
    /**
     * Coverage indices that have reported a start and have not yet been seen leaving Downloading
     * status in onUpdate. Because the set is static, every instance of the fragment shares it.
     */
    private static HashSet<Long>         downloadingCoverages = new HashSet<Long>();
    private final String                 TAG                  = getClass().getName();
    private ListView                     mListView;
    /**
     * Maps a key to its row object and is refilled by updateList. The keys are region names when
     * Config.USE_DYNAMIC_REGIONS_API_COVERAGE_DOWNLOADS is set and coverage IDs otherwise.
     * getCoverageRegion must use the same keying to map a coverage index back to its row.
     */
    private HashMap<String, CoverageRegion> coverageRegions = new HashMap<String, CoverageRegion>();
    /**
     * Rows in display order, handed to the adapter. Each row's index field equals its position in
     * this list, and getViewHolder depends on that to find the row on screen.
     */
    private ArrayList<CoverageRegion>    coverageRegionsArray;
    private ImageView                    ivCountrySingle;
    private TextView                     tvCountry;
    private View                         rootView;
    private CoverageAdapterSingleRow     mCoveragesAdapter;
    private TextView                     mTVTextMain;
    private TextView                     mTVTextLocation;
    private ImageView                    mIVCoverage;
    private ScarpedApp                   scarpedApp;
    /**
     * Read once per view creation from getObsoleteCoverageCount; onResume shows it in a notice at
     * most once per process.
     */
    private int                          deletedCoveragesCount;
    /**
     * Static, so the obsolete-coverage notice appears only once while the process lives, even when
     * new fragment instances are created.
     */
    private static boolean               deletedCoveragesMessageShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.scarpedApp = ScarpedApp.getInstance();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // Each view looked up below is null-checked before use, so a layout can leave any of them
        // out without a crash.
        this.rootView = RMLayoutInflater.from(inflater.getContext())
                .inflate(R.layout.rm_coverages, null, false);
        this.mTVTextMain = (TextView) this.rootView
                .findViewById(R.id.tv_text_main);
        this.mTVTextLocation = (TextView) this.rootView
                .findViewById(R.id.tv_text_location);
        this.mIVCoverage = (ImageView) this.rootView
                .findViewById(R.id.ivCoverage);
        this.tvCountry = (TextView) this.rootView.findViewById(R.id.tvCountry);
        if (this.mIVCoverage != null) {
            // The icon is loaded as a file URI from the app's persistent storage path. If loading
            // fails, the image view is hidden instead of being left empty.
            final String iconPath = "file://"
                    + this.scarpedApp.getPersistentsPath()
                    + "images/offlinekarten.png";
            CommonUtils.getImageLoader().displayImage(iconPath, this.mIVCoverage,
                    new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri,
                                View view, FailReason failReason) {
                            RMOfflineMapsFragment.this.mIVCoverage
                                    .setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                View view, Bitmap loadedImage) {
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri,
                                View view) {
                        }
                    });
        }
        if (this.mTVTextMain != null) {
            // Nothing has assigned text yet, so this check sees only the text set in the layout
            // itself.
            if (this.mTVTextMain.getText().toString().isEmpty()) {
                // hide when no text is present
                this.mTVTextMain.setVisibility(View.GONE);
            }
        }
        if (this.mTVTextLocation != null) {
            if (this.mTVTextLocation.getText().toString().isEmpty()) {
                // hide when no text is present
                this.mTVTextLocation.setVisibility(View.GONE);
            }
        }
        this.scarpedApp = ScarpedApp.getInstance();
        // These static assignments make both APIs available to the static helpers and nested
        // classes, and they are overwritten on every view creation.
        offlineCoverageAPI = this.scarpedApp.getScarpedApp()
                .getOfflineCoverageAPI();
        dynamicRegionsAPI = this.scarpedApp.getScarpedApp()
                .getDynamicRegionsAPI();
        // Starts the account manager through RMTopoManager before any coverage data is read below.
        RMTopoManager.Companion
                .startMapboxAccountManager(getContext());
        // Stored for onResume, which decides from this count whether to show the obsolete-coverage
        // notice.
        this.deletedCoveragesCount = offlineCoverageAPI
                .getObsoleteCoverageCount();

        this.mListView = (ListView) this.rootView.findViewById(R.id.list);
        this.ivCountrySingle = (ImageView) this.rootView
                .findViewById(R.id.ivCountrySingle);

        // The null-checked setter lets layouts without the country arrows still inflate and work.
        Utils.setOnClickListenerWithNullCheck(this.rootView
                .findViewById(R.id.btnCountryNext),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionNextCountry(v);
                    }
                });

        Utils.setOnClickListenerWithNullCheck(this.rootView
                .findViewById(R.id.btnCountryPrev),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionPrevCountry(v);
                    }
                });

        return this.rootView;
    }

    /**
     * Reads the region's coverage indices first, starts the download of the whole region, and then
     * reports each coverage as started to ScarpedApp. For a region holding coverages 4 and 9, both
     * 4 and 9 are reported.
     */
    protected static void downloadCoverageByRegionIndex(long regionIndex) {
        UIntArray coverageIndices = dynamicRegionsAPI
                .getCoverageIndices(regionIndex);

        dynamicRegionsAPI.downloadCoverages(regionIndex);

        for (int i = 0; i < coverageIndices.size(); ++i) {
            ScarpedApp.coverageDownloadStarted(coverageIndices.get(i));
        }
    }

    public static void removeCoverage(final long coverageIndex,
            final RMOfflineMapsFragment offlineMapsFragment) {
        // Only an available coverage or a Dead one gets the deletion dialog; for any other status
        // the call does nothing. On confirmation the coverage is removed, then updateUI runs and
        // the coverage's row is redrawn. The redraw comes after the removal, so the row reads the
        // new status.
        if (offlineCoverageAPI.isCoverageAvailable(coverageIndex)
                || offlineCoverageAPI.getCoverageStatus(coverageIndex).equals(
                        CoverageStatus.Dead)) {
            IDialogClick callback = new IDialogClick() {
                @Override
                public void onClickPositiveButton() {
                    ScarpedApp
                            .removeCoverageByCoverageIndex(coverageIndex);
                    offlineMapsFragment.updateUI();
                    offlineMapsFragment
                            .updateCoverageListRow(coverageIndex);
                }
            };
            String coverageName = dynamicRegionsAPI.getCoverageTitle(
                    coverageIndex);
            RMOfflineMapsFragment.verifyCoverageDeletion(coverageName,
                    offlineMapsFragment, callback);
        }
    }

    public static void updateCoverage(
            final ArrayList<Long> coverageIndices,
            final RMOfflineMapsFragment offlineMapsFragment) {
        // The negative answer removes every listed coverage without downloading it again. The
        // positive answer hands the list to startUpdate, which removes and re-downloads each one.
        // Both answers refresh the UI and each listed row afterwards.
        IDialogClick callback = new IDialogClick() {
            @Override
            public void onClickNegativeButton() {
                for (int i = 0; i < coverageIndices.size(); ++i) {
                    ScarpedApp
                            .removeCoverageByCoverageIndex(coverageIndices
                                    .get(i));
                }
                offlineMapsFragment.updateUI();
                offlineMapsFragment
                        .updateCoverageListRows(coverageIndices);
            }

            @Override
            public void onClickPositiveButton() {
                startUpdate(coverageIndices);
                offlineMapsFragment.updateUI();
                offlineMapsFragment
                        .updateCoverageListRows(coverageIndices);
            }
        };
        RMOfflineMapsFragment.verifyCoverageUpdate(coverageIndices,
                offlineMapsFragment, callback);
    }

    public static void handleDeadCoverage(
            final ArrayList<Long> coverageIndices,
            final RMOfflineMapsFragment offlineMapsFragment) {
        // Follows the same flow as updateCoverage, but the negative answer goes through
        // removeDeadCoverages. That method removes only the coverages still reported Dead when the
        // button is pressed and leaves the others installed.
        IDialogClick callback = new IDialogClick() {
            @Override
            public void onClickNegativeButton() {
                removeDeadCoverages(coverageIndices);
                offlineMapsFragment.updateUI();
                offlineMapsFragment
                        .updateCoverageListRows(coverageIndices);
            }

            @Override
            public void onClickPositiveButton() {
                startUpdate(coverageIndices);
                offlineMapsFragment.updateUI();
                offlineMapsFragment
                        .updateCoverageListRows(coverageIndices);
            }
        };
        RMOfflineMapsFragment.verifyDeadCoverageHandling(coverageIndices,
                offlineMapsFragment, callback);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Walks every coverage index from 0 to getCoverageCount minus 1. getViewHolder returns null
     * for rows that are not on screen, so only visible rows are bound to their CoverageRegion
     * here.
     */
    protected void startDownloadUpdates() {
        for (long i = 0; i < offlineCoverageAPI.getCoverageCount(); i++) {
            CoverageAdapterSingleRow.ViewHolder viewHolder = this.getViewHolder(i);

            HashSet<String> resolvedRegionIds =
                new HashSet<String>();
            if (viewHolder != null) {
                // The lookup key follows the same mode switch as updateList and getCoverageRegion:
                // the associated region name in region mode, the coverage ID otherwise.
                if (Config.USE_DYNAMIC_REGIONS_API_COVERAGE_DOWNLOADS) {
                    String regionName = offlineCoverageAPI.getAssociatedRegion(i);
                    if (!resolvedRegionIds.contains(regionName)) {
                        viewHolder.setCoverageRegion(this.coverageRegions.get(regionName));
                        resolvedRegionIds.add(regionName);
                    }
                } else {
                    String coverageID = offlineCoverageAPI.getCoverageID(i);
                    if (!resolvedRegionIds.contains(coverageID)) {
                        viewHolder.setCoverageRegion(
                                this.coverageRegions.get(coverageID));
                        resolvedRegionIds.add(coverageID);
                    }
                }
            }
        }

        // Registration is paired with the unregister call in onPause, so callbacks arrive only
        // while the fragment is resumed.
        ScarpedApp.registerCoverageDownloadUpdateListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared because updateList only adds to the map. Without the clear, entries for
        // coverages or regions that are no longer listed would stay in the lookup.
        this.coverageRegions.clear();

        this.updateList();

        // Must follow updateList, because binding rows needs the refilled lookup and the rows of
        // the new adapter.
        this.startDownloadUpdates();

        this.updateUI();

        // Shown only if onCreateView counted obsolete coverages and the static flag is still
        // false. The flag is set before the dialog is built, so later resumes skip it.
        if (!RMOfflineMapsFragment.deletedCoveragesMessageShown
                && this.deletedCoveragesCount > 0) {
            RMOfflineMapsFragment.deletedCoveragesMessageShown = true;

            Builder builder = new Builder(this.getContext());
            // The translated format string receives the count as its only argument, for example 3
            // for three deleted coverages.
            builder.setMessage(String.format(CommonUtils
                    .translateString("obsolete_offline_coverages_deleted_format_message"),
                            this.deletedCoveragesCount))
                    .setPositiveButton(
                            CommonUtils.translateString("okLabel"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            builder.show();
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();

        // The base refresh runs first, then the flag and country name are redrawn for the current
        // country.
        this.updateCountryFlag();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops download callbacks while the fragment is paused; onResume registers again through
        // startDownloadUpdates.
        ScarpedApp.unregisterCoverageDownloadUpdateListener(this);
    }

    public void actionNextCountry(View view) {
        // Switches the current country in ScarpedApp; actionPrevCountry differs only by passing
        // true as the second argument. In region mode, updateList reads the current country, so
        // the rebuilt list follows the switch. The lookup is cleared before the rebuild for the
        // same reason as in onResume.
        ScarpedApp.getCurrentCountry(true, false);
        this.updateCountryFlag();
        this.coverageRegions.clear();
        this.updateList();
    }

    public void actionPrevCountry(View view) {
        ScarpedApp.getCurrentCountry(true, true);
        this.updateCountryFlag();
        this.coverageRegions.clear();
        this.updateList();
    }

    private void updateCountryFlag() {
        String aCountry = ScarpedApp.getCurrentCountry();
        // Builds a name of the form package:drawable/quicklink_country_ followed by the country
        // value. getIdentifier returns 0 when no drawable of that name exists.
        String resName = this.getContext().getPackageName()
                + ":drawable/quicklink_country_"
                + aCountry;
        int resId = this.getResources().getIdentifier(resName, null, null);

        if (this.ivCountrySingle != null) {
            this.ivCountrySingle.setImageResource(resId);
        }
        // The country name is set only when a country is present. The flag line above has no such
        // check.
        if (this.tvCountry != null && aCountry != null) {
            this.tvCountry.setText(CommonUtils
                    .translateString("country_name_" + aCountry));
        }
    }

    private void updateList() {
        // A fresh list is created on every call. Rows are appended to it and also stored in
        // coverageRegions, which the callers clear beforehand.
        this.coverageRegionsArray = new ArrayList<CoverageRegion>();

        {
            if (!Config.USE_DYNAMIC_REGIONS_API_COVERAGE_DOWNLOADS) {
                // Per-coverage mode lists one row per coverage that passes the checks below,
                // ordered by the sort index of the coverage's associated region. Each pair holds
                // that sort index and the coverage position.
                ArrayList<Pair<Integer, Integer>> sortedIndices = new ArrayList<Pair<Integer, Integer>>(
                        0);
                for (int i = 0; i < offlineCoverageAPI.getCoverageCount(); ++i) {
                    long coverageIndex = i;
                    String associatedRegion = offlineCoverageAPI.getAssociatedRegion(coverageIndex);
                    int associatedRegionIndex =
                            (int) dynamicRegionsAPI.getRegionIndex(associatedRegion);
                    sortedIndices.add(new Pair<Integer, Integer>(dynamicRegionsAPI.getSortIndex(
                            associatedRegionIndex), i));
                }

                // Sorts by ascending sort index. Collections.sort is stable, so coverages with
                // equal sort indices keep their coverage order. For example, sort indices 5, 2 and
                // 5 for coverages 0, 1 and 2 give the order 1, 0, 2.
                Collections.sort(sortedIndices, new Comparator<Pair<Integer, Integer>>() {
                    @Override public int compare(Pair<Integer, Integer> left,
                            Pair<Integer, Integer> right) {
                        return left.first - right.first;
                    }
                });

                for (int i = 0; i < sortedIndices.size(); ++i) {
                    long coverageIndex = sortedIndices.get(i).second;
                    String associatedRegion = offlineCoverageAPI.getAssociatedRegion(coverageIndex);
                    long associatedRegionIndex = dynamicRegionsAPI.getRegionIndex(associatedRegion);
                    // A coverage is accepted when no regions exist at all. Otherwise its region
                    // must be valid, and either Config allows coverages for non-purchase regions
                    // or the region is a purchase.
                    if (dynamicRegionsAPI
                            .getRegionCount() == 0 || (associatedRegionIndex
                                    != DynamicRegionsAPI
                                    .getInvalidRegionIndex() && (Config.COVERAGE_FOR_NON_PURCHASE_ALLOWED || dynamicRegionsAPI
                                            .isPurchase(associatedRegionIndex)))) {
                        // Feature gate: unless Config always allows coverage downloads, a coverage
                        // is skipped without full features. With semi features only, it is skipped
                        // unless its region is purchased; with neither, it is always skipped.
                        if (!Config.ALWAYS_ALLOW_COVERAGE_DOWNLOAD && !scarpedApp
                                .fullFeaturesActivated() && (!scarpedApp
                                        .semiFeaturesActivated() || !scarpedApp.isRegionPurchased(
                                                associatedRegionIndex))) {
                            continue;
                        }
                        if (Config.HIDE_WINTER_COVERAGES && Utils.isWinterRegion(
                                associatedRegionIndex)) {
                            continue;
                        }
                        UIntArray regionCoverages = dynamicRegionsAPI.getCoverageIndices(
                                associatedRegionIndex);
                        // A row is added only for a purchase region or a region that has at least
                        // one coverage.
                        if (dynamicRegionsAPI.isPurchase(associatedRegionIndex) || regionCoverages
                                .size() != 0) {
                            // The index is the list size just before the add, so it equals the
                            // row's position. The row holds a single coverage ID and no region
                            // indices.
                            CoverageRegion coverageRegion = new CoverageRegion(this.coverageRegionsArray
                                    .size(), offlineCoverageAPI.getCoverageName(coverageIndex),
                                    new ArrayList<String>(Arrays.asList(offlineCoverageAPI
                                            .getCoverageID(coverageIndex))));
                            this.coverageRegions.put(offlineCoverageAPI.getCoverageID(coverageIndex),
                                    coverageRegion);
                            this.coverageRegionsArray.add(coverageRegion);
                        }
                    }
                }
            } else {
                // Region mode lists one row per region group of the current country, in the
                // iteration order of the map from getSortedRegionList. Each entry maps a region
                // name to its region indices.
                for (Map.Entry<String, ArrayList<Long>> regionGroup : Utils
                        .getSortedRegionList(ScarpedApp.getCurrentCountry(), false).entrySet()) {
                    long regionIndex = dynamicRegionsAPI.getRegionIndex(regionGroup.getKey());
                    // The title comes from the first region index of the group, so each group must
                    // hold at least one index. The row is built before the winter check. A skipped
                    // row is never added, and the next row gets the same size-based index, so
                    // indices still match positions.
                    CoverageRegion coverageRegion = new CoverageRegion(this.coverageRegionsArray
                            .size(),
                            dynamicRegionsAPI.getRegionDisplayName(regionGroup.getValue().iterator()
                                    .next()), regionGroup.getKey(), regionGroup.getValue());

                    if (Config.HIDE_WINTER_COVERAGES && Utils.isWinterRegion(regionGroup
                            .getKey())) {
                        continue;
                    }
                    UIntArray regionCoverages = dynamicRegionsAPI.getCoverageIndices(regionIndex);
                    // Same rule as in per-coverage mode: a purchase region, or a region that has
                    // coverages.
                    if (dynamicRegionsAPI.isPurchase(regionIndex) || regionCoverages
                            .size() != 0) {
                        this.coverageRegions.put(regionGroup.getKey(), coverageRegion);
                        this.coverageRegionsArray.add(coverageRegion);
                    }
                }
            }
        }

        /* Adapter */
        this.mCoveragesAdapter =
            new CoverageAdapterSingleRow(
                    this.getRMActivity(),
                    this.coverageRegionsArray);

        // A new adapter replaces the old one on every rebuild, so the list lays out its rows again
        // from the new array.
        this.mListView.setAdapter(this.mCoveragesAdapter);
    }

    /**
     * Returns the HTML-stripped coverage name. If that name is empty, it falls back to the display
     * name of the region associated with the coverage. It reads the APIs from ScarpedApp directly
     * rather than from the static fields.
     */
    public static String resolveToCoverageName(long coverageIndex) {
        String coverageName = RMOfflineMapsFragment
                .getCoverageName(coverageIndex);

        if (coverageName.isEmpty()) {
            DynamicRegionsAPI dynamicRegionsAPIOff = ScarpedApp.getInstance()
                    .getScarpedApp().getDynamicRegionsAPI();
            coverageName = dynamicRegionsAPIOff
                    .getRegionDisplayName(dynamicRegionsAPIOff
                            .getRegionIndex(ScarpedApp.getInstance()
                                    .getScarpedApp().getOfflineCoverageAPI()
                                    .getAssociatedRegion(coverageIndex)));
        }

        return coverageName;
    }

    /**
     * Folds two statuses into the more severe one, using the fixed order Error, Dead, Outdated,
     * NotDownloaded, Downloading, Available; the first match wins. Downloading with Outdated gives
     * Outdated, and Available with Downloading gives Downloading. Argument order does not matter.
     * A pair in which neither value is one of the first five gives Available.
     */
    public static CoverageStatus combineStatus(CoverageStatus coverageStatus,
            CoverageStatus combinedCoverageStatus) {
        if (coverageStatus == CoverageStatus.Error
                || combinedCoverageStatus == CoverageStatus.Error) {
            return CoverageStatus.Error;
        }

        if (coverageStatus == CoverageStatus.Dead
                || combinedCoverageStatus == CoverageStatus.Dead) {
            return CoverageStatus.Dead;
        }

        if (coverageStatus == CoverageStatus.Outdated
                || combinedCoverageStatus == CoverageStatus.Outdated) {
            return CoverageStatus.Outdated;
        }

        if (coverageStatus == CoverageStatus.NotDownloaded
                || combinedCoverageStatus == CoverageStatus.NotDownloaded) {
            return CoverageStatus.NotDownloaded;
        }

        if (coverageStatus == CoverageStatus.Downloading
                || combinedCoverageStatus == CoverageStatus.Downloading) {
            return CoverageStatus.Downloading;
        }

        return CoverageStatus.Available;
    }

    /**
     * The dialog title and the toast both show mapName parsed as HTML. The toast comes after the
     * callback, so the deletion has already run when it appears. The negative button forwards to
     * the callback's negative handler.
     */
    private static void verifyCoverageDeletion(final String mapName,
            final RMOfflineMapsFragment offlineMapsFragment,
            final IDialogClick callback) {
        Builder builder = new Builder(offlineMapsFragment.getContext());
        builder.setMessage(CommonUtils.translateString("delete_coverage_data_message"))
                .setTitle(Html.fromHtml(mapName)).setCancelable(true)
                .setPositiveButton(
                        CommonUtils.translateString("delete_coverage_data"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                callback.onClickPositiveButton();
                                CommonUtils.showStyledToast(offlineMapsFragment.getContext(),
                                        String.format(
                                                CommonUtils.translateString("coverage_data_deleted"),
                                                Html.fromHtml(mapName)),
                                        Toast.LENGTH_LONG);
                            }
                        })
                .setNegativeButton(CommonUtils.translateString("abort"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int id) {
                                callback.onClickNegativeButton();
                            }
                        });
        builder.show();
    }

    /**
     * Sums the reported sizes by coverage index; an empty list gives 0.
     */
    private static long getTotalSizeInBytes(ArrayList<Long> coverageIndices) {
        long totalBytes = 0;

        for (int i = 0; i < coverageIndices.size(); ++i) {
            long coverageIndex = coverageIndices.get(i);

            long coverageSize = offlineCoverageAPI
                    .getCoverageSize(coverageIndex).longValue();
            totalBytes += coverageSize;
        }

        return totalBytes;
    }

    /**
     * Integer division by 1048576, which is 1024 times 1024, truncates the result. For example,
     * 3,500,000 bytes becomes 3, and anything below 1,048,576 bytes becomes 0.
     */
    private static long getTotalSizeInMegaBytes(
            ArrayList<Long> coverageIndices) {
        return RMOfflineMapsFragment.getTotalSizeInBytes(coverageIndices)
                / 1048576;
    }

    /**
     * totalData is a megabyte count put into the message. Without wifi, a title is added and the
     * no-wifi texts are used instead. Both buttons forward to the callback.
     */
    private static void verifyCoverageDownload(
            RMOfflineMapsFragment offlineMapsFragment, int totalData,
            final IDialogClick callback) {
        String messageText;
        String title = null;

        if (ScarpedApp.getInstance().isWifiActive()) {
            messageText = String.format(CommonUtils.translateString("usage_option_message"), totalData);
        } else {
            title = CommonUtils.translateString("no_wifi_title");
            messageText = String.format(CommonUtils.translateString("no_wifi_message"), totalData);
        }

        Builder builder = new Builder(offlineMapsFragment.getContext());
        builder.setMessage(messageText);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setCancelable(true)
                .setPositiveButton(
                        CommonUtils.translateString("load_map"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                callback.onClickPositiveButton();
                            }
                        })
                .setNegativeButton(CommonUtils.translateString("abort"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int id) {
                                callback.onClickNegativeButton();
                            }
                        });

        builder.show();
    }

    private static void verifyCoverageUpdate(
            final ArrayList<Long> coverageIndices,
            final RMOfflineMapsFragment offlineMapsFragment,
            final IDialogClick callback) {
        Builder builder = new Builder(offlineMapsFragment.getContext());
        // The message shows the truncated megabyte total of all listed coverages.
        builder.setMessage(
                        String.format(CommonUtils.translateString("coverage_outdatedQ"),
                                RMOfflineMapsFragment.getTotalSizeInMegaBytes(coverageIndices)))
                .setTitle(CommonUtils.translateString("coverage_outdated"))
                .setCancelable(true)
                .setPositiveButton(
                        CommonUtils.translateString("load_map"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Logs one approval event per coverage, named through
                                // resolveToCoverageName, before running the callback.
                                for (long coverageIndex : coverageIndices) {
                                    ScarpedApp
                                            .getInstance()
                                            .TrackEvent(
                                                    "CoverageOutdatedUpdateApproved",
                                                    RMOfflineMapsFragment
                                                            .resolveToCoverageName(coverageIndex),
                                                    null);
                                }
                                callback.onClickPositiveButton();
                            }
                        })
                .setNeutralButton(CommonUtils.translateString("abort"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int id) {
                                // The abort button forwards to onClickNeutralButton.
                                // updateCoverage implements only the positive and negative
                                // handlers, and uses the negative one to remove the coverages.
                                callback.onClickNeutralButton();
                            }
                        })
                .setNegativeButton(
                        CommonUtils.translateString("coverage_deadAnswerNegative"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int id) {
                                callback.onClickNegativeButton();
                            }
                        });
        builder.show();
    }

    /**
     * Same shape as verifyCoverageUpdate for Dead coverages, with a different event name and text
     * keys, and no neutral button.
     */
    private static void verifyDeadCoverageHandling(
            final ArrayList<Long> coverageIndices,
            final RMOfflineMapsFragment offlineMapsFragment,
            final IDialogClick callback) {
        Builder builder = new Builder(offlineMapsFragment.getContext());
        builder.setMessage(
                        String.format(
                                CommonUtils.translateString("coverage_deadQ"),
                                RMOfflineMapsFragment.getTotalSizeInMegaBytes(coverageIndices)))
                .setTitle(CommonUtils.translateString("coverage_dead"))
                .setCancelable(true)
                .setPositiveButton(
                        CommonUtils
                                .translateString("coverage_deadAnswerPositive"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                for (long coverageIndex : coverageIndices) {
                                    ScarpedApp
                                            .getInstance()
                                            .TrackEvent(
                                                    "CoverageDeadUpdateApproved",
                                                    RMOfflineMapsFragment
                                                            .resolveToCoverageName(coverageIndex),
                                                    null);
                                }
                                callback.onClickPositiveButton();
                            }
                        })
                .setNegativeButton(
                        CommonUtils
                                .translateString("coverage_deadAnswerNegative"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int id) {
                                callback.onClickNegativeButton();
                            }
                        });
        builder.show();
    }

    /**
     * An Outdated or Dead coverage is removed first and then downloaded again; any other status is
     * downloaded directly. With Outdated 3 and NotDownloaded 5, coverage 3 is removed and
     * downloaded, and 5 is only downloaded.
     */
    private static void startUpdate(ArrayList<Long> coverageIndices) {
        for (int i = 0; i < coverageIndices.size(); ++i) {
            long coverageIndex = coverageIndices.get(i);

            CoverageStatus coverageStatus = offlineCoverageAPI
                    .getCoverageStatus(coverageIndex);
            if (coverageStatus == CoverageStatus.Outdated
                    || coverageStatus == CoverageStatus.Dead) {
                ScarpedApp.removeCoverageByCoverageIndex(coverageIndex);
            }
            ScarpedApp.downloadCoverageByCoverageIndex(coverageIndex);
        }
    }

    /**
     * Each status is read at call time, so a coverage that stopped being Dead since the dialog
     * opened is kept.
     */
    private static void removeDeadCoverages(ArrayList<Long> coverageIndices) {
        for (int i = 0; i < coverageIndices.size(); ++i) {
            long coverageIndex = coverageIndices.get(i);

            if (offlineCoverageAPI
                    .getCoverageStatus(coverageIndex) == CoverageStatus.Dead) {
                ScarpedApp.removeCoverageByCoverageIndex(coverageIndex);
            }
        }
    }

    /**
     * Only the positive button acts; the negative handler is empty, so cancelling leaves the
     * download running.
     */
    private static void verifyAbortCoverageDownload(final String coverageName,
            RMOfflineMapsFragment offlineMapsFragment,
            final IDialogClick callback) {
        Builder builder =
            new Builder(offlineMapsFragment.getContext());
        builder.setMessage(CommonUtils.translateString("abort_download"))
                .setTitle(Html.fromHtml(coverageName)).setCancelable(true)
                .setPositiveButton(CommonUtils.translateString("abortDownloadCoverage"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                callback.onClickPositiveButton();
                            }
                        })
                .setNegativeButton(CommonUtils.translateString("Cancel"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int id) {
                            }
                        });
        builder.show();
    }

    /**
     * Called when the download of a coverage is started.
     * @param coverageIndex The index of the coverage.
     */
    @Override
    public void onStarted(long coverageIndex) {
        // Recording the index lets onUpdate keep redrawing its row until the status leaves
        // Downloading.
        downloadingCoverages.add(coverageIndex);

        updateCoverageListRow(coverageIndex);
    }

    /**
     * Called when downloading coverages change their status.
     */
    @Override
    public void onUpdate() {
        // Removals are collected and applied after the loop, because removing from a HashSet while
        // iterating it with for-each throws ConcurrentModificationException. Each row is redrawn
        // before its status check, so the row shows the final state once more before the index is
        // dropped and ScarpedApp is told the download stopped.
        HashSet<Long> toRemove = new HashSet<Long>();
        for (long coverageIndex : downloadingCoverages) {
            updateCoverageListRow(coverageIndex);

            if (!offlineCoverageAPI.getCoverageStatus(coverageIndex)
                    .equals(CoverageStatus.Downloading)) {
                toRemove.add(coverageIndex);
            }
        }
        for (long remove : toRemove) {
            ScarpedApp.coverageDownloadStopped(remove);
            downloadingCoverages.remove(remove);
        }
    }

    /**
     * Called when coverage stops.
     * @param coverageIndex The index of the coverage.
     */
    @Override
    public void onStopped(long coverageIndex) {
        // Redraws the row only. The index stays in downloadingCoverages until onUpdate sees its
        // status leave Downloading.
        updateCoverageListRow(coverageIndex);
    }

    private void updateCoverageListRows(ArrayList<Long> coverageIndices) {
        for (int i = 0; i < coverageIndices.size(); ++i) {
            updateCoverageListRow(coverageIndices.get(i));
        }
    }

    private void updateCoverageListRow(long coverageIndex) {
        // getStatusIcon returns null in this class, so the icon branch below runs only where that
        // method is overridden. The ViewHolder is rebound only when the row is on screen.
        ImageView statusIcon = getStatusIcon(coverageIndex);
        CoverageRegion coverageRegion = getCoverageRegion(coverageIndex);
        CoverageAdapterSingleRow.ViewHolder viewHolder = this.getViewHolder(coverageRegion);
        if (viewHolder != null) {
            viewHolder.setCoverageRegion(coverageRegion);
        }

        if (statusIcon != null) {
            CoverageStatus coverageStatus = offlineCoverageAPI.getCoverageStatus(coverageIndex);

            if (coverageStatus.equals(CoverageStatus.Outdated)) {
                // outdated
                statusIcon.setImageResource(R.drawable.icon_coverage_outdated);
            } else if (coverageStatus.equals(CoverageStatus.Dead)) {
                statusIcon.setImageResource(R.drawable.icon_coverage_dead);
            } else {
                statusIcon.setImageBitmap(null);
            }
        }
    }

    /**
     * Returns the region object when the coverage index
     * is currently in the list.
     * @param coverageIndex The index of the coverage.
     * @return The region object, or null if none is listed.
     */
    CoverageRegion getCoverageRegion(long coverageIndex) {
        // The key must follow the same mode switch as updateList; otherwise the lookup returns
        // null and no row is updated.
        if (Config.USE_DYNAMIC_REGIONS_API_COVERAGE_DOWNLOADS) {
            String regionName =
                    offlineCoverageAPI.getAssociatedRegion(coverageIndex);
            return this.coverageRegions.get(regionName);
        } else {
            return this.coverageRegions.get(
                    offlineCoverageAPI.getCoverageID(coverageIndex));
        }
    }

    /**
     * Returns the viewholder when the coverage
     * is currently in the list.
     * @param coverageRegion The region object of the row.
     * @return The view holder, or null if the row is not visible.
     */
    CoverageAdapterSingleRow.ViewHolder getViewHolder(CoverageRegion coverageRegion) {
        // A null region maps to -1, which always falls before the first visible position, so the
        // method returns null.
        int index = coverageRegion != null ? coverageRegion.index : -1;

        // Converts a list position into a child index among the visible children. With first
        // visible position 5, region index 7 gives child 2. Index 3 gives -2 and returns null, as
        // does any index beyond the last visible position.
        int listIndex = index - mListView.getFirstVisiblePosition();

        if (listIndex < 0 || index > mListView.getLastVisiblePosition()) {
            return null; // out of sight
        }

        View childView = mListView.getChildAt(listIndex);
        // Relies on each row view carrying its ViewHolder as its tag.
        return (CoverageAdapterSingleRow.ViewHolder) childView.getTag();
    }

    CoverageAdapterSingleRow.ViewHolder getViewHolder(long coverageIndex) {
        return this.getViewHolder(this.getCoverageRegion(coverageIndex));
    }

    ProgressBar getProgressBar(long coverageIndex) {
        // Returns null when the coverage's row is not on screen or the coverage is not listed.
        CoverageAdapterSingleRow.ViewHolder viewHolder = getViewHolder(coverageIndex);

        if (viewHolder != null) {
            return viewHolder.progressBar;
        } else {
            return null;
        }
    }

    public static String getCoverageName(long index) {
        // Html.fromHtml turns the stored name's markup and entities into plain text.
        return Html.fromHtml(ScarpedApp.getInstance().getScarpedApp()
                .getOfflineCoverageAPI().getCoverageName(index)).toString();
    }

    ImageView getStatusIcon(long coverageIndex) {
        // Returns null in this class, which makes updateCoverageListRow skip the status icon.
        return null; // override
    }

    Pair<CheckBox, TextView> getStatusViews(long coverageIndex) {
        // Returns null in this class.
        return null; // override
    }

    /**
     * Performs the action for a single coverage, chosen by its status. The object stores the
     * coverage ID and resolves the index, the first associated region and that region's coverages
     * from it. update must run again whenever indices may have shifted.
     */
    public static class DownloadCoverage {
        final Handler                    handler = new Handler() {
                                                     private void finishDownload() {
                                                         ScarpedApp
                                                         .coverageDownloadStopped(
                                                             DownloadCoverage.this.coverageIndex);
                                                     }

                                                     @Override
                                                     public void handleMessage(
                                                             Message msg) {
                                                         // msg.arg2 selects the branch. Case 0 always ends
                                                         // the tracked download. Case 2 reports a stop
                                                         // directly. Case 1 ends it only once arg1 reaches
                                                         // mExactValue and the coverage reports as available.
                                                         // Any other arg2 value does nothing.
                                                         switch (msg.arg2) {
                                                         case 1:
                                                             // mExactValue stays 0 until the download branch of
                                                             // execute sets it, so before then any non-negative
                                                             // arg1 passes and availability alone decides. With
                                                             // mExactValue at 5,000,000, an arg1 of 4,000,000
                                                             // does not end it.
                                                             if (msg.arg1 >= DownloadCoverage.this.mExactValue && offlineCoverageAPI
                                                                     .isCoverageAvailable(
                                                                         DownloadCoverage.this.coverageIndex)) {
                                                                 this.finishDownload();
                                                             }
                                                             break;
                                                         case 0:
                                                             this.finishDownload();
                                                             break;
                                                         case 2:
                                                             ScarpedApp
                                                             .coverageDownloadStopped(
                                                                 DownloadCoverage.this.coverageIndex);
                                                             break;
                                                         }
                                                     };
                                                 };
        private Resources                mResources;
        private String                   coverageID;
        private long                     coverageIndex, regionIndex;
        private UIntArray                mCoverageIndices;
        @SuppressWarnings("unused")
        private int                      mTotalData;
        private float                    mExactValue;

        public DownloadCoverage(String aCoverageID) {
            // The static API fields are set here as well, and before update, which reads them.
            // This lets the static helpers work even if no fragment view has been created yet.
            offlineCoverageAPI = ScarpedApp.getInstance().getScarpedApp()
                    .getOfflineCoverageAPI();
            dynamicRegionsAPI = ScarpedApp.getInstance().getScarpedApp()
                    .getDynamicRegionsAPI();
            this.coverageID = aCoverageID;
            this.update();
            this.mResources = ScarpedApp.getInstance().getResources();
        }

        public boolean update() {
            return this.adjustToIndexChange();
        }

        /**
         * Re-resolves the index from the stored ID, then takes the first region associated with
         * that coverage and all of that region's coverage indices. It returns false when the ID no
         * longer maps to a valid coverage index.
         */
        public boolean adjustToIndexChange() {
            this.coverageIndex = offlineCoverageAPI.getCoverageIndex(
                    this.coverageID);
            this.regionIndex = dynamicRegionsAPI
                    .findFirstRegionAssociatedToCoverage(this.coverageIndex);
            this.mCoverageIndices = dynamicRegionsAPI
                    .getCoverageIndices(this.regionIndex);

            return this.coverageIndex != OfflineCoverageAPI
                    .getInvalidOfflineCoverageIndex();
        }

        /**
         * Keeps the region's coverages that are neither Available nor Downloading. For statuses
         * Available, Outdated and NotDownloaded, the last two are returned.
         */
        private ArrayList<Long> getDirtyCoverageIndices() {
            ArrayList<Long> coverageIndices = new ArrayList<Long>();
            for (int i = 0; i < this.mCoverageIndices.size(); ++i) {
                long currentCoverageIndex = this.mCoverageIndices.get(i);
                CoverageStatus coverageStatus = offlineCoverageAPI
                        .getCoverageStatus(currentCoverageIndex);
                if (!coverageStatus.equals(CoverageStatus.Available)
                        && !coverageStatus.equals(CoverageStatus.Downloading)) {
                    coverageIndices.add(currentCoverageIndex);
                }
            }
            return coverageIndices;
        }

        public void execute(RMOfflineMapsFragment offlineMapsFragment) {
            CoverageStatus coverageStatus = offlineCoverageAPI.getCoverageStatus(
                    this.coverageIndex);

            // An available coverage can only be deleted, and only when Config allows deletion;
            // otherwise the click does nothing.
            if (coverageStatus.equals(CoverageStatus.Available)) {
                if (Config.COVERAGE_DELETION_ALLOWED) {
                    RMOfflineMapsFragment.removeCoverage(this.coverageIndex,
                            offlineMapsFragment);
                }
            } else if (coverageStatus.equals(CoverageStatus.Outdated)) {
                // Outdated and Dead operate on every dirty coverage of the region, not only on the
                // clicked one.
                RMOfflineMapsFragment.updateCoverage(this.getDirtyCoverageIndices(),
                        offlineMapsFragment);
            } else if (coverageStatus.equals(CoverageStatus.Dead)) {
                RMOfflineMapsFragment.handleDeadCoverage(this.getDirtyCoverageIndices(),
                        offlineMapsFragment);
            } else if (coverageStatus.equals(CoverageStatus.Downloading)) {
                String coverageName = RMOfflineMapsFragment.getCoverageName(this.coverageIndex);
                IDialogClick callback = new IDialogClick() {
                    @Override
                    public void onClickPositiveButton() {
                        // Confirming stops the download through ScarpedApp for this coverage only.
                        ScarpedApp.stopCoverageByCoverageIndex(DownloadCoverage.this.coverageIndex);
                    }
                };
                RMOfflineMapsFragment.verifyAbortCoverageDownload(coverageName, offlineMapsFragment,
                        callback);
            } else if (ScarpedApp.getInstance()
                    .isConnectionEstablished(false)) {
                // Any other status leads to a download offer, but only with a connection. The size
                // in megabytes is rounded: 1,600,000 bytes is 1.53 and becomes 2, where
                // getTotalSizeInMegaBytes would truncate it to 1.
                this.mExactValue =
                    offlineCoverageAPI.getCoverageSize(
                        this.coverageIndex)
                        .floatValue();
                this.mTotalData = Math
                        .round(this.mExactValue
                                / 1024F / 1024);
                IDialogClick callback = new IDialogClick() {
                    @Override
                    public void onClickPositiveButton() {
                        // With a valid region and the boolean resource set, the whole region is
                        // downloaded. In every other case, only this coverage is downloaded. The
                        // choice uses the resource value, not Config.
                        if (DownloadCoverage.this.regionIndex != DynamicRegionsAPI
                                .getInvalidRegionIndex()) {
                            if (ScarpedApp
                                    .getInstance()
                                    .getResources()
                                    .getBoolean(
                                        R.bool.use_dynamic_regions_api_coverage_downloads)) {
                                RMOfflineMapsFragment
                                        .downloadCoverageByRegionIndex(DownloadCoverage.this.regionIndex);
                            } else {
                                ScarpedApp
                                        .downloadCoverageByCoverageIndex(DownloadCoverage.this.coverageIndex);
                            }
                        } else {
                            ScarpedApp
                            .downloadCoverageByCoverageIndex(DownloadCoverage.this.coverageIndex);
                        }
                    }
                };
                RMOfflineMapsFragment.verifyCoverageDownload(offlineMapsFragment,
                        this.mTotalData, callback);
            } else {
                // Without a connection, only a notice with an OK button is shown.
                Builder builder = new Builder(offlineMapsFragment.getContext());
                builder.setMessage(CommonUtils.translateString("no_connection"))
                        .setPositiveButton(
                                CommonUtils.translateString("okLabel"),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                builder.show();
            }
        }
    }

    /**
     * One list row. In per-coverage mode it holds a single coverage ID; in region mode it holds a
     * region name, its region indices and the coverage IDs collected from them. It computes the
     * combined status, sizes and download state from those IDs, and handleClick runs the matching
     * action.
     */
    public class CoverageRegion {
        /**
         * Empty for per-coverage rows. qualifiesForDownload, isPurchase and handleClick read it.
         */
        private final ArrayList<Long>     regionIndices;
        /**
         * A set, so IDs found under several region indices are counted only once.
         */
        private final HashSet<String>     coverageIDs = new HashSet<String>();
        /**
         * Null means not computed yet; see isPurchase.
         */
        private Boolean                   isPurchase;

        public String                     regionName; // <- name of the region
        public String                     title; // <- displayed title of this
                                                 // group/region
        public int                        index;

        /**
         * Per-coverage constructor: no region indices and no region name; the given IDs are copied
         * into the set.
         */
        CoverageRegion(int aIndex, String aTitle, ArrayList<String> coverageIDs) {
            this.index = aIndex;
            this.title = aTitle;

            this.regionIndices = new ArrayList<Long>();
            this.coverageIDs.addAll(coverageIDs);
        }

        /**
         * Region constructor: collects the coverage IDs at once, so the static API fields must
         * already be set.
         */
        CoverageRegion(int aIndex, String aTitle, String aRegionName,
                ArrayList<Long> aRegionIndices) {
            this.index = aIndex;
            this.title = aTitle;
            this.regionName = aRegionName;
            this.regionIndices = aRegionIndices;
            this.collectCoverageIDs();
        }

        /**
         * Adds only coverages whose associated region equals regionName and whose ID is valid. It
         * adds without clearing, so a second call, as handleClick makes after selecting a region,
         * only adds IDs not yet present.
         */
        private void collectCoverageIDs() {
            for (long regionIndex : this.regionIndices) {
                UIntArray coverageIndices = dynamicRegionsAPI.getCoverageIndices(
                        regionIndex);
                for (int j = 0; j < coverageIndices.size(); ++j) {
                    long coverageIndex = coverageIndices.get(j);
                    if (offlineCoverageAPI.getAssociatedRegion(coverageIndex)
                            .equals(this.regionName)) {
                        String coverageID = offlineCoverageAPI.getCoverageID(coverageIndex);
                        if (!OfflineCoverageAPI
                                .getInvalidOfflineCoverageID()
                                .equals(coverageID)) {
                            this.coverageIDs.add(coverageID);
                        }
                    }
                }
            }
        }

        public Set<String> getCoverageIDs() {
            // A read-only view of the live set, so later additions from collectCoverageIDs show
            // through it.
            return Collections.unmodifiableSet(this.coverageIDs);
        }

        /**
         * In region mode, the row qualifies only if at least one of its regions is purchased and
         * is not a demo region; an empty index list gives false. In per-coverage mode, it always
         * qualifies.
         */
        public boolean qualifiesForDownload() {
            if (Config.USE_DYNAMIC_REGIONS_API_COVERAGE_DOWNLOADS) {
                for (long regionIndex : this.regionIndices) {
                    if (scarpedApp.isRegionPurchased(regionIndex)
                            && !scarpedApp.isDemoRegion(regionIndex)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public boolean isPurchase() {
            // Computed on the first call and cached, so later calls return the first result even
            // if region data changes.
            if (this.isPurchase == null) {
                this.isPurchase = false;

                for (long regionIndex : this.regionIndices) {
                    if (dynamicRegionsAPI.isPurchase(regionIndex)) {
                        this.isPurchase = true;
                        break;
                    }
                }
            }

            return this.isPurchase;
        }

        public long getTotalSize() {
            long totalSize = 0;

            // Sums the sizes by coverage ID; an empty set gives 0.
            for (String coverageID : this.coverageIDs) {
                long coverageSize = offlineCoverageAPI.getCoverageSize(
                        coverageID).longValue();
                totalSize += coverageSize;
            }

            return totalSize;
        }

        public long getTotalSizeDownloaded() {
            long totalSizeDownloaded = 0;

            // Sums the bytes downloaded so far across all IDs, the counterpart to getTotalSize.
            for (String coverageID : this.coverageIDs) {
                long coverageBytesDownloaded = offlineCoverageAPI.getCoverageBytesDownloaded(
                        coverageID).longValue();
                totalSizeDownloaded += coverageBytesDownloaded;
            }

            return totalSizeDownloaded;
        }

        public boolean isDownloaded() {
            // Starts true and stops at the first coverage that is not available, so an empty set
            // counts as downloaded.
            boolean isDownloaded = true;

            for (String coverageID : this.coverageIDs) {
                if (!offlineCoverageAPI.isCoverageAvailable(coverageID)) {
                    isDownloaded = false;

                    break;
                }
            }

            return isDownloaded;
        }

        public void handleClick()
        {
            // check if we are semi pro and the user wants to download a non-free region
            if (ScarpedApp.getInstance().isSemiPro() && !this.qualifiesForDownload()) {
                // A semi-pro user clicking a row that does not qualify is sent to the purchase
                // screen instead.
                QuickLinkFactory.startActivity(
                        RMOfflineMapsFragment.this.getActivity(),
                        QuickLinkFactory.IntentActionPurchasesImplicit,
                        CommonUtils.translateString("Coverages")
                    );
                return;
            }

            // Per-coverage rows have no region to select, so they act at once.
            if (this.regionIndices.isEmpty()) {
                this.performCoverageOperation();
                return;
            }

            // Only the first region index is selected, even when the group holds several.
            final long regionIndex = this.regionIndices.get(0);

            // select the region first, then handle its coverages once it is active
            if (this.coverageIDs.isEmpty() || dynamicRegionsAPI.isPurchase(regionIndex)) {
                // When no IDs are known yet, or the region is a purchase, the region is selected
                // first. The coverage action then runs in the completion callback.
                RMOfflineMapsFragment.this.getRMActivity()
                    .selectRegion(regionIndex, true, false,
                            new TaskCompletionDelegate() {
                        @Override
                        public void onTaskCompleted(AsyncTask<?, ?, ?> task)
                        {
                            // Acts only if the selected region has become the active one;
                            // otherwise the click ends here. It collects IDs, refreshes the
                            // adapter, and runs the action on the row stored under regionName in
                            // the lookup, only if IDs were found.
                            if (regionIndex == dynamicRegionsAPI.getActiveRegion()) {
                                CoverageRegion.this.collectCoverageIDs();
                                RMOfflineMapsFragment.this.mCoveragesAdapter.notifyDataSetChanged();

                                if (!CoverageRegion.this.coverageIDs.isEmpty()) {
                                    coverageRegions.get(CoverageRegion.this.regionName)
                                        .performCoverageOperation();
                                }
                            }
                        }

                    });
            } else {
                this.performCoverageOperation();
            }
        }

        private void performCoverageOperation()
        {
            // The row's combined status decides the action. For example, one Outdated coverage
            // among Available ones routes the whole row to updateCoverage.
            CoverageStatus coverageStatus = this.getCombinedStatus();
            if (coverageStatus.equals(CoverageStatus.Available)) {
                if (Config.COVERAGE_DELETION_ALLOWED) {
                    RMOfflineMapsFragment.verifyCoverageDeletion(this.title,
                            RMOfflineMapsFragment.this,
                            new IDialogClick() {
                        @Override
                        public void onClickPositiveButton() {
                            // For each coverage: log the removal, remove it, then redraw its row.
                            for (long coverageIndex: CoverageRegion.this.getCoverageIndices()) {
                                ScarpedApp.getInstance().TrackEvent("CoverageRemoval", RMOfflineMapsFragment.resolveToCoverageName(coverageIndex), null);
                                ScarpedApp.removeCoverageByCoverageIndex(coverageIndex);
                                updateCoverageListRow(coverageIndex);
                            }
                        }
                    });
                }
            }
            else if (coverageStatus.equals(CoverageStatus.Outdated)) {
                RMOfflineMapsFragment.updateCoverage(this.getCoverageIndices(), RMOfflineMapsFragment.this);
            }
            else if (coverageStatus.equals(CoverageStatus.Dead)) {
                RMOfflineMapsFragment.handleDeadCoverage(this.getCoverageIndices(), RMOfflineMapsFragment.this);
            }
            else if (coverageStatus.equals(CoverageStatus.Downloading)) {
                RMOfflineMapsFragment.verifyAbortCoverageDownload(this.title, RMOfflineMapsFragment.this,
                        new IDialogClick() {
                    @Override
                    public void onClickPositiveButton() {
                        // Aborting removes each coverage through removeCoverageByCoverageIndex,
                        // rather than stopping it, and then redraws its row.
                        for (long coverageIndex: CoverageRegion.this.getCoverageIndices()) {
                            ScarpedApp.getInstance().TrackEvent("CoverageDownloadAbort", RMOfflineMapsFragment.resolveToCoverageName(coverageIndex), null);
                            ScarpedApp.removeCoverageByCoverageIndex(coverageIndex);
                            updateCoverageListRow(coverageIndex);
                        }
                    }
                });
            }
            else if (ScarpedApp.getInstance().isConnectionEstablished(false)) {
                // The total size is shown rounded to megabytes: 3,500,000 bytes is 3.34 and shows
                // as 3. Confirming starts a separate download for each coverage of the row.
                RMOfflineMapsFragment.verifyCoverageDownload(RMOfflineMapsFragment.this,
                        (int) Math.round(this.getTotalSize() / 1024F / 1024),
                        new IDialogClick() {
                    @Override
                    public void onClickPositiveButton() {
                        for (long coverageIndex: CoverageRegion.this.getCoverageIndices()) {
                            ScarpedApp.getInstance().TrackEvent("CoverageDownload", RMOfflineMapsFragment.resolveToCoverageName(coverageIndex), null);
                            ScarpedApp.downloadCoverageByCoverageIndex(coverageIndex);
                        }
                    }
                });
            } else {
                Builder builder = new Builder(RMOfflineMapsFragment.this.getContext());
                builder.setMessage(CommonUtils.translateString("no_connection"))
                .setPositiveButton(
                        CommonUtils.translateString("okLabel"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.show();
            }
        }

        public CoverageStatus getCombinedStatus() {
            // Starts from Available and folds in each coverage's status with combineStatus. An
            // empty set gives Available, and Available, Downloading and Outdated give Outdated.
            CoverageStatus combinedStatus = CoverageStatus.Available;

            for (String coverageID : this.coverageIDs) {
                CoverageStatus currentStatus = offlineCoverageAPI.getCoverageStatus(coverageID);

                combinedStatus =
                    RMOfflineMapsFragment.combineStatus(currentStatus, combinedStatus);
            }

            return combinedStatus;
        }

        /**
         * Maps each ID back to its current index. The order follows the HashSet's iteration, not
         * the display order.
         */
        private ArrayList<Long> getCoverageIndices()
        {
            ArrayList<Long> coverageIndices = new ArrayList<Long>();

            for (String coverageID : this.coverageIDs) {
                coverageIndices.add(offlineCoverageAPI.getCoverageIndex(coverageID));
            }

            return coverageIndices;
        }
    }

    /**
     * Reports finished and failed downloads as tracking events, each named through
     * resolveToCoverageName.
     */
    public static class OfflineCoverageDownloadUpdates
            extends OfflineCoverageDownloadCallback {
        @Override
        public void onDownloadComplete(long coverageIndex) {
            ScarpedApp
                    .getInstance()
                    .TrackEvent(
                            "CoverageDownloadComplete",
                            RMOfflineMapsFragment
                                    .resolveToCoverageName(coverageIndex),
                            null);
        }

        @Override
        public void onDownloadError(long coverageIndex) {
            ScarpedApp
                    .getInstance()
                    .TrackEvent(
                            "CoverageDownloadError",
                            RMOfflineMapsFragment
                                    .resolveToCoverageName(coverageIndex),
                            null);
        }
    }

    /**
     * A single shared callback instance, created when the class is initialised.
     */
    public static final OfflineCoverageDownloadUpdates
        sOfflineCoverageDownloadUpdates =
            new OfflineCoverageDownloadUpdates();
}
