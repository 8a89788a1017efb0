/*
 * Builds a UiPccConfig from a PccConfig, taking the current meter from findMatchingMeter and the
 * list from availableMeters.
 */
package installation.state

import de.telnevio.apps.android.universe.cache.UniverseValueState
import energymeter.findMatchingMeter
import pcc.PccConfig

fun PccConfig.createUiPccConfig(setState: UniverseValueState.SetState): UiPccConfig {
    val meter = findMatchingMeter()
    return UiPccConfig(
        currentMeter = meter,
        availableMeters = availableMeters,
        setState = setState
    )
}
