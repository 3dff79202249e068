/*
 * Holds the camera screen's CameraView, three image buttons and a time text as final fields
 * assigned once in the constructor. VideoTakeBinding supplies them from its mapped slots, and the
 * binding component, root and field count go unchanged to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class CameraBindingBase extends ViewDataBinding {

    public final CameraView cameraView;
    public final ImageView backButton;
    public final ImageView reversalButton;
    public final ImageView startButton;
    public final TextView timeText;

    public CameraBindingBase(Object bindingComponent,View view,int localFieldCount,CameraView cameraView
    ,ImageView backButton,ImageView reversalButton,ImageView startButton
    ,TextView timeText) {
        // localFieldCount is forwarded to ViewDataBinding; the subclass shown passes 0.
        super(bindingComponent, view, localFieldCount);
        this.cameraView = cameraView;
        this.backButton = backButton;
        this.reversalButton = reversalButton;
        this.startButton = startButton;
        this.timeText = timeText;
    }
}
