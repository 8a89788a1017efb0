/*
 * Converts a wire map, keyed by outer name and then by feature name, into the domain
 * SupportedFeatures. Outer keys are translated with fromWireName, and only features whose name
 * matches a known FeatureType key are kept.
 */
package supportedfeature

import app.api.feature.ApiFeatureV2
import connectionmode.fromWireName
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import domain.features.Feature2
import domain.features.SupportedFeatures

object SupportedFeatureMapper {
    /**
     * If two wire names translate to the same key, mapKeys keeps the later entry.
     */
    fun toSupportedFeatures(map: Map<String, Map<String, ApiFeatureV2>>): SupportedFeatures =
        map.mapKeys { it.key.fromWireName() }
            .mapValues { (_, value) -> mapFeatures(value) }
            .let { SupportedFeatures(it) }

    private fun mapFeatures(value: Map<String, ApiFeatureV2>) =
        value.mapNotNull { (k, v) ->
            FeatureType.entries.find { it.key == k }?.let {
                Feature2(
                    type = it,
                    versions = v.versions.orEmpty()
                )
            }
        }
}
