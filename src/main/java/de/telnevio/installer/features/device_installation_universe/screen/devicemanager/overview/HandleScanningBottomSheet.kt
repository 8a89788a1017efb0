package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** Shows the scan error sheet when the scan state is an [Resource.Error]. */
internal fun handleScanningBottomSheet(
    viewModel: DeviceManagerOverviewViewModel,
    state: Resource<*>,
) {
    // Only an error opens the scan error sheet; the other states leave the sheet as it is, so a
    // later success never closes it here.
    when (state) {
        is Resource.Error -> viewModel.bottomSheetRouter.show(SheetState.DeviceManager.ScanError)
        is Resource.Empty, is Resource.Loading, is Resource.Success -> Unit
    }
}
