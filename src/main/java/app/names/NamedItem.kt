/*
 * Declares one contract: implementers expose a read-only string name.
 */
package app.names

interface NamedItem {
    val name: String
}
