/*
 * Wraps a native drone-zone object held as a long pointer. The public constructor builds it
 * through scarpedAPIJNI from an Ilk value, height is read and written through that pointer, and
 * delete() or finalize() clears it before clearing the GenericEntity part.
 */
package de.jalmetix.scarpedAPI;

public class ELAAlpinDroneZone extends  GenericEntity
{
    protected ELAAlpinDroneZone(long cPtr, boolean cMemoryOwn)
    {
        // The base class gets the pointer converted by ELAAlpinDroneZone_SWIGUpcast, while this
        // class keeps the raw cPtr for its own native calls.
        super(scarpedAPIJNI.ELAAlpinDroneZone_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ELAAlpinDroneZone obj)
    {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        delete();
    }

    public synchronized void delete()
    {
        if (swigCPtr != 0)
        {
            if (swigCMemOwn)
            {
                // Dropping the flag before the native delete, and zeroing swigCPtr after, means a
                // repeat delete() or finalize() skips the native call.
                swigCMemOwn = false;
                scarpedAPIJNI.delete_ELAAlpinDroneZone(swigCPtr);
            }
            swigCPtr = 0;
        }
        // Runs on every call, even when this class no longer held a pointer.
        super.delete();
    }

    public  void setHeight(int value)
    {
        scarpedAPIJNI.ELAAlpinDroneZone_height_set(this.swigCPtr, this, value);
    }

    public  int getHeight()
    {
        return scarpedAPIJNI.ELAAlpinDroneZone_height_get(this.swigCPtr, this);
    }

    public  ELAAlpinDroneZone(Ilk ilku)
    {
        // Marks the new native object as owned (true), so delete() will pass it to
        // delete_ELAAlpinDroneZone; a null ilku throws NullPointerException.
        this(scarpedAPIJNI.new_ELAAlpinDroneZone(ilku.swigValue()), true);
    }

    private  transient long swigCPtr;
}
