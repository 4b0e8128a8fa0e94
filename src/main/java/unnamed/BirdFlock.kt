package unnamed

import androidx.compose.ui.geometry.Offset
import java.util.Calendar
import java.util.Random
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sin

/** What a roaming slime is doing; the world's step moves it by its state. */
enum class ActionState { Away, React, Thrown, Held, Fall, Hop, Splat, Walk, Idle, Laser, Home, Social }

/**
 * A slime's reaction (SceneRenderer calls it its mood and draws its icon). A tap picks one of the
 * first six, weighted by the slime's kind; the fourth tap in a row explodes it.
 */
enum class Mood(@JvmField val icon: String, @JvmField val expression: Expression, @JvmField val duration: Float) {
    Wiggle("\u3030", Expression.Happy, 1.0f),
    Laugh("\u266A", Expression.Happy, 1.2f),
    Blush("\u2665", Expression.Squeeze, 1.2f),
    Angry("\u2620", Expression.Angry, 1.2f),
    Flee("!", Expression.Worried, 1.0f),
    Dizzy("@", Expression.Dizzy, 1.4f),
    Explode("\u2739", Expression.Surprised, 1.5f),
}

/** Whether a slime can be picked up: napping slimes are left alone unless they are reacting. */
enum class Behavior(@JvmField val grabbable: Boolean) { Awake(true), Napping(false) }

class Pairing(@JvmField val kind: Tactic, @JvmField val leader: Agent, @JvmField val partner: Agent, @JvmField val until: Float)

/** A tap on empty space: where and when. */
class Contact(@JvmField val x: Float, @JvmField val y: Float, @JvmField val time: Float)

/** A bubble: kind Say is an icon over its agent, Clap a ray burst with a label, Cloud a scuffle cloud. */
class Bubble(
    @JvmField val text: String, @JvmField val startTime: Float, @JvmField val duration: Float, @JvmField val kind: Reaction,
    @JvmField val position: Long, @JvmField val agent: Agent?,
)

class Interactions(private val world: BirdFlock) {
    @JvmField val bubbles: MutableList<Bubble> = ArrayList()

    /** An icon or short text over the slime for the given seconds. */
    fun show(agent: Agent, text: String, duration: Float) {
        bubbles.add(Bubble(text, world.time, duration, Reaction.Say, 0L, agent))
    }

    fun clap(position: Long, text: String) {
        bubbles.add(Bubble(text, world.time, 1.1f, Reaction.Clap, position, null))
    }

    fun cloud(position: Long, duration: Float) {
        bubbles.add(Bubble("", world.time, duration, Reaction.Cloud, position, null))
    }
}

/** One roaming slime. (x, y) is where it touches the ground; sprite.elevation lifts it off. */
class Agent(@JvmField val index: Int) {
    @JvmField var state = ActionState.Idle
    @JvmField val sprite = Sprite()
    @JvmField var behavior = Behavior.Awake
    @JvmField var x = 0f
    @JvmField var y = 0f
    @JvmField var vx = 0f
    @JvmField var vy = 0f
    @JvmField var rotation = 0f
    @JvmField var mood: Mood? = null
    /** Seconds in the current state. */
    @JvmField var progress = 0f
    @JvmField var seed = 0
    @JvmField var pairing: Pairing? = null
    @JvmField var lastTapTime = -10f
    @JvmField var tapCount = 0
    @JvmField var reactSeed = 0
    @JvmField var speed = 0f
    @JvmField var facing = 1f
    @JvmField var hopSpeed = 0f
    @JvmField var hopEnd = 0f
    /** When the current state's plan runs out. */
    @JvmField var timer = 0f
    /** Pounces left while chasing the laser. */
    @JvmField var lives = 4

    fun setState(next: ActionState) {
        state = next
        progress = 0f
        rotation = 0f
        if (next != ActionState.Social) {
            pairing = null
        }
    }

    var elevation: Float
        get() = sprite.elevation
        set(value) {
            sprite.elevation = value
            sprite.hop = value
        }
}

/**
 * The roaming slimes' world: four slimes walking on the floor line at the bottom of the screen,
 * in pixels, with time in seconds. A slime is radius(kind) = unitScale·its type's scale across
 * half its body.
 */
class BirdFlock(@JvmField val unitScale: Float) {
    @JvmField val random = Random()
    @JvmField val birds: List<Agent> = List(4) { Agent(it) }
    @JvmField var time = 0f
    @JvmField var width = 0f
    @JvmField var height = 0f
    /** The laser point while a finger is held still on empty space. */
    @JvmField var strokePosition: BitPacker? = null
    @JvmField val contacts = ArrayDeque<Contact>()
    /** Per kind, when the slime was last startled and how strongly; it fades over a second or so. */
    @JvmField val phaseStart = FloatArray(4)
    @JvmField val phaseWeight = FloatArray(4)
    @JvmField val interactions = Interactions(this)
    /** How many slimes roam (1 to 4); the rest stay away. */
    @JvmField var count = 4
    @JvmField var nightNap = true

    init {
        for (bird in birds) {
            bird.seed = random.nextInt(1000)
        }
    }

    fun radius(kind: Int): Float = unitScale * (CharacterRenderer.agentTypes[kind] as AgentType).scale

    /** The middle of the slime's body. */
    fun packPosition(agent: Agent): Offset =
        Offset(agent.x, agent.y - agent.elevation - radius(agent.index) * 0.86f * agent.sprite.scale)

    fun center(agent: Agent): Long = packPosition(agent).packedValue

    /** The floor line: clear of the floating bottom bar. */
    val floor: Float get() = height - unitScale * 7f

    fun resize(width: Float, height: Float) {
        val first = this.width == 0f
        this.width = width
        this.height = height
        for (bird in birds) {
            bird.y = floor
            // On the first layout the slimes stand spread over the floor for a few seconds.
            bird.x = if (first) width * (bird.index + 1) / 5f else bird.x.coerceIn(0f, width)
            if (first) {
                bird.timer = time + 3f
            }
        }
    }

    /** Puts the body's middle at the finger, held above the floor. */
    fun placeAt(agent: Agent, position: Offset) {
        agent.progress = 0f
        agent.x = position.x
        agent.elevation = (agent.y - position.y - radius(agent.index) * 0.86f * agent.sprite.scale).coerceAtLeast(0f)
    }

    /** The slime leaps off the nearer side of the screen and comes back a while later. */
    fun flee(agent: Agent) {
        agent.facing = if (agent.x < width / 2f) -1f else 1f
        agent.vx = agent.facing * unitScale * 30f
        agent.vy = -unitScale * 14f
        agent.setState(ActionState.Thrown)
        agent.sprite.expression = Expression.Worried
    }

    // Night nap: from 22:00 to 6:00 the slimes stay put and doze (the sprites' sleepiness draws their Z's).
    private val napping: Boolean
        get() {
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            return nightNap && (hour >= 22 || hour < 6)
        }

    fun step(dt: Float) {
        time += dt
        val nap = napping
        interactions.bubbles.removeAll { time - it.startTime > it.duration }
        for (bird in birds) {
            bird.progress += dt
            bird.behavior = if (nap) Behavior.Napping else Behavior.Awake
            move(bird, dt, nap)
        }
        if (strokePosition != null && !nap) {
            for (bird in birds) {
                if ((bird.state == ActionState.Walk || bird.state == ActionState.Idle) && bird.lives > 0) {
                    bird.setState(ActionState.Laser)
                }
            }
        }
    }

    private fun move(bird: Agent, dt: Float, nap: Boolean) {
        val sprite = bird.sprite
        val r = radius(bird.index)
        val present = bird.index < count
        sprite.velocityX = bird.vx
        sprite.expression = bird.mood?.takeIf { bird.state == ActionState.React }?.expression ?: sprite.expression
        sprite.sleepiness = approach(sprite.sleepiness, if (nap && bird.state == ActionState.Idle) 1f else 0f, dt)
        sprite.wobble = phaseWeight[bird.index] * exp(-(time - phaseStart[bird.index]) * 2f)
        when (bird.state) {
            ActionState.Away -> if (present && time > bird.timer) {
                bird.y = floor
                if (bird.mood == Mood.Flee) {
                    // A slime that fled walks back in from the side it left by.
                    bird.x = if (bird.facing > 0f) width + r else -r
                    bird.facing = -bird.facing
                    bird.speed = 2f
                    bird.mood = null
                    bird.setState(ActionState.Home)
                } else {
                    // In from above, somewhere on the screen.
                    bird.x = r * 2f + random.nextFloat() * (width - r * 4f).coerceAtLeast(0f)
                    bird.elevation = floor
                    bird.vy = 0f
                    bird.setState(ActionState.Fall)
                }
            }
            ActionState.Idle, ActionState.Walk -> {
                if (!present) {
                    bird.timer = time + 1f
                    bird.setState(ActionState.Away)
                    return
                }
                if (bird.state == ActionState.Walk) walk(bird, dt, r) else breathe(bird)
                if (time > bird.timer) decide(bird, nap, r)
            }
            ActionState.Held -> {
                sprite.squash = 1f + sin(time * 20f) * 0.04f
                // A finger that went away without lifting (no more moves) lets the slime drop.
                if (bird.progress > 0.5f) {
                    bird.vy = 0f
                    bird.setState(ActionState.Fall)
                }
            }
            ActionState.Thrown, ActionState.Fall, ActionState.Hop -> fly(bird, dt, r)
            ActionState.Splat -> {
                sprite.squash = 0.55f + 0.45f * (bird.progress / 0.6f).coerceAtMost(1f)
                if (bird.progress > 0.6f) settle(bird)
            }
            ActionState.React -> {
                val mood = bird.mood
                // An exploded slime is in pieces (SceneRenderer draws them) until it pulls itself back together.
                sprite.visible = !(mood == Mood.Explode && bird.progress in 0.12f..1.4f)
                sprite.squash = 1f + sin(bird.progress * 18f) * 0.06f
                if (bird.progress > (mood?.duration ?: 1f)) {
                    sprite.visible = true
                    sprite.expression = Expression.Normal
                    settle(bird)
                }
            }
            ActionState.Laser -> chase(bird, dt, r)
            ActionState.Home -> {
                walk(bird, dt, r)
                if (bird.x > r && bird.x < width - r) settle(bird)
            }
            ActionState.Social -> social(bird, dt, r)
        }
    }

    private fun approach(value: Float, target: Float, dt: Float) =
        if (value < target) (value + dt).coerceAtMost(target) else (value - dt).coerceAtLeast(target)

    private fun breathe(bird: Agent) {
        bird.sprite.squash = 1f + sin(time * 2.4f + bird.seed) * 0.025f
    }

    private fun walk(bird: Agent, dt: Float, r: Float) {
        val hopping = time < bird.hopEnd
        val pace = if (hopping) bird.hopSpeed else bird.speed
        bird.x += bird.facing * pace * r * dt
        // Turn back at the screen's sides (a slime coming home walks in from outside).
        if (bird.state != ActionState.Home && (bird.x < r && bird.facing < 0f || bird.x > width - r && bird.facing > 0f)) {
            bird.facing = -bird.facing
        }
        bird.elevation = if (hopping) abs(sin(bird.progress * 9f)) * r * 0.7f else 0f
        bird.sprite.squash = 1f + sin(bird.progress * 10f) * 0.05f
    }

    private fun decide(bird: Agent, nap: Boolean, r: Float) {
        if (nap) {
            bird.timer = time + 5f
            bird.setState(ActionState.Idle)
            return
        }
        val partner = birds.firstOrNull {
            it !== bird && (it.state == ActionState.Idle || it.state == ActionState.Walk) && abs(it.x - bird.x) < r * 3f
        }
        val roll = random.nextFloat()
        when {
            partner != null && roll < 0.25f -> pair(bird, partner)
            roll < 0.35f -> {
                bird.vy = -r * 9f
                bird.vx = 0f
                bird.setState(ActionState.Hop)
            }
            bird.state == ActionState.Idle -> {
                // A tap a little while ago draws the curious ones over to have a look.
                val contact = contacts.lastOrNull()
                bird.facing = if (contact != null && time - contact.time < 8f) (if (contact.x < bird.x) -1f else 1f)
                    else if (random.nextBoolean()) 1f else -1f
                bird.speed = 1.2f + random.nextFloat() * 0.8f
                bird.timer = time + 2f + random.nextFloat() * 3f
                bird.setState(ActionState.Walk)
            }
            else -> {
                bird.timer = time + 1.5f + random.nextFloat() * 3f
                bird.setState(ActionState.Idle)
            }
        }
    }

    private fun pair(leader: Agent, partner: Agent) {
        val tactic = Tactic.entries[random.nextInt(Tactic.entries.size)]
        val pairing = Pairing(tactic, leader, partner, time + 3f)
        for (bird in listOf(leader, partner)) {
            bird.setState(ActionState.Social)
            bird.pairing = pairing
        }
        leader.facing = if (partner.x > leader.x) 1f else -1f
        partner.facing = -leader.facing
        val middle = Offset((leader.x + partner.x) / 2f, leader.y - radius(leader.index) * 1.2f).packedValue
        when (tactic) {
            Tactic.HighFive -> interactions.clap(middle, "\u270B")
            Tactic.Brawl -> interactions.cloud(middle, 3f)
            Tactic.Prank -> {
                // The partner jumps out of its skin; the prankster stays to enjoy it.
                interactions.show(partner, "!", 0.8f)
                partner.vy = -radius(partner.index) * 9f
                partner.setState(ActionState.Hop)
                interactions.show(leader, "\u266A", 1.2f)
            }
            Tactic.Chase -> partner.facing = leader.facing
            Tactic.Ride -> interactions.show(leader, "\u2191", 1.2f)
        }
    }

    private fun social(bird: Agent, dt: Float, r: Float) {
        val pairing = bird.pairing
        if (pairing == null || time > pairing.until) {
            bird.sprite.visible = true
            if (pairing?.kind == Tactic.Ride && bird === pairing.leader) {
                bird.vy = 0f
                bird.setState(ActionState.Fall)
            } else {
                settle(bird)
            }
            return
        }
        val partner = pairing.partner
        when (pairing.kind) {
            Tactic.Ride -> if (bird === pairing.leader) {
                // The rider sits on its partner's head and goes where it goes.
                bird.x = partner.x
                bird.elevation = partner.elevation + radius(partner.index) * 1.5f
            } else {
                bird.speed = 1f
                walk(bird, dt, r)
            }
            Tactic.Chase -> {
                // The partner runs, the leader runs after it.
                bird.speed = if (bird === partner) 3f else 3.2f
                walk(bird, dt, r)
            }
            // In a brawl only the cloud shows.
            Tactic.Brawl -> bird.sprite.visible = false
            else -> breathe(bird)
        }
    }

    private fun chase(bird: Agent, dt: Float, r: Float) {
        val point = strokePosition
        if (point == null || bird.lives <= 0 && bird.elevation <= 0f && bird.vy == 0f) {
            settle(bird)
            return
        }
        val target = BitPacker.getX(point.packed)
        bird.facing = if (target < bird.x) -1f else 1f
        if (bird.elevation > 0f || bird.vy != 0f) {
            fly(bird, dt, r)
        } else if (abs(target - bird.x) < r) {
            // Under the dot: pounce at it, one of a few tries.
            bird.vy = -r * 12f
            bird.vx = 0f
            bird.lives--
            bird.elevation = 0.01f
        } else {
            bird.x += bird.facing * r * 4f * dt
        }
    }

    /** Ballistic flight under gravity, bouncing off the screen's sides; landing ends it. */
    private fun fly(bird: Agent, dt: Float, r: Float) {
        bird.x += bird.vx * dt
        bird.vy += r * 40f * dt
        bird.elevation -= bird.vy * dt
        if (bird.state == ActionState.Thrown) {
            bird.rotation += bird.vx * dt * 2f
            if (bird.mood == Mood.Flee && (bird.x < -r * 2f || bird.x > width + r * 2f)) {
                bird.timer = time + 4f
                bird.vx = 0f
                bird.setState(ActionState.Away)
                return
            }
            if (bird.mood != Mood.Flee && (bird.x < r && bird.vx < 0f || bird.x > width - r && bird.vx > 0f)) {
                bird.vx = -bird.vx * 0.6f
            }
        }
        if (bird.elevation <= 0f && bird.vy > 0f && bird.state == ActionState.Thrown && bird.mood == Mood.Flee) {
            // Still on screen: bound on towards the side.
            bird.vy = -r * 14f
        } else if (bird.elevation <= 0f && bird.vy > 0f) {
            bird.elevation = 0f
            val hard = bird.state == ActionState.Thrown && bird.vy > r * 25f
            bird.vx = 0f
            bird.vy = 0f
            if (bird.state == ActionState.Laser) {
                return
            }
            if (hard) {
                bird.setState(ActionState.Splat)
                interactions.clap(center(bird), "Bẹp!")
            } else {
                settle(bird)
            }
        }
    }

    private fun settle(bird: Agent) {
        bird.elevation = 0f
        bird.timer = time + 1f + random.nextFloat() * 2f
        bird.setState(ActionState.Idle)
    }
}

/** Where a slime's icons and bubbles float: a little above its head. */
object FlockGeometry {
    @JvmStatic
    fun anchorOf(world: BirdFlock, agent: Agent): Long {
        val r = world.radius(agent.index)
        return Offset(agent.x, agent.y - agent.elevation - r * 1.72f * agent.sprite.scale - r * 0.6f).packedValue
    }
}
