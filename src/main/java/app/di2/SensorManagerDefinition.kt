/*
 * Koin definition that returns the Android SensorManager system service, looked up through the
 * application held by the Koin scope.
 */
package app.di2

import android.hardware.SensorManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SensorManagerDefinition : Function2<Scope, ParametersHolder, SensorManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): SensorManager {
        // If the system service lookup yields null, the non-null cast throws instead of returning
        // null.
        return scope.androidApplication().getSystemService(SensorManager::class.java) as SensorManager
    }
}
