package unnamed;

public final class LabelFactory {

    /**
     * When the request body's style symbol is "!", returns a marked TextShape node. Otherwise it
     * returns a RectShape node.
     */
    public static ShapeNode create(HttpRequest request, Layout parent, String text, String font) {

        TextStyle style = (TextStyle) request.body;
        // A null body gives a RectShape. A present style needs a non-null symbol.
        if (style != null && style.symbol.equals("!")) {
            TextShape shape = new TextShape();
            shape.text = text;
            shape.font = font;
            ShapeNode result = new ShapeNode(shape, parent.snapshot());
            result.marked = true;
            return result;
        }
        return new ShapeNode(new RectShape(text, font), parent.snapshot());
    }
}
