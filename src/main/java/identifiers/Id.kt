/*
 * Wraps a String in its own type so it cannot be mixed up with plain strings, and the compiler
 * usually represents it as the bare string at runtime.
 */
package identifiers

@JvmInline
value class Id(val value: String)
