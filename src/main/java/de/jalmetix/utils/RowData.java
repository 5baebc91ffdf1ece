/*
 * Holds one list row: id, name, HTML display text, link, category names and icon path. The
 * constructor passes the name to the base object and also sets the inherited id, name, HTML text
 * and link fields directly. Category and icon path are kept here and returned by the two getters.
 */
package de.jalmetix.utils;

import java.math.BigInteger;

public class RowData extends RMBaseObject
{


    // ==========================================================
    // Fields
    // ==========================================================


    private String mCategory;
    private String mIconPath;
    // ==========================================================
    // Constructors
    // ==========================================================
    public RowData(BigInteger ID, String name, String categoryNames, String iconPath, String displayText, String link){
        super(name);
		mID = ID;
		mName = name;
        mHTMLInfo = displayText;
        mLink = link;
        mCategory = categoryNames;
        mIconPath = iconPath;
    }
    // ==========================================================
    // Getter & Setter
    // ==========================================================
    public String getIcon()
    {
        return mIconPath;
    }

    public String getCategory() {
        return mCategory;
    }
}
