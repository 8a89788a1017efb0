/*
 * Stores, reads and clears a customer's contact details in the Room database given to the
 * constructor. insert hands the entity to CustomerContactInsertAdapter, whose INSERT OR REPLACE
 * overwrites a conflicting row. getByUserId maps the first row matching the user id to a
 * CustomerContact, or returns null when none matches. deleteAll runs the shared DELETE from
 * CustomerContactDeleteAllStatement. Each write runs in its own transaction, so a failing
 * statement leaves the table unchanged.
 */
package app.database.consumption;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import customer.data.CustomerContact;

import de.telnevio.data.database.InstallerAppDatabase_Impl;

public final class CustomerContactDaoImpl implements CustomerContactDao {
    public final InstallerAppDatabase_Impl database;
    public final CustomerContactInsertAdapter insertAdapter;
    public final CustomerContactDeleteAllStatement deleteAllStatement;

    public CustomerContactDaoImpl(InstallerAppDatabase_Impl installerAppDatabase_Impl) {
        this.database = installerAppDatabase_Impl;
        this.insertAdapter = new CustomerContactInsertAdapter(installerAppDatabase_Impl);
        this.deleteAllStatement = new CustomerContactDeleteAllStatement(installerAppDatabase_Impl);
    }

    @Override
    public final void insert(CustomerContact customerContact) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // The transaction commits only if setTransactionSuccessful is reached; an exception from
        // the adapter is rolled back by endTransaction.
        db.beginTransaction();
        try {
            this.insertAdapter.insert(customerContact);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final CustomerContact getByUserId(String userId) {
        // Pooled one-argument query; the user id fills the single placeholder, and release in the
        // finally block returns the query to the pool.
        androidx.room.RoomSQLiteQuery db = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CustomerContactTable WHERE userId = ?", 1);
        db.bindString(1, userId);
        RoomDatabase db2 = this.database;
        db2.assertNotSuspendingTransaction();
        Cursor dbResult = db2.query(db);
        try {
            // Indices are resolved by column name, so the snake_case names and "Email" must match
            // the table exactly; a missing column throws.
            int userId_index = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "userId");
            int title = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "title");
            int lastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "lastName");
            int firstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "firstName");
            int streetName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "street_name");
            int streetNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "street_number");
            int zip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "zip");
            int town = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "town");
            int state = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "state");
            int countryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "countryName");
            int countryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "country_code");
            int latitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "latitude");
            int longitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "longitude");
            int email = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "Email");
            int phone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "phone");
            int agreementAccepted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "agreement");
            CustomerContact result = null;
            if (dbResult.moveToFirst()) {
                // Arguments follow the entity constructor's order, not the cursor's column order.
                // The agreement flag is stored as an integer, so any non-zero value reads back as
                // true.
                result = new CustomerContact(dbResult.getString(userId_index), dbResult.getString(title), dbResult.getString(lastName), dbResult.getString(firstName), dbResult.getString(streetName), dbResult.getString(streetNumber), dbResult.getString(zip), dbResult.getString(town), dbResult.getString(state), dbResult.getString(countryName), dbResult.getString(countryCode), dbResult.getString(latitude), dbResult.getString(longitude), dbResult.getString(email), dbResult.getString(phone), dbResult.getInt(agreementAccepted) != 0);
            }
            return result;
        } finally {
            dbResult.close();
            db.release();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteAllStatement = this.deleteAllStatement;
        // The shared statement is acquired outside the transaction and released after it ends, so
        // it is handed back even if the delete or the commit throws.
        androidx.sqlite.db.SupportSQLiteStatement db2 = deleteAllStatement.acquire();
        try {
            db.beginTransaction();
            try {
                // Removes every contact, not only those of one user; an empty table is not an
                // error.
                db2.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteAllStatement.release(db2);
        }
    }
}
