/*
 * Extends ScrollListener with getters for the left, top, right and bottom edges of the content.
 */
package widget.scroll;

public interface ContentBounds extends ScrollListener {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
