package app.database.consumption;

import androidx.room.RoomDatabase;

import customer.data.CustomerPlantLocation;

public final class CustomerPlantLocationInsertAdapter extends T2.d_2 {

    public CustomerPlantLocationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Replaces any row with a conflicting key. The eleven columns must stay aligned with the
        // bindings below.
        return "INSERT OR REPLACE INTO `CustomerPlantLocationTable` (`userId`,`street_name`,`street_number`,`zip`,`town`,`state`,`countryName`,`country_code`,`latitude`,`longitude`,`as_owner_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(Y2.f_2 statement, Object o) {
        CustomerPlantLocation entity = (CustomerPlantLocation) o;
        statement.s(1, entity.userId);
        statement.s(2, entity.streetName);
        statement.s(3, entity.streetNumber);
        statement.s(4, entity.zip);
        statement.s(5, entity.town);
        statement.s(6, entity.state);
        statement.s(7, entity.countryName);
        statement.s(8, entity.countryCode);
        statement.s(9, entity.latitude);
        statement.s(10, entity.longitude);
        // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
        statement.M(11, entity.asOwnerInfo ? 1L : 0L);
    }
}
