/*
 * Builds a new ApiClient on each invoke as a Kotlin no-argument function. It then wires the
 * request and response loggers of the client's cookieJar interceptor from Koin. Each lookup uses
 * the Universe instance's own Koin scope when it implements KoinScopeComponent, and otherwise the
 * global root scope.
 */
package de.telnevio.apps.android.universe;

import app.interceptor.RedactingInterceptor;

import app.universe.factory.ConfigurationChangeHandler;
import app.universe.factory.RegistryLookupFactoryAlt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinScopeComponent;

import settings.EventWriter;
import settings.SettingsWriter;

import universe.ApiClient;

public final class RetrofitClientProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ApiClient apiClient = new ApiClient(new Universe$retrofitClient$2$1(1, null), new RegistryLookupFactoryAlt(), new ConfigurationChangeHandler());
        RedactingInterceptor redactingInterceptor = apiClient.cookieJar;
        Universe universe = Universe.instance;
        // The check is made once and reused, so both loggers resolve from the same scope.
        boolean hasScope = (Object) universe instanceof KoinScopeComponent;
        // A null qualifier and null parameters ask Koin for the default SettingsWriter definition.
        // Koin throws if none is registered in the chosen scope.
        redactingInterceptor.requestLogger = (SettingsWriter) (hasScope ? ((KoinScopeComponent) (Object) universe).getScope() : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SettingsWriter.class), null, null);
        apiClient.cookieJar.responseLogger = (EventWriter) (hasScope ? ((KoinScopeComponent) (Object) universe).getScope() : org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventWriter.class), null, null);
        // Returned as Object to match the erased Function0 signature.
        return apiClient;
    }
}
