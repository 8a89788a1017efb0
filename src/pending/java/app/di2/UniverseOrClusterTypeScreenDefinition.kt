/*
 * Lets Koin use one class for two unrelated definitions, chosen by which constructor built it; the
 * file-wide suppression permits references the code would not otherwise be allowed to see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.di2

import androidx.compose.runtime.Composer
import de.telnevio.apps.android.universe.Universe
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeInfoContent
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function2

// One class serves two definitions: kind 0 supplies the feature repository,
// kind 1 recomposes the cluster type content.
class UniverseOrClusterTypeScreenDefinition : Function2<Any?, Any?, Any> {
    @JvmField
    val kind: Int

    constructor() {
        kind = 0
    }

    constructor(variant: Int) {
        kind = 1
    }

    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> Universe.featureRepository.value
        else -> {
            // Here first must be the current Composer or the cast throws; this branch returns
            // Unit.
            ClusterTypeInfoContent(updateChangedFlags(1), first as Composer)
            Unit
        }
    }
}
