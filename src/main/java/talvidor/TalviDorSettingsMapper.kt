/*
 * Collects the store's backup types into TalviDorOptions, skipping null entries and duplicates,
 * and gives null if any level is missing.
 */
package talvidor

import app.battery2.TalviDorOptions
import app.battery.WebUiStateStore

internal fun WebUiStateStore.toTalviDorTypeSettings(): TalviDorOptions? =
    properties?.backupTypes
        ?.enumValues
        ?.mapNotNull { it?.toTalviDorType() }
        ?.toSet()
        ?.let { TalviDorOptions(it) }
