package unnamed;

import org.commonmark.node.Image;
import org.commonmark.node.Link;
import org.commonmark.node.Text;
import org.commonmark.parser.beta.LinkInfo;
import org.commonmark.parser.beta.LinkResult;
import org.commonmark.parser.beta.Scanner;

public final class LabelFactory {

    /**
     * When the link marker is "!", returns an Image that includes the marker. Otherwise it
     * returns a Link.
     */
    public static LinkResult create(LinkInfo request, Scanner parent, String text, String font) {

        Text style = (Text) request.marker();
        // A null marker gives a Link. A present style needs a non-null symbol.
        if (style != null && style.getLiteral().equals("!")) {
            Image shape = new Image();
            shape.setDestination(text);
            shape.setTitle(font);
            LinkResult result = LinkResult.wrapTextIn(shape, parent.position());
            result.includeMarker();
            return result;
        }
        return LinkResult.wrapTextIn(new Link(text, font), parent.position());
    }
}
