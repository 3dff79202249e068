/*
 * Lets the user pick a music file for the photo movie or remove it, and keeps the add-music label,
 * icon, delete button and background in step with that choice. Both paths end in setMusic, which
 * stores the Uri on the presenter that PicConvertActivity holds statically and passes it to the
 * presenter's player when one exists. It then re-applies the presenter's current movie type while
 * a loading dialog is shown.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import bocd.vgf.hfds.R;

import com.stark.pmu.PhotoMoviePresenter;

import flc.ast.activity.PicConvertActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.binding.FragmentPicMusicBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PicMusicFragment extends BaseNoModelFragment<FragmentPicMusicBinding> {
    /**
     * Request code passed to the audio picker and checked again in onActivityResult to recognise
     * its result.
     */
    public final static int REQ_MUSIC = 0x1;

    private String selPath = "";

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.addMusicLayout.setOnClickListener(this);
        mDataBinding.musicDel.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.llAddMusic:
                IntentUtil.pickAudio(this, REQ_MUSIC);
                break;
            case R.id.ivMusicDel:
                // A null Uri clears the presenter's music.
                setMusic(null);
                // Restores the empty-state look; these values mirror what onActivityResult changes
                // when a file is picked.
                mDataBinding.musicName.setText(getString(R.string.add_music));
                mDataBinding.musicName.setTextColor(Color.parseColor("#FF8C8C8C"));
                mDataBinding.musicIcon.setImageResource(R.drawable.icon_tj);
                mDataBinding.musicDel.setVisibility(View.GONE);
                mDataBinding.addMusicLayout.setBackgroundResource(R.drawable.shape_splice_add);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored, leaving the current
        // music unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_MUSIC) {
            Uri uri;
            if ((uri = data.getData()) != null) {
                //选取了本地文件
                String name = null;
                // The display name stays null when the query gives no row, so the label is then
                // set to empty. The cursor is closed either way.
                try (Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                }
                mDataBinding.musicName.setText(name);
                mDataBinding.musicName.setTextColor(Color.parseColor("#FF202020"));
                mDataBinding.musicIcon.setImageResource(R.drawable.icon_yy);
                mDataBinding.musicDel.setVisibility(View.VISIBLE);
                mDataBinding.addMusicLayout.setBackgroundResource(R.drawable.shape_speed1);
                // The views are updated before setMusic runs, so the label already shows the new
                // name while the loading dialog is up.
                setMusic(uri);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_music;
    }

    public void setMusic(Uri musicUri) {
        Log.e(TAG, "setMusic: ");
        // The dialog stays up until the accept callback dismisses it.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                PhotoMoviePresenter presenter = PicConvertActivity.mMoviePresenter;
                // The Uri is stored on the presenter even when moviePlayer is null, so the choice
                // is kept when no player exists yet.
                presenter.musicUri = musicUri;
                if (presenter.moviePlayer != null) {
                    presenter.moviePlayer.setMusic(presenter.context, musicUri);
                }
                // Emitting a value is what leads to accept; accept does not read the Boolean
                // itself.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean requestSuccess) {
                PhotoMoviePresenter presenter = PicConvertActivity.mMoviePresenter;
                // Sets the presenter's movie type to the value it already holds, running that
                // setup again after the music change.
                presenter.setMovieType(presenter.movieType);
                dismissDialog();
            }
        });
    }
}
