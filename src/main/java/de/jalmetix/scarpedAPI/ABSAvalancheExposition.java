/*
 * Eight compass directions whose integer codes are used to exchange values with scarpedAPIJNI, as
 * ABSAvalancheExpositionArray does; swigValue gives a constant's code and swigToEnum maps a code
 * back to its constant.
 */
package de.jalmetix.scarpedAPI;

public enum ABSAvalancheExposition {
  N,
  NE,
  E,
  SE,
  S,
  SW,
  W,
  NW;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, then scans all constants, and throws for an unknown
   * code; with declaration-order codes, 3 returns SE directly.
   */
  public static ABSAvalancheExposition swigToEnum(int swigValue) {
    ABSAvalancheExposition[] swigValues = ABSAvalancheExposition.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ABSAvalancheExposition swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ABSAvalancheExposition.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ABSAvalancheExposition() {
    // Every constant uses this constructor, so codes run 0 to 7 in declaration order, N being 0
    // and NW 7.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ABSAvalancheExposition(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ABSAvalancheExposition(ABSAvalancheExposition swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested holder class because enum constructors cannot read the enum's own
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
