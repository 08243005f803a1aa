/*
 * Records a user mention: its text offsets, handle and display name.
 */
package app.text.mention

public data class UserMention(
    public val start: Int,
    public val end: Int,
    public val handle: String,
    public val displayName: String
)
