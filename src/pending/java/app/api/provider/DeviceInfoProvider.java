/*
 * Returns a new ServiceRepository backed by the value of ApiClient's syncService field, cast to
 * ProductApi.
 */
package app.api.provider;

import api.repository.ServiceRepository;

import app.network.api2.ProductApi;

import de.telnevio.apps.android.api.ApiClient;

import kotlin.jvm.functions.Function0;

public final class DeviceInfoProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ServiceRepository((ProductApi) ApiClient.syncService.getValue());
    }
}
