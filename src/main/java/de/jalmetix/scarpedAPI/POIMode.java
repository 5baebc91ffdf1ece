/*
 * Two POI modes numbered in declaration order, Site 0 and Misc 1, converted to and from native
 * ints through swigValue and swigToEnum.
 */
package de.jalmetix.scarpedAPI;

public enum POIMode {
  Site,
  Misc;
  
  public final int swigValue() {
    return swigValue;
  }
  
  public static POIMode swigToEnum(int swigValue) {
    POIMode[] swigValues = POIMode.class.getEnumConstants();
    // For 1 the position check finds Misc directly; for -1 the bound check fails, the loop finds
    // no match and IllegalArgumentException follows.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (POIMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + POIMode.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private POIMode() {
    this.swigValue = SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private POIMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private POIMode(POIMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
  
  /**
   * Nested so enum constructors can update the counter, since they may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
