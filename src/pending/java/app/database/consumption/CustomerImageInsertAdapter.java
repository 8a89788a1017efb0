package app.database.consumption;

import androidx.room.RoomDatabase;

import customer.data.CustomerImage;

public final class CustomerImageInsertAdapter extends T2.d_2 {

    public CustomerImageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Replaces any existing row with a conflicting key, so re-inserting an image updates its
        // uri.
        return "INSERT OR REPLACE INTO `CustomerImagesTable` (`id`,`uri`) VALUES (?,?)";
    }

    @Override
    public final void e(Y2.f_2 statement, Object o) {
        CustomerImage entity = (CustomerImage) o;
        // Binding order must match the id and uri column order above.
        statement.s(1, entity.imageId);
        statement.s(2, entity.imageUri);
    }
}
