/*
 * Each invoke wraps the ItemsSource held in ApiClient.batteryService in a new StatusRepositoryImpl
 * and returns it.
 */
package app.api.provider;

import app.status.StatusRepositoryImpl;
import app.sync.ItemsSource;
import de.telnevio.apps.android.api.ApiClient;

import kotlin.jvm.functions.Function0;

public final class HistoryRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new StatusRepositoryImpl((ItemsSource) ApiClient.batteryService.getValue());
    }
}
