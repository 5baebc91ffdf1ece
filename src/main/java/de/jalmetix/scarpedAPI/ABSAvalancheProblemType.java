/*
 * Avalanche problem kinds whose integer codes are exchanged with scarpedAPIJNI; swigValue returns
 * a constant's code and swigToEnum turns a code back into its constant.
 */
package de.jalmetix.scarpedAPI;

public enum ABSAvalancheProblemType {
  UnknownSituation,
  DriftingSnow,
  NewSnow,
  WetSnow,
  OldSnow,
  GlidingSnow,
  FavourableSituation;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an index first, then scans every constant, and throws for an unknown code; 4
   * returns OldSnow.
   */
  public static ABSAvalancheProblemType swigToEnum(int swigValue) {
    ABSAvalancheProblemType[] swigValues = ABSAvalancheProblemType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ABSAvalancheProblemType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ABSAvalancheProblemType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ABSAvalancheProblemType() {
    // All constants use this constructor, so codes run 0 to 6 in declaration order,
    // UnknownSituation 0 through FavourableSituation 6.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ABSAvalancheProblemType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ABSAvalancheProblemType(ABSAvalancheProblemType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * A holder class keeps the counter, since an enum constructor cannot touch the enum's own static
   * fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
