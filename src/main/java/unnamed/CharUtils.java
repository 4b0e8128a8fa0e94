package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.rounded.ArrowBackKt;
import androidx.compose.material.icons.rounded.SettingsKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

/** Shared helpers; here the icons of the settings and page-header droplet buttons. */
public final class CharUtils {
    // The page header's droplet navigation button: back.
    public static final KeyedComposable itemContent = new KeyedComposable(-1468520161, false, new DropletIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Rounded.INSTANCE), null));
    public static final KeyedComposable settingsContent = new KeyedComposable(1143063436, false, new DropletIcon(SettingsKt.getSettings(Icons.Rounded.INSTANCE), null));

    // Float.VectorConverter, the converter of a Float animation (AnimatedFloatState).
    public static final TwoWayConverter floatConverter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);

    private CharUtils() {
    }
}
