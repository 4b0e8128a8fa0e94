/*
 * Five named tactics; the declaration order fixes their ordinals, 0 through 4.
 */
package unnamed;

public enum Tactic {
   HighFive,
   Ride,
   Prank,
   Chase,
   Brawl;
}
