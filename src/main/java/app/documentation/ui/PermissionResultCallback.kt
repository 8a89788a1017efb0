/*
 * Permission callback that does nothing with the result, whether granted or denied.
 */
package app.documentation.ui

import androidx.activity.result.ActivityResultCallback

private class PermissionResultCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) = Unit
}
