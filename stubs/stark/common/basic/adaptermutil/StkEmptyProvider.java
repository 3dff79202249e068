// Stand-in for StkEmptyProvider of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.adaptermutil;

/**
 * Like StkSingleSpanProvider, under another view type that never gets a row.
 */
public class StkEmptyProvider<T> extends StkSingleSpanProvider<T> {
    public StkEmptyProvider(int heightDp) {
        super(heightDp);
    }

    @Override
    public int getItemViewType() {
        return -2;
    }
}
