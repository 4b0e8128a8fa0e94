/*
 * An immutable record of a module: its id, name and stamp strings plus enabled, pending and
 * removing flags. It provides field-wise equality, a matching hash and a readable toString.
 */
package unnamed;

public final class ModuleState {
 public final String id;

 public final String name;

 public final String stamp;

 public final boolean enabled;

 public final boolean pending;

 public final boolean removing;

 public ModuleState(final String id, final String name, final String stamp, final boolean enabled, final boolean pending, final boolean removing) {
  this.id = id;
  this.name = name;
  this.stamp = stamp;
  this.enabled = enabled;
  this.pending = pending;
  this.removing = removing;
 }

 public final boolean equals(final Object o) {
  if (this != o) {
   if (o instanceof ModuleState) {
    final ModuleState moduleState = (ModuleState)o;
    // Equal only when all three strings match by equals and all three flags match.
    if (this.id.equals(moduleState.id) && this.name.equals(moduleState.name) && this.stamp.equals(moduleState.stamp) && this.enabled == moduleState.enabled && this.pending == moduleState.pending && this.removing == moduleState.removing) {
     return true;
    }
   }
   return false;
  }
  return true;
 }

 public final int hashCode() {
  // Folds every field through the PreferenceStore helpers in declaration order, starting with id
  // and ending with the removing flag, so the hash covers the same fields that equals compares.
  return Boolean.hashCode(this.removing) + PreferenceStore.hashBoolean(PreferenceStore.hashBoolean(PreferenceStore.mixString(PreferenceStore.mixString(this.id.hashCode() * 31, this.name, 31), this.stamp, 31), 31, this.enabled), 31, this.pending);
 }

 public final boolean isActive() {
  // A module counts as active only when it is enabled and is neither pending nor being removed;
  // enabled but pending, for example, gives false.
  return this.enabled && !this.pending && !this.removing;
 }

 @Override
 public final String toString() {
  final String id = this.id;
  final String name = this.name;
  final String stamp = this.stamp;
  final boolean enabled = this.enabled;
  final boolean pending = this.pending;
  final boolean removing = this.removing;
  final StringBuilder beginString = PrimitiveHasher.beginString("ModuleState(id=", id, ", name=", name, ", stamp=");
  beginString.append(stamp);
  beginString.append(", enabled=");
  beginString.append(enabled);
  beginString.append(", pending=");
  beginString.append(pending);
  beginString.append(", removing=");
  beginString.append(removing);
  beginString.append(")");
  return beginString.toString();
 }
}
