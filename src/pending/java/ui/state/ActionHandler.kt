/*
 * Dispatches on kind to one of three callbacks, casting target and the argument to the types that
 * branch expects. Kind 0 notifies a shared view model, and kind 1 reacts to focus changes of the
 * system-size field. Every other kind converts an API template response into a result.
 */
package ui.state

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.model.ApiTemplate
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.Template
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeViewModel
import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel
import androidx.compose.ui.focus.FocusState
import input.FocusStates
import kotlinx.coroutines.flow.update
import network.ApiResponse

/**
 * Function object shared by several callbacks; [kind] selects which one runs on [target].
 */
class ActionHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Any?) -> Any {
    /**
     * A target or argument of the wrong type makes the cast in that branch throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                (target as SharedViewModel).onPlantStateChanged()
                Unit
            }
            1 -> {
                val focused = FocusStates.hasFocus(p1 as FocusState)
                // The view model comes from the owner's lazy delegate, so reading value may create
                // it on first use.
                val viewModel = ((target as EldeTorSystemSizeCallbacks).owner.viewModelDelegate as Lazy<*>)
                    .value as EldeTorSystemSizeViewModel
                // The flag stays set only while the field has not been focused
                viewModel.showHint.update { it && !focused }
                Unit
            }
            else -> {
                val apiResponse = p1 as ApiResponse<*>
                @Suppress("UNCHECKED_CAST")
                val templates = apiResponse.data as List<ApiTemplate>?
                if (templates != null) {
                    // Each template field that is null becomes an empty string, so every Template
                    // is built from non-null text.
                    Success(templates.map { template ->
                        Template(
                            template.templateId ?: "",
                            template.name ?: "",
                            template.type ?: "",
                            template.url ?: "",
                            template.creationDate ?: "",
                            template.modificationDate ?: ""
                        )
                    })
                } else {
                    // A null data list, as opposed to an empty one, is reported as an unexpected
                    // API result.
                    Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("Templates response is null"), -1)
                }
            }
        }
    }
}
