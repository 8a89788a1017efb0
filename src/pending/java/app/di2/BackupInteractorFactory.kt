/*
 * Holds two lambdas. The first is a Koin definition that builds
 * ObserveTalviDorConfigurationUseCase over the scope's BackupRepository. The second is a composer
 * lambda that draws IntroText, and the suppression lets this file call updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.di2

import androidx.compose.runtime.Composer
import backup.BackupRepository
import de.telnevio.domain.device_installation_universe.interactor.backup.ObserveTalviDorConfigurationUseCase
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsComposables

val BackupInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    ObserveTalviDorConfigurationUseCase(backupRepository = scope.get(BackupRepository::class, null) as BackupRepository)
}

/**
 * Ignores its Int argument and always passes updateChangedFlags(1), together with the given
 * composer, to IntroText.
 */
val IntroTextRestartGroup: (Composer, Int) -> Unit = { composer, _ ->
    PortalServicePermissionsComposables.IntroText(androidx.compose.runtime.updateChangedFlags(1), composer)
}
