package com.calvazo.android.ui.screens.home.notifications

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The notifications list: a lazy column whose items the caller's [content] adds. */
@Composable
fun ItemsList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(modifier = modifier, contentPadding = contentPadding, content = content)
}
