/*
 * The rows of one MediaStore query back both the grid adapter and the full-screen preview pager,
 * in the same order. picked keeps the ticked rows in tick order, and toggle is the only code that
 * changes it, so the grid and the preview agree. The settings come from myPhotoPickConfig.current
 * once, when the activity is created, so build() sets them before the start. The toolbar button in
 * the grid or in the preview ends the picking through done().
 */
package com.caldenex.moon.carw

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.caldenex.moon.databinding.MyActivityPhotoPickBinding
import com.caldenex.moon.databinding.MyActivityPhotoSelectBinding
import com.caldenex.moon.databinding.MyItemPhotoPickBinding
import com.caldenex.moon.utils.toast
import com.rain.crow.bean.MediaData
import com.rain.crow.weidget.GalleryImageView
import java.io.File

/**
 * The app's picker: lists the device's files of the asked mime type (MediaStore, newest first),
 * lets the user tick up to maxPickSize of them (in the grid or the full-size preview) and hands
 * the picks to the settings' callback, pictures with a compressed copy when compression is on.
 */
class MyPhotoPickActivity : AppCompatActivity() {
    /**
     * A plain class, so picked matches rows by identity. Each Row is created once per query, so
     * the same object sits in both lists.
     */
    private class Row(val path: String, val mime: String, val durationMs: Long)

    private val config = myPhotoPickConfig.current
    private val rows = ArrayList<Row>()
    private val picked = ArrayList<Row>()
    private val adapter = Adapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MyActivityPhotoPickBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on the main thread before the adapter is attached, so the grid opens with all rows.
        query()
        binding.recyclerView.layoutManager = GridLayoutManager(this, config.spanCount)
        binding.recyclerView.adapter = adapter
        binding.toolbarBtn.setOnClickListener { done() }
    }

    private fun query() {
        // The mimeType setting chooses the selection: 0 is GIF only, 1 is pictures without GIF, 2
        // is videos. 3, or any other value, is pictures and videos.
        val (selection, args) = when (config.mimeType) {
            0 -> "mime_type = ?" to arrayOf("image/gif")
            1 -> "mime_type LIKE ? AND mime_type != ?" to arrayOf("image/%", "image/gif")
            2 -> "mime_type LIKE ?" to arrayOf("video/%")
            else -> "mime_type LIKE ? OR mime_type LIKE ?" to arrayOf("image/%", "video/%")
        }
        val columns = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION)
        // A null cursor leaves rows empty, and use closes the cursor. Indices 0 to 2 follow the
        // columns array.
        contentResolver.query(MediaStore.Files.getContentUri("external"), columns, selection, args,
            MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use {
            while (it.moveToNext()) rows.add(Row(it.getString(0), it.getString(1), it.getLong(2)))
        }
    }

    /**
     * Runs from the click listener, so box.isChecked already holds the new state. With maxPickSize
     * 2 and two rows picked, ticking a third row unticks its box and shows the limit toast.
     * Unticking removes the row.
     */
    private fun toggle(row: Row, box: CheckBox) {
        when {
            !box.isChecked -> picked.remove(row)
            picked.size < config.maxPickSize -> picked.add(row)
            else -> {
                box.isChecked = false
                toast(this, "最多选择${config.maxPickSize}个")
            }
        }
    }

    private fun done() {
        // Keeps the tick order. Only pictures get a compressed copy, and only with compression on;
        // videos get null.
        val result = ArrayList(picked.map { MediaData(it.path, if (config.compression && it.mime.startsWith("image/")) compress(it.path) else null) })
        finish()
        config.callback?.selectResult(result)
    }

    /** A copy in the cache, in the picture's own format (JPEG and WebP at quality 80). */
    private fun compress(path: String): String? {
        // Without a dot, the whole path becomes the extension. Only the format choice ignores
        // case: IMG.PNG is written as PNG to a file named after the current millis with ".PNG".
        val ext = path.substringAfterLast('.')
        val format = when (ext.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        // A file that cannot be decoded yields null, so that pick has no compressed copy.
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val out = File(externalCacheDir ?: cacheDir, "${System.currentTimeMillis()}.$ext")
        // PNG is lossless and ignores the quality of 80.
        out.outputStream().use { bitmap.compress(format, 80, it) }
        return out.path
    }

    private fun preview(start: Int) {
        val binding = MyActivityPhotoSelectBinding.inflate(layoutInflater)
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(binding.root)
        binding.radioButton.visibility = if (config.showOriginal) View.VISIBLE else View.GONE
        binding.pager.adapter = object : PagerAdapter() {
            // The preview pages through every row, not only the picked ones, starting at the
            // tapped one.
            override fun getCount() = rows.size
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = GalleryImageView(this@MyPhotoPickActivity, null)
                config.imageLoader?.displayImage(this@MyPhotoPickActivity, rows[position].path, image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.checkbox.isChecked = rows[position] in picked
            }
        })
        binding.pager.currentItem = start
        // The listener fires only on a change of page, so the box for the starting page is set
        // here too.
        binding.checkbox.isChecked = rows[start] in picked
        binding.checkbox.setOnClickListener {
            toggle(rows[binding.pager.currentItem], binding.checkbox)
            // Refreshes the grid so its boxes follow ticks made in the preview.
            adapter.notifyDataSetChanged()
        }
        binding.toolbarBtn.setOnClickListener {
            dialog.dismiss()
            // done() then finishes the activity beneath the dismissed dialog.
            done()
        }
        dialog.show()
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val binding: MyItemPhotoPickBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MyItemPhotoPickBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            val item = holder.binding
            config.imageLoader?.displayImage(this@MyPhotoPickActivity, row.path, item.imageView)
            item.txvIsGif.visibility = if (row.mime == "image/gif") View.VISIBLE else View.GONE
            item.txvDuration.visibility = if (row.mime.startsWith("video/")) View.VISIBLE else View.GONE
            // Shows minutes and seconds: 125000 ms becomes 02:05. Minutes have no cap, so 3900000
            // ms becomes 65:00.
            item.txvDuration.text = String.format("%02d:%02d", row.durationMs / 60000, row.durationMs / 1000 % 60)
            item.checkbox.isChecked = row in picked
            item.checkbox.setOnClickListener { toggle(row, item.checkbox) }
            // The position is read at tap time, so it is the holder's current position.
            item.imageView.setOnClickListener { preview(holder.adapterPosition) }
        }
    }
}
