/*
 * Wraps a filter criterion at the address in swigCPtr and builds compound criteria from it. Each
 * combinator passes this criterion's address, and the other one's where there is one, to
 * scarpedAPIJNI. It then wraps the returned address in a new, owning FilterExpression. The result
 * is therefore released by its own delete() or by collection, separately from its operands.
 */
package de.jalmetix.scarpedAPI;

public class FilterExpression {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FilterExpression(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FilterExpression obj) {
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
        scarpedAPIJNI.delete_FilterExpression(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The flag is handed to scarpedAPIJNI at creation. The no-argument form below uses a different
   * creation call.
   */
  public FilterExpression(boolean doesReturnTrue) {
    this(scarpedAPIJNI.new_FilterExpression__SWIG_0(doesReturnTrue), true);
  }

  public FilterExpression() {
    this(scarpedAPIJNI.new_FilterExpression__SWIG_1(), true);
  }

  public FilterExpression FilterOr(FilterExpression otherCriterion) {
    // A null otherCriterion is passed on as address 0.
    return new FilterExpression(scarpedAPIJNI.FilterExpression_FilterOr(swigCPtr, this, FilterExpression.getCPtr(otherCriterion), otherCriterion), true);
  }

  public FilterExpression FilterAnd(FilterExpression otherCriterion) {
    return new FilterExpression(scarpedAPIJNI.FilterExpression_FilterAnd(swigCPtr, this, FilterExpression.getCPtr(otherCriterion), otherCriterion), true);
  }

  public FilterExpression FilterXor(FilterExpression otherCriterion) {
    return new FilterExpression(scarpedAPIJNI.FilterExpression_FilterXor(swigCPtr, this, FilterExpression.getCPtr(otherCriterion), otherCriterion), true);
  }

  public FilterExpression FilterNot() {
    return new FilterExpression(scarpedAPIJNI.FilterExpression_FilterNot(swigCPtr, this), true);
  }

}
