package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SearchAction implements Function1 {
    public final byte kind;
    public final s74 owner;

    public SearchAction(s74 owner, byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                List results = (List) value;
                er2 current = this.owner.L1();
                TextStyle params = TextStyles.merge(owner.y, ColorUtil.rgba(0.0f, 0.0f, 0.0f, 0.0f, ColorUtil.UNSPECIFIED_SPACE), 0L, null, null, 0L, null, 0, 0L, 16777214);
                b74 layout = null;

                LayoutDirection direction = current.o;
                // A layout is built only when o, i, j and n are all non-null. Otherwise nothing is
                // added and false is returned.
                if (direction != null) {
                    Density density = current.i;
                    if (density != null) {
                        qd text = new qd(current.a);
                        if (current.j != null) {
                            if (current.n != null) {
                                // Clears bits 2 through 32 and keeps bits 0 to 1 and 33 to 63. For
                                // example, 0x3FFFFFFFF becomes 0x200000003.
                                long constraints = current.p & ~0x1fffffffcL;
                                List placeholders = CollectionsKt.emptyList();
                                a74 input = new a74(text, params, placeholders, current.f, current.e, current.d, density, direction, current.c, constraints);
                                du3 intrinsics = new du3(text, density, current.c, params, placeholders, current.e);
                                sb2 paragraph = new sb2(intrinsics, constraints, current.f, current.d);
                                layout = new b74(input, paragraph, current.l);
                            }
                        }
                    }
                }

                if (layout != null) {
                    results.add(layout);
                }

                return layout != null;
            }
            case 1: {
                String text = ((qd) value).k;
                r74 substitution = owner.H;

                if (substitution != null) {
                    // Identical text skips the cache update, but the three calls after this block
                    // still run and true is returned.
                    if (!Intrinsics.areEqual(text, substitution.b)) {
                        substitution.b = text;
                        if (substitution.d != null) {
                            substitution.d.a = text;
                            substitution.d.b = owner.y;
                            substitution.d.c = owner.z;
                            substitution.d.d = owner.A;
                            substitution.d.e = owner.B;
                            substitution.d.f = owner.C;
                            substitution.d.g = owner.D;
                            // Shifts the old value left by two and sets the low bits to 2. For
                            // example, 1 becomes 6.
                            substitution.d.s = substitution.d.s << 2 | 2L;
                            substitution.d.c();
                        }
                    }
                } else {
                    // The new cache is attached before the substitution is stored in owner.H.
                    final r74 created = new r74(owner.x, text);
                    final er2 cache = new er2(text, owner.y, owner.z, owner.A, owner.B, owner.C, owner.D);

                    cache.d(owner.L1().i);

                    created.d = cache;
                    owner.H = created;
                }

                uj0.w(owner);
                vh0.M(owner);
                qk0.x(owner);

                return true;
            }
            default: {
                boolean enabled = ((Boolean) value).booleanValue();
                r74 substitution = owner.H;
                boolean result = true;
                // Without a substitution, false is returned and none of the three follow-up calls
                // run.
                if (substitution == null) {
                    result = false;
                } else {
                    substitution.c = enabled;
                    uj0.w(owner);
                    vh0.M(owner);
                    qk0.x(owner);
                }

                return result;
            }
        }
    }
}
