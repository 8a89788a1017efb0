/*
 * Forwards the NorroRen settings screen's callbacks to the fragment's view model. Selections edit
 * configState, submit actions call the submittable, and navigation goes through the router or the
 * bottom-sheet controller.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenInitiator
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenOperationMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import kotlinx.coroutines.flow.update

import norroren.callbacks.NorroRenCallbacks

class NorroRenSettingsActions(
    val fragment: NorroRenSettingsFragment
) : NorroRenCallbacks {

    /**
     * Shows the overview without calling submit, unlike onDismiss and onContinueClick.
     */
    override fun onConfirm() {
        fragment.viewModel.value.router.showOverviewScreen()
    }

    override fun onCancel() {
        // Re-expands the bottom sheet instead of hiding it.
        fragment.viewModel.value.bottomSheetController.setSheetState(
            SheetState.SheetStateKind.Expanded
        )
    }

    override fun onDismiss() {
        fragment.viewModel.value.submittable.submit()
    }

    override fun setInitiator(initiator: NorroRenInitiator) {
        // update retries the copy against the latest value, so an initiator change and an
        // operation-mode change cannot overwrite each other.
        fragment.viewModel.value.configState.update { config ->
            config.copy(initiator = initiator)
        }
    }

    override fun setOperationMode(operationMode: NorroRenOperationMode) {
        fragment.viewModel.value.configState.update { config ->
            config.copy(operationMode = operationMode)
        }
    }

    /** Back leaves the screen unsaved; close returns to the configuration overview. */
    override fun onBackClick() {
        fragment.viewModel.value.router.navigateBack()
    }

    override fun onCloseClick() {
        fragment.viewModel.value.router.showOverviewScreen()
    }

    /** Writes the edited configuration to the device. */
    override fun onContinueClick() {
        fragment.viewModel.value.submittable.submit()
    }
}
