/*
 * Stores a constant reactive power setting through the use case's repository and returns
 * setConstant's result.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.factory

import constmode.ConstReactivePower
import constusecase.ConstUseCase
import de.telnevio.apps.android.universe.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import numbers.DecimalHelper

/**
 * The power factor goes through DecimalHelper.roundDecimal first, so the repository never receives
 * the unrounded Double.
 */
internal suspend fun constSetModeAction(
    useCase: ConstUseCase,
    excitation: TorriLorFactorConstantModeExcitation,
    powerFactor: Double
) = useCase.repository.setConstant(
    ConstReactivePower(
        mode = excitation,
        powerFactor = DecimalHelper.roundDecimal(powerFactor)
    )
)
