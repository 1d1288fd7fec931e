/*
 * Sums file sizes recursively: a non-directory gives its length, and a directory adds up its
 * entries, contributing zero when listing it fails.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileSizeCalculator {
    public final Context context;

    public FileSizeCalculator(final Context context)
    {
        this.context=context;
    }

    public static long calculateSize(final File file)
    {
        if(!file.isDirectory())
            return file.length();

        long sz=0L;

        final File[] files=file.listFiles();

        if(files!=null)
            for(int i=0; i<files.length; i++)
                sz+=FileSizeCalculator.calculateSize(files[i]);

        return sz;
    }
}
