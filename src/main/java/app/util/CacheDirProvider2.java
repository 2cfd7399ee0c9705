/*
 * Points to the Android context's cache directory, or to a named subdirectory of it when
 * subDirName is set. The returned File is only a path; nothing here creates the subdirectory.
 */
package app.util;

import android.content.Context;

import java.io.File;

public class CacheDirProvider2 implements FileProvider
{
    public final Context context;
    public final String subDirName;

    public CacheDirProvider2(Context context, String subDirName)
    {
        this.context = context;
        this.subDirName = subDirName;
    }

    @Override
    public File getCacheDirectory()
    {
        File file = context.getCacheDir();
        // If the context has no cache directory, null is returned and subDirName is ignored.
        if (file == null)
        {
            return null;
        }
        if (subDirName != null)
        {
            return new File(file, subDirName);
        } else
        {
            return file;
        }
    }
}
