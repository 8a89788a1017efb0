package app.database.consumption;

import androidx.room.RoomDatabase;

import customer.data.CustomerContact;

public final class CustomerContactInsertAdapter extends T2.d_2 {

    public CustomerContactInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // INSERT OR REPLACE overwrites an existing row with a conflicting key. The sixteen columns
        // must stay in the same order as the bindings below.
        return "INSERT OR REPLACE INTO `CustomerContactTable` (`userId`,`title`,`lastName`,`firstName`,`street_name`,`street_number`,`zip`,`town`,`state`,`countryName`,`country_code`,`latitude`,`longitude`,`Email`,`phone`,`agreement`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(Y2.f_2 statement, Object o) {
        CustomerContact entity = (CustomerContact) o;
        statement.s(1, entity.userId);
        statement.s(2, entity.title);
        statement.s(3, entity.lastName);
        statement.s(4, entity.firstName);
        statement.s(5, entity.streetName);
        statement.s(6, entity.streetNumber);
        statement.s(7, entity.zip);
        statement.s(8, entity.town);
        statement.s(9, entity.state);
        statement.s(10, entity.countryName);
        statement.s(11, entity.countryCode);
        statement.s(12, entity.latitude);
        statement.s(13, entity.longitude);
        statement.s(14, entity.email);
        statement.s(15, entity.phone);
        // The boolean is stored as 1 or 0. getByUserId reads any nonzero value as true.
        statement.M(16, entity.agreementAccepted ? 1L : 0L);
    }
}
