/*
 * Converts native reset outcome codes to constants and back through swigValue() and swigToEnum().
 */
package de.jalmetix.scarpedAPI;

/**
 * All three constants use the no-argument constructor, which numbers them 0, 1 and 2 in
 * declaration order. For example, swigToEnum(1) passes the bounds test and returns RESET_FAILURE
 * from slot 1, while 3 fails that test, matches nothing in the scan and throws.
 */
public enum ResetResult {
  RESET_OKAY,
  RESET_FAILURE,
  USERNAME_OR_EMAIL_DONT_EXIST;

  public final int swigValue() {
    return swigValue;
  }

  public static ResetResult swigToEnum(int swigValue) {
    ResetResult[] swigValues = ResetResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ResetResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ResetResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ResetResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ResetResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ResetResult(ResetResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
