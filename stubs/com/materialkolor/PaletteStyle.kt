// Stand-in: materialkolor's PaletteStyle (the library cannot be had here); the replacement theme reads only Monochrome.
package com.materialkolor

enum class PaletteStyle { TonalSpot, Neutral, Vibrant, Expressive, Rainbow, FruitSalad, Monochrome, Fidelity, Content }
