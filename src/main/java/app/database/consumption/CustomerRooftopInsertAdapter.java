/*
 * Room insertion adapter that writes a CustomerRooftop into CustomerRooftopTable; INSERT OR
 * REPLACE replaces a row with a conflicting key instead of failing.
 */
package app.database.consumption;

import androidx.room.RoomDatabase;

import customer.data.CustomerRooftop;

public final class CustomerRooftopInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public CustomerRooftopInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CustomerRooftopTable` (`entityId`,`userId`,`angle`,`direction`,`space`,`comments`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        CustomerRooftop entity = (CustomerRooftop) o;
        // entityId is the only numeric column and is bound as a long; the other five fields are
        // bound as text in createQuery's column order.
        statement.bindLong(1, entity.entityId);
        statement.bindString(2, entity.userId);
        statement.bindString(3, entity.angle);
        statement.bindString(4, entity.direction);
        statement.bindString(5, entity.space);
        statement.bindString(6, entity.comments);
    }
}
