package unnamed;

import cam.su.kernel.R;

import java.util.List;

/**
 * With state.magiskConflict set, the box shows only the conflict message. Otherwise it shows the
 * pull-to-refresh list.
 */
public final class PullRefreshContent implements m51 {
    public final SettingsState state;
    public final float threshold;
    public final ModuleActions actions;
    public final MotionSpec modifier;
    public final List items;
    public final dv1 style;
    public final ThemeColors padding;
    public final FillStyle theme;
    public final n92 shape;
    public final gd2 onRefresh;

    public PullRefreshContent(SettingsState state, float threshold, ModuleActions actions, MotionSpec modifier, List items, dv1 style, ThemeColors padding, FillStyle theme, n92 shape, gd2 onRefresh) {
        this.state = state;
        this.threshold = threshold;
        this.actions = actions;
        this.modifier = modifier;
        this.items = items;
        this.style = style;
        this.padding = padding;
        this.theme = theme;
        this.shape = shape;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        gp2 boxScope = (gp2) obj;
        e80 composer = (e80) obj2;
        int i = (Integer) obj3;
        boxScope.getClass();
        // When the caller left the box-scope bits clear, they are computed here: 4 when h.g
        // reports boxScope, else 2.
        if ((i & 6) == 0) {
            i |= ((h61) composer).g(boxScope) ? 4 : 2;
        }

        h61 h = (h61) composer;
        if (h.S(i & 1, (i & 19) != 18)) {
            if (this.state.magiskConflict) {
                h.b0(2119285739);
                s52 paddedModifier = en1.M(ul3.c, 12.0F);
                m32 alignmentTopCenter = zs.c(o3.p, false);
                int hash = Long.hashCode(h.U);
                mt2 cPrev = h.m();
                s52 cModifier = zf4.o0(h, paddedModifier);
                LayoutConstants.defaultAlignment.getClass();
                h.e0();
                if (h.T) {
                    h.l(hs1.b0);
                } else {
                    h.n0();
                }

                dw3.t(h, o3.I, alignmentTopCenter);
                dw3.t(h, o3.H, cPrev);
                dw3.t(h, o3.J, hash);
                dw3.q(h, o3.K);
                dw3.t(h, o3.G, cModifier);
                wt3.a(ht3.l(R.string.module_magisk_conflict, h), null, 0L, 0L, null, null, 0L, null, new t14(3), 0L, 0, false, 0, 0, null, null, h, 0, 0, 261118);
                h.r(true);
                h.r(false);
                return zd4.a;
            } else {
                // Label order is pulling, release, refreshing, complete, and n03.a receives them
                // in that order.
                String[] labelArray = new String[4];
                h.b0(2119674944);
                h.r(false);
                qr1 layoutDirection = (qr1) h.k(v80.o);
                u03 refreshState = n03.e(h);
                labelArray[0] = ht3.l(R.string.refresh_pulling, h);
                labelArray[1] = ht3.l(R.string.refresh_release, h);
                labelArray[2] = ht3.l(R.string.refresh_refresh, h);
                labelArray[3] = ht3.l(R.string.refresh_complete, h);
                List labels = en1.F(labelArray);
                // The indicator starts 6 below boxScope.d(). The zero terms add nothing.
                float indicatorStartY = boxScope.d() + 6.0F + 0.0F;
                float clipLeft = en1.p(boxScope, layoutDirection);
                float clipRight = en1.o(boxScope, layoutDirection);
                // The clip bottom is 92 + threshold, so a threshold of 80 gives 172.
                float clipBottom = 60.0F + this.threshold + 0.0F + 20.0F + 0.0F + 12.0F + 0.0F;
                ip2 indicatorClipRect = new ip2(clipLeft, indicatorStartY, clipRight, clipBottom);

                boolean revealActive = this.state.refreshing;
                ModuleActions indicatorKey = this.actions;
                boolean keyChanged = h.g(indicatorKey);
                Object remembered = h.N();
                // The ActionLambda is rebuilt only when the actions object changes or nothing is
                // remembered yet. A new modifier alone keeps the old lambda.
                if (keyChanged || remembered == d80.a) {
                    remembered = new ActionLambda(indicatorKey, this.modifier, (byte) 17);
                    h.k0(remembered);
                }

                // Built on every pass, and it shares indicatorClipRect with the indicator.
                ModuleListContent content = new ModuleListContent(this.items, boxScope, layoutDirection, this.threshold, this.state, this.style, this.modifier, this.padding, this.theme, this.actions, this.shape, indicatorClipRect, this.onRefresh);
                n03.a(revealActive, (w41) remembered, null, refreshState, indicatorClipRect, 0L, 0.0F, labels, null, g32.K(-828336150, content, h), h, 4096);
                return zd4.a;
            }
        } else {
            h.V();
            return zd4.a;
        }
    }
}
