package net

import androidx.activity.result.ActivityResultCallback

/**
 * Result of the device connection started from the home menu. The connection contract yields
 * Unit: the connection screen does its work itself, so the home screen has nothing to apply.
 */
class NetResultCallback : ActivityResultCallback<Unit> {
    override fun onActivityResult(result: Unit) = Unit
}
