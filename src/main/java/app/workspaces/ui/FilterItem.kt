/*
 * A filter option with value equality: two items match when name, parameter name and selection
 * state all match.
 */
package app.workspaces.ui

class FilterItem(
    val name: String,
    val parameterName: String,
    val isSelected: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterItem) return false
        if (name != other.name) return false
        if (isSelected != other.isSelected) return false
        if (parameterName != other.parameterName) return false
        return true
    }

    /**
     * Combines name, isSelected and parameterName with multiplier 31, so equal items hash alike,
     * since equals checks the same three fields.
     */
    override fun hashCode(): Int =
        (name.hashCode() * 31 + isSelected.hashCode()) * 31 + parameterName.hashCode()

    override fun toString(): String =
        "FilterItem(name=$name, isSelected=$isSelected, parameterName=$parameterName)"
}
