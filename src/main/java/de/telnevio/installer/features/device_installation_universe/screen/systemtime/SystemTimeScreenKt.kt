/*
 * Draws a system-time step screen from a single SystemTimeUiState: a title, a status card, an
 * optional continue button, a top bar and an error bottom sheet. SystemTimeScreen hands the
 * state's status to the card, top bar and bottom-bar choice, and hands its sheetState to
 * GradientBoxBottomSheet. The sheet content then picks an error layout through
 * SystemTimeBottomSheet. User actions leave through two callback objects: SystemTimeCallbacks for
 * the screen itself and SystemTimeSheetCallbacks for the sheet. The current StatusType decides
 * which status row appears, whether a close action exists and whether the continue button is
 * shown.
 */
package de.telnevio.installer.features.device_installation_universe.screen.systemtime

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.Button as AppButton
import app.donut.ThemedText as AppText
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import norvevex.NorveVexFromState
import norvevex.resolveStateTexts
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalButtonStyles as ButtonStyles
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalListIcons
import app.ui.theme.LocalTextStyles
import uistate.StatusCardData
import uistate.StatusType
import uistate.SystemTimeUiState
import widgets.GradientBoxBottomSheet
import installer.ui.StatusIconText
import installer.ui.StatusIconType
import installer.ui.TopAppBar

/**
 * SystemTimeScreen shows this bar only while the status type is Warning, so continuing is offered
 * only in that state.
 */
@Composable
internal fun SystemTimeBottomBar(
    callbacks: SystemTimeCallbacks,
) = Column {
    AppButton(
        style = ButtonStyles.current.primary(),
        modifier = Modifier.fillMaxWidth(),
        onClick = callbacks::onContinueClick,
        text = stringResource(id = R.string.button_continue),
    )
}

/**
 * Picks callbacks and texts per error kind. SetTimeError keeps the resolved texts but swaps the
 * description, LoginError uses the resolved texts unchanged, and ConnectionLost overrides the
 * title, description and primary action label. Any other Error subtype falls to else and draws
 * nothing.
 */
@Composable
internal fun SystemTimeBottomSheet(state: SheetState.Error, callbacks: SystemTimeSheetCallbacks) =
    when (state) {
        is SheetState.Error.SetTimeError -> NorveVexFromState(
            state = state,
            onClickPrimary = callbacks::onSetTimeErrorRetryClick,
            onClickSecondary = callbacks::onSetTimeErrorMainMenuClick,
            stateTexts = state.resolveStateTexts()
                .copy(
                    descriptionResId = R.string.system_time_screen_try_again,
                ),
        )

        is SheetState.Error.LoginError -> NorveVexFromState(
            state = state,
            onClickPrimary = callbacks::onLoginErrorRetryClick,
            onClickSecondary = callbacks::onSetTimeErrorMainMenuClick,
            stateTexts = state.resolveStateTexts(),
        )

        is SheetState.Error.ConnectionLost -> NorveVexFromState(
            state = state,
            onClickPrimary = callbacks::onConnectionLostErrorReconnectClick,
            onClickSecondary = callbacks::onConnectionLostErrorCloseCommissioningClick,
            stateTexts = state.resolveStateTexts()
                .copy(
                    titleResId = R.string.commissioning_error_state_connection_lost_title,
                    descriptionResId = R.string.commissioning_error_state_connection_lost_desc,
                    actionPrimaryResId = R.string.commissioning_error_state_action_primary,
                ),
        )

        else -> Unit
    }

/**
 * Colours, border, corner radius, elevation and padding all come from composition locals, so theme
 * changes reach the card without edits here.
 */
@Composable
internal fun SystemTimeCard(data: StatusCardData) = Card(
    colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface),
    border = BorderStroke(LocalDimensions.current.borderWidth, LocalAppColors.current.outline),
    shape = RoundedCornerShape(LocalDimensions.current.cornerRadius),
    elevation = CardDefaults.cardElevation(defaultElevation = LocalDimensions.current.cardElevation),
) {
    Column(modifier = Modifier.padding(LocalDimensions.current.contentPadding)) {
        AppText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.general_system),
            style = LocalTextStyles.current.label,
        )
        Spacer(Modifier.height(LocalDimensions.current.largePadding))
        AppText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.system_time_screen_description),
            style = LocalTextStyles.current.paragraph,
        )
        // Everything above this spacer is fixed text; only the status row below changes with the
        // state.
        Spacer(Modifier.height(LocalDimensions.current.largePadding))
        SystemTimeStatus(data)
    }
}

/**
 * Because this when is the expression body, it must cover every StatusType subtype, so adding a
 * subtype means adding a branch here. Error is drawn with the loading text and a loading
 * indicator, just like an in-progress state, and not with an error icon.
 */
@Composable
internal fun SystemTimeStatus(data: StatusCardData) = when (data.type) {
    is StatusType.Loading -> StatusIconText(
        statusText = stringResource(id = R.string.system_time_screen_adjusting),
        icon = StatusIconType.LoadingIndicator,
        subtextText = stringResource(id = R.string.system_time_screen_adjust_time_to_computer_time),
        statusTextColor = LocalAppColors.current.onError,
    )

    is StatusType.Success -> StatusIconText(
        statusText = stringResource(id = R.string.system_time_screen_success),
        icon = StatusIconType.Icon(
            iconPainter = LocalListIcons.current.iconCheck(),
            iconColor = LocalAppColors.current.success,
        ),
        textColor = LocalAppColors.current.success,
    )

    is StatusType.Error -> StatusIconText(
        statusText = stringResource(id = R.string.system_time_screen_loading),
        icon = StatusIconType.LoadingIndicator,
    )

    is StatusType.Warning -> StatusIconText(
        statusText = stringResource(id = R.string.system_time_screen_mismatch),
        icon = StatusIconType.Icon(
            iconPainter = LocalListIcons.current.iconEdit(),
            iconColor = LocalAppColors.current.warning,
        ),
        subtextColor = LocalAppColors.current.warningText,
    )
}

@Composable
internal fun SystemTimeTitle() = AppText(
    modifier = Modifier.fillMaxWidth(),
    text = stringResource(id = R.string.system_time_screen_title),
    style = LocalTextStyles.current.headlineAlt,
)

@Composable
internal fun SystemTimeScreen(
    uiState: SystemTimeUiState,
    contentClickListener: SystemTimeCallbacks,
    sheetClickListener: SystemTimeSheetCallbacks,
) {
    // Keyed on both uiState and the listener, so the remembered lambda is rebuilt whenever either
    // changes and the close action always receives the state of the latest composition.
    val onCloseClick: () -> Unit = remember(uiState, contentClickListener) {
        {
            contentClickListener.onCloseClick(uiState)
        }
    }
    // System back always calls the close action, even while the top bar hides its close button
    // during Loading or Error.
    BackHandler(onBack = onCloseClick)

    // sheetContent casts whatever sheet state it receives to SheetState.Error, so only error
    // states may reach the sheet; any other value throws a ClassCastException.
    GradientBoxBottomSheet(
        topAppBar = { SystemTimeTopBar(uiState, contentClickListener) },
        bottomBar = if (uiState.status.type is StatusType.Warning) {
            { SystemTimeBottomBar(contentClickListener) }
        } else {
            // With a null bottom bar, GradientBoxBottomSheet is given no bar slot in every
            // non-Warning state.
            null
        },
        sheetState = uiState.sheetState,
        onCloseClick = sheetClickListener::onHideSheetClick,
        sheetContent = { sheetState ->
            SystemTimeBottomSheet(
                state = sheetState as SheetState.Error,
                callbacks = sheetClickListener,
            )
        },
        content = {
            SystemTimeTitle()
            SystemTimeCard(uiState.status)
        },
    )
}

@Composable
internal fun SystemTimeTopBar(
    uiState: SystemTimeUiState,
    callbacks: SystemTimeCallbacks,
) {
    // Only the status type is read here, so the remember below is recomputed only when the type
    // changes and not on every new uiState.
    val statusType = uiState.status.type
    // No close action is offered while the status is Loading or Error
    val onCloseClick = remember(statusType) {
        // Produces a nullable lambda, and passing null to TopAppBar is how the close action is
        // withheld; in the other states the lambda forwards the captured uiState to onCloseClick.
        mutableStateOf(
            if (statusType is StatusType.Loading || statusType is StatusType.Error) {
                null
            } else {
                { callbacks.onCloseClick(uiState) }
            },
        )
    }.value
    // onHelpClick is wired to the same onCloseClick callback as closing, through a function
    // reference instead of the state-checked lambda above.
    TopAppBar(
        onCloseClick = onCloseClick,
        title = stringResource(id = R.string.title_system_time),
        onHelpClick = callbacks::onCloseClick,
    )
}
