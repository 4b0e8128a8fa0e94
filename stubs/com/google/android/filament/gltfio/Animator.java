// Stand-in: gltfio's Animator (the renderer is not served here): the asset's animations, with the time each was last
// applied at; it moves no joints.
package com.google.android.filament.gltfio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each duration is the largest max of its samplers' input accessors. applyAnimation only records
 * the time, and updateBoneMatrices, which updates skinning in gltfio, does nothing.
 */
public class Animator {
    private final String[] names;
    private final float[] durations;
    private final float[] appliedAt;

    Animator(JSONObject gltf) throws JSONException {
        JSONArray animations = gltf.optJSONArray("animations");
        int count = animations == null ? 0 : animations.length();
        names = new String[count];
        durations = new float[count];
        appliedAt = new float[count];
        JSONArray accessors = gltf.optJSONArray("accessors");
        for (int i = 0; i < count; i++) {
            JSONObject animation = animations.getJSONObject(i);
            names[i] = animation.optString("name", "");
            JSONArray samplers = animation.getJSONArray("samplers");
            for (int s = 0; s < samplers.length(); s++) {
                JSONObject input = accessors.getJSONObject(samplers.getJSONObject(s).getInt("input"));
                durations[i] = Math.max(durations[i], (float) input.getJSONArray("max").getDouble(0));
            }
            appliedAt[i] = -1.0f;
        }
    }

    public int getAnimationCount() {
        return names.length;
    }

    public String getAnimationName(int index) {
        return names[index];
    }

    public float getAnimationDuration(int index) {
        return durations[index];
    }

    public void applyAnimation(int index, float time) {
        appliedAt[index] = time;
    }

    public void updateBoneMatrices() {
    }

    /** The time the animation was last applied at, or -1. */
    public float getAppliedTime(int index) {
        return appliedAt[index];
    }
}
