/*
 * Saves product bitmaps as PNG files in a private app directory, reads them back by file path, and
 * lays a bitmap onto a one-page PDF in the public Downloads folder. saveProductImage returns the
 * absolute path that getProductImage later takes, and getImageData is the PNG encoder it uses. The
 * save and PDF routines log I/O errors and report failure by returning null or false rather than
 * throwing.
 */
package com.gardevio.smartstore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private static final String TAG = "IMAGE-UTILS";
    private static final String PRODUCT_IMAGE_DIR = "product-images";

    public static String saveProductImage(Context c, String imageId, Bitmap image) {
        // getDir gives a directory private to the app; the exists and mkdirs check below makes
        // sure it is there before any file is written into it.
        File appStorageDir = c.getDir(PRODUCT_IMAGE_DIR, Context.MODE_PRIVATE);
        boolean dirExists = appStorageDir.exists();
        if(!dirExists){
            dirExists = appStorageDir.mkdirs();
        }

        if(dirExists){
            try {
                // The file name is imageId plus ".png", so saving again under the same imageId
                // overwrites the earlier image.
                File newImage = new File(appStorageDir, imageId + ".png");
                FileOutputStream fos = new FileOutputStream(newImage);
                // The whole bitmap is compressed into memory first and then written in one call.
                fos.write(getImageData(image));
                fos.flush();
                fos.close();
                // Callers store this absolute path and later pass it to getProductImage.
                return newImage.getAbsolutePath();
            } catch (IOException ioe){
                Log.e(TAG, ioe.getMessage(), ioe);
            }
        }
        // Null means the directory could not be made or the write threw.
        return null;
    }

    /**
     * Takes the path that saveProductImage returned. Returns null when no file exists there, or
     * for a null path (an item saved without a photo).
     */
    public static Bitmap getProductImage(String imagePath) {
        if (imagePath == null) {
            return null;
        }
        try (FileInputStream fis = new FileInputStream(imagePath)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException ioe) {
            return null;
        }
    }

    private static byte[] getImageData(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value of 90.
        image.compress(Bitmap.CompressFormat.PNG, 90, baos);
        return baos.toByteArray();
    }

    public static boolean printQRCode(Bitmap qrCodeImg, String fileName) {
        // create a new document
        PdfDocument document = new PdfDocument();

        // The page takes the bitmap's pixel size, so a 400 by 400 QR code gives a 400 by 400 page
        // numbered 1.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(qrCodeImg.getWidth(),
                qrCodeImg.getHeight(), 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Fills the whole page white before the bitmap is drawn at its top-left corner.
        canvas.drawPaint(paint);

        // Scaling to the source's own width and height keeps the size unchanged.
        Bitmap bitmap = Bitmap.createScaledBitmap(qrCodeImg, qrCodeImg.getWidth(),
                qrCodeImg.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0 , null);
        document.finishPage(page);

        // The PDF is named fileName plus ".pdf" in public Downloads, and an existing file with
        // that name is overwritten.
        String pdfFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() +
                            "/" + fileName + ".pdf";

        Log.e(TAG, pdfFilePath);
        File pdfFile = new File(pdfFilePath);

        // write the document content
        try (FileOutputStream out = new FileOutputStream(pdfFile)) {
            document.writeTo(out);
            return true;
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            // The document is closed on success and on failure alike, after writeTo has finished
            // or thrown.
            document.close();
        }

        // False is reached only when writing the PDF threw IOException.
        return false;
    }

}
