package app.di3;

import de.telnevio.data.database.InstallerAppDatabase;

import kotlin.jvm.functions.Function2;

public final class ReportDaoProvider implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        xn.a_2 scope = (xn.a_2) o;
        // The database is looked up in the same scope with no qualifier, so this DAO always comes
        // from the one registered InstallerAppDatabase.
        return ((InstallerAppDatabase) scope.b(DefinitionArgs.checkedClass(scope, "$this$single", (un.a_2) o1, "it", InstallerAppDatabase.class),
                null)).reportDao();
    }
}
