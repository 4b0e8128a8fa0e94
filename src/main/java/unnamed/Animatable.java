/*
 * Exposes an animated float's current value, its target and whether it has finished.
 */
package unnamed;

public interface Animatable {
    float getTarget();

    boolean isFinished();

    float getValue();
}
