package de.jalmetix.interfaces

import de.jalmetix.scarpedAPI.ActionResponse
import de.jalmetix.scarpedAPI.ActionResult
import de.jalmetix.scarpedAPI.ChangeDataResult
import de.jalmetix.scarpedAPI.GetSharesResponse
import de.jalmetix.scarpedAPI.GroupActionResponse
import de.jalmetix.scarpedAPI.GroupsActionResponse
import de.jalmetix.scarpedAPI.LoggedInState
import de.jalmetix.scarpedAPI.LoginResult
import de.jalmetix.scarpedAPI.RegistrationResult
import de.jalmetix.scarpedAPI.ResetResult
import de.jalmetix.scarpedAPI.ShareActionResponse
import de.jalmetix.scarpedAPI.UIDActionResponse
import de.jalmetix.scarpedAPI.UpdateShareActionResponse

/**
 * Results of the community server requests (login, registration, sharing, groups, positions),
 * forwarded by ScarpedApp on the UI thread to every registered listener.
 */
interface IRequestCallbackListener {
    fun onRegistrationResult(result: RegistrationResult)
    fun onLoginResult(result: LoginResult)
    fun onLogoutResult(result: ActionResult)
    fun onResetResult(result: ResetResult)
    fun onLoggedInResult(result: LoggedInState)
    fun onUIDActionResponse(response: UIDActionResponse)
    fun onGroupActionResponse(response: GroupActionResponse)
    fun onGroupsActionResponse(response: GroupsActionResponse)
    fun onSendPositionResponse(response: ActionResponse)
    /** response is the operation id of the position update. */
    fun onUpdatePositionsResponse(response: Long)
    fun onTrackRemovalResponse(result: ActionResult)
    fun onShareTrackResponse(response: ShareActionResponse)
    fun onRetrieveSharesResponse(response: GetSharesResponse)
    fun onUpdateShareResponse(response: UpdateShareActionResponse)
    fun onChangeProfileDataResult(result: ChangeDataResult)
}
