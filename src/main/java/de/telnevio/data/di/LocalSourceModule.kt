/*
 * Registers the local data source bindings into whichever Koin module is passed to invoke, which
 * applies them all through run. Some bindings use separate definition objects that build the
 * instance from the Scope and parameters, and others use inline lambdas that pull their DAOs from
 * the same container with get. Factories build a new instance on every resolution, while singles
 * hand every consumer one shared instance for the container's lifetime. Dependencies are looked up
 * only when an instance is built, so an unregistered DAO fails at injection time, not when the
 * module is loaded.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.ConsumptionDataLocalDataSource
import de.telnevio.data.customer.source.local.CustomerContactLocalDataSource
import de.telnevio.data.customer.source.local.CustomerImagesLocalDataSource
import de.telnevio.data.customer.source.local.CustomerPlantLocationLocalDataSource
import de.telnevio.data.customer.source.local.CustomerRooftopLocalDataSource
import de.telnevio.data.customer.source.local.ProfitabilityCalculationLocalDataSource
import app.database.consumption.CustomerRooftopDao
import de.telnevio.data.plant_registration.source.local.PlantContactsLocalDataSource
import de.telnevio.data.plant_registration.source.local.PlantDevicesLocalDataSource
import de.telnevio.data.plant_registration.source.local.dao.PlantInstallerContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantLocationContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantOperatorContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantOwnerContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantProductDevicesDao
import de.telnevio.data.plants.source.local.PlantsInMemoryDataSource
import de.telnevio.data.resources.sources.local.ResourcesLocalDataSource
import de.telnevio.data.service.source.local.LocalFilesStorage
import de.telnevio.data.service.source.local.ProductsInMemoryDataSource
import de.telnevio.data.user.login.source.local.CurrentUserLocalDataSource
import de.telnevio.data.user.login.source.local.pref.UsernameLocalDataSource
import org.koin.core.module.Module

/**
 * Koin module for providing local data sources within the application's architecture.
 *
 * This module defines factory and single instances of various local data sources; the in-memory
 * sources and the local file storage are singles, all others are factories.
 */
internal object LocalSourceModule : (Module) -> Unit {

    /**
     * Configures all local datasources within the module.
     */
    override fun invoke(module: Module): Unit = module.run {
        // The explicit type argument decides the type this binding is looked up by, so consumers
        // must request exactly this type.
        factory<ConsumptionDataLocalDataSource>(definition = ConsumptionDataLocalDataSourceDefinition)
        factory<CustomerContactLocalDataSource>(definition = CustomerContactLocalDataSourceDefinition)
        factory<CustomerImagesLocalDataSource>(definition = CustomerImagesLocalDataSourceDefinition)
        factory<CustomerPlantLocationLocalDataSource>(definition = CustomerPlantLocationLocalDataSourceDefinition)
        // The DAO is resolved from the same container, so a CustomerRooftopDao definition must be
        // registered or resolution fails when this source is first injected.
        factory<CustomerRooftopLocalDataSource> { CustomerRooftopLocalDataSource(rooftopDAO = get<CustomerRooftopDao>()) }
        // It takes no dependencies and is a factory, so each consumer gets its own instance and no
        // state is shared between them.
        factory<ProfitabilityCalculationLocalDataSource> {
            ProfitabilityCalculationLocalDataSource()
        }
        // All four contact DAOs are resolved every time this source is built, and creation fails
        // if any one of them is missing.
        factory<PlantContactsLocalDataSource> {
            PlantContactsLocalDataSource(
                installerDAO = get<PlantInstallerContactDao>(),
                ownerDao = get<PlantOwnerContactDao>(),
                operatorDao = get<PlantOperatorContactDao>(),
                locationDao = get<PlantLocationContactDao>()
            )
        }

        factory<PlantDevicesLocalDataSource> {
            PlantDevicesLocalDataSource(
                devicesDao = get<PlantProductDevicesDao>()
            )
        }

        // Being a single, every consumer shares this one instance, so data stored in it stays
        // visible across the app for the container's lifetime.
        single<PlantsInMemoryDataSource> { PlantsInMemoryDataSource() }
        // With no type argument, the bound type comes from the definition's return type.
        factory(definition = resourcesLocalDataSourceDefinition)
        single(definition = ProductsInMemoryDataSourceDefinition)
        single(definition = LocalFilesStorageDefinition)
        // These factories build a new instance on every injection.
        factory(definition = CurrentUserLocalDataSourceDefinition)
        factory(definition = UsernameLocalDataSourceDefinition)
    }
}
