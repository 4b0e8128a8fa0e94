/*
 * Maps one text line to a result, or to null to drop it, with the parsing chosen by type. Type 0
 * reads a mountinfo-style line, splits mount fields from filesystem fields at " - ", and returns a
 * MountEntry for mounts that pass the prefix and filesystem checks. Any other type takes a path
 * from a memory-map-style line and returns it only when its lowercase form ends with an entry of
 * config.allowedNames. config feeds both parsers and PathRules.allowed feeds the first; nothing is
 * written back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// The delimiters of the three splits were empty, which leaves a line whole (one field, so no entry ever):
// they are ' ', as the /proc formats are space-separated.
public final class MountLineMapper implements Function1 {
   /**
    * 0 selects the mount parser; every other value selects the path parser.
    */
   public final byte type;
   public final MountConfig config;

   public MountLineMapper(MountConfig config, byte type) {
      this.type = type;
      this.config = config;
   }

   @Override
   public final Object invoke(Object input) {
      byte type = this.type;
      Object fallback = "";
      Object result = null;
      MountConfig config = this.config;
      // pathAllowed starts at 1 and drops to 0 only when no PathRules.allowed prefix covers the
      // mount point.
      int pathAllowed = 1;
      String line = (String)input;
      switch (type) {
         case 0: {
            // Mount line: mount fields before " - ", filesystem fields after it
            line.getClass();
            int separator = LineInfo.indexOf(line, " - ", 0, false, 6);
            if (separator >= 0) {
               // Only the part before the separator is split here, and +3 skips the three
               // characters of " - ". Example: "36 25 0:32 / /system rw,relatime shared:1 -
               // overlay overlay rw" gives root "/", mount point "/system", type "overlay", source
               // "overlay" and options "rw".
               List fields = LineInfo.split(line.substring(0, separator), new char[]{' '}, 6);
               List fsFields = LineInfo.split(line.substring(separator + 3), new char[]{' '}, 6);
               // Fewer than six mount fields or two filesystem fields means the line is not in the
               // expected shape, and null is returned.
               if (fields.size() >= 6 && fsFields.size() >= 2) {
                  String root = (String)fields.get(3);
                  String mountPoint = (String)fields.get(4);
                  String fsType = (String)fsFields.get(0);
                  String source = (String)fsFields.get(1);
                  // Options are optional; a missing third field falls back to the empty string.
                  String options = (String)(2 < fsFields.size() ? fsFields.get(2) : fallback);
                  List allowed = PathRules.allowed;
                  allowedCheck: {
                     if (allowed == null || !allowed.isEmpty()) {
                        for (String prefix : (List<String>)allowed) {
                           // The prefix + "/" test accepts mount points beneath a prefix, such as
                           // /vendor/lib under /vendor, while /vendorx fails it.
                           if (!Lists.matches(mountPoint, prefix) && !StringsKt.startsWith(mountPoint, prefix + "/", false)) {
                              continue;
                           }
                           break allowedCheck;
                        }
                     }
                     pathAllowed = 0;
                  }
                  suspicious: {
                     // A source in config.blockedNames, or a root that passes this startsWith
                     // test, bypasses every filter below and always yields an entry.
                     if (!config.blockedNames.contains(source) && !StringsKt.startsWith(root, "", false)) {
                        List candidates = Lists.asList(new String[]{root, mountPoint, options});
                        if (!candidates.isEmpty()) {
                           for (String candidate : (List<String>)candidates) {
                              // A root, mount point or options value that ends in /debug_ramdisk,
                              // or in the first suffix, also jumps straight to building the entry.
                              if (!LineInfo.endsWith(candidate, "", false) && !LineInfo.endsWith(candidate, "/debug_ramdisk", false)) {
                                 continue;
                              }
                              break suspicious;
                           }
                        }
                        // Otherwise an entry is kept only when pathAllowed is 1 and either the
                        // type is overlay, or the second type test matches and the mount point is
                        // not /system; all other cases return null.
                        if ((pathAllowed == 0 || !Lists.matches(fsType, "overlay"))
                              && (pathAllowed == 0 || !Lists.matches(fsType, "") || Lists.matches(mountPoint, "/system"))) {
                           return result;
                        }
                     }
                  }
                  // Example: mount point /system, type overlay, source overlay, root / and options
                  // rw give the title "/system (overlay, overlay)" and the detail "/ rw".
                  result = new MountEntry(mountPoint + " (" + fsType + ", " + source + ")", root + " " + options);
               }
            }
            return result;
         }
         default: {
            line.getClass();
            // An empty name after this replacement means no path; any other result gets a leading
            // "/".
            String name = LineInfo.replace(line, '/', "");
            String path;
            if (name.length() == 0) {
               path = null;
            } else {
               path = "/".concat(name);
            }
            if (path == null) {
               // Fall back to anonymous or memfd mappings
               String field = (String)ListConverter.first(LineInfo.split(line, new char[]{' '}, 6));
               if (field != null) {
                  path = !StringsKt.startsWith(field, "[anon:", false) && !StringsKt.startsWith(field, "memfd:", false) ? null : field;
               } else {
                  path = null;
               }
               if (path == null) {
                  return result;
               }
            }
            // Locale.ROOT keeps lowercasing independent of the device locale, so names match the
            // same way on every device.
            String lowerPath = path.toLowerCase(Locale.ROOT);
            lowerPath.getClass();
            ArrayList allowedNames = config.allowedNames;
            // An empty allowedNames list returns null for every line; otherwise the first name the
            // lowercase path ends with returns the path with its original case.
            if (!allowedNames.isEmpty()) {
               int size = allowedNames.size();
               int index = 0;
               Object candidate;
               do {
                  if (index >= size) {
                     return result;
                  }
                  candidate = allowedNames.get(index);
                  index++;
               } while (!LineInfo.endsWith(lowerPath, (String)candidate, false));
               result = path;
            }
            return result;
         }
      }
   }
}
