/*
 * Adapts a PlantPasswordStore to PasswordActions by forwarding each member to one store call.
 * password, confirmPassword and passwordError read the portal, sub-device and plant passwords. The
 * setters write those same entries, and submitPasswords clears only the portal password.
 */
package app.installation2

import app.device.repository.PasswordActions
import plant.passwords.PlantPasswordStore

public class PasswordDelegate(val delegate: PlantPasswordStore) : PasswordActions {
    override suspend fun clearState() = delegate.clear()
    override val password get() = delegate.getPlantPortalPassword()
    override val confirmPassword get() = delegate.getSubDevicePassword()
    override val passwordError get() = delegate.getPlantPassword()
    override suspend fun setPassword(password: String) = delegate.setPlantPortalPassword(password)
    override suspend fun registerDevices(password: String) = delegate.setPlantPassword(password)
    override suspend fun submitPasswords() = delegate.clearPlantPortalPassword()
    override suspend fun setConfirmPassword(password: String) = delegate.setSubDevicePassword(password)
}
