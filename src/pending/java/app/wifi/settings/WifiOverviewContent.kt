/*
 * Lazy list item that renders the Wi-Fi change status for the content state of the captured
 * overview UI state.
 */
package app.wifi.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview.WifiChangeStatusContent
import wifi.WifiSettingsOverviewUiState

class WifiOverviewContent(val connectionState: WifiSettingsOverviewUiState) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Uses the same skip check as the other items: masked flags of 16 with a skipping composer
        // skip the item, and any other value renders the status.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            WifiChangeStatusContent(connectionState.contentState, composer, 0)
        }
    }
}
