// Stand-in: the sealed base of a back-navigation transition state (idle or in progress), from the navigation-event
// library, which this build does not have; InProgress extends it and nothing reads it.
package unnamed;

public abstract class BackTransitionState {
}
