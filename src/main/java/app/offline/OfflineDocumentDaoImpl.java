/*
 * Room-backed OfflineDocumentDao over InstallerAppDatabase_Impl. Both writes run inside a
 * transaction: insert hands binding and execution to OfflineDocumentInsertAdapter, and delete
 * binds product_id and url to the shared statement from OfflineDocumentDeleteAdapter. getAll runs
 * a plain select and maps each cursor row to an OfflineDocument, finding the column indexes by
 * name. Every method first checks that it is not being called from within a suspending Room
 * transaction.
 */
package app.offline;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import de.telnevio.data.database.InstallerAppDatabase_Impl;

import java.util.ArrayList;

import de.telnevio.data.service.source.entities.OfflineDocument;

public final class OfflineDocumentDaoImpl implements OfflineDocumentDao {
    public final InstallerAppDatabase_Impl database;

    public final OfflineDocumentInsertAdapter insertAdapter;
    public final OfflineDocumentDeleteAdapter deleteAdapter;

    public OfflineDocumentDaoImpl(InstallerAppDatabase_Impl database) {
        this.database = database;
        // Both adapters are created once per DAO and reused on every call, so their compiled
        // statements are shared.
        insertAdapter = new OfflineDocumentInsertAdapter(database);
        deleteAdapter = new OfflineDocumentDeleteAdapter(database);
    }

    @Override
    public final void insert(OfflineDocument doc) {
        RoomDatabase database = this.database;
        // Room guard that stops this blocking call from running inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(doc);
            // Success is marked only after the insert returns, so if the insert throws,
            // endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void delete(OfflineDocument doc) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            SharedSQLiteStatement statement = deleteAdapter;
            // acquire hands out the shared compiled statement, or a fresh one if the shared one is
            // busy. The release in the finally returns it even when execution throws.
            SupportSQLiteStatement stmt = statement.acquire();
            try {
                // The positions follow the placeholders of the delete query: 1 is product_id and 2
                // is url. The other fields of doc play no part, so any row with that id and url
                // pair is removed.
                stmt.bindLong(1, doc.productId);
                stmt.bindString(2, doc.url);
                stmt.executeUpdateDelete();
            } finally {
                statement.release(stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // The query has no placeholders, so it takes zero arguments. The acquired query object
        // goes back to Room's pool in the finally below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from OfflineDocument", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor c = database.query(query);
        try {
            // Indexes are found by column name, so the order of columns in the table does not
            // matter. A missing column throws IllegalArgumentException before any row is read.
            int productIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "product_id");
            int productNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "product_name");
            int documentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "document_name");
            int localPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "local_path");
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "url");
            int versionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "version");
            // The list is presized to the row count. An empty table gives an empty list, not null.
            ArrayList arr = new ArrayList(c.getCount());
            while (c.moveToNext()) {
                // The argument order must match the OfflineDocument constructor: id, product name,
                // document name, local path, url, version.
                OfflineDocument item = new OfflineDocument(
                        c.getInt(productIdIndex), c.getString(productNameIndex),
                        c.getString(documentNameIndex), c.getString(localPathIndex),
                        c.getString(urlIndex), c.getString(versionIndex));
                arr.add(item);
            }
            return arr;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            c.close();
            query.release();
        }
    }
}
