/*
 * Reusable Room statement that deletes the CustomerImagesTable row whose id fills its single
 * placeholder; an id with no match deletes nothing.
 */
package app.database.consumption;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomerImageDeleteByIdStatement extends SharedSQLiteStatement {

    public CustomerImageDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CustomerImagesTable WHERE id = ?";
    }
}
