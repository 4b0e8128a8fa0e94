// Stand-in: Filament's ToneMapper (the renderer is not served here).
package com.google.android.filament;

public class ToneMapper {
    public static class Linear extends ToneMapper {
    }
}
