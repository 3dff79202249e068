/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * turns a root tag back into a layout id. Both directions rest on the static LAYOUTS table.
 * getDataBinder looks the id up there, checks the root's tag against the name it finds, then picks
 * the binding class by id. getLayoutId scans the same table for a name whose tag string matches.
 * Only single-root layouts get a binding, and binding-resource ids are never turned into names.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import app.binding.AlbumBinding;
import app.binding.AudioExtractBinding;
import app.binding.FormatSettingBinding;
import app.binding.FragmentPicMusicBindingImpl;
import app.binding.FunctionListBinding;
import app.binding.GifConvertBinding;
import app.binding.LinkInputBinding;
import app.binding.MainTabBinding;
import app.binding.MySettingBinding;
import app.binding.PicConvertBinding;
import app.binding.RecordListBinding;
import app.binding.FormatTabBinding;
import app.binding.RecycleBinding;
import app.binding.RecycleTitleBinding;
import app.binding.VideoCompressBindingImpl;
import app.binding.VideoFormatBindingImpl;
import app.binding.VideoPlayerBinding;
import app.binding.VideoRotateBinding;
import app.binding.VideoSpeedBinding;
import app.binding.VideoSpliceBindingImpl;
import app.binding.VideoTakeBinding;
import app.binding.VideoUpendBinding;

import bocd.vgf.hfds.R;

import databinding.FragmentPlayBinding;

/**
 * The mapper that DataBindingUtil creates by this name: it maps each bound layout to its binding,
 * after checking that the inflated root carries the tag {@code layout/<name>_0}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Bound layout ids and their names. */
    private static final SparseArray<String> LAYOUTS = new SparseArray<>();

    static {
        // The name stored here must be the one in the root's tag, without the layout/ prefix and
        // the _0 suffix. getDataBinder and getLayoutId both rebuild the tag from it, so a mistyped
        // name makes that layout throw on bind and leaves it unknown to getLayoutId. Every id
        // added here also needs its own branch in getDataBinder.
        LAYOUTS.put(R.layout.activity_album, "activity_album");
        LAYOUTS.put(R.layout.activity_audio_ext, "activity_audio_ext");
        LAYOUTS.put(R.layout.activity_edit_record, "activity_edit_record");
        LAYOUTS.put(R.layout.activity_gif_convert, "activity_gif_convert");
        LAYOUTS.put(R.layout.activity_home, "activity_home");
        LAYOUTS.put(R.layout.activity_pic_convert, "activity_pic_convert");
        LAYOUTS.put(R.layout.activity_play_format, "activity_play_format");
        LAYOUTS.put(R.layout.activity_play_link, "activity_play_link");
        LAYOUTS.put(R.layout.activity_play_local, "activity_play_local");
        LAYOUTS.put(R.layout.activity_sel_pic, "activity_sel_pic");
        LAYOUTS.put(R.layout.activity_sel_video, "activity_sel_video");
        LAYOUTS.put(R.layout.activity_video_compress, "activity_video_compress");
        LAYOUTS.put(R.layout.activity_video_format, "activity_video_format");
        LAYOUTS.put(R.layout.activity_video_rotate, "activity_video_rotate");
        LAYOUTS.put(R.layout.activity_video_speed, "activity_video_speed");
        LAYOUTS.put(R.layout.activity_video_splice, "activity_video_splice");
        LAYOUTS.put(R.layout.activity_video_take, "activity_video_take");
        LAYOUTS.put(R.layout.activity_video_upend, "activity_video_upend");
        LAYOUTS.put(R.layout.fragment_format, "fragment_format");
        LAYOUTS.put(R.layout.fragment_home, "fragment_home");
        LAYOUTS.put(R.layout.fragment_my, "fragment_my");
        LAYOUTS.put(R.layout.fragment_pic_filter, "fragment_pic_filter");
        LAYOUTS.put(R.layout.fragment_pic_music, "fragment_pic_music");
        LAYOUTS.put(R.layout.fragment_play, "fragment_play");
    }

    /**
     * Returns null for any id not in LAYOUTS, before the view's tag is even read; for a known id,
     * a wrong tag throws rather than returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = LAYOUTS.get(layoutId);
        if (name == null) {
            return null;
        }
        // A root with no tag gives null here, so equals fails and the exception reports Received:
        // null. For example, activity_album needs the exact string layout/activity_album_0.
        Object tag = view.getTag();
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // The checks run in order and stop at the first match, so each call builds at most one
        // binding.
        if (layoutId == R.layout.activity_album) return new AlbumBinding(component, view);
        if (layoutId == R.layout.activity_audio_ext) return new AudioExtractBinding(component, view);
        if (layoutId == R.layout.activity_edit_record) return new RecordListBinding(component, view);
        if (layoutId == R.layout.activity_gif_convert) return new GifConvertBinding(component, view);
        if (layoutId == R.layout.activity_home) return new MainTabBinding(component, view);
        if (layoutId == R.layout.activity_pic_convert) return new PicConvertBinding(component, view);
        if (layoutId == R.layout.activity_play_format) return new FormatSettingBinding(component, view);
        if (layoutId == R.layout.activity_play_link) return new LinkInputBinding(component, view);
        if (layoutId == R.layout.activity_play_local) return new VideoPlayerBinding(component, view);
        // activity_sel_pic and activity_sel_video share RecycleTitleBinding, so both layouts are
        // read through the same four ids that class maps.
        if (layoutId == R.layout.activity_sel_pic) return new RecycleTitleBinding(component, view);
        if (layoutId == R.layout.activity_sel_video) return new RecycleTitleBinding(component, view);
        if (layoutId == R.layout.activity_video_compress) return new VideoCompressBindingImpl(component, view);
        if (layoutId == R.layout.activity_video_format) return new VideoFormatBindingImpl(component, view);
        if (layoutId == R.layout.activity_video_rotate) return new VideoRotateBinding(component, view);
        if (layoutId == R.layout.activity_video_speed) return new VideoSpeedBinding(component, view);
        if (layoutId == R.layout.activity_video_splice) return new VideoSpliceBindingImpl(component, view);
        if (layoutId == R.layout.activity_video_take) return new VideoTakeBinding(component, view);
        if (layoutId == R.layout.activity_video_upend) return new VideoUpendBinding(component, view);
        if (layoutId == R.layout.fragment_format) return new FormatTabBinding(component, view);
        if (layoutId == R.layout.fragment_home) return new FunctionListBinding(component, view);
        if (layoutId == R.layout.fragment_my) return new MySettingBinding(component, view);
        if (layoutId == R.layout.fragment_pic_filter) return new RecycleBinding(component, view);
        if (layoutId == R.layout.fragment_pic_music) return new FragmentPicMusicBindingImpl(component, view);
        if (layoutId == R.layout.fragment_play) return new FragmentPlayBinding(component, view);
        // Every LAYOUTS entry has a branch above, so this is reached only if an id is added to the
        // table without one.
        return null;
    }

    /**
     * Returns null for every id, including the ones in LAYOUTS.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No bound layout has a merge root.
        return null;
    }

    /**
     * Scans all LAYOUTS entries in key order, rebuilding each tag string, and returns the first id
     * whose tag equals the argument; a null or unmatched tag returns 0. For example,
     * layout/fragment_my_0 yields R.layout.fragment_my.
     */
    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUTS.size(); i++) {
            if (("layout/" + LAYOUTS.valueAt(i) + "_0").equals(tag)) {
                return LAYOUTS.keyAt(i);
            }
        }
        return 0;
    }

    /**
     * Returns null for every id; this mapper keeps no table of binding-resource names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
