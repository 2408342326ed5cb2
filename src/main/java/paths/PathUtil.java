package paths;

public final class PathUtil {
    /** dir and name with one separator between them. */
    public static String join(String dir, String name) {
        return dir.replaceAll("/+$", "") + "/" + name.replaceAll("^/+", "");
    }
}
