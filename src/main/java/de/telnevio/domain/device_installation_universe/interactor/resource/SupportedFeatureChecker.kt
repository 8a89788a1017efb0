package de.telnevio.domain.device_installation_universe.interactor.resource

import de.telnevio.domain.resources.entity.FeatureEntity
import app.feature.source.ResourcesRepository
import java.util.Locale

class SupportedFeatureChecker(private val featureSource: ResourcesRepository) {

    /**
     * Checks whether [feature] is contained in the feature list that [featureSource]
     * returns for [primaryDeviceClass] and [primaryDeviceType].
     */
    suspend fun isFeatureSupported(
        feature: FeatureEntity,
        primaryDeviceClass: String,
        primaryDeviceType: String,
    ): Boolean {
        // Calls refreshResources on every check, so each call fetches the list again; nothing is
        // cached in this class.
        val resources = featureSource.refreshResources(primaryDeviceClass, primaryDeviceType)
        // Membership uses the list's contains, so it depends on how FeatureEntity defines
        // equality.
        return feature in resources
    }

    companion object {

        /**
         * Convenience variant that passes "App" and the default locale's country.
         */
        @JvmStatic
        suspend fun isFeatureSupportedForApp(
            interactor: SupportedFeatureChecker,
            feature: FeatureEntity,
        ): Boolean =
            interactor.isFeatureSupported(
                feature = feature,
                primaryDeviceClass = "App",
                primaryDeviceType = Locale.getDefault().country
            )
    }
}
