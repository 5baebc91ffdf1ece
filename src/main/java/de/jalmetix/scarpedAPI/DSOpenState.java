/*
 * Lists three open states, each with an int code, and swigToEnum maps a code back to its constant.
 */
package de.jalmetix.scarpedAPI;

public enum DSOpenState {
  closed,
  opened,
  unknown;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The constants take 0, 1 and 2 in declaration order, so the code is first tried as an array
   * index and then by a scan. For example, 1 hits opened directly, while 5 fails both and throws.
   */
  public static DSOpenState swigToEnum(int swigValue) {
    DSOpenState[] swigValues = DSOpenState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DSOpenState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DSOpenState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DSOpenState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DSOpenState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DSOpenState(DSOpenState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read the enum's own
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
