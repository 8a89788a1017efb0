package app.jalrozo

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

// An Application is registered under its own type and additionally bound to Context.
fun contextModule(context: Context): Module = module {
    if (context is Application) {
        // Binding to Context too lets injections of either type get the same instance.
        single<Application> { context } bind Context::class
    } else {
        // A non-Application context is only available under its own inferred type.
        single { context }
    }
}
