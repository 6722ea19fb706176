/*
 * Static bitmap helpers for merging, JPEG encoding, scaling, rotating, cropping, mirroring and
 * saving to files, plus a Picasso download. compressPicture writes the bitmap to a temporary JPEG
 * through savePicture and getNewPhotoTemporalPath, reads back the EXIF orientation, and returns a
 * rotated and mirrored copy. storeBitmap gets its path from FileSystemUtil and asks the media
 * scanner to index the file. Most file writers log or swallow IO errors instead of throwing;
 * bitmapToFile propagates them and storeBitmap rethrows them as RuntimeException.
 */
package com.prireria.fannex.timeout.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * 8192 bytes, the buffer used by saveBitmapAsJpeg.
     */
    public static final int BUFFER_SIZE = 1024 * 8;

    /**
     * Throwing here blocks instantiation even through reflection.
     */
    private BitmapUtil() {
        throw new InstantiationError();
    }

    /**
     * The result takes the background's size and config; the overlay is drawn at the top-left
     * corner, anything beyond the background is cut off, and its transparent pixels let the
     * background show.
     */
    public static Bitmap mergeBitmap(Bitmap backgroundBitmap, Bitmap overlayBitmap) {
        Bitmap mergedBitmapLocal;

        int width = backgroundBitmap.getWidth();
        int height = backgroundBitmap.getHeight();

        mergedBitmapLocal = Bitmap.createBitmap(width, height, backgroundBitmap.getConfig());
        Canvas canvas = new Canvas(mergedBitmapLocal);
        canvas.drawBitmap(backgroundBitmap, new Matrix(), null);
        canvas.drawBitmap(overlayBitmap, 0, 0, null);

        return mergedBitmapLocal;
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 80, so any alpha channel is dropped.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return stream.toByteArray();
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Filtering is off, so scaling uses nearest-neighbour sampling; aspect ratio is not
        // preserved.
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    public static Bitmap rotateBitmap(Bitmap source) {
        Matrix matrix = new Matrix();

        // Rotates +90 on non-Samsung devices whose manufacturer is "lge" in any case, or whose
        // model contains "Nexus", and -90 everywhere else; e.g. "LGE" gives 90, while a Samsung
        // device named Nexus gives -90.
        if (!Build.MANUFACTURER.equals("samsung") &&
                (Build.MANUFACTURER.equalsIgnoreCase("lge") && !Build.MANUFACTURER.equalsIgnoreCase("lg") ||
                Build.MODEL.contains("Nexus"))) {
            matrix.postRotate(90);
        } else {
            matrix.postRotate(-90);
        }

        // After a quarter turn the result's width and height are swapped.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static Bitmap cropBitmapToSquare(Bitmap source) {
        Bitmap output;
        // Crops a centered square from the longer side, e.g. 400x300 gives x = 200 - 150 = 50 and
        // a 300x300 square; integer division can shift an odd margin by one pixel.
        if (source.getWidth() >= source.getHeight()) {
            output = Bitmap.createBitmap(source, source.getWidth() / 2 - source.getHeight() / 2, 0,
                    source.getHeight(), source.getHeight());
        } else {
            output = Bitmap.createBitmap(source, 0, source.getHeight() / 2 - source.getWidth() / 2,
                    source.getWidth(), source.getWidth());
        }

        return output;
    }

    public static Bitmap flipImage(Bitmap src) {
        Matrix m = new Matrix();
        // Scaling x by -1 around the center mirrors the image left to right.
        m.postScale(-1, 1, src.getWidth() / 2f, src.getHeight() / 2f); // horizontal flip

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = 2;

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    public static Bitmap compressPicture(Bitmap source) {
        Matrix matrix = new Matrix();
        // A JPEG is written to disk so its orientation tag can be read back, and this happens on
        // every call.
        String tmpPath = savePicture(source);
        try {
            ExifInterface exif = new ExifInterface(tmpPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            Log.d("Utils", "Exif: " + orientation);

            // Any orientation other than these three leaves only the flip.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
                Log.d("Utils", "compressAndSavePicture::Rotate:: 90");
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
                Log.d("Utils", "compressAndSavePicture::Rotate:: 180");
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
                Log.d("Utils", "compressAndSavePicture::Rotate:: 270");
            }

            // The mirror is applied after any rotation, around the source's center.
            matrix.postScale(-1, 1, source.getWidth() / 2f, source.getHeight() / 2f);
        } catch (IOException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = 2;

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Writes at quality 100 and returns the path whether or not the write succeeded.
     */
    public static String savePicture(Bitmap source) {
        String filePath = getNewPhotoTemporalPath();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            source.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }

    public static String getNewPhotoTemporalPath() {
        // A hidden folder at the external storage root; mkdir creates only this one level and its
        // result is ignored.
        File dir = new File(Environment.getExternalStorageDirectory() + "/.cached_images");
        dir.mkdir();
        // Two calls in the same millisecond give the same name; createNewFile then leaves the
        // existing file, which is reused.
        File file = new File(dir, System.currentTimeMillis() + "_" + ".jpg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes a quality-80 JPEG into the app's cache directory, overwriting any file with that
     * name; IO errors reach the caller.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, String fileNameToSave) throws IOException {
        File file = new File(context.getCacheDir(), fileNameToSave);
        file.createNewFile();

        byte[] bitmapData = bitmapToByteArray(bitmap);

        FileOutputStream fos;
        fos = new FileOutputStream(file);
        fos.write(bitmapData);
        fos.flush();
        fos.close();

        return file;
    }

    public static Bitmap downloadBitmap(Context context, String bitmapUrl, int width, int height) throws IOException {
        // Picasso's get() blocks until the image loads, so this must run off the main thread.
        return resizeBitmap(Picasso.with(context).load(bitmapUrl).get(), width, height);
    }

    public static File storeBitmap(Context context, Bitmap bitmap) {

        File pictureFile = FileSystemUtil.getOutputMediaFile();
        // Null means the Pictures folder did not exist and could not be created.
        if (pictureFile == null) {
            throw new RuntimeException("Have no permission to doing that");
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            //this allows the picture to show in the gallery right away
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(pictureFile)));
            return pictureFile;
        } catch (IOException e) {
            throw new RuntimeException("Have no permission to doing that");
        }
    }

    /**
     * Returns the file on success and null on any IO failure.
     */
    public static File saveBitmapAsJpeg(Bitmap source, File file) {
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos, BUFFER_SIZE);
            source.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            fos.close();
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ignored) {
        }

        return null;
    }
}
