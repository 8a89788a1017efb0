/*
 * Adapts rooftop rows held in source.state to the DeviceRepository contract, converting between
 * stored CustomerRooftop rows and CustomerRooftopEntity. Each method wraps its outcome in Success
 * once the store call returns.
 */
package app.repository

import contract.DeviceRepository
import de.telnevio.apps.android.core.Success
import app.holder3.StateHolder
import app.model.CustomerRooftopEntity
import customer.data.CustomerRooftop
import de.telnevio.apps.android.core.ApiResult as AppResult

class ConsumerRepository(private val source: StateHolder) : DeviceRepository {

    override fun getConsumers(userId: String): AppResult<List<CustomerRooftopEntity>> {
        // Only the five entity fields are read back; the row's leading field is not mapped.
        return Success(source.state.getByUserId(userId).map { CustomerRooftopEntity(it.userId, it.angle, it.direction, it.space, it.comments) })
    }

    override fun saveConsumers(list: List<CustomerRooftopEntity>): Success<Boolean> {
        // indexOf returns the first match, so equal entries in the list get the same leading
        // value.
        source.state.insertAll(list.map { CustomerRooftop(list.indexOf(it), it.userId, it.angle, it.direction, it.space, it.comments) })
        return Success(true)
    }

    override fun clear(): Success<Boolean> {
        source.state.deleteAll()
        return Success(true)
    }
}
