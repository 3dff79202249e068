/*
 * Abstract base that exposes one DataSetObservable for registering and notifying DataSetObserver
 * listeners.
 */
package widget.scroll;

import android.database.DataSetObservable;

public abstract class ScrollObservable {

    public final DataSetObservable dataSetObservable = new DataSetObservable();
}
