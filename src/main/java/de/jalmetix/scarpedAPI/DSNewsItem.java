/*
 * Holds one news entry as a native object reached through swigCPtr. Each getter and setter passes
 * the handle to scarpedAPIJNI, so the values live on the native side, not in Java fields. The
 * no-argument constructor creates and owns a new native item, and the protected constructor, used
 * by DSNewsArray.get, wraps an element without owning it.
 */
package de.jalmetix.scarpedAPI;

import java.util.Date;

public class DSNewsItem {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DSNewsItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null, and that 0 is what DSNewsArray.add and set pass on when they are given no
   * item.
   */
  protected static long getCPtr(DSNewsItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before the native delete and zeroing the handle afterwards stop repeated
   * calls, including the one from finalize, from freeing twice.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        scarpedAPIJNI.delete_DSNewsItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDate(Date value) {
    scarpedAPIJNI.DSNewsItem_date_set(swigCPtr, this, value);
  }

  public Date getDate() {
    return scarpedAPIJNI.DSNewsItem_date_get(swigCPtr, this);
  }

  public void setHeadline(String value) {
    scarpedAPIJNI.DSNewsItem_headline_set(swigCPtr, this, value);
  }

  public String getHeadline() {
    return scarpedAPIJNI.DSNewsItem_headline_get(swigCPtr, this);
  }

  public void setTitle(String value) {
    scarpedAPIJNI.DSNewsItem_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return scarpedAPIJNI.DSNewsItem_title_get(swigCPtr, this);
  }

  public void setShort_text(String value) {
    scarpedAPIJNI.DSNewsItem_short_text_set(swigCPtr, this, value);
  }

  public String getShort_text() {
    return scarpedAPIJNI.DSNewsItem_short_text_get(swigCPtr, this);
  }

  public void setDetail_text(String value) {
    scarpedAPIJNI.DSNewsItem_detail_text_set(swigCPtr, this, value);
  }

  public String getDetail_text() {
    return scarpedAPIJNI.DSNewsItem_detail_text_get(swigCPtr, this);
  }

  public void setImageURL(String value) {
    scarpedAPIJNI.DSNewsItem_imageURL_set(swigCPtr, this, value);
  }

  public String getImageURL() {
    return scarpedAPIJNI.DSNewsItem_imageURL_get(swigCPtr, this);
  }

  public DSNewsItem() {
    this(scarpedAPIJNI.new_DSNewsItem(), true);
  }

}
