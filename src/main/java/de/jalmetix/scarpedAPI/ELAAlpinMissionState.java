/*
 * Maps native mission-state numbers to Java constants. Each constant stores an int: swigValue()
 * sends it to native code, and swigToEnum turns a native int back into a constant.
 */
package de.jalmetix.scarpedAPI;

public enum ELAAlpinMissionState {
  NoMission,
  Live,
  Ended;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The array index is tried first, because constants numbered 0, 1, 2 in order sit at that index:
   * swigToEnum(1) returns Live. Otherwise every constant is scanned, and an unmatched value
   * throws.
   */
  public static ELAAlpinMissionState swigToEnum(int swigValue) {
    ELAAlpinMissionState[] swigValues = ELAAlpinMissionState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ELAAlpinMissionState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ELAAlpinMissionState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ELAAlpinMissionState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ELAAlpinMissionState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ELAAlpinMissionState(ELAAlpinMissionState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * static fields. The no-argument constructor numbers the constants NoMission 0, Live 1 and Ended
   * 2.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
