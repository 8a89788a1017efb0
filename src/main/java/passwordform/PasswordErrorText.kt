package passwordform

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.R
import subdevice.password.SubDevicePasswordUiState

/**
 * The password field's error: shown while the password breaks one of its own rules (the confirmation
 * has its own error), else none (the sub-device password form).
 */
@Composable
fun passwordErrorText(uiState: SubDevicePasswordUiState): String? {
    val state = uiState.contentState.passwordInfo.passwordState
    val broken = listOf(state.charactersRule, state.lengthRule, state.caseRule, state.specialRule, state.numberRule).any { it.isViolated() }
    return if (broken) stringResource(R.string.subdevice_password_rules_broken) else null
}
