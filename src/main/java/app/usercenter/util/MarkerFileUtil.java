/*
 * Creates, checks and deletes a hidden marker file named FILE_NAME in a directory held in a static
 * field. That directory defaults to the external storage root and can be changed through
 * Companion. Each file operation reads the path when it is called, so setStoragePath must run
 * before them to take effect. The path is shared by every caller in the process.
 */
package app.usercenter.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/** 防刷量标记文件工具类 */
public final class MarkerFileUtil {
    /** 防刷量标记文件名 */
    @NotNull
    public static final String FILE_NAME = ".bm_system.ini";

    /**
     * Static singleton through which the path and the marker operations are reached.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /** 外部存储根目录路径 */
    @NotNull
    public static String storagePath = Environment.getExternalStorageDirectory().toString();

    public static final class Companion {
        public Companion() { super(); }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** 设置文件路径 */
        public final void setStoragePath(@NotNull() String path) {
            MarkerFileUtil.storagePath = path;
        }

        /** 获取文件路径 */
        @NotNull()
        public final String getStoragePath() {
            return MarkerFileUtil.storagePath;
        }

        /** 判断是否存在标记文件 */
        public final boolean hasMarker() {
            return new File(getStoragePath(), FILE_NAME).exists();
        }

        /** 创建标记文件 */
        public final boolean createMarker() {
            // The directory is created first because createNewFile throws an IOException when the
            // parent directory is missing.
            File dir = new File(getStoragePath());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, FILE_NAME);
            boolean created = false;
            try {
                // Gives false both when the file already exists and when creation throws, so a
                // false result does not tell the caller which of these happened.
                created = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return created;
        }

        /** 删除标记文件 */
        public final void removeMarker() {
            File file = new File(getStoragePath(), FILE_NAME);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
