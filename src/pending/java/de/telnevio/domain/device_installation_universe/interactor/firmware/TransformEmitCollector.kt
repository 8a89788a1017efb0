/*
 * Classifies a candidate firmware update against the current version string. For each upstream
 * value it first emits Resource.Loading, then a Resource.Success carrying Valid,
 * VersionEqualsCurrent or VersionInsufficient. A missing update version counts as Valid. Otherwise
 * the versions are compared by exact text, then by major, minor and patch, and, when those three
 * match, by the fourth part.
 */
package de.telnevio.domain.device_installation_universe.interactor.firmware

import action.TransformAction
import app.apierror.Resource
import de.telnevio.domain.device_installation_universe.entity.firmware.FirmwareUpdateVersionValidationStatus
import app.firmware.FirmwareVersion
import kotlinx.coroutines.flow.FlowCollector
import app.support.VersionComparator

class TransformEmitCollector(
    private val collector: FlowCollector<Resource<FirmwareUpdateVersionValidationStatus>>,
    private val currentVersion: String,
    transformAction: TransformAction,
) : FlowCollector<FirmwareVersion?> {
    override suspend fun emit(value: FirmwareVersion?) {
        val updateVersion = value?.version
        // A Loading with no data comes before every result, so each upstream value that completes
        // yields two emissions: Loading, then Success.
        collector.emit(Resource.Loading(null))

        val status =
            when {
                // A null value or null version skips every comparison and reports Valid.
                updateVersion == null -> FirmwareUpdateVersionValidationStatus.Valid
                // This is exact text equality only; for example, 1.2.3 versus 1.2.3.R is not
                // caught here and falls through to the numeric comparison.
                updateVersion == currentVersion -> FirmwareUpdateVersionValidationStatus.VersionEqualsCurrent
                else -> {
                    // True when the update is numerically higher than the current version by
                    // major, then minor, then patch; e.g. current 1.9.9 versus update 2.1.0 is
                    // true.
                    val isVersionHigher =
                        VersionComparator.major(currentVersion) < VersionComparator.major(updateVersion) ||
                            (
                                VersionComparator.major(currentVersion) == VersionComparator.major(updateVersion) && VersionComparator.minor(currentVersion) < VersionComparator.minor(updateVersion)
                                    ||
                                    (
                                        VersionComparator.major(currentVersion) == VersionComparator.major(updateVersion) && VersionComparator.minor(currentVersion) == VersionComparator.minor(updateVersion) &&
                                            VersionComparator.patch(currentVersion) < VersionComparator.patch(updateVersion)
                                        )
                            )
                    // Update newer than the current version is accepted as Valid.
                    if (isVersionHigher) {
                        FirmwareUpdateVersionValidationStatus.Valid
                    } else {
                        // Reached when the update is equal or lower; this flags equal
                        // major.minor.patch.
                        val isInProgressVersion =
                            VersionComparator.major(updateVersion) == VersionComparator.major(currentVersion) &&
                                VersionComparator.minor(updateVersion) == VersionComparator.minor(currentVersion) &&
                                VersionComparator.patch(updateVersion) == VersionComparator.patch(currentVersion)
                        // Same major.minor.patch: the fourth version part decides
                        val updateSuffix = VersionComparator.suffix(updateVersion).getOrNull(3) as String? ?: ""
                        val currentVersionSuffix = VersionComparator.suffix(currentVersion).getOrNull(3) as String? ?: ""
                        // Example: 1.2.3.R versus 1.2.3.B is Valid; 1.2.2 versus current 1.2.3 is
                        // VersionInsufficient.
                        val isInProgressNonIdentical = isInProgressVersion && updateSuffix != currentVersionSuffix
                        if (isInProgressNonIdentical) {
                            FirmwareUpdateVersionValidationStatus.Valid
                        } else {
                            // Reached when the update is numerically lower, or when major, minor,
                            // patch and fourth part all match although the raw strings differ,
                            // since the earlier equality check compares text only.
                            FirmwareUpdateVersionValidationStatus.VersionInsufficient
                        }
                    }
                }
            }
        // The status is always wrapped in Success; this collector never emits Error.
        collector.emit(Resource.Success(status))
    }
}
