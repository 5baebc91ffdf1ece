/*
 * Tracks one queued HTTP transfer in native code: its URL, byte counts, progress, outcome, error
 * code, target file and received data. Callers can poll the status methods or attach slots for the
 * error and completion signals, and each getter reads the native state when called. The handle
 * frees its native object on delete or finalize only when it was created as owner, which every
 * queueHTTPGet overload in NetworkAPI does.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

@SuppressWarnings("all")
public class NetworkTransferHandle {
      private transient long swigCPtr;
      private transient boolean swigCMemOwn;

      protected NetworkTransferHandle(long cPtr, boolean cMemoryOwn) {
            swigCMemOwn = cMemoryOwn;
            swigCPtr = cPtr;
      }

      protected static long getCPtr(NetworkTransferHandle obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
      }

      protected void finalize() {
            this.delete();
      }

      /**
       * Synchronized and idempotent: the flag is cleared before the free and the pointer is zeroed
       * after it, so the native object is deleted at most once.
       */
      public synchronized void delete() {
            if (swigCPtr != 0) {
                  if (swigCMemOwn) {
                        swigCMemOwn = false;
                        scarpedAPIJNI.delete_NetworkTransferHandle(swigCPtr);
                  }
                  swigCPtr = 0;
            }
      }

      public String getURL() {
            return scarpedAPIJNI.NetworkTransferHandle_getURL(swigCPtr, this);
      }

      public SWIGTYPE_p_utils__Crc32Type getCRC32() {
            // Wrapped with cMemoryOwn true, unlike getData, which passes false.
            return new SWIGTYPE_p_utils__Crc32Type(scarpedAPIJNI.NetworkTransferHandle_getCRC32(swigCPtr, this), true);
      }

      public BigInteger getTotalBytesToBeTransmitted() {
            // Byte counts arrive as BigInteger, which also holds values that don't fit a signed
            // long.
            return scarpedAPIJNI.NetworkTransferHandle_getTotalBytesToBeTransmitted(swigCPtr, this);
      }

      public BigInteger getTransmittedBytes() {
            return scarpedAPIJNI.NetworkTransferHandle_getTransmittedBytes(swigCPtr, this);
      }

      public float getProgress() {
            return scarpedAPIJNI.NetworkTransferHandle_getProgress(swigCPtr, this);
      }

      public boolean finishTransfer() {
            return scarpedAPIJNI.NetworkTransferHandle_finishTransfer(swigCPtr, this);
      }

      public boolean hasTransferFailed() {
            return scarpedAPIJNI.NetworkTransferHandle_hasTransferFailed(swigCPtr, this);
      }

      public boolean hasTransferFinished() {
            return scarpedAPIJNI.NetworkTransferHandle_hasTransferFinished(swigCPtr, this);
      }

      public boolean hasTransferSucceeded() {
            return scarpedAPIJNI.NetworkTransferHandle_hasTransferSucceeded(swigCPtr, this);
      }

      public NetworkTransferHandle.TransferError getErrorCode() {
            // The native int code goes through TransferError.swigToEnum, so a code with no
            // matching constant throws IllegalArgumentException.
            return NetworkTransferHandle.TransferError.swigToEnum(scarpedAPIJNI.NetworkTransferHandle_getErrorCode(swigCPtr, this));
      }

      public void cancelTransfer() {
            scarpedAPIJNI.NetworkTransferHandle_cancelTransfer(swigCPtr, this);
      }

      public boolean isTransferCancelled() {
            return scarpedAPIJNI.NetworkTransferHandle_isTransferCancelled(swigCPtr, this);
      }

      public boolean hasTargetFile() {
            return scarpedAPIJNI.NetworkTransferHandle_hasTargetFile(swigCPtr, this);
      }

      public String getTargetFileName() {
            return scarpedAPIJNI.NetworkTransferHandle_getTargetFileName(swigCPtr, this);
      }

      public SWIGTYPE_p_boost__signals2__connection connectTransferErrorSlot(SWIGTYPE_p_boost__signals2__signalT_void_fNetworkTransferHandle_RF_t__slot_function_type slot) {
            // The slot goes in as its native pointer, and the returned connection is wrapped with
            // cMemoryOwn true; connectTransferCompleteSlot works the same way.
            return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.NetworkTransferHandle_connectTransferErrorSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fNetworkTransferHandle_RF_t__slot_function_type.getCPtr(slot)), true);
      }

      public SWIGTYPE_p_boost__signals2__connection connectTransferCompleteSlot(SWIGTYPE_p_boost__signals2__signalT_void_fNetworkTransferHandle_RF_t__slot_function_type slot) {
            return new SWIGTYPE_p_boost__signals2__connection(scarpedAPIJNI.NetworkTransferHandle_connectTransferCompleteSlot(swigCPtr, this, SWIGTYPE_p_boost__signals2__signalT_void_fNetworkTransferHandle_RF_t__slot_function_type.getCPtr(slot)), true);
      }

      public SWIGTYPE_p_utils__ByteBuffer getData() {
            // The buffer wrapper is made with cMemoryOwn false, so it does not own the data it
            // points at.
            return new SWIGTYPE_p_utils__ByteBuffer(scarpedAPIJNI.NetworkTransferHandle_getData(swigCPtr, this), false);
      }

      public long getRequestFileSize() {
            // Returned as a long, unlike the BigInteger byte counts above.
            return scarpedAPIJNI.NetworkTransferHandle_getRequestFileSize(swigCPtr, this);
      }


      /**
       * Error codes for a transfer, numbered in declaration order by the no-argument constructor,
       * so NoError is 0 and FileError is 5.
       */
      public enum TransferError {
            NoError,
            Canceled,
            DNSError,
            NetworkError,
            URLError,
            FileError;

            public final int swigValue() {
                  return swigValue;
            }

            public static NetworkTransferHandle.TransferError swigToEnum(int swigValue) {
                  NetworkTransferHandle.TransferError[] swigValues = NetworkTransferHandle.TransferError.class.getEnumConstants();
                  // Index lookup works when a code equals its position, so 3 gives NetworkError
                  // directly; the scan below runs only for codes that don't match, and if none
                  // matches the method throws.
                  if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
                        return swigValues[swigValue];
                  }
                  for (NetworkTransferHandle.TransferError swigEnum: swigValues) {
                        if (swigEnum.swigValue == swigValue) {
                              return swigEnum;
                        }
                  }
                  throw new IllegalArgumentException("No enum " + NetworkTransferHandle.TransferError.class + " with value " + swigValue);
            }

            private TransferError() {
                  this.swigValue = SwigNext.next++;
            }

            private TransferError(int swigValue) {
                  this.swigValue = swigValue;
                  // An explicit value also moves the shared counter, so an implicit constant after
                  // it continues from value + 1.
                  SwigNext.next = swigValue+1;
            }

            private TransferError(NetworkTransferHandle.TransferError swigEnum) {
                  this.swigValue = swigEnum.swigValue;
                  SwigNext.next = this.swigValue+1;
            }

            private final int swigValue;

            private static class SwigNext {
                  /**
                   * Kept in a nested class because enum constructors cannot touch the enum's own
                   * non-constant static fields.
                   */
                  private static int next = 0;
            }
      }
}
