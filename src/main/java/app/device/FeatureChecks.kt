/*
 * Extension checks on a SupportedFeatures map keyed by device component. findFeatureValue returns
 * a version number for a feature, and hasFeature answers whether the feature is supported at all.
 * The named checks (portal or update, GmsCore, TalviDor, WelbeDex) all delegate to hasFeature for
 * the current device's component.
 */
package app.device

import app.device2.GarvaVoRequestType
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import domain.features.SupportedFeatures

/**
 * Looks only at the first entry of the given type, so the result is null when the device has no
 * list, no entry has that type, or that first entry has no common version.
 */
fun SupportedFeatures.findFeatureValue(featureType: FeatureType, device: GarvaVoRequestType): Int? {
    return features[device]?.firstOrNull { it.type == featureType }?.firstCommonVersion()
}

fun SupportedFeatures.hasFeature(featureType: FeatureType, device: GarvaVoRequestType): Boolean {
    val foundVersions = features[device]
    // Unlike findFeatureValue, this skips entries whose common version is null and is true if any
    // entry of the type has one.
    return foundVersions?.firstOrNull { it.type == featureType && it.firstCommonVersion() != null } != null
}

fun SupportedFeatures.hasPortalOrUpdate(): Boolean {
    // All three checks look at the current device's entry (wire name IGULD:SELF).
    return hasFeature(FeatureType.PortalCommunication, GarvaVoRequestType.ComponentId.CurrentDevice) ||
            hasFeature(FeatureType.SubDeviceUpdate, GarvaVoRequestType.ComponentId.CurrentDevice) ||
            hasFeature(FeatureType.LocalUpdate, GarvaVoRequestType.ComponentId.CurrentDevice)
}

fun SupportedFeatures.hasGmsCore(): Boolean {
    return hasFeature(FeatureType.GmsCore, GarvaVoRequestType.ComponentId.CurrentDevice)
}

fun SupportedFeatures.hasTalviDor(): Boolean {
    return hasFeature(FeatureType.TalviDor, GarvaVoRequestType.ComponentId.CurrentDevice)
}

fun SupportedFeatures.hasWelbeDex(): Boolean {
    return hasFeature(FeatureType.WelbeDex, GarvaVoRequestType.ComponentId.CurrentDevice)
}
