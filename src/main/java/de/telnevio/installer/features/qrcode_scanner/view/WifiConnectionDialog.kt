/*
 * A dialog fragment that shows one text message handed in through its arguments. newInstance
 * stores the message in a Bundle under EXTRA_MESSAGE, and onCreateView reads it back into the
 * disclaimer text after inflating the layout, so the text is restored from arguments when the
 * fragment is recreated.
 */
package de.telnevio.installer.features.qrcode_scanner.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import de.telnevio.installer.R

class WifiConnectionDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_wifi_connection, container, false)
        val tvDisclaimer: TextView = view.findViewById(R.id.tvDisclaimer)
        // A missing bundle or key gives empty text.
        tvDisclaimer.text = arguments?.getString(EXTRA_MESSAGE).orEmpty()
        return view
    }

    companion object {
        const val EXTRA_MESSAGE = "ssid"

        fun newInstance(message: String): WifiConnectionDialog {
            val myFragment = WifiConnectionDialog()

            val args = Bundle()
            args.putString(EXTRA_MESSAGE, message)
            myFragment.arguments = args
            return myFragment
        }
    }
}
