/*
 * Tests the large-file screen against real files in external storage. The scan must list
 * documents, archives and apks with their sizes and type icons, skip the picture, and total their
 * sizes. Ticking rows drives the delete button's count and visibility. Confirming the dialog
 * deletes only ticked files and drops their rows. Separate tests cover confirming with nothing
 * ticked, an empty list, and refused storage permission, which each end in a toast or a closed
 * dialog. Each test removes the files it created itself, since there is no shared cleanup.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.strong.speed.clean.R;
import com.welnevex.cleanapp.AppTest;
import com.welnevex.cleanapp.utils.manage.FileManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class CleanFileFragmentTest extends AppTest {

    private void openScanned() throws Exception {
        open(CleanFileFragment.class, new Bundle());
        // The label reads "已完成" only when the scan is over, so the list is complete after this
        // wait.
        waitFor(() -> text(R.id.main_clean_size).equals("已完成"));
    }

    @Test
    public void listsLargeFilesAndDeletesTheTickedOnes() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File report = file(storage, "Documents/report.pdf", 3000);
        File archive = file(storage, "Download/photos.zip", 5000);
        File game = file(storage, "Download/game.apk", 7000);
        File notes = file(storage, "notes.txt", 1000);
        // The 9000-byte picture is never listed; the total below leaves it out.
        File picture = file(storage, "Pictures/cat.jpg", 9000);
        openScanned();

        File[] listed = {report, archive, game, notes};
        // Icons follow file type: pdf and txt share the generic file icon, zip and apk have their
        // own.
        int[] icons = {R.mipmap.file, R.mipmap.zip, R.mipmap.apk, R.mipmap.file};
        assertEquals(listed.length, listRows().getChildCount());
        for (int i = 0; i < listed.length; i++) {
            View row = listRow(listed[i].getName());
            assertEquals(FileManager.getInstance().formatSize(listed[i].length()),
                    ((TextView) row.findViewById(R.id.tvAppSize)).getText().toString());
            ImageView icon = row.findViewById(R.id.ivAppIcon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // 3000 + 5000 + 7000 + 1000 = 16000 bytes; the 9000-byte picture is not counted.
        assertEquals(FileManager.getInstance().formatSize(16000), text(R.id.txt_cleanapp_size) + text(R.id.txt_cleanapp_sizestyle));

        listRow("photos.zip").findViewById(R.id.cbSelect).performClick();
        listRow("notes.txt").findViewById(R.id.cbSelect).performClick();
        assertEquals(View.VISIBLE, view(R.id.btn_un_install).getVisibility());
        // The label counts ticked rows, here two.
        assertEquals("删除(2个)", text(R.id.btn_un_install));
        listRow("photos.zip").findViewById(R.id.cbSelect).performClick();
        listRow("notes.txt").findViewById(R.id.cbSelect).performClick();
        // Unticking both brings the count to zero, which hides the button.
        assertEquals(View.GONE, view(R.id.btn_un_install).getVisibility());
        // Ticks the same two rows again so that exactly they are deleted.
        listRow("photos.zip").findViewById(R.id.cbSelect).performClick();
        listRow("notes.txt").findViewById(R.id.cbSelect).performClick();

        // Granted before the click, so the delete goes through without a permission prompt.
        grantStorage();
        click(R.id.btn_un_install);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion and the list refresh finish before the checks.
        idle();

        assertFalse(archive.exists() || notes.exists());
        assertTrue(report.exists() && game.exists() && picture.exists());
        // Only the two unticked rows remain, and with no ticks left the button is hidden again.
        assertEquals(2, listRows().getChildCount());
        assertTrue(listRow("report.pdf") != null && listRow("game.apk") != null);
        assertEquals(View.GONE, view(R.id.btn_un_install).getVisibility());
        // Removes the survivors so they do not appear in later tests' scans.
        report.delete();
        game.delete();
        picture.delete();
    }

    @Test
    public void confirmingWithNothingTickedKeepsTheFileAndEndsLoading() throws Exception {
        File report = file(Environment.getExternalStorageDirectory(), "Documents/report.pdf", 3000);
        openScanned();
        grantStorage();
        // The list holds report.pdf but nothing is ticked, so the confirm has nothing to delete;
        // the dialog must still close.
        click(R.id.btn_un_install);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // delete() returns true only if the file still existed, so this both checks the file was
        // kept and removes it.
        assertTrue(report.delete());
    }

    @Test
    public void deleteWithAnEmptyListToasts() throws Exception {
        openScanned();
        grantStorage();
        // With no files found, the delete button only toasts.
        click(R.id.btn_un_install);
        assertEquals("无删除文件", toast());
    }

    @Test
    public void deleteWithRefusedPermissionToasts() throws Exception {
        openScanned();
        click(R.id.btn_un_install);
        // Permission is refused after the click, so the screen shows a refusal toast and deletes
        // nothing.
        refusePermissions();
        assertEquals("已拒绝该权限", toast());
    }
}
