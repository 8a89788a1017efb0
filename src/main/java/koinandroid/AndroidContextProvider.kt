package koinandroid

import android.app.Application
import android.content.Context
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.scope.Scope as KoinScope

object AndroidContextProvider {
    /**
     * @return the android.app.Application resolved from the scope; throws MissingAndroidContextException
     * if none is defined through androidContext() in the Koin configuration
     */
    fun resolveApplication(scope: KoinScope): Application {
        return try {
            // Only a missing definition is translated here. Any other exception from the lookup
            // propagates unchanged.
            scope.get(Application::class, null) as Application
        } catch (e: NoDefinitionFoundException) {
            // The NoDefinitionFoundException is not attached as the cause, so only this message
            // describes the failure.
            throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
        }
    }

    /**
     * @return the android.content.Context resolved from the scope; throws MissingAndroidContextException
     * if none is defined through androidContext() in the Koin configuration
     */
    fun resolveContext(scope: KoinScope): Context {
        return try {
            // Looked up by Context type, independently of the Application lookup, with the same
            // translation.
            scope.get(Context::class, null) as Context
        } catch (e: NoDefinitionFoundException) {
            throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
        }
    }
}
