package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The binary chunk of the glTF that ModelAnimator builds in memory. Each piece of data (the PNG,
 * mesh arrays, keyframes) becomes one buffer view, arrays also one accessor; toBuffer wraps the
 * JSON and this chunk into one binary glTF (GLB) for AssetLoader.createAsset.
 */
public final class BufferAssetSource {
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final JSONArray bufferViews = new JSONArray();
    public final JSONArray accessors = new JSONArray();

    /** Adds the bytes as one buffer view, 4-byte aligned, and returns its index. */
    public int encode(byte[] bytes) {
        while (data.size() % 4 != 0) {
            data.write(0);
        }
        bufferViews.put(json("buffer", 0, "byteOffset", data.size(), "byteLength", bytes.length));
        data.write(bytes, 0, bytes.length);
        return bufferViews.length() - 1;
    }

    /** Adds float components (type VEC2, VEC3 or SCALAR) as an accessor, with min and max per component. */
    public int floats(float[] values, String type, int components) {
        ByteBuffer bytes = ByteBuffer.allocate(values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        float[] min = new float[components];
        float[] max = new float[components];
        for (int c = 0; c < components; c++) {
            min[c] = Float.POSITIVE_INFINITY;
            max[c] = Float.NEGATIVE_INFINITY;
        }
        for (int i = 0; i < values.length; i++) {
            bytes.putFloat(values[i]);
            min[i % components] = Math.min(min[i % components], values[i]);
            max[i % components] = Math.max(max[i % components], values[i]);
        }
        JSONArray minList = new JSONArray();
        JSONArray maxList = new JSONArray();
        for (int c = 0; c < components; c++) {
            minList.put((Object) (Float.isInfinite(min[c]) ? 0.0F : min[c]));
            maxList.put((Object) (Float.isInfinite(max[c]) ? 0.0F : max[c]));
        }
        accessors.put(json("bufferView", encode(bytes.array()), "componentType", 5126, "count", values.length / components,
                "type", type, "min", minList, "max", maxList));
        return accessors.length() - 1;
    }

    /** Adds triangle indices as an unsigned-int accessor. */
    public int indices(int[] values) {
        ByteBuffer bytes = ByteBuffer.allocate(values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : values) {
            bytes.putInt(value);
        }
        accessors.put(json("bufferView", encode(bytes.array()), "componentType", 5125, "count", values.length, "type", "SCALAR"));
        return accessors.length() - 1;
    }

    public int byteLength() {
        return data.size();
    }

    /** The GLB: a 12-byte header, the JSON chunk (space-padded) and the binary chunk (zero-padded). */
    public ByteBuffer toBuffer(String gltf) {
        byte[] jsonBytes = gltf.getBytes(StandardCharsets.UTF_8);
        int jsonLength = (jsonBytes.length + 3) & ~3;
        int binLength = (data.size() + 3) & ~3;
        ByteBuffer glb = ByteBuffer.allocateDirect(12 + 8 + jsonLength + 8 + binLength).order(ByteOrder.LITTLE_ENDIAN);
        glb.putInt(0x46546C67).putInt(2).putInt(glb.capacity());
        glb.putInt(jsonLength).putInt(0x4E4F534A).put(jsonBytes);
        for (int i = jsonBytes.length; i < jsonLength; i++) {
            glb.put((byte) ' ');
        }
        glb.putInt(binLength).putInt(0x004E4942).put(data.toByteArray());
        for (int i = data.size(); i < binLength; i++) {
            glb.put((byte) 0);
        }
        glb.flip();
        return glb;
    }

    /** A JSON object from alternating keys and values. */
    public static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }
}
