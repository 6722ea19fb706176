package com.prireria.fannex.timeout.api.response;

import android.graphics.Bitmap;

/**
 * Response of the fan pic init request. The bitmap is not part of the JSON: the presenter attaches
 * the picture to upload.
 */
public class FanPicsUploadInfo {
    private int id;
    private String uploadUrl;
    private String fileName;
    /**
     * transient makes Gson skip this field, so it stays null until setBitmap is called.
     */
    private transient Bitmap bitmap;

    public int getId() {
        return id;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
