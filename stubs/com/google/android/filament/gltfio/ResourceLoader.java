// Stand-in: gltfio's ResourceLoader (the renderer is not served here). It makes one texture per glTF texture, sized
// from its PNG header, and binds it as the base colour map of the materials that use it.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.Texture;
import com.google.android.filament.TextureSampler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;

public class ResourceLoader {
    private final Engine engine;

    public ResourceLoader(Engine engine) {
        this.engine = engine;
    }

    public ResourceLoader loadResources(FilamentAsset asset) {
        if (asset.gltf == null) {
            throw new IllegalStateException("the asset's source data was already released");
        }
        try {
            JSONObject gltf = asset.gltf;
            JSONArray textureList = gltf.optJSONArray("textures");
            Texture[] textures = new Texture[textureList == null ? 0 : textureList.length()];
            for (int i = 0; i < textures.length; i++) {
                JSONObject image = gltf.getJSONArray("images").getJSONObject(textureList.getJSONObject(i).getInt("source"));
                JSONObject view = gltf.getJSONArray("bufferViews").getJSONObject(image.getInt("bufferView"));
                // A PNG gives its size in the IHDR chunk, big-endian at bytes 16 and 20; an image that is not a PNG
                // fails to decode and leaves its texture out, as in gltfio.
                ByteBuffer png = ByteBuffer.wrap(asset.bin, view.optInt("byteOffset", 0), view.getInt("byteLength")).slice();
                if (png.remaining() < 24 || png.getInt(0) != 0x89504E47) {
                    continue;
                }
                textures[i] = new Texture.Builder().width(png.getInt(16)).height(png.getInt(20)).build(engine);
                Texture.markUploaded(textures[i]);
                asset.textures.add(textures[i]);
            }
            JSONArray materials = gltf.optJSONArray("materials");
            for (int i = 0; materials != null && i < materials.length(); i++) {
                JSONObject pbr = materials.getJSONObject(i).optJSONObject("pbrMetallicRoughness");
                Texture texture = pbr == null || !pbr.has("baseColorTexture") ? null : textures[pbr.getJSONObject("baseColorTexture").getInt("index")];
                if (texture != null) {
                    MaterialInstance instance = asset.materials[i];
                    instance.setParameter("baseColorMap", texture, new TextureSampler());
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public void destroy() {
    }
}
