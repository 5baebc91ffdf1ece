/*
 * Forwards message-broker events for a native callback object. Each on* method passes swigCPtr,
 * the object itself and its arguments to the scarpedAPIJNI function of the same name, turning
 * result enums into ints. The public constructor creates and owns the native object, then calls
 * director_connect. Ownership can later be released or taken back, and delete() uses that flag to
 * decide whether delete_ELAAlpinMessageBrokerCallback runs before the MessageBrokerCallback part
 * is cleared.
 */
package de.jalmetix.scarpedAPI;

import java.math.BigInteger;

public class ELAAlpinMessageBrokerCallback extends  MessageBrokerCallback
{
    protected ELAAlpinMessageBrokerCallback(long cPtr, boolean cMemoryOwn)
    {
        // The MessageBrokerCallback part receives the pointer converted by
        // ELAAlpinMessageBrokerCallback_SWIGUpcast, and this class keeps the raw cPtr for its own
        // calls.
        super(scarpedAPIJNI.ELAAlpinMessageBrokerCallback_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ELAAlpinMessageBrokerCallback obj)
    {
        // Null maps to 0, the same value delete() leaves behind.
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
                // Dropping the flag before the native delete, and zeroing swigCPtr after, keeps a
                // second delete() or finalize() from repeating the native call.
                swigCMemOwn = false;
                scarpedAPIJNI.delete_ELAAlpinMessageBrokerCallback(swigCPtr);
            }
            swigCPtr = 0;
        }
        // Called on every delete(), even when this class no longer held a pointer.
        super.delete();
    }

    protected void swigDirectorDisconnect()
    {
        // With the flag cleared, the delete() below skips delete_ELAAlpinMessageBrokerCallback but
        // still zeroes swigCPtr and clears the base part.
        swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        // Once ownership is released, delete() and finalize() no longer call
        // delete_ELAAlpinMessageBrokerCallback, and change_ownership is told false.
        swigCMemOwn = false;
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        // Reverses swigReleaseOwnership, so delete() will again pass the pointer to
        // delete_ELAAlpinMessageBrokerCallback.
        swigCMemOwn = true;
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_change_ownership(this, swigCPtr, true);
    }

    /**
     * Device identifiers travel as BigInteger, while the user identifiers in the methods below are
     * plain long.
     */
    public  void onPositionMarkerUpdatedForDevice(BigInteger deviceNIDu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onPositionMarkerUpdatedForDevice(swigCPtr, this, deviceNIDu);
    }

    public  void onMessageBrokerForcedLogout()
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMessageBrokerForcedLogout(swigCPtr, this);
    }

    public  void onUpdateMissionResult(ELAAlpinMessageBrokerResult rc, int missionID, String msg)
    {
        // rc.swigValue() turns the result enum into its int code, so a null rc throws
        // NullPointerException before the native call.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onUpdateMissionResult(swigCPtr, this, rc.swigValue(), missionID, msg);
    }

    public  void onCreateMissionResult(ELAAlpinMessageBrokerResult rc, int missionID, String msg)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onCreateMissionResult(swigCPtr, this, rc.swigValue(), missionID, msg);
    }

    public  void onInviteMembersResult(ELAAlpinMessageBrokerResult rc, int missionID, String msg)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onInviteMembersResult(swigCPtr, this, rc.swigValue(), missionID, msg);
    }

    public  void onJoinMissionResult(ELAAlpinMessageBrokerResult rc, int missionID, String msg)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onJoinMissionResult(swigCPtr, this, rc.swigValue(), missionID, msg);
    }

    public  void onRejectMissionResult(ELAAlpinMessageBrokerResult rc, int missionID, String msg)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onRejectMissionResult(swigCPtr, this, rc.swigValue(), missionID, msg);
    }

    public  void onLeaveMissionResult(ELAAlpinMessageBrokerResult rc, int missionID, String msg)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onLeaveMissionResult(swigCPtr, this, rc.swigValue(), missionID, msg);
    }

    public  void onExpelMemberResult(ELAAlpinMessageBrokerResult rc, int missionID, String msg)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onExpelMemberResult(swigCPtr, this, rc.swigValue(), missionID, msg);
    }

    public  void onTerminateMissionResult(ELAAlpinMessageBrokerResult rc, int missionID, String msg)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onTerminateMissionResult(swigCPtr, this, rc.swigValue(), missionID, msg);
    }

    /**
     * Same shape as the other result methods, but the string is passed as params rather than as a
     * message.
     */
    public  void onCreateEntityResult(ELAAlpinMessageBrokerResult rc, int missionID, String params)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onCreateEntityResult(swigCPtr, this, rc.swigValue(), missionID, params);
    }

    public  void onMemberActiveChanged(long uidu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberActiveChanged(swigCPtr, this, uidu);
    }

    public  void onMemberInvited(long uidu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberInvited(swigCPtr, this, uidu);
    }

    public  void onMemberRejectedInvitation(long uidu, String nameu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberRejectedInvitation(swigCPtr, this, uidu, nameu);
    }

    public  void onMemberJoined(long uidu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberJoined(swigCPtr, this, uidu);
    }

    public  void onMemberLeft(long uidu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberLeft(swigCPtr, this, uidu);
    }

    public  void onMemberExpelled(long uidu, long byManageru, String reasonu)
    {
        // Arguments go in this order: the affected uidu, then the acting byManageru, then the
        // reason text.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberExpelled(swigCPtr, this, uidu, byManageru, reasonu);
    }

    public  void onMemberPromoted(long uidu, long byManageru)
    {
        // Promotion and demotion also pass the affected uidu first and the acting byManageru
        // second.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberPromoted(swigCPtr, this, uidu, byManageru);
    }

    public  void onMemberDemoted(long uidu, long byManageru)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberDemoted(swigCPtr, this, uidu, byManageru);
    }

    public  void onMemberDataChanged(long uidu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberDataChanged(swigCPtr, this, uidu);
    }

    public  void onMemberJoinRequestReceived(long uidu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberJoinRequestReceived(swigCPtr, this, uidu);
    }

    public  void onMemberJoinRequestDenied(long byManageru, long uidu)
    {
        // Unlike onMemberExpelled, the acting manager comes first and the affected user second.
        // Callers must keep this order, because both arguments are long and a swap would still
        // compile.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMemberJoinRequestDenied(swigCPtr, this, byManageru, uidu);
    }

    public  void onDeviceJoined(BigInteger deviceNIDu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onDeviceJoined(swigCPtr, this, deviceNIDu);
    }

    public  void onDeviceLeft(BigInteger deviceNIDu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onDeviceLeft(swigCPtr, this, deviceNIDu);
    }

    public  void onDeviceDataChanged(BigInteger deviceNIDu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onDeviceDataChanged(swigCPtr, this, deviceNIDu);
    }

    public  void onDeviceBlocked(BigInteger deviceNIDu, long uidu, String missionTitleu, long managerUIDu)
    {
        // Combines the BigInteger device id with a long user id, a mission title and a long
        // manager id, in that order.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onDeviceBlocked(swigCPtr, this, deviceNIDu, uidu, missionTitleu, managerUIDu);
    }

    public  void onEntityDataChanged(BigInteger endityIDu)
    {
        // The parameter is spelled endityIDu, and it carries a BigInteger entity id, as in
        // onEntityRemoved.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onEntityDataChanged(swigCPtr, this, endityIDu);
    }

    public  void onEntityRemoved(BigInteger endityIDu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onEntityRemoved(swigCPtr, this, endityIDu);
    }

    /**
     * Takes a BigInteger task id and a long uid, while the next two task methods pass only the
     * task id.
     */
    public  void onTaskStateChanged(BigInteger taskIDu, long uidu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onTaskStateChanged(swigCPtr, this, taskIDu, uidu);
    }

    public  void onTaskDataChanged(BigInteger taskIDu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onTaskDataChanged(swigCPtr, this, taskIDu);
    }

    public  void onTaskTrackReceived(BigInteger taskIDu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onTaskTrackReceived(swigCPtr, this, taskIDu);
    }

    public  void onUsersAssignedToTask(BigInteger taskIDu, UIntArray uIDsu)
    {
        // The UIntArray is passed both as its native pointer from UIntArray.getCPtr and as the
        // Java object. A null array yields pointer 0.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onUsersAssignedToTask(swigCPtr, this, taskIDu, UIntArray.getCPtr(uIDsu), uIDsu);
    }

    public  void onUsersUnassignedFromTask(BigInteger taskIDu, UIntArray uIDsu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onUsersUnassignedFromTask(swigCPtr, this, taskIDu, UIntArray.getCPtr(uIDsu), uIDsu);
    }

    public  void onMissionCreated(BigInteger missionIDu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMissionCreated(swigCPtr, this, missionIDu);
    }

    public  void onMissionDataChanged(BigInteger missionIDu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMissionDataChanged(swigCPtr, this, missionIDu);
    }

    public  void onMissionInvitation(BigInteger missionIDu, String missionNameu, long fromUIDu)
    {
        // Only this mission event carries missionNameu, together with the BigInteger mission id
        // and fromUIDu.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMissionInvitation(swigCPtr, this, missionIDu, missionNameu, fromUIDu);
    }

    public  void onMissionJoinRequestDenied(long fromUIDu)
    {
        // Passes only fromUIDu, whereas onMemberJoinRequestDenied carries both the manager and the
        // user.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMissionJoinRequestDenied(swigCPtr, this, fromUIDu);
    }

    public  void onMissionExpulsion(long byManageru, String reasonu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMissionExpulsion(swigCPtr, this, byManageru, reasonu);
    }

    /**
     * onJoiningMission, onMissionJoined and onMissionLeft take no arguments beyond the pointer and
     * this object.
     */
    public  void onJoiningMission()
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onJoiningMission(swigCPtr, this);
    }

    public  void onMissionJoined()
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMissionJoined(swigCPtr, this);
    }

    public  void onMissionLeft()
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMissionLeft(swigCPtr, this);
    }

    public  void onMissionTerminating(BigInteger missionIDu, long byManageru, String reasonu)
    {
        // onMissionTerminating and onMissionTerminated both send the BigInteger mission id, and
        // only the first also sends the acting manager. onTerminateVeto sends no mission id.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMissionTerminating(swigCPtr, this, missionIDu, byManageru, reasonu);
    }

    public  void onTerminateVeto(long byManageru, String reasonu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onTerminateVeto(swigCPtr, this, byManageru, reasonu);
    }

    public  void onMissionTerminated(BigInteger missionIDu, String reasonu)
    {
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_onMissionTerminated(swigCPtr, this, missionIDu, reasonu);
    }

    public  ELAAlpinMessageBrokerCallback()
    {
        // Creates the native object and marks it owned (true). this(...) must finish first,
        // because director_connect below reads swigCPtr and swigCMemOwn.
        this(scarpedAPIJNI.new_ELAAlpinMessageBrokerCallback(), true);
        // Passes this object, its pointer, the ownership flag inherited through
        // MessageBrokerCallback and a final true to director_connect.
        scarpedAPIJNI.ELAAlpinMessageBrokerCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    /**
     * Kept separate from the upcast pointer held by MessageBrokerCallback, and every call in this
     * class uses this one.
     */
    private  transient long swigCPtr;
}
