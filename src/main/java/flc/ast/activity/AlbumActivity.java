/*
 * Lists the video files of one app-private album folder, shows them in a vertical list and lets
 * the user rename, share, delete or import videos. The static albumPath must be set before launch;
 * it names the folder under the internal files directory and, minus its first character, the
 * title. initData fills the list through getData, and every rename, delete or import calls getData
 * again so the list always reflects the folder. The row edit icon records selPosition and opens an
 * action dialog, and each later dialog action indexes listShow with that position. The activity is
 * the click listener for its buttons and every dialog view, and onClickCallback switches on the
 * clicked view id.
 */
package flc.ast.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import ui.adapter.RecordAdapter;

import bean.VideoRecord;

import app.binding.AlbumBindingBase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

public class AlbumActivity extends BaseAc<AlbumBindingBase> {

    /**
     * Subfolder relative to the internal app files path, expected to start with a separator: with
     * "/Trips" the folder is the files path plus "/Trips" and the title is "Trips". It must be
     * non-null and non-empty before initView runs, or the substring call throws.
     */
    public static String albumPath;
    /**
     * Rebuilt from the folder by getData; its order is the order handed to the adapter, so adapter
     * positions index straight into it.
     */
    private List<VideoRecord> listShow = new ArrayList<>();
    private RecordAdapter recordAdapter;
    /**
     * Adapter position of the row whose edit icon was tapped last; rename, share and delete all
     * act on listShow at this index.
     */
    private int selPosition;

    /**
     * Each dialog is rebuilt when it is opened, so these fields hold the most recently created
     * instance.
     */
    private Dialog myEditDialog, myDeleteDialog, myRenameDialog;
    /**
     * Input field of the latest rename dialog, rebound every time renameDialog runs.
     */
    private EditText dialogRename;

    /**
     * Rebuilds listShow from the album folder's direct files (false means no recursion). Each file
     * becomes a record of name without extension, duration as mm:ss, size, last-modified date as
     * year/month/day and full path, so ".../Trips/beach.mp4" yields the name "beach". An empty
     * folder hides the list and shows the empty view.
     */
    private void getData() {
        listShow.clear();
        ArrayList<File> orgFiles = (ArrayList<File>) FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + albumPath), false);
        if (orgFiles.size() > 0) {
            for (File file : orgFiles) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                String time = TimeUtils.millis2String(file.lastModified(), simpleDateFormat);
                VideoRecord videoRecord = new VideoRecord(FileUtils.getFileNameNoExtension(file.getPath()), TimeUtil.getMmss(MediaUtil.getDuration(file.getPath())), FileUtils.getSize(file.getPath()), time, file.getPath());
                listShow.add(videoRecord);
            }
        }
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.recordList.setVisibility(View.VISIBLE);
            mDataBinding.noDataView.setVisibility(View.GONE);
        } else {
            mDataBinding.recordList.setVisibility(View.GONE);
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Swaps the action dialog for a freshly built rename dialog and prefills it with the
            // selected file's current name.
            case R.id.tvDialogEditRename:
                renameDialog();
                myEditDialog.dismiss();
                myRenameDialog.show();
                dialogRename.setText(listShow.get(selPosition).name);
                break;
            case R.id.tvDialogEditCancel:
                myEditDialog.dismiss();
                break;
            case R.id.tvDialogEditShare:
                share(listShow.get(selPosition).path);
                break;
            case R.id.tvDialogEditDelete:
                deleteDialog();
                myEditDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            // A name that is empty after trimming only shows a toast and leaves the dialog open.
            // Otherwise ".mp4" is always appended, so " clip " renames the selected file to
            // "clip.mp4" whatever its old extension, and the list is reloaded before closing.
            case R.id.tvDialogRenameConfirm:
                if (dialogRename.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.name_not_null));
                    return;
                } else {
                    FileUtils.rename(listShow.get(selPosition).path, dialogRename.getText().toString().trim() + ".mp4");
                }
                getData();
                myRenameDialog.dismiss();
                break;
            // Deletes the selected file and reloads, then falls through to the cancel case below
            // so the confirm button also closes the dialog.
            case R.id.tvDialogDeleteVideoConfirm:
                FileUtils.delete(listShow.get(selPosition).path);
                getData();
            case R.id.tvDialogDeleteVideoCancel:
                myDeleteDialog.dismiss();
                break;
            // Opens the system document picker; the chosen video arrives in onActivityResult.
            case R.id.tvImportVideo:
                gotoAlbum();
                break;
        }
    }

    /**
     * Builds a centered, cancelable rename dialog at 80% of screen width with a y offset of 50,
     * and rebinds dialogRename to its input.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.y = 50;
        window.setAttributes(lp);

        TextView tvRenameConfirm = inflate.findViewById(R.id.tvDialogRenameConfirm);
        TextView tvRenameCancel = inflate.findViewById(R.id.tvDialogRenameCancel);
        dialogRename = inflate.findViewById(R.id.etDialogRenameText);

        tvRenameConfirm.setOnClickListener(this);
        tvRenameCancel.setOnClickListener(this);
    }

    /**
     * Builds the per-item action dialog anchored to the bottom at 90% of screen width; all four
     * options report back through onClickCallback.
     */
    private void editDialog() {
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(inflate);
        myEditDialog.setCancelable(true);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);

        TextView tvRename = inflate.findViewById(R.id.tvDialogEditRename);
        TextView tvShare = inflate.findViewById(R.id.tvDialogEditShare);
        TextView tvDelete = inflate.findViewById(R.id.tvDialogEditDelete);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogEditCancel);

        tvRename.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Not cancelable, so only its confirm or cancel button can close it.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_video, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);

        TextView tvDialogDeleteVideoCancel = inflate.findViewById(R.id.tvDialogDeleteVideoCancel);
        TextView tvDialogDeleteVideoConfirm = inflate.findViewById(R.id.tvDialogDeleteVideoConfirm);

        tvDialogDeleteVideoCancel.setOnClickListener(this);
        tvDialogDeleteVideoConfirm.setOnClickListener(this);
    }

    /**
     * Turns the file path into a Uri via the helper and offers it to any app that accepts video
     * through a share chooser.
     */
    private void share(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Handles only successful results for request code 1001 from gotoAlbum. The picked video is
     * copied to a new ".mp4" path generated from albumPath; an empty generated path aborts without
     * a message, otherwise the list is reloaded and a success toast shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                Uri inputUri = data.getData();
                String outPath = FileUtil.generateFilePath(albumPath, ".mp4");
                if (TextUtils.isEmpty(outPath)) {
                    return;
                }
                FileP2pUtil.copyToPrivate(inputUri, outPath);
                getData();
                ToastUtils.showShort(R.string.import_suc);
            }
        }
    }

    /**
     * Restricts the picker to openable video documents; the request code 1001 must match the check
     * in onActivityResult.
     */
    private void gotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        startActivityForResult(intent, 1001);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        // Drops the first character of albumPath, its leading separator, to form the title.
        String name = albumPath.substring(1);
        mDataBinding.titleText.setText(name);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumActivity.super.onBackPressed();
            }
        });
        mDataBinding.importButton.setOnClickListener(this);
        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new RecordAdapter();
        mDataBinding.recordList.setAdapter(recordAdapter);
        // Only the edit icon inside each row raises child clicks, routed to onItemChildClick.
        recordAdapter.addChildClickViewIds(R.id.ivRecordItemEdit);
        recordAdapter.setOnItemChildClickListener(this);
    }

    /**
     * A new action dialog is created and shown for every tap, and the tapped position is stored
     * for the follow-up actions.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ivRecordItemEdit) {
            editDialog();
            myEditDialog.show();
            selPosition = position;
        }
    }

    @Override
    public void initData() {
        getData();
    }
}
