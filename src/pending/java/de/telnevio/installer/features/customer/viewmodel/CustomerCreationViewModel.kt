package de.telnevio.installer.features.customer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.core.Success
import app.livedata.SingleLiveEvent
import app.model.SettingsEntity
import app.presentation.base.KoinViewModel
import app.user.usecase.SendStatusUseCase
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.logging.extensions.withLoggingContext
import kotlinx.coroutines.launch

class CustomerCreationViewModel(val useCase: SendStatusUseCase) :
    KoinViewModel() {
    val creationState = MutableLiveData<SettingsEntity>()
    val navigationEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Any>()
    val failureEvent = SingleLiveEvent<Any>()

    fun onCreateNewProjectButtonClicked() {
        viewModelScope.launch {
            // Only a Success result emits a navigation event; an Error result is dropped, so the
            // screen stays put and errorEvent and failureEvent are never fed here.
            when (withLoggingContext(primaryService.dispatcher()) { useCase.execute() }) {
                is Success -> {
                    // SingleLiveEvent carries the navigation as a one-shot signal rather than a
                    // held state.
                    navigationEvent.value = true
                }
                is Error -> Unit
            }
        }
    }

}
