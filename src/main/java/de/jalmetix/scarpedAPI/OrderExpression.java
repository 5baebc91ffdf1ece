/*
 * Holds only a native pointer and ownership flag; no Java method reads or changes the expression,
 * so instances serve as handles passed to other calls and are released through delete or finalize.
 */
package de.jalmetix.scarpedAPI;

/**
 * This class represents an order expression.
 */
public class OrderExpression {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected OrderExpression(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(OrderExpression obj) {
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
        scarpedAPIJNI.delete_OrderExpression(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
}
