/*
 * Reads the connection config from the launching intent into the view model, inflates the toolbar
 * layout as content and wires back navigation and an ssid observer. It then adds the entry
 * fragment to the container on first creation only.
 */
package de.telnevio.apps.android.connect.view

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import base.BaseActivity
import connect2.ConnectFragment
import connect2.ConnectionBackClickListener
import connect2.ConnectionStatusCallback
import connect2.DeviceConnectionIntents.getDeviceConnectionConfig
import de.telnevio.installer.R
import de.telnevio.apps.android.connect.model.DeviceConnectionConfig
import device.connect.DeviceConnectionViewModel
import ui.binding.ToolbarBinding

/**
 * Activity that hosts the device connection screens.
 *
 * It must be started with a [DeviceConnectionConfig] in the `_input_extra` intent extra.
 */
class DeviceConnectionActivity : BaseActivity() {

    /**
     * Activity-scoped through viewModels(), so the same instance is kept across configuration
     * changes.
     */
    private val viewModel: DeviceConnectionViewModel by viewModels()

    /**
     * Set in onCreate and cleared in onDestroy so the inflated views are not held past the
     * activity.
     */
    @JvmField var binding: ToolbarBinding? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later go through getDeviceConnectionConfig. Older versions read the extra
        // with the untyped getParcelableExtra, which is deprecated and why onCreate suppresses
        // deprecation warnings. A missing extra leaves the config null.
        viewModel.deviceConnectionConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getDeviceConnectionConfig(intent)
        } else {
            intent.getParcelableExtra("_input_extra")
        }

        with(ToolbarBinding.inflate(layoutInflater)) {
            binding = this
            setContentView(root)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            toolbar.setNavigationOnClickListener(ConnectionBackClickListener(this@DeviceConnectionActivity))
        }

        // With the activity as lifecycle owner, ssid updates reach the callback only while it is
        // at least started, and the observer is removed on destroy.
        viewModel.ssid.observe(this, ConnectionStatusCallback(this))

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Added on first creation only, under the tag "Entry"; a restore brings it back.
                add(R.id.container, ConnectFragment(), "Entry")
            }
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    companion object {
        const val defaultCode = 0
    }
}
