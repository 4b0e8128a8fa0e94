/*
 * Supplies a background as a ByteSink and a foreground as an okio Source.
 */
package unnamed;

import okio.Source;

public interface PaintSource {
   ByteSink getBackground();

   Source getForeground();
}
