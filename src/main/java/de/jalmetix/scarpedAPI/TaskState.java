/*
 * Enum matching native task states, with integer codes assigned in declaration order from 0:
 * Running is 0, Planned is 1, Finished is 2.
 */
package de.jalmetix.scarpedAPI;

public enum TaskState {
  Running,
  Planned,
  Finished;

  public final int swigValue() {
    return swigValue;
  }

  public static TaskState swigToEnum(int swigValue) {
    TaskState[] swigValues = TaskState.class.getEnumConstants();
    // Fast path: when the code equals its array position, index directly; otherwise scan all
    // values and throw for unknown codes such as 5 or -1.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TaskState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TaskState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TaskState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TaskState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TaskState(TaskState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a holder class because enum constructors may not read the enum's own
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
