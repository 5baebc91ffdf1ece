/*
 * Holds one search result: id, name, HTML display text, category and icon path. The inherited
 * fields are set directly after the base constructor, and getIconPath returns the path given here.
 */
package de.jalmetix.utils;

import java.math.BigInteger;

public class SearchData extends RMBaseObject
{


    private String mCategory;
    private String mIconPath;
    public SearchData(BigInteger ID, String name, String category, String iconPath, String displayText){
        super(name);
		mID = ID;
		mName = name;
        mHTMLInfo = displayText;
        mCategory = category;
        mIconPath = iconPath;
    }
    @Override
    public String getIconPath()
    {
        return mIconPath;
    }
    public String getCategory() {
        return mCategory;
    }
}
