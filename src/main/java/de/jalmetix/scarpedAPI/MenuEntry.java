/*
 * Wraps a single menu entry behind a long handle. An entry holds a label and sub-label, icon and
 * image base names, a link type with link data, a row and column range, an entry type, a label bar
 * colour and a gravity string. Eight public constructors all take the first six strings and then
 * progressively more trailing arguments, and each calls its own new_MenuEntry__SWIG_n entry point,
 * so omitted values are decided beyond scarpedAPIJNI. The class offers only getters, no setters.
 * Entries built here are owned, while those from MenuListing.getMenuEntry are borrowed.
 */
package de.jalmetix.scarpedAPI;

public class MenuEntry {
  /**
   * True for entries made through the public constructors and false for entries borrowed from a
   * MenuListing, whose delete then only zeroes the handle.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MenuEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MenuEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * It is synchronized and clears ownership before releasing, so repeated delete calls or a later
   * finalize release the entry at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_MenuEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MenuEntry(String menuLabel, String menuSubLabel, String menuIconBaseName, String menuImageBaseName, String linkType, String linkData, long minRow, long maxRow, long minCol, long maxCol, String entryType, Vector4f labelBarColor, String gravity) {
    // This is the full form; labelBarColor goes across both as its handle and as the object, and a
    // null colour becomes handle 0 through Vector4f.getCPtr.
    this(scarpedAPIJNI.new_MenuEntry__SWIG_0(menuLabel, menuSubLabel, menuIconBaseName, menuImageBaseName, linkType, linkData, minRow, maxRow, minCol, maxCol, entryType, Vector4f.getCPtr(labelBarColor), labelBarColor, gravity), true);
  }

  public MenuEntry(String menuLabel, String menuSubLabel, String menuIconBaseName, String menuImageBaseName, String linkType, String linkData, long minRow, long maxRow, long minCol, long maxCol, String entryType, Vector4f labelBarColor) {
    // Same as the full form but without gravity.
    this(scarpedAPIJNI.new_MenuEntry__SWIG_1(menuLabel, menuSubLabel, menuIconBaseName, menuImageBaseName, linkType, linkData, minRow, maxRow, minCol, maxCol, entryType, Vector4f.getCPtr(labelBarColor), labelBarColor), true);
  }

  public MenuEntry(String menuLabel, String menuSubLabel, String menuIconBaseName, String menuImageBaseName, String linkType, String linkData, long minRow, long maxRow, long minCol, long maxCol, String entryType) {
    // Drops both labelBarColor and gravity, ending at entryType.
    this(scarpedAPIJNI.new_MenuEntry__SWIG_2(menuLabel, menuSubLabel, menuIconBaseName, menuImageBaseName, linkType, linkData, minRow, maxRow, minCol, maxCol, entryType), true);
  }

  public MenuEntry(String menuLabel, String menuSubLabel, String menuIconBaseName, String menuImageBaseName, String linkType, String linkData, long minRow, long maxRow, long minCol, long maxCol) {
    // From here down each shorter form drops one more trailing argument: this one ends at maxCol.
    this(scarpedAPIJNI.new_MenuEntry__SWIG_3(menuLabel, menuSubLabel, menuIconBaseName, menuImageBaseName, linkType, linkData, minRow, maxRow, minCol, maxCol), true);
  }

  public MenuEntry(String menuLabel, String menuSubLabel, String menuIconBaseName, String menuImageBaseName, String linkType, String linkData, long minRow, long maxRow, long minCol) {
    // Ends at minCol, leaving maxCol to new_MenuEntry__SWIG_4.
    this(scarpedAPIJNI.new_MenuEntry__SWIG_4(menuLabel, menuSubLabel, menuIconBaseName, menuImageBaseName, linkType, linkData, minRow, maxRow, minCol), true);
  }

  public MenuEntry(String menuLabel, String menuSubLabel, String menuIconBaseName, String menuImageBaseName, String linkType, String linkData, long minRow, long maxRow) {
    this(scarpedAPIJNI.new_MenuEntry__SWIG_5(menuLabel, menuSubLabel, menuIconBaseName, menuImageBaseName, linkType, linkData, minRow, maxRow), true);
  }

  public MenuEntry(String menuLabel, String menuSubLabel, String menuIconBaseName, String menuImageBaseName, String linkType, String linkData, long minRow) {
    // Keeps only the lower row bound of the grid range.
    this(scarpedAPIJNI.new_MenuEntry__SWIG_6(menuLabel, menuSubLabel, menuIconBaseName, menuImageBaseName, linkType, linkData, minRow), true);
  }

  public MenuEntry(String menuLabel, String menuSubLabel, String menuIconBaseName, String menuImageBaseName, String linkType, String linkData) {
    // Shortest form with only the six strings, so row and column bounds, entry type, colour and
    // gravity are all left to new_MenuEntry__SWIG_7.
    this(scarpedAPIJNI.new_MenuEntry__SWIG_7(menuLabel, menuSubLabel, menuIconBaseName, menuImageBaseName, linkType, linkData), true);
  }

  public String getType() {
    return scarpedAPIJNI.MenuEntry_getType(swigCPtr, this);
  }

  public String getLabel() {
    return scarpedAPIJNI.MenuEntry_getLabel(swigCPtr, this);
  }

  public String getSubLabel() {
    return scarpedAPIJNI.MenuEntry_getSubLabel(swigCPtr, this);
  }

  public String getIconBaseName() {
    return scarpedAPIJNI.MenuEntry_getIconBaseName(swigCPtr, this);
  }

  public String getImageBaseName() {
    return scarpedAPIJNI.MenuEntry_getImageBaseName(swigCPtr, this);
  }

  public String getLinkType() {
    return scarpedAPIJNI.MenuEntry_getLinkType(swigCPtr, this);
  }

  public String getLinkData() {
    return scarpedAPIJNI.MenuEntry_getLinkData(swigCPtr, this);
  }

  public long getMinRow() {
    // The row and column bounds come back as long, matching the long constructor parameters.
    return scarpedAPIJNI.MenuEntry_getMinRow(swigCPtr, this);
  }

  public long getMaxRow() {
    return scarpedAPIJNI.MenuEntry_getMaxRow(swigCPtr, this);
  }

  public long getMinCol() {
    return scarpedAPIJNI.MenuEntry_getMinCol(swigCPtr, this);
  }

  public long getMaxCol() {
    return scarpedAPIJNI.MenuEntry_getMaxCol(swigCPtr, this);
  }

  public Vector4f getLabelBarColor() {
    // Returns an owning Vector4f wrapper (true), so the colour it wraps is released through that
    // wrapper's own delete or finalize, separately from this entry.
    return new Vector4f(scarpedAPIJNI.MenuEntry_getLabelBarColor(swigCPtr, this), true);
  }

  public String getGravity() {
    return scarpedAPIJNI.MenuEntry_getGravity(swigCPtr, this);
  }

}
