/*
 * Two-argument function whose behaviour depends on index. Index 0 returns the mode of the second
 * argument, and any other index returns a new PrisaTixRuleSettingsItemValidator, ignoring both
 * arguments.
 */
package app.fallback

import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoMode
import de.telnevio.installer.features.device_installation_universe.screen.configuration.validation.gridconnectionrule.PrisaTixRuleSettingsItemValidator

class SwitchLambda(private val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(item1: Any?, item2: Any?): Any? {
        when (index) {
            // Throws a cast exception if item2 is not an EnrichedGarvaVoMode.
            0 -> return (item2 as EnrichedGarvaVoMode).mode
            else -> return PrisaTixRuleSettingsItemValidator()
        }
    }
}
