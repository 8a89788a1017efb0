package de.telnevio.installer.universe

import app.apierror.ApiError
import app.apierror.Resource
import de.telnevio.domain.device_installation_universe.entity.commissioningsupport.DeviceType
import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.checkCommissioningSupported
import model.ModelTagId
import org.junit.Assert.assertEquals
import org.junit.Test
import response.ModelTagsResponse

/**
 * The rule behind the connection assistance's choice between the app's own screens and the
 * device's web UI: a device is supported when its model tag is listed for any device family.
 */
class CommissioningSupportTest {
    private val supported = ModelTagsResponse(mapOf(DeviceType.Lynx to listOf(9401, 9405), DeviceType.Duncan to null))

    @Test
    fun aDeviceIsSupportedWhenItsModelTagIsListedForAnyFamily() {
        assertEquals(Resource.Success(true), checkCommissioningSupported(ModelTagId(9405), Resource.Success(supported)))
        assertEquals(Resource.Success(false), checkCommissioningSupported(ModelTagId(9000), Resource.Success(supported)))
        assertEquals(Resource.Success(false), checkCommissioningSupported(null, Resource.Success(supported)))
    }

    @Test
    fun aFailedReadOfTheListKeepsItsErrorAndDecidesNothing() {
        val result = checkCommissioningSupported(ModelTagId(9405), Resource.Error(ApiError.NoCacheAvailable.INSTANCE))
        assertEquals(Resource.Error<Boolean?>(ApiError.NoCacheAvailable.INSTANCE), result)
        assertEquals(null, result.value)
    }
}
