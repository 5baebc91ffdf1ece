/*
 * Two forecast kinds, each holding an integer code that swigToEnum maps back to a constant. The
 * codes come from a counter in SwigNext that the constructor advances, so Hourly is 0 and Daily is
 * 1 in declaration order.
 */
package de.jalmetix.scarpedAPI;

public enum SkiAmadeWeatherForecastType {
  Hourly,
  Daily;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first and accepts it only if that constant's code matches.
   * For example, 1 gives swigValues[1], Daily, whose code is 1. Otherwise it scans every constant,
   * and it throws IllegalArgumentException when none matches.
   */
  public static SkiAmadeWeatherForecastType swigToEnum(int swigValue) {
    SkiAmadeWeatherForecastType[] swigValues = SkiAmadeWeatherForecastType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SkiAmadeWeatherForecastType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SkiAmadeWeatherForecastType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SkiAmadeWeatherForecastType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private SkiAmadeWeatherForecastType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SkiAmadeWeatherForecastType(SkiAmadeWeatherForecastType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
