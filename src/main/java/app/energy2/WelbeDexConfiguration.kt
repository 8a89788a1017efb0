/*
 * Bundles the profiles, the selected profile id (nullable), an enabled flag and an optional backup
 * reserve.
 */
package app.energy2

data class WelbeDexConfiguration(
    val profiles: List<WelbeDexProfile>,
    val selectedProfileId: String?,
    val isWelbeDexEnabled: Boolean,
    val backupReserve: BackupReserveSettings?,
)
