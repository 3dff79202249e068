/*
 * Drives one album through its whole life on the play tab and the album screen, checking three
 * things after each step: the visible rows, the folder under the app's internal files path, and
 * the album list stored by SPUtil. Album names, folder names and stored names must stay in step
 * through add, rename and delete. Imported and renamed videos must be real files in that folder.
 * The dialog helpers come from RecordsTest and the screen helpers from MainScreenTest and
 * TestSupport, so the steps must run in this order: each click expects the dialog that the
 * previous click opened.
 */
package flc.ast;

import static flc.ast.RecordsTest.click;
import static flc.ast.RecordsTest.clickInDialog;
import static flc.ast.RecordsTest.row;
import static flc.ast.RecordsTest.rowText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import bean.AlbumItem;

import bocd.vgf.hfds.R;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.AlbumActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.utils.SPUtil;

/**
 * The play tab's albums, each a folder, and the album screen's videos.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /**
     * Reads the stored album list back through SPUtil with a Gson TypeToken. Null means nothing
     * was ever stored, while an empty list means every album was deleted.
     */
    private static List<AlbumItem> stored() {
        return SPUtil.getObject(RuntimeEnvironment.getApplication(), new TypeToken<List<AlbumItem>>() {
        }.getType());
    }

    /**
     * Each album is expected to be a directory of this name under the internal files path.
     */
    private static File folder(String name) {
        return new File(PathUtils.getInternalAppFilesPath(), name);
    }

    /**
     * Types into a field of the most recent dialog; the id must belong to that dialog, or
     * findViewById returns null.
     */
    private static void type(int id, String text) {
        EditText field = ShadowDialog.getLatestDialog().findViewById(id);
        field.setText(text);
    }

    /**
     * Leaves for the home tab and returns, so the play tab's rows are shown again after changes
     * made on the album screen.
     */
    private static void backToPlayTab(HomeActivity activity) {
        MainScreenTest.tap(activity, R.id.llHome);
        MainScreenTest.tap(activity, R.id.llPlay);
    }

    @Test
    public void playTabAddsRenamesDeletesAlbumsAndTheAlbumImportsRenamesSharesDeletesVideos() throws Exception {
        HomeActivity activity = MainScreenTest.launch();
        MainScreenTest.tap(activity, R.id.llPlay);
        // With nothing stored, the play tab shows its empty view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llEmpty).getVisibility());

        MainScreenTest.tap(activity, R.id.tvAdd);
        // A name made only of spaces is rejected: the toast appears, the dialog stays open and
        // nothing is stored.
        type(R.id.etDialogAddAlbumText, "  ");
        clickInDialog(R.id.tvDialogAddAlbumConfirm);
        assertEquals(activity.getString(R.string.name_not_null), TestSupport.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, stored());
        type(R.id.etDialogAddAlbumText, "Trip");
        clickInDialog(R.id.tvDialogAddAlbumConfirm);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView albums = activity.findViewById(R.id.rvAlbum);
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals("Trip", rowText(albums, 0, R.id.tvAlbumItemName));
        // A new album's size label starts with a count of 0.
        assertEquals("0个视频", rowText(albums, 0, R.id.tvAlbumItemSize));

        click(row(albums, 0));
        // Tapping the row opens the album screen, titled with the album's name.
        AlbumActivity album = TestSupport.next(activity, AlbumActivity.class);
        assertEquals("Trip", ((android.widget.TextView) album.findViewById(R.id.tvAlumName)).getText().toString());
        assertEquals(View.VISIBLE, album.findViewById(R.id.tvAlbumNoData).getVisibility());
        click(album.findViewById(R.id.tvImportVideo));
        // Importing goes through the system document picker, and its result is delivered by hand
        // with a file Uri.
        ShadowActivity.IntentForResult picker = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        File video = TestSupport.video("picked.mp4", 1, 64, 48, true);
        shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(album.getString(R.string.import_suc), TestSupport.toast());
        // The import copies the picked file into the album folder, byte for byte, under an .mp4
        // name.
        File[] imported = folder("Trip").listFiles();
        assertEquals(1, imported.length);
        assertTrue(imported[0].getName().endsWith(".mp4"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(imported[0].toPath()));
        // A video saved on another day shows that day, after the list is rebuilt by the rename.
        assertTrue(imported[0].setLastModified(new SimpleDateFormat("yyyy/MM/dd").parse("2020/01/02").getTime()));
        RecyclerView videos = album.findViewById(R.id.rvVideoList);
        assertEquals(1, videos.getAdapter().getItemCount());

        // Renaming a video goes edit icon, then rename; a blank name is refused the same way as
        // for albums.
        click(row(videos, 0).findViewById(R.id.ivRecordItemEdit));
        clickInDialog(R.id.tvDialogEditRename);
        type(R.id.etDialogRenameText, " ");
        clickInDialog(R.id.tvDialogRenameConfirm);
        assertEquals(album.getString(R.string.name_not_null), TestSupport.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type(R.id.etDialogRenameText, "beach");
        clickInDialog(R.id.tvDialogRenameConfirm);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The new name keeps the .mp4 extension and replaces the old file, so the folder still
        // holds one file.
        File renamed = new File(folder("Trip"), "beach.mp4");
        assertTrue(renamed.isFile());
        assertEquals(1, folder("Trip").listFiles().length);
        assertEquals("beach", rowText(videos, 0, R.id.tvRecordItemName));
        // The row's time is the file's modified date in yyyy/MM/dd form, so seeing 2020/01/02
        // shows that the rename kept the modified time set above.
        assertEquals("2020/01/02", rowText(videos, 0, R.id.tvRecordItemTime));

        click(row(videos, 0).findViewById(R.id.ivRecordItemEdit));
        clickInDialog(R.id.tvDialogEditShare);
        // Sharing is checked with the same assertion the records screen uses.
        RecordsTest.assertSharesFile(shadowOf(album).getNextStartedActivity(), renamed);

        // Back on the play tab, the album counts its video; the rename stores that count.
        backToPlayTab(activity);
        assertEquals("1个视频", rowText(albums, 0, R.id.tvAlbumItemSize));
        click(row(albums, 0).findViewById(R.id.ivAlbumItemEdit));
        clickInDialog(R.id.tvDialogAlbumEditRename);
        type(R.id.etDialogRenameText, "Holiday");
        clickInDialog(R.id.tvDialogRenameConfirm);
        // Renaming an album moves its folder, and the stored entry takes the new name.
        assertFalse(folder("Trip").exists());
        assertTrue(folder("Holiday").isDirectory());
        assertEquals("Holiday", stored().get(0).name);
        assertEquals("Holiday", rowText(albums, 0, R.id.tvAlbumItemName));

        click(row(albums, 0));
        // A fresh album screen is opened, so the video's path is rebuilt under the renamed folder.
        album = TestSupport.next(activity, AlbumActivity.class);
        videos = album.findViewById(R.id.rvVideoList);
        renamed = new File(folder("Holiday"), "beach.mp4");
        click(row(videos, 0).findViewById(R.id.ivRecordItemEdit));
        clickInDialog(R.id.tvDialogEditDelete);
        clickInDialog(R.id.tvDialogDeleteVideoConfirm);
        // Deleting the last video removes the file and replaces the list with the no-data text.
        assertFalse(renamed.exists());
        assertEquals(View.VISIBLE, album.findViewById(R.id.tvAlbumNoData).getVisibility());
        assertEquals(View.GONE, videos.getVisibility());

        // The emptied album counts 0 again, not the stored 1.
        backToPlayTab(activity);
        assertEquals("0个视频", rowText(albums, 0, R.id.tvAlbumItemSize));

        click(row(albums, 0).findViewById(R.id.ivAlbumItemEdit));
        clickInDialog(R.id.tvDialogAlbumEditDelete);
        clickInDialog(R.id.tvDialogDeleteAlbumConfirm);
        // Deleting the album removes its folder and its stored entry, and the play tab falls back
        // to its empty view.
        assertFalse(folder("Holiday").exists());
        assertTrue(stored().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llEmpty).getVisibility());
    }
}
