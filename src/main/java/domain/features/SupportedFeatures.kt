package domain.features

import app.device2.GarvaVoRequestType

/**
 * Represents the supported features per `GarvaVoRequestType`.
 *
 * @property features A map where the keys represent specific `GarvaVoRequestType` values,
 *                    and the values are lists of supported `Feature2` instances for that request type.
 */
class SupportedFeatures (

    val features: Map<GarvaVoRequestType, List<Feature2>> = emptyMap()
) {
    /**
     * Equality is whole-map equality: same keys with equal feature lists in the same order.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SupportedFeatures) return false
        return features == o.features
    }

    override fun hashCode(): Int {
        // Defaults to an empty map, so an instance built without arguments equals any other with
        // no features.
        return features.hashCode()
    }

    override fun toString(): String {
        return "SupportedFeatures(features=$features)"
    }
}
