// Stand-in: Filament's Material (the renderer is not served here): the compiled material package it was built from.
package com.google.android.filament;

import java.nio.Buffer;

public class Material {
    private final int size;

    Material(int size) {
        this.size = size;
    }

    public int getPayloadSize() {
        return size;
    }

    public static class Builder {
        private int size;

        public Builder payload(Buffer buffer, int size) {
            this.size = size;
            return this;
        }

        public Material build(Engine engine) {
            return new Material(size);
        }
    }
}
