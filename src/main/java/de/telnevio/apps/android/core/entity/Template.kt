package de.telnevio.apps.android.core.entity

/**
 *  Represents a template entity.
 *  This class is used to define the structure of a template
 *
 *  @property id the unique id of the template.
 *  @property name the name of the Template.
 *  @property type the type of template.
 *  @property url the URL where the template should be downloaded.
 *  @property creationDate the day of template was created.
 *  @property modificationDate the day of last template modification.
 */
data class Template(
    val id: String,
    val name: String,
    val type: String,
    val url: String,
    val creationDate: String,
    val modificationDate: String,
)
