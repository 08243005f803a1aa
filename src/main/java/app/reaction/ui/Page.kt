/*
 * One page of word tokens, whose list grows while pages are being built.
 */
package app.reaction.ui

import app.lyrics.WordToken

data class Page(
    val chunks: ArrayList<WordToken> = ArrayList(),
)
