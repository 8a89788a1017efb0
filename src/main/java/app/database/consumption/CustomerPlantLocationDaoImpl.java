/*
 * Stores, reads and clears a customer's plant location in the Room database given to the
 * constructor. insert passes the entity to CustomerPlantLocationInsertAdapter inside a
 * transaction. getByUserId maps the first row matching the user id to a CustomerPlantLocation, or
 * returns null when there is none. deleteAll runs the shared DELETE from
 * CustomerPlantLocationDeleteAllStatement, acquiring it before its transaction and releasing it
 * after.
 */
package app.database.consumption;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import customer.data.CustomerPlantLocation;

import de.telnevio.data.database.InstallerAppDatabase_Impl;

public final class CustomerPlantLocationDaoImpl implements CustomerPlantLocationDao {
    public final InstallerAppDatabase_Impl database;
    public final CustomerPlantLocationInsertAdapter insertAdapter;
    public final CustomerPlantLocationDeleteAllStatement deleteAllStatement;

    public CustomerPlantLocationDaoImpl(InstallerAppDatabase_Impl installerAppDatabase_Impl) {
        this.database = installerAppDatabase_Impl;
        this.insertAdapter = new CustomerPlantLocationInsertAdapter(installerAppDatabase_Impl);
        this.deleteAllStatement = new CustomerPlantLocationDeleteAllStatement(installerAppDatabase_Impl);
    }

    @Override
    public final void insert(CustomerPlantLocation customerPlantLocation) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // If setTransactionSuccessful is never reached, as when the insert throws, endTransaction
        // rolls the write back.
        db.beginTransaction();
        try {
            this.insertAdapter.insert(customerPlantLocation);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final CustomerPlantLocation getByUserId(String userId) {
        // Pooled query with one placeholder for the user id; it is released to the pool in the
        // finally block.
        androidx.room.RoomSQLiteQuery db = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CustomerPlantLocationTable WHERE userId = ?", 1);
        db.bindString(1, userId);
        RoomDatabase db2 = this.database;
        db2.assertNotSuspendingTransaction();
        Cursor dbResult = db2.query(db);
        try {
            // Columns are found by name, so a missing column throws before any row is read.
            int userId_index = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "userId");
            int streetName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "street_name");
            int streetNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "street_number");
            int zip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "zip");
            int town = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "town");
            int state = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "state");
            int countryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "countryName");
            int countryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "country_code");
            int latitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "latitude");
            int longitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "longitude");
            int asOwnerInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "as_owner_info");
            CustomerPlantLocation result = null;
            // Only the first matching row is used; with no match the method returns null.
            if (dbResult.moveToFirst()) {
                // Latitude and longitude are read as strings, as they are stored. as_owner_info is
                // an integer flag in which any non-zero value means true.
                result = new CustomerPlantLocation(dbResult.getString(userId_index), dbResult.getString(streetName), dbResult.getString(streetNumber), dbResult.getString(zip), dbResult.getString(town), dbResult.getString(state), dbResult.getString(countryName), dbResult.getString(countryCode), dbResult.getString(latitude), dbResult.getString(longitude), dbResult.getInt(asOwnerInfo) != 0);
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
        // The shared statement is acquired outside the transaction and released after it, so it
        // returns to the adapter even if the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement db2 = deleteAllStatement.acquire();
        try {
            db.beginTransaction();
            try {
                // Clears the plant locations of all users, not just one.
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
