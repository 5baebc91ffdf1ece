/*
 * Wraps a native data server-requests object built from a server communication API and a
 * configuration API. It keeps two addresses: its own, whose release depends on swigCMemOwnDerived,
 * and an upcast address handed to BaseServerRequests, which is always passed ownership true.
 */
package de.jalmetix.scarpedAPI;

public class BaseDataServerRequests extends BaseServerRequests {
  private transient boolean swigCMemOwnDerived;
  private transient long swigCPtr;

  protected BaseDataServerRequests(long cPtr, boolean cMemoryOwn) {
    // The base handle's ownership is fixed at true; cMemoryOwn decides only whether delete frees
    // this class's own handle.
    super(scarpedAPIJNI.BaseDataServerRequests_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BaseDataServerRequests obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        scarpedAPIJNI.delete_BaseDataServerRequests(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This class's own handle is released first, and then the base class's delete runs for the
    // upcast one.
    super.delete();
  }

  public BaseDataServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t serverCommunicationAPI, SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t configurationAPI) {
    this(scarpedAPIJNI.new_BaseDataServerRequests(SWIGTYPE_p_SharedPtrT_ServerCommunicationAPI_const_t.getCPtr(serverCommunicationAPI), SWIGTYPE_p_SharedPtrT_ConfigurationAPI_t.getCPtr(configurationAPI)), true);
  }

}
