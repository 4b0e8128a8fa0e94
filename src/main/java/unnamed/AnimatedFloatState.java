/*
 * Wraps a float animation as a readable Compose State: the current value lives in a
 * snapshot-backed MutableState that getValue returns, so readers track it through the snapshot
 * system. The TargetBasedAnimation is built once in the constructor from the spec, the float
 * converter and the start and target values. The running, reversed and start-time fields are not
 * set here.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TargetBasedAnimation;

public final class AnimatedFloatState implements State {
   public final InfiniteTransition animationSpec;
   public TargetBasedAnimation animationState;
   public final MutableState valueState;
   public Float initialValue;
   public Float targetValue;
   public boolean isRunning;
   public boolean isReversed;
   public long startTime;

   public AnimatedFloatState(InfiniteTransition animationSpec, Float initialValue, Float targetValue, AnimationSpec converter) {
      this.animationSpec = animationSpec;
      this.initialValue = initialValue;
      this.targetValue = targetValue;
      // Structural equality means writing a value equal to the current one does not count as a
      // change for readers.
      this.valueState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
      // The animation copies the start and target values now, so reassigning initialValue or
      // targetValue later does not rebuild it.
      this.animationState = new TargetBasedAnimation(converter, CharUtils.floatConverter, this.initialValue, this.targetValue, null);
   }

   @Override
   public final Object getValue() {
      return this.valueState.getValue();
   }
}
