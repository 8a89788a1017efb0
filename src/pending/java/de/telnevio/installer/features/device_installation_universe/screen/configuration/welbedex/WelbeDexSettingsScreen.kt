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
import app.norvevex.NorveVex
import norvevex.resolveStateTexts
import notification.SmaNotification
import ui.progress.ClickableProgressIndicator
import scaffold.SheetScaffold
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
   SheetScaffold(
      topBar = { WelbeDexTopBar(contentClickListener) },
      bottomBar = { WelbeDexBottomBar(uiState, contentClickListener) },
      sheetState = uiState.sheetState,
      onHideSheet = sheetClickListener::onHideSheetClick,
      sheetContent = { sheetState -> WelbeDexBottomSheet(sheetState, sheetClickListener) },
   ) {
      // Only a loaded configuration renders content; every other state leaves the scaffold body
      // empty.
      when (val contentState = uiState.contentState) {
         is WelbeDexState.ConfigHolder -> {
            DataContent(contentState, contentClickListener)
         }

         else -> {
         }
      }
   }
   // Drawn after the scaffold so the progress indicator overlays the whole screen, including the
   // sheet, while a set request is running.
   if (uiState.contentState is WelbeDexState.SetLoading) {
      ClickableProgressIndicator()
   }
}

@Composable
private fun DataContent(
   state: WelbeDexState.ConfigHolder,
   actions: WelbeDexSettingsActions
) {
   Spacer(modifier = Modifier.height(AppTheme.dimensions.defaultPadding))
   LabeledSwitch(
      isChecked = state.config.automatic,
      content = null,
      label = stringResource(R.string.energy_management_switch_text),
      enabled = state.config.editable,
      onCheckedChange = actions::onSetWelbeDexEnabledClick
   )

   // A non-editable configuration shows the switch disabled plus an info note instead of the
   // automatic settings.
   if (state.config.editable) {
      Spacer(modifier = Modifier.height(AppTheme.dimensions.defaultPadding))
      // The automatic settings stay in composition only while the switch is on, animating in and
      // out as it toggles.
      AnimatedVisibility(visible = state.config.automatic) {
         SettingsAutomaticContent(state, actions)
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
   sheetState: SheetState.InfoMessage,
   sheetClickListener: WelbeDexRetryActions,
) {
   // Resolves default texts from the sheet state, then overrides them per variant; only the
   // battery variant replaces the close text.
   val stateTexts = when (sheetState) {
      is SheetState.InfoMessage.BatterySoc -> sheetState.resolveStateTexts().copy(
         infoTextResId = R.string.energy_management_battery_info_message,
         instructionTextResId = R.string.energy_management_battery_info_instruction,
         closeTextResId = R.string.close_text,
      )

      is SheetState.InfoMessage.Effective -> sheetState.resolveStateTexts().copy(
         infoTextResId = R.string.energy_management_effective_info_message,
         instructionTextResId = R.string.energy_management_effective_info_instruction,
      )
   }
   // The battery sheet retries the get request and closes via back navigation, while the effective
   // sheet retries the set request and simply hides.
   when (sheetState) {
      is SheetState.InfoMessage.BatterySoc -> {
         NorveVex(
            sheetState,
            onButtonClick = sheetClickListener::onGetWelbeDexRetryClick,
            onCloseClick = sheetClickListener::onGetWelbeDexBackClick,
            stateTexts = stateTexts
         )
      }

      is SheetState.InfoMessage.Effective -> {
         NorveVex(
            sheetState,
            onButtonClick = sheetClickListener::onSetWelbeDexRetryClick,
            onCloseClick = sheetClickListener::onHideSheetClick,
            stateTexts = stateTexts
         )
      }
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
