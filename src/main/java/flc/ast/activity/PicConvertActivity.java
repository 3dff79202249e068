/*
 * Turns the photos in the static listPath into a video through a PhotoMoviePresenter kept in a
 * static field and drawn on the layout's GLTextureView. Three tabs switch fragments inside
 * flPicConvert; each fragment is created on its first selection and afterwards only hidden or
 * shown. Saving shows progress, copies a successful output to public video storage and appends a
 * VideoRecord to the list kept through SPUtil. The presenter's photo callbacks open and close the
 * loading dialog.
 */
package flc.ast.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.stark.photomovie.render.GLTextureView;
import com.stark.pmu.PhotoMoviePresenter;
import com.stark.pmu.PhotoMovieView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.BaseAc;
import flc.ast.fragment.PicFilterFragment;
import flc.ast.fragment.PicMusicFragment;
import flc.ast.fragment.PicTurnFragment;

import app.binding.PicConvertBaseBinding;

import bean.VideoRecord;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class PicConvertActivity extends BaseAc<PicConvertBaseBinding> implements PhotoMovieView {
    /**
     * Static, so it outlives one activity instance: it is built only when null and otherwise
     * reused, with attach(this) called on it in every initView.
     */
    public static PhotoMoviePresenter mMoviePresenter;
    /**
     * Static list of photo paths passed to the presenter through setPhotoPaths in initView.
     */
    public static List<String> listPath = new ArrayList<>();

    /**
     * Each fragment field stays null until its tab is first selected, which hideFragment relies
     * on.
     */
    private PicFilterFragment picFilterFragment;
    private PicTurnFragment picTurnFragment;
    private PicMusicFragment picMusicFragment;

    @Override
    public GLTextureView getGLTextureView() {
        return mDataBinding.glTextureView;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_convert;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (mMoviePresenter == null) {
            mMoviePresenter = new PhotoMoviePresenter(mContext, this);
        }
        mMoviePresenter.attach(this);
        mMoviePresenter.setPhotoPaths(listPath);

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                BaseNoModelFragment fragment = null;
                // Tabs are matched by displayed text against three string resources; each branch
                // hides the existing fragments, adds its own to flPicConvert only on first
                // selection, then shows and commits, so one of the three is visible afterwards.
                if (tab.getText().toString().equals(getString(R.string.pic_convert_text1))) {
                    hideFragment(transaction);
                    if (picFilterFragment == null) {
                        picFilterFragment = new PicFilterFragment();
                        transaction.add(R.id.flPicConvert, picFilterFragment);
                    }
                    fragment = picFilterFragment;
                } else if (tab.getText().toString().equals(getString(R.string.pic_convert_text2))) {
                    hideFragment(transaction);
                    if (picTurnFragment == null) {
                        picTurnFragment = new PicTurnFragment();
                        transaction.add(R.id.flPicConvert, picTurnFragment);
                    }
                    fragment = picTurnFragment;
                } else if (tab.getText().toString().equals(getString(R.string.pic_convert_text3))) {
                    hideFragment(transaction);
                    if (picMusicFragment == null) {
                        picMusicFragment = new PicMusicFragment();
                        transaction.add(R.id.flPicConvert, picMusicFragment);
                    }
                    fragment = picMusicFragment;
                } else {
                    // Unknown tab text leaves the transaction without show or commit being called.
                    return;
                }
                transaction.show(fragment);
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        // register the listener only once
        mDataBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        TabLayout tabLayout = mDataBinding.tabLayout;
        // The listener exists before any tab, so the automatic selection of the first tab added
        // fires onTabSelected and shows the filter fragment without a separate call.
        TabLayout.Tab filterTab = mDataBinding.tabLayout.newTab();
        filterTab.setText(R.string.pic_convert_text1);
        // a tab added to an empty layout becomes the selected one
        tabLayout.addTab(filterTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab turnTab = mDataBinding.tabLayout.newTab();
        turnTab.setText(R.string.pic_convert_text2);
        // The count is now 1, so this tab and the music tab are added without being selected.
        tabLayout.addTab(turnTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab musicTab = mDataBinding.tabLayout.newTab();
        musicTab.setText(R.string.pic_convert_text3);
        tabLayout.addTab(musicTab, tabLayout.getTabCount() == 0);
        mDataBinding.deriveText.setOnClickListener(this);
    }

    /**
     * Applies transaction.hide to every fragment created so far. Null fields are skipped because
     * those fragments do not exist yet.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (picFilterFragment != null) {
            transaction.hide(picFilterFragment);
        }
        if (picTurnFragment != null) {
            transaction.hide(picTurnFragment);
        }
        if (picMusicFragment != null) {
            transaction.hide(picMusicFragment);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void onClickCallback(View v) {
        // Only a click whose id is tvPicConvertDerive starts a save.
        if (v.getId() == R.id.tvPicConvertDerive) {
            save();
        }
    }

    @Override
    public void onPreparingPhoto(float progress) {
        showDialog(getString(R.string.load_img_ing));
    }

    @Override
    public void onPreparedPhoto(int order, int position) {
        dismissDialog();
    }

    @Override
    public void onPreparedError() {
        dismissDialog();
    }

    private void save() {
        // The dialog text is rebuilt on each progress update; on finish it is closed, and only a
        // successful save copies the file to public video storage and records it, while a failure
        // just shows a toast.
        mMoviePresenter.saveVideo(new PhotoMoviePresenter.SaveCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.save_video_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onSaveFinish(boolean success, String outputPath) {
                dismissDialog();
                if (success) {
                    FileP2pUtil.copyPrivateVideoToPublic(mContext, outputPath);
                    ToastUtils.showShort(getString(R.string.save_to_album));
                    saveRecord(outputPath);
                } else {
                    ToastUtils.showShort(getString(R.string.save_failure));
                }
            }
        });
    }

    /**
     * Builds one record from the saved file: name, duration as mm:ss, size, today's date as
     * yyyy/MM/dd and the full path.
     */
    private void saveRecord(String path) {
        List<VideoRecord> list = new ArrayList<>();
        String time = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
        list.add(new VideoRecord(FileUtils.getFileName(path), TimeUtil.getMmss(MediaUtil.getDuration(path)),
                FileUtils.getSize(path), time, path));

        // Read back with the same generic type used for writing; with 2 records stored, the new
        // one is appended and 3 are written back, newest last.
        List<VideoRecord> videoRecords =
                (List<VideoRecord>) SPUtil.getObject(mContext, new TypeToken<List<VideoRecord>>() {
                }.getType());
        // A null or empty stored list is replaced by the one-element list rather than appended to.
        if (videoRecords != null && videoRecords.size() > 0) {
            videoRecords.addAll(list);
            SPUtil.putObject(mContext, videoRecords, new TypeToken<List<VideoRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, list, new TypeToken<List<VideoRecord>>() {
            }.getType());
        }
    }
}
