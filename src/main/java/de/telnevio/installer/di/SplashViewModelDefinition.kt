/*
 * Provides Koin with a SplashViewModel that receives the VerifyLocalSessionUseCase resolved from
 * the scope; the definition parameters are not read.
 */
package de.telnevio.installer.di

import de.telnevio.domain.savecredential.interactor.VerifyLocalSessionUseCase
import de.telnevio.installer.features.splash_screen.viewmodel.SplashViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val SplashViewModelDefinition: (Scope, DefinitionParameters) -> SplashViewModel = { scope, _ ->
    val verifyLocalSessionUseCase = scope.get<VerifyLocalSessionUseCase>()
    SplashViewModel(verifyLocalSessionUseCase)
}
