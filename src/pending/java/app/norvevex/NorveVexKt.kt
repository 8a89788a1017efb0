/*
 * Shows a notification sheet for an error or hint message and takes the sheet type from the
 * message variant. One NorveVex takes ready strings. The other resolves them from resource ids, by
 * default through resolveStateTexts, which picks ids by variant and, for errors, by the
 * commissioning mode read from the composition. Both results are remembered per key, so they are
 * recomputed only when the message or the mode changes.
 */
package app.norvevex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.universe.LocalUniverseCommissioningMode
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

@Composable
fun NorveVex(
    state: SheetState.Message,
    title: String,
    description: String,
    actionPrimaryText: String,
    onPrimary: () -> Unit,
    modifier: Modifier = Modifier,
    actionSecondaryText: String? = null,
    onSecondary: () -> Unit = {},
) {
    // The when has no else, so Error and Hint must cover every SheetState.Message; because it is
    // keyed on state, the mapping reruns only for a new message.
    val notificationType = remember(state) {
        mutableStateOf(
            when (state) {
                is SheetState.Message.Error -> SmaNotificationType.Error
                is SheetState.Message.Hint -> SmaNotificationType.Hint
            }
        )
    }.value

    NotificationSheet(
        modifier = modifier,
        title = title,
        description = description,
        type = notificationType,
        actionPrimaryText = actionPrimaryText,
        actionSecondaryText = actionSecondaryText,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
    )
}

/**
 * The default stateTexts is evaluated during composition, and callers can pass their own ids
 * instead, for example to supply description format arguments.
 */
@Composable
fun NorveVex(
    state: SheetState.Message,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier,
    stateTexts: NorveVexStateTexts = resolveStateTexts(state),
) {
    NorveVex(
        state = state,
        title = stringResource(stateTexts.titleResId),
        description = stringResource(stateTexts.descriptionResId, *stateTexts.descriptionResArgs.toTypedArray()),
        actionPrimaryText = stringResource(stateTexts.actionPrimaryResId),
        onPrimary = onPrimary,
        modifier = modifier,
        actionSecondaryText = stateTexts.actionSecondaryResId?.let { stringResource(it) },
        onSecondary = onSecondary,
    )
}

/**
 * Provides a localized set of title, description, and action texts for a given [SheetState].
 *
 * @param state Variant of a state to display.
 * */
@Composable
fun resolveStateTexts(state: SheetState.Message): NorveVexStateTexts {
    val commissioningMode = LocalUniverseCommissioningMode.current

    // This is keyed on both state and mode, so a changed commissioning mode yields fresh texts
    // even for the same message.
    return remember(state, commissioningMode) {
        mutableStateOf(
            when (state) {
                is SheetState.Message.Hint -> NorveVexStateTexts(
                    titleResId = R.string.install_apply_settings_toast_title,
                    descriptionResId = R.string.install_apply_settings_hint_description,
                    actionPrimaryResId = R.string.general_cta_retry,
                    actionSecondaryResId = R.string.install_apply_settings_hint_cta_contact_support,
                )

                is SheetState.Message.Error -> {
                    // STANDALONE gets the error back text, while SWARM, PBS and SPOT_OPTIMIZER all
                    // get the contact-support text, the same secondary action a hint shows.
                    val actionSecondaryRes = when (commissioningMode) {
                        UniverseCommissioningMode.STANDALONE -> R.string.install_apply_settings_error_cta_back
                        UniverseCommissioningMode.SWARM,
                        UniverseCommissioningMode.PBS,
                        UniverseCommissioningMode.SPOT_OPTIMIZER -> R.string.install_apply_settings_hint_cta_contact_support
                    }
                    NorveVexStateTexts(
                        titleResId = R.string.install_apply_settings_error_title,
                        descriptionResId = R.string.install_apply_settings_error_description,
                        actionPrimaryResId = R.string.general_cta_retry,
                        actionSecondaryResId = actionSecondaryRes,
                    )
                }
            }
        )
    }.value
}
