package de.telnevio.data.user.login.source.local.database.dao

import de.telnevio.data.user.login.source.local.database.entities.CurrentUserEntityDB
import de.telnevio.data.user.login.source.local.database.entities.UserAddressEntity
import io.reactivex.Single
import userdb.CurrentUserDao
import db.user.CurrentUserEntity as CurrentUserRow
import db.user.UserAddressEntity as UserAddressRow

/**
 * The data layer's current-user DAO on the installer database's CurrentUserTable (the table the
 * schema keeps for this entity), through the generated [CurrentUserDao]. Reads and inserts run
 * when the Single is subscribed; like Room's Rx queries, reading an empty table is an error.
 */
class CurrentInstallerUserDaoImpl(private val dao: CurrentUserDao) : CurrentInstallerUserDAO {

    override fun insertCurrentUser(device: CurrentUserEntityDB): Single<Long> =
        Single.fromCallable { dao.insert(device.toRow()) }

    override fun getCurrentUser(): Single<CurrentUserEntityDB> =
        Single.fromCallable {
            dao.currentUser?.toEntity() ?: throw NoSuchElementException("CurrentUserTable holds no user")
        }

    override fun deleteUser() {
        dao.deleteAll()
    }
}

private fun CurrentUserEntityDB.toRow() = CurrentUserRow(
    UserAddressRow(address.city, address.country, address.phoneNumber, address.street, address.streetNo, address.zipCode),
    culture, email, firstName, lastName, title, userId,
)

private fun CurrentUserRow.toEntity() = CurrentUserEntityDB(
    UserAddressEntity(address.city, address.countryName, address.phoneNumber, address.street, address.streetNo, address.zipCode),
    culture, email, firstName, lastName, title, userId,
)
