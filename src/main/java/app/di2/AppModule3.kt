package app.di2

import app.apierror.LogSink
import auth.challenge.Encoder
import de.telnevio.domain.login.LoginUseCase
import de.telnevio.domain.login.LogoutUseCase
import loginstate.LoginStateRepository
import app.di.factory.LoggingContext
import app.di3.TrackingRepositorySingletonDefinition
import app.di3.trackingHistoryModule
import de.telnevio.domain.login.VerifyUserTokenUseCase
import entry.EntryViewModelState
import entry.Navigator
import entryscreen.EntryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import prefs.util.ContextHolder
import repository.TriggerRepository
import tracking3.TrackingRepository

/**
 * The login feature's module: the entry activity's view model, its shared state and its
 * navigator, built by the definitions that LoginModule registers.
 */
object AppModule3 {
    val module: Module = module {
        viewModel { EntryViewModel() }
        single<EntryViewModelState> { EntryViewModelStateSingleton().invoke(this, it) }
        factory<Navigator> { ActivityNavViewModelFactory().invoke(this, it) as Navigator }
        // LoginModule's definitions for the start-up check, registered here until LoginModule compiles.
        viewModel { InitializationViewModelDefinition().invoke(this, it) }
        factory<VerifyUserTokenUseCase> { LoginSessionFactory().invoke(this, it) }
        single { TriggerRepository() }
        // LoginModule's definitions for the sign-in screen.
        viewModel { AuthViewModelDefinition().invoke(this, it) }
        factory<LoginUseCase> { LoginUseCaseFactory().invoke(this, it) }
        factory<LogoutUseCase> { LoginInteractorFactory().invoke(this, it) }
        single<Encoder> { AuthCodePreferencesSingleton().invoke(this, it) }
        // The sign-in screen's shared state (AppModule2 keeps the other version's AuthFlowState).
        single { LoginStateRepository() }
        // Registered by ViewModelModule2 (AppModule.module) once that compiles.
        single<ContextHolder> { ContextHolderDefinition().invoke(this, it) }
        // Registered by ServiceModule2 once that compiles.
        single<TrackingRepository> { TrackingRepositorySingletonDefinition().invoke(this, it) }
        // The app's logger (LoggingContext.logger), the LogSink of the entry navigator; no module of
        // the tree registers it.
        single<LogSink> { LoggingContext.logger }
        includes(trackingHistoryModule, loginBackendModule, serviceSdkModule)
    }
}
