/*
 * A base adapter that keeps a context, the item list and one click listener, and routes row taps
 * to that listener. Subclasses create the holders and call setListener on each one. The list is
 * held by reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.torvenix.bamenshenqi.forum.adapter.commadapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A RecyclerView adapter over a list that reports row taps to its OnItemClickListener. */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final Context mContext;
    protected final List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    protected void setListener(@NonNull final ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so a row moved since binding reports its current
            // index. A row that is being removed reports NO_POSITION and is dropped.
            int position = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // With no listener, the long press is not consumed.
            return mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                    && mOnItemClickListener.onItemLongClick(v, holder, position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getItems() {
        return mDatas;
    }

    public List<T> getDataList() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
