/*
 * Failure listener that logs a failed feature availability check at error level, together with its
 * exception; a shared instance is kept in a static field.
 */
package app.mlkit;

import android.util.Log;

import app.tasks.FailureListener;

public final class FeatureCheckFailureLogger implements FailureListener {
    public static FeatureCheckFailureLogger instance = new FeatureCheckFailureLogger();

    @Override
    public void onFailure(Exception exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exception);
    }
}
