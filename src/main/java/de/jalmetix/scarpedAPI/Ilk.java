/*
 * Lists item kinds as an enum whose constants carry int codes for native code. swigValue() gives a
 * constant's code, and swigToEnum maps a code back to its constant.
 */
package de.jalmetix.scarpedAPI;

public enum Ilk {
  IlkCloud,
  IlkDroneZone,
  IlkFloodingZone,
  IlkPOI,
  IlkMissionImage,
  IlkTask;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, then scans all constants, and throws
   * IllegalArgumentException if none match. Every constant here uses the no-argument constructor,
   * so codes run from 0 to 5 and swigToEnum(3) returns IlkPOI through the fast path.
   */
  public static Ilk swigToEnum(int swigValue) {
    Ilk[] swigValues = Ilk.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Ilk swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Ilk.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Ilk() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private Ilk(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Ilk(Ilk swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Keeps the counter in a nested class because enum constructors may not read the enum's own
   * non-constant static fields. The constructors that take an argument reset the counter, so later
   * constants continue from that code.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
