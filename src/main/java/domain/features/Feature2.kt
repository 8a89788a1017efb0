package domain.features

import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType

/**
 * Represents a feature of a specific type together with the versions the firmware supports.
 *
 * @property type A `FeatureType` object representing the type of the feature.
 * @property versions A list of supported feature versions
 */
class Feature2(

    val type: FeatureType,

    val versions: List<Int>
) {
    /**
     * Returns the highest version supported by both the firmware and the app.
     * @return the common version, or null if there is none
     */
    fun firstCommonVersion(): Int? {
        // Sorting descending makes the first app-supported match the highest shared version, e.g.
        // versions [1, 3, 2] with app support {1, 2} gives 2.
        return versions.sortedByDescending { it }
            .firstOrNull {
                // An empty versions list or no overlap yields null rather than a fallback version.
                type.appSupportedVersions.contains(it)
            }
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Versions hash as an ordered list, so [1, 2] and [2, 1] differ here and in equals.
        result = 31 * result + (versions.hashCode())
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is Feature2) {
            return false
        }
        if (type != o.type) {
            return false
        }
        return versions == o.versions
    }

    override fun toString(): String {
        return "Feature(type=$type, versions=$versions)"
    }
}
