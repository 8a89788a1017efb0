package app.di2

import android.net.ConnectivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*******************************************************************************
     * DEVICE SERVICES
     ******************************************************************************/

val connectivityManager: Scope.(ParametersHolder) -> ConnectivityManager = {
        androidContext().getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    }
