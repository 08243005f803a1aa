/*
 * Abstract EntryProvider base that adds no members of its own.
 */
package app.size;

public abstract class BaseProvider implements EntryProvider {}
