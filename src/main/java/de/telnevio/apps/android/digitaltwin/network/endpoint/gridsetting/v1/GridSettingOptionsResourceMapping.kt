package de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1

import api.gridsettings.LocationSourceBase
import app.apierror.Resource
import app.mapping4.ProductStatusMapper
import de.telnevio.apps.android.universe.repository.common.factory.mapResource

/**
 * A missing body maps to null; otherwise the mapper builds the domain value.
 */
@Suppress("UNCHECKED_CAST") // every Resource's value may be null (a device answer without options)
internal fun Resource<LocationSourceBase?>.mapGridSettingOptionsResource() =
    mapResource { response -> response?.let { with(ProductStatusMapper) { it.toDomain() } } } as Resource<app.gridsettings.model.GridSettingOptions>
