/*
 * Failure listener that logs a failed module install request at error level, together with its
 * exception.
 */
package app.mlkit;

import android.util.Log;

import app.tasks.FailureListener;

public final class ModuleInstallFailureLogger implements FailureListener {
    @Override
    public final void onFailure(Exception exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exception);
    }
}
