package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * getValue reads valueState, not animationState, so it returns whatever that state holds.
 */
public final class AnimatedFloatState implements State {
   public final wi1 animationSpec;
   public yz3 animationState;
   public final MutableState valueState;
   public Float initialValue;
   public Float targetValue;
   public boolean isRunning;
   public boolean isReversed;
   public long startTime;

   public AnimatedFloatState(wi1 animationSpec, Float initialValue, Float targetValue, ti1 converter) {
      this.animationSpec = animationSpec;
      this.initialValue = initialValue;
      this.targetValue = targetValue;
      // The state starts at initialValue before any animation step.
      this.valueState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
      this.animationState = new yz3(converter, CharUtils.floatConverter, this.initialValue, this.targetValue, null);
   }

   @Override
   public final Object getValue() {
      return this.valueState.getValue();
   }
}
