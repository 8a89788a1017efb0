package de.telnevio.installer.base.utils

import de.telnevio.installer.features.setting.view.UsedLibsItem

/**
 * The libraries the app ships, grouped by licence: each group starts with its licence heading,
 * followed by one entry per library with its copyright line.
 */
object Licenses {

    /**
     * A heading row: only the text is given, and isLicense is set so the row can be rendered apart
     * from library rows.
     */
    private fun licence(name: String) = UsedLibsItem(isLicense = true, text = name)
    private fun lib(name: String, copyright: String) = UsedLibsItem(text = name, copyright = copyright)

    /**
     * The heading comes first, and the list order is the order in which the rows appear.
     */
    val USED_APACHE_LIBRARIES: List<UsedLibsItem> = listOf(
        licence("Apache License 2.0"),
        lib("AndroidX (AppCompat, Activity, Fragment, Lifecycle, Navigation, RecyclerView, Room, DataStore, Browser)", "Copyright The Android Open Source Project"),
        lib("Jetpack Compose", "Copyright The Android Open Source Project"),
        lib("Material Components for Android", "Copyright Google LLC"),
        lib("Kotlin Standard Library", "Copyright JetBrains s.r.o. and Kotlin Programming Language contributors"),
        lib("kotlinx.coroutines", "Copyright JetBrains s.r.o. and Kotlin Programming Language contributors"),
        lib("kotlinx.serialization", "Copyright JetBrains s.r.o. and Kotlin Programming Language contributors"),
        lib("Koin", "Copyright Arnaud Giuliani and Koin contributors"),
        lib("Retrofit", "Copyright Square, Inc."),
        lib("OkHttp", "Copyright Square, Inc."),
        lib("Okio", "Copyright Square, Inc."),
        lib("Gson", "Copyright Google Inc."),
        lib("RxJava", "Copyright RxJava Contributors"),
        lib("RxAndroid", "Copyright The RxAndroid authors"),
        lib("Coil", "Copyright Coil Contributors"),
        lib("AboutLibraries", "Copyright Mike Penz"),
        lib("KeyboardVisibilityEvent", "Copyright Shimizu Yasuhiro (yshrsmz)"),
    )

    val ANDROID_SDK_USED_LIBS: List<UsedLibsItem> = listOf(
        licence("Android Software Development Kit License"),
        lib("Google Play services (Location, Maps)", "Copyright Google LLC"),
        lib("ML Kit Barcode Scanning", "Copyright Google LLC"),
    )

    val USED_BSD_3_USED_LICENCES: List<UsedLibsItem> = listOf(
        licence("BSD 3-Clause License"),
        lib("ThreeTen backport", "Copyright Stephen Colebourne & Michael Nascimento Santos"),
    )

    // No library of the build is under the Eclipse Public License.
    val EPL_USED_LIBS: List<UsedLibsItem> = emptyList()

    /**
     * Like the other non-empty lists, the heading is the first element, so a list of n libraries
     * holds n + 1 items; here that is 2.
     */
    val USED_MIT_LIBRARIES: List<UsedLibsItem> = listOf(
        licence("MIT License"),
        lib("Reactive Streams", "Copyright Reactive Streams contributors"),
    )
}
