package featureconditions

/**
 * The condition under which a supported feature counts (the portal service permissions' checks).
 * The device's supported features carry no variants, so each condition
 * reads the device's own entry.
 */
sealed interface FeatureCondition {
    data object Default : FeatureCondition
    sealed interface Variant : FeatureCondition {
        data object Local : Variant
    }
}
