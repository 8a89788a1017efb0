/*
 * Returns a new ProfitabilityRepository backed by the value of ApiClient's energyService field,
 * cast to DeviceSource.
 */
package app.api.provider;

import api.repository.ProfitabilityRepository;

import de.telnevio.apps.android.api.ApiClient;

import app.network.api2.DeviceSource;

import kotlin.jvm.functions.Function0;

public final class DeviceDataProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ProfitabilityRepository((DeviceSource) ApiClient.energyService.getValue());
    }
}
