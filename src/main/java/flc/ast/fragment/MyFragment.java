/*
 * Settings tab that shows the app version, the agreement and the privacy text in simple OK
 * dialogs, and opens a mail chooser for feedback. initView makes this fragment the click listener
 * for the four rows, and onClickCallback picks the action by view id.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bocd.vgf.hfds.R;

import app.binding.MySettingBaseBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The "my" tab: about, user agreement, privacy policy and feedback by mail.
 */
public class MyFragment extends BaseNoModelFragment<MySettingBaseBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        mDataBinding.aboutLayout.setOnClickListener(this);
        mDataBinding.agreementLayout.setOnClickListener(this);
        mDataBinding.privacyLayout.setOnClickListener(this);
        mDataBinding.feedbackLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.llAbout:
                String version;
                try {
                    // Reads the versionName of this package; if the lookup fails, the dialog shows
                    // the label followed by a blank version.
                    version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    version = "";
                }
                showText(getString(R.string.app_name), getString(R.string.app_version_label) + " " + version);
                break;
            case R.id.llAgreement:
                showText(getString(R.string.agreement_title), getString(R.string.agreement_text));
                break;
            case R.id.llPrivacy:
                showText(getString(R.string.privacy_title), getString(R.string.privacy_text));
                break;
            case R.id.llFeedback:
                // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps and leaves
                // the recipient for the user to fill in.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.feedback_title));
                startActivity(Intent.createChooser(intent, getString(R.string.feedback_title)));
                break;
        }
    }

    private void showText(String title, String text) {
        // With a null listener, the OK button only dismisses the dialog.
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }
}
