package app.di2

import connectionmode.toWireName
import kotlin.Pair
import kotlin.jvm.functions.Function2
import activepower.GarvaVoRequest
import plantinfo.PlantInfoHolder
import app.device.repository.PlantInfoRepository

/**
 * One class serves several definitions; kind picks the branch, and any kind other than 0 takes the
 * conversion branch.
 */
class VariantFactory(
    @JvmField val kind: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any = when (kind) {
        // kind 0: p1 is the scope, p2 the definition parameters
        0 -> PlantInfoHolder(
            plantInfoRepository = (p1 as org.koin.core.scope.Scope).get(PlantInfoRepository::class, null) as PlantInfoRepository,
        )
        // other kinds: p1 is an index, p2 a pair whose first element is converted
        else -> {
            // The cast only checks the type; the index itself is not used.
            p1 as Int
            val pair = p2 as Pair<*, *>
            // The pair's first element must be an GarvaVoRequest.Type, or the cast
            // throws.
            toWireName(pair.first as GarvaVoRequest.Type)
        }
    }
}
