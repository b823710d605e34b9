/*
 * Computes a file's MD5 digest by reading it in 1 KB chunks and turns it into text; compareMD5
 * hashes both files and treats a missing hash as a mismatch.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String getFileMD5(File file) {
        String md5 = null;
        // A missing path or a directory returns null, and so does any IO or algorithm failure
        // caught below.
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // Radix 32, not hex, and BigInteger drops leading zeros, so the length varies; it only
            // matches strings made by this same method.
            md5 = bigInt.toString(32);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.saveClose(in);
        }
        return md5;
    }

    /**
     * 比较两个文件的MD5值是否相同
     *
     * @param file1 文件1
     * @param file2 文件2
     * @return boolean
     */
    public static boolean compareMD5(File file1, File file2) {
        String md5_1st = getFileMD5(file1);
        String md5_2nd = getFileMD5(file2);
        if (TextUtils.isEmpty(md5_1st) || TextUtils.isEmpty(md5_2nd)) {
            return false;
        }
        return md5_1st.equals(md5_2nd);
    }
}
