// Stand-in: Filament's Camera (the renderer is not served here): it keeps its projection and exposure.
package com.google.android.filament;

public class Camera {
    public enum Projection { PERSPECTIVE, ORTHO }

    private final int entity;
    private float exposure = 1.0f;
    private final double[] projection = new double[6];

    Camera(int entity) {
        this.entity = entity;
    }

    public int getEntity() {
        return entity;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    public float getExposure() {
        return exposure;
    }

    public void setProjection(Projection projection, double left, double right, double bottom, double top, double near, double far) {
        double[] values = {left, right, bottom, top, near, far};
        System.arraycopy(values, 0, this.projection, 0, 6);
    }

    /** left, right, bottom, top, near, far of the last projection. */
    public double[] getProjection() {
        return projection.clone();
    }
}
