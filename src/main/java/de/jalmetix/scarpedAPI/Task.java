/*
 * Java handle to a native Task, a subtype of GenericEntity, exposing a description, creation time,
 * GPX file, track ids, state and assignees. It keeps its own Task address while the base class
 * holds the upcast address, and delete tears both down in order.
 */
package de.jalmetix.scarpedAPI;

public class Task extends GenericEntity {
  private transient long swigCPtr;

  protected Task(long cPtr, boolean cMemoryOwn) {
    // The base receives the address converted by Task_SWIGUpcast, which can differ from the Task
    // address, so each level calls native code with the pointer type it expects.
    super(scarpedAPIJNI.Task_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Task obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // swigCMemOwn is the inherited flag, so clearing it here makes super.delete below only
        // zero the base address without freeing the object again.
        swigCMemOwn = false;
        scarpedAPIJNI.delete_Task(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setDescription(String value) {
    scarpedAPIJNI.Task_description_set(swigCPtr, this, value);
  }

  public String getDescription() {
    return scarpedAPIJNI.Task_description_get(swigCPtr, this);
  }

  public void setCreationTime(java.util.Date value) {
    scarpedAPIJNI.Task_creationTime_set(swigCPtr, this, value);
  }

  public java.util.Date getCreationTime() {
    return scarpedAPIJNI.Task_creationTime_get(swigCPtr, this);
  }

  public void setGpxFile(ELAAlpinFile value) {
    scarpedAPIJNI.Task_gpxFile_set(swigCPtr, this, ELAAlpinFile.getCPtr(value), value);
  }

  public ELAAlpinFile getGpxFile() {
    long cPtr = scarpedAPIJNI.Task_gpxFile_get(swigCPtr, this);
    // Non-owning wrapper, or null for address 0; deleting it frees nothing.
    return (cPtr == 0) ? null : new ELAAlpinFile(cPtr, false);
  }

  public void setTrackIds(IntArray value) {
    scarpedAPIJNI.Task_trackIds_set(swigCPtr, this, IntArray.getCPtr(value), value);
  }

  public IntArray getTrackIds() {
    long cPtr = scarpedAPIJNI.Task_trackIds_get(swigCPtr, this);
    return (cPtr == 0) ? null : new IntArray(cPtr, false);
  }

  public void setState(TaskState value) {
    // A null state throws NullPointerException from swigValue before any native call is made.
    scarpedAPIJNI.Task_state_set(swigCPtr, this, value.swigValue());
  }

  public TaskState getState() {
    return TaskState.swigToEnum(scarpedAPIJNI.Task_state_get(swigCPtr, this));
  }

  public Task() {
    this(scarpedAPIJNI.new_Task__SWIG_0(), true);
  }

  public Task(Ilk ilk) {
    this(scarpedAPIJNI.new_Task__SWIG_1(ilk.swigValue()), true);
  }

  public UIntArray getAssignees() {
    // Wrapped with ownership true, so the returned array is freed by its own delete or finalize.
    return new UIntArray(scarpedAPIJNI.Task_getAssignees(swigCPtr, this), true);
  }

}
