/*
 * Shows the stored albums in a list and lets the user add, rename and delete them, and opens the
 * video capture, local play, link play and format screens. getData rebuilds the shown list from
 * storage and fills each album's cover and file count from its folder. It runs on every resume and
 * after every change. An edit icon tap records the row in selPosition and opens an edit dialog,
 * which leads to a rename or delete dialog whose confirm button acts on that row. Each dialog is
 * built anew whenever it is opened, and the fields holding it and its text box are reassigned each
 * time.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.PlayLinkActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoTakeActivity;

import ui.adapter.AlbumAdapter;

import bean.AlbumItem;

import databinding.FragmentPlayBinding;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

/**
 * Play tab listing the user's albums, which are kept in SPUtil storage. Each album is backed by a
 * folder under PathUtils.getInternalAppFilesPath() that has the album's name.
 */
public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    /**
     * Rebuilt on each add tap; dialogAdd points at the text box of the latest one, which the
     * confirm handler reads.
     */
    private Dialog myAddAlbumDialog;
    private EditText dialogAdd;

    private AlbumAdapter albumAdapter;
    /**
     * Handed to the adapter itself, so its indexes are the row positions, and delete and rename
     * save this list back to storage.
     */
    private List<AlbumItem> listShow = new ArrayList<>();

    private Dialog myEditDialog;
    private Dialog myDeleteDialog;
    private Dialog myRenameDialog;

    /**
     * Set by the edit icon tap and read by the rename and delete handlers; it stays 0 until the
     * first tap.
     */
    private int selPosition = 0;

    private EditText dialogRename;

    /**
     * Rebuilds listShow from storage on every call, so in-memory edits must be saved to SPUtil
     * before calling it. An album whose folder has no files gets no cover and a count of 0.
     */
    private void getData() {
        // Cleared first so that the repeated calls from onResume and the change handlers don't
        // stack duplicate rows.
        listShow.clear();
        List<AlbumItem> list = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        // A missing or empty stored list only flips the views to the empty state; the adapter is
        // not given a new list in that branch.
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            for (int i = 0; i < listShow.size(); i++) {
                // The folder is found by name alone, e.g. an album named Trip maps to the files
                // path followed by /Trip.
                File albumRoot = FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/" + listShow.get(i).name);
                // Only the first listed file becomes the cover, and count is the number of files
                // listed; an empty folder gives no cover and 0.
                ArrayList<File> files = (ArrayList<File>) FileUtils.listFilesInDir(albumRoot, false);
                // The stored path and count are overwritten here, so the placeholders written by
                // addAlbum never reach the screen.
                listShow.get(i).path = files.size() > 0 ? files.get(0).getPath() : "";
                listShow.get(i).count = files.size();
            }
            albumAdapter.setList(listShow);
            mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            mDataBinding.tvAddAlbum.setVisibility(View.VISIBLE);
            mDataBinding.llEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvAlbum.setVisibility(View.GONE);
            mDataBinding.tvAddAlbum.setVisibility(View.GONE);
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Reloading on each resume picks up folder contents changed while another screen was open,
        // with fresh covers and counts.
        super.onResume();
        getData();
    }

    @Override
    public void initView() {
        // This fragment listens to these views and to every dialog button wired later;
        // onClickCallback tells them apart by view id.
        mDataBinding.ivTakeVideo.setOnClickListener(this);
        mDataBinding.ivPlayLocal.setOnClickListener(this);
        mDataBinding.ivPlayLink.setOnClickListener(this);
        mDataBinding.ivPlayFormat.setOnClickListener(this);
        mDataBinding.tvAdd.setOnClickListener(this);
        mDataBinding.tvAddAlbum.setOnClickListener(this);
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDataBinding.rvAlbum.setAdapter(albumAdapter);
        // Only the edit icon raises a child click; a tap anywhere else on the row goes to
        // onItemClickCallback and opens the album.
        albumAdapter.addChildClickViewIds(R.id.ivAlbumItemEdit);
        albumAdapter.setOnItemChildClickListener(this);
        albumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ivAlbumItemEdit) {
            // selPosition is set right after show, before any dialog button can be tapped, so
            // rename and delete act on this row.
            editDialog();
            myEditDialog.show();
            selPosition = position;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> baseItemAdapter, View view, int position) {
        // The album path goes through a static field as "/" plus the name, e.g. "/Trip", so it
        // must be set before the activity starts.
        AlbumActivity.albumPath = new StringBuilder("/").append(listShow.get(position).name).toString();
        startActivity(AlbumActivity.class);
    }

    /**
     * Appends one entry with count 0 and an empty path to the stored list and writes the whole
     * list back; the title is kept as typed, untrimmed.
     */
    private void addAlbum(String title) {
        ArrayList<AlbumItem> listTemp = new ArrayList<>();
        AlbumItem entity = new AlbumItem(title, 0, "");
        listTemp.add(entity);
        List<AlbumItem> list = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        // When nothing is stored yet, a list holding only the new entry is written instead.
        if (list != null && list.size() > 0) {
            list.addAll(listTemp);
            SPUtil.putObject(mContext, list, new TypeToken<List<AlbumItem>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, listTemp, new TypeToken<List<AlbumItem>>() {
            }.getType());
        }
    }

    private void addAlbumDialog() {
        // A new dialog every call, so text typed earlier and then cancelled does not carry over.
        myAddAlbumDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewAddAlbum = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddAlbumDialog.setContentView(viewAddAlbum);
        myAddAlbumDialog.setCancelable(true);
        Window window = myAddAlbumDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 80% of the screen width, e.g. 864 px on a 1080 px wide screen; lp.y moves the window 50
        // px from its centred spot.
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.y = 50;
        window.setAttributes(lp);
        TextView tvDialogAddAlbumConfirm = viewAddAlbum.findViewById(R.id.tvDialogAddAlbumConfirm);
        TextView tvDialogAddAlbumCancel = viewAddAlbum.findViewById(R.id.tvDialogAddAlbumCancel);
        dialogAdd = viewAddAlbum.findViewById(R.id.etDialogAddAlbumText);
        tvDialogAddAlbumConfirm.setOnClickListener(this);
        tvDialogAddAlbumCancel.setOnClickListener(this);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewDeleteAlbum = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_album, null);
        myDeleteDialog.setContentView(viewDeleteAlbum);
        // Not cancelable, so only its Cancel or Confirm button closes it.
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);
        TextView tvDialogDeleteAlbumCancel = viewDeleteAlbum.findViewById(R.id.tvDialogDeleteAlbumCancel);
        TextView tvDialogDeleteAlbumConfirm = viewDeleteAlbum.findViewById(R.id.tvDialogDeleteAlbumConfirm);
        tvDialogDeleteAlbumCancel.setOnClickListener(this);
        tvDialogDeleteAlbumConfirm.setOnClickListener(this);
    }

    private void editDialog() {
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewEdit = LayoutInflater.from(mContext).inflate(R.layout.dialog_album_edit, null);
        myEditDialog.setContentView(viewEdit);
        myEditDialog.setCancelable(true);
        Window window = myEditDialog.getWindow();
        // Pinned to the bottom at 90% width, e.g. 972 px on a 1080 px screen, and raised 50 px
        // from the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);
        TextView tvDialogAlbumEditRename = viewEdit.findViewById(R.id.tvDialogAlbumEditRename);
        TextView tvDialogAlbumEditDelete = viewEdit.findViewById(R.id.tvDialogAlbumEditDelete);
        TextView tvDialogAlbumEditCancel = viewEdit.findViewById(R.id.tvDialogAlbumEditCancel);
        tvDialogAlbumEditRename.setOnClickListener(this);
        tvDialogAlbumEditDelete.setOnClickListener(this);
        tvDialogAlbumEditCancel.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View viewRename = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(viewRename);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.y = 50;
        window.setAttributes(lp);
        TextView tvDialogRenameConfirm = viewRename.findViewById(R.id.tvDialogRenameConfirm);
        TextView tvDialogRenameCancel = viewRename.findViewById(R.id.tvDialogRenameCancel);
        dialogRename = viewRename.findViewById(R.id.etDialogRenameText);
        tvDialogRenameConfirm.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivTakeVideo:
                startActivity(VideoTakeActivity.class);
                break;
            case R.id.ivPlayLocal:
                // The static type is set before startActivity so the value is in place when the
                // selection screen starts; 8 here and 9 for the format button.
                SelVideoActivity.type = 8;
                startActivity(SelVideoActivity.class);
                break;
            case R.id.ivPlayLink:
                startActivity(PlayLinkActivity.class);
                break;
            case R.id.ivPlayFormat:
                SelVideoActivity.type = 9;
                startActivity(SelVideoActivity.class);
                break;
            case R.id.tvAdd:
            case R.id.tvAddAlbum:
                addAlbumDialog();
                myAddAlbumDialog.show();
                break;
            case R.id.tvDialogAddAlbumConfirm:
                // A blank or spaces-only name is refused with a toast and the dialog stays open.
                if (dialogAdd.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.name_not_null));
                } else {
                    addAlbum(dialogAdd.getText().toString());
                    // getData reloads from storage, which now holds the new entry, so the list and
                    // empty state update at once.
                    getData();
                    myAddAlbumDialog.dismiss();
                }
                break;
            case R.id.tvDialogAddAlbumCancel:
                myAddAlbumDialog.dismiss();
                break;
            case R.id.tvDialogAlbumEditRename:
                // The rename dialog is built before the edit dialog closes and is prefilled with
                // the selected row's current name.
                renameDialog();
                myEditDialog.dismiss();
                myRenameDialog.show();
                dialogRename.setText(listShow.get(selPosition).name);
                break;
            case R.id.tvDialogAlbumEditDelete:
                deleteDialog();
                myEditDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogAlbumEditCancel:
                myEditDialog.dismiss();
                break;
            case R.id.tvDialogDeleteAlbumCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogDeleteAlbumConfirm:
                // The folder is deleted while the name can still be read at selPosition, since the
                // removal below shifts later rows up by one.
                FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/" + listShow.get(selPosition).name);
                listShow.remove(selPosition);
                // The shortened list replaces the stored one; getData then rebuilds the rows and
                // shows the empty state if none are left.
                SPUtil.putObject(mContext, listShow, new TypeToken<List<AlbumItem>>() {
                }.getType());
                getData();
                myDeleteDialog.dismiss();
                break;
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                // The same blank-name check as adding, but here the trimmed text is what gets
                // used.
                if (dialogRename.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.name_not_null));
                } else {
                    // The folder is renamed using the old name before the entry is changed on the
                    // next line; the second argument is a bare name, not a path.
                    FileUtils.rename(PathUtils.getInternalAppFilesPath() + "/" + listShow.get(selPosition).name, dialogRename.getText().toString().trim());
                    listShow.get(selPosition).name = dialogRename.getText().toString().trim();
                    // The whole list, with the one changed name, is saved back so getData finds
                    // the folder under its new name.
                    SPUtil.putObject(mContext, listShow, new TypeToken<List<AlbumItem>>() {
                    }.getType());
                    getData();
                    myRenameDialog.dismiss();
                }
                break;
        }
    }
}
