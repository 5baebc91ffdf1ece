/*
 * Turns a shape object's raw string attributes into display-ready tour figures at construction and
 * keeps them for the getters. Length, duration and height meters are parsed, rounded and given
 * units; elevations only get a unit. Empty strings stand for missing or non-positive values. The
 * distance is computed once from the given user position, and the one-argument constructor
 * supplies the real position if the app has one, else the virtual one.
 */
package de.jalmetix.utils;

import de.jalmetix.scarpedAPI.GeodCoordDouble;
import de.jalmetix.scarpedAPI.ShapeObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TourData extends RMBaseObject {


    public final static String AttributeNameLength = "length";
    public final static String AttributeNameHeightMeters = "height_meters";
    public final static String AttributeNameDuration = "duration";
    public final static String AttributeNameDifficulty = "difficulty";
    public final static String AttributeNameHeightDifference = "ele_diff";
    public final static String AttributeNameAscent = "ascent";
    public final static String AttributeNameDescent = "descent";
    public final static String AttributeNameMaxElevation = "max_m";
    public final static String AttributeNameMinElevation = "min_m";

    protected String mLength;
    protected String mDuration;
    protected String mDifficulty;
    protected double mDistance;
    protected String mHeightMeters;
    protected String mHeightDifference;
    protected boolean mHasAscent;
    protected String mAscent;
    protected String mDescent;
    protected String mMaxElevation;
    protected String mMinElevation;
    protected String mImagePath;

    /**
     * Uses the real position and height when hasUserPosition is true, else the virtual ones, so a
     * distance is always computed.
     */
    public TourData(ShapeObject shapeObject){
        this(shapeObject,
                ScarpedApp.getInstance().hasUserPosition() ? ScarpedApp.getInstance().getScarpedApp().getNavigationAPI().getUserPosition() : ScarpedApp.getInstance().getScarpedApp().getNavigationAPI().getVirtualUserPosition(),
                ScarpedApp.getInstance().hasUserPosition() ? ScarpedApp.getInstance().getScarpedApp().getNavigationAPI().getUserPositionHeight() : ScarpedApp.getInstance().getScarpedApp().getNavigationAPI().getVirtualUserPositionHeight());
    }

    public TourData(ShapeObject shapeObject, GeodCoordDouble userPos, double userHeight) {
        super(shapeObject);

        DecimalFormat df = new DecimalFormat("#,##0");

        String length = shapeObject.getAttributeValue(AttributeNameLength).trim();
        // "0" or empty gives ""; otherwise the value is rounded to a whole number and grouped by
        // "#,##0", so "1234.6" becomes "1,235 km", with the separator following the default
        // locale.
        length = (!length.equals("0") && !length.isEmpty()) ? df.format(Math.round(Double.parseDouble(length.trim()))) + " km" : "";

        String duration = shapeObject.getAttributeValue(AttributeNameDuration).trim();
        if(!duration.isEmpty()){
            Float hour = (float)0;
            // A non-numeric duration leaves hour at 0, so it ends as an empty string below.
            try{ hour= Float.valueOf(duration); }catch (Exception ex){}

            if (hour > 0) {
                duration = hour.intValue() + ":";
                // Converts the fraction of an hour to minutes, using a BigDecimal built from the
                // float's string to avoid binary fractions. "2.5" gives 0.5 * 60 = 30 and the
                // result "2:30" plus the translated hour unit; "1.75" gives "1:45".
                duration += String.format("%02d", new BigDecimal(hour.toString()).subtract(new BigDecimal(hour.intValue())).multiply(new BigDecimal(60)).intValue());
                duration += " " + CommonUtils.translateString("unit_hour");
            }
            else
                duration = "";
        }

        String heightDifferenceAttr = "" + shapeObject.getAttributeValue(AttributeNameHeightDifference).trim();

        String ascentAttr = "" + shapeObject.getAttributeValue(AttributeNameAscent).trim();
        String descentAttr = "" + shapeObject.getAttributeValue(AttributeNameDescent).trim();

        // This parse has no try, so a non-numeric ascent throws NumberFormatException out of the
        // constructor.
        mHasAscent = !ascentAttr.isEmpty() && Float.parseFloat(ascentAttr)>0;

        String heightMeters = "";
        // With both ascent and descent present, both are shown truncated to whole meters, e.g.
        // "512.8" and "480" give "512 | 480 hm"; an unparseable one counts as 0.
        if(!ascentAttr.isEmpty() && !descentAttr.isEmpty()){
            Float ascent = (float)0;
            Float descent = (float)0;
            try{ ascent= Float.valueOf(ascentAttr); }catch (Exception ex){}
            try{ descent= Float.valueOf(descentAttr); }catch (Exception ex){}
            heightMeters = String.format("%d | %d hm", ascent.intValue(), descent.intValue());
        }
        else {
            // Otherwise the height_meters attribute is used, shown as whole meters only when
            // positive.
            heightMeters = shapeObject.getAttributeValue(AttributeNameHeightMeters).trim();
            if(!heightMeters.isEmpty()){
                Float theMeters = (float)0;
                try{ theMeters= Float.valueOf(heightMeters); }catch (Exception ex){}
                if (theMeters > 0) {
                    heightMeters = String.format("%d m", theMeters.intValue(), theMeters.intValue());
                } else
                    heightMeters = "";
            }
        }

        String maxEleAttr = shapeObject.getAttributeValue(AttributeNameMaxElevation).trim();
        String maxEle = "";
        // Elevations, height difference, ascent and descent are not parsed; the raw text just gets
        // " m" when not empty.
        if(!maxEleAttr.isEmpty())
            maxEle = maxEleAttr + " m";

        String minEleAttr = shapeObject.getAttributeValue(AttributeNameMinElevation).trim();
        String minEle = "";
        if(!minEleAttr.isEmpty())
            minEle = minEleAttr + " m";

        String heightDifference = heightDifferenceAttr;
        if (!heightDifferenceAttr.isEmpty())
            heightDifference += " m";

        String ascent = ascentAttr;
        if (!ascentAttr.isEmpty())
            ascent += " m";

        String descent = descentAttr;
        if (!descentAttr.isEmpty())
            descent += " m";

        mLength = length;
        mDuration = duration.trim();
        mDifficulty = shapeObject.getAttributeValue(AttributeNameDifficulty);
        // mID is inherited from RMBaseObject; mDistance is set only here, so it reflects the
        // position at construction.
        mDistance = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI().calcDistance(mID, userPos, userHeight);
        mHeightMeters = heightMeters;
        mHeightDifference = heightDifference;
        mAscent = ascent;
        mDescent = descent;
        mMaxElevation = maxEle;
        mMinElevation = minEle;
    }

    public String getLength()
    {
        return mLength;
    }

    public String getDuration()
    {
        return mDuration;
    }

    public String getDifficulty()
    {
        return mDifficulty;
    }

    public String getTranslatedDifficulty()
    {
        // The key is built from the raw difficulty, so "easy" looks up "difficulty_easy".
        return CommonUtils.translateString("difficulty_" + mDifficulty);
    }

    public double getDistance()
    {
        return mDistance;
    }

    public String getHeightMeters()
    {
        return mHeightMeters;
    }

    public String getHeightDifference()
    {
        return mHeightDifference;
    }

    public boolean hasAscent()
    {
        return mHasAscent;
    }

    public String getAscent()
    {
        return mAscent;
    }

    public String getDescent()
    {
        return mDescent;
    }

    public String getMaxElevation()
    {
        return mMaxElevation;
    }

    public String getMinElevation()
    {
        return mMinElevation;
    }

}
