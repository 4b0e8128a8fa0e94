/*
 * Declares a delegatable node whose step method takes a measure scope, a measurable and a long
 * time value and returns a MeasureResult.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.DelegatableNode;

public interface TimedStepper extends DelegatableNode {
    MeasureResult step(MeasureScope scope, Measurable input, long time);
}
