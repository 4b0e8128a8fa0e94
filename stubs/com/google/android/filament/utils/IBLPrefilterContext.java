// Stand-in: Filament's IBLPrefilterContext (the renderer is not served here): each step makes the cubemap texture it
// would fill.
package com.google.android.filament.utils;

import com.google.android.filament.Engine;
import com.google.android.filament.Texture;

public class IBLPrefilterContext {
    final Engine engine;

    public IBLPrefilterContext(Engine engine) {
        this.engine = engine;
    }

    public void destroy() {
    }

    Texture cubemap(int size) {
        return new Texture.Builder().width(size).height(size).levels(Integer.numberOfTrailingZeros(size) + 1)
                .sampler(Texture.Sampler.SAMPLER_CUBEMAP).format(Texture.InternalFormat.R11F_G11F_B10F).build(engine);
    }

    public static class EquirectangularToCubemap {
        private final IBLPrefilterContext context;

        public EquirectangularToCubemap(IBLPrefilterContext context) {
            this.context = context;
        }

        /**
         * Like SpecularFilter.run, this ignores its input and returns an unfilled 256 cubemap,
         * where Filament renders or prefilters the input into it.
         */
        public Texture run(Texture equirect) {
            return context.cubemap(256);
        }

        public void destroy() {
        }
    }

    public static class SpecularFilter {
        private final IBLPrefilterContext context;

        public SpecularFilter(IBLPrefilterContext context) {
            this.context = context;
        }

        public Texture run(Texture skybox) {
            return context.cubemap(256);
        }

        public void destroy() {
        }
    }
}
