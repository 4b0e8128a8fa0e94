// Stand-in: gltfio's FilamentAsset (the renderer is not served here): the entities, renderables, material instances
// and animations read from one glTF, and its source data until released.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.Texture;
import com.google.android.filament.TransformManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Construction first makes one MaterialInstance per glTF material and a root entity. It then makes
 * an entity with an identity transform for every node and parents all of them to the root in a
 * separate loop, so a child listed after its parent keeps the parent set by that parent's children
 * list, and unlisted nodes stay under the root. Each mesh node becomes a renderable whose
 * primitives take their vertex count from the POSITION accessor and their index count from the
 * indices accessor, or the vertex count when indices is absent. The entity getters return copies.
 */
public class FilamentAsset {
    final Engine engine;
    final int root;
    final int[] entities;
    final int[] renderables;
    final MaterialInstance[] materials;
    final Animator animator;
    final List<Texture> textures = new ArrayList<>();
    private final Map<Integer, String> names = new HashMap<>();
    private final FilamentInstance instance = new FilamentInstance(this);
    JSONObject gltf;
    byte[] bin;

    FilamentAsset(Engine engine, EntityManager entityManager, JSONObject gltf, byte[] bin) throws JSONException {
        this.engine = engine;
        this.gltf = gltf;
        this.bin = bin;
        TransformManager transforms = engine.getTransformManager();
        root = entityManager.create();
        transforms.create(root);

        JSONArray materialList = gltf.optJSONArray("materials");
        materials = new MaterialInstance[materialList == null ? 0 : materialList.length()];
        for (int i = 0; i < materials.length; i++) {
            materials[i] = new MaterialInstance(materialList.getJSONObject(i).optString("name", "material" + i));
        }

        JSONArray nodes = gltf.optJSONArray("nodes");
        int count = nodes == null ? 0 : nodes.length();
        entities = new int[count];
        for (int i = 0; i < count; i++) {
            entities[i] = entityManager.create();
            transforms.create(entities[i]);
            transforms.setParent(entities[i], root);
        }
        List<Integer> renderableList = new ArrayList<>();
        JSONArray accessors = gltf.optJSONArray("accessors");
        for (int i = 0; i < count; i++) {
            JSONObject node = nodes.getJSONObject(i);
            names.put(entities[i], node.optString("name", ""));
            transforms.setTransform(entities[i], localTransform(node));
            JSONArray children = node.optJSONArray("children");
            for (int c = 0; children != null && c < children.length(); c++) {
                transforms.setParent(entities[children.getInt(c)], entities[i]);
            }
            if (node.has("mesh")) {
                JSONArray primitives = gltf.getJSONArray("meshes").getJSONObject(node.getInt("mesh")).getJSONArray("primitives");
                List<RenderableManager.Primitive> list = new ArrayList<>();
                for (int p = 0; p < primitives.length(); p++) {
                    JSONObject primitive = primitives.getJSONObject(p);
                    int vertices = accessors.getJSONObject(primitive.getJSONObject("attributes").getInt("POSITION")).getInt("count");
                    int indices = primitive.has("indices") ? accessors.getJSONObject(primitive.getInt("indices")).getInt("count") : vertices;
                    MaterialInstance material = primitive.has("material") ? materials[primitive.getInt("material")] : null;
                    list.add(new RenderableManager.Primitive(vertices, indices, material));
                }
                engine.getRenderableManager().create(entities[i], list);
                renderableList.add(entities[i]);
            }
        }
        renderables = new int[renderableList.size()];
        for (int i = 0; i < renderables.length; i++) {
            renderables[i] = renderableList.get(i);
        }
        animator = new Animator(gltf);
    }

    // A node's "matrix", or its translation and scale (rotation is left at identity).
    private static float[] localTransform(JSONObject node) throws JSONException {
        float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
        JSONArray matrix = node.optJSONArray("matrix");
        if (matrix != null) {
            for (int i = 0; i < 16; i++) {
                m[i] = (float) matrix.getDouble(i);
            }
            return m;
        }
        JSONArray scale = node.optJSONArray("scale");
        JSONArray translation = node.optJSONArray("translation");
        for (int i = 0; i < 3; i++) {
            if (scale != null) {
                m[i * 5] = (float) scale.getDouble(i);
            }
            if (translation != null) {
                m[12 + i] = (float) translation.getDouble(i);
            }
        }
        return m;
    }

    public int getRoot() {
        return root;
    }

    public int[] getEntities() {
        return entities.clone();
    }

    public int[] getRenderableEntities() {
        return renderables.clone();
    }

    public String getName(int entity) {
        return names.get(entity);
    }

    public int getFirstEntityByName(String name) {
        for (int entity : entities) {
            if (name.equals(names.get(entity))) {
                return entity;
            }
        }
        return 0;
    }

    public FilamentInstance getInstance() {
        return instance;
    }

    public void releaseSourceData() {
        gltf = null;
        bin = null;
    }

    void destroy() {
        for (int entity : entities) {
            engine.destroyEntity(entity);
        }
        engine.destroyEntity(root);
        for (Texture texture : textures) {
            engine.destroyTexture(texture);
        }
    }
}
