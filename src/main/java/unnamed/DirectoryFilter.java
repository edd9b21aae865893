/*
 * Accepts a name only when it resolves under dir to a non-hidden directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class DirectoryFilter implements FilenameFilter {

    @Override
    public final boolean accept(File dir, String name) {
        File f = new File(dir,name);
        return f.isDirectory() && !f.isHidden();
    }
}
