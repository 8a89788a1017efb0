/*
 * Builds one Koin Module when the class loads and defines three factory lambdas. Each lambda
 * resolves a TrackingRepository from the scope and wraps it in a new object. The static block
 * hands a fresh Module to a ModuleConfigurer and then publishes it in module. The nested factories
 * first cast their two untyped arguments to Scope and ParametersHolder.
 */
package app.di2;

import app.di3.ClassReferenceHelper;
import app.installer.state.PrimaryStateHolder;
import app.installer.state.SecondaryStateHolder;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import tracking3.TrackingRepository;
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase;

import kotlin.jvm.functions.Function2;

public final class KoinModules {
    public static final Module module;

    static {
        ModuleConfigurer configurer = new ModuleConfigurer(0);
        Module builder = new Module(false);
        // Configuration finishes before the assignment, and the JVM finishes class initialization
        // before any other thread can read module, so no reader sees it half-built.
        configurer.invoke(builder);
        module = builder;
    }

    public static final class TrackingRepositoryFactory implements Function2 {
        @Override
        public final Object invoke(Object $this$factory, Object it) {
            Scope scope = (Scope) $this$factory;
            ParametersHolder parametersHolder = (ParametersHolder) it;
            // Each call returns a new SecondaryStateHolder around the repository that the scope's
            // binding supplies.
            return new SecondaryStateHolder((TrackingRepository) scope.get(ClassReferenceHelper.classReference(scope, "$this$factory", parametersHolder, "it", TrackingRepository.class), null, null));
        }
    }

    public static final class TrackingInteractorFactory implements Function2 {
        @Override
        public final Object invoke(Object $this$factory, Object it) {
            Scope scope = (Scope) $this$factory;
            ParametersHolder parametersHolder = (ParametersHolder) it;
            // The once-per-history tracking use case gets its repository the same way; a missing
            // binding makes scope.get throw.
            return new TrackEventOncePerHistoryUseCase((TrackingRepository) scope.get(ClassReferenceHelper.classReference(scope, "$this$factory", parametersHolder, "it", TrackingRepository.class), null, null));
        }
    }

    public static final class TrackingDataSourceFactory implements Function2 {
        @Override
        public final Object invoke(Object $this$factory, Object it) {
            Scope scope = (Scope) $this$factory;
            ParametersHolder parametersHolder = (ParametersHolder) it;
            // The same pattern applies here, producing a new PrimaryStateHolder on every call.
            return new PrimaryStateHolder((TrackingRepository) scope.get(ClassReferenceHelper.classReference(scope, "$this$factory", parametersHolder, "it", TrackingRepository.class), null, null));
        }
    }
}
