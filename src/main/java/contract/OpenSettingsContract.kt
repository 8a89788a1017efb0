package contract

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system's Wi-Fi settings (UniverseInstallationActivity, when the device's Wi-Fi is off
 * or the connection to the device failed). The settings screen gives no answer: whatever way the
 * user comes back, the caller only learns that they are back.
 */
class OpenSettingsContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent = Intent(Settings.ACTION_WIFI_SETTINGS)

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
