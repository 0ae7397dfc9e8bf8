/*
 * Gives two file-system helpers: creating a file's missing parent folders, and deleting a path
 * depth first, so that each folder is emptied before it is removed.
 */
package com.ixnetec.pois;

import java.io.File;

public class FileHelper {
    public static void ensureParentDirs(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * Deletes a file, or a folder with all it holds; true when nothing is left.
     */
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles returns null for a plain file or an unreadable folder, so the recursion stops
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The children's results are ignored. A path that is already gone, or that vanished
        // meanwhile, still counts as success.
        return file.delete() || !file.exists();
    }
}
