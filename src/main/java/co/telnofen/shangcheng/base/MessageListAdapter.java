/*
 * Binds MessageList items to rows showing a title, a time and an unread marker dot. subTask sets
 * all three views from mData for the given position and does no network work.
 */
package co.telnofen.shangcheng.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.bean.MessageList;

import java.util.List;

public class MessageListAdapter extends BaseRecyclerViewAdapter<MessageList> {
    public MessageListAdapter(Context context, int layoutId, List<MessageList> data) {
        super(context, layoutId, data);
    }

    @Override
    public void subTask(BaseHolder holder, final int position) {

        TextView tvTitle = holder.getView().findViewById(R.id.tv_title);
        TextView tvTime = holder.getView().findViewById(R.id.tv_time);
        ImageView ivDot = holder.getView().findViewById(R.id.iv_dot);

        tvTitle.setText(mData.get(position).getTitle());
        tvTime.setText(mData.get(position).getTime());
        // The dot shows only for unread messages; GONE rather than INVISIBLE means the hidden dot
        // takes no layout space.
        ivDot.setVisibility(mData.get(position).isRead()?View.GONE: View.VISIBLE);
    }
}
