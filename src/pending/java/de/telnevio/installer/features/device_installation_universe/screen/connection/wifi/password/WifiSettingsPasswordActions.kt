package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

/**
 * Handles actions on the device's wifi configuration settings password screen.
 */
class WifiSettingsPasswordActions(private val fragment: WifiSettingsPasswordFragment) {

	/**
	 * Called on state or focus changes; it only ever clears errors and never sets one.
	 */
	fun onUiStateChanged(currentUiState: WifiPasswordState, isFocused: Boolean) {
		val viewModel = fragment.viewModel
		val hasValidationError =
			currentUiState.validation is WifiPasswordValidation.ConnectionError ||
				currentUiState.validation is WifiPasswordValidation.EmptyPasswordError
		// Resets a shown validation error once the field is focused
		if (currentUiState is WifiPasswordState.Content && isFocused && hasValidationError) {
			// Only connection and empty-password errors are cleared; other validation results stay
			// as they are.
			viewModel.updateValidation(WifiPasswordValidation.Valid)
		}
	}

}
