/*
 * Adapts the project API to the plant update contract. uploadImage sends one local image file
 * together with its id. createProject maps a planning entity field by field into a Project and
 * submits it. Both methods return the client's AppResult as it is, without retrying or mapping
 * errors, and they share no state beyond the injected client and file mapper.
 */
package app.repository

import contract.PlantUpdateApi
import app.api4.ProjectApi
import app.model.CustomerImageEntity
import app.model.PlanningProjectEntity
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.Generator
import de.telnevio.apps.android.core.entity.Orientation
import de.telnevio.apps.android.core.entity.Project
import de.telnevio.apps.android.core.entity.ProjectAddress
import de.telnevio.apps.android.core.entity.ProjectConsumer
import de.telnevio.apps.android.core.entity.ProjectConsumption
import de.telnevio.apps.android.core.entity.ProjectCustomer
import de.telnevio.apps.android.core.entity.RoofArea
import de.telnevio.apps.android.core.entity.SubProject
import file.FileMapper
import java.io.File

/**
 * The file mapper is used only by uploadImage, to turn a File into the value the upload call
 * takes.
 */
class ProjectRepository(
    private val client: ProjectApi,
    private val imageProcessor: FileMapper
) : PlantUpdateApi {
    /**
     * No existence check is made here, so what happens with a missing file is decided by the
     * mapper and the client.
     */
    override fun uploadImage(planningId: String, image: CustomerImageEntity): AppResult<String> {
        // The image is located by treating imageUri as a local file path. The stored imageId is
        // sent along with the file.
        return client.uploadProjectFile(planningId, imageProcessor.map(File(image.imageUri)), image.imageId)
    }

    /**
     * Most fields are copied one to one, but a few values are fixed: each sub project name, each
     * generator type, the first two roof area arguments, the electricity tariff, the customer id
     * and the agreement flag.
     */
    override fun createProject(planning: PlanningProjectEntity): AppResult<String> {
        // Sub project names do not come from the planning data, so with two sub projects both are
        // sent as "Subproject 1".
        val project = Project(
            name = planning.name,
            description = planning.description,
            address = planning.address.let {
                // The project address also carries longitude and latitude. The customer address
                // built below copies only street, number, country, federal state, city and zip
                // code.
                ProjectAddress(
                    street = it.street,
                    streetNo = it.streetNo,
                    country = it.country,
                    federalState = it.federalState,
                    city = it.city,
                    zipCode = it.zipCode,
                    longitude = it.longitude,
                    latitude = it.latitude
                )
            },
            subProjects = planning.subprojects.map { subProject ->
                SubProject(
                    name = "Subproject 1",
                    generators = subProject.generators.map { generator ->
                        val roofAreas = generator.roofAreas.map { roofArea ->
                            RoofArea(
                                null,
                                null,
                                roofArea.area
                            )
                        }
                        // roofAreas is built first and passed in. Each RoofArea gets null for its
                        // first two arguments and keeps only the planning area value.
                        Generator(
                            type = "General",
                            name = generator.name,
                            orientation = generator.orientation.let {
                                // Slope and azimuth are copied without conversion. For a generator
                                // with slope 30 and azimuth 180, the Project carries 30 and 180.
                                Orientation(
                                    collectorSlope = it.collectorSlope,
                                    azimuth = it.azimuth
                                )
                            },
                            roofAreas = roofAreas
                        )
                    }
                )
            },
            consumption = planning.consumption.let { consumption ->
                ProjectConsumption(
                    electricityTariff = 3, // fixed value
                    annualConsumption = consumption.annualConsumption,
                    consumptionProfileId = consumption.consumptionProfileId,
                    additionalConsumers = consumption.additionalConsumers.map { consumer ->
                        ProjectConsumer(
                            consumerId = consumer.consumerId,
                            consumerType = consumer.consumerType
                        )
                    }
                )
            },
            customer = planning.customer.let {
                // customerId is always sent empty and agreementAccepted always true.
                ProjectCustomer(
                    customerId = "",
                    title = it.title,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    phoneNumber = it.phoneNumber,
                    language = it.language,
                    customerAddress = ProjectCustomer.CustomerAddress(
                        street = it.address.street,
                        streetNo = it.address.streetNo,
                        country = it.address.country,
                        federalState = it.address.federalState,
                        city = it.address.city,
                        zipCode = it.address.zipCode
                    ),
                    agreementAccepted = true
                )
            }
        )

        // The whole mapped project is submitted in one call, and that call's result is returned
        // unchanged.
        return client.getProjectName(project)
    }
}
