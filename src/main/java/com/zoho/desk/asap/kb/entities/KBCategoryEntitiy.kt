package com.zoho.desk.asap.kb.entities

import com.zoho.desk.asap.api.response.KBCategory

/**
 * A KB category (or section) as stored in the KBCategory table of DeskKBDatabase. Counts are kept
 * as the server sends them, as strings. subCategories holds the category's children when it came
 * with them (a category tree); it is not stored.
 */
class KBCategoryEntitiy {
    var rowId: Int = 0
    var id: String? = null
    var name: String? = null
    var translatedName: String? = null
    var description: String? = null
    var permalink: String? = null
    var logoUrl: String? = null
    var parentCategoryId: String? = null
    var rootCategoryId: String? = null
    var articlesCount: String? = null
    var sectionsCount: String? = null
    var order: String? = null
    var locale: String? = null
    var subCategories: List<KBCategoryEntitiy>? = null

    companion object {
        /** The entity for a category from the server; a missing translated name falls back to the name. */
        @JvmStatic
        fun from(category: KBCategory): KBCategoryEntitiy = KBCategoryEntitiy().apply {
            id = category.id
            name = category.name
            translatedName = category.translatedName ?: category.name
            description = category.description
            permalink = category.permalink
            logoUrl = category.logoUrl
            parentCategoryId = category.parentCategoryId
            rootCategoryId = category.rootCategoryId
            articlesCount = category.articlesCount
            sectionsCount = category.sectionsCount
            order = category.order
            locale = category.locale
            subCategories = category.child?.map { from(it) }
        }
    }
}
