/*
 * Lists the outcomes of a change-data request, each tied to an integer code. No constant passes an
 * explicit value, so each one takes SwigNext.next and increments it: CHANGE_DATA_OKAY gets 0 and
 * CHANGE_DATA_FAILURE_USERNAME_ALREADY_IN_USE gets 4.
 */
package de.jalmetix.scarpedAPI;

public enum ChangeDataResult {
  CHANGE_DATA_OKAY,
  CHANGE_DATA_FAILURE,
  CHANGE_DATA_FAILURE_NOT_LOGGED_IN,
  CHANGE_DATA_FAILURE_EMAIL_ALREADY_IN_USE,
  CHANGE_DATA_FAILURE_USERNAME_ALREADY_IN_USE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * With codes 0..4 equal to the index, any code in range returns by index; for example, 2 gives
   * CHANGE_DATA_FAILURE_NOT_LOGGED_IN. Codes 5 or -1 fall through the loop and throw
   * IllegalArgumentException.
   */
  public static ChangeDataResult swigToEnum(int swigValue) {
    ChangeDataResult[] swigValues = ChangeDataResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ChangeDataResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ChangeDataResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ChangeDataResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ChangeDataResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ChangeDataResult(ChangeDataResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Counter shared by the constants during class initialization; it supplies each sequential code.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
