/*
 * Reusable Room statement that deletes every row of ConsumptionDataTable; callers acquire it,
 * execute it and release it.
 */
package app.database.consumption;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConsumptionDeleteAllStatement extends SharedSQLiteStatement {
    public ConsumptionDeleteAllStatement(RoomDatabase database2) {
        super(database2);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ConsumptionDataTable";
    }
}
