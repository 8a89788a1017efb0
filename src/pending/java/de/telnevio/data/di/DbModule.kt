package de.telnevio.data.di

import de.telnevio.data.customer.source.local.dao.ConsumptionDataDAO
import de.telnevio.data.customer.source.local.dao.CustomerContactDAO
import de.telnevio.data.customer.source.local.dao.CustomerImagesDAO
import de.telnevio.data.customer.source.local.dao.CustomerPlantLocationDAO
import de.telnevio.data.customer.source.local.dao.CustomerRooftopDAO
import de.telnevio.data.database.InstallerAppDatabase
import de.telnevio.data.plant_registration.source.local.dao.PlantInstallerContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantLocationContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantOperatorContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantOwnerContactDao
import de.telnevio.data.plant_registration.source.local.dao.PlantProductDevicesDao
import de.telnevio.data.service.source.local.dao.OfflineDocumentDao
import de.telnevio.data.user.login.source.local.database.dao.CurrentInstallerUserDAO

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Module extension lambda rather than a Koin module, so the caller applies these definitions
 * inside its own module block. Every binding here is single, so each type resolves to one shared
 * instance per Koin context.
 */
internal val dbModule: Module.() -> Unit = {
    single<InstallerAppDatabase> {
        // Built once from the application context, so every DAO below reads and writes through
        // this one database instance. Needs androidContext() set when Koin starts, or resolution
        // fails.
        InstallerAppDatabase(androidContext())
    }

    single<PlantInstallerContactDao> { get<InstallerAppDatabase>().plantInstallerContactDao() }
    single<PlantOwnerContactDao> { get<InstallerAppDatabase>().plantOwnerContactDao() }
    single<PlantOperatorContactDao> { get<InstallerAppDatabase>().plantOperatorContactDao() }
    single<PlantLocationContactDao> { get<InstallerAppDatabase>().plantLocationContactDao() }
    single<PlantProductDevicesDao> { get<InstallerAppDatabase>().plantProductDevicesDao() }
    single<CustomerContactDAO> { get<InstallerAppDatabase>().customerContacts() }
    single<CustomerPlantLocationDAO> { get<InstallerAppDatabase>().customerPlantLocations() }
    single<ConsumptionDataDAO> { get<InstallerAppDatabase>().consumptionDatas() }
    single<CustomerRooftopDAO> { get<InstallerAppDatabase>().customerRoofTops() }
    single<CustomerImagesDAO> { get<InstallerAppDatabase>().customerImages() }
    single<CurrentInstallerUserDAO> { get<InstallerAppDatabase>().currentInstallerUser() }
    single<OfflineDocumentDao> { get<InstallerAppDatabase>().offlineDocuments() }
}
