/*
 * Draws the secondary tab-row indicator at the tab numbered selectedIndex, coloured with the
 * content colour read from the current composition. The scope's tabIndicatorOffset builds the
 * modifier that moves the indicator to that tab.
 */
package app.ui.results

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TabIndicatorLambda(val selectedIndex: Int) : Function3<TabIndicatorScope, Composer, Int, Unit> {

    override fun invoke(scope: TabIndicatorScope, composer: Composer, value: Int) {
        val defaults = TabRowDefaults
        val color = composer.consume(LocalContentColor)
        val indicatorModifier = with(scope) { Modifier.tabIndicatorOffset(selectedIndex) }
        defaults.SecondaryIndicator(indicatorModifier, 0.dp, color, composer, 0, 2)
    }
}
