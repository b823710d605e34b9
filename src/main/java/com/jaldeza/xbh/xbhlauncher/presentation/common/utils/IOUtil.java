/*
 * Copies a folder tree while reporting progress through a Handler, deletes a file or folder tree,
 * and closes Closeables without throwing. copyFolder lists the source, copies each plain file in 5
 * KB chunks and recurses into subfolders, stopping early on the static isCancel and cpResult flags
 * of UsbCopyIntentService. Progress messages carry what 2 with a byte count in arg1, and a caught
 * exception posts what 4. deleteFile removes a tree bottom-up through deleteFiles, and MD5Util
 * uses saveClose.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.utils;

import android.os.Handler;
import android.os.Message;

import com.jaldeza.xbh.xbhlauncher.presentation.service.UsbCopyIntentService;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class IOUtil {

    /**
     * Returns true when every entry was copied or the source can't be listed, and false after a
     * flag stop, a failed subfolder or an exception. handler must be non-null, because each copied
     * file posts at least one message.
     */
    public static boolean copyFolder(String oldPath, String newPath, Handler handler) {

        FileOutputStream output = null;
        boolean bRet = true;
        FileInputStream input = null;

        try {
            (new File(newPath)).mkdirs(); //如果文件夹不存在 则建立新文件夹
            File dir = new File(oldPath);
            String[] file = dir.list();
            File temp;
            // A null listing, as for a missing path or a plain file, counts as success with
            // nothing copied, even though the target folder was already created.
            if (file == null) {
                return bRet;
            }
            for (int i = 0; i < file.length; i++) {

                // Checked once per entry, so a flag set during a large file is seen here only at
                // the next entry; cpResult is also polled for each chunk below.
                if (UsbCopyIntentService.isCancel || UsbCopyIntentService.cpResult) {
                    bRet = false;
                    break;
                }
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }
                if (temp.isFile()) {
                    input = new FileInputStream(temp);
                    output = new FileOutputStream(newPath + "/" + (temp.getName()));
                    byte[] b = new byte[1024 * 5];
                    int len = 0;
                    int wlen = 0;
                    while ((len = input.read(b)) != -1) {
                        // This return skips the final progress message; the finally block still
                        // closes both streams.
                        if (UsbCopyIntentService.cpResult) {
                            return false;
                        }
                        // wlen counts bytes since the last report, so arg1 is a delta. With full
                        // 5120-byte reads, 409 chunks reach only 2094080 bytes, so the first
                        // report fires after 410 chunks, at 2099200 bytes.
                        wlen += len;
                        output.write(b, 0, len);

                        // report progress roughly every 2 MB
                        if (wlen > 1024 * 1024 * 2) {
                            Message msg = handler.obtainMessage();
                            msg.what = 2;
                            msg.arg1 = wlen;
                            handler.sendMessage(msg);
                            wlen = 0;
                        }
                    }
                    // Sends the remainder, 0 for an empty file, so the deltas reported for a file
                    // add up to its length.
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    msg.arg1 = wlen;
                    handler.sendMessage(msg);

                    output.flush();
                    output.close();
                    input.close();
                }
                // A subfolder that fails to copy ends the whole copy, as an exception here does.
                if (temp.isDirectory() && !copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i], handler)) {
                    bRet = false;
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception ends the copy at this level: open streams are closed, false is
            // returned and one what 4 message is posted. A parent level then only sees false and
            // posts nothing more.
            e.printStackTrace();
            bRet = false;
            try {
                if (null != output) {
                    output.flush();
                    output.close();
                }

                if (null != input)
                    input.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            LogUtils.e("文件copy失败！！！");
            Message msg = new Message();
            msg.what = 4;
            handler.sendMessage(msg);
        }
        finally {
            try {
                if (null != input) {
                    input.close();
                }
                if (null != output) {
                    output.close();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return bRet;
    }

    public static void deleteFile(String filePath) {
        File root = new File(filePath);
        if(!root.exists()) return;

        deleteFiles(root);
    }

    /**
     * Deletes a plain file, or a folder's entries recursively and then the folder itself. The
     * result is that of deleting root.
     */
    private static boolean deleteFiles(File root){
        // listFiles returns null for a plain file or on an I/O error, so root is deleted directly.
        File[] files = root.listFiles();
        if(files == null) return root.delete();

        if(files != null && files.length == 0) {
            return root.delete();
        }
        // Child results are ignored; if any child survives, the final root.delete fails and false
        // is returned.
        for (File file : files) {
            if (file.isDirectory()) { // 判断是否为文件夹
                deleteFiles(file);
            } else {
                if (file != null) {
                    file.delete();    // 删除所有文件
                }
            }
        }
        return root.delete();
    }


    /**
     * Logs an IOException instead of throwing it and ignores null, so finally blocks can call it
     * without a guard.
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
