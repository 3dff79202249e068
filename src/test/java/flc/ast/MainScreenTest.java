/*
 * Launches the home activity under Robolectric and checks tab switching and the rows of the "my"
 * tab. launch and tap are also used by the other tests in this package. Both idle the main looper
 * after each step, so posted work such as fragment transactions has run before any assertion. tap
 * looks for the id first in the single visible fragment and otherwise in the activity, and shown
 * fails the test if more than one fragment is visible at once.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bocd.vgf.hfds.R;

import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MyFragment;
import flc.ast.fragment.PlayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The main screen's four tabs and the rows of the "my" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static HomeActivity launch() {
        // setup runs the activity through create, start and resume; the looper is then idled so
        // work posted during startup has run.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the view in the shown tab, or else in the activity. */
    static void tap(HomeActivity activity, int id) {
        // Views inside the visible tab are found there; ids outside it, such as those of the tab
        // bar, fall back to the activity.
        Fragment tab = shown(activity);
        View view = tab == null ? null : tab.getView().findViewById(id);
        (view == null ? activity.findViewById(id) : view).performClick();
        // Idling after the click lets the tab switch or dialog it triggered complete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when no fragment is visible; a second visible fragment fails the test.
     */
    private static Fragment shown(HomeActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals("one fragment at a time", null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void eachTabShowsItsFragmentAndMarksItsIcon() {
        HomeActivity activity = launch();
        assertTrue(shown(activity) instanceof HomeFragment);
        // The three arrays are parallel: tapping tabs[i] must show fragments[i] and leave only
        // icons[i] selected. Home is tapped last, to check the way back to the starting tab.
        int[] tabs = {R.id.llFormat, R.id.llPlay, R.id.llMy, R.id.llHome};
        int[] icons = {R.id.ivFormat, R.id.ivPlay, R.id.ivMy, R.id.ivHome};
        Class<?>[] fragments = {FormatFragment.class, PlayFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(activity, tabs[i]);
            assertEquals(fragments[i], shown(activity).getClass());
            for (int icon : icons) {
                assertEquals(icon == icons[i], activity.findViewById(icon).isSelected());
            }
        }
    }

    /**
     * Reads the message of the newest dialog, failing if that dialog is not showing.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void myTabShowsAboutAgreementPrivacyAndSendsFeedbackMail() {
        HomeActivity activity = launch();
        tap(activity, R.id.llMy);

        tap(activity, R.id.llAbout);
        // The about dialog shows the version label followed by 1.0 and uses the app name as its
        // title.
        assertEquals(activity.getString(R.string.app_version_label) + " 1.0", dialogText());
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        tap(activity, R.id.llAgreement);
        assertEquals(activity.getString(R.string.agreement_text), dialogText());
        tap(activity, R.id.llPrivacy);
        assertEquals(activity.getString(R.string.privacy_text), dialogText());

        tap(activity, R.id.llFeedback);
        // Feedback opens a chooser that wraps a mailto: send-to intent with no recipient set.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertFalse(mail.hasExtra(Intent.EXTRA_EMAIL));
    }
}
