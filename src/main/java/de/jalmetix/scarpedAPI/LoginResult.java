/*
 * Lists login outcomes, each with an int code used at the native boundary. Constants are numbered
 * from 0 in declaration order through SwigNext, so LOGIN_OKAY is 0 and NOT_ACTIVATED_OR_BLOCKED is
 * 4.
 */
package de.jalmetix.scarpedAPI;

public enum LoginResult {
  LOGIN_OKAY,
  LOGIN_FAILURE,
  ALREADY_LOGGED_IN,
  WRONG_USERNAME_PASSWORD_COMBINATION,
  NOT_ACTIVATED_OR_BLOCKED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * A code matching its array position returns at once, for example 1 gives LOGIN_FAILURE. Other
   * codes fall back to a full scan, and 5 or any negative code throws IllegalArgumentException.
   */
  public static LoginResult swigToEnum(int swigValue) {
    LoginResult[] swigValues = LoginResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LoginResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LoginResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LoginResult() {
    // Post-increment gives this constant the current counter value and prepares the next one.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LoginResult(int swigValue) {
    this.swigValue = swigValue;
    // Restarts default numbering at swigValue+1 for later constants.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LoginResult(LoginResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter outside the enum, because enum constructors cannot touch the enum's static
   * fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
