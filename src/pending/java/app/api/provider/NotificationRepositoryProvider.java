/*
 * Each invoke wraps the AdsService held in ApiClient.inverterService in a new
 * NotificationRepositoryImpl. This class keeps no state between calls.
 */
package app.api.provider;

import app.ads.AdsService;
import de.telnevio.apps.android.api.ApiClient;
import notification.NotificationRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class NotificationRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new NotificationRepositoryImpl((AdsService) ApiClient.inverterService.getValue());
    }
}
