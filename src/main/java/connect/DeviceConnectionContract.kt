/*
 * Turns a DeviceConnectionConfig into an intent that opens DeviceConnectionActivity, and reports
 * no result, since whatever intent and result code come back are ignored.
 */
package connect

import android.content.Context
import android.content.Intent
import contract.ResultContract
import de.telnevio.apps.android.connect.model.DeviceConnectionConfig
import de.telnevio.apps.android.connect.view.DeviceConnectionActivity

class DeviceConnectionContract : ResultContract<DeviceConnectionConfig, Unit>() {
    override fun createIntent(context: Context, input: DeviceConnectionConfig): Intent {
        val intent = Intent(context, DeviceConnectionActivity::class.java)
        // The side that reads the config back must use this same extra key.
        intent.putExtra("_input_extra", input)
        return intent
    }
    override fun parseResult(intent: Intent?, resultCode: Int) {
        // Nothing to do here
    }
}
