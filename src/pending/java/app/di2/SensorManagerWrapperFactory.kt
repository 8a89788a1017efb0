/*
 * Wraps the Android SensorManager resolved from the Koin scope in an OrientationSensor; the scope
 * needs a SensorManager definition for this to succeed.
 */
package app.di2

import android.hardware.SensorManager
import app.sensor.OrientationSensor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

class SensorManagerWrapperFactory : Function2<Scope, ParametersHolder, OrientationSensor> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrientationSensor = OrientationSensor(scope.get<SensorManager>())
}
