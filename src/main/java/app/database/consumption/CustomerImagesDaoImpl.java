/*
 * Keeps the customer images in the Room database given to the constructor. insert writes a whole
 * list through CustomerImageInsertAdapter inside one transaction, and getAll reads every row back
 * into CustomerImage objects. deleteAll and deleteById run their shared DELETE statements,
 * acquiring each before its transaction and releasing it after. Every method first calls
 * assertNotSuspendingTransaction, so none of them runs while a suspending Room transaction is
 * active.
 */
package app.database.consumption;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import customer.data.CustomerImage;

import de.telnevio.data.database.InstallerAppDatabase_Impl;

import java.util.ArrayList;

public final class CustomerImagesDaoImpl implements CustomerImagesDao {
    public final InstallerAppDatabase_Impl database;
    public final CustomerImageInsertAdapter insertAdapter;
    public final CustomerImageDeleteByIdStatement deleteByIdStatement;
    public final CustomerImageDeleteAllStatement deleteAllStatement;

    public CustomerImagesDaoImpl(InstallerAppDatabase_Impl installerAppDatabase_Impl) {
        this.database = installerAppDatabase_Impl;
        this.insertAdapter = new CustomerImageInsertAdapter(installerAppDatabase_Impl);
        this.deleteByIdStatement = new CustomerImageDeleteByIdStatement(installerAppDatabase_Impl);
        this.deleteAllStatement = new CustomerImageDeleteAllStatement(installerAppDatabase_Impl);
    }

    @Override
    public final void insert(ArrayList<CustomerImage> customerImageList) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list is written in one transaction, so an exception part way through rolls
            // back the images already written; an empty list writes nothing.
            this.insertAdapter.insert(customerImageList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final ArrayList<CustomerImage> getAll() {
        androidx.room.RoomSQLiteQuery db = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CustomerImagesTable", 0);
        RoomDatabase db2 = this.database;
        db2.assertNotSuspendingTransaction();
        Cursor databaseResult = db2.query(db);
        try {
            int imageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(databaseResult, "id");
            int imageUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(databaseResult, "uri");
            // getCount sizes the list up front; an empty table yields an empty list, never null.
            ArrayList<CustomerImage> customerImageList = new ArrayList<>(databaseResult.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, the first
            // included, exactly once.
            while (databaseResult.moveToNext()) {
                String rImageId = databaseResult.getString(imageId);
                String rImageUri = databaseResult.getString(imageUri);
                customerImageList.add(new CustomerImage(rImageId, rImageUri));
            }
            return customerImageList;
        } finally {
            databaseResult.close();
            db.release();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteAllStatement = this.deleteAllStatement;
        androidx.sqlite.db.SupportSQLiteStatement db2 = deleteAllStatement.acquire();
        try {
            db.beginTransaction();
            try {
                db2.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteAllStatement.release(db2);
        }
    }

    @Override
    public final void deleteById(String imageId) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteByIdStatement = this.deleteByIdStatement;
        androidx.sqlite.db.SupportSQLiteStatement db2 = deleteByIdStatement.acquire();
        // The id is bound before the try block; the statement is still released only in the
        // finally below.
        db2.bindString(1, imageId);
        try {
            db.beginTransaction();
            try {
                // Deletes the rows whose id matches; the count of deleted rows is discarded, so an
                // unknown id passes without error.
                db2.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteByIdStatement.release(db2);
        }
    }
}
