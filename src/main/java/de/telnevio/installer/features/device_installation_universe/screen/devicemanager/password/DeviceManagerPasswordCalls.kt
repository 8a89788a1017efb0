package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password

import app.apierror.Resource
import app.device.repository.PasswordActions
import app.devicemanager.password.DevicesPasswordRegistration
import app.featurerepository.FeatureRepository
import app.holder2.StatusHolder
import app.session3.LocalDeviceTracker
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import passwordstate.PasswordScreenUiState

/*
 * The device manager password's calls as its view model, callbacks and actions make them (over
 * the classes the view model's factory names).
 */

/** The devices registered with the device-to-plant password: set for the scanning drivers (devices/v2 twin), the old one left. */
@Suppress("UNCHECKED_CAST")
internal fun SetDevicesUseCase.registerWithPassword(registration: DevicesPasswordRegistration): Flow<Resource<Unit>> =
    execute(registration.deviceList, registration.password, null) as Flow<Resource<Unit>>

/** The installation's plant password, the form's preset (none while empty). */
internal fun PasswordActions.presetPassword(): String? = (passwordError as String?)?.takeIf { it.isNotEmpty() }

/** The password store (the factory's StatusHolder): the password kept as the installation's plant password. */
internal val StatusHolder.repository: PasswordActions get() = value
internal suspend fun PasswordActions.saveDevicePassword(password: String) = registerDevices(password)

/** The device's supported features (the factory's LocalDeviceTracker), read again after the registration. */
internal val LocalDeviceTracker.repository: FeatureRepository get() = credentials
internal fun FeatureRepository.observeSupportedFeatures(): Flow<Resource<SupportedFeatures>> = refreshSupportedFeatures()

private typealias SupportedFeatures = domain.features.SupportedFeatures

internal fun DeviceManagerPasswordViewModel.onPasswordChanged(password: String) =
    _passwordUiState.update { it.copy(password = password, rules = passwordValidator.validatePassword(password, it.confirmation)) }

internal fun DeviceManagerPasswordViewModel.onPasswordConfirmChanged(passwordConfirm: String) =
    _passwordUiState.update { it.copy(confirmation = passwordConfirm, rules = passwordValidator.validatePassword(it.password, passwordConfirm)) }

/** The form confirmed: its rules shown; a password that keeps them is sent with the devices. */
internal fun DeviceManagerPasswordViewModel.updateErrorState(uiState: PasswordScreenUiState) {
    val form = uiState.form
    _passwordUiState.update { it.copy(rules = passwordValidator.validatePassword(form.password, form.confirmation)) }
    if (_passwordUiState.value.isSubmittable) registerDevicesWithPasswordSubmittable.submit()
}

internal fun DeviceManagerPasswordViewModel.hideSheet() = closeBottomSheet()

/** The sheet closed and the registration sent again (the sheets' try again). */
internal fun DeviceManagerPasswordViewModel.closeSheet() {
    closeBottomSheet()
    registerDevicesWithPasswordSubmittable.submit()
}

internal fun DeviceManagerPasswordViewModel.navigateBackToInfo() = closeBottomSheet()

internal fun DeviceManagerPasswordViewModel.showInfoSheet() {
    closeBottomSheet()
    bottomSheetHolder.update(SheetState.SheetStateKind.Expanded)
}
