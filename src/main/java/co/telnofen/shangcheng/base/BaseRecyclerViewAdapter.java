/*
 * Shows a list of T rows that all share one layout. onCreateViewHolder inflates mLayoutId into a
 * BaseHolder, and onBindViewHolder hands the holder and position to the subclass's subTask. It
 * then attaches a click listener that forwards to the OnItemClickListener if one is set.
 */
package co.telnofen.shangcheng.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Inflates layoutId for every item, lets subTask bind the row and reports a tap on a row.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    protected Context mContext;
    /**
     * Kept as the reference the caller passed, not a copy, so the caller's later changes show once
     * the adapter is notified. getItemCount calls size() on it, so it must not be null.
     */
    protected List<T> mData;
    private int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context, int layoutId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        mData = data;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseHolder holder, final int position) {
        subTask(holder, position);
        // A fresh listener is set on every bind, so a tap reports the position of this holder's
        // latest bind. The field is read at tap time, so setOnItemClickListener may be called
        // before or after binding.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnClick(v, holder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract void subTask(BaseHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void OnClick(View view, BaseHolder holder, int position);
    }
}
