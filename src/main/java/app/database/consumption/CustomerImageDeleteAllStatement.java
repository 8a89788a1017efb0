/*
 * Reusable Room statement that removes every row of CustomerImagesTable;
 * CustomerImagesDaoImpl.deleteAll acquires it, runs it and releases it in a transaction.
 */
package app.database.consumption;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomerImageDeleteAllStatement extends SharedSQLiteStatement {

    public CustomerImageDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CustomerImagesTable";
    }
}
