/*
 * Lists friend states with int codes for the native side. Implicit numbering through SwigNext
 * gives Deactivated 0, Activated 1 and Pending 2, in declaration order.
 */
package de.jalmetix.scarpedAPI;

public enum MLTFriendStatus {
  Deactivated,
  Activated,
  Pending;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Code 1 returns Activated via direct indexing. Codes that do not match their position are
   * scanned, and an unknown code such as 3 throws IllegalArgumentException.
   */
  public static MLTFriendStatus swigToEnum(int swigValue) {
    MLTFriendStatus[] swigValues = MLTFriendStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (MLTFriendStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + MLTFriendStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private MLTFriendStatus() {
    // Assigns the current counter and advances it by one.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private MLTFriendStatus(int swigValue) {
    this.swigValue = swigValue;
    // Following default constants continue from swigValue+1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private MLTFriendStatus(MLTFriendStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Enum constructors cannot read the enum's static fields, so the counter is kept in this holder.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
