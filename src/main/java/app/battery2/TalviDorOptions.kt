package app.battery2

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType

/**
 * Battery backup options
 *
 * @property backupTypes set of battery backup types.
 */
data class TalviDorOptions(
    val backupTypes: Set<TalviDorType>
)
