package app.di2

import android.net.wifi.WifiManager
import org.koin.android.ext.koin.androidApplication

/**
 * Looks up the platform WifiManager through scope.androidApplication(); the cast fails if the service is
 * null.
 */
val WifiManagerFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    scope.androidApplication()
        .getSystemService(WifiManager::class.java) as WifiManager
}
