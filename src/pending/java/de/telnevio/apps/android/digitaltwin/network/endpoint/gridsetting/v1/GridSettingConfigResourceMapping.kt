package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.apierror.Resource
import app.mapping4.ProductMapper
import gridsettings.GridSettingProperties

/**
 * A null body stays null instead of reaching the mapper.
 */
internal fun Resource<GridSettingProperties?>.mapGridSettingConfigResource() =
    map { response -> response?.let { ProductMapper.toDomain(it) } }
