/*
 * Supplies a definition that builds the active power registration view model from seven
 * unqualified scope lookups: both sheet types, the navigator, plant registration, TalvaTraUseCase,
 * the active power use case group and its save use case.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.portal.registration.PlantRegistrationUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerViewModel
import app.navigation2.ScreenNavigator2
import plant.TalvaTraUseCase
import powercontrol.ActivePowerSaveUseCase
import powercontrol.ActivePowerUseCases
import app.sheet.SheetStateHolder

/**
 * Builds a EldeTorActivePowerViewModel, with its sheet handler requested through the
 * BottomSheetStateHandler alias.
 */
object EldeTorActivePowerViewModelFactory :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EldeTorActivePowerViewModel> {
    /**
     * TalvaTraUseCase is passed as creationUseCase. Because arguments are evaluated left to right,
     * Koin throws at the first type that has no definition and the later lookups never run. p2 is
     * ignored.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): EldeTorActivePowerViewModel =
        EldeTorActivePowerViewModel(sheetStateHolder = p1.get(
            SheetStateHolder::class, null), sheetStateHandler = p1.get(BottomSheetStateHandler::class, null), navigator = p1.get(
            ScreenNavigator2::class, null), registrationUseCase = p1.get(PlantRegistrationUseCase::class, null), creationUseCase = p1.get(
            TalvaTraUseCase::class, null), activePowerUseCases = p1.get(ActivePowerUseCases::class, null), activePowerSaveUseCase = p1.get(
            ActivePowerSaveUseCase::class, null)
        )
}
