// Stand-in: Filament's TextureHelper (the renderer is not served here): a bitmap upload only counts on the texture.
package com.google.android.filament.android;

import android.graphics.Bitmap;

import com.google.android.filament.Engine;
import com.google.android.filament.Texture;

public final class TextureHelper {
    private TextureHelper() {
    }

    public static void setBitmap(Engine engine, Texture texture, int level, Bitmap bitmap) {
        if (bitmap.getWidth() != texture.getWidth(level) || bitmap.getHeight() != texture.getHeight(level)) {
            throw new IllegalArgumentException("bitmap size does not match texture level " + level);
        }
        Texture.markUploaded(texture);
    }
}
