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
        db.b();
        // The insert runs in its own transaction, which is committed only when no exception is
        // thrown.
        db.c();
        try {
            this.insertAdapter.f(customerContact);
            db.l();
        } finally {
            db.j();
        }
    }

    @Override
    public final CustomerContact getByUserId(String userId) {
        // Only the first matching row is read. No match returns null.
        T2.i_2 db = T2.i_2.j(1, "SELECT * FROM CustomerContactTable WHERE userId = ?");
        db.s(1, userId);
        RoomDatabase db2 = this.database;
        db2.b();
        Cursor dbResult = db2.k(db);
        try {
            int userId_index = V2.a_2.a(dbResult, "userId");
            int title = V2.a_2.a(dbResult, "title");
            int lastName = V2.a_2.a(dbResult, "lastName");
            int firstName = V2.a_2.a(dbResult, "firstName");
            int streetName = V2.a_2.a(dbResult, "street_name");
            int streetNumber = V2.a_2.a(dbResult, "street_number");
            int zip = V2.a_2.a(dbResult, "zip");
            int town = V2.a_2.a(dbResult, "town");
            int state = V2.a_2.a(dbResult, "state");
            int countryName = V2.a_2.a(dbResult, "countryName");
            int countryCode = V2.a_2.a(dbResult, "country_code");
            int latitude = V2.a_2.a(dbResult, "latitude");
            int longitude = V2.a_2.a(dbResult, "longitude");
            int email = V2.a_2.a(dbResult, "Email");
            int phone = V2.a_2.a(dbResult, "phone");
            int agreementAccepted = V2.a_2.a(dbResult, "agreement");
            CustomerContact result = null;
            if (dbResult.moveToFirst()) {
                // Constructor arguments follow the column order of the insert, including latitude
                // and longitude read as strings.
                result = new CustomerContact(dbResult.getString(userId_index), dbResult.getString(title), dbResult.getString(lastName), dbResult.getString(firstName), dbResult.getString(streetName), dbResult.getString(streetNumber), dbResult.getString(zip), dbResult.getString(town), dbResult.getString(state), dbResult.getString(countryName), dbResult.getString(countryCode), dbResult.getString(latitude), dbResult.getString(longitude), dbResult.getString(email), dbResult.getString(phone), dbResult.getInt(agreementAccepted) != 0);
            }
            return result;
        } finally {
            dbResult.close();
            // Releases the query statement after the cursor is closed.
            db.k();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase db = this.database;
        db.b();
        // The shared delete statement is acquired before the transaction and released in the outer
        // finally, even if the transaction fails.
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
