package app.di2

/**
 * Registers the login feature bindings into the given module.
 */
class LoginModule : kotlin.jvm.functions.Function1<sn.a_2, kotlin.Unit> {
    /**
     * Every definition uses the same scope qualifier, no name and no secondary types, so each type
     * gets one binding.
     */
    override fun invoke(module: sn.a_2): kotlin.Unit {
        // Entry state is a Singleton, so every screen shares a single EntryViewModelState.
        val entryStateFactory: app.di2.EntryViewModelStateSingleton = app.di2.EntryViewModelStateSingleton()
        var entryStateKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        var entryStateTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // Singleton definitions are passed to qn.e_2 and Factory definitions to qn.a_2, so the
        // wrapper call must match the kind.
        var entryStateDefinition: pn.b_2<entry.EntryViewModelState> = pn.b_2(wn.b_2.c, entry.EntryViewModelState::class, null, entryStateFactory, entryStateKind, entryStateTypes)
        module.a(qn.e_2(entryStateDefinition, 0))
        // Navigator is a Factory, so each resolution yields a new instance.
        val navigatorFactory: app.di2.ActivityNavViewModelFactory = app.di2.ActivityNavViewModelFactory()
        var navigatorKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var navigatorTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var navigatorDefinition: pn.b_2<entry.Navigator> = pn.b_2(wn.b_2.c, entry.Navigator::class, null, navigatorFactory, navigatorKind, navigatorTypes)
        module.a(qn.a_2(navigatorDefinition, 0))
        // Session and account repositories are Singletons so that login state persists across
        // consumers.
        val sessionFactory: app.di2.SessionRepositoryDefinition = app.di2.SessionRepositoryDefinition()
        var sessionKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        var sessionTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var sessionDefinition: pn.b_2<session.SessionRepository> = pn.b_2(wn.b_2.c, session.SessionRepository::class, null, sessionFactory, sessionKind, sessionTypes)
        module.a(qn.e_2(sessionDefinition, 0))
        val accountFactory: app.di2.AccountRepositoryDefinition = app.di2.AccountRepositoryDefinition()
        var accountKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        var accountTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var accountDefinition: pn.b_2<account.AccountRepository> = pn.b_2(wn.b_2.c, account.AccountRepository::class, null, accountFactory, accountKind, accountTypes)
        module.a(qn.e_2(accountDefinition, 0))
        // DefaultHolder is a Singleton, and its factory always builds it with the argument 0.
        val defaultHolderFactory: app.di2.DefaultHolderSingleton = app.di2.DefaultHolderSingleton()
        var defaultHolderKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        var defaultHolderTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var defaultHolderDefinition: pn.b_2<app.constants.DefaultHolder> = pn.b_2(wn.b_2.c, app.constants.DefaultHolder::class, null, defaultHolderFactory, defaultHolderKind, defaultHolderTypes)
        module.a(qn.e_2(defaultHolderDefinition, 0))
        // Encoder is a Singleton because it wraps a single SharedPreferences file.
        val encoderFactory: app.di2.AuthCodePreferencesSingleton = app.di2.AuthCodePreferencesSingleton()
        var encoderKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        var encoderTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var encoderDefinition: pn.b_2<authcode.Encoder> = pn.b_2(wn.b_2.c, authcode.Encoder::class, null, encoderFactory, encoderKind, encoderTypes)
        module.a(qn.e_2(encoderDefinition, 0))
        // From here on every binding is a Factory and is rebuilt on each request.
        val userIdFactory: app.di2.GetUserIdUseCaseFactory = app.di2.GetUserIdUseCaseFactory()
        var userIdKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var userIdTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var userIdDefinition: pn.b_2<de.telnevio.domain.login.GetUserIdUseCase> = pn.b_2(wn.b_2.c, de.telnevio.domain.login.GetUserIdUseCase::class, null, userIdFactory, userIdKind, userIdTypes)
        module.a(qn.a_2(userIdDefinition, 0))
        // RepositoryHolder and AuthWrapper are Factories, so they keep no state between
        // resolutions.
        val repositoryHolderFactory: app.di2.RepositoryHolderDefinition = app.di2.RepositoryHolderDefinition()
        var repositoryHolderKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var repositoryHolderTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var repositoryHolderDefinition: pn.b_2<holders.RepositoryHolder> = pn.b_2(wn.b_2.c, holders.RepositoryHolder::class, null, repositoryHolderFactory, repositoryHolderKind, repositoryHolderTypes)
        module.a(qn.a_2(repositoryHolderDefinition, 0))
        val authWrapperFactory: app.di2.AuthWrapperDefinition = app.di2.AuthWrapperDefinition()
        var authWrapperKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var authWrapperTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var authWrapperDefinition: pn.b_2<auth.AuthWrapper> = pn.b_2(wn.b_2.c, auth.AuthWrapper::class, null, authWrapperFactory, authWrapperKind, authWrapperTypes)
        module.a(qn.a_2(authWrapperDefinition, 0))
        // LogoutUseCase is bound through LoginInteractorFactory, so the provider class name does
        // not match the bound type.
        val logoutFactory: app.di2.LoginInteractorFactory = app.di2.LoginInteractorFactory()
        var logoutKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var logoutTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var logoutDefinition: pn.b_2<de.telnevio.domain.login.LogoutUseCase> = pn.b_2(wn.b_2.c, de.telnevio.domain.login.LogoutUseCase::class, null, logoutFactory, logoutKind, logoutTypes)
        module.a(qn.a_2(logoutDefinition, 0))
        // View models are Factories, giving each screen its own fresh instance.
        val loginViewModelFactory: app.di2.LoginViewModelDefinition = app.di2.LoginViewModelDefinition()
        var loginViewModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var loginViewModelTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var loginViewModelDefinition: pn.b_2<loginui.LoginViewModel> = pn.b_2(wn.b_2.c, loginui.LoginViewModel::class, null, loginViewModelFactory, loginViewModelKind, loginViewModelTypes)
        module.a(qn.a_2(loginViewModelDefinition, 0))
        val initializationFactory: app.di2.InitializationViewModelDefinition = app.di2.InitializationViewModelDefinition()
        var initializationKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var initializationTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var initializationDefinition: pn.b_2<de.telnevio.installer.features.login.initialization.InitializationViewModel> = pn.b_2(wn.b_2.c, de.telnevio.installer.features.login.initialization.InitializationViewModel::class, null, initializationFactory, initializationKind, initializationTypes)
        module.a(qn.a_2(initializationDefinition, 0))
        val authViewModelFactory: app.di2.AuthViewModelDefinition = app.di2.AuthViewModelDefinition()
        var authViewModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var authViewModelTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var authViewModelDefinition: pn.b_2<de.telnevio.installer.features.login.auth.AuthViewModel> = pn.b_2(wn.b_2.c, de.telnevio.installer.features.login.auth.AuthViewModel::class, null, authViewModelFactory, authViewModelKind, authViewModelTypes)
        module.a(qn.a_2(authViewModelDefinition, 0))
        // VerifyUserTokenUseCase is built by LoginSessionFactory, so the provider class name does
        // not match the bound type.
        val verifyTokenFactory: app.di2.LoginSessionFactory = app.di2.LoginSessionFactory()
        var verifyTokenKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var verifyTokenTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var verifyTokenDefinition: pn.b_2<de.telnevio.domain.login.VerifyUserTokenUseCase> = pn.b_2(wn.b_2.c, de.telnevio.domain.login.VerifyUserTokenUseCase::class, null, verifyTokenFactory, verifyTokenKind, verifyTokenTypes)
        module.a(qn.a_2(verifyTokenDefinition, 0))
        val loginFactory: app.di2.LoginUseCaseFactory = app.di2.LoginUseCaseFactory()
        var loginKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var loginTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var loginDefinition: pn.b_2<de.telnevio.domain.login.LoginUseCase> = pn.b_2(wn.b_2.c, de.telnevio.domain.login.LoginUseCase::class, null, loginFactory, loginKind, loginTypes)
        module.a(qn.a_2(loginDefinition, 0))
        // AuthRepository is a Factory here, unlike the Singleton session and account repositories.
        val authRepositoryFactory: app.di2.AuthRepositoryFactory = app.di2.AuthRepositoryFactory()
        var authRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var authRepositoryTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var authRepositoryDefinition: pn.b_2<auth.AuthRepository> = pn.b_2(wn.b_2.c, auth.AuthRepository::class, null, authRepositoryFactory, authRepositoryKind, authRepositoryTypes)
        module.a(qn.a_2(authRepositoryDefinition, 0))
        return kotlin.Unit
    }
}
