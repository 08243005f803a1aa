package projects

import identifiers.Id

/**
 * Equality still covers all four properties; only hashCode and toString are overridden, so equal
 * values keep equal hashes.
 */
data class LocalProjectMetadata(val id: Id, val clipCount: Int, val name: String = "", val description: String = "") {
    // Hashed and printed with name and description ahead of clipCount
    override fun hashCode(): Int =
        ((id.hashCode() * 31 + name.hashCode()) * 31 + description.hashCode()) * 31 + clipCount.hashCode()

    override fun toString(): String =
        "LocalProjectMetadata(id=$id, name=$name, description=$description, clipCount=$clipCount)"
}
