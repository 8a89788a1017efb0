/*
 * Wraps mode in a ReactivePowerMode, stores it via the repository's setMode and returns that
 * result.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.factory

import absqmode.ReactivePowerMode
import absqusecase.AbsQUseCase

internal suspend fun absQSetModeAction(
    useCase: AbsQUseCase,
    mode: Int
) = useCase.repository.setMode(ReactivePowerMode(mode))
