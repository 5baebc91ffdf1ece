package de.jalmetix.utils;

import java.util.Arrays;

/**
 * Constants to refer to shape classes and categories which are SkiAmadé and App specific.
 */
public class ShapeConstants {
    
    /**
     * Shape class names, matched as exact strings.
     */
    public static final String	ShapeClassGeography = "geography",
            ShapeClassWebcam = "webcam",
            ShapeClassLift = "lift",
            ShapeClassSlope = "slope";

    public static final String ShapeCategoryThemeTours = "themetours",
            ShapeCategoryFarmerMarkets = "farmermarkets",
            ShapeCategoryHuts = "huts",
            ShapeCategoryVisitorTips = "visitortips";

    public static final String ShapeCategoryFunSlopes = "funslopes";
    public static final String ShapeCategoryLifts = "lifts";
    public static final String ShapeCategorySlopes = "slopes";
    public static final String ShapeCategoryWineSkis = "wineskis";
    public static final String ShapeCategorySnowParks = "snowparks";
    
    public static final String ShapeClassBus =  "bus";

    /**
     * Categories which are SkiAmadé specific, {@link ShapeConstants#isGroupableSkiAmadeShapeCategory(String)}
     */
    private static final String[] GROUPABLE_SKIAMADE_SHAPE_CATEGORIES = {ShapeCategorySnowParks, ShapeCategoryFunSlopes, ShapeCategoryWineSkis, ShapeCategoryFarmerMarkets, ShapeCategoryThemeTours};

    /**
     * @param category shape category
     * @return true if category is SkiAmadé specific, else false
     */
    public static boolean isGroupableSkiAmadeShapeCategory(String category) {
        // Always false unless Config.SKIAMADE is set, and false for a null or empty category.
        if (!Config.SKIAMADE || category == null || category.isEmpty())
            return false;
        // A case-sensitive exact match against the five categories; Arrays.asList wraps the array
        // without copying it.
        return Arrays.asList(GROUPABLE_SKIAMADE_SHAPE_CATEGORIES).contains(category);
    }
    
}
