// Stand-in: Filament's UiHelper (the renderer is not served here). It follows a SurfaceView's surface and tells its
// callback when a native window comes, changes size or goes, as the real one does.
package com.google.android.filament.android;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The holder callback and attachTo set the hasSurface flag and call onNativeWindowChanged, and
 * detach or surface destruction clears it and calls onDetachedFromSurface at most once per window.
 * No swap chain is made here; that is left to the callback.
 */
public class UiHelper {
    public enum ContextErrorPolicy { CHECK, DONT_CHECK }

    public interface RendererCallback {
        void onNativeWindowChanged(Surface surface);

        void onDetachedFromSurface();

        void onResized(int width, int height);
    }

    private boolean opaque = true;
    private RendererCallback callback;
    private SurfaceHolder holder;
    private boolean hasSurface;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            createSwapChain(surfaceHolder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // A change without an earlier create (a host that reports only sizes) still brings the window.
            if (!hasSurface) {
                createSwapChain(surfaceHolder);
            }
            if (callback != null) {
                callback.onResized(width, height);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            destroySwapChain();
        }
    };

    /**
     * The error policy is ignored in this stub, unlike Filament's UiHelper, which keeps it.
     */
    public UiHelper(ContextErrorPolicy policy) {
    }

    public void setOpaque(boolean opaque) {
        this.opaque = opaque;
    }

    public boolean isOpaque() {
        return opaque;
    }

    public void setRenderCallback(RendererCallback callback) {
        this.callback = callback;
    }

    public RendererCallback getRenderCallback() {
        return callback;
    }

    public boolean isReadyToRender() {
        return hasSurface;
    }

    public void attachTo(SurfaceView view) {
        if (!opaque) {
            view.setZOrderOnTop(true);
            view.getHolder().setFormat(android.graphics.PixelFormat.TRANSLUCENT);
        }
        holder = view.getHolder();
        holder.addCallback(surfaceCallback);
        Surface surface = holder.getSurface();
        if (surface != null && surface.isValid()) {
            createSwapChain(holder);
        }
    }

    public void detach() {
        destroySwapChain();
        if (holder != null) {
            holder.removeCallback(surfaceCallback);
            holder = null;
        }
    }

    private void createSwapChain(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        if (callback != null) {
            callback.onNativeWindowChanged(surfaceHolder.getSurface());
        }
    }

    private void destroySwapChain() {
        if (hasSurface) {
            hasSurface = false;
            if (callback != null) {
                callback.onDetachedFromSurface();
            }
        }
    }
}
