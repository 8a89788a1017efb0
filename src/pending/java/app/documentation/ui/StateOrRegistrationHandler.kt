/*
 * A function object selected by kind. Kind 0 applies a chip state to the downloads fragment's
 * adapter: it replaces the list and redraws every row when documents are loaded, and ignores
 * loading and error states. Any other kind turns a password registration into a flow that
 * registers the devices through the view model's interactor, using the country from the app
 * settings.
 */
package app.documentation.ui

import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password.DeviceManagerPasswordViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.devicemanager.password.DevicesPasswordRegistration

class StateOrRegistrationHandler(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(state: Any?): Any? {
        if (kind == 0) {
            val target = target as DownloadDocumentsFragment
            val chipState = state as ChipState

            when (chipState) {
                is LoadingChipState -> {}
                is LoadedChipState -> target.adapter.run {
                    documents = chipState.documents
                    // Needed because assigning documents does not notify the adapter by itself.
                    notifyDataSetChanged()
                }

                is ErrorChipState -> {}
            }
            return Unit
        } else {
            val registration = state as DevicesPasswordRegistration

            val target = target as DeviceManagerPasswordViewModel

            val language = target.appSettings.settings.country()
            return target.deviceInteractor(
                registration.devices,
                registration.password,
                language
            )
                .flatMapLatest { result -> target.onDevicesRegistered(result, registration) }
                .map { }
        }
    }
}
