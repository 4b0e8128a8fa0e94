// Stand-in: Filament's ColorGrading (the renderer is not served here): only the tone mapper is kept.
package com.google.android.filament;

public class ColorGrading {
    public final ToneMapper toneMapper;

    ColorGrading(ToneMapper toneMapper) {
        this.toneMapper = toneMapper;
    }

    public static class Builder {
        private ToneMapper toneMapper;

        public Builder toneMapper(ToneMapper toneMapper) {
            this.toneMapper = toneMapper;
            return this;
        }

        public ColorGrading build(Engine engine) {
            return new ColorGrading(toneMapper);
        }
    }
}
