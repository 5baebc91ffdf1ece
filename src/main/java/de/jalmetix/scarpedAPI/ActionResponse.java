/*
 * Wraps a native response that extends the base response with an ActionResult field. The field is
 * stored natively as the constant's int code and turned back into a constant with
 * ActionResult.swigToEnum on read.
 */
package de.jalmetix.scarpedAPI;

public class ActionResponse extends ResponseBase {
  private transient long swigCPtr;

  protected ActionResponse(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted to its own type, while this class keeps the
    // original address for its own calls.
    super(scarpedAPIJNI.ActionResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ActionResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the inherited flag before super.delete() runs means the base class sees it
        // already false.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_ActionResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setActionResult(ActionResult value) {
    scarpedAPIJNI.ActionResponse_actionResult_set(swigCPtr, this, value.swigValue());
  }

  public ActionResult getActionResult() {
    return ActionResult.swigToEnum(scarpedAPIJNI.ActionResponse_actionResult_get(swigCPtr, this));
  }

  public ActionResponse() {
    this(scarpedAPIJNI.new_ActionResponse(), true);
  }

}
