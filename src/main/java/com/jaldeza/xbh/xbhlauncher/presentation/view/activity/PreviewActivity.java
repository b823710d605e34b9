/*
 * Supplies the QR code for the help popup on the settings screen. initQrCode encodes a string
 * resource once into a square bitmap, caches it in the inherited qrCodeBit field, passes it to the
 * popup's image and shows the popup. createQrCode turns the encoder's bit matrix into pixels row
 * by row.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * 节目设置页面：预览与设置标签页都在BasePreviewActivity中，这里只生成帮助弹窗的二维码
 */
public class PreviewActivity extends BasePreviewActivity {

    //二维码边长（像素）
    private static final int QR_CODE_SIZE = 400;

    /**
     * 帮助弹窗：二维码只生成一次（onDestroy中回收），填入弹窗后显示
     */
    @Override
    public void initQrCode() {
        // If an earlier encoding failed, the field is still null, so this call tries to encode
        // again.
        if (qrCodeBit == null) {
            qrCodeBit = createQrCode(getString(R.string.txt_help_qr_content), QR_CODE_SIZE);
        }
        initQrImage(qrCodeBit);
        showAtLocation();
    }

    /**
     * 把文字编码为黑白二维码图片，编码失败时返回null
     */
    private static Bitmap createQrCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 module keeps the quiet zone narrow, so the code fills more of the
        // 400-pixel square.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: in a 400-wide matrix, module (x=5, y=2) lands
                    // at pixels[2*400+5] = 805.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            LogUtils.e("initQrCode failed: " + e.getMessage());
            return null;
        }
    }
}
