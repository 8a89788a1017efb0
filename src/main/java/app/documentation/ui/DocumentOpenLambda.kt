package app.documentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import documentitem.DocumentItem

class DocumentOpenLambda(private val screen: DocumentSearchFragment) : (DocumentItem, Int) -> Unit {

    override fun invoke(document: DocumentItem, pos: Int) {
        val url = document.url

        // PDFs too go to whatever app handles ACTION_VIEW: the in-app viewer (PdfViewerFragment)
        // waits for androidx.webkit and the bundled pdf.js.
        // Other URLs go to whatever app handles ACTION_VIEW.
        screen.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
