/*
 * Reads four stored customer records for the user, each replaced by an empty default when missing
 * or failed, and zips them into one planning project entity. It then hands that entity to the
 * planning project repository, whose answer becomes the build result. Besides the zipped data,
 * project itself reads a string resource for each generator name and the residents count through
 * getDataFromPrefs.
 */
package de.telnevio.domain.customer.interactor

import android.content.Context
import de.telnevio.domain.customer.entity.ConsumptionDetails
import de.telnevio.domain.customer.entity.CustomerContactEntity
import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity
import de.telnevio.domain.customer.entity.CustomerRooftopEntity
import de.telnevio.domain.customer.entity.PlanningGenerator
import de.telnevio.domain.customer.entity.PlanningOrientationDetails
import de.telnevio.domain.customer.entity.PlanningProjectAddress
import de.telnevio.domain.customer.entity.PlanningProjectConsumption
import de.telnevio.domain.customer.entity.PlanningProjectCustomer
import de.telnevio.domain.customer.entity.PlanningProjectEntity
import de.telnevio.domain.customer.entity.PlanningRoofArea
import de.telnevio.domain.customer.entity.PlanningSubProject
import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import de.telnevio.domain.customer.repository.CustomerContactRepository
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import de.telnevio.domain.customer.repository.PlanningProjectRepository
import de.telnevio.installer.R
import io.reactivex.Single
import io.reactivex.functions.Function4
import java.util.Locale

/**
 * Creates the customer's planning project at the planning service when the results are sent
 * (CustomerSendResultsViewModel), from what the customer creation stored for the user: contact,
 * plant location (the contact's address when the plant is at the owner's), the filled rooftops as
 * generators named as the roof step names them ("Roof <n>", n: the rooftop's place in the list; type
 * "General"), consumption details and the residents
 * of the consumption step. Answers the new project's id.
 */
class CreatePlanningProjectUseCase(
    private val contactRepository: CustomerContactRepository,
    private val plantLocationRepository: CustomerPlantLocationRepository,
    private val rooftopRepository: CustomerRooftopRepository,
    private val consumptionDataRepository: ConsumptionDataRepository,
    private val planningProjectRepository: PlanningProjectRepository,
    private val context: Context,
) {

    fun build(userId: String): Single<String> {
        // Nothing stored yet (Room's Single fails on an empty result) reads as the empty entity.
        val contact = contactRepository.getCustomerContact(userId).map { it ?: CustomerContactEntity(userId = userId) }
            .onErrorReturn { CustomerContactEntity(userId = userId) }
        val location = plantLocationRepository.getPlantLocation(userId).map { it ?: CustomerPlantLocationEntity(userId = userId) }
            .onErrorReturn { CustomerPlantLocationEntity(userId = userId) }
        // No stored rooftops gives an empty list, so the project still gets its one subproject,
        // just without generators.
        val rooftops = rooftopRepository.getCustomerRooftopList(userId).onErrorReturn { emptyList() }
        // Consumption has no null-mapping step; only a failed read falls back to empty details
        // carrying the user id.
        val consumption = consumptionDataRepository.getConsumptionDetails(userId).onErrorReturn { ConsumptionDetails(userId = userId) }
        // zip builds the entity once all four defaulted reads have answered, and only then does
        // flatMap subscribe to the create call, so a failed create fails the returned Single.
        return Single.zip(contact, location, rooftops, consumption,
            Function4<CustomerContactEntity, CustomerPlantLocationEntity, List<CustomerRooftopEntity>, ConsumptionDetails, PlanningProjectEntity>(::project)
        ).flatMap { planningProjectRepository.createProject(it) }
    }

    private fun project(
        contact: CustomerContactEntity,
        location: CustomerPlantLocationEntity,
        rooftops: List<CustomerRooftopEntity>,
        consumption: ConsumptionDetails,
    ): PlanningProjectEntity {
        // Joined with one space; the same name also labels the single subproject.
        val name = contact.firstName + " " + contact.lastName
        // The index counts every rooftop, filled or not, so numbers can skip: [filled, unfilled,
        // filled] gives roofs 1 and 3. Direction and angle parse as floats and truncate, "30.7" to
        // 30, while unparsable text, including a decimal comma, gives null rather than 0. Only
        // space swaps ',' for '.', so "12,5" becomes 12.5.
        val generators = rooftops.mapIndexedNotNull { index, rooftop ->
            if (!rooftop.isFilled()) null
            else PlanningGenerator("General", context.getString(R.string.sales_and_support_pv_plant_roof_number, index + 1),
                PlanningOrientationDetails(rooftop.direction.toFloatOrNull()?.toInt(), rooftop.angle.toFloatOrNull()?.toInt()),
                listOf(PlanningRoofArea(area = rooftop.space.replace(',', '.').toFloatOrNull())))
        }
        // When asOwnerInfo is set, every address field comes from the contact instead of the
        // stored location; coordinates that don't parse become 0.0 in either branch.
        val address = if (location.asOwnerInfo) {
            PlanningProjectAddress(contact.countryCode, contact.state, contact.town, contact.zip, contact.streetName, contact.streetNumber,
                contact.longitude.toDoubleOrNull() ?: 0.0, contact.latitude.toDoubleOrNull() ?: 0.0)
        } else {
            PlanningProjectAddress(location.countryCode, location.state, location.town, location.zip, location.streetName, location.streetNumber,
                location.longitude.toDoubleOrNull() ?: 0.0, location.latitude.toDoubleOrNull() ?: 0.0)
        }
        // Residents come from getDataFromPrefs, not from the zipped consumption details; a null at
        // any step gives 0.
        val residents = consumptionDataRepository.getDataFromPrefs()?.yearlyConsumptionState?.selectedResidents ?: 0
        // The description is the first rooftop's comments even when that rooftop is unfilled, and
        // null with no rooftops. The customer's language is the device's default locale language,
        // not one derived from the contact.
        return PlanningProjectEntity(
            name = name,
            description = rooftops.firstOrNull()?.comments,
            address = address,
            subprojects = listOf(PlanningSubProject(name, generators)),
            consumption = PlanningProjectConsumption(residents, consumption.annualConsumption.toInt(),
                consumption.consumptionProfileId, consumption.additionalConsumers),
            customer = PlanningProjectCustomer("", contact.title, contact.firstName, contact.lastName, contact.email,
                Locale.getDefault().language, contact.phone,
                PlanningProjectCustomer.PlanningCustomerAddress(contact.countryCode, contact.state, contact.town, contact.zip,
                    contact.streetName, contact.streetNumber),
                contact.agreementAccepted)
        )
    }
}
