package pcc.config

import de.telnevio.apps.android.universe.cache.UniverseValueState
import pcc.PccConfig

/**
 * Wraps the config in UniverseValueState so callers can see its loading state.
 */
internal data class PccConfigState(
    val pccConfig: UniverseValueState<PccConfig>,
)
