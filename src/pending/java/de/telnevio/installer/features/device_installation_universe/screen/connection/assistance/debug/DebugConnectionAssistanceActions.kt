/*
 * Forwards user input from the debug connection assistance screen to the fragment's view model as
 * configuration callbacks. Wifi fields go into selectedDebugConfig and device entry fields into
 * selectedConfigEntry. Navigation, cluster type, portal and shortcut changes go to dedicated view
 * model methods or to the assistant store.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.debug.DebugConfig
import debugconnection.ContentState
import app.localdevice.listeners.ConfigurationCallbacks
import commissioning.isModeEnabled
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import converters.NullableIntConverter

internal class DebugConnectionAssistanceActions(
    private val fragment: DebugConnectionAssistanceFragment,
) : ConfigurationCallbacks {
    fun onSubmitClick(contentState: ContentState) {
        viewModel.onSubmitClick(contentState)
    }

    /**
     * Stores the value as the ssid; update retries its copy atomically, so concurrent edits to
     * other fields of the same config are not lost.
     */
    override fun setRegistrationCode(ssid: String) {
        viewModel.selectedDebugConfig.update {
            it.copy(ssid = ssid)
        }
    }

    /**
     * Stores the value as the psk of the same debug config that holds the ssid.
     */
    override fun setCity(psk: String) {
        viewModel.selectedDebugConfig.update {
            it.copy(psk = psk)
        }
    }

    override fun setSystemName(rid: String) {
        viewModel.selectedConfigEntry.update { it.copy(rid = rid) }
    }

    override fun setPictureId(ip: String) {
        viewModel.selectedConfigEntry.update { it.copy(ip = ip) }
    }

    override fun setStreet(tagId: String) {
        viewModel.selectedConfigEntry.update { it.copy(tagId = tagId) }
    }

    /**
     * Maps the flag onto isGridCodeValid of the config entry.
     */
    override fun setAutomaticUpdate(automaticUpdate: Boolean) {
        viewModel.selectedConfigEntry.update { it.copy(isGridCodeValid = automaticUpdate) }
    }

    override fun setLocation(pic: String) {
        viewModel.selectedConfigEntry.update { it.copy(pic = pic) }
    }

    override fun setEnabled(shouldChangeWifi: Boolean) {
        viewModel.selectedDebugConfig.update { it.copy(shouldChangeWifi = shouldChangeWifi) }
    }

    /**
     * Outside the full commissioning the assistant moves on. In it the bottom sheet opens expanded,
     * and the flow does not advance.
     */
    override fun onConfirm() {
        when (viewModel.commissioningMode.isModeEnabled()) {
            true -> viewModel.connectionAssistantStore.proceed()
            false -> viewModel.bottomSheetController.show(SheetState.Expanded.Default)
        }
    }

    override fun onBack() {
        viewModel.connectionAssistantStore.goBack()
    }

    override fun setClusterType(clusterType: ClusterType) {
        viewModel.onClusterTypeChange(clusterType)
    }

    /**
     * Selecting a whole config goes through the view model rather than a direct state update.
     */
    override fun setPortal(config: DebugConfig) {
        viewModel.onDebugConfigSelected(config)
    }

    override fun setPortalName(port: String) {
        // The port text is converted before storage, so the entry keeps the converter's result,
        // not the raw string.
        viewModel.selectedConfigEntry.update { it.copy(port = NullableIntConverter.convert(port)) }
    }

    override fun setSelected(activated: Boolean) {
        viewModel.onIsShortcutActivatedChange(activated)
    }

    /**
     * Read on every call, so each callback uses the fragment's current view model.
     */
    private val viewModel get() = fragment.viewModel
}
