/*
 * Text annotation holding a verbatim string. Two instances are equal exactly when their strings
 * are equal, and the hash is the string's own hash so it agrees with equals. toString wraps the
 * string in the class name.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString.Annotation;

public final class VerbatimTtsAnnotation implements Annotation {
   public final String verbatim;

   public VerbatimTtsAnnotation(String verbatim) {
      this.verbatim = verbatim;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof VerbatimTtsAnnotation) {
            String otherVerbatim = ((VerbatimTtsAnnotation)other).verbatim;
            if (this.verbatim.equals(otherVerbatim)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.verbatim.hashCode();
   }

   @Override
   public String toString() {
      return PrimitiveHasher.concat("VerbatimTtsAnnotation(verbatim=", this.verbatim, ")");
   }
}
