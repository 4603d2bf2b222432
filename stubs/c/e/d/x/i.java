// Stand-in for the Cloud Storage StorageReference (minified c.e.d.x.i) of the LOCAL Cloud Storage
// replacement: an object path, kept as a file under the storage root directory.
package c.e.d.x;

import java.io.File;

public class i {
    private final File file;

    protected i(File root, String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        for (String segment : trimmed.split("/")) {
            if (segment.isEmpty() || segment.equals("..") || segment.equals(".")) {
                throw new IllegalArgumentException("Invalid storage path: " + path);
            }
        }
        this.file = new File(root, trimmed);
    }

    /** The file that holds the object's bytes. */
    public File file() {
        return file;
    }
}
