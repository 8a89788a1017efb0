package app.di2

import com.google.gson.GsonBuilder
import config.ApplicationConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*******************************************************************************
 * REPOSITORIES
 ******************************************************************************/
val applicationConfig: Scope.(ParametersHolder) -> ApplicationConfig = {
        // the application and the Gson instance are created but not handed to the config
        androidApplication()
        val config = ApplicationConfig()
        GsonBuilder().create()
        config
    }
