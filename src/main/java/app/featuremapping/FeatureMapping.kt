/*
 * Converts the API feature map into SupportedFeatures by translating each key with fromWireName
 * and turning each entry's named specs into Feature2 values.
 */
package app.featuremapping

import api.feature.ApiAllFeatureV3 as ApiAllFeature
import connectionmode.fromWireName
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import domain.features.Feature2
import domain.features.SupportedFeatures

// Features whose key matches no known FeatureType are dropped.
internal fun Map<String, ApiAllFeature>.groupFeatureRules(): SupportedFeatures {
    // If two wire keys convert to the same key, mapKeys keeps the later entry's features; a null
    // features map or null versions list becomes an empty list.
    val result = this.mapKeys { (key, _) -> key.fromWireName() }.mapValues { (_, allApiFeatures) ->
        allApiFeatures.features?.mapNotNull { (feature, spec) ->
            FeatureType.entries.firstOrNull { it.apiName == feature }?.let { featureType ->
                Feature2(type = featureType, versions = spec.versions ?: listOf())
            }
        } ?: listOf()
    }
    return SupportedFeatures(result)
}
