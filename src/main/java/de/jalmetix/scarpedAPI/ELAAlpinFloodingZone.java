/*
 * Wraps a native flooding-zone object held as a long pointer. It is created from an Ilk value, its
 * height is read and written through scarpedAPIJNI, and delete() or finalize() clears it before
 * the GenericEntity part.
 */
package de.jalmetix.scarpedAPI;

public class ELAAlpinFloodingZone extends  GenericEntity
{
    protected ELAAlpinFloodingZone(long cPtr, boolean cMemoryOwn)
    {
        // ELAAlpinFloodingZone_SWIGUpcast converts the pointer for the base class, and this class
        // keeps the raw cPtr for its own calls.
        super(scarpedAPIJNI.ELAAlpinFloodingZone_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ELAAlpinFloodingZone obj)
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
                // Clearing the ownership flag first keeps a later finalize() from passing the
                // pointer to delete_ELAAlpinFloodingZone again.
                swigCMemOwn = false;
                scarpedAPIJNI.delete_ELAAlpinFloodingZone(swigCPtr);
            }
            swigCPtr = 0;
        }
        // Clears the base part on every call, including calls after this pointer was already
        // zeroed.
        super.delete();
    }

    public  void setHeight(int value)
    {
        scarpedAPIJNI.ELAAlpinFloodingZone_height_set(this.swigCPtr, this, value);
    }

    public  int getHeight()
    {
        return scarpedAPIJNI.ELAAlpinFloodingZone_height_get(this.swigCPtr, this);
    }

    public  ELAAlpinFloodingZone(Ilk ilku)
    {
        // Owned from the start (true); ilku must not be null because swigValue() is called on it.
        this(scarpedAPIJNI.new_ELAAlpinFloodingZone(ilku.swigValue()), true);
    }

    private  transient long swigCPtr;
}
