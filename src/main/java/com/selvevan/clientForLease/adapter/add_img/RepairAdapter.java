/*
 * Shows picked pictures in a RecyclerView with SimpleDraweeView rows and an optional footer view
 * after the last picture. While a footer is set, getItemCount adds one position and
 * getItemViewType marks that last position as the footer; onCreateViewHolder wraps the stored
 * footer view for it and inflates a picture row otherwise. onBindViewHolder skips the footer, sets
 * each picture's image from its path through ToolsUtils.getImgUri, and forwards image and delete
 * taps to optional listeners with the row position, which is also the list index since the footer
 * is last.
 */
package com.selvevan.clientForLease.adapter.add_img;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.bean.add_img.PictureBean;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.List;

public class RepairAdapter extends RecyclerView.Adapter<RepairAdapter.MyViewHolder> {

    /**
     * The codes that getItemViewType returns; the footer code applies only to the last position
     * while mFooterView is set.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOTER = 2;

    //FooterView
    private View mFooterView;

    /**
     * Both callbacks are optional; clicks are ignored while they are null.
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
     * The caller's list itself is kept, so the caller must notify the adapter after any change to
     * it.
     */
    private List<PictureBean> pictureBeanList;

    public RepairAdapter(Context mContext, List<PictureBean> pictureBeanList) {
        this.mContext = mContext;
        this.pictureBeanList = pictureBeanList;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // Because mFooterView is assigned first, the count includes the footer and the inserted
        // index is the picture count, for example 4 with 4 pictures.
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
        // The footer holder uses the stored mFooterView itself rather than a fresh inflation.
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            holder = new MyViewHolder(mFooterView);
        } else {
            holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_repair_add_img, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //如果有footView
        if (getItemViewType(position) == TYPE_FOOTER) {
            // A footer row has no picture fields, as MyViewHolder leaves them null for the footer.
            return;
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            String path = pictureBeanList.get(position).getPath();
            // The image is set only when the path is non-empty.
            if(!StringTools.isEmpty(path)) {
                holder.displaySDV.setImageURI(ToolsUtils.getImgUri(path));
            }
            // position is fixed when the row is bound and is reported as the picture's index in
            // pictureBeanList.
            holder.displaySDV.setOnClickListener(view -> {
                if(mOnItemClickListener != null) {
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

        SimpleDraweeView displaySDV;
        ImageView deleteIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The lookups are skipped for the footer view, so displaySDV and deleteIv stay null in
            // a footer holder.
            if (itemView == mFooterView) {
                return;
            } else {
                displaySDV = itemView.findViewById(R.id.display_SDV);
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
