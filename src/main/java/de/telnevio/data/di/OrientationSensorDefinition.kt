/*
 * Provides the domain OrientationSensor interface to Koin, backed by the data-layer
 * OrientationSensorImp implementation built around the Android application.
 */
package de.telnevio.data.di

import de.telnevio.data.sensor.OrientationSensorImp
import de.telnevio.domain.sensor.repository.OrientationSensor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Koin Definition to provide OrientationSensor.
 */
internal object OrientationSensorDefinition : (Scope, DefinitionParameters) -> OrientationSensor {
    /**
     * androidApplication() only works if Koin was started with an Android context; otherwise
     * resolution throws. Params are ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): OrientationSensor =
        OrientationSensorImp(scope.androidApplication())
}
