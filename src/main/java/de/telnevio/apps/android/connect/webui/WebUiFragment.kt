/*
 * Hosts a WebView that opens the device's web UI once a reachability wait has finished.
 * onViewCreated takes the activity-scoped DeviceConnectionViewModel and starts a one-shot
 * background Timer task. That task waits on isReachable and then posts WebView setup and the page
 * load to the main thread. onResume pushes the "ssid" argument into the view model, and onStop
 * stops loading and disconnects the view model's wifiConnector.
 */
package de.telnevio.apps.android.connect.webui

import android.os.Bundle
import app.connection.DeviceAddress
import de.telnevio.installer.R
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import callback.WebClientCallback
import app.ui.dialog.ProgressChromeClient
import app.ui.dialog.ShowWebViewAction
import device.connect.DeviceConnectionViewModel
import kotlinx.coroutines.Dispatchers
import de.telnevio.apps.android.network.isReachable
import ui.binding.WebViewBinding
import java.util.Timer
import java.util.TimerTask

class WebUiFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the posted setup block checks it so a
     * destroyed view is skipped.
     */
    private var binding: WebViewBinding? = null
    /**
     * Assigned in onViewCreated, which runs before onResume and onStop read it.
     */
    internal lateinit var viewModel: DeviceConnectionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_webview, container, false)
        binding = WebViewBinding.bind(view)
        return view
    }

    /** Shows the connection error dialog (ConnectionErrorDialogAction is this function's bound reference). */
    fun showError() = ConnectionErrorDialogAction(0, this, WebUiFragment::class.java, "showError", "showError()V", 0).invoke()

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A missing "ssid" argument becomes an empty string rather than null.
        val ssid = arguments?.getString("ssid") ?: ""
        viewModel.ssid.value = ssid
    }

    override fun onStop() {
        binding?.webView?.stopLoading()
        viewModel.wifiConnector?.disconnect()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ssid = arguments?.getString("ssid") ?: ""
        val fragment = this
        // Scoped to the activity, so every fragment of that activity shares this view model
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(DeviceConnectionViewModel::class.java)

        val handler = Handler(Looper.getMainLooper())

        val tasker = Timer("Tester")
        tasker.schedule(object : TimerTask() {
            override fun run() {
                // The deadline is checked only after each isReachable call returns, so a slow call
                // can stretch the wait past two seconds.
                val giveUpTime = System.currentTimeMillis() + 2_000

                // Keep polling while the device answers, for at most two seconds
                while (isReachable(
                        "",
                        -1,
                        2_000,
                        Dispatchers.IO
                    ) && System.currentTimeMillis() < giveUpTime
                ) {
                    // The loop ends on the first false result or when the deadline has passed.
                    Thread.sleep(500)
                }

                // Timer runs on its own thread, and WebView must be touched on the main thread, so
                // setup goes through a main-looper Handler.
                handler.post {
                    val binding = fragment.binding ?: return@post
                    val webView = binding.webView

                    webView.settings.javaScriptEnabled = true
                    webView.settings.domStorageEnabled = true
                    webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

                    binding.webView.webChromeClient = ProgressChromeClient(binding)

                    webView.webViewClient = WebUiWebClient(
                        "",
                        ssid,
                        fragment::showError,
                        WebClientCallback(1),
                        ShowWebViewAction(binding),
                        fragment.viewLifecycleOwner.lifecycleScope
                    )
                    // Loaded only after both clients are set, so they see this load from the
                    // start.
                    webView.loadUrl(DeviceAddress.url)
                }
                // Ends the Timer thread after its single run.
                tasker.cancel()
            }
        }, 0)
    }
}
