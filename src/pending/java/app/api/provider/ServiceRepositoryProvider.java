/*
 * Each invoke wraps the AppUpdateApi held in ApiClient.deviceService in a new AppUpdateRepository
 * and returns it.
 */
package app.api.provider;

import app.network.api2.AppUpdateApi;
import api.repository.AppUpdateRepository;
import de.telnevio.apps.android.api.ApiClient;

import kotlin.jvm.functions.Function0;

public final class ServiceRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new AppUpdateRepository((AppUpdateApi) ApiClient.deviceService.getValue());
    }
}
