/*
 * Fills a Koin module with the login feature's sixteen root-scope bindings, five Singletons and
 * eleven Factories. Each block repeats one pattern: create a provider object, choose a Kind, wrap
 * provider, kind and bound class in a BeanDefinition, then wrap that in the matching instance
 * factory and index it under the bound class. No bound instance is created while this runs. Koin
 * calls a provider only when its type is requested: once for a Singleton, and on every request for
 * a Factory. So the order of the blocks does not matter for resolution, but every type a provider
 * asks for must be registered by the time it is asked for.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.di2

/**
 * Registers the login feature bindings into the given module.
 */
class LoginModule : kotlin.jvm.functions.Function1<org.koin.core.module.Module, kotlin.Unit> {
    /**
     * Every definition uses the same scope qualifier, no name and no secondary types, so each type
     * gets one binding.
     */
    override fun invoke(module: org.koin.core.module.Module): kotlin.Unit {
        // Entry state is a Singleton, so every screen shares a single EntryViewModelState.
        val entryStateFactory: app.di2.EntryViewModelStateSingleton = app.di2.EntryViewModelStateSingleton()
        // The var locals in each block are assigned once and never changed; they only carry the
        // arguments into the BeanDefinition built below.
        var entryStateKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        // With no secondary types, the instance resolves only by its exact class, not through any
        // supertype or interface it implements.
        var entryStateTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // Singleton definitions are passed to SingleInstanceFactory and Factory definitions to FactoryInstanceFactory, so the
        // wrapper call must match the kind.
        var entryStateDefinition: org.koin.core.definition.BeanDefinition<entry.EntryViewModelState> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), entry.EntryViewModelState::class, null, entryStateFactory, entryStateKind, entryStateTypes)
        // SingleInstanceFactory creates the state on the first request and hands that same cached
        // object to every later request in the root scope.
        module.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(entryStateDefinition))
        // Navigator is a Factory, so each resolution yields a new instance.
        val navigatorFactory: app.di2.ActivityNavViewModelFactory = app.di2.ActivityNavViewModelFactory()
        var navigatorKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var navigatorTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // The empty qualifier means that a request for Navigator with any name will not match this
        // binding.
        var navigatorDefinition: org.koin.core.definition.BeanDefinition<entry.Navigator> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), entry.Navigator::class, null, navigatorFactory, navigatorKind, navigatorTypes)
        // Two requests for Navigator never share an instance, so nothing set on one is seen
        // through another.
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(navigatorDefinition))
        // Session and account repositories are Singletons so that login state persists across
        // consumers.
        val sessionFactory: app.di2.SessionRepositoryDefinition = app.di2.SessionRepositoryDefinition()
        var sessionKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        var sessionTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // The provider is named for a session repository, but the binding is indexed as
        // LoginStateRepository, which is the only class that finds it.
        var sessionDefinition: org.koin.core.definition.BeanDefinition<loginstate.LoginStateRepository> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), loginstate.LoginStateRepository::class, null, sessionFactory, sessionKind, sessionTypes)
        // Once created, it stays cached while the module is loaded, so anything it holds lives
        // that long too.
        module.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(sessionDefinition))
        val accountFactory: app.di2.AccountRepositoryDefinition = app.di2.AccountRepositoryDefinition()
        var accountKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        var accountTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // The provider is named for an account repository, yet it is bound as TriggerRepository,
        // so consumers must ask for TriggerRepository.
        var accountDefinition: org.koin.core.definition.BeanDefinition<repository.TriggerRepository> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), repository.TriggerRepository::class, null, accountFactory, accountKind, accountTypes)
        // Like LoginStateRepository, TriggerRepository is cached on the first request and shared
        // by all later requests.
        module.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(accountDefinition))
        // DefaultHolder is a Singleton, and its factory always builds it with the argument 0.
        val defaultHolderFactory: app.di2.DefaultHolderSingleton = app.di2.DefaultHolderSingleton()
        var defaultHolderKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        var defaultHolderTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // The index key combines the bound class, the empty name and the root scope qualifier.
        // Registering a second unnamed DefaultHolder in this module would therefore replace this
        // mapping rather than add another one.
        var defaultHolderDefinition: org.koin.core.definition.BeanDefinition<app.constants.DefaultHolder> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), app.constants.DefaultHolder::class, null, defaultHolderFactory, defaultHolderKind, defaultHolderTypes)
        // As a Singleton, the first request decides the DefaultHolder object that every later
        // request receives.
        module.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(defaultHolderDefinition))
        // Encoder is a Singleton because it wraps a single SharedPreferences file.
        val encoderFactory: app.di2.AuthCodePreferencesSingleton = app.di2.AuthCodePreferencesSingleton()
        var encoderKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Singleton
        var encoderTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // The first request creates the Encoder, and each later request gets that same object.
        var encoderDefinition: org.koin.core.definition.BeanDefinition<auth.challenge.Encoder> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), auth.challenge.Encoder::class, null, encoderFactory, encoderKind, encoderTypes)
        module.indexPrimaryType(org.koin.core.instance.SingleInstanceFactory(encoderDefinition))
        // From here on every binding is a Factory and is rebuilt on each request.
        val userIdFactory: app.di2.GetUserIdUseCaseFactory = app.di2.GetUserIdUseCaseFactory()
        var userIdKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var userIdTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // A new GetUserIdUseCase object is created on every request through
        // GetUserIdUseCaseFactory.
        var userIdDefinition: org.koin.core.definition.BeanDefinition<de.telnevio.domain.login.GetUserIdUseCase> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), de.telnevio.domain.login.GetUserIdUseCase::class, null, userIdFactory, userIdKind, userIdTypes)
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(userIdDefinition))
        // RepositoryHolder and AuthWrapper are Factories, so they keep no state between
        // resolutions.
        val repositoryHolderFactory: app.di2.RepositoryHolderDefinition = app.di2.RepositoryHolderDefinition()
        var repositoryHolderKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var repositoryHolderTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // RepositoryHolder is indexed under its own class with no name, separate from every other
        // binding here.
        var repositoryHolderDefinition: org.koin.core.definition.BeanDefinition<holders.RepositoryHolder> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), holders.RepositoryHolder::class, null, repositoryHolderFactory, repositoryHolderKind, repositoryHolderTypes)
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(repositoryHolderDefinition))
        val authWrapperFactory: app.di2.AuthWrapperDefinition = app.di2.AuthWrapperDefinition()
        var authWrapperKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var authWrapperTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var authWrapperDefinition: org.koin.core.definition.BeanDefinition<auth.AuthWrapper> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), auth.AuthWrapper::class, null, authWrapperFactory, authWrapperKind, authWrapperTypes)
        // AuthWrapper gets its own Factory mapping, and resolving it calls AuthWrapperDefinition
        // each time.
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(authWrapperDefinition))
        // LogoutUseCase is bound through LoginInteractorFactory, so the provider class name does
        // not match the bound type.
        val logoutFactory: app.di2.LoginInteractorFactory = app.di2.LoginInteractorFactory()
        var logoutKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var logoutTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // The index key holds only the bound class, the empty name and the scope qualifier, so
        // renaming the provider class leaves the lookup of LogoutUseCase unchanged.
        var logoutDefinition: org.koin.core.definition.BeanDefinition<de.telnevio.domain.login.LogoutUseCase> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), de.telnevio.domain.login.LogoutUseCase::class, null, logoutFactory, logoutKind, logoutTypes)
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(logoutDefinition))
        // View models are Factories, giving each screen its own fresh instance.
        val loginViewModelFactory: app.di2.LoginViewModelDefinition = app.di2.LoginViewModelDefinition()
        var loginViewModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var loginViewModelTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // The provider is named for a login view model, but requests must use EntryViewModel, the
        // class it is indexed under.
        var loginViewModelDefinition: org.koin.core.definition.BeanDefinition<entryscreen.EntryViewModel> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), entryscreen.EntryViewModel::class, null, loginViewModelFactory, loginViewModelKind, loginViewModelTypes)
        // Two requests for EntryViewModel return different objects, so state they need to share
        // cannot live in the view model itself.
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(loginViewModelDefinition))
        val initializationFactory: app.di2.InitializationViewModelDefinition = app.di2.InitializationViewModelDefinition()
        var initializationKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var initializationTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var initializationDefinition: org.koin.core.definition.BeanDefinition<de.telnevio.installer.features.login.initialization.InitializationViewModel> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), de.telnevio.installer.features.login.initialization.InitializationViewModel::class, null, initializationFactory, initializationKind, initializationTypes)
        // InitializationViewModel is built anew on each request through
        // InitializationViewModelDefinition.
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(initializationDefinition))
        val authViewModelFactory: app.di2.AuthViewModelDefinition = app.di2.AuthViewModelDefinition()
        var authViewModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var authViewModelTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var authViewModelDefinition: org.koin.core.definition.BeanDefinition<de.telnevio.installer.features.login.auth.AuthViewModel> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), de.telnevio.installer.features.login.auth.AuthViewModel::class, null, authViewModelFactory, authViewModelKind, authViewModelTypes)
        // AuthViewModel likewise gets one unnamed Factory binding and is created per request.
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(authViewModelDefinition))
        // VerifyUserTokenUseCase is built by LoginSessionFactory, so the provider class name does
        // not match the bound type.
        val verifyTokenFactory: app.di2.LoginSessionFactory = app.di2.LoginSessionFactory()
        var verifyTokenKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var verifyTokenTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var verifyTokenDefinition: org.koin.core.definition.BeanDefinition<de.telnevio.domain.login.VerifyUserTokenUseCase> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), de.telnevio.domain.login.VerifyUserTokenUseCase::class, null, verifyTokenFactory, verifyTokenKind, verifyTokenTypes)
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(verifyTokenDefinition))
        val loginFactory: app.di2.LoginUseCaseFactory = app.di2.LoginUseCaseFactory()
        var loginKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var loginTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        var loginDefinition: org.koin.core.definition.BeanDefinition<de.telnevio.domain.login.LoginUseCase> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), de.telnevio.domain.login.LoginUseCase::class, null, loginFactory, loginKind, loginTypes)
        // LoginUseCase, VerifyUserTokenUseCase and LogoutUseCase are separate Factory bindings, so
        // none of them is cached and each request builds a new one.
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(loginDefinition))
        // AuthRepository is a Factory here, unlike the Singleton session and account repositories.
        val authRepositoryFactory: app.di2.AuthRepositoryFactory = app.di2.AuthRepositoryFactory()
        var authRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
        var authRepositoryTypes: List<kotlin.reflect.KClass<*>> = emptyList()
        // Every consumer of AuthRepository gets its own instance, so any state it keeps is not
        // shared between consumers.
        var authRepositoryDefinition: org.koin.core.definition.BeanDefinition<auth.AuthRepository> = org.koin.core.definition.BeanDefinition(org.koin.core.qualifier.StringQualifier("_root_"), auth.AuthRepository::class, null, authRepositoryFactory, authRepositoryKind, authRepositoryTypes)
        module.indexPrimaryType(org.koin.core.instance.FactoryInstanceFactory(authRepositoryDefinition))
        // The function only adds mappings to the module it is given; the Unit result carries
        // nothing, and the caller works with the module itself.
        return kotlin.Unit
    }
}
