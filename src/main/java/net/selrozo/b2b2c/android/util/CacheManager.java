/*
 * getFolderSize and deleteFolderFile walk a directory tree recursively. getFormatSize turns a byte
 * count into text with a unit.
 */
package net.selrozo.b2b2c.android.util;

import java.io.File;
import java.math.BigDecimal;

/** Size and clearing of cache folders. */
public class CacheManager {
    public static long getFolderSize(File file) {
        long size = 0;
        File[] list = file == null ? null : file.listFiles();
        // listFiles gives null for a plain file or an unreadable path. A file then counts its own
        // length; anything else counts 0.
        if (list == null) return file != null && file.isFile() ? file.length() : 0;
        for (File f : list) size += f.isDirectory() ? getFolderSize(f) : f.length();
        return size;
    }

    /** Deletes what the folder holds; with deleteThisPath the folder itself too. */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.isEmpty()) return;
        File file = new File(filePath);
        File[] list = file.listFiles();
        // Each child is removed with its contents first, so subfolders are already empty when
        // deleted.
        if (list != null) for (File f : list) deleteFolderFile(f.getAbsolutePath(), true);
        // With false the folder itself stays and is only emptied.
        if (deleteThisPath) file.delete();
    }

    public static String getFormatSize(double size) {
        String[] units = {"Byte", "KB", "MB", "GB", "TB"};
        int u = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches TB.
        while (size >= 1024 && u < units.length - 1) {
            size /= 1024;
            u++;
        }
        // Under 1 KB the fraction is cut off: 512.7 gives "512Byte".
        if (u == 0) return (long) size + units[0];
        // For example, 1536 becomes 1.5 and then "1.50KB".
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[u];
    }
}
