/*
 * Draws a configuration screen entirely from an EvreTroUiState, and reports every user action
 * through the two callback objects passed in. The content state decides whether the switch section
 * and the loading indicator appear. The sheet state feeds an error bottom sheet inside the shared
 * screen container. The top bar, the apply chip and the data section use EvreTroCallbacks. The
 * error sheet and the hiding of the sheet use EvreTroRetryCallbacks.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetErrorState
import externalapi.EvreTroUiState
import externalapi.EvreTroContentState.EvreTroDataContentState
import app.ui.theme.AppTheme
import component.LabeledSwitch as Switch
import app.donut.ThemedText as SmaText
import components.Chip
import norvevex.NorveVexFromState
import norvevex.resolveStateTexts
import screencontainer.ScreenContainer as bottomSheet
import installer.ui.TopAppBar
import ui.progress.ClickableProgressIndicator

@Composable
public fun EvreTroScreen(
  uiState: EvreTroUiState,
  callbacks: EvreTroCallbacks,
  retryCallbacks: EvreTroRetryCallbacks,
) {
  // System back always goes to callbacks::onStart while this screen is composed, the same target
  // as the top bar's back click.
  BackHandler(
    enabled = true,
    onBack = callbacks::onStart,
  )
  // Read once outside the container so that the loading check after the container sees the same
  // value.
  val contentState = uiState.contentState
  // The header slot holds the top bar, contentScreen holds the apply chip, and the trailing lambda
  // holds the scrollable body.
  bottomSheet(
    sheetState = uiState.sheetState,
    onHideSheet = retryCallbacks::onResume,
    headerContent = {
      EvreTroTopBar(
        callbacks = callbacks,
        modifier = Modifier,
      )
    },
    contentScreen = {
      EvreTroBottomBar(
        callbacks = callbacks,
        modifier = Modifier,
      )
    },
    sheetContent = { sheetErrorState ->
      (sheetErrorState as? SheetErrorState)?.let {
      // The safe cast means a sheet state that is not a SheetErrorState draws no sheet content at
      // all.
      EvreTroBottomSheet(
        sheetState = it,
        callbacks = retryCallbacks,
        modifier = Modifier,
      )
      }
    },
  ) {
    Column {
      EvreTroHeader()
      val state = uiState.contentState
      // Any other content state leaves only the header visible, with no switch.
      if (state is EvreTroDataContentState) {
        EvreTroDataContent(
          state = state,
          callbacks = callbacks,
        )
      }
    }
  }
  // The indicator is shown only for the data state with isLoading set; every other content state
  // never shows it.
  if (contentState is EvreTroDataContentState && contentState.isLoading) {
    ClickableProgressIndicator()
  }
}

@Composable
internal fun EvreTroBottomBar(
  callbacks: EvreTroCallbacks,
  modifier: Modifier = Modifier,
) {
  val buttonStyle = AppTheme.elevationLocal.current.defaultStyle
  Chip(
    style = buttonStyle,
    modifier = modifier
      .fillMaxWidth()
      .testTag(tag = "external_api_access.apply_button"),
    title = stringResource(R.string.common_apply),
    onClick = callbacks::onPause,
  )
}

@Composable
internal fun EvreTroBottomSheet(
  sheetState: SheetErrorState,
  callbacks: EvreTroRetryCallbacks,
  modifier: Modifier = Modifier,
) {
  // Each error case wires its own pair of retry callbacks and its own test tag. Only
  // GetGmsCoreConfigFailed passes texts from resolveStateTexts().
  when (sheetState) {
    is SheetErrorState.GetGmsCoreConfigFailed -> {
      NorveVexFromState(
        state = sheetState,
        onPrimaryClick = callbacks::onCreate,
        onSecondaryClick = callbacks::onDestroy,
        texts = resolveStateTexts(),
        modifier = modifier.testTag(tag = "external_api_access.get_gms_core_config_failed"),
      )
    }
    is SheetErrorState.SetEvreTroFailed -> {
      NorveVexFromState(
        state = sheetState,
        onPrimaryClick = callbacks::onReset,
        onSecondaryClick = callbacks::onResume,
        modifier = modifier.testTag(tag = "external_api_access.set_external_api_access_failed"),
      )
    }
  }
}

@Composable
internal fun EvreTroTopBar(
  callbacks: EvreTroCallbacks,
  modifier: Modifier = Modifier,
) {
  // Back and close are routed to different callbacks, onStart and onStop, so both can be handled
  // on their own.
  TopAppBar(
    title = stringResource(R.string.external_api_access_title),
    onBackClick = callbacks::onStart,
    onCloseClick = callbacks::onStop,
    modifier = modifier.testTag(tag = "external_api_access.top_app_bar"),
  )
}

@Composable
internal fun EvreTroHeader(
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
  ) {
    // Reuses the top bar's title resource, so changing that string changes both places.
    SmaText(
      text = stringResource(R.string.external_api_access_title),
      style = AppTheme.textStylesLocal.current.styleTitlePrimary,
      modifier = Modifier
        .fillMaxWidth()
        .testTag(tag = "external_api_access.main_title"),
    )
    // The top gap uses the theme's cornerRadius dimension as spacing, the same value the switch
    // below uses.
    SmaText(
      text = stringResource(R.string.external_api_access_description),
      style = AppTheme.textStylesLocal.current.styleBodyPrimary,
      modifier = Modifier
        .padding(top = AppTheme.dimensionsLocal.current.cornerRadius)
        .fillMaxWidth()
        .testTag(tag = "external_api_access.main_description"),
    )
  }
}

@Composable
internal fun EvreTroDataContent(
  state: EvreTroDataContentState,
  callbacks: EvreTroCallbacks,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
  ) {
    SmaText(
      text = stringResource(R.string.external_api_access_switch_description),
      style = AppTheme.textStylesLocal.current.styleLabelPrimary,
      modifier = Modifier
        .padding(top = AppTheme.dimensionsLocal.current.largeSpacing)
        .testTag(tag = "external_api_access.switch_description"),
    )
    // The checked value comes only from state.isSmaCloudEnabled, and each toggle is passed to
    // callbacks::setMuted.
    Switch(
      isChecked = state.isSmaCloudEnabled,
      content = null,
      enabled = true,
      modifier = Modifier
        .padding(top = AppTheme.dimensionsLocal.current.cornerRadius)
        .testTag(tag = "external_api_access.switch"),
      onCheckedChange = callbacks::setMuted,
      label = stringResource(R.string.external_api_access_switch_text),
    )
  }
}
