/*
 * Marks a list whose elements are all constants of one enum type.
 */
package app.enums

public interface EnumEntries<E : Enum<E>> : List<E>
