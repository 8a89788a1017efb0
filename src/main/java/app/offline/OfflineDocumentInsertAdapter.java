/*
 * Supplies Room with the insert SQL and the binding for OfflineDocument entities.
 * EntityInsertionAdapter.insert compiles the query, calls bind for the entity, then executes the
 * statement.
 */
package app.offline;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import de.telnevio.data.service.source.entities.OfflineDocument;

public final class OfflineDocumentInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // INSERT OR REPLACE overwrites a row that collides on a key or unique constraint instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `OfflineDocument` (`product_id`,`product_name`,`document_name`,`local_path`,`url`,`version`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        OfflineDocument document = (OfflineDocument) entity;
        // Positions 1 to 6 follow the column list in createQuery. Reordering one without the other
        // would store values in the wrong columns.
        statement.bindLong(1, document.productId);
        statement.bindString(2, document.productName);
        statement.bindString(3, document.documentName);
        statement.bindString(4, document.localPath);
        statement.bindString(5, document.url);
        statement.bindString(6, document.version);
    }

    public OfflineDocumentInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
