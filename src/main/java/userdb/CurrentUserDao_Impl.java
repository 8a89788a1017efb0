/*
 * Implements CurrentUserDao over CurrentUserTable with Room, and each method first asserts it is
 * not inside a suspending transaction. Reads build a CurrentUserEntity, with its nested
 * UserAddressEntity, from one cursor row. Writes go through two statement helpers made once in the
 * constructor and shared by later calls. Each helper hands out a statement that must be released
 * after use, and both writes run in a transaction that commits only if the statement finishes
 * without throwing.
 */
package userdb;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import de.telnevio.data.database.InstallerAppDatabase_Impl;

import db.user.CurrentUserEntity;
import db.user.UserAddressEntity;

public final class CurrentUserDao_Impl implements CurrentUserDao {
    public final InstallerAppDatabase_Impl database;
    /**
     * Reused for every insert, and its statement uses INSERT OR REPLACE, so a conflicting row is
     * replaced rather than rejected.
     */
    public final CurrentUserInsertAdapter insertAdapter;
    public final CurrentUserDeleteAll deleteAdapter;

    public CurrentUserDao_Impl(InstallerAppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new CurrentUserInsertAdapter(database);
        this.deleteAdapter = new CurrentUserDeleteAll(database);
    }

    @Override
    public final CurrentUserEntity getCurrentUser() {
        // Takes no bind arguments, hence the zero, and the query object is handed back in the
        // finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CurrentUserTable", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query);
        CurrentUserEntity result;
        try {
            // Column positions are looked up by name, so a missing column throws instead of
            // reading the wrong field.
            int cultureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "culture");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
            int streetNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streetNo");
            int zipCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zipCode");
            // Only the first row is read, and an empty table yields null rather than an exception.
            if (cursor.moveToFirst()) {
                String culture = cursor.getString(cultureIndex);
                String email = cursor.getString(emailIndex);
                String firstName = cursor.getString(firstNameIndex);
                String lastName = cursor.getString(lastNameIndex);
                String title = cursor.getString(titleIndex);
                String userId = cursor.getString(userIdIndex);
                String city = cursor.getString(cityIndex);
                String countryName = cursor.getString(countryNameIndex);
                String phoneNumber = cursor.getString(phoneNumberIndex);
                String street = cursor.getString(streetIndex);
                String streetNo = cursor.getString(streetNoIndex);
                String zipCode = cursor.getString(zipCodeIndex);

                // The six address columns are grouped into the nested address entity, and the
                // other six fill the user fields.
                result = new CurrentUserEntity(new UserAddressEntity(city, countryName, phoneNumber, street, streetNo, zipCode), culture, email, firstName, lastName, title, userId);
            } else {
                result = null;
            }
        } finally {
            // Closing the cursor and releasing the query run even if reading a row throws.
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public final Long insert(CurrentUserEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            CurrentUserInsertAdapter adapter = this.insertAdapter;
            SupportSQLiteStatement statement = adapter.acquire();

            long rowId;
            try {
                // Bind and execute sit in an inner try so the shared statement is released even if
                // binding fails.
                adapter.bind(statement, entity);
                // Returns the SQLite row id of the inserted or replacing row.
                rowId = statement.executeInsert();
            } finally {
                adapter.release(statement);
            }

            Long insertedId = rowId;
            // Marked successful only after the insert returns, so if it throws, endTransaction
            // rolls the change back.
            this.database.setTransactionSuccessful();

            return insertedId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        CurrentUserDeleteAll deleteStatement = this.deleteAdapter;
        // Acquired outside the transaction and released last, so the statement is returned even
        // when beginTransaction throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();

        try {
            this.database.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
    }
}
