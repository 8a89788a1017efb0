package app.device

import app.device2.GarvaVoRequestType
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import domain.features.SupportedFeatures
import app.device.hasPortalOrUpdate as portalOrUpdate

/** The feature checks of FeatureChecks.kt as the Kotlin callers name them (`FeatureChecks.hasGmsCore(features)`). */
object FeatureChecks {
    fun hasPortalOrUpdate(features: SupportedFeatures): Boolean = features.portalOrUpdate()
    fun hasFeature(features: SupportedFeatures, featureType: FeatureType, device: GarvaVoRequestType) = features.hasFeature(featureType, device)
    fun hasGmsCore(features: SupportedFeatures) = features.hasGmsCore()
    fun hasTalviDor(features: SupportedFeatures) = features.hasTalviDor()
    fun hasWelbeDex(features: SupportedFeatures) = features.hasWelbeDex()
}
