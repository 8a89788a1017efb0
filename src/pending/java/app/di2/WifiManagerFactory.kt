package app.di2

import android.net.wifi.WifiManager

/**
 * Looks up the platform WifiManager through kn.c_2.a(scope); the cast fails if the service is
 * null.
 */
val WifiManagerFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    kn.c_2.a(scope)
        .getSystemService(WifiManager::class.java) as WifiManager
}
