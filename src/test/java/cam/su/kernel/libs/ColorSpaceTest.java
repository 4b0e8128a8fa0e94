/*
 * Checks that an opaque sRGB colour converts to the expected XYZ coordinates, is tagged with an
 * XYZ space on sRGB's white point, and converts back to its original RGB values, all within 0.001.
 */
package cam.su.kernel.libs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import unnamed.RgbColor;
import unnamed.SRgbColorSpace;
import unnamed.XyzColor;
import unnamed.XyzColorSpace;

// sRGB to XYZ and back through SRgbColorSpace and XyzColorSpace.
public class ColorSpaceTest {
    private static void roundTrip(float r, float g, float b, float x, float y, float z) {
        XyzColor xyz = SRgbColorSpace.INSTANCE.invoke(r, g, b, 1f).toXyz();
        assertEquals(x, xyz.x, 1e-3f);
        assertEquals(y, xyz.y, 1e-3f);
        assertEquals(z, xyz.z, 1e-3f);
        assertEquals(new XyzColorSpace(SRgbColorSpace.INSTANCE.getWhitePoint()), xyz.space);
        RgbColor back = xyz.toRgb(SRgbColorSpace.INSTANCE);
        assertEquals(r, back.r, 1e-3f);
        assertEquals(g, back.g, 1e-3f);
        assertEquals(b, back.b, 1e-3f);
    }

    @Test
    public void whiteAndRedGoToXyzAndBack() {
        // D65 white, and the sRGB red primary.
        roundTrip(1f, 1f, 1f, 0.9505f, 1f, 1.089f);
        // Pure red gives the first column of the standard sRGB-to-XYZ matrix, so the expected
        // values are that column.
        roundTrip(1f, 0f, 0f, 0.4124f, 0.2126f, 0.0193f);
    }
}
