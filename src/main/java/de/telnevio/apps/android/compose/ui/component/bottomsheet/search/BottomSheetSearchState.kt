/*
 * Holds a bottom sheet's search text as observable Compose state. It also defines a Parcelable
 * snapshot type that carries just that text, written and read as one string.
 */
package de.telnevio.apps.android.compose.ui.component.bottomsheet.search

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.mutableStateOf

/**
 * @param initialSearchValue initial search text, empty by default
 */
class BottomSheetSearchState(
    initialSearchValue: String = ""
) {

    /**
     * Composables that read this state recompose when the search text changes.
     */
    val searchValue = mutableStateOf(initialSearchValue)

    data class BottomSheetStateSavable(
        @JvmField val searchValue: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only one string is written, so createFromParcel must read exactly one string back in
            // the same slot.
            dest.writeString(searchValue)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<BottomSheetStateSavable> {

                override fun createFromParcel(source: Parcel): BottomSheetStateSavable {
                    // The non-null assertion makes a parcel holding a null string throw here
                    // instead of building a snapshot.
                    return BottomSheetStateSavable(
                        searchValue = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<BottomSheetStateSavable?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
