package app.device

import app.device2.GarvaVoRequestType
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import domain.features.SupportedFeatures
import featureconditions.FeatureCondition

/** The feature checks as the portal service permissions call them (written from that caller): the device's own features. */
object FeatureChecks {
    @Suppress("UNUSED_PARAMETER")
    fun hasFeature(features: SupportedFeatures, featureType: FeatureType, condition: FeatureCondition): Boolean =
        features.hasFeature(featureType, GarvaVoRequestType.ComponentId.CurrentDevice)
}
