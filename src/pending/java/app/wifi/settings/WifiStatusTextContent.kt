/*
 * Lazy list item that shows a status line for the Wi-Fi list, chosen by the list state. The
 * disabled state, the scanning state and a data state with no networks each map to their own
 * string resource. Any other case, including a data state that has networks, shows an empty
 * string.
 */
package app.wifi.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import installer.ui.StatusDescription
import resources.StringResources
import wifi.WifiListState

class WifiStatusTextContent(val statusState: WifiListState) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text: String
            // Each branch opens and closes its own replace group with a distinct key, even the
            // empty one. A change of state therefore swaps groups instead of reusing the previous
            // branch's slots.
            if (statusState is WifiListState.WifiDisabledState) {
                composer.startReplaceGroup(1330413914)
                text = StringResources.stringResource(2132018386, composer)
                composer.endReplaceGroup()
            } else if (statusState is WifiListState.WifiDataState) {
                composer.startReplaceGroup(-1706668954)
                text = if (statusState.networks.isEmpty()) StringResources.stringResource(2132018387, composer) else ""
                composer.endReplaceGroup()
            } else if (statusState is WifiListState.WifiScanningState) {
                composer.startReplaceGroup(1330430264)
                text = StringResources.stringResource(2132018388, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1706210063)
                composer.endReplaceGroup()
                text = ""
            }

            StatusDescription(
                48,
                composer,
                Modifier.fillMaxWidth(),
                text
            )
        }
    }
}
