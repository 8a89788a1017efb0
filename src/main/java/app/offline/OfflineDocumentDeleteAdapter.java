/*
 * Supplies Room with the parameterized delete used by OfflineDocumentDaoImpl.delete, where the
 * caller binds product_id as parameter 1 and url as parameter 2.
 */
package app.offline;

import androidx.room.RoomDatabase;

import de.telnevio.data.service.source.entities.OfflineDocument;

public final class OfflineDocumentDeleteAdapter extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM `OfflineDocument` WHERE `product_id` = ? AND `url` = ?";
    }

    public OfflineDocumentDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
