/*
 * Shows the device's web interface in a WebView once the device answers a reachability check, then
 * reports to the caller how the screen was left. start launches it for a result with the network
 * name, which onStart puts in the toolbar title and passes to the web client. onStart polls the
 * device host on a one-shot timer thread, then posts initWebView to the main thread whether or not
 * the host answered. The web client's callback opens a dialog whose dismissal ends the screen with
 * the error result, while the close button and back end it without.
 */
package de.telnevio.installer.features.qrcode_scanner.view

import android.annotation.SuppressLint
import app.connection.DeviceAddress
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import de.telnevio.installer.R
import de.telnevio.installer.features.qrcode_scanner.utils.WebUiWebClient
import java.net.InetAddress
import java.util.Timer
import java.util.TimerTask

class WebUIActivity : AppCompatActivity(R.layout.activity_webui) {

    companion object {

        private const val EXTRA_SSID = "ssid"
        fun start(activity: AppCompatActivity, ssid: String) {
            val intent = Intent(activity, WebUIActivity::class.java)
            intent.putExtra(EXTRA_SSID, ssid)
            activity.startActivityForResult(intent, QRCodeScannerActivity.REQUEST_CODE_WEBUI)
        }

        /**
         * Milliseconds, used both as each probe's own timeout and as the whole polling window.
         */
        private const val REACHABLE_TIMEOUT = 2_000
        /**
         * A getter, so DeviceAddress.host is read anew on each use.
         */
        private val IP get() = DeviceAddress.host
    }

    override fun onStart() {
        super.onStart()

        val handler = Handler(Looper.getMainLooper())
        val ssid = intent.getStringExtra(EXTRA_SSID).orEmpty()

        // The task runs on this timer's own thread, so the blocking lookup and probes stay off the
        // main thread; the task cancels the timer when done.
        val tasker = Timer("Tester")
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayShowTitleEnabled(false)

        findViewById<Toolbar>(R.id.toolbar).run {
            navigationIcon = getDrawable(R.drawable.ico_close)
            findViewById<TextView>(R.id.toolbarTitleTextView).text = ssid
            setNavigationOnClickListener {
                goBack(withError = false)
            }
        }

        // Wait until the device answers (or the timeout passes) before loading the web UI
        tasker.schedule(object : TimerTask() {
            override fun run() {
                // Example: starting at t, the deadline is t+2000; a failed probe may block up to
                // 2000 ms itself, and a 500 ms sleep follows only while still before the deadline.
                val timeout = System.currentTimeMillis() + REACHABLE_TIMEOUT

                while (!InetAddress.getByName(IP).isReachable(REACHABLE_TIMEOUT)) {
                    if (System.currentTimeMillis() < timeout) {
                        Thread.sleep(500)
                    } else {
                        break
                    }
                }
                // WebView must be touched on the main thread, hence the post through the
                // main-looper handler.
                handler.post {
                    initWebView(ssid)
                }
                tasker.cancel()
            }
        }, 0)
    }

    private fun showError() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.qr_not_able_connect)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.general_done) { _: DialogInterface, _: Int -> }
        builder.setOnDismissListener {
            goBack(withError = true)
        }
        val alertDialog: AlertDialog = builder.create()
        // Without window focus no dialog appears, so its dismiss listener never runs.
        if (hasWindowFocus()) alertDialog.show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(ssid: String) {
        // Returns quietly if the layout has no web view.
        if (findViewById<WebView>(R.id.webView) == null) {
            return
        }

        findViewById<WebView>(R.id.webView).run {
            visibility = View.GONE
            settings.run {
                javaScriptEnabled = true

                domStorageEnabled = true
                // Every load is fetched from the device rather than from cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    this@WebUIActivity.findViewById<ProgressBar>(R.id.progressBar)?.progress = newProgress
                    // Both bars hide once progress reaches 100.
                    this@WebUIActivity.findViewById<ProgressBar>(R.id.progressBar)?.isVisible = newProgress < 100
                    this@WebUIActivity.findViewById<ProgressBar>(R.id.loader)?.isVisible = newProgress < 100
                }
            }
            findViewById<WebView>(R.id.webView).webViewClient = WebUiWebClient(IP, ssid = ssid) {
                showError()
            }
            loadUrl(DeviceAddress.url)
        }
    }

    override fun onBackPressed() {
        goBack(withError = false)
    }

    /**
     * withError only chooses the result code, RESULT_OK for true and WEBUI_SUCCESS for false.
     */
    private fun goBack(withError: Boolean) {
        findViewById<WebView>(R.id.webView)?.stopLoading()

        if (withError) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(QRCodeScannerActivity.WEBUI_SUCCESS)
        }
        finish()
    }

    override fun onStop() {
        // Halts any running page load before the activity stops.
        findViewById<WebView>(R.id.webView)?.stopLoading()
        super.onStop()
    }
}
