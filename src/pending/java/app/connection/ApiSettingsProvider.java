/*
 * Factory switched on kind: 0 returns Unit, and any other value returns a fresh ProjectRepository
 * over the ApiClient.reportService value cast to ProjectApi.
 */
package app.connection;

import api.repository.ProjectRepository;

import app.network.api2.ProjectApi;

import de.telnevio.apps.android.api.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApiSettingsProvider implements Function0{
    public final int kind;

    public ApiSettingsProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Each call constructs a new repository instance.
                return new ProjectRepository((ProjectApi) ApiClient.reportService.getValue());
        }
    }
}
