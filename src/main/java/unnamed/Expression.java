package unnamed;

/**
 * A character's face. CharacterRenderer picks eye, brow and mouth shapes by ordinal, so the order
 * matters: 1 angry brows, 2 closed happy eyes, 3 spiral eyes and zigzag mouth, 4 squeezed eyes,
 * 5 round "o" mouth, 6 worried brows and frown.
 */
public enum Expression {
    Normal,
    Angry,
    Happy,
    Dizzy,
    Squeeze,
    Surprised,
    Worried
}
