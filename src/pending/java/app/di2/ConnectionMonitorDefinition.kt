/*
 * Supplies the ConnectionMonitor by casting the value of ApiClient.pushService instead of
 * constructing a new one.
 */
package app.di2

import connection.ConnectionMonitor
import de.telnevio.apps.android.api.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val fcmServiceUseCase: Scope.(ParametersHolder) -> ConnectionMonitor = {
        ApiClient.pushService.value as ConnectionMonitor
    }
