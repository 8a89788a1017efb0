/*
 * Shows a stored PDF document in a WebView through a viewer page packaged in the app's assets. The
 * file path arrives as the "doc_url" argument. onViewCreated builds an asset loader that maps one
 * path prefix to the packaged assets and another to that file. It installs a client that sends
 * every request through the loader, then loads the viewer page with the document as its file
 * parameter. The binding exists only between onCreateView and onDestroyView.
 */
package app.documentation.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.webkit.WebViewAssetLoader
import java.io.File
import ui.loading.LoadingFragment
import app.support.ViewFinder
import app.view.binding.FragViewerBinding
import de.telnevio.installer.R

class PdfViewerFragment : LoadingFragment() {
    var binding: FragViewerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_viewer, container, false)
        val webView = ViewFinder.findViewById(view, R.id.docWebView) as WebView?
        if (webView == null) {
            val resourceName = view.resources.getResourceName(R.id.docWebView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val root = view as FrameLayout
        binding = FragViewerBinding(root, webView)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the argument the WebView is left unconfigured and empty.
        val downloadFileLocalPath = arguments?.getString("doc_url")
            downloadFileLocalPath?: return

        // Requests under "/assets/" are served from the app's assets through the loader, and
        // requests under "/doc/" with the stored document, when the path is one.
        val docFile = File(downloadFileLocalPath)
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(requireContext()))
            .addPathHandler("/doc/", WebViewAssetLoader.PathHandler {
                // The check runs on each request, so a file that is missing at that moment yields
                // null. The encoding is null because a PDF is binary, and each request opens a new
                // stream.
                if (docFile.isFile) WebResourceResponse("application/pdf", null, docFile.inputStream()) else null
            })
            .build()

        // The loader is built before this check, but it is unused if the view is already gone.
        val binding = binding ?: return
        val webViewClient = AssetWebViewClient(assetLoader)

        with(binding.webView) {
            this.webViewClient = webViewClient
            settings.setSupportZoom(true)
            settings.javaScriptEnabled = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            // With file access off, the page can reach the stored document only through the
            // "/doc/" handler.
            settings.setAllowFileAccess(false)
            settings.setAllowContentAccess(true)
            settings.builtInZoomControls = true
            webChromeClient = WebChromeClient()

            // The document path or address is URI-encoded so characters such as spaces or '&'
            // survive as the viewer's file parameter.
            val file = if (docFile.isFile) "/doc/" + docFile.name else downloadFileLocalPath
            // appassets.androidplatform.net is the default domain that WebViewAssetLoader
            // intercepts, so the page is served from "/assets/" rather than the network. For
            // example, an existing file report.pdf is passed as "/doc/report.pdf"; otherwise the
            // raw argument is passed.
            loadUrl("https://appassets.androidplatform.net/assets/pdfjs/web/viewer.html?file=" + Uri.encode(file))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * When the loader returns null for a URL it does not handle, the WebView loads that request
     * itself.
     */
    class AssetWebViewClient(
        val assetLoader: WebViewAssetLoader
    ): WebViewClient() {
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            return assetLoader.shouldInterceptRequest(request.url)
        }
    }
}
