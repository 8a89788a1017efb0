package app.di2

import entry.EntryViewModelState
import entry.Navigator
import entryscreen.EntryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The login feature's module: the entry activity's view model, its shared state and its
 * navigator, built by the definitions that LoginModule registers.
 */
object AppModule3 {
    val module: Module = module {
        viewModel { EntryViewModel() }
        single<EntryViewModelState> { EntryViewModelStateSingleton().invoke(this, it) }
        factory<Navigator> { ActivityNavViewModelFactory().invoke(this, it) as Navigator }
    }
}
