// Stand-in for the Cloud Storage GetDownloadUrlTask (minified c.e.d.x.e_2) of the LOCAL Cloud
// Storage replacement: when run, completes the source's task with the object's file:// Uri, or
// fails it when no object is stored there.
package c.e.d.x;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

import com.google.android.gms.tasks.TaskCompletionSource;

public class e_2 implements Runnable {
    private final i reference;
    private final TaskCompletionSource<Uri> source;

    public e_2(i reference, TaskCompletionSource<Uri> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        File file = reference.file();
        if (file.isFile()) {
            source.task.setResult(Uri.fromFile(file));
        } else {
            source.task.setException(new FileNotFoundException("nothing stored at " + file));
        }
    }
}
