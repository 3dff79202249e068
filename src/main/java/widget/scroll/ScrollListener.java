/*
 * Callbacks for the start, progress and end of a scroll, each with x and y deltas. Progress and
 * change calls also carry a fraction and a direction flag.
 */
package widget.scroll;

public interface ScrollListener {

    void onScrollStart(int deltaX, int deltaY);

    void onScrollUpdate(int deltaX, int deltaY, float fraction, boolean forward);

    void onScrollEnd(int deltaX, int deltaY);

    void onScrollChanged(int deltaX, int deltaY, float fraction, boolean forward);
}
