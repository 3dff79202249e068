// Stand-in for the ad/statistics container of the stark base framework (stark.common.basic), which no registry serves.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where the ad/statistics service would put its content; here a plain, empty FrameLayout.
 */
public class StkEvent5Container extends FrameLayout {
    public StkEvent5Container(Context context) {
        super(context);
    }

    public StkEvent5Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
