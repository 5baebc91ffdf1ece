/*
 * Maps the native integer values of a sex field to Java constants and back.
 */
package de.jalmetix.scarpedAPI;

/**
 * Constants number from 0 in declaration order, so SexUndefined is 0, Male 1 and Female 2.
 */
@SuppressWarnings("all")
public enum Sex {
      SexUndefined,
      Male,
      Female;

      public final int swigValue() {
            return swigValue;
      }

      public static Sex swigToEnum(int swigValue) {
            Sex[] swigValues = Sex.class.getEnumConstants();
            // A constant whose value equals its position is found by indexing; otherwise every
            // constant is scanned, and a value none of them has throws.
            if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
                  return swigValues[swigValue];
            }
            for (Sex swigEnum: swigValues) {
                  if (swigEnum.swigValue == swigValue) {
                        return swigEnum;
                  }
            }
            throw new IllegalArgumentException("No enum " + Sex.class + " with value " + swigValue);
      }

      private Sex() {
            // The counter lives in the nested holder because an enum constructor may not read the
            // enum's own non-constant static fields. Each constant built this way takes the
            // counter's value and increments it.
            this.swigValue = SwigNext.next++;
      }

      private Sex(int swigValue) {
            this.swigValue = swigValue;
            SwigNext.next = swigValue+1;
      }

      private Sex(Sex swigEnum) {
            this.swigValue = swigEnum.swigValue;
            SwigNext.next = this.swigValue+1;
      }

      private final int swigValue;

      private static class SwigNext {
            private static int next = 0;
      }
}
