package settings

import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Success
import de.telnevio.domain.current_user.interactors.SaveCurrentInstallerUser

/**
 * The signed-in user's store of SharedViewModel (saveCurrentUserAndRegisterLogging:
 * `loggingUserRepository.repository.saveCurrentUser()`): loads the current user from the backend and
 * keeps it in the installer database, as the home menu's SaveCurrentInstallerUser does.
 */
class DeviceSettings(save: SaveCurrentInstallerUser) {
    val repository: UserStore = UserStore(save)

    class UserStore(private val save: SaveCurrentInstallerUser) {
        fun saveCurrentUser(): ApiResult<Long> =
            try { Success(save.build().blockingGet()) } catch (e: RuntimeException) { Error(Error.Reason.UNKNOWN, e.cause ?: e) }
    }
}
