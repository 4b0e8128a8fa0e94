// Stand-in: the base of foundation's clickable node as RecognitionGesture reads it: the library keeps its
// interaction source, press interactions and enabled flag private. It shows presses through the indication node
// and the interaction source, gives the click semantics, and hands the real pointer and indirect events on in the
// tree's shapes. No caller in the app.
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.indirect.IndirectPointerEvent
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.input.indirect.IndirectPointerInputModifierNode
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

abstract class PressableNode(
    @JvmField var interactionChannel: MutableInteractionSource?,
    private var indication: IndicationNodeFactory?,
    private var useLocalIndication: Boolean,
    @JvmField var trackInteractions: Boolean,
    private var label: String?,
    private var semanticRole: SemanticRole?,
    private var onAction: () -> Unit
) : ModifierNode(), PointerInputModifierNode, IndirectPointerInputModifierNode, CompositionLocalConsumerModifierNode,
    SemanticsModifierNode {
    // The pointer side's press and the indirect side's.
    @JvmField var pressInteraction: PressInteraction.Press? = null
    private var indirectPress: PressInteraction.Press? = null
    @JvmField var pressDelegate: PressDelegate? = null
    @JvmField var stateLabel: String = "idle"
    private var indicationNode: DelegatableNode? = null
    private var lastIndirect: IndirectEvent? = null

    override fun SemanticsPropertyReceiver.applySemantics() {
        semanticRole?.let { role = it.role }
        onClick(label) { onAction(); true }
        if (!trackInteractions) disabled()
    }

    open fun onCancel() {
    }

    open fun onIndirectEvent(snapshot: IndirectEvent, stage: PointerEventPass) {
    }

    open fun onPointerEvent(event: PointerBatch, stage: PointerEventPass, eventTime: Long) {
        ensureInitialized()
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        onPointerEvent(PointerBatch(pointerEvent), pass, PackedSize.pack(bounds.width, bounds.height))
    }

    override fun onCancelPointerInput() {
        cancelPress(false)
    }

    override fun onIndirectPointerEvent(event: IndirectPointerEvent, pass: PointerEventPass) {
        // A change keeps one wrapper over the passes of its event, as the tree compares changes by identity.
        val previous = lastIndirect?.changes.orEmpty()
        val wrapped = IndirectEvent(event.changes.mapTo(ArrayList()) { change ->
            previous.firstOrNull { it.change === change } ?: IndirectChange(change)
        })
        lastIndirect = wrapped
        for (change in wrapped.changes) change.consumed = change.consumed || change.change.isConsumed
        onIndirectEvent(wrapped, pass)
        for (change in wrapped.changes) if (change.consumed && !change.change.isConsumed) change.change.consume()
    }

    override fun onCancelIndirectPointerInput() {
        onCancel()
    }

    // Creates the interaction source and the indication node that shows its presses, once.
    fun ensureInitialized() {
        if (indicationNode != null) return
        val factory = indication
            ?: (if (useLocalIndication) currentValueOf(LocalIndication) as? IndicationNodeFactory else null)
            ?: return
        val source = interactionChannel ?: MutableInteractionSource().also { interactionChannel = it }
        indicationNode = delegate(factory.create(source))
    }

    fun delegateTo(node: DelegatableNode) {
        delegate(node)
    }

    fun performAction() {
        onAction()
    }

    fun onPointerPress(change: PointerInputChange) {
        pressInteraction = startPress(change.position)
    }

    fun onIndirectPress(change: IndirectChange) {
        indirectPress = startPress(Offset(change.position))
    }

    private fun startPress(position: Offset): PressInteraction.Press =
        PressInteraction.Press(position).also { interactionChannel?.tryEmit(it) }

    fun emitRelease(position: Long, isIndirect: Boolean) {
        val press = takePress(isIndirect) ?: return
        interactionChannel?.tryEmit(PressInteraction.Release(press))
    }

    fun cancelPress(isIndirect: Boolean) {
        val press = takePress(isIndirect) ?: return
        interactionChannel?.tryEmit(PressInteraction.Cancel(press))
    }

    private fun takePress(isIndirect: Boolean): PressInteraction.Press? =
        if (isIndirect) indirectPress.also { indirectPress = null } else pressInteraction.also { pressInteraction = null }

    // The touch padding (a packed Size) that extends the node's bounds to the minimum touch target size.
    fun pressDeadline(bounds: Long): Long {
        val minimum = with(requireDensity()) { currentValueOf(LocalViewConfiguration).minimumTouchTargetSize.toSize() }
        val horizontal = max(0f, minimum.width - (bounds shr 32).toInt()) / 2f
        val vertical = max(0f, minimum.height - bounds.toInt()) / 2f
        return Size(horizontal, vertical).packedValue
    }

    // A new source or a disabled node ends the presses shown; the indication is made again for a new source.
    fun update(
        channel: MutableInteractionSource?, indication: IndicationNodeFactory?, interactive: Boolean, enabled: Boolean,
        label: String?, source: SemanticRole?, onAction: () -> Unit
    ) {
        if (channel != interactionChannel || indication != this.indication || interactive != useLocalIndication) {
            cancelPress(false)
            cancelPress(true)
            indicationNode?.let { undelegate(it) }
            indicationNode = null
            interactionChannel = channel
        }
        if (!enabled) {
            cancelPress(false)
            cancelPress(true)
        }
        this.indication = indication
        useLocalIndication = interactive
        trackInteractions = enabled
        this.label = label
        semanticRole = source
        this.onAction = onAction
    }
}

// Stand-in: the node the clickable node delegates to once interactions are tracked; the library's own is not in the
// tree and what it does cannot be told from the code, so it only holds its owner.
class PressDelegate(@JvmField val owner: PressableNode) : Modifier.Node()

// A pointer event as the tree reads it (its changes as a field).
class PointerBatch(@JvmField val event: PointerEvent) {
    @JvmField val changes: List<PointerInputChange> = event.changes
}

// An indirect pointer event as the tree reads it: its changes in an ArrayList.
class IndirectEvent(@JvmField val changes: ArrayList<IndirectChange>)

// An indirect change with the fields the tree reads and sets; PressableNode consumes the real change when the tree
// sets consumed.
class IndirectChange(@JvmField val change: IndirectPointerInputChange) {
    @JvmField val pressed: Boolean = change.pressed
    @JvmField val previousPressed: Boolean = change.previousPressed
    @JvmField val position: Long = change.position.packedValue
    @JvmField var consumed: Boolean = change.isConsumed
}
