package debounce

import android.os.Handler
import android.os.Looper
import java.time.Duration

/**
 * Repeats the check whether logs may be sent (SharedViewModel.saveCurrentUserAndRegisterLogging): the
 * view model runs [callback] once, sets [shouldCallback] and posts [runnable], which runs it again every
 * [delay] while [shouldCallback] stays set.
 */
class LogDebouncer(val callback: () -> Unit) : Handler(Looper.getMainLooper()) {
    var shouldCallback: Boolean = false
    val delay: Duration = Duration.ofMinutes(15)
    val runnable: Runnable = object : Runnable {
        override fun run() {
            if (!shouldCallback) return
            callback()
            postDelayed(this, delay.toMillis())
        }
    }
}
