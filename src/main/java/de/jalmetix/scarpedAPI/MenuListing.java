/*
 * Wraps an ordered, indexed list of MenuEntry objects plus two display sizes, one for icons and
 * one for text, behind an owned long handle. Entries are read by index, replaced, appended,
 * inserted, removed or cleared, each by forwarding to scarpedAPIJNI with this listing's handle.
 * getMenuEntry hands out borrowed wrappers, so deleting one never releases the entry held in the
 * listing.
 */
package de.jalmetix.scarpedAPI;

public class MenuListing {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MenuListing(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MenuListing obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_MenuListing(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MenuListing() {
    this(scarpedAPIJNI.new_MenuListing(), true);
  }

  public int getMenuEntryCount() {
    return scarpedAPIJNI.MenuListing_getMenuEntryCount(swigCPtr, this);
  }

  public MenuEntry getMenuEntry(int menuIdx) {
    // The wrapper is borrowed (false), so its delete only zeroes its own handle.
    return new MenuEntry(scarpedAPIJNI.MenuListing_getMenuEntry(swigCPtr, this, menuIdx), false);
  }

  public void clearMenuEntries() {
    scarpedAPIJNI.MenuListing_clearMenuEntries(swigCPtr, this);
  }

  public void setMenuEntry(int menuIdx, MenuEntry menuEntry) {
    // The entry goes across both as its handle and as the object, and a null entry becomes handle
    // 0.
    scarpedAPIJNI.MenuListing_setMenuEntry(swigCPtr, this, menuIdx, MenuEntry.getCPtr(menuEntry), menuEntry);
  }

  public void setMenuEntries(SWIGTYPE_p_std__vectorT_MenuEntry_t menuEntries) {
    // Takes an opaque vector wrapper and passes only its handle, not the object, unlike the
    // single-entry methods.
    scarpedAPIJNI.MenuListing_setMenuEntries(swigCPtr, this, SWIGTYPE_p_std__vectorT_MenuEntry_t.getCPtr(menuEntries));
  }

  public void appendMenuEntry(MenuEntry menuEntry) {
    scarpedAPIJNI.MenuListing_appendMenuEntry(swigCPtr, this, MenuEntry.getCPtr(menuEntry), menuEntry);
  }

  public void insertMenuEntry(int menuIdx, MenuEntry menuEntry) {
    // Insert, append and remove all identify the entry by its position in this listing, like set
    // and get.
    scarpedAPIJNI.MenuListing_insertMenuEntry(swigCPtr, this, menuIdx, MenuEntry.getCPtr(menuEntry), menuEntry);
  }

  public void removeMenuEntry(int menuIdx) {
    scarpedAPIJNI.MenuListing_removeMenuEntry(swigCPtr, this, menuIdx);
  }

  public void setIconSizeDiP(float value) {
    scarpedAPIJNI.MenuListing_setIconSizeDiP(swigCPtr, this, value);
  }

  public float getIconSizeDiP() {
    return scarpedAPIJNI.MenuListing_getIconSizeDiP(swigCPtr, this);
  }

  public void setTextSizePt(float value) {
    scarpedAPIJNI.MenuListing_setTextSizePt(swigCPtr, this, value);
  }

  public float getTextSizePt() {
    return scarpedAPIJNI.MenuListing_getTextSizePt(swigCPtr, this);
  }

}
