// Stand-in for the Cloud Storage StorageReference (minified c.e.d.x.i) of the LOCAL Cloud Storage
// replacement: an object path, kept as a file under the storage root directory.
package c.e.d.x;

import java.io.File;

public class i {
    private final File file;

    protected i(File root, String path) {
        this.file = new File(root, path);
    }

    /** The file that holds the object's bytes. */
    public File file() {
        return file;
    }
}
