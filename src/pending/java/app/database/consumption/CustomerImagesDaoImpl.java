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
        db.b();
        db.c();
        try {
            // All images are inserted in one transaction, so a failure on any image rolls back the
            // whole list.
            this.insertAdapter.g(customerImageList);
            db.l();
        } finally {
            db.j();
        }
    }

    @Override
    public final ArrayList<CustomerImage> getAll() {
        // Reads every row without filtering. No rows yields an empty list, never null.
        T2.i_2 db = T2.i_2.j(0, "SELECT * FROM CustomerImagesTable");
        RoomDatabase db2 = this.database;
        db2.b();
        Cursor databaseResult = db2.k(db);
        try {
            int imageId = V2.a_2.a(databaseResult, "id");
            int imageUri = V2.a_2.a(databaseResult, "uri");
            // Presizes the list to the row count to avoid regrowth.
            ArrayList<CustomerImage> customerImageList = new ArrayList<>(databaseResult.getCount());
            while (databaseResult.moveToNext()) {
                String rImageId = databaseResult.getString(imageId);
                String rImageUri = databaseResult.getString(imageUri);
                customerImageList.add(new CustomerImage(rImageId, rImageUri));
            }
            return customerImageList;
        } finally {
            databaseResult.close();
            db.k();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase db = this.database;
        db.b();
        // The statement is released in the outer finally whether or not the transaction commits.
        SharedSQLiteStatement deleteAllStatement = this.deleteAllStatement;
        Y2.f_2 db2 = deleteAllStatement.a();
        try {
            db.c();
            try {
                db2.y();
                db.l();
            } finally {
                db.j();
            }
        } finally {
            deleteAllStatement.d(db2);
        }
    }

    @Override
    public final void deleteById(String imageId) {
        RoomDatabase db = this.database;
        db.b();
        SharedSQLiteStatement deleteByIdStatement = this.deleteByIdStatement;
        Y2.f_2 db2 = deleteByIdStatement.a();
        // The id is bound before the transaction opens. The statement is released in the outer
        // finally.
        db2.s(1, imageId);
        try {
            db.c();
            try {
                db2.y();
                db.l();
            } finally {
                db.j();
            }
        } finally {
            deleteByIdStatement.d(db2);
        }
    }
}
