package app.di2

import de.telnevio.apps.android.licenses.LibrariesViewModel
import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.installer.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// variant 0 builds the licenses view model, any other value the database's dao
class LicensesDefinition(val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The result is typed Any, so the caller has to cast it according to the variant.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (variant) {
            0 -> LibrariesViewModel(
                // raw resource whose text is handed to the licenses view model
                scope.androidContext().resources.openRawResource(R.raw.aboutlibraries).bufferedReader().use { it.readText() },
            )
            else -> scope.get<InstallerAppDatabase>().currentUserDao()
        }
    }
}
