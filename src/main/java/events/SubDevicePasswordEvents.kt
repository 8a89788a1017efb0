package events

/**
 * What the sub-device password screen reports (SubDevicePasswordActions):
 * the screen's back arrow is the back press; its close leaves the installation.
 */
interface SubDevicePasswordEvents {
    fun onBackPressed()
    fun onDismissSheet()
    fun onPasswordChange(password: String)
    fun onPasswordConfirmChange(passwordConfirm: String)
    fun onBackClick() = onBackPressed()
    fun onCloseClick()
}
