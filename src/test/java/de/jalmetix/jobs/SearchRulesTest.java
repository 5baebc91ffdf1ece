package de.jalmetix.jobs;

import android.os.Parcel;

import de.jalmetix.main.RMTourFilters;
import de.jalmetix.start.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The tour and track filter rules the tour lists and the filter screen rest on. */
@RunWith(HostRunner.class)
public class SearchRulesTest {

    @Test
    public void filterRangesCountOnlyWhileTheyNarrowTheList() {
        RMTourFilters filters = new RMTourFilters();
        assertFalse(filters.isMinDistanceFilterEnabled());
        assertFalse(filters.isMaxAscentFilterEnabled());

        filters.setMinDistanceFilter(2.5);
        filters.setMaxAscentFilter(800);
        assertTrue(filters.isMinDistanceFilterEnabled());
        assertTrue(filters.isMaxAscentFilterEnabled());
        filters.removeMinDistanceFilter();
        filters.removeMaxAscentFilter();
        assertFalse(filters.isMinDistanceFilterEnabled());
        assertFalse(filters.isMaxAscentFilterEnabled());

        // every difficulty, like none, lets every tour through
        filters.setTourDifficultyFilter(new boolean[]{true, true, true});
        assertFalse(filters.isTourDifficultyFilterEnabled());
        filters.setTourDifficultyFilter(2, false);
        assertTrue(filters.isTourDifficultyFilterEnabled());
        // a position past the three levels is refused
        filters.setTourDifficultyFilter(3, true);
        assertArrayEquals(new boolean[]{true, true, false}, filters.getTourDifficultyFilter());
    }

    @Test
    public void filtersComeBackFromTheFilterScreensParcelUnchanged() {
        RMTourFilters filters = new RMTourFilters();
        filters.setActivityTypeFilter(Arrays.asList("hiking", "mtb"));
        filters.setTourDifficultyFilter(new boolean[]{false, true, false});
        filters.setSearchFilter("Alm");
        filters.setMinDurationFilter(1.5);
        filters.setMaxDurationFilter(4);
        filters.setMinDistanceFilter(3);
        filters.setMaxDistanceFilter(18);
        filters.setMinAltitudeFilter(900);
        filters.setMaxAltitudeFilter(2100);
        filters.setMinAscentFilter(200);
        filters.setMaxAscentFilter(1100);

        Parcel parcel = Parcel.obtain();
        filters.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RMTourFilters back = RMTourFilters.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(Arrays.asList("hiking", "mtb"), back.getActivityTypeFilter());
        assertArrayEquals(new boolean[]{false, true, false}, back.getTourDifficultyFilter());
        assertEquals("Alm", back.getSearchFilter());
        assertEquals(1.5, back.getMinDurationFilter(), 0);
        assertEquals(4, back.getMaxDurationFilter(), 0);
        assertEquals(3, back.getMinDistanceFilter(), 0);
        assertEquals(18, back.getMaxDistanceFilter(), 0);
        assertEquals(900, back.getMinAltitudeFilter(), 0);
        assertEquals(2100, back.getMaxAltitudeFilter(), 0);
        assertEquals(200, back.getMinAscentFilter(), 0);
        assertEquals(1100, back.getMaxAscentFilter(), 0);
    }
}
