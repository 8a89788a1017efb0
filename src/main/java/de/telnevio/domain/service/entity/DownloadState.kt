/*
 * Sealed root of the download states, with equality that first requires the same runtime class and
 * then compares by subtype, while hashCode depends only on the class.
 */
package de.telnevio.domain.service.entity

sealed class DownloadState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other or a different class is never equal, so the casts below match the class of
        // this.
        if (javaClass != other?.javaClass) return false

        return try {
            when (this) {
                is DownloadIdle -> other is DownloadIdle
                is DownloadStarted -> other as DownloadStarted == this
                is DownloadProgress -> other as DownloadProgress == this
                is DownloadFinished -> other as DownloadFinished == this
                is DownloadError -> other as DownloadError == this
            }
        } catch (e: ClassCastException) {
            // A failed cast counts as not equal instead of throwing.
            false
        }

    }

    override fun hashCode(): Int {
        // Equal states share a class, so hashing by class keeps equals and hashCode consistent,
        // though all states of one class share a hash.
        return javaClass.hashCode()
    }
}
