package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.filament.Engine;
import com.google.android.filament.Material;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.Scene;
import com.google.android.filament.TransformManager;
import com.google.android.filament.gltfio.Animator;
import com.google.android.filament.gltfio.AssetLoader;
import com.google.android.filament.gltfio.FilamentAsset;
import com.google.android.filament.gltfio.ResourceLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import static unnamed.BufferAssetSource.json;

/**
 * Builds the four roaming slimes as one glTF in memory and drives it. Each slime is a node
 * "slime_i" (moved by ModelViewer) holding its body "body_i": the lathe of MeshGenerator's body
 * profile in its AgentType colour and size, with the parts of its costume as children. Animation i
 * squashes body i; play starts it and update applies it each frame.
 */
public final class ModelAnimator {
    public static final int SLIMES = 4;

    public final Engine engine;
    public final AssetLoader assetLoader;
    public final ResourceLoader resourceLoader;
    public final Scene scene;
    public final boolean loop;
    public final Material material;
    public final RenderTask renderTasks;
    public final int[] slimeEntities = new int[SLIMES];
    public FilamentAsset asset;

    // Draw priorities by node name, handed to the renderables once the asset exists.
    private final Map<String, Integer> priorities = new HashMap<>();
    private final long[] startNanos = {-1L, -1L, -1L, -1L};
    private final boolean[] playing = new boolean[SLIMES];

    public ModelAnimator(Engine engine, AssetLoader assetLoader, ResourceLoader resourceLoader, Scene scene, boolean loop, Material material) {
        this.engine = engine;
        this.assetLoader = assetLoader;
        this.resourceLoader = resourceLoader;
        this.scene = scene;
        this.loop = loop;
        this.material = material;
        // The textures are made on the main thread, which owns the engine, between frames.
        Handler main = new Handler(Looper.getMainLooper());
        this.renderTasks = new RenderTask(this, main::post);
    }

    /** The glTF JSON; its binary data goes into source. image is the buffer view of the placeholder PNG. */
    public String create(BufferAssetSource source, int image) {
        JSONArray nodes = new JSONArray();
        JSONArray meshes = new JSONArray();
        JSONArray materials = new JSONArray();
        JSONArray animations = new JSONArray();
        JSONArray roots = new JSONArray();
        JSONObject body = attributes(source, CompositeStrategy.buildStrokeMeshDefaults(MeshGenerator.profileTable, 48, 0.0F, 0.0F,
                new LatheCallback((byte) 10), 28));
        for (int i = 0; i < SLIMES; i++) {
            AgentType type = (AgentType) CharacterRenderer.agentTypes.get(i);
            ModelBuilder costume = costume(i);
            JSONArray parts = new JSONArray();
            List commands = costume.commands;
            for (int k = 0; k < commands.size(); k++) {
                ModelBuilder.Command command = (ModelBuilder.Command) commands.get(k);
                if (command.mesh.vertexCount() == 0) {
                    continue;
                }
                String name = "part_" + i + "_" + k;
                priorities.put(name, command.priority);
                materials.put(material(command.paint));
                meshes.put(mesh(attributes(source, command.mesh), materials.length() - 1));
                nodes.put(json("name", name, "mesh", meshes.length() - 1));
                parts.put(nodes.length() - 1);
                renderTasks.add(i, command.paint.texture);
            }
            // A mime's costume paints the body white.
            long argb = costume.blendMode == BodyStyle.Mime ? 0xFFFFFFFFL : type.primaryColor >>> 32;
            materials.put(json("name", "body_" + i, "pbrMetallicRoughness", json("baseColorFactor", colour(argb, 1.0F),
                    "metallicFactor", 0.0, "roughnessFactor", 0.35)));
            meshes.put(mesh(body, materials.length() - 1));
            nodes.put(json("name", "body_" + i, "mesh", meshes.length() - 1, "children", parts,
                    "scale", numbers(type.weight, type.scale, type.weight)));
            int bodyNode = nodes.length() - 1;
            nodes.put(json("name", "slime_" + i, "children", new JSONArray().put(bodyNode)));
            roots.put(nodes.length() - 1);
            animations.put(squash(source, i, bodyNode, type));
        }
        JSONArray textures = new JSONArray().put(json("source", 0, "sampler", 0));
        JSONArray images = new JSONArray().put(json("bufferView", image, "mimeType", "image/png"));
        // Generated textures repeat across the lathes.
        JSONArray samplers = new JSONArray().put(json("magFilter", 9729, "minFilter", 9987, "wrapS", 10497, "wrapT", 10497));
        return json("asset", json("version", "2.0"), "scene", 0, "scenes", new JSONArray().put(json("nodes", roots)),
                "nodes", nodes, "meshes", meshes, "materials", materials, "textures", textures, "images", images,
                "samplers", samplers, "animations", animations, "accessors", source.accessors,
                "bufferViews", source.bufferViews, "buffers", new JSONArray().put(json("byteLength", source.byteLength()))).toString();
    }

    /**
     * The costume blocks: DrawTask 0-18, then SceneBuilder 13-28 and its default (29), 36 in all,
     * worn as nine sets of four (slime i wears block 4·set + i).
     */
    public static Function1 costumeBlock(int index) {
        return index < 19 ? new DrawTask((byte) index) : new SceneBuilder((byte) (index - 6));
    }

    /** The set of the day: the slimes change clothes once a day. */
    public static int costumeSet() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 9;
    }

    public ModelBuilder costume(int slime) {
        return PaintPresets.recordDrawing(costumeBlock(costumeSet() * SLIMES + slime));
    }

    private static JSONObject attributes(BufferAssetSource source, Mesh mesh) {
        return json("POSITION", source.floats(mesh.positions, "VEC3", 3), "NORMAL", source.floats(mesh.normals, "VEC3", 3),
                "TEXCOORD_0", source.floats(mesh.uvs, "VEC2", 2), "indices", source.indices(mesh.indices));
    }

    private static JSONObject mesh(JSONObject attributes, int material) {
        JSONObject primitive = json("attributes", json("POSITION", attributes.opt("POSITION"), "NORMAL", attributes.opt("NORMAL"),
                "TEXCOORD_0", attributes.opt("TEXCOORD_0")), "indices", attributes.opt("indices"), "material", material);
        return json("primitives", new JSONArray().put(primitive));
    }

    private static JSONObject material(PartMaterial paint) {
        JSONObject pbr = json("baseColorFactor", colour(paint.color, paint.alpha), "metallicFactor", (double) paint.metallic,
                "roughnessFactor", (double) paint.roughness);
        JSONObject material = json("name", paint.texture != null ? paint.texture.name : "paint", "pbrMetallicRoughness", pbr);
        if (paint.texture != null) {
            put(pbr, "baseColorTexture", json("index", 0));
        }
        if (paint.emissive != null) {
            float[] glow = linear(paint.emissive);
            put(material, "emissiveFactor", numbers(glow[0], glow[1], glow[2]));
        }
        if (paint.alpha < 1.0F) {
            put(material, "alphaMode", "BLEND");
        }
        if (paint.sheenColor != null) {
            put(material, "extensions", json("KHR_materials_sheen", json("sheenColorFactor", colour(paint.sheenColor, 1.0F))));
        }
        return material;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Linear RGB from an sRGB ARGB colour in the low 32 bits.
    private static float[] linear(long argb) {
        return new float[]{(float) Math.pow(((argb >> 16) & 255) / 255.0, 2.2), (float) Math.pow(((argb >> 8) & 255) / 255.0, 2.2),
                (float) Math.pow((argb & 255) / 255.0, 2.2)};
    }

    private static JSONArray colour(long argb, float alpha) {
        float[] rgb = linear(argb);
        return numbers(rgb[0], rgb[1], rgb[2], alpha);
    }

    private static JSONArray numbers(float... values) {
        JSONArray array = new JSONArray();
        for (float value : values) {
            array.put((Object) (double) value);
        }
        return array;
    }

    // A slow squash: wider and lower at half time. The slimes' periods differ so they do not bob together.
    private static JSONObject squash(BufferAssetSource source, int slime, int node, AgentType type) {
        float period = 1.2F + 0.15F * slime;
        float w = type.weight;
        float h = type.scale;
        int times = source.floats(new float[]{0.0F, period / 2.0F, period}, "SCALAR", 1);
        int scales = source.floats(new float[]{w, h, w, w * 1.05F, h * 0.94F, w * 1.05F, w, h, w}, "VEC3", 3);
        return json("name", "squash_" + slime, "samplers", new JSONArray().put(json("input", times, "output", scales,
                "interpolation", "LINEAR")), "channels", new JSONArray().put(json("sampler", 0, "target",
                json("node", node, "path", "scale"))));
    }

    /** Finds each slime's node and gives the costume parts their draw priorities. */
    public void attach(FilamentAsset asset) {
        this.asset = asset;
        for (int i = 0; i < SLIMES; i++) {
            slimeEntities[i] = asset.getFirstEntityByName("slime_" + i);
        }
        RenderableManager renderables = engine.getRenderableManager();
        for (int entity : asset.getRenderableEntities()) {
            Integer priority = priorities.get(asset.getName(entity));
            if (priority != null) {
                renderables.setPriority(renderables.getInstance(entity), priority);
            }
        }
    }

    /** Starts animation index at the next update. */
    public void play(int index) {
        playing[index] = true;
        startNanos[index] = -1L;
    }

    /** Applies the playing animations at the frame's time, looping them when loop is set. */
    public void update(long frameTimeNanos) {
        Animator animator = asset.getInstance().getAnimator();
        for (int i = 0; i < SLIMES; i++) {
            if (!playing[i]) {
                continue;
            }
            if (startNanos[i] < 0L) {
                startNanos[i] = frameTimeNanos;
            }
            float time = (frameTimeNanos - startNanos[i]) / 1.0e9F;
            float duration = animator.getAnimationDuration(i);
            if (loop && duration > 0.0F) {
                time %= duration;
            }
            animator.applyAnimation(i, time);
        }
        animator.updateBoneMatrices();
    }

    /** Places slime i: transform is its column-major 4x4 in the view's pixel space. */
    public void moveSlime(int slime, float[] transform) {
        TransformManager transforms = engine.getTransformManager();
        transforms.setTransform(transforms.getInstance(slimeEntities[slime]), transform);
    }

    public void destroy() {
        renderTasks.cancel();
        if (asset != null) {
            assetLoader.destroyAsset(asset);
            asset = null;
        }
    }
}
