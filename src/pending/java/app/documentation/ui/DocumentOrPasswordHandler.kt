/*
 * A two-purpose function object selected by kind. Kind 0 handles a document in the downloads
 * fragment: it deletes the download when storage permission is held and requests write permission
 * otherwise. Any other kind compares two password registrations for the device manager view model.
 * The arguments are cast unchecked, so a mismatched target or argument type throws
 * ClassCastException.
 */
package app.documentation.ui

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import app.storage.permission.StoragePermissionChecker
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password.DeviceManagerPasswordViewModel
import download.DownloadDocument
import app.devicemanager.password.DevicesPasswordRegistration

class DocumentOrPasswordHandler(
    val target: Any,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        if (kind == 0) {
            val target = target as DownloadDocumentsFragment

            val document = first as DownloadDocument

            val context: Context = target.requireContext()
            if (StoragePermissionChecker.hasStoragePermission(context)) {
                target.viewModel.onDownloadDelete(document)
            } else {
                target.permissionLauncher.launch(WRITE_EXTERNAL_STORAGE)
            }
            return Unit
        } else {
            val oldRegistration = first as DevicesPasswordRegistration
            val newRegistration = second as DevicesPasswordRegistration

            // This branch returns a Boolean while kind 0 returns Unit, so callers must know which
            // kind they hold.
            return (target as DeviceManagerPasswordViewModel).uiState.state.value.form.isSubmittable ||
                oldRegistration == newRegistration
        }
    }

}
