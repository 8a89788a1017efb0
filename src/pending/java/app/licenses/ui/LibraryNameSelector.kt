/*
 * Supplies a library's name as its lazy list item key.
 */
package app.licenses.ui

import com.mikepenz.aboutlibraries.entity.Library

class LibraryNameSelector : (Library) -> Any {
    override fun invoke(library: Library): Any = library.name
}
