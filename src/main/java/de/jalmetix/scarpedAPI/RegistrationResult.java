/*
 * Converts native registration outcome codes to constants and back: swigValue() gives the number
 * to send, and swigToEnum() turns a received number into a constant.
 */
package de.jalmetix.scarpedAPI;

/**
 * Every constant uses the no-argument constructor, so the numbers run 0 to 4 in declaration order
 * and swigToEnum finds each one by direct index. Any other number throws IllegalArgumentException.
 */
public enum RegistrationResult {
  REGISTRATION_OKAY,
  REGISTRATION_FAILURE,
  EMAIL_ALREADY_IN_USE,
  USERNAME_ALREADY_IN_USE,
  REGISTRATION_ALREADY_IN_PROGRESS;

  public final int swigValue() {
    return swigValue;
  }

  public static RegistrationResult swigToEnum(int swigValue) {
    RegistrationResult[] swigValues = RegistrationResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RegistrationResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RegistrationResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RegistrationResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RegistrationResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RegistrationResult(RegistrationResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor cannot touch the enum's own
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
