// Stand-in: gltfio's AssetLoader (the renderer is not served here). It reads a binary glTF (GLB) for real: one
// entity per node with its transform and parent, one renderable per mesh node with each primitive's vertex and index
// counts, one material instance per material, and the animations. Malformed input gives null, as in gltfio.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class AssetLoader {
    private static final int MAGIC = 0x46546C67;
    private static final int JSON_CHUNK = 0x4E4F534A;
    private static final int BIN_CHUNK = 0x004E4942;

    /** Set only by a test, to stand for a device whose gltfio cannot read the asset: createAsset then gives null. */
    public static boolean rejectAssets;

    private final Engine engine;
    private final EntityManager entities;

    public AssetLoader(Engine engine, MaterialProvider provider, EntityManager entities) {
        this.engine = engine;
        this.entities = entities;
    }

    public FilamentAsset createAsset(Buffer buffer) {
        if (rejectAssets) {
            return null;
        }
        try {
            ByteBuffer glb = ((ByteBuffer) buffer).slice().order(ByteOrder.LITTLE_ENDIAN);
            if (glb.getInt() != MAGIC || glb.getInt() != 2 || glb.getInt() != glb.limit()) {
                return null;
            }
            byte[] json = chunk(glb, JSON_CHUNK);
            byte[] bin = glb.hasRemaining() ? chunk(glb, BIN_CHUNK) : new byte[0];
            return new FilamentAsset(engine, entities, new JSONObject(new String(json, StandardCharsets.UTF_8)), bin);
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] chunk(ByteBuffer glb, int type) {
        int length = glb.getInt();
        if (glb.getInt() != type) {
            throw new IllegalArgumentException("unexpected GLB chunk");
        }
        byte[] data = new byte[length];
        glb.get(data);
        return data;
    }

    public void destroyAsset(FilamentAsset asset) {
        asset.destroy();
    }

    public void destroy() {
    }
}
