/*
 * Hashes a file's bytes with MD5 in 1 KB reads and compares two files by those hashes. getFileMD5
 * returns null for a missing path, a directory, or a read or digest error, and compareMD5 treats
 * null on either side as not equal.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @description MD5工具
 */
public class MD5Util {

    //比较文件
    public static boolean compareMD5(File file1, File file2) {
        String md5_1 = getFileMD5(file1);
        String md5_2 = getFileMD5(file2);
        if (TextUtils.isEmpty(md5_1) || TextUtils.isEmpty(md5_2))
            return false;

        return md5_1.equals(md5_2);
    }


    public static String getFileMD5(File file) {
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;

        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 reads the 16 digest bytes as a positive number; toString(32) drops leading
            // zeros, so the string length varies, which doesn't affect equality.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return bigInt.toString(32);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtil.saveClose(in);
        }
        return null;
    }

}
