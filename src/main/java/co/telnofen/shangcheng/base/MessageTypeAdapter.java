/*
 * Binds MessageType items to rows with an icon, a type label and a message text, all read from
 * mData at the given position.
 */
package co.telnofen.shangcheng.base;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.bean.MessageType;

import java.util.List;

public class MessageTypeAdapter extends BaseRecyclerViewAdapter<MessageType> {
    public MessageTypeAdapter(Context context, int layoutId, List<MessageType> data) {
        super(context, layoutId, data);
    }

    @Override
    public void subTask(BaseHolder holder, final int position) {

        ImageView ivIcon = holder.getView().findViewById(R.id.iv_icon);
        TextView tvType = holder.getView().findViewById(R.id.tv_type);
        TextView tvMessage = holder.getView().findViewById(R.id.tv_message);

        // The icon is an int resource id passed straight to setImageResource, so each item holds a
        // resource reference rather than an image URL.
        ivIcon.setImageResource(mData.get(position).getIcon());
        tvType.setText(mData.get(position).getType());
        tvMessage.setText(mData.get(position).getMessage());
    }
}
