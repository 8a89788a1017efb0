package de.telnevio.domain.device_installation_universe.interactor.resource

import app.feature.source.ResourcesRepository
import de.telnevio.domain.resources.entity.FeatureEntity

/**
 * The app features [ResourcesRepository.refresh] lists for [primaryDeviceClass] and [primaryDeviceType]
 * (their keys), as [FeatureEntity]; keys of other features are left out. Written from SupportedFeatureChecker.
 */
internal suspend fun ResourcesRepository.refreshResources(primaryDeviceClass: String, primaryDeviceType: String): List<FeatureEntity> =
    (refresh(primaryDeviceClass, primaryDeviceType) as? List<*>).orEmpty()
        .mapNotNull { key -> FeatureEntity.entries.find { it.name.equals(key as? String, ignoreCase = true) } }
