package listener

/** The device manager password form's events (DeviceManagerPasswordCallbacks). */
interface PasswordScreenListener {
    fun onPasswordChanged(password: String)
    fun onPasswordConfirmChanged(passwordConfirm: String)
    fun hideSheet()
    fun closeSheet()
}
