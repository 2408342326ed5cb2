package download;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import filehost.FileHostServer;

public final class HttpUtil {
    /** Fetches url into dir/fileName; a failed download leaves no file and is only logged. */
    public static void downloadFile(String dir, String fileName, String url) {
        File target = new File(dir, fileName);
        try (InputStream in = new URL(FileHostServer.resolve(url)).openStream()) {
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            target.delete();
            e.printStackTrace();
        }
    }
}
