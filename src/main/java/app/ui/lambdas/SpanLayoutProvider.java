/*
 * Strategy that turns a density and two integers into an ArrayList span layout.
 */
package app.ui.lambdas;

import java.util.ArrayList;

import androidx.compose.ui.unit.Density;

public interface SpanLayoutProvider {
    ArrayList spanLayout(Density density, int childCount, int checkInterval);
}
