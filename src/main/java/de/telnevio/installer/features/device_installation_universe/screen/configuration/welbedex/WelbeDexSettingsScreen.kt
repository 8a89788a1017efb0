package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import component.LabeledSwitch
import app.donut.ThemedText as SmaText
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.welbedex.WelbeDexSettingsUiState
import configsheet.RetrySheet
import notification.showNotification as SmaNotification
import ui.progress.ClickableProgressIndicator
import screencontainer.ScreenContainer
import installer.ui.TopAppBar
import components.Chip
import app.ui.theme.LocalButtonStyles
import androidx.compose.ui.platform.testTag
import app.ui.theme.AppTheme

/**
 * Stateless screen that displays the content for the energy management settings screen
 *
 * @param uiState of the content screen
 * @param contentClickListener for click listeners triggered from the content
 * @param sheetClickListener for click listeners triggered from the bottom sheet
 *
 */
@Composable
internal fun WelbeDexSettingsScreen(
   uiState: WelbeDexSettingsUiState,
   contentClickListener: WelbeDexSettingsActions,
   sheetClickListener: WelbeDexRetryActions
) {
   ScreenContainer(
      headerContent = { WelbeDexTopBar(contentClickListener) },
      contentScreen = { WelbeDexBottomBar(uiState, contentClickListener) },
      sheetState = uiState.sheetState,
      onHideSheet = sheetClickListener::onDismissSheet,
      sheetContent = { sheetState -> WelbeDexBottomSheet(sheetState, sheetClickListener) },
   ) {
      // The intro text, then the loading indicator or the loaded configuration (DataContent).
      ScreenContainerContent(uiState, contentClickListener)
   }
   // Drawn after the scaffold so the progress indicator overlays the whole screen, including the
   // sheet, while a set request is running.
   if (uiState.contentState is WelbeDexState.SetLoading) {
      ClickableProgressIndicator()
   }
}

@Composable
internal fun DataContent(
   state: WelbeDexState.ConfigHolder,
   actions: WelbeDexSettingsActions
) {
   Spacer(modifier = Modifier.height(AppTheme.dimensions.defaultPadding))
   LabeledSwitch(
      isChecked = state.config.isWelbeDexEnabled,
      content = null,
      label = stringResource(R.string.energy_management_switch_text),
      enabled = state.config.isEnergyMeterAvailable,
      onCheckedChange = actions::onAutoSwitchChanged
   )

   // A non-editable configuration shows the switch disabled plus an info note instead of the
   // automatic settings.
   if (state.config.isEnergyMeterAvailable) {
      Spacer(modifier = Modifier.height(AppTheme.dimensions.defaultPadding))
      // The automatic settings stay in composition only while the switch is on, animating in and
      // out as it toggles.
      AnimatedVisibility(visible = state.config.isWelbeDexEnabled) {
         AnimatedVisibilityContent(state, actions)
      }
   } else {
      Spacer(modifier = Modifier.height(AppTheme.dimensions.defaultPadding))
      SmaNotification(
         type = SmaNotificationType.Info,
         text = stringResource(R.string.energy_management_note)
      )
   }

}

/**
 * Composable that displays the bottom sheet content for the energy management settings screen
 *
 * [sheetState] state of the bottom sheet
 * [sheetClickListener] for click listeners triggered from the bottom sheet
 *
 */
@Composable
internal fun WelbeDexBottomSheet(
   sheetState: SheetState.SheetStateBase,
   sheetClickListener: WelbeDexRetryActions,
) {
   // The failed read retries the read and goes back on cancel, while the failed write retries the
   // write and simply hides.
   when (sheetState) {
      is SheetState.SheetStateDetails.Error -> {
         RetrySheet(
            sheetState,
            onRetryAction = sheetClickListener::onRetryClick,
            onCancelAction = sheetClickListener::onConfirmSheetClick,
         )
      }

      is SheetState.SheetStateDetails.DataError -> {
         RetrySheet(
            sheetState,
            onRetryAction = sheetClickListener::onInfoClick,
            onCancelAction = sheetClickListener::onDismissSheet,
         )
      }

      else -> {}
   }
}

@Composable
internal fun IntroText() {
   SmaText(
      text = stringResource(R.string.energy_management_title_secondary),
      style = AppTheme.typography.styleBodySecondary,
      modifier = Modifier
         .padding(horizontal = 0.dp, vertical = 0.dp)
         .fillMaxWidth()
   )

   SmaText(
      text = stringResource(R.string.energy_management_title),
      style = AppTheme.typography.styleBodyPrimary,
      modifier = Modifier
         .padding(0.dp, AppTheme.dimensions.largePadding, 0.dp, 0.dp)
         .fillMaxWidth()
   )
}
