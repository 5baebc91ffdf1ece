/*
 * Lists link targets as enum constants, each carrying an int code for the native side. Every
 * constant here uses the no-argument constructor, so the codes run from 0 to 7 in declaration
 * order, and swigToEnum maps a code back to its constant.
 */
package de.jalmetix.scarpedAPI;

public enum ABSURL {
  Products,
  Service,
  ProtectionHub,
  AProof,
  News,
  Events,
  Media,
  Insurance;

  public final int swigValue() {
    return swigValue;
  }

  public static ABSURL swigToEnum(int swigValue) {
    ABSURL[] swigValues = ABSURL.class.getEnumConstants();
    // Fast path indexes straight into the constants when the code matches its position; for
    // example, 3 yields AProof. Otherwise it scans, and throws if no constant has the code.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ABSURL swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ABSURL.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ABSURL() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ABSURL(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ABSURL(ABSURL swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
