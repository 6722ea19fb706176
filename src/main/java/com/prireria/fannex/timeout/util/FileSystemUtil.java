/*
 * Builds a timestamped FanPic JPEG path in the public Pictures folder on external storage,
 * returning null when that folder is missing and cannot be created.
 */
package com.prireria.fannex.timeout.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileSystemUtil {
    private FileSystemUtil() {
        throw new InstantiationError();
    }

    public static File getOutputMediaFile() {
        File picDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES);
        // Existence is checked first because mkdirs returns false for a folder that already
        // exists.
        if (!picDirectory.exists() && !picDirectory.mkdirs()) {
            return null;
        }
        // Millisecond precision, so each save gets a name of its own and none overwrites another.
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("ddMMyyyy_HHmmssSSS", Locale.ENGLISH);
        String filename = "FanPic_" + timeStampFormat.format(new Date()) + ".jpg";
        // The file is only named here, not created.
        return new File(picDirectory.getPath() + File.separator + filename);
    }
}
