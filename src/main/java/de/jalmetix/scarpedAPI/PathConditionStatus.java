/*
 * Maps native path condition statuses to Java constants. Each constant takes its integer from
 * native code when the class initializes, and swigToEnum turns a native integer back into a
 * constant.
 */
package de.jalmetix.scarpedAPI;

public enum PathConditionStatus {
  /**
   * Values come from native getters, so they follow the native definition rather than the
   * constants' ordinals.
   */
  unknown(scarpedAPIJNI.PathConditionStatus_unknown_get()),
  green(scarpedAPIJNI.PathConditionStatus_green_get()),
  yellow(scarpedAPIJNI.PathConditionStatus_yellow_get()),
  red(scarpedAPIJNI.PathConditionStatus_red_get()),
  red_and_blocked(scarpedAPIJNI.PathConditionStatus_red_and_blocked_get());

  public final int swigValue() {
    return swigValue;
  }

  public static PathConditionStatus swigToEnum(int swigValue) {
    PathConditionStatus[] swigValues = PathConditionStatus.class.getEnumConstants();
    // Fast path: the native value usually equals the constant's ordinal
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
    // Fallback for values that do not line up with ordinals; if red held 7, swigToEnum(7) skips
    // the fast path, since 7 is past the five constants, and is found here.
    for (PathConditionStatus swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
            return swigEnum;
    // Values with no matching constant throw rather than mapping to unknown.
    throw new IllegalArgumentException("No enum " + PathConditionStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PathConditionStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PathConditionStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PathConditionStatus(PathConditionStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because enum constructors may not read the enum's own
   * non-constant static fields; each constructor leaves next one past its value for a constant
   * declared without one.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
