/*
 * Room insertion adapter that writes a CustomerPlantLocation into CustomerPlantLocationTable;
 * INSERT OR REPLACE replaces a conflicting row instead of failing. bind fills the eleven
 * placeholders in createQuery's column order.
 */
package app.database.consumption;

import androidx.room.RoomDatabase;

import customer.data.CustomerPlantLocation;

public final class CustomerPlantLocationInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public CustomerPlantLocationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The placeholder positions follow this column list, so bind must change along with it.
        return "INSERT OR REPLACE INTO `CustomerPlantLocationTable` (`userId`,`street_name`,`street_number`,`zip`,`town`,`state`,`countryName`,`country_code`,`latitude`,`longitude`,`as_owner_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        CustomerPlantLocation entity = (CustomerPlantLocation) o;
        statement.bindString(1, entity.userId);
        statement.bindString(2, entity.streetName);
        statement.bindString(3, entity.streetNumber);
        statement.bindString(4, entity.zip);
        statement.bindString(5, entity.town);
        statement.bindString(6, entity.state);
        statement.bindString(7, entity.countryName);
        statement.bindString(8, entity.countryCode);
        statement.bindString(9, entity.latitude);
        statement.bindString(10, entity.longitude);
        // The boolean is stored as 1 or 0, and getByUserId reads it back with != 0.
        statement.bindLong(11, entity.asOwnerInfo ? 1L : 0L);
    }
}
