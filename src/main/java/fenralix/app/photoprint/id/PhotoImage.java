package fenralix.app.photoprint.id;

import java.io.File;
import java.io.Serializable;

import files.FileUtil;

/** A photo placed in a product design: path is the original on the device. */
public class PhotoImage implements Serializable {
    public String path;

    /** The original can still be uploaded. */
    public boolean isAvailable() {
        return FileUtil.isFileAvailable(new File(path));
    }
}
