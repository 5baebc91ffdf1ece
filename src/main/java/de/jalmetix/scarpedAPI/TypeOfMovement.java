/*
 * Lists movement kinds, each paired with an int code that maps it to and from a native integer.
 * Every constant uses the no-argument constructor, so the SwigNext counter gives codes 0 to 4 in
 * declaration order. swigToEnum turns a code back into its constant.
 */
package de.jalmetix.scarpedAPI;

public enum TypeOfMovement {
  Unknown,
  Foot,
  Bike,
  Car,
  Helicopter;
  
  public final int swigValue() {
    return swigValue;
  }
  
  public static TypeOfMovement swigToEnum(int swigValue) {
    TypeOfMovement[] swigValues = TypeOfMovement.class.getEnumConstants();
    // Fast path: when a code equals its constant's position, as it does here, indexing finds the
    // constant directly. For example, 2 gives swigValues[2], Bike. The loop below handles codes
    // that do not match their position.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TypeOfMovement swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for any code without a constant, for example -1 or 5.
    throw new IllegalArgumentException("No enum " + TypeOfMovement.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private TypeOfMovement() {
    // The counter sits in a nested class because an enum constructor may not read the enum's own
    // non-constant static fields.
    this.swigValue = SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private TypeOfMovement(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter past an explicit code, so a later implicit constant continues from it: a
    // constant given 10 makes the next one 11.
    SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private TypeOfMovement(TypeOfMovement swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
  
  private static class SwigNext {
    private static int next = 0;
  }
}
