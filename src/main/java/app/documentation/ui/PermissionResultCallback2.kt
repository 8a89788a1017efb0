/*
 * Receives the result of a permission request and ignores whether it was granted.
 */
package app.documentation.ui

import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback2 : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {

    }

}
