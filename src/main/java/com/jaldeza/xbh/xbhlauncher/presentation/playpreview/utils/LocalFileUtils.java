/*
 * Scans a directory tree from a path, sorts its files by extension into image, video, text and
 * mp3, and publishes the results as sorted lists in static fields. getFiles resets every list,
 * builds new TreeSets ordered by getOrderByNumAndDate, walks the tree through addFile, then copies
 * each set into its list and empties the set. A video is dropped when its metadata gives no width
 * or height, or when its pixel area is above 1920x1080 unless SystemUtil.filter4KVideo() returns
 * true. Kept images and videos whose path contains /SProgram/A/ or /SProgram/B/ are also added to
 * the A or B list. The getters return the live static lists, so they are null before the first
 * getFiles call with a non-empty path, and the next scan overwrites them.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils;

import android.annotation.TargetApi;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public class LocalFileUtils {

    /**
     * Matched with equalsIgnoreCase in getFileType, so the mixed case of these entries makes no
     * difference.
     */
    public static final String[] FILE_FORMATE_VIDEO = new String[]{
            "mp4", "wmv", "avi", "3gp", "mkv", "MPEG", "MPE", "MPG", "ts", "M2V", "ISO", "TP", "VOB",
            "M4V", "flv", "MOV", "AVI", "OGM", "3G2", "M2TS", "MTS", "F4V", "PMP", "MVC", "ASF"};

    public static final String[] FILE_FORMATE_IMG = new String[]{"jpg", "jpeg", "png", "bmp", "gif"};
    public static final int TYPE_IMG = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_TXT = 3;
    public static final int TYPE_MP3 = 4;
    /**
     * 大图阈值
     */
    public static final int BIGIMAG_SIZE = 1024 * 1024;
    /**
     * Images and videos together, in comparator order, rebuilt from set at the end of each
     * getFiles call.
     */
    private static List<File> list;            //touchScreen file
    private static List<String> pictureList;    //touchScreen 图片
    private static List<String> videoList;      //touchScreen 视频
    /**
     * Paths under DIR_A and DIR_B, kept in walk order rather than sorted, because addFile appends
     * to them directly and skips the TreeSets.
     */
    private static List<String> aList;
    private static List<String> bList;
    private static List<String> mp3List;      //mp3
    private static ArrayList<String> msgList; //txt
    /**
     * Working sets for one scan. A TreeSet treats a comparator result of 0 as a duplicate, so a
     * file that getOrderByNumAndDate cannot rank (for example one that no longer exists) is
     * dropped.
     */
    private static TreeSet<File> set;//排序存储
    private static TreeSet<File> pictureSet;
    private static TreeSet<File> videoSet;
    private static TreeSet<File> msgSet;
    private static TreeSet<File> mp3Set;//mp3
    /**
     * Scratch state for getFileType only; gettedFileType is reset to false before each return so
     * the next call starts clear.
     */
    private static int fileType;
    private static boolean gettedFileType = false;
    private static final String DIR_A = "/SProgram/A/";
    private static final String DIR_B = "/SProgram/B/";

    /**
     * Adds up the lengths of all regular files below the directory, recursing into subdirectories;
     * a plain file or an unreadable directory gives 0 because listFiles returns null.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return size;
        }
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);
            } else {
                size = size + fileList[i].length();
            }
        }
        return size;
    }

    /**
     * Recursive step of getFiles; it needs set, the four typed sets, aList and bList to be created
     * by getFiles first. Empty or unreadable directories add nothing.
     */
    private synchronized static void addFile(File file) {
        if (file == null)
            return;
        if (file.isFile()) {
            int type = getFileType(file);
            if (type == TYPE_IMG || type == TYPE_VIDEO) {
                String currentFilePath = file.getAbsolutePath();
                boolean forbiden = false;
                if (type == TYPE_VIDEO) {
                    String width = "0";
                    String height = "0";
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        // If setDataSource or parsing throws, the catch leaves forbiden false, so
                        // an unreadable video is still kept.
                        retriever.setDataSource(file.getAbsolutePath());
                        height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        retriever.release();

                        if (width == null || height == null) {
                            forbiden = true;
                        } else {
                            int widthLen = Integer.valueOf(width);
                            int heightLen = Integer.valueOf(height);
                            // Example: 3840x2160 gives 8,294,400, above 2,073,600, so it is
                            // excluded unless filter4KVideo() is true; a portrait 1080x1920 has
                            // the same area as the limit and is kept.
                            if (!SystemUtil.filter4KVideo() && (widthLen * heightLen > 1920 * 1080)) {//过滤大于1080P视频
                                forbiden = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                if (!forbiden) {
                    set.add(file);
                    if (type == TYPE_IMG) {
                        pictureSet.add(file);
                    } else if (type == TYPE_VIDEO) {
                        videoSet.add(file);
                    }
                }

                //绑定A/B盘
                if (!forbiden && currentFilePath.contains(DIR_A)) {
                    aList.add(currentFilePath);
                } else if (!forbiden && currentFilePath.contains(DIR_B)) {
                    bList.add(currentFilePath);
                }
            } else if (type == TYPE_TXT) {
                msgSet.add(file);
            } else if (type == TYPE_MP3) {
                mp3Set.add(file);
            }
        } else if (file.isDirectory()) {

            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            for (int m = 0, length = files.length; m < length; m++) {
                addFile(files[m]);
            }

        }
    }

    public synchronized static List<File> getFileList() {
        return list;
    }

    /**
     * 通过扩展名判断文件类型
     *
     * @param file 文件
     * @return 文件类型，无法识别时为 -1
     */
    public synchronized static int getFileType(File file) {

        // Reset first, so an unmatched extension returns -1 and not the previous call's type.
        fileType = -1;
        // The last dot in the whole absolute path, so an extensionless file in a folder such as
        // "/x.y/file" gives "y/file", which matches nothing and yields -1.
        int index = file.getAbsolutePath().lastIndexOf(".");// 1213123.mp3

        if (index < 0) {
            return -1;
        }

        String end = file.getAbsolutePath().substring(index + 1,
                file.getAbsolutePath().length());
        // Checked in this order: video, image, txt, mp3. The first match sets gettedFileType and
        // skips the later checks.
        for (String format : FILE_FORMATE_VIDEO) {
            if (end.equalsIgnoreCase(format)) {
                gettedFileType = true;
                fileType = TYPE_VIDEO;
                break;
            }
        }
        if (!gettedFileType) {
            for (String format : FILE_FORMATE_IMG) {
                if (end.equalsIgnoreCase(format)) {
                    fileType = TYPE_IMG;
                    gettedFileType = true;
                    break;
                }
            }
        }

        if (!gettedFileType && end.equalsIgnoreCase("txt")) {
            gettedFileType = true;
            fileType = TYPE_TXT;
        }
        if (!gettedFileType && end.equalsIgnoreCase("mp3")) {
            gettedFileType = true;
            fileType = TYPE_MP3;
        }
        gettedFileType = false;
        return fileType;
    }

    public synchronized static List<String> getPictureList() {
        return pictureList;
    }

    public synchronized static List<String> getVideoList() {
        return videoList;
    }

    public synchronized static List<String> getaList() {
        return aList;
    }

    public synchronized static List<String> getbList() {
        return bList;
    }

    /**
     * True if the last scan found any kept image or video, or any txt or mp3 file.
     */
    public synchronized static boolean isHaveRes() {
        return (list != null && list.size() > 0) || isHaveTxt() || isHaveMp3();
    }

    /**
     * An empty path returns null before anything is reset, so the previous scan's lists stay as
     * they were.
     */
    public static synchronized List<File> getFiles(String paths) {
        if (TextUtils.isEmpty(paths)) {
            return null;
        }
        if (list == null) {
            list = new ArrayList<File>();
        }
        if (pictureList == null) {
            pictureList = new ArrayList<String>();
        }
        if (videoList == null) {
            videoList = new ArrayList<String>();
        }
        if (aList == null) {
            aList = new ArrayList<String>();
        }
        if (bList == null) {
            bList = new ArrayList<String>();
        }
        if (msgList == null) {
            msgList = new ArrayList<String>();
        }
        msgList.clear();
        aList.clear();
        bList.clear();
        if (mp3List == null) {
            mp3List = new ArrayList<String>();
        }
        mp3List.clear();
        list.clear();
        pictureList.clear();
        videoList.clear();

        // All five sets share one ordering: leading number in the name first, then newest
        // modification time first.
        set = new TreeSet<File>(new Comparator<File>() {

            @Override
            public int compare(File lhs, File rhs) {
                return LocalFileUtils.getOrderByNumAndDate(lhs, rhs);
            }
        });
        pictureSet = new TreeSet<File>(new Comparator<File>() {

            @Override
            public int compare(File lhs, File rhs) {
                return LocalFileUtils.getOrderByNumAndDate(lhs, rhs);
            }
        });
        videoSet = new TreeSet<File>(new Comparator<File>() {

            @Override
            public int compare(File lhs, File rhs) {
                return LocalFileUtils.getOrderByNumAndDate(lhs, rhs);
            }
        });
        mp3Set = new TreeSet<File>(new Comparator<File>() {

            @Override
            public int compare(File lhs, File rhs) {
                return LocalFileUtils.getOrderByNumAndDate(lhs, rhs);
            }
        });
        msgSet = new TreeSet<File>(new Comparator<File>() {

            @Override
            public int compare(File lhs, File rhs) {
                return LocalFileUtils.getOrderByNumAndDate(lhs, rhs);
            }
        });

        // The root may be a single file, and then only that file is classified.
        addFile(new File(paths));
        list.clear();

        // Iterating the TreeSet gives the files in comparator order, which the plain list keeps.
        for (File file : set) {
            list.add(file);
        }

        set.clear();

        pictureList.clear();
        for (File file : pictureSet) {
            pictureList.add(file.getAbsolutePath());
        }
        pictureSet.clear();

        videoList.clear();
        for (File file : videoSet) {
            videoList.add(file.getAbsolutePath());
        }
        videoSet.clear();

        mp3List.clear();
        for (File file : mp3Set) {
            mp3List.add(file.getAbsolutePath());
        }
        mp3Set.clear();

        msgList.clear();
        for (File file : msgSet) {
            msgList.add(file.getAbsolutePath());
        }
        msgSet.clear();
        return list;
    }


    /**
     * 按文件名开头的数字排序，无数字的排在最后；数字相同时按修改时间排序
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static int getOrderByNumAndDate(File lhs, File rhs) {
        // Reads the run of digits at the start of each name; a name without one gets
        // Long.MAX_VALUE and sorts last. Example: "2a.jpg" against "10b.jpg" compares 2 with 10
        // and returns -1. With equal numbers the newer file comes first, and even equal times give
        // -1 rather than 0. A missing file, or a digit run too long for parseLong, returns 0.
        try {
            if (lhs != null && rhs != null && lhs.exists() && rhs.exists()) {
                long num_1st = Long.MAX_VALUE;
                long num_2nd = Long.MAX_VALUE;
                String name_1st = lhs.getName();
                String name_2nd = rhs.getName();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < name_1st.length(); i++) {
                    if (Character.isDigit(name_1st.charAt(i))) {
                        sb.append(name_1st.charAt(i));
                    } else {
                        break;
                    }
                }
                if (sb.toString().length() > 0) {
                    num_1st = Long.parseLong(sb.toString());
                }
                sb.setLength(0);
                for (int i = 0; i < name_2nd.length(); i++) {
                    if (Character.isDigit(name_2nd.charAt(i))) {
                        sb.append(name_2nd.charAt(i));
                    } else {
                        break;
                    }
                }

                if (sb.toString().length() > 0) {
                    num_2nd = Long.parseLong(sb.toString());
                }

                if (num_1st == num_2nd) {
                    // Returns 1 when lhs is older, which places the more recently modified file
                    // first.
                    return lhs.lastModified() < rhs.lastModified() ? 1 : -1;
                } else {
                    return (num_1st < num_2nd) ? -1 : ((num_1st == num_2nd) ? 0 : 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Text file paths from the last scan, in comparator order.
     */
    public static ArrayList<String> getMessages() {
        return msgList;
    }

    public synchronized static boolean isHaveTxt() {
        return (null != msgList && msgList.size() > 0);
    }

    /**
     * mp3 paths from the last scan, in comparator order.
     */
    public static List<String> getMp3List() {
        return mp3List;
    }

    public synchronized static boolean isHaveMp3() {
        return (null != mp3List && mp3List.size() > 0);
    }

    /**
     * Swaps in the caller's list; the next getFiles clears that same list object and refills it
     * with the scan's mp3 paths.
     */
    public static void setMp3List(List<String> mp3List) {
        LocalFileUtils.mp3List = mp3List;
    }

}
