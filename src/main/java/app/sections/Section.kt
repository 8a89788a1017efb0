/*
 * Pairs one section key with its ordered list of items for grouped lists.
 */
package app.sections

data class Section<SectionType, ItemType>(
    val sectionType: SectionType,
    val items: List<ItemType>,
)
