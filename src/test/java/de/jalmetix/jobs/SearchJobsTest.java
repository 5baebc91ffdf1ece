package de.jalmetix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.jalmetix.main.RMResultListHost;
import de.jalmetix.main.RMSearchActivity;
import de.jalmetix.main.RMTourFilters;
import de.jalmetix.main.RMTourFiltersActivity;
import de.jalmetix.main.RMTourSuggestions;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.CommonUtils;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.ScarpedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 29–33: search, category result lists, tour suggestions, tour filters. */
@RunWith(HostRunner.class)
public class SearchJobsTest {

    /** Runs the main looper until the condition holds (background tasks post their results). */
    static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void job29_typedSearchRunsOverTheShapesAndReportsNoHits() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionSearch, "Search", "", null);
        Activity search = ProgramStart.next(root);
        assertTrue(search instanceof RMSearchActivity);

        ((EditText) search.findViewById(R.id.etSearch)).setText("Hut");
        TextView hitInfo = search.findViewById(R.id.tvSearchHitInfo);
        String noHits = CommonUtils.translateString("no_hits");
        runUntil(() -> noHits.equals(hitInfo.getText().toString()));

        assertEquals(noHits, hitInfo.getText().toString());
        assertEquals(View.VISIBLE, hitInfo.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.lvSearchResults).getVisibility());
    }

    @Test
    public void job31_categoryListOfAnEmptyCategoryClosesWithItsMessage() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionCategorySearch, "Huts", "Poi:Hut:byName", null);
        Activity list = ProgramStart.next(root);

        assertTrue(list instanceof RMResultListHost);
        assertEquals("Poi", list.getIntent().getStringExtra("SHAPE_CATEGORY"));
        assertEquals("Hut", list.getIntent().getStringExtra("ACTIVE_CLASS"));
        assertTrue(list.isFinishing());
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        String expected = String.format(CommonUtils.translateString("NoShapesFoundInCategory"),
                ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI().translateSearchCategoryName("Poi"));
        assertTrue(ProgramStart.texts(message.getWindow().getDecorView()).contains(expected));
    }

    @Test
    public void job32_tourSuggestionsOpenForTheToursCategoryAndCloseWithoutTourClasses() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, QuickLinkFactory.IntentActionTourSuggestions, "Tours", "", null);
        Activity tours = ProgramStart.next(root);

        assertTrue(tours instanceof RMTourSuggestions);
        assertEquals(QuickLinkFactory.IntentAdditionTours, tours.getIntent().getStringExtra("SHAPE_CATEGORY"));
        assertTrue(tours.isFinishing());
    }

    @Test
    public void job33_tourFiltersCountNoMatchingTourAndReturnTheFiltersWithoutTheSearchText() {
        Activity root = ProgramStart.start();
        RMTourFilters filters = new RMTourFilters();
        filters.setSearchFilter("alm");
        filters.setMaxDistanceFilter(12);
        // nothing in the program starts the filter screen; this is the intent its contract names
        root.startActivity(new Intent(root, RMTourFiltersActivity.class).putExtra(RMTourFiltersActivity.EXTRA_TOUR_FILTERS, filters));
        RMTourFiltersActivity screen = (RMTourFiltersActivity) ProgramStart.next(root);
        TextView apply = screen.findViewById(R.id.btnApplyFilters);
        String noTours = String.format(CommonUtils.translateString("show_n_tours_format"), 0);
        runUntil(() -> noTours.equals(apply.getText().toString()));

        assertEquals(noTours, apply.getText().toString());
        assertFalse(apply.isEnabled());
        screen.actionApplyFilters(apply);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        RMTourFilters returned = shadowOf(screen).getResultIntent().getParcelableExtra(RMTourFiltersActivity.EXTRA_TOUR_FILTERS);
        assertFalse(returned.isSearchFilterEnabled());
        assertEquals(12, returned.getMaxDistanceFilter(), 0);
    }
}
