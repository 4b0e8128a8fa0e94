/*
 * Turns horizontal scroll and pan pointer deltas into pager scrolling and provides page-left and
 * page-right accessibility actions. Every pointer event first goes to a delegated pointer-input
 * node. On the Main pass, qualifying deltas are offered as ScrollDeltaEvent into a channel that a
 * ScrollAnimation coroutine, started by startAnimation, consumes. currentJob holds the running
 * scroll coroutine, animatable its channel, and flingJob a follow-up job started after scroll-type
 * input; cancelAnimations and onDetach tear these down. scrollByPages launches a PageScrollTask
 * toward a page reached by a relative offset.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.Iterator;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public final class PagerController extends DelegatingNode implements CompositionLocalConsumerModifierNode, SemanticsModifierNode, PointerInputHandler {
   public Job currentJob;
   public SuspendOwner state;
   public Channel animatable;
   public final PointerInputNode delegate;
   public Job flingJob;

   public PagerController(SuspendOwner state) {
      this.state = state;
      // The node is registered as a delegate so it follows this node's lifecycle, and it is kept
      // in a field so pointer callbacks can be forwarded to it explicitly.
      PointerInputNode node = PointerInputs.create(new NodeAction(this, (byte) 9));
      this.delegate(node);
      this.delegate = node;
   }

   @Override
   public final void onDetach() {
      this.cancelAnimations();
      Job job = this.currentJob;
      if (job != null) {
         job.cancel(null);
      }

      this.currentJob = null;
   }

   /**
    * A zero-delta stop event is offered before the channel is closed, so a consumer still receives
    * it. Clearing the fields makes the next scroll open a fresh channel.
    */
   public final void cancelAnimations() {
      Job job = this.flingJob;
      if (job != null) {
         job.cancel(null);
      }

      this.flingJob = null;
      Channel channel = this.animatable;
      if (channel != null) {
         channel.offer(new ScrollStopEvent(0.0F));
         channel.close(null);
      }

      this.animatable = null;
   }

   /**
    * Returns false with no side effects when the target falls outside 0 to pageCount-1, for
    * example delta -1 on page 0. Otherwise it cancels running work, launches the scroll and
    * returns true before the scroll finishes.
    */
   public final boolean scrollByPages(int delta) {
      int target = this.state.scrollPosition.currentPage.getIntValue() + delta;
      if (target >= 0 && target < this.state.getPageCount()) {
         this.cancelAnimations();
         Job job = this.currentJob;
         if (job != null) {
            job.cancel(null);
         }

         this.currentJob = BuildersKt.launch(this.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageScrollTask(this, target, null, (byte) 1));
         return true;
      }
      return false;
   }

   public final float getDirectionSign() {
      boolean isRtl = CompositionLocalConsumerModifierNodeKt.currentValueOf(this, CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Rtl;
      this.state.getLayoutInfo();
      if (isRtl) {
         return 1.0F;
      }
      return -1.0F;
   }

   /**
    * Passes 400 dp, converted to pixels at the current density, to the animation. The channel's
    * capacity of Integer.MAX_VALUE lets offer succeed while the channel is open. The UNDISPATCHED
    * start runs the animation at once until it first suspends, so it is already waiting when
    * events are offered.
    */
   public final Channel startAnimation(SuspendOwner owner) {
      float distance = Dps.toPx((Density) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, CompositionLocalsKt.getLocalDensity()), 400.0F);
      Channel channel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
      Job job = this.currentJob;
      if (job != null) {
         job.cancel(null);
      }

      CoroutineScope scope = this.getCoroutineScope();
      ScrollAnimation animation = new ScrollAnimation(distance, channel, null, owner);
      this.currentJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, animation);
      return channel;
   }

   @Override
   public final void applySemantics(SemanticsPropertyReceiver builder) {
      // Both actions are SemanticsAction on this node, told apart by the byte tags 0 and 1.
      SemanticsAction backward = new SemanticsAction(this, (byte) 0);
      KProperty[] properties = SemanticsKeys.properties;
      builder.set(SemanticsKeys.pageLeft, new AccessibilityAction(null, backward));
      SemanticsAction forward = new SemanticsAction(this, (byte) 1);
      builder.set(SemanticsKeys.pageRight, new AccessibilityAction(null, forward));
   }

   @Override
   public final void onCancelPointerInput() {
      this.delegate.onCancelPointerInput();
      this.cancelAnimations();
   }

   @Override
   public final void onPointerEvent(PagerPointerEvent pointerEvent, PointerEventPass pass, long bounds) {
      List changes = pointerEvent.changes;
      this.delegate.onPointerEvent(pointerEvent, pass, bounds);
      // The delegate sees every pass, but this node acts only on the Main pass.
      if (pass == PointerEventPass.Main) {
         int type = pointerEvent.type;
         boolean isScrollUp = type == 6;
         boolean isScrollDown = type == 11;
         // Type 12 stops any running animation and consumes nothing.
         if (type == 12) {
            this.cancelAnimations();
            return;
         }

         if (isScrollUp || isScrollDown) {
            long total = 0L;
            // If any change is already consumed, the whole event is ignored; otherwise the deltas
            // are summed as packed x/y pairs.
            for (PagerPointer pointer : (List<PagerPointer>) changes) {
               if (pointer.isConsumed()) {
                  return;
               }
               total = BitPacker.plus(total, isScrollUp ? pointer.scrollDelta : pointer.panDelta);
            }

            // Only mostly horizontal movement drives the pager.
            int xBits = (int) (total >> 32);
            // For example, a total of (2, 2) or (0, 5) returns here, while (-6, 1) goes on.
            if (Float.intBitsToFloat(xBits) == 0.0F || Math.abs(Float.intBitsToFloat(xBits))
                  <= Math.abs(Float.intBitsToFloat((int) (total & 0xffffffffL)))) {
               return;
            }

            // Scroll-type deltas are scaled by 48 dp in pixels; pan deltas are used as they are.
            float pageSize = isScrollUp ? Dps.toPx((Density) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, CompositionLocalsKt.getLocalDensity()), 48.0F) : 1.0F;
            Job job = this.currentJob;
            Channel channel;
            // The stored channel is reused only while currentJob is still active; otherwise a new
            // animation starts and its channel is saved.
            if (job != null && job.isActive()) {
               channel = this.animatable;
            } else {
               channel = null;
            }

            if (channel == null) {
               channel = this.startAnimation(this.state);
               this.animatable = channel;
            }

            // Example: at density 2, a scroll x of 1 gives a pageSize of 96 and a fling of -96.
            // The left-to-right sign of -1 then offers 96 px.
            float fling = -Float.intBitsToFloat(xBits) * pageSize;
            float scrollPx = this.getDirectionSign() * fling;
            channel.offer(new ScrollDeltaEvent(scrollPx));
            Iterator iterator = changes.iterator();

            // Every change is consumed, so later handlers see the event as handled.
            while (iterator.hasNext()) {
               ((PagerPointer) iterator.next()).consume();
            }

            // Each scroll-type event cancels the previous flingJob and relaunches it, so only the
            // job from the latest event survives.
            if (isScrollUp) {
               Job previous = this.flingJob;
               if (previous != null) {
                  previous.cancel(null);
               }

               this.flingJob = BuildersKt.launch(this.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(this, null, (byte) 20));
            }
         }
      }
   }
}
