// Stand-in for the container view StkNestedScrollView of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A plain NestedScrollView, so that layouts can inflate it.
 */
public class StkNestedScrollView extends NestedScrollView {
    public StkNestedScrollView(Context context) {
        super(context);
    }

    public StkNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
