/*
 * Builds the customer connection assistance screen and the firmware link sheet it can show.
 * CustomerConnectionAssistanceScreen hands uiState.sheetState and the two callback objects to
 * BottomSheet, and fills its slots from these composables. Its body shows a title and description
 * picked by the commissioning mode, and an info notification for the self-test and firmware-update
 * modes. In firmware-update mode, a link in that notification reports the tap through
 * onFirmwareDownloadClick. The sheet body turns a Firmware action's links into a list whose rows
 * open each URL with the platform URI handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import bottomsheet.BottomSheet
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.firmware.FirmwareUpdateUrl
import app.firmware.FirmwareUpdateUrls
import images.rememberDevicePainter
import ui.progress.ClickableProgressIndicator
import app.notification.ui.showNotification
import app.welbedex.WelbeDexPadding
import connection.assistance.CustomerConnectionAssistanceUiState
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles as LocalThemeTextStyles
import app.donut.ThemedText as InfoText
import androidx.compose.foundation.Image as PainterImage
import app.donut.ThemedText as annotatedText

/**
 * Composable content of the sheet that is showed when firmware update is needed.
 */
@Composable
internal fun SheetActionContent(action: SheetState.SheetAction, modifier: Modifier = Modifier) {
    // Only the Firmware action is handled here; its links become the sheet's list, and the
    // modifier is not passed on.
    when (action) {
        is SheetState.SheetAction.Firmware -> FirmwareSheetList(links = action.links)
    }
}

@Composable
private fun NotificationContent(
    mode: UniverseCommissioningMode,
    callbacks: CustomerConnectionAssistanceCallbacks
) {
    // All four modes are listed, so a new mode must be added here as well as in ModeHeadline.
    when (mode) {
        UniverseCommissioningMode.Selftest -> {
            // Self-test mode shows an info notification with a title and message only, and no
            // interactive content.
            showNotification(
                type = SmaNotificationType.Info,
                title = stringResource(R.string.xMCs_Configuration_Scanner_SelfTest_ScannerStatus_SelfTestInfo),
                modifier = Modifier.testTag("customer_connection_assistance.selftest_notification"),
                message = stringResource(R.string.xMCs_Configuration_Scanner_SelfTest_AdditionalInformation)
            )
        }

        UniverseCommissioningMode.FirmwareUpdate -> {
            // Firmware-update mode adds the download link as content, so a tap calls
            // callbacks.onFirmwareDownloadClick instead of opening a URL from this file.
            showNotification(
                type = SmaNotificationType.Info,
                title = stringResource(R.string.xMCs_Configuration_Scanner_UpdateFirmware_UnableToConnectToSMACloudServers),
                modifier = Modifier.testTag("customer_connection_assistance.firmware_download_notification"),
                message = stringResource(R.string.xMCs_Configuration_Scanner_UpdateFirmware_ProceedWithCaution),
                content = {
                    FirmwareDownloadText(onClick = callbacks::onFirmwareDownloadClick)
                }
            )
        }

        // Commissioning and PreCommissioningNetwork emit nothing, so the body holds just the
        // headline in those modes.
        UniverseCommissioningMode.Commissioning, UniverseCommissioningMode.PreCommissioningNetwork -> {}
    }
}

@Composable
private fun ModeHeadline(
    mode: UniverseCommissioningMode
) {
    // The title and description each map every mode to its own string, for example FirmwareUpdate
    // to the UpdateFirmware title and the PleaseUpdate text.
    InfoText(
        modifier = Modifier.testTag("customer_connection_assistance.content_title"),
        text = stringResource(
            when (mode) {
                UniverseCommissioningMode.Commissioning -> R.string.xMCs_Configuration_Scanner_Checklist_Title
                UniverseCommissioningMode.Selftest -> R.string.xMCs_Configuration_Scanner_SelfTest_Title
                UniverseCommissioningMode.FirmwareUpdate -> R.string.xMCs_Configuration_Scanner_UpdateFirmware_Title
                UniverseCommissioningMode.PreCommissioningNetwork -> R.string.xMCs_Configuration_Scanner_ScannerStatus_Editor_Title
            }
        ),
        style = LocalThemeTextStyles.current.title
    )
    // Placed between title and description, sized from the current theme dimensions.
    WelbeDexPadding(dimensions = LocalDimensions.current, modifier = Modifier)
    InfoText(
        modifier = Modifier.testTag("customer_connection_assistance.content_description"),
        text = stringResource(
            when (mode) {
                UniverseCommissioningMode.Commissioning ->
                    R.string.xMCs_Configuration_Scanner_Checklist_Description

                UniverseCommissioningMode.Selftest ->
                    R.string.xMCs_Configuration_Scanner_SelfTest_Description

                UniverseCommissioningMode.FirmwareUpdate ->
                    R.string.xMCs_Configuration_Scanner_UpdateFirmware_PleaseUpdate

                UniverseCommissioningMode.PreCommissioningNetwork ->
                    R.string.xMCs_Configuration_Scanner_ScannerStatus_Editor_Description
            }
        ),
        style = LocalThemeTextStyles.current.body
    )
}

/**
 * Customer connection assistance screen..
 *
 * @param uiState state.
 * @param contentClickListener user click interaction callbacks.
 * @param sheetClickListener user click interaction sheet callbacks.
 */
@Composable
internal fun CustomerConnectionAssistanceScreen(
    uiState: CustomerConnectionAssistanceUiState,
    contentClickListener: CustomerConnectionAssistanceCallbacks,
    sheetClickListener: CustomerConnectionAssistanceSheetCallbacks
) {
    // The screen content and headline read contentState.mode, the sheet reads sheetState, and
    // onAction routes sheet actions to onHideSheetClick. onSheetShown is left empty.
    BottomSheet(
        topBar = { CustomerConnectionAssistanceScreenContent(uiState, contentClickListener) },
        bottomBarActions = { CustomerConnectionAssistanceScannerContent(contentClickListener) },
        sheetState = uiState.sheetState,
        onSheetShown = {},
        onAction = sheetClickListener::onHideSheetClick,
        sheetBody = { action -> SheetActionContent(action = action) },
        content = {
            ModeHeadline(mode = uiState.contentState.mode)
            NotificationContent(mode = uiState.contentState.mode, callbacks = contentClickListener)
        }
    )
    // The progress indicator is emitted after the BottomSheet and only while
    // contentState.isLoading is true.
    if (uiState.contentState.isLoading) {
        ClickableProgressIndicator(
            modifier = Modifier.testTag("customer_connection_assistance.blocking_loading_indicator")
        )
    }
}

@Composable
private fun FirmwareDownloadText(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole localized string becomes one link, so the tap target is the full text.
    val text = stringResource(R.string.xMCs_Configuration_Scanner_UpdateFirmware_FirmwareUpdate)

    val annotatedString = buildAnnotatedString {
        // A Clickable annotation does not navigate by itself. It only runs its listener, and the
        // tag just labels the span.
        val url = LinkAnnotation.Clickable(
            tag = "FIRMWARE_URL",
            linkInteractionListener = { onClick() }
        )
        // withLink wraps exactly the appended text, so the link span covers the whole string.
        withLink(url) {
            append(text)
        }
    }

    // The link is limited to one line and cut with an ellipsis, so long translations stay on a
    // single line.
    annotatedText(
        modifier = modifier.testTag("customer_connection_assistance.firmware_download_text"),
        text = annotatedString,
        style = LocalThemeTextStyles.current.link,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun FirmwareSheetList(
    links: FirmwareUpdateUrls,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.smallSpace)
    ) {
        // The subtitle reuses the notification's unable-to-connect title, so both places show the
        // same wording.
        InfoText(
            modifier = Modifier
                .padding(horizontal = LocalDimensions.current.mediumPadding)
                .fillMaxWidth()
                .testTag("customer_connection_assistance.firmware_sheet_sub_title"),
            style = LocalThemeTextStyles.current.body,
            text = stringResource(R.string.xMCs_Configuration_Scanner_UpdateFirmware_UnableToConnectToSMACloudServers)
        )
        // LocalUriHandler.current has to be read during composition, because the onClick lambdas
        // below are not composable and cannot read it.
        val uriHandler = LocalUriHandler.current
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each URL entry becomes its own lazy item in list order. An empty links collection
            // leaves only the subtitle.
            links.forEachIndexed { _, urlInfo ->
                item {
                    // Tapping a row passes urlInfo.url straight to openUri, so the string must be
                    // a URI the handler can open.
                    FirmwareListItem(
                        onClick = {
                            uriHandler.openUri(urlInfo.url)
                        },
                        url = urlInfo,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}

@Composable
private fun FirmwareListItem(
    onClick: () -> Unit,
    url: FirmwareUpdateUrl,
    modifier: Modifier = Modifier
) {
    // The whole row, including its horizontal padding, is clickable, because clickable is applied
    // before padding.
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.mediumPadding),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = LocalDimensions.current.mediumPadding)
    ) {
        // The device image comes from url.imageId. Its description is null because the name text
        // next to it identifies the device.
        PainterImage(
            painter = rememberDevicePainter(url.imageId),
            modifier = Modifier
                .size(LocalDimensions.current.imageSize)
                .testTag("customer_connection_assistance.firmware_list_device_image_${url.name}"),
            contentDescription = null
        )
        InfoText(
            modifier = Modifier
                .weight(1f, true)
                .testTag("customer_connection_assistance.firmware_list_device_name_${url.name}"),
            style = LocalThemeTextStyles.current.label,
            text = url.name,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
        // The trailing icon marks the row as an external link and is purely visual, with no
        // description.
        Icon(
            painter = painterResource(R.drawable.ic_external_link),
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
    }
}
