/*
 * Returns a new HolderCache from its no-argument constructor on each invocation and takes nothing
 * from the scope or the parameters.
 */
package app.di3

import app.holder3.HolderCache
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class HolderCacheFactoryDefinition: Function2<Scope, ParametersHolder, HolderCache> { override fun invoke(scope: Scope, params: ParametersHolder): HolderCache = HolderCache() }
