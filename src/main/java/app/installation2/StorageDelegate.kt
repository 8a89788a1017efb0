/*
 * Forwards PasswordRepository calls to RemoteAccessService. Saved values are sent as the SSID and
 * updated values as the PSK, with matching flows. clearPassword stops the service.
 */
package app.installation2

import app.device.repository.PasswordRepository
import remoteaccess.RemoteAccessService

public class StorageDelegate(val delegate: RemoteAccessService) : PasswordRepository {
    override suspend fun clearPassword() = delegate.stop()
    override suspend fun savePassword(password: String) = delegate.sendSsid(password)
    override val passwordFlow get() = delegate.ssidFlow
    override suspend fun updatePassword(password: String) = delegate.sendPsk(password)
    override val confirmPasswordFlow get() = delegate.pskFlow
}
