// RebootCoroutine kind 1 (no caller in the tree): a pending message is taken from a state holder, wrapped one of
// two ways by the flag, and handed to a sink. Nothing more is known of them, so they keep the names the code
// gives them.
package unnamed

/** The pending message. */
class zx2(val text: String)

/** The message as sent when the flag is set. */
class ay2(val message: zx2)

/** The message as sent when the flag is clear. */
class yx2(val message: zx2)

/** Where the wrapped message goes. */
fun interface jc2 {
    fun a(message: Any)
}
