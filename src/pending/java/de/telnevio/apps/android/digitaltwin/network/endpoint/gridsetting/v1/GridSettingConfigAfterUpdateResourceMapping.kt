package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import app.apierror.Resource
import app.mapping4.ProductMapper
import gridsettings.GridSettingProperties

/**
 * Null body stays null; otherwise mapped the same way as the initial read.
 */
internal fun Resource<GridSettingProperties?>.mapGridSettingConfigAfterUpdateResource() = map { response -> response?.let { ProductMapper.toDomain(it) } }
