/*
 * Reduces a configuration resource stream to its SuSy id list, emitting null whenever the resource
 * holds no value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import firmwareupdate.FirmwareUpdateConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun Flow<Resource<FirmwareUpdateConfiguration>>.susyIds() =
    map { it.value?.susyIds }
