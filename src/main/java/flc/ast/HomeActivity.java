/*
 * Home screen that hosts four tab fragments in one container. initView adds all four hidden in a
 * single transaction committed at once, then shows the first. Each tab click calls showTab, which
 * shows one fragment, hides the rest, and moves the selected state to the matching icon. The
 * fragments and icons arrays are index-aligned over tabs 0 to 3.
 */
package flc.ast;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import bocd.vgf.hfds.R;

import app.binding.MainTabBaseBinding;

import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MyFragment;
import flc.ast.fragment.PlayFragment;

/**
 * The start screen: four tabs, each showing its fragment in flHome and marking its icon.
 */
public class HomeActivity extends BaseAc<MainTabBaseBinding> {

    /**
     * Created once with the activity and reused. Positions must match the icons array and the
     * indexes in the click switch.
     */
    private final Fragment[] fragments = {new HomeFragment(), new FormatFragment(), new PlayFragment(), new MyFragment()};
    private ImageView[] icons;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        icons = new ImageView[]{mDataBinding.ivHome, mDataBinding.ivFormat, mDataBinding.ivPlay, mDataBinding.ivMy};
        mDataBinding.llHome.setOnClickListener(this);
        mDataBinding.llFormat.setOnClickListener(this);
        mDataBinding.llPlay.setOnClickListener(this);
        mDataBinding.llMy.setOnClickListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.flHome, fragment).hide(fragment);
        }
        // commitNow adds the fragments synchronously, so the transaction in showTab finds them
        // already attached.
        transaction.commitNow();
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Clicks from any view other than the four tab layouts match no case and do nothing.
        switch (v.getId()) {
            case R.id.llHome:
                showTab(0);
                break;
            case R.id.llFormat:
                showTab(1);
                break;
            case R.id.llPlay:
                showTab(2);
                break;
            case R.id.llMy:
                showTab(3);
                break;
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            icons[i].setSelected(i == index);
            // Only the shown tab is resumed, so it reloads what other tabs or screens changed.
            transaction.setMaxLifecycle(fragments[i], i == index ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // commit schedules this transaction rather than running it at once, unlike the commitNow
        // used when adding.
        transaction.commit();
    }
}
