/*
 * Builds a local update configuration from V2 update properties.
 */
package app.mapping

import update.LocalUpdateConfiguration
import app.localupdate.LocalUpdatePropertiesV2

/**
 * Returns null when automaticUpdateLocal is null, so no configuration is made.
 */
internal fun LocalUpdatePropertiesV2.mapToResult(): LocalUpdateConfiguration? =
    automaticUpdateLocal?.let { update ->
        LocalUpdateConfiguration(
            automaticUpdateLocal = update,
        )
    }
