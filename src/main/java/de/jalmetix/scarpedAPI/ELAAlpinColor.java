/*
 * Java mirror of a native color enum: constants take the integers 0 to 4 in declaration order (Red
 * 0, Blue 4), and swigToEnum turns a native integer back into a constant.
 */
package de.jalmetix.scarpedAPI;

@SuppressWarnings("serial")
public enum ELAAlpinColor {
  Red,
  Orange,
  White,
  Green,
  Blue;

  public final int swigValue() {
    return swigValue;
  }

  public static ELAAlpinColor swigToEnum(int swigValue) {
    ELAAlpinColor[] swigValues = ELAAlpinColor.class.getEnumConstants();
    // Fast path when values equal positions: 2 returns White directly; any other value falls
    // through to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ELAAlpinColor swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Thrown for a value no constant carries, such as -1 or 5.
    throw new IllegalArgumentException("No enum " + ELAAlpinColor.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ELAAlpinColor() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ELAAlpinColor(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ELAAlpinColor(ELAAlpinColor swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holder class, because enum constructors may not read non-constant static fields of their own
   * enum.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
