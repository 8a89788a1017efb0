/*
 * Pairs parsed libraries with the license items they can reference.
 */
package app.license

import com.mikepenz.aboutlibraries.entity.Library
import model.LibraryItem

class LibrariesAndLicenses(val libraries: List<Library>, val licenses: List<LibraryItem>)
