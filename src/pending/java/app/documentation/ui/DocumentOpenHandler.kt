/*
 * Opens a downloaded document in the PDF viewer. A document with a local path replaces the parent
 * fragment's container with a viewer holding that path, and the step is added to the back stack so
 * back returns here.
 */
package app.documentation.ui

import android.os.Bundle
import download.DownloadDocument

class DocumentOpenHandler(val fragment: DownloadDocumentsFragment) : (DownloadDocument, Int) -> Unit {
    override fun invoke(document: DownloadDocument, position: Int) {
        val downloadFileLocalPath = document.localPath
            downloadFileLocalPath?: return

        val transaction = fragment.parentFragmentManager.beginTransaction()
        val arguments = Bundle()
        // The key must match the one PdfViewerFragment reads.
        arguments.putString("doc_url", downloadFileLocalPath)
        val viewer = PdfViewerFragment()
        viewer.arguments = arguments

        transaction
            .replace(R.id.srl, viewer, null)
            .addToBackStack(null)
            .commit()
    }
}
