/*
 * Room insertion adapter that writes CustomerImage entities into CustomerImagesTable; INSERT OR
 * REPLACE replaces a row with a conflicting key instead of failing.
 */
package app.database.consumption;

import androidx.room.RoomDatabase;

import customer.data.CustomerImage;

public final class CustomerImageInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public CustomerImageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CustomerImagesTable` (`id`,`uri`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        CustomerImage entity = (CustomerImage) o;
        // Index 1 takes the image id and index 2 the URI, matching the column order in
        // createQuery.
        statement.bindString(1, entity.imageId);
        statement.bindString(2, entity.imageUri);
    }
}
