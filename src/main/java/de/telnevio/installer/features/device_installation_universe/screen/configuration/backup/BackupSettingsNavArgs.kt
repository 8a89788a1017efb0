package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import de.telnevio.domain.device_installation_universe.entity.talvidor.TalviDorConfiguration
import java.io.Serializable

/**
 * Navigation arguments of the backup settings screen.
 *
 * @property configuration the battery backup configuration
 * @property isBackupReserveConfigurable whether the backup reserve can be configured
 */
public data class BackupSettingsNavArgs(
    public val configuration: TalviDorConfiguration,
    public val isBackupReserveConfigurable: Boolean,
) : Serializable
