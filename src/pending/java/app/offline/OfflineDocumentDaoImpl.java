package app.offline;

import T2.i_2;

import Y2.f_2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import de.telnevio.data.database.InstallerAppDatabase_Impl;

import java.util.ArrayList;

import app.offline.entity.OfflineDocument;

/**
 * Room-style data access for OfflineDocument rows, using the shared insert and delete adapters.
 */
public final class OfflineDocumentDaoImpl implements OfflineDocumentDao {
    public final InstallerAppDatabase_Impl database;

    public final OfflineDocumentInsertAdapter insertAdapter;
    public final OfflineDocumentDeleteAdapter deleteAdapter;

    public OfflineDocumentDaoImpl(InstallerAppDatabase_Impl database) {
        this.database = database;
        insertAdapter = new OfflineDocumentInsertAdapter(database);
        deleteAdapter = new OfflineDocumentDeleteAdapter(database);
    }

    @Override
    public final void insert(OfflineDocument doc) {
        RoomDatabase database = this.database;
        // The check call runs before the transaction starts, so a failing check leaves no
        // transaction open.
        database.b();
        database.c();
        try {
            insertAdapter.f(doc);
            // Marks the transaction successful; without this, the end call in finally rolls the
            // insert back.
            database.l();
        } finally {
            // Always ends the transaction, including when the insert throws.
            database.j();
        }
    }

    @Override
    public final void delete(OfflineDocument doc) {
        RoomDatabase database = this.database;
        database.b();
        database.c();
        try {
            SharedSQLiteStatement statement = deleteAdapter;
            f_2 stmt = statement.a();
            try {
                // Bind order must match the WHERE clause: product id, then url.
                stmt.M(1, doc.productId);
                stmt.s(2, doc.url);
                stmt.y();
            } finally {
                // Hands the shared statement back even if execution fails, so later deletes can
                // reuse it.
                statement.d(stmt);
            }
            database.l();
        } finally {
            database.j();
        }
    }

    @Override
    public final ArrayList getAll() {
        // The query has zero bind arguments, which is the first argument here.
        i_2 query = i_2.j(0, "select * from OfflineDocument");
        RoomDatabase database = this.database;
        database.b();
        Cursor c = database.k(query);
        try {
            int productIdIndex = V2.a_2.a(c, "product_id");
            int productNameIndex = V2.a_2.a(c, "product_name");
            int documentNameIndex = V2.a_2.a(c, "document_name");
            int localPathIndex = V2.a_2.a(c, "local_path");
            int urlIndex = V2.a_2.a(c, "url");
            int versionIndex = V2.a_2.a(c, "version");
            // Sized to the row count; an empty table gives an empty list, not null.
            ArrayList arr = new ArrayList(c.getCount());
            while (c.moveToNext()) {
                OfflineDocument item = new OfflineDocument(
                        c.getInt(productIdIndex), c.getString(productNameIndex),
                        c.getString(documentNameIndex), c.getString(localPathIndex),
                        c.getString(urlIndex), c.getString(versionIndex));
                arr.add(item);
            }
            return arr;
        } finally {
            // Closing the cursor and then the query object happens even when mapping a row throws.
            c.close();
            query.k();
        }
    }
}
