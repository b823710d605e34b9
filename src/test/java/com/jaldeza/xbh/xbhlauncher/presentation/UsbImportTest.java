/*
 * Simulates a USB disk or card being mounted under a player already showing a one-file program,
 * "Old program", and checks what ends on screen, what the program folder holds and which toast
 * came last. A mount is an ACTION_MEDIA_MOUNTED broadcast with the file URI of a temporary folder.
 * The copy runs on UsbCopyIntentService's executor threads rather than the main looper, so helpers
 * poll: until steps the host up to 30 times, copying waits up to 10 real seconds for the progress
 * screen, and awaitCopy waits for the executor to go idle. The service's static flags and EventBus
 * sticky events outlive a test, so setup resets them and teardown waits for any running copy.
 */
package com.jaldeza.xbh.xbhlauncher.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.IOUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.service.UsbCopyIntentService;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LoadingActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LocalPlayActivity2;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.PreviewActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.dialog.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** USB program import: a mounted disk, UsbCopyIntentService's copy, its progress screen and the player after it. */
@RunWith(RobolectricTestRunner.class)
public class UsbImportTest {
    /**
     * JUnit creates these folders fresh for each test and deletes them afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;
    /**
     * The folder mounted as the USB disk; it starts empty and each test writes its own program
     * folders into it.
     */
    private File disk;

    @Before
    public void playOldProgram() throws IOException {
        Host.freshProcess();
        // A sticky event left by an earlier test would otherwise be delivered again to subscribers
        // registering in this one.
        EventBus.getDefault().removeAllStickyEvents();
        // Both fields are static, so a cancel or failed copy from an earlier test would carry
        // over.
        UsbCopyIntentService.cpResult = true;
        UsbCopyIntentService.isCancel = false;
        Host.programFile("old.txt", "Old program".getBytes());
        // Four steps let the old program come up, so every "Old program" assertion below starts
        // from the player.
        host = new Host().launch().run(4);
        disk = tmp.newFolder("udisk");
    }

    @After
    public void close() {
        UsbCopyIntentService.cpResult = true; // a copy left running stops at its next read
        // Waiting here keeps a copy thread from writing into the next test's fresh program folder.
        awaitCopy();
        host.close();
    }

    @Test
    public void mountedDiskProgramIsCopiedAndPlayed() throws IOException {
        write(new File(disk, "SProgram/new.txt"), "New program");
        mount(disk);
        until(() -> "New program".equals(host.message()));
        // The copy replaces the whole program: old.txt is gone and only new.txt is left.
        assertArrayEquals(new String[]{"new.txt"}, Host.programDir().list());
        assertEquals("Program copied", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the copy's progress screen, which must have reached 100.
        assertEquals(100, ((ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void thePlayerFlagHoldsTheMountBackAndThePasswordActionStartsTheCopy() throws IOException {
        write(new File(disk, "SProgram/new.txt"), "New program");
        // With the player flag true, the mount below must leave the old program showing after two
        // steps.
        host.app.sendBroadcast(new Intent("android.intent.action.HongHePlayer").putExtra("flag", true));
        mount(disk);
        host.run(2);
        assertEquals("Old program", host.message());
        host.app.sendBroadcast(new Intent("android.intent.action.HongHePlayer").putExtra("flag", false));
        // After the flag is cleared, the password action carrying the disk path must start the
        // copy.
        host.app.sendBroadcast(new Intent("android.intent.action.HonghePassword").putExtra("usbpath", disk.getPath()));
        until(() -> "New program".equals(host.message()));
    }

    @Test
    public void programFolderOfTheDisk() throws IOException {
        write(new File(disk, "SProgram/a.txt"), "SProgram");
        // With both SProgram and this folder on the disk, the first mount must play this folder's
        // program.
        write(new File(disk, "单机播放/b.txt"), "Spare folder");
        write(new File(disk, "Lobby/c.txt"), "Named folder");
        mount(disk);
        until(() -> "Spare folder".equals(host.message()));
        // Once program_name names Lobby, the next mount takes that folder, and only c.txt is
        // copied.
        SPrefUtil.putString("program_name", "Lobby");
        mount(disk);
        until(() -> "Named folder".equals(host.message()));
        assertArrayEquals(new String[]{"c.txt"}, Host.programDir().list());
    }

    @Test
    public void diskWithoutProgramFiles() throws IOException {
        // No program folder at all: after three steps and an idle copier, old.txt is still the
        // only file.
        mount(disk); // no program folder: nothing is copied
        host.run(3);
        awaitCopy();
        assertArrayEquals(new String[]{"old.txt"}, Host.programDir().list());
        // An empty SProgram folder, in contrast, must produce the no-files toast.
        assertTrue(new File(disk, "SProgram").mkdir());
        mount(disk);
        until(() -> "The USB drive holds no program files".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void tooLittleSpaceCopiesNothing() throws IOException {
        // The file is 1 GiB (1L << 30 = 1,073,741,824 bytes) larger than the free space, yet takes
        // no room, so only the space check can reject it.
        sparse(new File(disk, "SProgram/big.mp4"), Environment.getExternalStorageDirectory().getUsableSpace() + (1L << 30));
        mount(disk);
        until(() -> "Not enough free space on this device".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        awaitCopy();
        host.run(1);
        assertArrayEquals(new String[]{"old.txt"}, Host.programDir().list());
        assertEquals("Old program", host.message());
    }

    @Test
    public void ejectDuringCopyAbortsIt() throws IOException {
        copying();
        // Waiting for progress above 0 makes the eject land in the middle of the copy.
        until(() -> progress() > 0);
        host.app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT, Uri.fromFile(disk)));
        host.handOn();
        assertEquals("Copying the program failed", ShadowToast.getTextOfLatestToast());
        awaitCopy();
        host.run(1);
        assertTrue(host.top() instanceof LocalPlayActivity2);
        // Only plain files are counted, so folders left behind do not fail the check.
        assertEquals(0, Host.programDir().listFiles(File::isFile).length);
    }

    @Test
    public void cancelStopsCopyAndOpensSettings() throws IOException {
        copying();
        // Clicks the Button found in the progress dialog's window, which must stop the copy and
        // open PreviewActivity.
        Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).performClick();
        awaitCopy();
        host.run(1);
        assertTrue(host.top() instanceof PreviewActivity);
        assertEquals(0, Host.programDir().listFiles(File::isFile).length);
    }

    @Test
    public void storageCardWithProgramIsPlayedFromThere() throws IOException {
        // A folder named other_sdcard is taken as a storage card: its program plays from there and
        // storage_path_type becomes 1.
        File card = tmp.newFolder("other_sdcard");
        write(new File(card, "SProgram/card.txt"), "Card program");
        mount(card);
        until(() -> "Card program".equals(host.message()));
        assertEquals(1, SPrefUtil.getInt("storage_path_type", 0));
        assertArrayEquals(new String[]{"old.txt"}, Host.programDir().list());
        write(new File(disk, "SProgram/new.txt"), "New program");
        // The disk's program must then land in the card's SProgram folder, not the internal one.
        mount(disk); // a disk's program then goes to the card
        until(() -> "New program".equals(host.message()));
        assertArrayEquals(new String[]{"new.txt"}, new File(card, "SProgram").list());
    }

    @Test
    public void deleteFileRemovesAPlainFile() {
        File file = new File(Host.programDir(), "old.txt");
        // This is the common.utils IOUtil, distinct from the imported playpreview.utils one tested
        // further down.
        com.jaldeza.xbh.xbhlauncher.presentation.common.utils.IOUtil.deleteFile(file.getPath());
        assertFalse(file.exists());
    }

    @Test
    public void onAHongHeBoardADiskMountedOverThePlayerAsksForThePassword() throws IOException {
        // With the customer name set to HongHe, a mount over the player must send out the
        // Password2 intent with the disk path and leave the old program playing.
        org.robolectric.shadows.ShadowSystemProperties.override("persist.sys.customer.name", "HongHe");
        write(new File(disk, "SProgram/new.txt"), "New program");
        mount(disk);
        host.step();
        // host.elsewhere collects intents sent out of the app; the newest is the last element.
        Intent asked = host.elsewhere.get(host.elsewhere.size() - 1);
        assertEquals("android.intent.action.Password2", asked.getAction());
        assertEquals(disk.getPath(), asked.getStringExtra("usbpath"));
        host.run(2);
        assertEquals("Old program", host.message());
    }

    @Test
    public void theProgressDialogCountsToItsMaxAndCancelsWhenAllowed() {
        CustomProgressDialog progress = new CustomProgressDialog(host.top(), "Copying", null, "Horizontal");
        progress.setCancelable(true);
        progress.setMax(200); // e.g. a count of files
        progress.setProgress(150);
        progress.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(150, ((ProgressBar) shown.findViewById(R.id.progress)).getProgress());
        // Progress reads as value over max, here 150/200.
        assertEquals("150/200", ((TextView) shown.findViewById(R.id.progress_number)).getText().toString());
        assertTrue(shadowOf(shown).isCancelable());
        progress.dismiss();
    }

    @Test
    public void deleteFileRemovesAFolderWithItsContentOrAPlainFile() throws IOException {
        write(new File(disk, "SProgram/sub/a.txt"), "a");
        write(new File(disk, "b.txt"), "b");
        IOUtil.deleteFile(new File(disk, "SProgram").getPath());
        IOUtil.deleteFile(new File(disk, "b.txt").getPath());
        // The folder went with its nested sub/a.txt and the plain file went too, so the disk is
        // empty.
        assertArrayEquals(new String[0], disk.list());
    }

    private void mount(File path) {
        host.app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(path)));
        host.handOn();
    }

    /** Mounts a disk whose program takes a while to copy, and waits for the progress screen. */
    private void copying() throws IOException {
        // 64 files of 16 MiB (16L << 20 = 16,777,216 bytes) make 1 GiB to copy, long enough to act
        // while it runs.
        for (int i = 0; i < 64; i++) {
            sparse(new File(disk, "SProgram/v" + i + ".mp4"), 16L << 20);
        }
        mount(disk);
        // The copy thread runs in real time, so this waits on the wall clock, with a 10,000 ms
        // deadline, handing the host on every 5 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!(host.top() instanceof LoadingActivity) && System.currentTimeMillis() < end) {
            sleep(5);
            host.handOn();
        }
        assertTrue(host.top() instanceof LoadingActivity);
    }

    private int progress() {
        return ((ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.progress)).getProgress();
    }

    private void until(BooleanSupplier shown) {
        // Checks before each step, so a condition already true costs no step; the assert re-checks
        // after at most 30 steps.
        for (int s = 0; s < 30 && !shown.getAsBoolean(); s++) {
            host.step();
        }
        assertTrue(shown.getAsBoolean());
    }

    private static void awaitCopy() {
        ThreadPoolExecutor copier = (ThreadPoolExecutor) UsbCopyIntentService.sOnlyOneExecutor;
        // Gives up after 1000 sleeps of 10 ms, about 10 s, without failing even if a copy is still
        // active.
        for (int i = 0; i < 1000 && copier.getActiveCount() > 0; i++) {
            sleep(10);
        }
    }

    private static void write(File file, String text) throws IOException {
        // Creates nested parents such as SProgram/sub in one call.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    /** A file of the given length that takes no room on the disk. */
    private static void sparse(File file, long length) throws IOException {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so a caller's loop can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
