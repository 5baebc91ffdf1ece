/*
 * Lists the outcomes of a file update check and maps them to and from the int codes used across
 * the native boundary.
 */
package de.jalmetix.scarpedAPI;

@SuppressWarnings("all")
public enum NetworkFileUpdateCheckResult {
      FileUpdateAvailable,
      FileUpToDate,
      FileDoesNotExist,
      NetworkError,
      Unknown;

      public final int swigValue() {
            return swigValue;
      }

      public static NetworkFileUpdateCheckResult swigToEnum(int swigValue) {
            NetworkFileUpdateCheckResult[] swigValues = NetworkFileUpdateCheckResult.class.getEnumConstants();
            // Fast path when a value matches its position; all five constants take 0 to 4 here, so
            // swigToEnum(2) returns FileDoesNotExist by index. Otherwise a linear scan runs, and
            // an unknown value throws IllegalArgumentException.
            if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
                  return swigValues[swigValue];
            }
            for (NetworkFileUpdateCheckResult swigEnum: swigValues) {
                  if (swigEnum.swigValue == swigValue) {
                        return swigEnum;
                  }
            }
            throw new IllegalArgumentException("No enum " + NetworkFileUpdateCheckResult.class + " with value " + swigValue);
      }

      private NetworkFileUpdateCheckResult() {
            // The counter lives in nested SwigNext because an enum constructor may not read the
            // enum's own non-constant static fields.
            this.swigValue = SwigNext.next++;
      }

      private NetworkFileUpdateCheckResult(int swigValue) {
            this.swigValue = swigValue;
            // Moves the counter, so the implicit constants after an explicit value continue from
            // it: 10 makes the next one 11.
            SwigNext.next = swigValue+1;
      }

      private NetworkFileUpdateCheckResult(NetworkFileUpdateCheckResult swigEnum) {
            this.swigValue = swigEnum.swigValue;
            SwigNext.next = this.swigValue+1;
      }

      private final int swigValue;

      private static class SwigNext {
            private static int next = 0;
      }
}
