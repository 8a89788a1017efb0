package entryscreen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model of EntryActivity; the splash screen stays until [uiState] is first collected.
 */
class EntryViewModel : ViewModel() {
    val uiState: StateFlow<Unit> = MutableStateFlow(Unit).asStateFlow()
}
