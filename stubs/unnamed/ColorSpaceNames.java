// Stand-in: the colour library's component list of a rectangular space (colormath's rectangularComponentInfo):
// one component per letter, then alpha.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ColorSpaceNames {
    private ColorSpaceNames() {
    }

    public static List<String> of(String letters) {
        List<String> names = new ArrayList<>();
        for (char c : letters.toCharArray()) {
            names.add(String.valueOf(c));
        }
        names.add("alpha");
        return names;
    }
}
