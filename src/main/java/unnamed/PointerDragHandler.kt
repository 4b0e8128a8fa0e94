/*
 * Turns one pointer gesture into a drag, a tap on a bird, a stroke or a tap on the water. drag()
 * waits for the first down and hit-tests it against the flock, then runs one of two event loops.
 * If a bird was hit, every event of that pointer is consumed, and the loop ends in a throw or a
 * tap reaction. If nothing was hit, events pass through until a 450 ms still hold starts a stroke;
 * after release it either records a water tap or ends the stroke. Both paths read and write state
 * shared on the BirdFlock and report through feedback.send.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as Scope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange as Pointer
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import android.os.SystemClock
import kotlin.math.hypot

/**
 * 指针拖拽，鸟被拖到哪只就是哪只。按下时先找附近可抓的鸟，再由按住时长和移动距离（maxDistance 死区）区分：
 * - 拖拽：命中鸟后移出死区或按住超过 holdDelay 即抓起拖走，松开时按拖动速度抛出
 * - 点鸟：命中鸟但没拖动就松开，按鸟的种类随机给出一种反应，连点到第四下则爆开
 * - 抚摸：空旷处按住 450 ms 不动，之后持续更新抚摸位置，结束时激光鸟停火
 * - 拍水：空旷处 350 ms 内轻触松开且没移动，记一次触点，附近走动或空闲的鸟转身跳开
 */
class PointerDragHandler(
    private val world: BirdFlock,
    private val feedback: EventSink,
    // 短于此的微颤算点击不算拖
    private val maxDistance: Float,
    // 按住超过此时长就开始拖
    private val holdDelay: Long,
) {
    /**
     * Handles exactly one gesture per call and returns once the tracked pointer is released or
     * disappears from the events, so the caller must loop to handle the next gesture.
     */
    suspend fun Scope.drag() {
        // 只跟踪按下的那根手指
        val primary0 = awaitFirstDown(false, PointerEventPass.Initial)
        var last = primary0.position
        // 按下位置最近且在可接近半径内的鸟
        var nearest: Agent? = null
        var nearestDist = Float.MAX_VALUE
        for (candidate in world.birds) {
            // A bird qualifies only if it is not Away and is either grabbable or already in React,
            // so a reacting bird can be tapped again even if its behavior is not grabbable.
            if (candidate.state == ActionState.Away || !(candidate.behavior.grabbable || candidate.state == ActionState.React)) {
                continue
            }
            val bird = world.packPosition(candidate)
            val dist = hypot(last.x - bird.x, last.y - bird.y)
            // The hit area is 1.2 times the bird's radius and the closest hit wins; with radius 20
            // the reach is 24, and birds at 10 and 18 pick the one at 10.
            if (dist < world.radius(candidate.index) * 1.2f && dist < nearestDist) {
                nearestDist = dist
                nearest = candidate
            }
        }
        if (nearest != null) {
            // 按到鸟就消费掉按下事件
            primary0.consume()
            val trail = VelocityTracker()
            trail.addPosition(primary0.uptimeMillis, last)
            var dragging = false
            while (true) {
                val event: PointerEvent = awaitPointerEvent(PointerEventPass.Initial)
                val primary: Pointer? = event.changes.firstOrNull { it.id == primary0.id }
                // If the pointer is missing from the event, the gesture ends with no throw and no
                // tap reaction.
                if (primary == null) {
                    break
                }
                val time = primary.uptimeMillis
                val position = primary.position
                // Consuming every event means nothing underneath sees a gesture that began on a
                // bird.
                primary.consume()
                trail.addPosition(time, position)
                if (!primary.pressed) {
                    val bird = nearest
                    if (dragging) {
                        // 按拖动轨迹的速度抛出，分量限制在 ±scale * 60 以内
                        val velocity = trail.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))
                        // The x and y bits are packed into one Long and unpacked unchanged, so the
                        // clamp works on the tracker's own components.
                        val fling = (velocity.x.toRawBits().toLong() shl 32) or
                            (velocity.y.toRawBits().toLong() and 0xffffffffL)
                        bird.vx = Float.fromBits((fling shr 32).toInt())
                            .coerceIn(-world.unitScale * 60f, world.unitScale * 60f)
                        bird.vy = Float.fromBits((fling and 0xffffffffL).toInt())
                            .coerceIn(-world.unitScale * 60f, world.unitScale * 60f)
                        bird.mood = Mood.Wiggle
                        bird.setState(ActionState.Thrown)
                        return
                    }
                    // 没拖动就松开：点鸟，2.5 内连点计数，第四下爆开
                    val random = world.random
                    val now = world.time
                    // The streak resets when more than 2.5 units of world.time have passed since
                    // the last tap; taps at times 0, 1, 2 and 3 reach count four, which explodes
                    // and restarts the count at 0.
                    if (now - bird.lastTapTime > 2.5f) {
                        bird.tapCount = 0
                    }
                    val taps = ++bird.tapCount
                    bird.lastTapTime = now
                    var reaction = Mood.Wiggle
                    if (taps < 4) {
                        // 各种类对每种反应的权重，按 Reaction 的顺序排列
                        val weights = when (bird.index) {
                            // Each row sums to 100, and its length must not exceed
                            // Mood.entries.
                            0 -> intArrayOf(25, 40, 10, 10, 5, 10)
                            1 -> intArrayOf(30, 15, 15, 5, 30, 5)
                            2 -> intArrayOf(25, 5, 15, 15, 5, 35)
                            else -> intArrayOf(15, 5, 20, 45, 5, 10)
                        }
                        var total = 0
                        for (weight in weights) {
                            total += weight
                        }
                        // Index i of the row selects Mood.entries[i]. For index 0, a roll of 60 is
                        // not under 25, leaving 35, which is under 40, so Mood.entries[1] is
                        // chosen.
                        var roll = random.nextInt(total)
                        for (i in weights.indices) {
                            val weight = weights[i]
                            if (roll < weight) {
                                reaction = Mood.entries[i]
                                break
                            }
                            roll -= weight
                        }
                    } else {
                        bird.tapCount = 0
                        reaction = Mood.Explode
                    }
                    bird.mood = reaction
                    // Flee is handed to the flock. Other moods enter React only if the bird is not
                    // falling, thrown, hopping or splatted, so a tap in mid-air changes the mood
                    // without interrupting the motion.
                    if (reaction == Mood.Flee) {
                        world.flee(bird)
                    } else {
                        val state = bird.state
                        if (state != ActionState.Fall && state != ActionState.Thrown &&
                            state != ActionState.Hop && state != ActionState.Splat
                        ) {
                            bird.reactSeed = random.nextInt(10000)
                            bird.setState(ActionState.React)
                        }
                    }
                    feedback.send(6)
                    return
                }
                // 移出死区或按住超时就开始拖
                val fast = (position - primary0.position).getDistance() > maxDistance
                // The hold delay is checked only when a new event arrives, because the loop waits
                // with no timeout; a finger that sends no events starts the drag at its next
                // event.
                if (!dragging && (fast || time - primary0.uptimeMillis > holdDelay)) {
                    val bird = nearest
                    // The bird is set to Held with zero speed before being placed, so it follows
                    // the finger instead of its own movement.
                    bird.setState(ActionState.Held)
                    bird.speed = 0f
                    world.placeAt(bird, position)
                    feedback.send(0)
                    dragging = true
                }
                if (dragging) {
                    val bird = nearest
                    // While dragging, every event places the bird at the pointer again.
                    world.placeAt(bird, position)
                }
            }
            return
        }
        // 空旷处：轻触 vs 抚摸
        var stroke = false
        var moved = false
        var released: Pointer? = null
        while (true) {
            // 没移动也没进入抚摸时，等下一个事件最多等到按下后 450 ms
            val timeout = 450L - (SystemClock.uptimeMillis() - primary0.uptimeMillis)
            val event: PointerEvent? = if (!stroke && !moved && timeout > 0L) {
                withTimeoutOrNull(timeout) {
                    awaitPointerEvent(PointerEventPass.Initial)
                }
            } else if (!stroke && !moved) {
                null
            } else {
                awaitPointerEvent(PointerEventPass.Initial)
            }
            if (event == null) {
                // 按住超时未移动：进入抚摸
                world.strokePosition = BitPacker(last.packedValue)
                feedback.send(0)
                stroke = true
                continue
            }
            val current = event.changes.firstOrNull { it.id == primary0.id }
            if (current == null) {
                break
            }
            val position = current.position
            last = position
            // Outside a stroke nothing is consumed, so taps and drags on empty space still reach
            // other handlers.
            if (stroke) {
                current.consume()
            }
            if (!current.pressed) {
                released = current
                break
            }
            if (!stroke && (position - primary0.position).getDistance() > maxDistance) {
                moved = true
            }
            if (stroke) {
                world.strokePosition = BitPacker(position.packedValue)
            }
        }
        // A water tap needs a release, no stroke, no move past the dead zone, and less than 350 ms
        // from the down.
        if (released != null && !stroke && !moved && released.uptimeMillis - primary0.uptimeMillis < 350L) {
            val contacts = world.contacts
            contacts.addLast(Contact(last.x, last.y, world.time))
            // Only the 8 newest contacts are kept; the oldest are dropped first.
            while (contacts.size > 8) {
                contacts.removeFirst()
            }
            // 拍水：附近走动或空闲的鸟转身跳开
            for (bird in world.birds) {
                val state = bird.state
                val kind = bird.index
                if (state == ActionState.Walk || state == ActionState.Idle) {
                    val kPos = world.packPosition(bird)
                    // Only Walk or Idle birds within 3.4 radii of the touch react.
                    if (hypot(kPos.x - last.x, kPos.y - last.y) > world.radius(kind) * 3.4f) {
                        continue
                    }
                    // The bird faces away from the touch: a bird to its left faces -1.
                    bird.facing = if (bird.x < last.x) -1f else 1f
                    bird.hopSpeed = 2.4f
                    val now = world.time
                    // The hop ends 1.1 units from now at speed 2.4, the timer is pushed 2.5 units
                    // ahead, and the kind's phase restarts with weight 0.7.
                    bird.hopEnd = 1.1f + now
                    bird.timer = now + 2.5f
                    world.phaseStart[kind] = now
                    world.phaseWeight[kind] = 0.7f
                    // Half of the time a "!" is shown for 0.8.
                    if (world.random.nextFloat() < 0.5f) {
                        world.interactions.show(bird, "!", 0.8f)
                    }
                    bird.setState(ActionState.Walk)
                }
            }
        }
        if (stroke) {
            // 抚摸结束：激光鸟停火
            if (world.strokePosition != null) {
                for (bird in world.birds) {
                    if (bird.state == ActionState.Laser) {
                        bird.lives = 4
                        bird.setState(ActionState.Idle)
                        if (world.random.nextFloat() < 0.6f) {
                            world.interactions.show(bird, "?", 1f)
                        }
                    }
                }
            }
            // This is cleared on every stroke ending, including when the pointer disappeared
            // without a release.
            world.strokePosition = null
        }
    }
}
