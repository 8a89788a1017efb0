package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.apierror.Resource
import app.mapping4.ProductMapper
import de.telnevio.apps.android.universe.repository.common.factory.mapResource
import gridsettings.GridSettingProperties

/**
 * A null body stays null instead of reaching the mapper.
 */
internal fun Resource<GridSettingProperties?>.mapGridSettingConfigResource() =
    mapResource { response -> response?.let { with(ProductMapper) { it.toDomain() } } }
