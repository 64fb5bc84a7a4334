/*
 * Shows a RecyclerView list of photo albums. Each row shows the folder name, its item count in
 * parentheses and a center-cropped cover image loaded with Glide. setData replaces the whole list
 * and redraws every row. A tap on a row passes the holder and that album's bucketId to the lambda
 * registered through setOnItemClickListener.
 */
package com.yy.mobile.photoselect

import android.annotation.SuppressLint
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.util.FP

class AlbumSelectorAdapter(val mContext: Context) : RecyclerView.Adapter<AlbumSelectorAdapter.AlbumViewHolder>() {

    /**
     * Owned by the adapter. setData copies the caller's elements in, so later changes to the
     * caller's list do not alter the rows shown.
     */
    private val mAlbumList = arrayListOf<AlbumInfo>()
    /**
     * Stays null until setOnItemClickListener is called, and row taps before then do nothing.
     */
    private var mListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AlbumViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_album_selector_preview, parent, false)
    )

    override fun getItemCount() = mAlbumList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val info = mAlbumList[position]

        holder.mTxtName.text = info.folder
        // For example, a count of 12 is displayed as "(12)".
        holder.mTxtCount.text = "(${info.count})"

        // Uses the thumbnail when FP.empty reports it non-empty, and otherwise falls back to the
        // full image path.
        val url = if (FP.empty(info.thumb)) info.image else info.thumb
        // The placeholder drawable is shown while the bitmap loads.
        Glide.with(mContext)
            .asBitmap()
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_live_drawable)
            )
            .load(url)
            .into(holder.mImgPhoto)

        // The listener is read when the tap happens, so one set after binding still receives taps.
        // The bucketId comes from the item bound at this position.
        holder.mContainer.setOnClickListener {
            mListener?.onItemClick(holder, info.bucketId)
        }
    }

    fun setData(list: List<AlbumInfo>) {
        this.mAlbumList.clear()
        this.mAlbumList.addAll(list)
        // Redraws every row without diffing, which fits a full replacement of the list.
        notifyDataSetChanged()
    }

    /**
     * Wraps the lambda in an OnItemClickListener and replaces any earlier listener.
     */
    fun setOnItemClickListener(action: (AlbumViewHolder, String) -> Unit) {
        this.mListener = object : OnItemClickListener {
            override fun onItemClick(holder: AlbumViewHolder, bucketId: String) {
                action(holder, bucketId)
            }
        }
    }

    /**
     * Looks up the four child views once per holder, so binding a row only updates their contents.
     */
    inner class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContainer: ConstraintLayout = itemView.findViewById(R.id.container)
        val mImgPhoto: ImageView = itemView.findViewById(R.id.img_photo)
        val mTxtName: TextView = itemView.findViewById(R.id.txt_name)
        val mTxtCount: TextView = itemView.findViewById(R.id.txt_count)
    }

    interface OnItemClickListener {

        fun onItemClick(holder: AlbumViewHolder, bucketId: String)
    }

    companion object {
        const val TAG = "AlbumSelectorAdapter"
    }
}
