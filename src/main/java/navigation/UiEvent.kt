package navigation

import app.navigation2.ScreenNavigator2

/** What a screen reports to the installation's navigation (sent by the Wi-Fi password screen's view model). */
sealed interface UiEvent {
    sealed interface WifiSettings : UiEvent {
        /** The device took the Wi-Fi password: back to the Wi-Fi overview. */
        data object PasswordSubmitted : WifiSettings
    }
}

/** Sends [event] as the route it stands for. */
fun ScreenNavigator2.send(event: UiEvent) = when (event) {
    UiEvent.WifiSettings.PasswordSubmitted -> navigateBack()
}
