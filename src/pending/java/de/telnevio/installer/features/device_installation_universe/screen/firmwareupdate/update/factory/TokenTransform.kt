package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import de.telnevio.domain.file.entity.ContentUriType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Block of a `flatMapLatest` on a string flow: maps the string to a file resource flow for
 * [ContentUriType.Upd], or to an empty resource when there is none.
 */
internal suspend fun FirmwareUpdateStatusStateFactory.tokenTransform(
    collector: FlowCollector<Any?>,
    it: String?,
) {
    val resourceFlow =
        it?.let { fileSource.fileRepository.load(it, ContentUriType.Upd) } ?: flowOf(Resource.Empty(value = null))
    collector.emitAll(resourceFlow)
}
