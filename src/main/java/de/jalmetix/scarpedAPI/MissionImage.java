/*
 * Wraps a native MissionImage, a GenericEntity subtype, and exposes its image field as an
 * ELAAlpinFile by forwarding the stored pointer to scarpedAPIJNI.
 */
package de.jalmetix.scarpedAPI;

public class MissionImage extends GenericEntity {
      private transient long swigCPtr;

      protected MissionImage(long cPtr, boolean cMemoryOwn) {
            // The base class gets the upcast pointer, while swigCPtr keeps the MissionImage
            // pointer for this class's own native calls.
            super(scarpedAPIJNI.MissionImage_SWIGUpcast(cPtr), cMemoryOwn);
            swigCPtr = cPtr;
      }

      protected static long getCPtr(MissionImage obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
      }

      protected void finalize() {
            this.delete();
      }

      public synchronized void delete() {
            if (swigCPtr != 0) {
                  if (swigCMemOwn) {
                        swigCMemOwn = false;
                        scarpedAPIJNI.delete_MissionImage(swigCPtr);
                  }
                  swigCPtr = 0;
            }
            // Runs after this pointer is cleared, so the inherited part is released as well.
            super.delete();
      }

      public void setImage(ELAAlpinFile value) {
            scarpedAPIJNI.MissionImage_image_set(swigCPtr, this, ELAAlpinFile.getCPtr(value), value);
      }

      public ELAAlpinFile getImage() {
            long cPtr = scarpedAPIJNI.MissionImage_image_get(swigCPtr, this);
            // A 0 pointer maps to null; otherwise the wrapper is built with cMemoryOwn false.
            return (cPtr == 0) ? null : new ELAAlpinFile(cPtr, false);
      }

      public MissionImage(Ilk myType) {
            // myType travels as its int swigValue, and this wrapper owns the new native object.
            this(scarpedAPIJNI.new_MissionImage(myType.swigValue()), true);
      }
}
