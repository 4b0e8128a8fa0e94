// Stand-in: Filament's Renderer (the renderer is not served here): it counts the frames it is asked to render and
// draws nothing.
package com.google.android.filament;

public class Renderer {
    public static class ClearOptions {
        public float[] clearColor = {0.0f, 0.0f, 0.0f, 0.0f};
        public boolean clear;
        public boolean discard = true;
    }

    private ClearOptions clearOptions = new ClearOptions();
    private SwapChain frameSwapChain;
    private int frameCount;
    private long lastFrameTimeNanos;

    public ClearOptions getClearOptions() {
        return clearOptions;
    }

    public void setClearOptions(ClearOptions options) {
        clearOptions = options;
    }

    /** False (skip the frame) without a live swap chain. */
    public boolean beginFrame(SwapChain swapChain, long frameTimeNanos) {
        if (swapChain == null || swapChain.destroyed) {
            return false;
        }
        frameSwapChain = swapChain;
        lastFrameTimeNanos = frameTimeNanos;
        return true;
    }

    public void render(View view) {
        if (frameSwapChain == null || view.getScene() == null) {
            throw new IllegalStateException("render outside beginFrame/endFrame or without a scene");
        }
        frameCount++;
    }

    public void endFrame() {
        frameSwapChain = null;
    }

    /** Views rendered so far. */
    public int getFrameCount() {
        return frameCount;
    }

    public long getLastFrameTimeNanos() {
        return lastFrameTimeNanos;
    }
}
