package app.offline;

import Y2.f_2;

import androidx.room.RoomDatabase;

import app.offline.entity.OfflineDocument;

/**
 * Writes an OfflineDocument row; the REPLACE clause overwrites an existing row with the same key
 * instead of failing.
 */
public final class OfflineDocumentInsertAdapter extends T2.d_2 {
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `OfflineDocument` (`product_id`,`product_name`,`document_name`,`local_path`,`url`,`version`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Bind indexes follow the column order in the SQL above: product id first, then the five text
     * columns.
     */
    @Override
    public final void e(f_2 statement, Object entity) {
        OfflineDocument document = (OfflineDocument) entity;
        statement.M(1, document.productId);
        statement.s(2, document.productName);
        statement.s(3, document.documentName);
        statement.s(4, document.localPath);
        statement.s(5, document.url);
        statement.s(6, document.version);
    }

    public OfflineDocumentInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
