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
        db.b();
        // A single-row insert wrapped in a transaction that is committed only on success.
        db.c();
        try {
            this.insertAdapter.f(customerPlantLocation);
            db.l();
        } finally {
            db.j();
        }
    }

    @Override
    public final CustomerPlantLocation getByUserId(String userId) {
        // Only the first matching row is read. No match returns null.
        T2.i_2 db = T2.i_2.j(1, "SELECT * FROM CustomerPlantLocationTable WHERE userId = ?");
        db.s(1, userId);
        RoomDatabase db2 = this.database;
        db2.b();
        Cursor dbResult = db2.k(db);
        try {
            int userId_index = V2.a_2.a(dbResult, "userId");
            int streetName = V2.a_2.a(dbResult, "street_name");
            int streetNumber = V2.a_2.a(dbResult, "street_number");
            int zip = V2.a_2.a(dbResult, "zip");
            int town = V2.a_2.a(dbResult, "town");
            int state = V2.a_2.a(dbResult, "state");
            int countryName = V2.a_2.a(dbResult, "countryName");
            int countryCode = V2.a_2.a(dbResult, "country_code");
            int latitude = V2.a_2.a(dbResult, "latitude");
            int longitude = V2.a_2.a(dbResult, "longitude");
            int asOwnerInfo = V2.a_2.a(dbResult, "as_owner_info");
            CustomerPlantLocation result = null;
            if (dbResult.moveToFirst()) {
                // Arguments follow the insert column order, with latitude and longitude as
                // strings.
                result = new CustomerPlantLocation(dbResult.getString(userId_index), dbResult.getString(streetName), dbResult.getString(streetNumber), dbResult.getString(zip), dbResult.getString(town), dbResult.getString(state), dbResult.getString(countryName), dbResult.getString(countryCode), dbResult.getString(latitude), dbResult.getString(longitude), dbResult.getInt(asOwnerInfo) != 0);
            }
            return result;
        } finally {
            dbResult.close();
            db.k();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase db = this.database;
        db.b();
        // The shared statement is released in the outer finally even if the delete or commit
        // throws.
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
}
