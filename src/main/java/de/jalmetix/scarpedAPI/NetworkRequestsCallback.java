/*
 * Java side of a native callback object whose onFileUpdateCheckComplete can be overridden. The
 * public constructor links the native object back to this instance, so native code can reach the
 * override. Ownership can be switched at run time, and that decides whether delete frees the
 * native object.
 */
package de.jalmetix.scarpedAPI;

@SuppressWarnings("all")
public class NetworkRequestsCallback {
      protected transient boolean swigCMemOwn;
      private transient long swigCPtr;

      protected NetworkRequestsCallback(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
      }

      protected static long getCPtr(NetworkRequestsCallback obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
      }

      protected void finalize() {
            delete();
      }

      public synchronized void delete() {
            if (swigCPtr != 0) {
                  if (swigCMemOwn) {
                        swigCMemOwn = false;
                        scarpedAPIJNI.delete_NetworkRequestsCallback(swigCPtr);
                  }
                  swigCPtr = 0;
            }
      }

      protected void swigDirectorDisconnect() {
            // Ownership is dropped first, so delete only zeroes the pointer and leaves the native
            // object alive.
            swigCMemOwn = false;
            delete();
      }

      public void swigReleaseOwnership() {
            swigCMemOwn = false;
            // After this, delete and finalize no longer free the native object, and the native
            // side is told of the change.
            scarpedAPIJNI.NetworkRequestsCallback_change_ownership(this, swigCPtr, false);
      }

      public void swigTakeOwnership() {
            swigCMemOwn = true;
            scarpedAPIJNI.NetworkRequestsCallback_change_ownership(this, swigCPtr, true);
      }

      public void onFileUpdateCheckComplete(String localFile, String localFileMd5Sum, String onlineFileMd5Sum, long fileSize, NetworkFileUpdateCheckResult result) {
            // result is sent as its int swigValue, so a null result throws NullPointerException
            // before any native call.
            scarpedAPIJNI.NetworkRequestsCallback_onFileUpdateCheckComplete(swigCPtr, this, localFile, localFileMd5Sum, onlineFileMd5Sum, fileSize, result.swigValue());
      }

      public NetworkRequestsCallback() {
            this(scarpedAPIJNI.new_NetworkRequestsCallback(), true);
            // Runs after this(...) has stored the pointer and the owning flag that this call
            // passes on.
            scarpedAPIJNI.NetworkRequestsCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
      }

}
