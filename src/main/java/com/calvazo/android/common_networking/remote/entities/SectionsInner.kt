/*
 * Declares a section contract whose items are StyleItemSchema entries; only previewItemsCount may
 * be null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

interface SectionsInner {
    val id: String
    val items: List<StyleItemSchema>
    val previewItemsCount: Int?
    val title: String
    val description: String
    val sectionType: SectionType

    /**
     * Serializes by constant name, and value holds the same text.
     */
    @Serializable
    enum class SectionType(val value: String) {
        style_list("style_list");
    }
}
