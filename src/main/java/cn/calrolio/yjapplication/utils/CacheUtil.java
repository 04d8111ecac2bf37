/*
 * Measures and deletes the app's cache. The internal cache directory is always included; the
 * external one only while external storage is mounted. Both operations walk the directories
 * recursively through getFolderSize and deleteDir.
 */
package cn.calrolio.yjapplication.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存大小与清理
 */
public class CacheUtil {

    /**
     * 缓存总大小,如 12.0KB
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // size / 1024 is integer division done before widening, so 2047 bytes gives 1.0 KB and
        // anything under 1024 bytes reports 0KB.
        double kb = size / 1024;
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            return kb + "KB";
        }
        // Rounds to two decimals: 1536 KB gives 1536 / 1024 = 1.5, then 150 / 100.0 = 1.5, printed
        // as 1.5MB.
        return (Math.round(kb / 1024 * 100) / 100.0) + "MB";
    }

    /**
     * 清理全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除目录下的内容
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File file : dir.listFiles()) {
            // A directory's children are emptied first, because File.delete removes a directory
            // only when it is empty.
            deleteDir(file);
            file.delete();
        }
    }

    //目录大小
    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File f : file.listFiles()) {
            size += getFolderSize(f);
        }
        return size;
    }
}
