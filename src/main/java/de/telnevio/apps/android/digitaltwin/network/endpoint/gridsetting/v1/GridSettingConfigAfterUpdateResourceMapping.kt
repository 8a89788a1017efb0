package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.apierror.Resource
import app.mapping4.ProductMapper
import de.telnevio.apps.android.universe.repository.common.factory.mapResource
import gridsettings.GridSettingProperties

/**
 * Null body stays null; otherwise mapped the same way as the initial read.
 */
internal fun Resource<GridSettingProperties?>.mapGridSettingConfigAfterUpdateResource() = mapResource { response -> response?.let { with(ProductMapper) { it.toDomain() } } }
