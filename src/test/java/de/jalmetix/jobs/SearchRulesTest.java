package de.jalmetix.jobs;

import de.jalmetix.main.RMTourFilters;
import de.jalmetix.start.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertArrayEquals;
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
}
