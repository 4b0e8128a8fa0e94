package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what a costume block adds: each mesh with its paint and draw priority (Filament's 0-7,
 * default 4). Filled parts take the default, details (strokes) draw over them, and an explicit
 * layer moves a part under (-1) or over (1) the rest.
 */
public final class ModelBuilder {
    /** One recorded part. */
    public static final class Command {
        public final Mesh mesh;
        public final PartMaterial paint;
        public final int priority;

        public Command(Mesh mesh, PartMaterial paint, int priority) {
            this.mesh = mesh;
            this.paint = paint;
            this.priority = priority;
        }
    }

    public List commands = new ArrayList();
    public BodyStyle blendMode = BodyStyle.Plain;

    public void fillMesh(Mesh mesh, PartMaterial paint) {
        drawMeshLayer(0, mesh, paint);
    }

    public void strokeMesh(Mesh mesh, PartMaterial paint) {
        drawMeshLayer(1, mesh, paint);
    }

    public void drawMeshLayer(int layer, Mesh mesh, PartMaterial paint) {
        commands.add(new Command(mesh, paint, 4 + layer));
    }
}
