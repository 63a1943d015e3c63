/*
 * Shows picked pictures in a RecyclerView, with an optional footer view placed after the last
 * picture. getItemCount and getItemViewType reserve the one position after the pictures for the
 * footer while it is set, onCreateViewHolder hands back the stored footer view for that type, and
 * onBindViewHolder fills only picture rows. Picture rows load their path with Glide, hide the
 * delete button for beans that report an HTTP URL, and pass image and delete taps to two optional
 * listeners with the row position, which equals the list index because the footer comes last.
 */
package com.selvevan.clientForLease.adapter.add_img;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.bean.add_img.PictureBean;
import com.selvevan.clientForLease.utils.StringTools;

import java.util.List;

/**
 * 发布评估的添加图片View
 */

public class EstimateAdapter extends RecyclerView.Adapter<EstimateAdapter.MyViewHolder> {

    /**
     * View-type codes from getItemViewType; TYPE_FOOTER is used only for the last position while a
     * footer view is set.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOTER = 2;

    //FooterView
    private View mFooterView;

    /**
     * Both listeners are optional; while one is null, the matching tap does nothing.
     */
    private OnDeleteClickListener deletePhotoListener;
    private OnItemClickListener mOnItemClickListener;

    public void setDeletePhotoListener(OnDeleteClickListener deletePhotoListener) {
        this.deletePhotoListener = deletePhotoListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private Context mContext;
    /**
     * Kept as the caller's list, not copied, so the caller must notify the adapter after changing
     * it.
     */
    private List<PictureBean> pictureBeanList;

    public EstimateAdapter(Context mContext, List<PictureBean> pictureBeanList) {
        this.mContext = mContext;
        this.pictureBeanList = pictureBeanList;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // The count is read after mFooterView is set, so it already includes the footer; with 3
        // pictures getItemCount returns 4 and position 3 is announced as inserted.
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFooterView() {
        return mFooterView;
    }

    @Override
    public int getItemViewType(int position) {
        //如果有footView
        if (mFooterView == null) {
            return TYPE_NORMAL;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        //如果有footView
        if (mFooterView != null) {
            return pictureBeanList.size() + 1;
        } else {
            return pictureBeanList.size();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 如果有footView
        MyViewHolder holder;
        // Every footer holder wraps the same mFooterView instance instead of an inflated layout.
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            holder = new MyViewHolder(mFooterView);
        } else {
            holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_estimate_add_img, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //如果有footView
        if (getItemViewType(position) == TYPE_FOOTER) {
            // A footer row has no image views to fill, since MyViewHolder skips their lookup for
            // it.
            return;
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            // Pictures marked as HTTP URLs get no delete button; every other picture shows one.
            if (pictureBeanList.get(position).isHttpUrl()) {
                holder.deleteIv.setVisibility(View.GONE);
            } else {
                holder.deleteIv.setVisibility(View.VISIBLE);
            }
            String path = pictureBeanList.get(position).getPath();
            if (!StringTools.isEmpty(path)) {
                // Center-crops and then rounds the corners with a 10 pixel radius; both Glide
                // caches are bypassed, so the path is loaded again on each bind.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), roundedCorners)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                Glide.with(mContext).asBitmap().load(path).apply(requestOptions).into(holder.displayIv);
            }
            // position is captured when the row is bound and is passed on as the picture's list
            // index.
            holder.displayIv.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onPhotoClick(position);
                }
            });
            holder.deleteIv.setOnClickListener(view -> {
                if (deletePhotoListener != null) {
                    deletePhotoListener.onDeleteClick(position);
                }
            });
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView displayIv, deleteIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The footer view is not looked up for display_Iv or delete_Iv, so both fields stay
            // null in a footer holder.
            if (itemView == mFooterView) {
                return;
            } else {
                displayIv = itemView.findViewById(R.id.display_Iv);
                deleteIv = itemView.findViewById(R.id.delete_Iv);
            }
        }
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public interface OnItemClickListener {
        void onPhotoClick(int position);
    }
}
