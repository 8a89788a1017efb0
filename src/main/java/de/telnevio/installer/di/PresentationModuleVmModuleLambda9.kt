/*
 * Builds the roof-detail customer creation view model whenever Koin resolves it. Koin calls invoke
 * with the resolving scope and the definition parameters. Each of the twelve constructor arguments
 * is looked up from that scope by its type. The definition parameters are received but never read,
 * so values passed at injection time do not change the result. If any use case has no definition
 * reachable from the scope, the lookup throws and no view model is built.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DeleteAllImagesUseCase
import de.telnevio.domain.customer.interactor.DeleteAllPlantLocationUseCase
import de.telnevio.domain.customer.interactor.DeleteAllRooftopUseCase
import de.telnevio.domain.customer.interactor.DeleteImageUseCase
import de.telnevio.domain.customer.interactor.GetCustomerImagesUseCase
import de.telnevio.domain.customer.interactor.GetCustomerRooftopUseCase
import de.telnevio.domain.customer.interactor.GetPlantLocationUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerImageUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerRooftopUseCase
import de.telnevio.domain.customer.interactor.StorePlantLocationUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.domain.sensor.interactor.GetDeviceOrientationUseCase
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationRoofDetailViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/** Koin definition that builds a [CustomerCreationRoofDetailViewModel] from the use cases in the scope. */
internal object PresentationModuleVmModuleLambda9 : Lambda<CustomerCreationRoofDetailViewModel>(2), Function2<Scope, DefinitionParameters, CustomerCreationRoofDetailViewModel> {
  /**
   * Arguments are positional, so the get calls follow the constructor's parameter order. Whether
   * each call returns a shared or a fresh use case depends on how that type is defined in Koin.
   */
  override operator fun invoke(
    single: Scope,
    dfParams: DefinitionParameters,
  ): CustomerCreationRoofDetailViewModel = CustomerCreationRoofDetailViewModel(single.get<StorePlantLocationUseCase>(), single.get<StoreCustomerRooftopUseCase>(), single.get<StoreCustomerImageUseCase>(), single.get<GetPlantLocationUseCase>(), single.get<GetCustomerRooftopUseCase>(), single.get<GetCustomerImagesUseCase>(), single.get<DeleteAllPlantLocationUseCase>(), single.get<DeleteAllRooftopUseCase>(), single.get<DeleteImageUseCase>(), single.get<DeleteAllImagesUseCase>(), single.get<GetDeviceOrientationUseCase>(), single.get<GetCachedUsernameUseCase>())
}
