package adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * ViewPager2 adapters that show the pages of a print job, one page per screen. With fitCenter the
 * page is scaled up or down to fit the pager; without it a page smaller than the pager keeps its
 * size.
 */
object PrintPreviewAdapters {

    class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private fun pageView(context: Context, fitCenter: Boolean): ImageView =
        ImageView(context).apply {
            // ViewPager2 requires pages that fill it.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = if (fitCenter) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_INSIDE
        }

    /** The images at the given URLs or paths, loaded through Glide. */
    class ImageListAdapter(
        private val context: Context,
        private val images: List<String>,
        private val fitCenter: Boolean
    ) : RecyclerView.Adapter<PageHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
            PageHolder(pageView(context, fitCenter))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            Glide.with(context).load(images[position]).into(holder.imageView)
        }

        override fun getItemCount(): Int = images.size
    }

    /**
     * The pages of an open PDF, each rendered at twice its size in points when it is bound. The
     * renderer must stay open while the adapter is in use.
     */
    class PdfPageAdapter(
        private val context: Context,
        private val renderer: PdfRenderer,
        private val fitCenter: Boolean
    ) : RecyclerView.Adapter<PageHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
            PageHolder(pageView(context, fitCenter))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // PdfRenderer allows one open page at a time; binding happens on the main thread.
            renderer.openPage(position).use { page ->
                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                holder.imageView.setImageBitmap(bitmap)
            }
        }

        override fun getItemCount(): Int = renderer.pageCount
    }
}
