package events

/** What the installer does on the system name and location step. */
interface EldeTorSystemNameLocationScreenEvents {
    fun onBackClicked()
    fun onInfoClicked()
    fun onSystemNameChanged(systemName: String)
    fun onLocationButtonClicked()
}
