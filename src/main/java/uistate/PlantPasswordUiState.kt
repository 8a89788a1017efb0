package uistate

import app.passwordstate.PlantPasswordState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The portal registration's plant password step as drawn (by
 * EldeTorPlantPasswordViewModel and the screen): the form ([state]) and the step's sheet ([sheetState]).
 */
data class ViewModelCallbacks(
    val state: PasswordFormState,
    val sheetState: SheetState.SheetStateBase,
)

/**
 * The plant password form: the [password] and its confirmation as typed, their rules
 * ([passwordState], all Idle before anything is typed) and whether the portal's check runs ([submittable]).
 */
data class PasswordFormState(
    val password: String = "",
    val passwordConfirm: String = "",
    val passwordState: PlantPasswordState = PlantPasswordState(),
    val submittable: Boolean = false,
)
