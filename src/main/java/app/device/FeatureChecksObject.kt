package app.device

import domain.features.SupportedFeatures
import app.device.hasPortalOrUpdate as portalOrUpdate

/** The feature checks as the device manager's callers name them (FeatureChecks.hasPortalOrUpdate(features)). */
object FeatureChecks {
    fun hasPortalOrUpdate(features: SupportedFeatures): Boolean = features.portalOrUpdate()
}
