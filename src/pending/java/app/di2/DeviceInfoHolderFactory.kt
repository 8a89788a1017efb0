/*
 * Wraps the scope's unqualified ItemSource in a new DeviceRegionSource; the passed parameters are
 * not read.
 */
package app.di2

import app.installation2.DeviceRegionSource
import mapping.ItemSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class DeviceInfoHolderFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = DeviceRegionSource(scope.get(ItemSource::class, null))
}
