/*
 * Forwards an activity result with no payload to the activity view model's reconnect action.
 */
package de.telnevio.installer.features.device_installation_universe

import androidx.activity.result.ActivityResultCallback as a_2

class ReconnectClickListener(private val activity: UniverseInstallationActivity) : a_2<Unit> {
    override fun onActivityResult(it: Unit) {
        activity.viewModel.onReconnectClick()
    }
}
