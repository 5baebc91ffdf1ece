/*
 * Lists webcam kinds, each with an int code; DSWebcam uses swigValue and swigToEnum to pass its
 * type to and from native code.
 */
package de.jalmetix.scarpedAPI;

public enum DSWebcamType {
  Unknown,
  Image,
  iFrame,
  Feratel;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, so 2 hits iFrame directly, then scans all constants
   * and throws for a code such as 7.
   */
  public static DSWebcamType swigToEnum(int swigValue) {
    DSWebcamType[] swigValues = DSWebcamType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DSWebcamType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DSWebcamType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DSWebcamType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DSWebcamType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DSWebcamType(DSWebcamType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Kept in a nested class because enum constructors may not read the enum's own static fields;
   * constants without a code get 0, 1, 2, 3 in order.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
