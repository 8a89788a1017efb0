package app.ui

import android.app.Activity

/** No-op; the [message] is not shown. */
fun Activity.showMessage(message: String) {
}
