/*
 * Binds a CurrentUserEntity to an INSERT OR REPLACE statement for CurrentUserTable, so inserting a
 * row that conflicts with an existing one replaces it.
 */
package userdb;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import db.user.CurrentUserEntity;
import db.user.UserAddressEntity;

public final class CurrentUserInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CurrentUserTable` (`culture`,`email`,`firstName`,`lastName`,`title`,`userId`,`city`,`countryName`,`phoneNumber`,`street`,`streetNo`,`zipCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The value must be a CurrentUserEntity, and any other type fails this cast.
        CurrentUserEntity entity = (CurrentUserEntity) value;
        // SQLite parameters are 1-based and follow the column order in createQuery, with user
        // fields at 1 to 6 and address fields at 7 to 12.
        statement.bindString(1, entity.culture);
        statement.bindString(2, entity.email);
        statement.bindString(3, entity.firstName);
        statement.bindString(4, entity.lastName);
        statement.bindString(5, entity.title);
        statement.bindString(6, entity.userId);
        // The address must be non-null, since its fields are read directly.
        UserAddressEntity address = entity.address;
        statement.bindString(7, address.city);
        statement.bindString(8, address.countryName);
        statement.bindString(9, address.phoneNumber);
        statement.bindString(10, address.street);
        statement.bindString(11, address.streetNo);
        statement.bindString(12, address.zipCode);
    }

    public CurrentUserInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
