/*
 * Binds Order items to order-list rows and handles each row's buttons. subTask fills the order
 * number, state, count, time, price and a coloured pay-type label, then picks which buttons show
 * from the order's paid and virtual flags. Delete calls deleteOrder, which sends a GET through the
 * hosting BasesActivity and, on a success code, drops the order from mData and refreshes the list.
 * The dianzika button opens GoodsInfoActivity for the order's goods. The context must be a
 * BasesActivity, since both network paths cast it to one.
 */
package co.telnofen.shangcheng.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.bean.CodeMsg;
import co.telnofen.shangcheng.bean.Order;
import co.telnofen.shangcheng.ui.activity.GoodsInfoActivity;
import co.telnofen.shangcheng.util.SPUtil;
import co.telnofen.shangcheng.util.ToastUtil;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class OrderAdapter extends BaseRecyclerViewAdapter<Order> {
    public OrderAdapter(Context context, int layoutId, List<Order> data) {
        super(context, layoutId, data);
    }

    /**
     * Every call sets all text plus each button's visibility and listener, so one bind fully
     * replaces the previous row state.
     */
    @Override
    public void subTask(BaseHolder holder, final int position) {

        TextView tvOrderNumber = holder.getView().findViewById(R.id.tv_order_number);
        TextView tvOrderState = holder.getView().findViewById(R.id.tv_order_state);
        TextView tvNumber = holder.getView().findViewById(R.id.tv_number);
        TextView tvTime = holder.getView().findViewById(R.id.tv_time);
        TextView tvPrice = holder.getView().findViewById(R.id.tv_price);
        TextView tvPayType = holder.getView().findViewById(R.id.tv_pay_type);

        tvOrderNumber.setText(mData.get(position).getOrderNumber());
        tvOrderState.setText(mData.get(position).getState());
        tvNumber.setText(mData.get(position).getNumber());
        tvTime.setText(mData.get(position).getTime());
        tvPrice.setText(mData.get(position).getPrice());

        // isIntegral picks label and colour: true shows 积分 in text_jf, false shows 现金 in text_xj.
        if (mData.get(position).isIntegral()) {
            tvPayType.setText("积分");
            tvPayType.setTextColor(mContext.getResources().getColor(R.color.text_jf));
        } else {
            tvPayType.setText("现金");
            tvPayType.setTextColor(mContext.getResources().getColor(R.color.text_xj));
        }

        Button btnImmediatePayment = holder.getView().findViewById(R.id.btn_immediate_payment);
        Button btnBuyAgain = holder.getView().findViewById(R.id.btn_buy_again);
        Button btnDelete = holder.getView().findViewById(R.id.btn_delete);
        final Button btnDianzika = holder.getView().findViewById(R.id.btn_immediate_diazika);
        // Shown again on every bind, so a recycled row never keeps the previous order's hidden buttons.
        btnBuyAgain.setVisibility(View.VISIBLE);
        btnDelete.setVisibility(View.VISIBLE);
        // With buy-again and delete already visible, the flags give three cases. Paid and virtual
        // hides pay and buy-again, makes delete INVISIBLE so it keeps its space, and shows
        // dianzika. Paid and not virtual hides pay and dianzika. Unpaid hides dianzika and shows
        // pay, and also hides buy-again when virtual. Example: unpaid with is_virtual 1 shows only
        // pay and delete.
        if (mData.get(position).isPay()) {
            btnImmediatePayment.setVisibility(View.GONE);
            if(mData.get(position).getIs_virtual() == 1){
                btnBuyAgain.setVisibility(View.GONE);
                btnDelete.setVisibility(View.INVISIBLE);
                btnDianzika.setVisibility(View.VISIBLE);
            }else {
                btnDianzika.setVisibility(View.GONE);
            }
        } else {
            if (mData.get(position).getIs_virtual() == 1){
                btnBuyAgain.setVisibility(View.GONE);
            }
            btnDianzika.setVisibility(View.GONE);
            btnImmediatePayment.setVisibility(View.VISIBLE);
        }

        // Pay and buy-again both only show a long toast saying it cannot be bought again; no
        // request is made.
        btnImmediatePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"不能再次购买",Toast.LENGTH_LONG).show();
            }
        });
        btnBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"不能再次购买",Toast.LENGTH_LONG).show();
            }
        });

        // The bind-time position is passed, and deleteOrder resolves it to an Order at tap time,
        // before any request is sent.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(position);
            }
        });
        // Passes the order's goods id as the goods_id extra of the intent that opens
        // GoodsInfoActivity.
        btnDianzika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id",mData.get(position).getGoodsId());

                Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Deletes with a GET request; on success the order tapped is removed.
     */
    private void deleteOrder(final int position) {
        // Both the order_id sent and the object removed later come from this one lookup.
        final Order order = mData.get(position);
        // For a GET request NoHttp sends the added token and order_id in the URL query rather than
        // in a body.
        Request<String> request = NoHttp.createStringRequest(AppUrl.DELETE_ORDER, RequestMethod.GET);
        request.add("token", SPUtil.get(mContext, "token", ""))
                .add("order_id", order.getId());

        ((BasesActivity) mContext).request(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Headers headers = response.getHeaders();

                // Only a 200 status is parsed; other statuses and onFailed leave the row in place
                // and show no message.
                if (headers.getResponseCode() == 200) {
                    String result = response.get();
                    Log.i("post result", result);
                    //解析json
                    Gson gson = new Gson();

                    CodeMsg bean = gson.fromJson(result, CodeMsg.class);

                    // The server's msg is shown either way; only code "000000" also removes the
                    // order.
                    if (bean.getCode().equals("000000")) {
                        ((BasesActivity) mContext).showToast(bean.getMsg());
                        // The order itself is removed: the list may have changed before the reply came back.
                        mData.remove(order);
                        // Redraws every row, which rebinds the remaining rows so their listeners
                        // capture fresh positions.
                        notifyDataSetChanged();
                    } else {
                        ((BasesActivity) mContext).showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Adds one unit of the goods id to the cart with the stored token, sent through the host
     * activity like deleteOrder.
     */
    private void addCart(String id) {
        Request<String> request = NoHttp.createStringRequest(AppUrl.ADD_CART, RequestMethod.POST);
        request.add("token", SPUtil.get(mContext, "token", ""))
                .add("id", id)
                .add("num", 1);

        ((BasesActivity) mContext).request(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Headers headers = response.getHeaders();

                if (headers.getResponseCode() == 200) {
                    String result = response.get();
                    Log.i("post result", result);
                    //解析json
                    Gson gson = new Gson();

                    CodeMsg bean = gson.fromJson(result, CodeMsg.class);

                    // Unlike the other adapters' cart call, success stays silent; only a
                    // non-"000000" code produces a toast with the server's msg.
                    if (!bean.getCode().equals("000000")) {
                        ToastUtil.toast(mContext, bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
}
