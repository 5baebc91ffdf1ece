/*
 * Holds a native file record through a long pointer and its own ownership flag, with no base
 * class. fid and uri are read and written through scarpedAPIJNI calls on that pointer, and
 * delete() or finalize() gives the pointer up.
 */
package de.jalmetix.scarpedAPI;

public class ELAAlpinFile
{
    protected ELAAlpinFile(long cPtr, boolean cMemoryOwn)
    {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ELAAlpinFile obj)
    {
        // A null wrapper yields 0, which is also the value delete() leaves in swigCPtr.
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
                // Only an owned pointer reaches delete_ELAAlpinFile, and the flag drops first so
                // the pointer is passed at most once.
                swigCMemOwn = false;
                scarpedAPIJNI.delete_ELAAlpinFile(swigCPtr);
            }
            // Zeroed whether or not it was owned, so later calls to delete() do nothing.
            swigCPtr = 0;
        }
    }

    public  void setFid(long value)
    {
        scarpedAPIJNI.ELAAlpinFile_fid_set(this.swigCPtr, this, value);
    }

    public  long getFid()
    {
        return scarpedAPIJNI.ELAAlpinFile_fid_get(this.swigCPtr, this);
    }

    public  void setUri(String value)
    {
        scarpedAPIJNI.ELAAlpinFile_uri_set(this.swigCPtr, this, value);
    }

    public  String getUri()
    {
        return scarpedAPIJNI.ELAAlpinFile_uri_get(this.swigCPtr, this);
    }

    public  ELAAlpinFile()
    {
        // Starts owned (true), so this wrapper is the one that passes the pointer to
        // delete_ELAAlpinFile.
        this(scarpedAPIJNI.new_ELAAlpinFile(), true);
    }

    protected  transient boolean swigCMemOwn;
    private  transient long swigCPtr;
}
