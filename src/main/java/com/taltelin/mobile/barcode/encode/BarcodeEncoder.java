package com.taltelin.mobile.barcode.encode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a barcode from the parameters of an encode intent:
 * {@link #ENCODE_DATA} (the text to encode), {@link #ENCODE_FORMAT} (a zxing {@link BarcodeFormat}
 * name, QR code when missing or unknown), {@link #ENCODE_TYPE} (only {@link #TEXT_TYPE}, plain
 * text, is drawn) and {@link #ENCODE_SHOW_CONTENTS} (whether the text is printed under the code).
 * The image is black on white, of the size given.
 */
public class BarcodeEncoder {

    public static final String ENCODE_DATA = "ENCODE_DATA";
    public static final String ENCODE_FORMAT = "ENCODE_FORMAT";
    public static final String ENCODE_TYPE = "ENCODE_TYPE";
    public static final String ENCODE_SHOW_CONTENTS = "ENCODE_SHOW_CONTENTS";
    public static final String TEXT_TYPE = "TEXT_TYPE";

    /**
     * Share of the image's height the printed contents take, when shown.
     */
    private static final float CONTENTS_HEIGHT_RATIO = 0.2f;

    @Nullable
    private final Activity activity;
    @Nullable
    private final String contents;
    @NonNull
    private final BarcodeFormat format;
    private final boolean showContents;
    private final int width;
    private final int height;

    public BarcodeEncoder(@Nullable Activity activity, @NonNull Intent intent, int width, int height) {
        this.activity = activity;
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);
        String type = intent.getStringExtra(ENCODE_TYPE);
        this.contents = type == null || TEXT_TYPE.equals(type) ? intent.getStringExtra(ENCODE_DATA) : null;
        this.format = formatOf(intent.getStringExtra(ENCODE_FORMAT));
        this.showContents = intent.getBooleanExtra(ENCODE_SHOW_CONTENTS, false);
    }

    private static BarcodeFormat formatOf(@Nullable String name) {
        if (name != null) {
            try {
                return BarcodeFormat.valueOf(name);
            } catch (IllegalArgumentException e) {
                // An unknown name falls back to a QR code.
            }
        }
        return BarcodeFormat.QR_CODE;
    }

    /**
     * @return the barcode, or null when there is nothing to encode or the format cannot hold the
     * contents (e.g. letters in an EAN-13).
     */
    @Nullable
    public Bitmap encodeAsBitmap() {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        int codeHeight = showContents ? Math.round(height * (1 - CONTENTS_HEIGHT_RATIO)) : height;
        BitMatrix matrix;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            matrix = new MultiFormatWriter().encode(contents, format, width, Math.max(codeHeight, 1), hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, showContents ? height : matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        if (showContents) {
            drawContents(bitmap, matrixHeight);
        }
        return bitmap;
    }

    /**
     * Prints the contents centred in the space under the code.
     */
    private void drawContents(@NonNull Bitmap bitmap, int codeHeight) {
        float textArea = bitmap.getHeight() - codeHeight;
        if (textArea <= 0) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        float density = activity != null ? activity.getResources().getDisplayMetrics().density : 1f;
        paint.setTextSize(Math.min(textArea * 0.7f, 16 * density));
        Canvas canvas = new Canvas(bitmap);
        float baseline = codeHeight + (textArea + paint.getTextSize()) / 2f;
        canvas.drawText(contents, bitmap.getWidth() / 2f, baseline, paint);
    }
}
