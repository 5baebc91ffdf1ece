/*
 * Gives access to menu listings: the main menu, optionally with favourites, a submenu named by a
 * directory string, and quick-link menus by name. It has no public constructor, so instances come
 * only through the protected handle constructor. Every listing it returns is a borrowed
 * MenuListing (ownership false), so deleting one leaves the listing's storage in place.
 */
package de.jalmetix.scarpedAPI;

public class MenuStructureAPI {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MenuStructureAPI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MenuStructureAPI obj) {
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
        scarpedAPIJNI.delete_MenuStructureAPI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MenuListing getMainMenu(boolean showFavourites) {
    return new MenuListing(scarpedAPIJNI.MenuStructureAPI_getMainMenu__SWIG_0(swigCPtr, this, showFavourites), false);
  }

  public MenuListing getMainMenu() {
    // Forwards to a separate no-argument entry point, so the favourites setting used there is not
    // chosen here.
    return new MenuListing(scarpedAPIJNI.MenuStructureAPI_getMainMenu__SWIG_1(swigCPtr, this), false);
  }

  public MenuListing getSubMenu(String menuDir) {
    return new MenuListing(scarpedAPIJNI.MenuStructureAPI_getSubMenu(swigCPtr, this, menuDir), false);
  }

  public boolean hasQuickLinkMenu(String quickLinkName) {
    // Lets a caller check a quick-link name before asking getQuickLinkMenu for it.
    return scarpedAPIJNI.MenuStructureAPI_hasQuickLinkMenu(swigCPtr, this, quickLinkName);
  }

  public MenuListing getQuickLinkMenu(String quickLinkName) {
    return new MenuListing(scarpedAPIJNI.MenuStructureAPI_getQuickLinkMenu(swigCPtr, this, quickLinkName), false);
  }

}
