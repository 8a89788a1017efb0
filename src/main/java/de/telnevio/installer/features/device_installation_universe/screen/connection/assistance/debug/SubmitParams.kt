/*
 * Holds a suspending function that simply pairs a debug config with its wifi options and returns
 * both unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.debug.DebugConfig
import app.jalrozo.DebugConnectionAssistanceWifiOptions

internal val submitParams: suspend (DebugConfig, DebugConnectionAssistanceWifiOptions) -> Pair<DebugConfig, DebugConnectionAssistanceWifiOptions> =
    { config, wifiOptions -> Pair(config, wifiOptions) }
