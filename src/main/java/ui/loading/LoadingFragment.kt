/*
 * Base fragment that toggles an injected loading view in its child fragment manager and lazily
 * exposes a DeviceConnectionProvider.
 */
package ui.loading

import app.typeface.RootLayoutFragment
import app.config.DeviceConnectionProvider
import de.telnevio.apps.android.logging.entity.LoggingAwareFragment
import org.koin.android.ext.android.inject

abstract class LoadingFragment : LoggingAwareFragment() {

    private val loadingView: RootLayoutFragment by inject()

    /**
     * Resolved on the first read of connectionSource, once even under concurrent access.
     */
    private val sharedService = inject<DeviceConnectionProvider>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    protected val connectionSource: DeviceConnectionProvider get() = sharedService.value

    protected fun showLoading(show: Boolean) {
        // The isAdded checks make repeated calls with the same flag do nothing.
        if (show && !loadingView.isAdded) {
            loadingView.show(childFragmentManager, "LoadingView")
        } else if (!show && loadingView.isAdded) {
            loadingView.dismiss()
        }
    }
}
