/*
 * Loads the product bundles offered for plant registration together with the devices already
 * stored locally, and marks the bundle those devices belong to as selected. getProductsBundles
 * zips both sources, copies the stored devices into storedDevices and publishes UI bundles through
 * one ObservableResource that also carries loading and error state. storeSelectedProductBundle
 * later reads storedDevices to decide whether the local devices must be deleted before the chosen
 * bundle is expanded into one device per product unit and stored. Work is subscribed on the io
 * scheduler and observed on the main thread, and every subscription goes to addDisposable.
 */
package de.telnevio.installer.features.plant_registration.select_business_package.viewmodel

import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.domain.plant_registration.entity.PlantProductDevice
import de.telnevio.domain.plant_registration.interactor.DeleteAllStoredDeviceUseCase
import de.telnevio.domain.plant_registration.interactor.GetPlantProductDeviceUseCase
import de.telnevio.domain.plant_registration.interactor.StorePlantProductDeviceUseCase
import de.telnevio.domain.products.entities.ProductBundleEntity
import de.telnevio.domain.products.interactors.GetProductsBundleUseCase
import de.telnevio.installer.base.presentation.view.model.ObservableResource
import de.telnevio.installer.base.presentation.viewmodel.BaseViewModel
import de.telnevio.installer.features.plant_registration.select_business_package.uimodel.ProductBundleUI
import de.telnevio.installer.features.plant_registration.select_business_package.uimodel.map
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class SelectBusinessPackageViewModel(
    private val useCase: GetProductsBundleUseCase,
    private val storePlantProductDeviceUseCase: StorePlantProductDeviceUseCase,
    private val getDeviceUseCase: GetPlantProductDeviceUseCase,
    private val deleteDeviceUseCase: DeleteAllStoredDeviceUseCase
) : BaseViewModel() {

    /**
     * This is the shared output of every load and also receives store errors, so the screen sees
     * loading, data and failures through one resource.
     */
    private val productBundlesObservable = ObservableResource<List<ProductBundleUI>>()
    /**
     * The zipper in getProductsBundles fills this list, and storeSelectedProductBundle compares
     * its first entry's bundle id, so a load must finish before a selection is stored. Entries are
     * appended here and never cleared.
     */
    val storedDevices = mutableListOf<PlantProductDevice>()

    /** The bundles as the selection screen observes them: loaded once, on first access. */
    @get:JvmName("getProductsBundlesOnce")
    val productsBundles: ObservableResource<List<ProductBundleUI>> by lazy { getProductsBundles() }

    fun getProductsBundles(): ObservableResource<List<ProductBundleUI>> {
        productBundlesObservable.loading.value = true
        // Both sources must succeed; if either fails, the error handler runs and no bundles are
        // published.
        val disposable = Single.zip(useCase.build(),
            getDeviceUseCase.build().toSingle(),
            BiFunction<List<ProductBundleEntity>, List<PlantProductDevice>, List<ProductBundleEntity>> { apiBundles, deviceBundle ->
                if (deviceBundle.isNotEmpty()) {
                    storedDevices.addAll(deviceBundle)
                }
                apiBundles
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ productBundles ->
                productBundlesObservable.loading.value = false
                productBundlesObservable.value = productBundles.map {
                    // Only the first stored device decides the selection: stored devices of bundle
                    // 7 mark bundle 7 true and every other bundle false, and with none stored all
                    // bundles are unselected.
                    if (storedDevices.isNotEmpty()) it.map(storedDevices.first().productBundleId == it.productBundleId)
                    else it.map(false)
                }
            }, { e ->
                productBundlesObservable.loading.value = false
                (e as? InstallerAppException)?.let {
                    productBundlesObservable.error.value = it
                }
            })
        addDisposable(disposable)
        return productBundlesObservable
    }

    fun storeSelectedProductBundle(bundle: ProductBundleUI) {
        if (storedDevices.isNotEmpty()) {
            // Choosing the bundle that is already stored does nothing. A different bundle replaces
            // the stored devices, and storing starts only after the delete emits.
            if (storedDevices.first().productBundleId != bundle.productBundleId) {
                val disposable = deleteAllDevices().flatMap { storeBundleDevices(bundle) }
                    .subscribe({}, { e ->
                        (e as? InstallerAppException)?.let { productBundlesObservable.error.value = it }
                    })
                addDisposable(disposable)
            }
        } else {
            val disposable = storeBundleDevices(bundle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({}, { e ->
                    (e as? InstallerAppException)?.let { productBundlesObservable.error.value = it }
                })
            addDisposable(disposable)
        }
    }

    /**
     * Expands a bundle into one device per unit, so a product with count 3 and another with count
     * 2 give five devices, each carrying this bundle's id and name. A count of zero or less adds
     * none.
     */
    private fun ProductBundleUI.mapToProductDevicesList(): MutableList<PlantProductDevice> {
        val devices = mutableListOf<PlantProductDevice>()
        products.forEach { product ->
            repeat(product.count) {
                devices.add(
                    PlantProductDevice(
                        productId = product.productId,
                        productName = product.name,
                        productDescription = product.description,
                        productBundleId = productBundleId,
                        productBundleName = name
                    )
                )
            }
        }
        return devices
    }

    private fun deleteAllDevices(): Single<Boolean> {
        return deleteDeviceUseCase.build()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    private fun storeBundleDevices(bundle: ProductBundleUI): Single<Boolean> {
        return storePlantProductDeviceUseCase.storeDevices(bundle.mapToProductDevicesList())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
