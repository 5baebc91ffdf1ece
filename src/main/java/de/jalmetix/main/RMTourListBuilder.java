/*
 * Turns a set of RMTourFilters into the ordered list of matching tour ids. build starts from an
 * activity-type or tour-category expression and ANDs in one database constraint for each enabled
 * filter. It then queries the shape database sorted by name and applies the text search in Java
 * against each shape's name.
 */
package de.jalmetix.main;

import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.ShapeDatabaseAPI;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.utils.ScarpedApp;
import de.jalmetix.utils.Utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class RMTourListBuilder {

    private RMTourFilters tourFilters;
    private ShapeDatabaseAPI shapeDatabaseAPI = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI();

    public RMTourListBuilder(RMTourFilters tourFilters) {
        this.tourFilters = tourFilters;
    }

    public List<BigInteger> build() {
        FilterExpression fe;

        // With no activity types selected, every shape in the tours category is the base set.
        if (tourFilters.isActivityTypeFilterEnabled())
            fe = Utils.createFilterExpressionForListOfClasses(tourFilters.getActivityTypeFilter());
        else
            fe = Utils.createFilterExpressionForCategory("tours");



        if(tourFilters.isTourDifficultyFilterEnabled()) {
            FilterExpression fe2 = buildDifficultyFilterExpression();
            // The null check only matters when no level is selected, which the enabled check above
            // already excludes.
            if (fe2 != null)
                fe = fe.FilterAnd(fe2);
        }

        if(tourFilters.isMinDurationFilterEnabled()) {
            fe = fe.FilterAnd(shapeDatabaseAPI.filterByAttributeValueGreaterOrEqual("duration", tourFilters.getMinDurationFilter()));
        }

        if(tourFilters.isMaxDurationFilterEnabled()) {
            fe = fe.FilterAnd(shapeDatabaseAPI.filterByAttributeValueLessOrEqual("duration", tourFilters.getMaxDurationFilter()));
        }

        if(tourFilters.isMinDistanceFilterEnabled()) {
            fe = fe.FilterAnd(shapeDatabaseAPI.filterByAttributeValueGreaterOrEqual("length", tourFilters.getMinDistanceFilter()));
        }

        if(tourFilters.isMaxDistanceFilterEnabled()) {
            fe = fe.FilterAnd(shapeDatabaseAPI.filterByAttributeValueLessOrEqual("length", tourFilters.getMaxDistanceFilter()));
        }

        // Both altitude bounds compare against the same max_m attribute, and the ascent bounds
        // compare against ascent; each enabled bound narrows the result with AND.
        if(tourFilters.isMinAltitudeFilterEnabled()) {
            fe = fe.FilterAnd(shapeDatabaseAPI.filterByAttributeValueGreaterOrEqual("max_m", tourFilters.getMinAltitudeFilter()));
        }

        if(tourFilters.isMaxAltitudeFilterEnabled()) {
            fe = fe.FilterAnd(shapeDatabaseAPI.filterByAttributeValueLessOrEqual("max_m", tourFilters.getMaxAltitudeFilter()));
        }

        if(tourFilters.isMinAscentFilterEnabled()) {
            fe = fe.FilterAnd(shapeDatabaseAPI.filterByAttributeValueGreaterOrEqual("ascent", tourFilters.getMinAscentFilter()));
        }

        if(tourFilters.isMaxAscentFilterEnabled()) {
            fe = fe.FilterAnd(shapeDatabaseAPI.filterByAttributeValueLessOrEqual("ascent", tourFilters.getMaxAscentFilter()));
        }

        ShapeIDArray ids = shapeDatabaseAPI.filterShapes(fe, shapeDatabaseAPI.orderByName(true), 0L);

        List <BigInteger> tours = new ArrayList<BigInteger>();
        // The search filter is not part of the database expression, so each id's shape is loaded
        // here and its name tested, keeping the order returned by the query.
        for (int i = 0; i < ids.size(); i++) {
            BigInteger id = ids.get(i);
            ShapeObject so = shapeDatabaseAPI.getShapeObject(id);
            if(!tourFilters.isSearchFilterEnabled() || tourFilters.stringContainsSearchFilter(so.getName()))
                tours.add(id);
        }
        return tours;
    }

    /**
     * For each selected level, ORs together an equality on the numeric code and one on the word at
     * the same index, so a tour matches whichever form its difficulty attribute holds. For {true,
     * false, true} the result is difficulty = 1 or leicht or 3 or schwer. Returns null when no
     * level is selected.
     */
    private FilterExpression buildDifficultyFilterExpression() {
        boolean[] difficultyFilter = tourFilters.getTourDifficultyFilter();
        String[] translatedDifficulty = new String[]{"1", "2", "3"};
        String[] difficulties = new String[]{"leicht", "mittel", "schwer"};
        FilterExpression fe = null;
        for(int i = 0; i < difficultyFilter.length; i++) {
            if(difficultyFilter[i]) {
                if(fe == null)
                    fe = shapeDatabaseAPI.filterByAttributeValueEquals("difficulty", translatedDifficulty[i]);
                else
                    fe = fe.FilterOr(shapeDatabaseAPI.filterByAttributeValueEquals("difficulty", translatedDifficulty[i]));
                fe = fe.FilterOr(shapeDatabaseAPI.filterByAttributeValueEquals("difficulty", difficulties[i]));
            }
        }
        return fe;
    }
}
