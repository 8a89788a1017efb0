/*
 * Holds an integer title, an optional integer subtitle and the backup type it selects.
 */
package configuration.backup.lambdas

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType

data class BackupOption(
    val title: Int,
    val subTitle: Int?,
    val backupType: TalviDorType,
)
