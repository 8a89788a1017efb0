/*
 * Declares a Koin module that wires the startup, authentication and login flow objects and their
 * view models. Repositories are factories, so each request gets a new instance. The two flow-state
 * objects are singletons shared by the view models that take them. Every get call resolves lazily
 * when the enclosing definition runs, so these types must be registered somewhere in the started
 * Koin graph.
 */
package app.di2

import authapi.AuthApi
import authdata.AuthRepository
import authdata.AuthRepositoryImpl
import authstate.AuthFlowState
import credentials.CredentialsRepository
import de.telnevio.domain.login.LoginUseCase
import de.telnevio.domain.login.VerifyUserTokenUseCase
import de.telnevio.installer.features.login.auth.AuthViewModel
import de.telnevio.installer.features.login.initialization.InitializationViewModel
import initialization.InitializationRepository
import loginstate.LoginFlowState
import loginstateui.LoginFlowViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import platform.PlatformClient
import session.SessionRepository
import startup.StartupRepository

object AppModule2 {
    val appModule: Module = module {
        // A factory builds a new StartupRepository on each request.
        factory {
            StartupRepository(get<PlatformClient>())
        }
        factory {
            AuthRepositoryImpl(get<AuthApi>())
        }
        // A single instance is created on first request and then reused.
        single {
            LoginFlowState()
        }
        single {
            AuthFlowState()
        }
        // LoginFlowViewModel and InitializationViewModel receive the same LoginFlowState
        // singleton, so state written by one is visible to the other.
        viewModel {
            LoginFlowViewModel(get<LoginFlowState>())
        }
        viewModel {
            InitializationViewModel(
                get<InitializationRepository>(),
                get<LoginFlowState>(),
                get<VerifyUserTokenUseCase>(),
                get<SessionRepository>(),
            )
        }
        // The AuthFlowState passed here is the singleton declared above, shared with any other
        // holder of that type.
        viewModel {
            AuthViewModel(
                get<AuthRepository>(),
                get<CredentialsRepository>(),
                get<AuthFlowState>(),
                get<LoginUseCase>(),
            )
        }
    }
}
