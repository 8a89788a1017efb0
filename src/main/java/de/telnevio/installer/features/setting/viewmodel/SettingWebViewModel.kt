/*
 * Loads a document through GetResourcesUseCase for a given type and the current culture, then
 * publishes its content and a loading flag to observers.
 */
package de.telnevio.installer.features.setting.viewmodel

import android.util.Log

import de.telnevio.domain.resources.interactor.GetResourcesUseCase
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.utils.getCulture

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingWebViewModel(
    private val getResourcesUseCase: GetResourcesUseCase
) : BaseViewModel() {

    private val data = SingleLiveEvent<String>()
    val loading = SingleLiveEvent<Boolean>()

    /**
     * Each call starts a new request on the io scheduler and returns the same data event. Data is
     * set only on success; on error the failure is logged and data keeps its earlier value.
     */
    fun getDocuments(type: String): SingleLiveEvent<String> {
        loading.value = true
        addDisposable(
            getResourcesUseCase.build(
                type, getCulture())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        data.value = it.content
                        loading.value = false

                    },
                    {
                        Log.e("SettingWebViewModel", it.toString())
                        loading.value = false


                    }
                )
        )

        return data

    }

}
