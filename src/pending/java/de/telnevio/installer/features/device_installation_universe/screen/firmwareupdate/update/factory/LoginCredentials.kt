package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import credentials.Credentials
import kotlinx.coroutines.flow.Flow

/**
 * Block passed to `toFlow` in [loginFlowTransform]: logs in with the successful credentials.
 */
internal suspend fun FirmwareUpdateStatusStateFactory.loginCredentials(
    credentials: Any?,
): Flow<Any?> =
    loginSourceHolder.source.login(
        (credentials as Resource.Success<*>).value as Credentials,
    )
