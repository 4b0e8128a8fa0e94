package unnamed;

// The input device of a pointer as a filter sees it: its tool type, as MotionEvent's TOOL_TYPE_* (2 = stylus).
public final class InputDeviceInfo {
    public final int toolType;

    public InputDeviceInfo(int toolType) {
        this.toolType = toolType;
    }
}
