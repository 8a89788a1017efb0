package de.telnevio.data.remoteconfig.datasource.firebase

import app.apierror.ApiError

/** The reason of the error the data source reports when the remote configuration could not be fetched. */
class RemoteConfigDataSourceException : Exception("The remote configuration could not be fetched"), ApiError {
    override fun toString(): String = "REMOTE_CONFIG_FETCH_FAILED"
}
