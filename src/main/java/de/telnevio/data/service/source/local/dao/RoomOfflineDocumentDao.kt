package de.telnevio.data.service.source.local.dao

import de.telnevio.data.service.source.entities.OfflineDocument
import io.reactivex.Single
import app.offline.OfflineDocumentDao as GeneratedOfflineDocumentDao

/**
 * The data layer's offline document DAO (SmaServiceDocumentation's) on the installer database's
 * OfflineDocument table, through the generated DAO. A document is keyed by product and url: one
 * inserted again replaces the stored one. Room refuses the main thread: call from a background
 * thread (getAll reads when the Single is subscribed).
 */
class RoomOfflineDocumentDao(private val dao: GeneratedOfflineDocumentDao) : OfflineDocumentDao {

    override fun getAll(): Single<List<OfflineDocument>> =
        Single.fromCallable { dao.all.map { it as OfflineDocument } }

    override fun insert(offlineDocument: OfflineDocument) = dao.insert(offlineDocument)

    override fun delete(offlineDocument: OfflineDocument) = dao.delete(offlineDocument)
}
