package files;

import java.io.File;

public final class FileUtil {
    /** The file is there, readable and not empty. */
    public static boolean isFileAvailable(File file) {
        return file.isFile() && file.canRead() && file.length() > 0;
    }
}
