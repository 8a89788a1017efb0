package app.device

import app.device2.GarvaVoRequestType
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import domain.features.SupportedFeatures
import featureconditions.FeatureCondition
import app.device.hasPortalOrUpdate as portalOrUpdate

/** The feature checks of FeatureChecks.kt as the Kotlin callers name them (`FeatureChecks.hasGmsCore(features)`). */
object FeatureChecks {
    fun hasPortalOrUpdate(features: SupportedFeatures): Boolean = features.portalOrUpdate()
    fun hasFeature(features: SupportedFeatures, featureType: FeatureType, device: GarvaVoRequestType) = features.hasFeature(featureType, device)
    /** As the portal service permissions call it: the device's own features. */
    @Suppress("UNUSED_PARAMETER")
    fun hasFeature(features: SupportedFeatures, featureType: FeatureType, condition: FeatureCondition): Boolean =
        features.hasFeature(featureType, GarvaVoRequestType.ComponentId.CurrentDevice)
    fun hasGmsCore(features: SupportedFeatures) = features.hasGmsCore()
    fun hasTalviDor(features: SupportedFeatures) = features.hasTalviDor()
    fun hasWelbeDex(features: SupportedFeatures) = features.hasWelbeDex()
}
