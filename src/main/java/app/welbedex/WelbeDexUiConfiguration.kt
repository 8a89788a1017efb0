/*
 * Holds the WelbeDex configuration in the form the screen shows it, adding energy meter
 * availability and a resolved selected profile.
 */
package app.welbedex

import app.energy2.BackupReserveSettings
import app.energy2.WelbeDexProfile

data class WelbeDexUiConfiguration(
    val profiles: List<WelbeDexProfile>,
    val selectedProfile: WelbeDexProfile?,
    val isWelbeDexEnabled: Boolean,
    val isEnergyMeterAvailable: Boolean,
    val backupReserve: BackupReserveSettings?,
)
