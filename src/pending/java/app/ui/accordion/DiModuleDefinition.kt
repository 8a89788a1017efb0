/*
 * Gathers dependency-injection factory bodies in one class, switching on an index to read an
 * accordion value or to build settings and installer objects from a Koin scope.
 */
package app.ui.accordion

import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.installer.features.setting.viewmodel.SettingsViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

// Selects one of several two-argument definitions by [i].
class DiModuleDefinition(val i: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (i) {
            // Index 0 ignores the first argument; a wrong argument type throws ClassCastException,
            // and any index other than 0 or 1 returns the installer DAO.
            0 -> return (second as AccordionState).current.value
            1 -> {
                val scope = first as Scope
                return SettingsViewModel(scope.get(), scope.get(), scope.get())
            }
            else -> {
                val scope = first as Scope
                return scope.get<InstallerAppDatabase>().installerDao()
            }
        }
    }
}
