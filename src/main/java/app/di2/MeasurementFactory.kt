/*
 * Resolves the unqualified CoreRepository from the Koin scope, and each invoke constructs a new
 * ResultHolder around it.
 */
package app.di2

import app.device.repository.CoreRepository
import app.holder2.ResultHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class MeasurementFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<CoreRepository>(CoreRepository::class, null)
        return ResultHolder(repository)
    }
}
