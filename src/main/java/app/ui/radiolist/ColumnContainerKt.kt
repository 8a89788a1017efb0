/*
 * Lays out caller-supplied content in a vertical Column, spacing consecutive children by the
 * theme's itemSpacing taken from LocalDimensions and applying the caller's modifier.
 */
package app.ui.radiolist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalDimensions as LocalAppDimens

@Composable
fun ColumnContainer(
    modifier: Modifier, content:@Composable ColumnScope.()->Unit
){
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(space = LocalAppDimens.current.itemSpacing)){
        content()
    }
}
