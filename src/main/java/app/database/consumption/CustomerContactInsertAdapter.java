/*
 * Room insertion adapter that writes one CustomerContact into CustomerContactTable with INSERT OR
 * REPLACE, so a row that conflicts on a unique key is replaced instead of failing. bind copies the
 * entity's fields into the sixteen placeholders of createQuery.
 */
package app.database.consumption;

import androidx.room.RoomDatabase;

import customer.data.CustomerContact;

public final class CustomerContactInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public CustomerContactInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // This column order fixes the placeholder positions used in bind, so adding or moving a
        // column needs both changed together.
        return "INSERT OR REPLACE INTO `CustomerContactTable` (`userId`,`title`,`lastName`,`firstName`,`street_name`,`street_number`,`zip`,`town`,`state`,`countryName`,`country_code`,`latitude`,`longitude`,`Email`,`phone`,`agreement`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        CustomerContact entity = (CustomerContact) o;
        statement.bindString(1, entity.userId);
        statement.bindString(2, entity.title);
        statement.bindString(3, entity.lastName);
        statement.bindString(4, entity.firstName);
        statement.bindString(5, entity.streetName);
        statement.bindString(6, entity.streetNumber);
        statement.bindString(7, entity.zip);
        statement.bindString(8, entity.town);
        statement.bindString(9, entity.state);
        statement.bindString(10, entity.countryName);
        statement.bindString(11, entity.countryCode);
        statement.bindString(12, entity.latitude);
        statement.bindString(13, entity.longitude);
        statement.bindString(14, entity.email);
        statement.bindString(15, entity.phone);
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and getByUserId reads it
        // back with != 0.
        statement.bindLong(16, entity.agreementAccepted ? 1L : 0L);
    }
}
