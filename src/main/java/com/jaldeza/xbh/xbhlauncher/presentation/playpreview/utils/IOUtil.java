/*
 * Static file helpers for the preview player: reading an asset into one string, copying a folder
 * tree while reporting progress to a Handler, deleting a tree, and closing streams quietly. Both
 * copy methods walk folders recursively and send Message objects with what=2 and a byte count in
 * arg1. copyFolder also sends what=4 on failure and stops when UsbCopyIntentService.isCancel is
 * set. copy2file skips files whose target already has the same MD5 and replaces ones that differ.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jaldeza.xbh.xbhlauncher.presentation.service.UsbCopyIntentService;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;

public class IOUtil {

    private static final String TAG = "IOUtil";

    /**
     * Reads the asset line by line and joins the lines with no separator, so an asset holding "a"
     * and "b" on two lines yields "ab". Returns null if the asset can't be opened or read.
     */
    public static String assets2String(Context context, String fileName) {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.getAssets().open(fileName);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = bufferedReader.readLine()) != null)
                stringBuilder.append(line);
            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes all three layers in finally; saveClose skips any that are still null because
            // open failed.
            saveClose(inputStream);
            saveClose(inputStreamReader);
            saveClose(bufferedReader);
        }

    }

    /**
     * Returns true once at least one file directly in srcFolder is copied, and false if none is or
     * any copy throws IOException. handler must be non-null whenever a file gets copied.
     */
    public static boolean copy2file(String srcFolder, String toFolder,Handler handler) {
        boolean flag = false;
        File file = new File(toFolder);
        // mkdir creates only the last path level, so the parent of toFolder must already exist.
        if (!file.exists())
            file.mkdir();
        // listFiles gives null when srcFolder is missing or not a folder; the method then returns
        // false.
        File[] files = new File(srcFolder).listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    copy2file(child.getAbsolutePath(), toFolder + File.separator + child.getName(),handler);
                } else {
                    Log.d(TAG, child.getAbsolutePath());
                    FileInputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    FileChannel inputChannel = null;
                    FileChannel outputChannel = null;
                    long size;
                    try {
                        File target = new File(toFolder + File.separator + child.getName());
                        // An existing target with the same MD5 is left as it is and reported
                        // nothing; a target that differs is deleted and copied again.
                        if (target.exists()) {
                            boolean sameContent = MD5Util.compareMD5(child, target);
                            if (sameContent) {
                                Log.d(TAG, "文件已经存在！");
                                continue;
                            } else {
                                // 删除已存在的不同文件
                                target.delete();
                            }
                        }
                        inputStream = new FileInputStream(child);
                        outputStream = new FileOutputStream(target);
                        inputChannel = inputStream.getChannel();
                        outputChannel = outputStream.getChannel();
                        // size is the number of bytes actually transferred; one transferTo may move
                        // only part of a large file. arg1 is an int, so the count is exact only up
                        // to Integer.MAX_VALUE bytes.
                        size = 0;
                        while (size < inputChannel.size()) {
                            size += inputChannel.transferTo(size, inputChannel.size() - size, outputChannel);
                        }
                        flag = true;
                        Message message = new Message();
                        message.what =2;
                        message.arg1 = (int) size;
                        // One what=2 message is sent per copied file, carrying that file's byte
                        // count.
                        handler.sendMessage(message);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Any IOException aborts the whole walk; the finally block still closes
                        // this file's streams and channels.
                        return false;
                    } finally {
                        saveClose(inputStream);
                        saveClose(outputStream);
                        saveClose(inputChannel);
                        saveClose(outputChannel);
                    }

                }
            }
        }
        return flag;
    }

    /**
     * Copies every entry under oldPath into newPath byte for byte, overwriting files of the same
     * name. Returns true unless an exception occurs or the copy is cancelled.
     */
    public static boolean copyFolder(String oldPath, String newPath, final Handler handler) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            File file = new File(newPath);
            // mkdirs builds every missing parent of newPath.
            file.mkdirs();

            // list returns null for a missing or plain-file oldPath; the loop then throws, which
            // the catch turns into a what=4 message and false.
            String[] files = new File(oldPath).list();
            File temp = null;
            for (int i = 0; i < files.length; i++) {
                // The cancel flag is read before each entry, so a cancel takes effect between
                // files, not in the middle of one.
                if (UsbCopyIntentService.isCancel){
                    return false;
                }
                // Avoids a doubled separator when oldPath already ends with one.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + files[i]);
                } else {
                    temp = new File(oldPath + File.separator + files[i]);
                }

                if (temp.isFile()) {
                    inputStream = new FileInputStream(temp);
                    outputStream = new FileOutputStream(newPath + "/"
                            + temp.getName());
                    // 5 KB buffer; each read sends a what=2 message with that chunk's length, so a
                    // 12 KB file typically yields messages of 5120, 5120 and 2048.
                    byte[] buffer = new byte[1024 * 5];
                    int len = -1;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                        Message message = new Message();
                        message.what =2;
                        message.arg1 = len;
                        handler.sendMessage(message);
                    }
                    // Streams are closed here on success; the variables keep the closed objects,
                    // and closing them again later has no effect under the Closeable contract.
                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                }
                if (temp.isDirectory()) {// 如果是子文件夹
                    copyFolder(oldPath + "/" + files[i], newPath + "/" + files[i],handler);
                }
            }

        } catch (Exception e) {
            // On any exception the open streams are closed, a what=4 message is sent, and false is
            // returned.
            e.printStackTrace();
            saveClose(inputStream);
            saveClose(outputStream);
            Message message = new Message();
            message.what = 4;
            handler.sendMessage(message);
            return false;
        }
        // Closing again here does nothing to streams already closed in the loop.
        try {
            if (inputStream != null){
                inputStream.close();
            }
            if (outputStream != null){
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }

    /**
     * Does nothing if targetPath doesn't exist; otherwise removes it and, for a folder, everything
     * inside it.
     */
    public static void deleteFile(String targetPath){
        File file = new File(targetPath);
        if (!file.exists()){
            return;
        }
        // 递归删除文件夹里面的文件
        if (deleteFiles(file)){
            return;
        }

    }

    /**
     * Deletes a plain file, or a folder's entries at every level and then the folder itself.
     */
    private static boolean deleteFiles(File filePath){
        // listFiles is null for a plain file and empty for an empty folder; both cases are deleted
        // directly.
        File[] files = filePath.listFiles();
        if (files == null || files.length == 0){
            return filePath.delete();
        }else{
            for (File file : files){
                if (file.isDirectory()){
                    deleteFiles(file);
                }else{
                    file.delete();
                }
            }
        }
        // The folder is removed last, after its entries, because a non-empty folder can't be
        // deleted; the return value reflects only this final delete.
        return filePath.delete();
    }


    /**
     * Null-safe close that prints and swallows IOException, so callers can use it in finally
     * blocks without a nested try.
     */
    public static void saveClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
