/*
 * Shows up to three saved video records, loaded through SPUtil, in a list the subclass supplies,
 * and swaps in an empty view when none are stored. Tapping a row's edit icon opens a bottom dialog
 * whose choices lead to a rename dialog, a share chooser or a delete dialog. Every dialog sends
 * its clicks back to onClickCallback. Rename and delete change the loaded list in place, write the
 * whole list back and reload it through getData, which onResume also calls. initRecordList must
 * run before the first onResume, because getData feeds the adapter it creates.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bocd.vgf.hfds.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.EditRecordActivity;

import bean.VideoRecord;

import com.google.gson.reflect.TypeToken;

import ui.adapter.RecordAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

/**
 * A tab with the list of the most recent records, with edit, rename, share and delete dialogs for
 * one row. selPosition is the row whose edit icon was tapped last.
 */
public abstract class RecordListFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    private List<VideoRecord> listShow = new ArrayList<>();
    /**
     * The full list as last loaded from SPUtil; rename and delete store this object, not listShow.
     */
    private List<VideoRecord> listAll;

    private RecordAdapter recordAdapter;

    private Dialog myEditDialog;
    private Dialog myRenameDialog;
    private Dialog myDeleteDialog;
    private EditText dialogRename;
    /**
     * Set only in onItemChildClick and used as an index into listShow, so it is at most 2.
     */
    private int selPosition;

    /**
     * Supplied by the subclass; getData shows either this list or getEmptyView, never both.
     */
    protected abstract RecyclerView getRecordList();

    protected abstract View getEmptyView();

    /**
     * Sets the list up; subclasses call it from initView.
     */
    protected void initRecordList() {
        getRecordList().setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new RecordAdapter();
        getRecordList().setAdapter(recordAdapter);
        // Only the edit icon reports child clicks, and whole-row taps get no listener here.
        recordAdapter.addChildClickViewIds(R.id.ivRecordItemEdit);
        recordAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Set only for the more-records button; the activity starts after the switch, so every
        // other case only works the dialogs.
        Class cls = null;
        switch (v.getId()) {
            case R.id.tvMoreRecord:
                cls = EditRecordActivity.class;
                break;
            case R.id.tvDialogEditRename:
                // renameDialog builds a new dialog and replaces dialogRename each time, so the old
                // name must be written after this call.
                renameDialog();
                myEditDialog.dismiss();
                myRenameDialog.show();
                dialogRename.setText(listShow.get(selPosition).name);
                break;
            case R.id.tvDialogEditShare:
                share(listShow.get(selPosition).path);
                break;
            case R.id.tvDialogEditDelete:
                deleteDialog();
                myEditDialog.dismiss();
                myDeleteDialog.show();
                break;
            case R.id.tvDialogEditCancel:
                myEditDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                // For stored records [A,B,C,D] and selPosition 1, B gets the trimmed text and all
                // four are stored. With no break, execution falls into the cancel case, which
                // dismisses the dialog.
                listShow.get(selPosition).name = dialogRename.getText().toString().trim();
                SPUtil.putObject(mContext, listAll, new TypeToken<List<VideoRecord>>() {
                }.getType());
                getData();
            case R.id.tvDialogRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogDeleteConfirm:
                // For stored records [A,B,C,D] and selPosition 1, B is removed and the reload
                // shows A, C, D. Like rename, this falls through to the dismiss below.
                listShow.remove(selPosition);
                SPUtil.putObject(mContext, listAll, new TypeToken<List<VideoRecord>>() {
                }.getType());
                getData();
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
        }
        if (cls != null) {
            startActivity(cls);
        }
    }

    private void deleteDialog() {
        // A new dialog at 80% of screen width (864 px on a 1080 px screen). Because it is not
        // cancelable, the back key does not close it, and only its two buttons do.
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(dialogView);
        myDeleteDialog.setCancelable(false);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvDialogDeleteCancel = dialogView.findViewById(R.id.tvDialogDeleteCancel);
        TextView tvDialogDeleteConfirm = dialogView.findViewById(R.id.tvDialogDeleteConfirm);
        tvDialogDeleteCancel.setOnClickListener(this);
        tvDialogDeleteConfirm.setOnClickListener(this);
    }

    private void getData() {
        // If listShow is still a view of the previous listAll, clearing it also drops those
        // entries from that old in-memory list. The fresh load just below replaces that list, so
        // nothing is stored by this.
        listShow.clear();
        List<VideoRecord> list = listAll = SPUtil.getObject(mContext, new TypeToken<List<VideoRecord>>() {
        }.getType());
        // Both a null load (nothing stored) and an empty list show the empty view.
        if (list != null && list.size() > 0) {
            // listShow is a view of the first three entries of the loaded list, so a rename or
            // delete through it changes listAll, which is what gets stored.
            listShow = list.subList(0, Math.min(3, list.size()));
            recordAdapter.setList(listShow);
            getRecordList().setVisibility(View.VISIBLE);
            getEmptyView().setVisibility(View.GONE);
        } else {
            getRecordList().setVisibility(View.GONE);
            getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    private void moreDialog() {
        // A new dialog each time, 90% of screen width (972 px on a 1080 px screen). It sits at the
        // bottom, raised 50 px by the y offset below, and the back key can close it.
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(dialogView);
        myEditDialog.setCancelable(true);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        TextView tvDialogEditRename = dialogView.findViewById(R.id.tvDialogEditRename);
        TextView tvDialogEditShare = dialogView.findViewById(R.id.tvDialogEditShare);
        TextView tvDialogEditDelete = dialogView.findViewById(R.id.tvDialogEditDelete);
        TextView tvDialogEditCancel = dialogView.findViewById(R.id.tvDialogEditCancel);
        tvDialogEditRename.setOnClickListener(this);
        tvDialogEditShare.setOnClickListener(this);
        tvDialogEditDelete.setOnClickListener(this);
        tvDialogEditCancel.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(dialogView);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        attributes.y = 50;
        window.setAttributes(attributes);
        TextView tvDialogRenameConfirm = dialogView.findViewById(R.id.tvDialogRenameConfirm);
        TextView tvDialogRenameCancel = dialogView.findViewById(R.id.tvDialogRenameCancel);
        dialogRename = dialogView.findViewById(R.id.etDialogRenameText);
        tvDialogRenameConfirm.setOnClickListener(this);
        tvDialogRenameCancel.setOnClickListener(this);
    }

    private void share(String path) {
        // The stored file path becomes a uri, which the receiving app gets as the stream extra.
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("video/*");
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share_intent, "Share"));
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivRecordItemEdit) {
            moreDialog();
            myEditDialog.show();
            // Set right after show, before any dialog button can be tapped, so the handlers read
            // the row that opened the dialog.
            selPosition = position;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the tab returns, so changes stored while it was hidden show up.
        getData();
    }
}
