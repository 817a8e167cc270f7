/*
 * Renders text as a QR code bitmap with ZXing and returns null instead of throwing when encoding
 * fails.
 */
package com.movie.androidtv

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

class ZXingUtils {
    companion object {
        /**
         * QR code of content, width x height pixels, dots in color on white; null when content
         * can't be encoded (e.g. empty).
         */
        fun createQRImage(content: String, width: Int, height: Int, color: Int): Bitmap? {
            val matrix = try {
                // The character-set hint makes the text encode as UTF-8, and the matrix is
                // produced at the requested width and height.
                QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.CHARACTER_SET to "utf-8"))
            } catch (e: IllegalArgumentException) {
                return null
            } catch (e: WriterException) {
                return null
            }
            // Pixels are row-major: index i maps to column i % width and row i / width, so with
            // width 200, index 401 is column 1, row 2.
            val pixels = IntArray(width * height) { i -> if (matrix.get(i % width, i / width)) color else Color.WHITE }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        }
    }
}
