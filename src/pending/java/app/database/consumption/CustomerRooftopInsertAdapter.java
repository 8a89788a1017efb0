package app.database.consumption;

import androidx.room.RoomDatabase;

import customer.data.CustomerRooftop;

public final class CustomerRooftopInsertAdapter extends T2.d_2 {

    public CustomerRooftopInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // Replaces any existing row with a conflicting key. The six columns must match the binding
        // order.
        return "INSERT OR REPLACE INTO `CustomerRooftopTable` (`entityId`,`userId`,`angle`,`direction`,`space`,`comments`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void e(Y2.f_2 statement, Object o) {
        CustomerRooftop entity = (CustomerRooftop) o;
        // entityId is bound as an integer and the remaining fields as strings.
        statement.M(1, entity.entityId);
        statement.s(2, entity.userId);
        statement.s(3, entity.angle);
        statement.s(4, entity.direction);
        statement.s(5, entity.space);
        statement.s(6, entity.comments);
    }
}
