package unnamed;

/**
 * The phases of an arena move, in the order they play (Move): the theme's scene, a brawl in a dust
 * cloud, the four flung out, their landings, the walk back, eating the status text, the lead
 * choking on it, the lead spitting out the next theme's text over the others, the cheer, and the
 * walk to the next formation.
 */
public enum MovePhase {
    Intro,
    Brawl,
    Fling,
    Land,
    Return,
    Eat,
    Choke,
    Vomit,
    Settle,
    Wander
}
