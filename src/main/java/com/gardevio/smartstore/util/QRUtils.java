/*
 * Uses ZXing to encode a string as a 400 by 400 QR code bitmap, and to start a scan through
 * IntentIntegrator.
 */
package com.gardevio.smartstore.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QRUtils {

    private static final String TAG = "QRUtils";

    /**
     * The scan result comes back to the activity's onActivityResult.
     */
    public static void startQRScanning(Activity activity) {
        new IntentIntegrator(activity).initiateScan();
    }

    public static Bitmap generateQRCode(String qrCodeString) {
        try {
            MultiFormatWriter multiFormatWriter=new MultiFormatWriter();
            // If encoding fails, the error is logged and null is returned. Callers must check for
            // null before passing the bitmap on, for example to ImageUtils.printQRCode, which
            // reads its width.
            BitMatrix bitMatrix = multiFormatWriter.encode(qrCodeString, BarcodeFormat.QR_CODE,400,400);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            // BarcodeEncoder turns the module matrix into a black and white bitmap of the same
            // size.
            return barcodeEncoder.createBitmap(bitMatrix);
        } catch(WriterException e) {
            Log.e(TAG,e.getMessage(), e);
        }

        return null;
    }

}
