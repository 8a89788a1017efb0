/*
 * Koin definition function returning the device DAO of the InstallerAppDatabase found in the
 * scope.
 */
package app.di3;

import de.telnevio.data.database.InstallerAppDatabase;

import kotlin.jvm.functions.Function2;

public final class DeviceDaoProvider implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) o;
        // Resolves the database with a null qualifier and null parameters; wrongly typed arguments
        // throw ClassCastException.
        return ((InstallerAppDatabase) scope.get(DefinitionArgs.checkedClass(scope, "$this$single", (org.koin.core.parameter.ParametersHolder) o1, "it", InstallerAppDatabase.class),
                null, null)).deviceDao();
    }
}
