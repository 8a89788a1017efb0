/*
 * Stores and reads customer rooftops through Room. insertAll writes a whole list in one
 * transaction, getAllByUserId turns every row of one user into CustomerRooftop objects, and
 * deleteAll runs the delete-all statement. Each method first checks that it is not inside a
 * suspending transaction and then runs blocking on the calling thread. The insert adapter and the
 * delete statement are created once in the constructor and reused by every call.
 */
package customerdb;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.consumption.CustomerRooftopDao;
import app.database.consumption.CustomerRooftopDeleteAllStatement;
import app.database.consumption.CustomerRooftopInsertAdapter;

import customer.data.CustomerRooftop;

import de.telnevio.data.database.InstallerAppDatabase_Impl;

import java.util.ArrayList;

/**
 * Room-style DAO of CustomerRooftopTable: one customer (userId) may own several rooftops, each
 * keyed by its entityId.
 */
public final class CustomerRooftopDaoImpl implements CustomerRooftopDao {
    public final InstallerAppDatabase_Impl database;
    public final CustomerRooftopInsertAdapter insertAdapter;
    public final CustomerRooftopDeleteAllStatement deleteAllStatement;

    /**
     * The adapter and the statement are bound to this database, so the DAO serves only the
     * database it was given.
     */
    public CustomerRooftopDaoImpl(InstallerAppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new CustomerRooftopInsertAdapter(database);
        this.deleteAllStatement = new CustomerRooftopDeleteAllStatement(database);
    }

    @Override
    public final void insertAll(ArrayList<CustomerRooftop> customerRooftops) {
        RoomDatabase db = this.database;
        // This is Room's check that a blocking call is not made inside a suspending transaction;
        // it throws instead of risking a deadlock.
        db.assertNotSuspendingTransaction();
        // One transaction for the whole list: a failing row rolls back the rows before it.
        db.beginTransaction();
        try {
            this.insertAdapter.insert(customerRooftops);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final ArrayList<CustomerRooftop> getAllByUserId(String userId) {
        // The query comes from Room's pool with one bind slot and goes back in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CustomerRooftopTable WHERE userId = ?", 1);
        query.bindString(1, userId);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);
        try {
            // Each lookup throws if the column is missing, so a schema mismatch fails before any
            // row is read.
            int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int angleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "angle");
            int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int spaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "space");
            int commentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            // No rows gives an empty list, never null.
            ArrayList<CustomerRooftop> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The cursor columns are passed in the constructor's order: the int entityId, then
                // userId, angle, direction, space and comments as strings. A null column gives a
                // null string.
                result.add(new CustomerRooftop(cursor.getInt(entityIdIndex), cursor.getString(userIdIndex),
                        cursor.getString(angleIndex), cursor.getString(directionIndex),
                        cursor.getString(spaceIndex), cursor.getString(commentsIndex)));
            }
            return result;
        } finally {
            cursor.close();
            // Releasing only after the cursor is closed means a reused query never meets a cursor
            // that is still open.
            query.release();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        CustomerRooftopDeleteAllStatement statementHolder = this.deleteAllStatement;
        // The outer finally returns the statement even if the transaction cannot begin.
        SupportSQLiteStatement statement = statementHolder.acquire();
        try {
            db.beginTransaction();
            try {
                // The count of deleted rows is not used. Any number of rows, even none, commits.
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statementHolder.release(statement);
        }
    }
}
