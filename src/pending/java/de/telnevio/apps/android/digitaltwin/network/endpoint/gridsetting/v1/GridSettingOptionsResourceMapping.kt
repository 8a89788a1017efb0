package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import api.gridsettings.LocationSourceBase
import app.apierror.Resource
import app.mapping4.ProductStatusMapper

/**
 * A missing body maps to null; otherwise the mapper builds the domain value.
 */
internal fun Resource<LocationSourceBase?>.mapGridSettingOptionsResource() =
    map { response -> response?.let { ProductStatusMapper.toDomain(it) } }
