/*
 * Describes the debug connection assistance content, which is either initial loading or loaded
 * data about the debug configs, wifi options and shortcut support.
 */
package debugconnection

import app.debug.DebugConfig
import app.jalrozo.DebugConnectionAssistanceWifiOptions

sealed interface ContentState {
        data object InitLoading : ContentState
        /**
         * isSetLoading lets the loaded data stay on screen while a set operation is running.
         */
        data class Data(
            val isShortcutSupported: Boolean,
            val debugConfigs: List<DebugConfig>,
            val selectedDebugConfig: DebugConfig,
            val wifiOptions: DebugConnectionAssistanceWifiOptions,
            val isSetLoading: Boolean,
        ) : ContentState
    }
