/*
 * Drives the stored video records through the home and format tabs, the record edit sheet and the
 * all-records grid, checking both the screens and what SPUtil persisted. Five records are saved
 * before the app launches. Each tab is then edited in turn by renaming, sharing and deleting, so
 * the store shrinks from five records to four and then to three. The test then clears everything
 * from the grid and checks that both the grid and the format tab show their empty states. The
 * helpers lay out lists, click views and dialog views, and read shared content uris, and each
 * click idles the main looper so posted work finishes before any assertion.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bean.VideoRecord;

import bocd.vgf.hfds.R;

import com.google.gson.reflect.TypeToken;

import flc.ast.activity.EditRecordActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.utils.SPUtil;

/**
 * The stored records on the home and format tabs, their edit sheet, and the grid of all records.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * The generic list type is given to both SPUtil.putObject and SPUtil.getObject, so Gson writes
     * and reads the stored value as a list of VideoRecord.
     */
    private static final java.lang.reflect.Type RECORDS = new TypeToken<List<VideoRecord>>() {
    }.getType();

    /**
     * Reads the list the app persisted, so assertions check storage and not only what the screen
     * shows.
     */
    static List<VideoRecord> stored() {
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), RECORDS);
    }

    /** The row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView creates its view holders only during layout, so without measuring and
        // laying out first, findViewHolderForAdapterPosition would find no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        view.performClick();
        // Runs work the click posted to the main looper, such as showing a dialog, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view of the latest dialog, which must be showing. */
    static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(id));
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The file's name and size as the receiver of the uri reads them from its provider. */
    static String describe(Uri uri) {
        // The uri is queried through the application's content resolver, as a receiving app would,
        // and try-with-resources closes the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) + " "
                    + cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
        }
    }

    /**
     * Passes when the chooser wraps an ACTION_SEND whose stream uri resolves to the same file name
     * and byte length, for example "record0.mp4 1234" on both sides.
     */
    static void assertSharesFile(Intent chooser, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(file.getName() + " " + file.length(), describe(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    private static List<String> names(List<VideoRecord> records) {
        List<String> names = new ArrayList<>();
        for (VideoRecord record : records) {
            names.add(record.name);
        }
        return names;
    }

    /** Renames the second row, shares the first and deletes the third of the tab's list. */
    private static void editRecords(HomeActivity activity, int tab) throws Exception {
        MainScreenTest.tap(activity, tab);
        // Both tabs hold a list with the same id, so the lookup uses the fragment that is
        // currently visible.
        View tabView = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible()).findFirst().get().getView();
        RecyclerView list = tabView.findViewById(R.id.rvRecordList);
        List<String> before = names(stored());
        // Five records are stored on the first call but only three rows appear, so each tab shows
        // at most the first three stored records, in stored order.
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(before.get(i), rowText(list, i, R.id.tvRecordItemName));
        }

        click(row(list, 1).findViewById(R.id.ivRecordItemEdit));
        clickInDialog(R.id.tvDialogEditRename);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.etDialogRenameText);
        assertEquals(before.get(1), name.getText().toString());
        // The padded text tests that confirming trims the name. The suffix is the current record
        // count, giving "renamed5" on the first call and "renamed4" on the second, so the two
        // renames differ.
        name.setText(" renamed" + before.size() + " ");
        clickInDialog(R.id.tvDialogRenameConfirm);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("renamed" + before.size(), rowText(list, 1, R.id.tvRecordItemName));
        // Only index 1 of the stored list may change after a rename.
        before.set(1, "renamed" + before.size());
        assertEquals(before, names(stored()));

        click(row(list, 0).findViewById(R.id.ivRecordItemEdit));
        clickInDialog(R.id.tvDialogEditShare);
        File first = new File(stored().get(0).path);
        // The share action's chooser is the next activity the home screen started.
        assertSharesFile(shadowOf(activity).getNextStartedActivity(), first);

        click(row(list, 2).findViewById(R.id.ivRecordItemEdit));
        clickInDialog(R.id.tvDialogEditDelete);
        clickInDialog(R.id.tvDialogDeleteConfirm);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        before.remove(2);
        assertEquals(before, names(stored()));
        // The tab still shows min(3, remaining) rows: after the first deletion four records
        // remain, so three rows show.
        assertEquals(Math.min(3, before.size()), list.getAdapter().getItemCount());
        // Row 2 now shows the record that moved up from stored index 3.
        assertEquals(before.get(2), rowText(list, 2, R.id.tvRecordItemName));
    }

    @Test
    public void tabsListRenameShareDeleteAndMoreShowsAllAndClears() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<VideoRecord> records = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            File file = TestSupport.video("record" + i + ".mp4", 1, 64, 48, true);
            // Each record carries a name, a duration text, a size text built from the file length,
            // a date text and the path of a real one-second silent video.
            records.add(new VideoRecord("record" + i, "00:01", file.length() + "B", "2024/01/0" + (i + 1), file.getPath()));
        }
        // The records are stored before launch so the tabs load them when their fragments are
        // created.
        SPUtil.putObject(context, records, RECORDS);
        HomeActivity activity = MainScreenTest.launch();

        editRecords(activity, R.id.llHome);
        editRecords(activity, R.id.llFormat);
        // Two passes of one deletion each take the store from five records to three.
        assertEquals(3, stored().size());

        MainScreenTest.tap(activity, R.id.llHome);
        MainScreenTest.tap(activity, R.id.tvMoreRecord);
        EditRecordActivity all = TestSupport.next(activity, EditRecordActivity.class);
        RecyclerView grid = all.findViewById(R.id.rvRecordList);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The grid lists all remaining records, here three, and shows the duration text from each
        // record.
        assertEquals("00:01", rowText(grid, 2, R.id.tvSelVideoItemLength));
        click(all.findViewById(R.id.tvEditRecordClear));
        clickInDialog(R.id.tvDialogClearConfirm);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Confirming the clear dialog empties the store, and the grid then switches to its no-data
        // view and hides the clear button.
        assertTrue(stored().isEmpty());
        assertEquals(View.VISIBLE, all.findViewById(R.id.tvSelVideoNoData).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.tvEditRecordClear).getVisibility());

        MainScreenTest.tap(activity, R.id.llFormat);
        // The fragment manager's second fragment is the format tab, which must also show its empty
        // state after the store is cleared.
        View format = activity.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(View.VISIBLE, format.findViewById(R.id.llPlayRecordNoData).getVisibility());
        assertEquals(View.GONE, format.findViewById(R.id.rvRecordList).getVisibility());
    }
}
