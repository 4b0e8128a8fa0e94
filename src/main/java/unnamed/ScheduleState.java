/*
 * Four schedule states whose ordinals follow declaration order, from IGNORED at 0 to IMMINENT at
 * 3.
 */
package unnamed;

public enum ScheduleState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT;

    ScheduleState() {
    }
}
