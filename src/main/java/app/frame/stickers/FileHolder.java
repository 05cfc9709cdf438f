/*
 * Wraps a single mutable File reference and has a no-argument constructor.
 */
package app.frame.stickers;

import java.io.File;

public class FileHolder {
    public File file;

    public FileHolder() {
    }
}
