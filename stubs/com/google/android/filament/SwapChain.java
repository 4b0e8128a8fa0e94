// Stand-in: Filament's SwapChain (the renderer is not served here): the surface it was made for and its flags.
package com.google.android.filament;

public class SwapChain {
    public static final long CONFIG_TRANSPARENT = 1L;
    final Object surface;
    boolean destroyed;
    private final long flags;

    SwapChain(Object surface, long flags) {
        this.surface = surface;
        this.flags = flags;
    }

    public Object getNativeWindow() {
        return surface;
    }

    public long getFlags() {
        return flags;
    }

    // No GPU here: neither an sRGB nor a multisampled swap chain is offered.
    public static boolean isSRGBSwapChainSupported(Engine engine) {
        return false;
    }

    public static boolean isMSAASwapChainSupported(Engine engine, int samples) {
        return false;
    }
}
