/*
 * Room table storing the current user, keyed by userId.
 */
package de.telnevio.data.user.login.source.local.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CURRENT_INSTALLER_USER")
data class CurrentUserEntityDB(
    @Embedded val address: UserAddressEntity,
    val culture: String,
    val email: String,
    @ColumnInfo(name = "first_name") val firstName: String,
    @ColumnInfo(name = "last_name") val lastName: String,
    val title: String,
    @PrimaryKey val userId: String
)
