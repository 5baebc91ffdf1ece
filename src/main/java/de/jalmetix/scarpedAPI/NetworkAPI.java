/*
 * Forwards HTTP downloads, proxy settings, update checks and MD5 hashing to a native NetworkAPI
 * object addressed by swigCPtr. Only a protected constructor exists, so instances come from code
 * that already holds a native pointer. Each queueHTTPGet overload queues a request and returns a
 * NetworkTransferHandle owned by the caller, through which progress, errors and data are read
 * later. The owning flag decides whether delete frees the native object, and after delete swigCPtr
 * stays 0, so any later call passes pointer 0.
 */
package de.jalmetix.scarpedAPI;

@SuppressWarnings("all")
public class NetworkAPI {
      protected transient boolean swigCMemOwn;
      private transient long swigCPtr;

      protected NetworkAPI(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
      }

      protected static long getCPtr(NetworkAPI obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
      }

      protected void finalize() {
            delete();
      }

      /**
       * Synchronized, so a concurrent delete and finalize cannot both free the native object; the
       * flag is cleared before the native free.
       */
      public synchronized void delete() {
            if (swigCPtr != 0) {
                  if (swigCMemOwn) {
                        swigCMemOwn = false;
                        scarpedAPIJNI.delete_NetworkAPI(swigCPtr);
                  }
                  swigCPtr = 0;
            }
      }

      public boolean isProxyEnabled() {
            return scarpedAPIJNI.NetworkAPI_isProxyEnabled(swigCPtr, this);
      }

      /**
       * No checks happen on the Java side: the URL, the port as a long and both credentials go
       * straight to the native call.
       */
      public void enableProxy(String proxyURL, long proxyPort, String proxyUsername, String ProxyPassword) {
            scarpedAPIJNI.NetworkAPI_enableProxy(swigCPtr, this, proxyURL, proxyPort, proxyUsername, ProxyPassword);
      }

      public void disableProxy() {
            scarpedAPIJNI.NetworkAPI_disableProxy(swigCPtr, this);
      }

      /**
       * Sixteen overloads share one pattern: an optional parameter array and an optional target
       * file name follow the URL, then priority, resume and createCRC32, which can only be dropped
       * from the end, each form calling its own native entry. A 0 result becomes null; any other
       * is wrapped with cMemoryOwn true, so the caller's handle frees the native transfer object
       * when deleted or finalized.
       */
      public NetworkTransferHandle queueHTTPGet(String URL, float priority, boolean resume, boolean createCRC32) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_0(swigCPtr, this, URL, priority, resume, createCRC32);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, float priority, boolean resume) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_1(swigCPtr, this, URL, priority, resume);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, float priority) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_2(swigCPtr, this, URL, priority);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      /**
       * Shortest form: only the URL is given, and priority, resume and createCRC32 are left to the
       * native entry.
       */
      public NetworkTransferHandle queueHTTPGet(String URL) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_3(swigCPtr, this, URL);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      /**
       * Same trailing arguments as the URL-only forms, with targetFileName second; for example
       * queueHTTPGet(u, f, 0.5f) selects the SWIG_6 entry.
       */
      public NetworkTransferHandle queueHTTPGet(String URL, String targetFileName, float priority, boolean resume, boolean createCRC32) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_4(swigCPtr, this, URL, targetFileName, priority, resume, createCRC32);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, String targetFileName, float priority, boolean resume) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_5(swigCPtr, this, URL, targetFileName, priority, resume);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, String targetFileName, float priority) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_6(swigCPtr, this, URL, targetFileName, priority);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, String targetFileName) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_7(swigCPtr, this, URL, targetFileName);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      /**
       * The parameter array is passed twice, as the native pointer from getCPtr and as the Java
       * reference; a null array yields pointer 0.
       */
      public NetworkTransferHandle queueHTTPGet(String URL, StringPairArray parameters, float priority, boolean resume, boolean createCRC32) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_8(swigCPtr, this, URL, StringPairArray.getCPtr(parameters), parameters, priority, resume, createCRC32);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, StringPairArray parameters, float priority, boolean resume) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_9(swigCPtr, this, URL, StringPairArray.getCPtr(parameters), parameters, priority, resume);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, StringPairArray parameters, float priority) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_10(swigCPtr, this, URL, StringPairArray.getCPtr(parameters), parameters, priority);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, StringPairArray parameters) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_11(swigCPtr, this, URL, StringPairArray.getCPtr(parameters), parameters);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      /**
       * Widest form, with both parameters and a target file; its three shorter siblings drop
       * createCRC32, then resume, then priority.
       */
      public NetworkTransferHandle queueHTTPGet(String URL, StringPairArray parameters, String targetFileName, float priority, boolean resume, boolean createCRC32) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_12(swigCPtr, this, URL, StringPairArray.getCPtr(parameters), parameters, targetFileName, priority, resume, createCRC32);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, StringPairArray parameters, String targetFileName, float priority, boolean resume) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_13(swigCPtr, this, URL, StringPairArray.getCPtr(parameters), parameters, targetFileName, priority, resume);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, StringPairArray parameters, String targetFileName, float priority) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_14(swigCPtr, this, URL, StringPairArray.getCPtr(parameters), parameters, targetFileName, priority);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public NetworkTransferHandle queueHTTPGet(String URL, StringPairArray parameters, String targetFileName) {
            long cPtr = scarpedAPIJNI.NetworkAPI_queueHTTPGet__SWIG_15(swigCPtr, this, URL, StringPairArray.getCPtr(parameters), parameters, targetFileName);
            return (cPtr == 0) ? null : new NetworkTransferHandle(cPtr, true);
      }

      public void checkIfUpdateAvailableAsync(String myRemoteURL, String myLocalFile, NetworkRequestsCallback myCallback) {
            // Returns nothing; the callback goes in as its native pointer together with the Java
            // reference, and a null callback becomes pointer 0.
            scarpedAPIJNI.NetworkAPI_checkIfUpdateAvailableAsync__SWIG_0(swigCPtr, this, myRemoteURL, myLocalFile, NetworkRequestsCallback.getCPtr(myCallback), myCallback);
      }

      /**
       * This overload also passes an MD5 sum of the local file, a value getMd5Sum can produce.
       */
      public void checkIfUpdateAvailableAsync(String myRemoteURL, String myLocalFile, String myLocalFileMd5Sum, NetworkRequestsCallback myCallback) {
            scarpedAPIJNI.NetworkAPI_checkIfUpdateAvailableAsync__SWIG_1(swigCPtr, this, myRemoteURL, myLocalFile, myLocalFileMd5Sum, NetworkRequestsCallback.getCPtr(myCallback), myCallback);
      }

      public String getMd5Sum(String filePath) {
            // The native side computes the hash of the file at filePath and returns it as a
            // String.
            return scarpedAPIJNI.NetworkAPI_getMd5Sum(swigCPtr, this, filePath);
      }

}
