/*
 * Exposes the value of Universe.gmsCoreRepository as a GmsCoreRepository; if its type differs, the
 * cast throws ClassCastException at resolution.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import gms.repository.GmsCoreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val initializeUniverseUseCase: Scope.(ParametersHolder) -> GmsCoreRepository = {
        Universe.gmsCoreRepository.value as GmsCoreRepository
    }
