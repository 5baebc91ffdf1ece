/*
 * Three weather locations, each holding an integer code that swigToEnum turns back into a
 * constant. Codes are assigned from a counter in SwigNext in declaration order.
 */
package de.jalmetix.scarpedAPI;

public enum SkiAmadeWeatherLocation {
  Valley,
  Middle,
  Mountain;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Index lookup first, checked against the stored code, then a full scan. A code such as 3 or -1
   * falls through both and throws IllegalArgumentException.
   */
  public static SkiAmadeWeatherLocation swigToEnum(int swigValue) {
    SkiAmadeWeatherLocation[] swigValues = SkiAmadeWeatherLocation.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SkiAmadeWeatherLocation swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SkiAmadeWeatherLocation.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SkiAmadeWeatherLocation() {
    // Takes the counter, then advances it. Because constants are built in declaration order,
    // Valley gets 0, Middle 1 and Mountain 2.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private SkiAmadeWeatherLocation(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SkiAmadeWeatherLocation(SkiAmadeWeatherLocation swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
