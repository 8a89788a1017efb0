/*
 * Saves a document only when storage permission is already held, by handing it to the view model's
 * download. Without the permission, the call only requests WRITE_EXTERNAL_STORAGE through the
 * fragment's launcher and starts no download.
 */
package app.documentation.ui

import android.Manifest
import app.storage.permission.StoragePermissionChecker
import documentitem.DocumentItem

class DocumentSaveLambda(private val screen: DocumentSearchFragment) : (DocumentItem, Int) -> Unit {

    override fun invoke(document: DocumentItem, pos: Int) {
        val context = screen.requireContext()

        if (StoragePermissionChecker.hasStoragePermission(context)) {
            screen.viewModel.onDocumentDownload(document)
        } else {
            screen.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
