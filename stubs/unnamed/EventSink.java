// Stand-in: a receiver of events the merged TaggedFunction's default kind hands on (others append their members).
package unnamed;

public interface EventSink {
    void emit(Object event);

    /** Haptic feedback of the given HapticFeedbackConstants type (the roaming slimes' sink performs it). */
    default void send(int type) {
        emit(type);
    }
}
