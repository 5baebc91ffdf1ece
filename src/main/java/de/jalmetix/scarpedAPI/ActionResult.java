/*
 * Enumerates action outcomes: success, and network, server, response-parsing and local failure.
 * Each constant carries an int code, and all use the no-argument constructor, so the codes follow
 * declaration order from 0 to 4.
 */
package de.jalmetix.scarpedAPI;

public enum ActionResult {
  ACTION_OKAY,
  ACTION_NETWORK_FAILURE,
  ACTION_SERVER_FAILURE,
  ACTION_PARSE_RESPONSE_FAILURE,
  ACTION_LOCAL_FAILURE;

  public final int swigValue() {
    return swigValue;
  }

  public static ActionResult swigToEnum(int swigValue) {
    ActionResult[] swigValues = ActionResult.class.getEnumConstants();
    // Uses a direct index hit when the code matches its position; for example, 1 yields
    // ACTION_NETWORK_FAILURE. Otherwise it does a linear scan, and a code with no constant, such
    // as 9, throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ActionResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ActionResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ActionResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ActionResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ActionResult(ActionResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the running counter outside the enum, because enum constructors may not read the enum's
   * own non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
