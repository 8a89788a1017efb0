/*
 * Opens a tapped document by its URL. A URL ending in .pdf, matched case-sensitively, opens an
 * in-app PdfViewerFragment that gets the URL under "doc_url"; any other URL goes to whichever app
 * handles an ACTION_VIEW intent.
 */
package app.documentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import de.telnevio.installer.R
import documentitem.DocumentItem

class DocumentOpenLambda(private val screen: DocumentSearchFragment) : (DocumentItem, Int) -> Unit {

    override fun invoke(document: DocumentItem, pos: Int) {
        val url = document.url

        if (url.endsWith(".pdf", false)) {
            val fragmentManager = screen.parentFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val bundle = Bundle()

            bundle.putString("doc_url", url)

            val nextFragment1 = PdfViewerFragment()

            nextFragment1.arguments = bundle
            transaction.replace(R.id.fragment_root, nextFragment1)
            // Adding the transaction to the back stack lets Back bring the replaced search screen
            // back.
            transaction.addToBackStack(null)
            transaction.commit()

        } else {
            screen.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
