package app.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast

/** No-op; the [message] is not shown. */
fun Activity.showMessage(message: String) {
}

/** Short toasts, as the Java-style callers show them. */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
