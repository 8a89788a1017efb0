package de.telnevio.apps.android.universe;

import app.interceptor.RedactingInterceptor;

import app.universe.factory.ConfigurationChangeHandler;
import app.universe.factory.RegistryLookupFactoryAlt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import nn.b_2;

import settings.EventWriter;
import settings.SettingsWriter;

import universe.ApiClient;

/**
 * Builds the API client and gives its interceptor both loggers.
 */
public final class RetrofitClientProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ApiClient apiClient = new ApiClient(new Universe$retrofitClient$2$1(1, null), new RegistryLookupFactoryAlt(), new ConfigurationChangeHandler());
        RedactingInterceptor redactingInterceptor = apiClient.cookieJar;
        Universe universe = Universe.instance;
        // The loggers come from the universe's own scope if it has one, otherwise from the global
        // container.
        boolean hasScope = (Object) universe instanceof b_2;
        // The same source supplies the request and response loggers, so they always come from one
        // container.
        redactingInterceptor.requestLogger = (SettingsWriter) (hasScope ? ((b_2) (Object) universe).b() : nn.a_2.a_3.a().a.b).b(Reflection.getOrCreateKotlinClass(SettingsWriter.class), null);
        apiClient.cookieJar.responseLogger = (EventWriter) (hasScope ? ((b_2) (Object) universe).b() : nn.a_2.a_3.a().a.b).b(Reflection.getOrCreateKotlinClass(EventWriter.class), null);
        return apiClient;
    }
}
