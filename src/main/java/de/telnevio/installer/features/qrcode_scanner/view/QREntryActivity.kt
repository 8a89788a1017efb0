/*
 * Shows an entry screen with a captioned toolbar and a close icon; its button starts
 * QRCodeScannerActivity in captive-portal mode.
 */
package de.telnevio.installer.features.qrcode_scanner.view

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.telnevio.installer.R

class QREntryActivity : AppCompatActivity(R.layout.activity_qr_entry) {

    /**
     * The layout comes from the constructor; toolbar setup runs again each time the screen becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()

        setSupportActionBar(findViewById(R.id.toolbar))

        findViewById<Toolbar>(R.id.toolbar).apply {
            findViewById<TextView>(R.id.toolbarTitleTextView).apply {
                setText(R.string.qr_connection_predialog_caption)
            }

            navigationIcon = getDrawable(R.drawable.ico_close)
        }

        // The default title is hidden, so only the custom title text view shows.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{
            finish()
        }

        findViewById<Button>(R.id.btnQREntry)
            .setOnClickListener {
                QRCodeScannerActivity.startForCaptivePortal(this)
            }
    }
}
