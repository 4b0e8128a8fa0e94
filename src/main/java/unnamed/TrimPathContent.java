/*
 * Draws a vector path with optional fill and stroke, trimmed to a fraction of its length. draw
 * rebuilds sourcePath from commands when pathDirty is set, and recomputes displayPath when
 * pathDirty or visible is set. It then fills and strokes displayPath with their brushes and
 * alphas. With trimStart 0 and trimEnd 1, displayPath is sourcePath itself; otherwise it is a
 * separate path built from PathMeasure segments.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import android.graphics.Path;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

public final class TrimPathContent extends PathContentBase {
    public Brush fillBrush;
    public float fillAlpha;
    public List commands;
    public Brush strokeBrush;
    public float strokeAlpha;
    public float strokeWidth;
    public int strokeCap;
    public int strokeJoin;
    public float miterLimit;
    public float trimStart;
    public float trimEnd;
    public float trimOffset;
    public final PathBuilder sourcePath;
    public PathBuilder trimmedPath;
    public PathBuilder displayPath;
    public ParticleParams dashEffect;
    /**
     * draw clears pathDirty and visible on every call, and clears dashDirty only when it rebuilds
     * the stroke style.
     */
    public boolean pathDirty;
    public boolean dashDirty;
    public boolean visible;
    /**
     * The PathMeasure holder is created on first use, without synchronization because the mode is
     * NONE.
     */
    public final Lazy measure;

    public TrimPathContent() {
        this.fillAlpha = 1.0f;
        this.commands = CollectionsKt.emptyList();
        this.strokeAlpha = 1.0f;
        this.strokeCap = 0;
        this.strokeJoin = 0;
        this.miterLimit = 4.0f;
        this.trimStart = 0.0f;
        this.trimEnd = 1.0f;
        this.pathDirty = true;
        this.dashDirty = true;
        this.sourcePath = PathFactory.create();
        // displayPath starts as the same object as sourcePath; updateTrimmedPath uses that
        // identity to decide whether a separate path already exists.
        this.displayPath = this.sourcePath;
        MeasureInit initializer = new MeasureInit((byte) 13);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.measure = LazyKt.lazy(lazyMode, initializer);
    }

    @Override
    public final void draw(DrawScopeCanvas canvas) {
        if (this.pathDirty) {
            // Commands are written into sourcePath before trimming, because trimming measures
            // sourcePath.
            TypeNames.appendTo(this.commands, this.sourcePath);
            updateTrimmedPath();
        }
        else if (this.visible) {
            updateTrimmedPath();
        }

        this.pathDirty = false;
        this.visible = false;
        Brush fill = this.fillBrush;
        if (fill != null) {
            DrawScopeCanvas.drawPath(canvas, this.displayPath, fill, this.fillAlpha, null, 56);
        }
        Brush stroke = this.strokeBrush;
        if (stroke != null) {
            ParticleParams params = this.dashEffect;
            // The stroke style is built once and reused until dashDirty is set again.
            if (this.dashDirty || params == null) {
                params = new ParticleParams(this.strokeWidth, this.miterLimit, this.strokeCap, this.strokeJoin, 16);
                this.dashEffect = params;
                this.dashDirty = false;
            }
            DrawScopeCanvas.drawPath(canvas, this.displayPath, stroke, this.strokeAlpha, params, 48);
        }
    }

    public final void updateTrimmedPath() {
        float trimStart = this.trimStart;
        PathBuilder sourcePath = this.sourcePath;
        if (trimStart == 0.0f && this.trimEnd == 1.0f) {
            this.displayPath = sourcePath;
            return;
        }
        // A separate displayPath from an earlier trim is reused; its fill type is read before
        // rewind and set again afterward.
        if (this.displayPath != sourcePath) {
            int type = this.displayPath.path.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
            this.displayPath.rewind();
            this.displayPath.setFillType(type);
        }
        else {
            // On the first trim a new path is created, so segments are never written into
            // sourcePath.
            this.displayPath = PathFactory.create();
        }
        Lazy lazy = this.measure;
        ((PathMeasureHolder)lazy.getValue()).measure.setPath(sourcePath.path, false);
        float pathLength = ((PathMeasureHolder)lazy.getValue()).measure.getLength();
        // The offset shifts both ends and % 1 wraps them into 0 to 1. trimStart 0.5, trimEnd 0.9
        // and offset 0.3 give 0.8 and 0.2 of the length, so the range wraps. trimEnd 1 with offset
        // 0 maps to 0 and also takes the wrapping branch.
        float startDistance = ((this.trimStart + this.trimOffset) % 1.0f) * pathLength;
        float endDistance = ((this.trimEnd + this.trimOffset) % 1.0f) * pathLength;
        if (startDistance > endDistance) {
            // the trimmed range wraps past the end of the path
            PathBuilder trimmedPath = this.trimmedPath;
            if (trimmedPath == null) {
                trimmedPath = PathFactory.create();
                this.trimmedPath = trimmedPath;
            }
            // trimmedPath is reset before each segment so each append adds one piece: first
            // startDistance to the end, then 0 to endDistance.
            trimmedPath.reset();
            ((PathMeasureHolder)lazy.getValue()).getSegment(startDistance, pathLength, trimmedPath);
            PathBuilder.appendPath(this.displayPath, trimmedPath);
            trimmedPath.reset();
            ((PathMeasureHolder)lazy.getValue()).getSegment(0.0f, endDistance, trimmedPath);
            PathBuilder.appendPath(this.displayPath, trimmedPath);
        }
        else {
            ((PathMeasureHolder)lazy.getValue()).getSegment(startDistance, endDistance, this.displayPath);
        }
    }

    @Override
    public final String toString() {
        // The text form is that of the untrimmed source path.
        return this.sourcePath.toString();
    }
}
