/*
 * Compose UI for a debug connection-assistance screen. Stateless form pieces render the selected
 * DebugConfig and the Wifi-change values from ContentState.Content, and they hand every edit to
 * DebugConnectionAssistanceActions without changing the state themselves. The root
 * DebugConnectionAssistanceScreen passes one uiState into the GradientBoxes slots and sends
 * bottom-sheet events to DebugConnectionAssistanceFragmentCallbacks. The only local state is the
 * open flag of the two dropdowns. A Done keyboard action on a field triggers
 * onValidateConfiguration, and a full-screen progress indicator is drawn last while the content is
 * loading.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import installer.ui.DropDownTextField
import installer.ui.GradientBoxes
import app.donut.ThemedText as AppText
import components.LabeledSwitch
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import app.debug.DebugConfig
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import ui.progress.ClickableProgressIndicator
import app.norvevex.NorveVex
import debugconnection.ContentState
import debugconnection.DebugConnectionAssistanceUiState
import app.compose.ColoredSurface
import textfield.LabeledTextField
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles as LocalThemeTextStyles

/**
 * Picks one of the given debug configs; the text shows the selected one and a tap on it toggles
 * the menu.
 */
@Composable
private fun DebugConfigDropdown(
    configs: List<DebugConfig>,
    selectedConfig: DebugConfig,
    onDebugConfigSelected: (DebugConfig) -> Unit,
    modifier: Modifier,
) {
    // Open state is kept locally per composition, so the menu starts closed again after it leaves
    // the composition.
    var isExpanded by remember {
        // Starts at false, so the menu is always composed closed; only this composable reads or
        // writes the flag.
        mutableStateOf(value = false)
    }
    // DropdownMenu positions itself relative to its parent layout, so the Box makes the text the
    // anchor the menu opens under.
    Box(modifier = modifier) {
        // Only the name is shown, but the callback gets the whole DebugConfig object from the
        // list.
        AppText(
            text = selectedConfig.name,
            textStyle = LocalThemeTextStyles.current.body,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The tap flips the flag, so tapping the text while the menu is open closes it
                    // again.
                    isExpanded = isExpanded.not()
                }
                .background(LocalAppColors.current.textFieldBackground)
                .testTag(tag = "debug_connection_assistance.debug_config_dropdown_text_field"),
        )
        // Dismissal flips the flag instead of setting it to false; since dismissal can only come
        // while the menu is open, the flip always goes from true to false.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                isExpanded = isExpanded.not()
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.dropdownMenuBackground)
                .testTag(tag = "debug_connection_assistance.debug_config_dropdown_menu"),
        ) {
            // With an empty list the menu opens with no items and nothing can be selected.
            for (config in configs) {
                // A click reports the config first and then closes the menu; the shown name
                // changes only when the caller passes a new selectedConfig back in.
                DropdownMenuItem(
                    text = {
                        AppText(
                            text = config.name,
                            textStyle = LocalThemeTextStyles.current.body,
                        )
                    },
                    onClick = {
                        onDebugConfigSelected(config)
                        isExpanded = false
                    },
                )
            }
        }
    }
}

/**
 * Shows the IP and port of the selected config side by side, split 70/30 across the row.
 */
@Composable
private fun IpAndPortFields(
    ip: String?,
    onIpChange: (String) -> Unit,
    port: Int?,
    onPortChange: (String) -> Unit,
    onFocusLost: () -> Unit,
    modifier: Modifier,
) {
    // The weights share the width left after the spacing; with 300 dp free, IP gets 210 dp and the
    // port gets 90 dp.
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = LocalDimensions.current.spacing),
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        // A null ip shows as an empty field, and edits are passed on as raw text with nothing
        // parsed here.
        LabeledTextField(
            value = ip ?: "",
            onValueChange = onIpChange,
            label = "IP",
            modifier = Modifier
                .weight(weight = 0.7f)
                .testTag(tag = "debug_connection_assistance.ip_text_field"),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Uri,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onFocusLost()
                },
            ),
        )

        // The port arrives as Int? but edits leave as the raw String through onPortChange, so any
        // conversion of typed text back to a number happens in the callback; null shows as an
        // empty field and 8080 shows as "8080".
        LabeledTextField(
            value = port?.toString().orEmpty(),
            onValueChange = onPortChange,
            label = "Port",
            modifier = Modifier
                .weight(weight = 0.3f)
                .testTag(tag = "debug_connection_assistance.port_text_field"),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onFocusLost()
                },
            ),
        )
    }
}

/**
 * Shows the PIC and RID of the selected config, split 70/30; null values show as empty fields.
 */
@Composable
private fun PicAndRidFields(
    pic: String?,
    onPicChange: (String) -> Unit,
    rid: String?,
    onRidChange: (String) -> Unit,
    onFocusLost: () -> Unit,
    modifier: Modifier,
) {
    // Uses the same 70/30 weight split and spacing as IpAndPortFields, so the two rows line up.
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = LocalDimensions.current.spacing),
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        // PIC is held as a String even though it gets a number keyboard; the keyboard type is only
        // a hint to the input method and does not filter the text.
        LabeledTextField(
            value = pic.orEmpty(),
            onValueChange = onPicChange,
            label = "PIC",
            modifier = Modifier
                .weight(weight = 0.7f)
                .testTag(tag = "debug_connection_assistance.pic_text_field"),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onFocusLost()
                },
            ),
        )

        // RID gets a Uri keyboard, unlike PIC next to it.
        LabeledTextField(
            value = rid.orEmpty(),
            onValueChange = onRidChange,
            label = "RID",
            modifier = Modifier
                .weight(weight = 0.3f)
                .testTag(tag = "debug_connection_assistance.rid_text_field"),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Uri,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onFocusLost()
                },
            ),
        )
    }
}

/**
 * Lets the user pick any ClusterType; every enum entry is listed, in declaration order.
 */
@Composable
private fun ClusterTypeDropdown(
    clusterType: ClusterType,
    onClusterTypeSelected: (ClusterType) -> Unit,
    modifier: Modifier,
) {
    // This open flag is separate from the one in DebugConfigDropdown, so each menu opens and
    // closes on its own.
    var isExpanded by remember {
        mutableStateOf(value = false)
    }
    Box(modifier = modifier) {
        // The trailing lambda flips the open flag each time DropDownTextField invokes it.
        DropDownTextField(
            value = clusterType.name,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag = "debug_connection_assistance.cluster_type_dropdown_text_field"),
        ) {
            // Because this is a flip, invoking it while the menu is open closes the menu.
            isExpanded = isExpanded.not()
        }
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                isExpanded = isExpanded.not()
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.dropdownMenuBackground)
                .testTag(tag = "debug_connection_assistance.cluster_type_dropdown_menu"),
        ) {
            // The list is ClusterType.entries, so a new enum value shows up here on its own.
            for (option in ClusterType.entries) {
                // Choosing an option reports it and then closes the menu; the shown name follows
                // only when the caller passes a new clusterType.
                DropdownMenuItem(
                    text = {
                        AppText(
                            text = option.name,
                            textStyle = LocalThemeTextStyles.current.body,
                        )
                    },
                    onClick = {
                        onClusterTypeSelected(option)
                        isExpanded = false
                    },
                )
            }
        }
    }
}

/**
 * A switch that turns the shortcut on or off, plus the cluster type dropdown, which is only
 * visible while the switch is on.
 */
@Composable
private fun ShortcutToConfigurationSection(
    isShortcutActivated: Boolean,
    onShortcutActivatedChange: (Boolean) -> Unit,
    clusterType: ClusterType,
    onClusterTypeChange: (ClusterType) -> Unit,
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(space = LocalDimensions.current.spacing),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The switch only reports the new value; whether the dropdown appears depends on the
        // isShortcutActivated the caller passes back.
        LabeledSwitch(
            checked = isShortcutActivated,
            onCheckedChange = onShortcutActivatedChange,
            text = "Shortcut to Configuration Screen",
            horizontalAlignment = Alignment.End,
            modifier = Modifier
                .testTag(tag = "debug_connection_assistance.is_shortcut_to_configuration_screen_activated_switch"),
        )

        // The dropdown animates in and out and leaves the composition while hidden, so its open
        // state resets.
        AnimatedVisibility(visible = isShortcutActivated) {
            ClusterTypeDropdown(
                clusterType = clusterType,
                onClusterTypeSelected = onClusterTypeChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // A ColoredSurface ends the section, the same call DebugConnectionAssistanceData places
        // between its groups.
        ColoredSurface()
    }
}

/**
 * Field for the device-name tag id; its keyboard action depends on whether more fields follow.
 */
@Composable
private fun TagIdTextField(
    tagId: String?,
    onTagIdChange: (String) -> Unit,
    isShortcutActivated: Boolean,
    onFocusLost: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier is extended with the test tag, not replaced.
    LabeledTextField(
        value = tagId.orEmpty(),
        onValueChange = onTagIdChange,
        label = "DeviceName Tag Id",
        modifier = modifier
            .testTag(tag = "debug_connection_assistance.tag_id_text_field"),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = if (isShortcutActivated) {
                // With Next the keyboard offers moving on to a following field.
                ImeAction.Next
            } else {
                // With Done the onDone action fires, which runs onFocusLost and so the caller's
                // validation.
                ImeAction.Done
            },
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onFocusLost()
            },
        ),
    )
}

/**
 * SSID and PSK entry for the Wifi change; the parent shows it only while the change is turned on.
 */
@Composable
private fun WifiCredentialsFields(
    ssid: String,
    onSsidChange: (String) -> Unit,
    psk: String,
    onPskChange: (String) -> Unit,
    onFocusLost: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same modifier parameter is applied to the Column and to both fields; the caller here
    // passes none, so each gets the default Modifier.
    Column(
        verticalArrangement = Arrangement.spacedBy(space = LocalDimensions.current.spacing),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        LabeledTextField(
            value = ssid,
            onValueChange = onSsidChange,
            label = "SSID",
            modifier = modifier
                .testTag(tag = "debug_connection_assistance.wifi_change_ssid_text_field"),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onFocusLost()
                },
            ),
        )

        // The PSK uses a password keyboard and isError is fixed to false, so this field never
        // shows an error state.
        LabeledTextField(
            value = psk,
            onValueChange = onPskChange,
            label = "PSK",
            modifier = modifier
                .testTag(tag = "debug_connection_assistance.wifi_change_psk_text_field"),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onFocusLost()
                },
            ),
            isError = false,
        )
    }
}

/**
 * Maps each debug sheet state to its sheet; the when has to cover every subtype of this sealed
 * state.
 */
@Composable
private fun DebugConnectionAssistanceBottomSheet(
    bottomSheetState: SheetState.DebugConnectionAssistance,
    clickListener: DebugConnectionAssistanceFragmentCallbacks,
) {
    // Retry and hide are passed as function references to the sheet callbacks, so the bottom sheet
    // itself holds no logic.
    when (bottomSheetState) {
        is SheetState.DebugConnectionAssistance.LoadShortcutToConfigurationScreenFailed -> NorveVex(
            modifier = Modifier.testTag(
                tag = "debug_connection_assistance.bottom_sheet_load_shortcut_to_configuration_screen_failed",
            ),
            norveVexItem = bottomSheetState,
            onRetryClick = clickListener::onShortcutToConfigurationScreenRetryClick,
            onHide = clickListener::onHideSheetClick,
        )
    }
}

/**
 * Form for the selected debug config; every edit goes to contentClickListener and the state is
 * never changed here.
 */
@Composable
fun DebugConnectionAssistanceData(
    contentState: ContentState.Content,
    contentClickListener: DebugConnectionAssistanceActions,
    modifier: Modifier,
) {
    // Everything below reads from contentState, so a new state object from the caller is the only
    // way the form changes.
    Column(
        verticalArrangement = Arrangement.spacedBy(space = LocalDimensions.current.spacing),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The selected config and the list both come from the same state object, so a selection
        // takes effect only after the caller emits a new state.
        DebugConfigDropdown(
            selectedConfig = contentState.selectedDebugConfig,
            configs = contentState.debugConfigs,
            onDebugConfigSelected = contentClickListener::onDebugConfigSelected,
            modifier = Modifier.fillMaxWidth(),
        )

        IpAndPortFields(
            ip = contentState.selectedDebugConfig.ip,
            onIpChange = contentClickListener::onIpChange,
            port = contentState.selectedDebugConfig.port,
            onPortChange = contentClickListener::onPortChange,
            onFocusLost = {
                contentClickListener.onValidateConfiguration(
                    ip = contentState.selectedDebugConfig.ip,
                    mySystemSettings = null,
                )
            },
            modifier = Modifier.fillMaxWidth(),
        )

        // The ColoredSurface calls divide the form into groups.
        ColoredSurface()

        // mySystemSettings is null in every onValidateConfiguration call in this file.
        PicAndRidFields(
            pic = contentState.selectedDebugConfig.pic,
            onPicChange = contentClickListener::onPicChange,
            rid = contentState.selectedDebugConfig.rid,
            onRidChange = contentClickListener::onRidChange,
            onFocusLost = {
                contentClickListener.onValidateConfiguration(ip = null, mySystemSettings = null)
            },
            modifier = Modifier.fillMaxWidth(),
        )

        ColoredSurface()

        // The flag passed as isShortcutActivated is wifiChange.shouldChangeWifi, so the tag field
        // offers Next while the SSID and PSK fields are shown below it, and Done when they are
        // hidden.
        TagIdTextField(
            tagId = contentState.selectedDebugConfig.tagId,
            onTagIdChange = contentClickListener::onTagIdChange,
            isShortcutActivated = contentState.wifiChange.shouldChangeWifi,
            onFocusLost = {
                contentClickListener.onValidateConfiguration(ip = null, mySystemSettings = null)
            },
            modifier = Modifier.fillMaxWidth(),
        )

        // A ColoredSurface separates the tag field from the Wifi-change group.
        ColoredSurface()

        // Wifi Change
        LabeledSwitch(
            checked = contentState.wifiChange.shouldChangeWifi,
            onCheckedChange = contentClickListener::onShouldChangeWifiChange,
            text = "Perform Wifi Change",
            horizontalAlignment = Alignment.End,
            modifier = Modifier
                .testTag(tag = "debug_connection_assistance.wifi_change_switch"),
        )

        // The credentials stay in the state while hidden; only their visibility follows the
        // switch.
        AnimatedVisibility(visible = contentState.wifiChange.shouldChangeWifi) {
            // No modifier is passed, so both credential fields use the default Modifier.
            WifiCredentialsFields(
                ssid = contentState.wifiChange.ssid,
                onSsidChange = contentClickListener::onSsidChange,
                psk = contentState.wifiChange.psk,
                onPskChange = contentClickListener::onPskChange,
                onFocusLost = {
                    contentClickListener.onValidateConfiguration(ip = null, mySystemSettings = null)
                },
            )
        }

        ColoredSurface()

        // isGridCodeValid is nullable, and the == true check makes null show the switch as off;
        // toggling reports a plain Boolean.
        LabeledSwitch(
            checked = contentState.selectedDebugConfig.isGridCodeValid == true,
            onCheckedChange = contentClickListener::onIsGridCodeValidChange,
            text = "Is Grid Code valid",
            horizontalAlignment = Alignment.End,
            modifier = Modifier
                .testTag(tag = "debug_connection_assistance.is_grid_code_valid_switch"),
        )

        ColoredSurface()

        // The whole shortcut section is left out, not merely hidden, when the state says the
        // shortcut is unavailable.
        if (contentState.isShortcutToConfigurationScreenAvailable) {
            // The shortcut counts as active when shortcutToConfigurationScreen is non-null, and
            // the cluster type falls back to PRIMARY when it is null; that fallback is what the
            // dropdown shows while it animates out after the switch is turned off.
            ShortcutToConfigurationSection(
                isShortcutActivated = contentState.selectedDebugConfig.shortcutToConfigurationScreen != null,
                onShortcutActivatedChange = contentClickListener::onIsShortcutActivatedChange,
                clusterType = contentState.selectedDebugConfig.shortcutToConfigurationScreen?.clusterType
                    ?: ClusterType.PRIMARY,
                onClusterTypeChange = contentClickListener::onClusterTypeChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Root of the screen: top bar, content, bottom sheet and container all read the same uiState, and
 * closing the sheet goes to onHideSheetClick.
 */
@Composable
fun DebugConnectionAssistanceScreen(
    uiState: DebugConnectionAssistanceUiState,
    contentClickListener: DebugConnectionAssistanceActions,
    sheetClickListener: DebugConnectionAssistanceFragmentCallbacks,
) {
    // GradientBoxes gets the sheet state together with the bottomSheet lambda, which receives a
    // SheetState.DebugConnectionAssistance as it; dismissing the sheet calls onHideSheetClick, the
    // same callback the sheet's own hide action uses.
    GradientBoxes(
        topBar = {
            DebugConnectionAssistanceTopBar(
                contentClickListener = contentClickListener,
            )
        },

        content = {
            DebugSheet(
                uiState = uiState,
                contentClickListener = contentClickListener,
            )
        },

        backgroundColor = LocalAppColors.current.screenBackground,
        sheetState = uiState.sheetState,
        onDismissRequest = sheetClickListener::onHideSheetClick,

        bottomSheet = {
            DebugConnectionAssistanceBottomSheet(
                bottomSheetState = it,
                clickListener = sheetClickListener,
            )
        },

        screenContainer = {
            DebugScreenContainer(
                uiState = uiState,
                contentClickListener = contentClickListener,
            )
        },
    )

    // Copying the state to a local val lets the is-check smart cast it to ContentState.Content so
    // isLoading can be read.
    val contentState = uiState.contentState
    // Drawn after GradientBoxes so it sits on top of the whole screen, sheet included, while the
    // Content state reports loading; for any other state it never shows.
    if (contentState is ContentState.Content && contentState.isLoading) {
        // fillMaxSize stretches the indicator across the whole screen area.
        ClickableProgressIndicator(modifier = Modifier.fillMaxSize())
    }
}
