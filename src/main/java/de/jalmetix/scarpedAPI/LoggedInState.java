/*
 * Lists login verification states, each with an int code used at the native boundary. Constants
 * without explicit values are numbered in declaration order from 0 by the SwigNext counter, so
 * NotYetVerified is 0 and LoggedIn is 3.
 */
package de.jalmetix.scarpedAPI;

public enum LoggedInState {
  NotYetVerified,
  CurrentlyVerifying,
  NotLoggedIn,
  LoggedIn;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The fast path indexes the constants array when the code equals its position, so 2 yields
   * NotLoggedIn directly. Otherwise every constant is scanned, and a code such as -1 or 4 throws
   * IllegalArgumentException.
   */
  public static LoggedInState swigToEnum(int swigValue) {
    LoggedInState[] swigValues = LoggedInState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LoggedInState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LoggedInState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LoggedInState() {
    // Reads the counter and then increments it, so consecutive constants get consecutive codes.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LoggedInState(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter past this explicit value, so the following default constants continue from
    // here.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LoggedInState(LoggedInState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Enum constructors may not read the enum's own non-constant static fields, so the counter lives
   * in this nested class.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
