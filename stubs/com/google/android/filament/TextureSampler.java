// Stand-in: Filament's TextureSampler (the renderer is not served here).
package com.google.android.filament;

public class TextureSampler {
}
