/*
 * Turns a list of print items into a paginated PDF for the Android print framework. onLayout
 * converts the chosen media size and minimum margins into a point-based canvas, and
 * calcLayoutSizes splits that canvas into columns and rows and reports a page count. onWrite then
 * draws each requested page, a banner header plus a grid of checkbox rows, into the
 * PrintedPdfDocument that onLayout created, and writes it to the destination. The layout fields
 * and mDocument are shared between these callbacks, so onWrite depends on a preceding onLayout.
 * mDocument is closed and cleared after each write, and when no column fits the width a single
 * error page is produced instead.
 */
package com.taltelin.mobile.shoppinglist.print

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.taltelin.mobile.context.TaltelinBanner
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil

/**
 * Lays out and writes a shopping list as a printable PDF document.
 */
class PrintItemAdapter(
    private val banner: TaltelinBanner,
    private val mContext: Context,
    private val mListName: String,
    private val mItems: List<PrintItem>?
) : PrintDocumentAdapter() {

    /** Used to display the document when written. */
    private var mDocument: PrintedPdfDocument? = null

    /** Dimensions of page... assuming same page size for all. */
    private var mPageCanvasWidth = 0f
    private var mPageCanvasHeight = 0f

    /** Pretty print items config. */
    private var mItemsPerPage = 0
    /**
     * Columns per page; zero means the canvas is narrower than DEFAULT_PRINT_WIDTH, which onWrite
     * treats as the error case.
     */
    private var mCols = 0
    /**
     * Rows that fit below the header in one column; every column is drawn with exactly this many
     * rows, padded with blank lines.
     */
    private var mItemsPerCol = 0
    /**
     * Vertical space reserved for logo and title before the first row.
     */
    private var mHeaderHeight = 0f
    /**
     * Width of one column, excluding the gaps between columns.
     */
    private var mContentAreaWidth = 0f

    /**
     * Total number of pages in the document.
     */
    private var mTotalPages = 0

    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle
    ) {
        // Each layout pass starts a fresh document sized for the new attributes, and the previous
        // one is closed first.
        mDocument?.close()
        mDocument = PrintedPdfDocument(mContext, newAttributes)
        if (newAttributes.mediaSize != null && newAttributes.minMargins != null) {
            // Sizes are given in mils; convert to points (72 per inch).
            val mediaSize = newAttributes.mediaSize
            val width: Float
            val height: Float
            if (mediaSize != null) {
                // For example, US Letter at 8500 x 11000 mils becomes 612 x 792 points.
                width = mediaSize.widthMils / 1000f * 72f
                height = mediaSize.heightMils / 1000f * 72f
            } else {
                width = 0f
                height = 0f
            }
            val minMargins = newAttributes.minMargins
            val marginLeft: Float
            val marginTop: Float
            val marginRight: Float
            val marginBottom: Float
            if (minMargins != null) {
                marginLeft = minMargins.leftMils / 1000f * 72f
                marginTop = minMargins.topMils / 1000f * 72f
                marginRight = minMargins.rightMils / 1000f * 72f
                marginBottom = minMargins.bottomMils / 1000f * 72f
            } else {
                marginLeft = 0f
                marginTop = 0f
                marginRight = 0f
                marginBottom = 0f
            }
            // The drawable canvas excludes the printer's minimum margins, and all later layout
            // math works in this reduced area.
            mPageCanvasWidth = width - marginLeft - marginRight
            mPageCanvasHeight = height - marginTop - marginBottom
            calcLayoutSizes()
            // Cancellation is checked only after the sizes are computed, so the fields are already
            // updated when the cancel is reported.
            if (cancellationSignal.isCanceled) {
                callback.onLayoutCancelled()
                return
            }

            // Ensure that there's one page in the document even if no content.
            if (mTotalPages == 0) {
                mTotalPages = 1
            }
            val info = PrintDocumentInfo.Builder("shoppingList.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(mTotalPages)
                .build()
            // Content is always reported as changed, so the framework asks for a new write after
            // every layout.
            callback.onLayoutFinished(info, true)
        } else {
            callback.onLayoutFailed("Invalid page dimensions.")
        }
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        // mDocument is null if no layout has run or if a previous write or cancel already released
        // it; that case is reported as an unsupported paper size.
        mDocument?.let { document ->
            if (mCols == 0) {
                // The error page is written as page 0 whatever ranges were requested.
                printErrorPage()
            } else {
                for (i in 0 until mTotalPages) {
                    if (pageInRange(pages, i)) {
                        val newPage = document.startPage(i)

                        // Check for cancellation.
                        if (cancellationSignal.isCanceled) {
                            callback.onWriteCancelled()
                            document.close()
                            mDocument = null
                            return
                        }
                        drawPage(newPage, i)
                        document.finishPage(newPage)
                    }
                }
            }

            // Write output file.
            try {
                // Only pages started and finished above are written; pages outside the requested
                // ranges are absent from the output.
                document.writeTo(FileOutputStream(destination.fileDescriptor))
            } catch (e: IOException) {
                callback.onWriteFailed(e.toString())
                return
            } finally {
                // Runs on both success and failure, so the next write needs a fresh onLayout.
                document.close()
                mDocument = null
            }

            // Signal the print framework the document is complete.
            callback.onWriteFinished(pages)
        } ?: callback.onWriteFailed("Paper size not supported.")
    }

    /**
     * Draw the error page.
     */
    private fun printErrorPage() {
        mDocument?.apply {
            val page = startPage(0)
            drawErrorPage(page)
            finishPage(page)
        }
    }

    /**
     * Draw the given error page.
     */
    private fun drawErrorPage(page: PdfDocument.Page) {
        val canvas = page.canvas
        val pageWidth = canvas.width
        val pageHeight = canvas.height

        // Scale to size paper size.
        val textWidth = ERROR_PAINT.measureText(ERROR_PAGE_SIZE_NS)
        // Scaling makes the message span the full page width; for example, a 612-point page and a
        // 153-point text width give a scale of 4.
        val scale = pageWidth / textWidth
        canvas.save()
        canvas.scale(scale, scale)
        // Coordinates are divided by the scale because the canvas itself is scaled, which puts the
        // centered text at the middle of the page.
        canvas.drawText(
            ERROR_PAGE_SIZE_NS,
            pageWidth / scale / 2,
            pageHeight / scale / 2,
            ERROR_PAINT
        )
        canvas.restore()
    }

    /**
     * Determine if a page is in the given page range.
     */
    private fun pageInRange(pageRanges: Array<PageRange>, page: Int): Boolean {
        for (pageRange in pageRanges) {
            val pageStart = pageRange.start
            val pageEnd = pageRange.end
            // Both bounds are inclusive, and PageRange.ALL_PAGES runs from 0 to Int.MAX_VALUE, so
            // it matches every page.
            if (pageStart <= page && pageEnd >= page) {
                return true
            }
        }
        return false
    }

    /**
     * Draw the given shopping list page.
     */
    private fun drawPage(page: PdfDocument.Page, pagenumber: Int) {
        val canvas = page.canvas
        drawBannerHeader(canvas)
        drawPageItems(canvas, pagenumber)
    }

    /**
     * Draw the branded header.
     */
    private fun drawBannerHeader(canvas: Canvas) {
        val resId = banner.logoResourceId
        val drawable = resId.let { ContextCompat.getDrawable(mContext, it) }

        // With no drawable, only the title is drawn.
        if (drawable != null) {
            drawSVG(canvas, drawable)
        }
        drawTitle(canvas)
    }

    /**
     * Fit the given SVG drawable in the logo area.
     */
    private fun drawSVG(canvas: Canvas, brandLogo: Drawable) {
        val width = brandLogo.intrinsicWidth.toFloat()
        val height = brandLogo.intrinsicHeight.toFloat()
        // Scales the logo to fit a LOGO_SIZE square while keeping its aspect ratio: a 128 x 64
        // drawable gives a divisor of 2 and a 64 x 32 logo.
        val divisor = Math.max(width / LOGO_SIZE, height / LOGO_SIZE)
        val logoWidth = width / divisor
        val logoHeight = height / divisor
        // Centers the logo inside the square and adds half a margin; the 64 x 32 example gets
        // offsets of 15 and 31.
        val brandAddMarginX =
            (Math.abs(LOGO_SIZE - logoWidth) / 2 + DEFAULT_MARGIN_HALF).toInt()
        val brandAddMarginY =
            (Math.abs(LOGO_SIZE - logoHeight) / 2 + DEFAULT_MARGIN_HALF).toInt()
        brandLogo.setBounds(
            brandAddMarginX,
            brandAddMarginY,
            (brandAddMarginX + logoWidth).toInt(),
            (brandAddMarginY + logoHeight).toInt()
        )

        // Draw the logo on the canvas
        brandLogo.draw(canvas)
    }

    private fun drawTitle(canvas: Canvas) {
        // Title baseline works out to 26 / 4 + (64 + 30) / 2 = 53.5 points.
        val titleTop = TITLE_PAINT.textSize / 4 + (LOGO_SIZE + DEFAULT_MARGIN) / 2
        // 139 points are reserved on the left for the logo, and the title is ellipsized to the
        // width to the right of them.
        val titleCurrentLeft = DEFAULT_MARGIN * 2 + LOGO_SIZE + DEFAULT_MARGIN_HALF
        val trimmedTitle = TextUtils.ellipsize(
            mListName, TextPaint(
                TITLE_PAINT
            ), mPageCanvasWidth - titleCurrentLeft, TextUtils.TruncateAt.END
        ).toString()
        // TITLE_PAINT is right-aligned, so x marks the right end of the text, half a margin inside
        // the canvas edge.
        canvas.drawText(trimmedTitle, mPageCanvasWidth - DEFAULT_MARGIN_HALF, titleTop, TITLE_PAINT)
    }

    /**
     * Draw all items on the given canvas.
     */
    private fun drawPageItems(canvas: Canvas, pageNumber: Int) {
        repeat(mCols) {
            // Items fill columns top to bottom, then columns left to right, then pages: with 2
            // columns of 23 rows, column 1 on page 1 starts at item 1 * 46 + 23 = 69.
            val itemNum = pageNumber * mItemsPerPage + it * mItemsPerCol
            val itemEnd = itemNum + mItemsPerCol
            var localItem = 0
            var yTranslate = mHeaderHeight
            while (localItem + itemNum < itemEnd) {
                canvas.save()
                // Each row is drawn in local coordinates whose origin is the column's left edge
                // and the row's top; save and restore undo the translation for every row.
                canvas.translate(
                    it * (mContentAreaWidth + DEFAULT_MARGIN) + DEFAULT_MARGIN_HALF, yTranslate
                )
                // Slots past the end of the list still get an empty checkbox and a writing line,
                // so trailing rows form a blank template.
                if (localItem + itemNum < (mItems?.size ?: 0)) {
                    val item: PrintItem? = mItems?.get(localItem + itemNum)
                    val isChecked = item?.isChecked ?: false
                    drawCheckbox(canvas, isChecked)
                    drawItem(canvas, item)
                } else {
                    drawCheckbox(canvas, false)
                    drawLineItem(canvas)
                }
                yTranslate += DEFAULT_ITEM_HEIGHT
                localItem++
                canvas.restore()
            }
        }
    }

    private fun drawCheckbox(canvas: Canvas, drawCheck: Boolean) {
        // The box spans x 0 to 10 and y 5 to 15 in row coordinates.
        canvas.drawRect(0f, DEFAULT_CHECKBOX_HEIGHT_HALF, DEFAULT_CHECKBOX_HEIGHT,
            DEFAULT_CHECKBOX_HEIGHT + DEFAULT_CHECKBOX_HEIGHT_HALF, CHECKBOX_PAINT_STROKE)
        if (drawCheck) {
            canvas.drawPath(CHECK_PATH, CHECK_PAINT_STROKE)
        }
    }

    private fun drawItem(canvas: Canvas, item: PrintItem?) {
        /* fit title to container */
        val eclipsedWidth = mContentAreaWidth - DEFAULT_CHECKBOX_HEIGHT - DEFAULT_CHECKBOX_HEIGHT
        var trimmedTitle = TextUtils.ellipsize(
            item?.printTitle, TextPaint(
                ITEM_PAINT
            ), eclipsedWidth, TextUtils.TruncateAt.END
        ).toString()
        // Baseline of the title inside the row, lifted 5 points to leave room for a second line.
        var heightFromPadding =
            ITEM_PAINT.descent() / 2 + DEFAULT_ITEM_HEIGHT_HALF + ITEM_PAINT.textSize / 4 - 5f
        canvas.drawText(trimmedTitle, DEFAULT_CHECKBOX_HEIGHT * 2, heightFromPadding, ITEM_PAINT)

        /* fit Aisle / Qty to container */
        val itemQuantity = item?.printQuantity ?: 0
        // A second, smaller line appears only when the aisle is usable or the quantity is above 1.
        if (item?.hasPrintAisle() == true || itemQuantity > 1) {
            var descriptor: CharSequence = if (itemQuantity > 1) {
                "Qty: $itemQuantity"
            } else {
                ""
            }
            // Gives aisle alone, quantity alone as "Qty: 3", or both as "Aisle 4, Qty: 3".
            if (item?.hasPrintAisle() == true && descriptor.isEmpty()) {
                descriptor = item.printAisle
            } else if (item?.hasPrintAisle() == true) {
                descriptor = item.printAisle + ", " + descriptor
            }
            trimmedTitle = TextUtils.ellipsize(descriptor, TextPaint(ITEM_PAINT), eclipsedWidth, TextUtils.TruncateAt.END).toString()
            // The second baseline sits one descent plus 10 points below the title.
            heightFromPadding += ITEM_PAINT.descent() + 10f
            canvas.drawText(trimmedTitle, DEFAULT_CHECKBOX_HEIGHT * 2, heightFromPadding, LOCATION_PAINT)
        }
    }

    private fun drawLineItem(canvas: Canvas) {
        val eclipsedWidth = mContentAreaWidth - DEFAULT_CHECKBOX_HEIGHT - DEFAULT_CHECKBOX_HEIGHT
        // Same baseline as an item title but without the 5-point lift used in drawItem.
        val heightFromPadding = ITEM_PAINT.descent() / 2 + DEFAULT_ITEM_HEIGHT_HALF + ITEM_PAINT.textSize / 4
        canvas.drawLine(DEFAULT_CHECKBOX_HEIGHT * 2, heightFromPadding, eclipsedWidth, heightFromPadding, LINE_PAINT)
    }

    private fun calcLayoutSizes() {
        // Only whole columns of at least 216 points count, so a 612-point Letter width gives 2
        // columns.
        mCols = (mPageCanvasWidth / DEFAULT_PRINT_WIDTH).toInt()
        if (mCols == 0) {
            mTotalPages = 0
        } else {
            mHeaderHeight = DEFAULT_MARGIN_HALF + LOGO_SIZE + DEFAULT_MARGIN_HALF
            // Subtracts one outer margin plus one margin between each pair of columns: (612 - 30 -
            // 30) / 2 = 276 points.
            mContentAreaWidth = (mPageCanvasWidth - DEFAULT_MARGIN - (mCols - 1) * DEFAULT_MARGIN) / mCols
            // With a 792-point height and a 94-point header, (792 - 94) / 30 truncates to 23 rows.
            mItemsPerCol = ((mPageCanvasHeight - mHeaderHeight) / DEFAULT_ITEM_HEIGHT).toInt()
            mItemsPerPage = mItemsPerCol * mCols
            // Rounds up so a partly filled page counts: 50 items at 46 per page give 2 pages,
            // while null or empty items give 0, which onLayout raises to 1.
            mTotalPages = ceil((mItems?.size?.toFloat() ?: 0f) / mItemsPerPage).toInt()
        }
    }

    /**
     * The paints and the check path are shared by every adapter instance and configured once in
     * init, so changing one affects all drawing.
     */
    companion object {

        // Paint objects
        private val TITLE_PAINT = Paint()
        private val CHECKBOX_PAINT_STROKE = Paint()
        private val CHECK_PAINT_STROKE = Paint()
        private val ITEM_PAINT = Paint()
        private val LINE_PAINT = Paint()
        private val ERROR_PAINT = Paint()
        private val LOCATION_PAINT = Paint()
        private val CHECK_PATH = Path()

        // Defaults for item printing
        private const val DEFAULT_MARGIN = 30.0f
        private const val DEFAULT_MARGIN_HALF = DEFAULT_MARGIN / 2
        private const val DEFAULT_CHECKBOX_HEIGHT = 10.0f
        private const val DEFAULT_CHECKBOX_HEIGHT_HALF = DEFAULT_CHECKBOX_HEIGHT / 2
        private const val LOGO_SIZE = 64.0f
        private const val DEFAULT_ITEM_HEIGHT = DEFAULT_MARGIN
        private const val DEFAULT_ITEM_HEIGHT_HALF = DEFAULT_MARGIN / 2

        private const val ERROR_PAGE_SIZE_NS = "  Page size not supported.  "

        /* Minimum width of one column in points. */
        private const val DEFAULT_PRINT_WIDTH = 216f

        // Some configurations of PAINT objects
        init {

            TITLE_PAINT.color = Color.BLACK
            TITLE_PAINT.textSize = 26f
            TITLE_PAINT.textAlign = Paint.Align.RIGHT

            CHECKBOX_PAINT_STROKE.style = Paint.Style.STROKE
            CHECKBOX_PAINT_STROKE.color = Color.LTGRAY
            CHECKBOX_PAINT_STROKE.strokeWidth = 2f

            CHECK_PAINT_STROKE.style = Paint.Style.STROKE
            CHECK_PAINT_STROKE.color = Color.DKGRAY
            CHECK_PAINT_STROKE.strokeWidth = 3f

            ITEM_PAINT.color = Color.BLACK
            ITEM_PAINT.textSize = 12f

            LINE_PAINT.style = Paint.Style.STROKE
            LINE_PAINT.color = Color.LTGRAY
            LINE_PAINT.strokeWidth = 1f

            ERROR_PAINT.color = Color.BLACK
            ERROR_PAINT.textSize = 12f
            ERROR_PAINT.textAlign = Paint.Align.CENTER

            LOCATION_PAINT.color = Color.GRAY
            LOCATION_PAINT.textSize = 10f

            // A check-mark polyline about 11 points square, drawn from the row origin.
            CHECK_PATH.moveTo(0f, 6.25f)
            CHECK_PATH.lineTo(5f, 11.25f)
            CHECK_PATH.lineTo(11.25f, 1.25f)
        }
    }
}
