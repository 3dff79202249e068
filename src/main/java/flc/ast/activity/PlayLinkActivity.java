/*
 * Takes a link typed by the user and opens it in PlayLocalActivity. The link travels through that
 * activity's static videoPath field, which is set just before the launch. An empty field only
 * shows a prompt.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.ToastUtils;

import app.binding.LinkInputBaseBinding;

import flc.ast.BaseAc;

import stark.common.basic.event.EventStatProxy;

public class PlayLinkActivity extends BaseAc<LinkInputBaseBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_play_link;
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.linkText.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvPlayLink) {
            // The text is not trimmed, so input made only of spaces passes the empty check.
            String url = mDataBinding.linkEdit.getText().toString();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showShort(getString(R.string.please_input_play_uri));
            } else {
                //数据通过全局变量传递
                PlayLocalActivity.videoPath = url;
                startActivity(PlayLocalActivity.class);
            }
        }
    }
}
