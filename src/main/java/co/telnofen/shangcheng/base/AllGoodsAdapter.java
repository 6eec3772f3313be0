/*
 * Binds each AllGoods item to a list row and lets a signed-in user add that item to the cart from
 * the row. subTask fills the row's text and image views from mData for the given position. It then
 * wires the cart icon to either addCart or the sign-in screen, depending on UserInfo.isLogin().
 * addCart posts through the hosting BasesActivity and reports the outcome with a toast.
 */
package co.telnofen.shangcheng.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.bean.AllGoods;
import co.telnofen.shangcheng.bean.CodeMsg;
import co.telnofen.shangcheng.ui.activity.SignInActivity;
import co.telnofen.shangcheng.util.SPUtil;
import co.telnofen.shangcheng.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class AllGoodsAdapter extends BaseRecyclerViewAdapter<AllGoods> {

    public AllGoodsAdapter(Context context, int layoutId, List<AllGoods> data) {
        super(context, layoutId, data);
    }

    /**
     * All views are found and filled on each call, so each bind overwrites whatever the row showed
     * before.
     */
    @Override
    public void subTask(BaseHolder holder, final int position) {

        TextView tvTitle = holder.getView().findViewById(R.id.tv_title);
        TextView tvRemark = holder.getView().findViewById(R.id.tv_remark);
        TextView tvPrice = holder.getView().findViewById(R.id.tv_price);

        TextView tvMemberPrice = holder.getView().findViewById(R.id.tv_member_price);

        tvTitle.setText(mData.get(position).getTitle());
        tvRemark.setText(mData.get(position).getGoods_remark());
        tvPrice.setText(mData.get(position).getPrice());

        tvMemberPrice.setText(mData.get(position).getMemeberPrice());

        ImageView ivShopCart = holder.getView().findViewById(R.id.iv_shopping_cart);
        ivShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the item at the position captured when the row was bound;
                // without a login the tap opens SignInActivity and sends no request.
                if (UserInfo.isLogin()) {
                    addCart(mData.get(position).getId());
                } else {
                    mContext.startActivity(new Intent(mContext, SignInActivity.class));
                }
            }
        });

        ImageView ivPic = holder.getView().findViewById(R.id.iv_pic);

        // The same bundled drawable serves as placeholder and error image, so a slow or failed
        // load still shows a picture.
        Glide.with(mContext)
                .load(mData.get(position).getPic())
                .error(R.drawable.shangpingtu)
                .placeholder(R.drawable.shangpingtu)
                .into(ivPic);
    }

    /**
     * Adds one unit of the given goods id with the stored login token. mContext must be a
     * BasesActivity, because the request goes through its request method; any other context makes
     * the cast throw ClassCastException.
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

                // Only an HTTP 200 reply is parsed; other status codes, and failures reaching
                // onFailed, give the user no feedback.
                if (headers.getResponseCode() == 200) {
                    String result = response.get();
                    Log.i("post result", result);
                    //解析json
                    Gson gson = new Gson();

                    CodeMsg bean = gson.fromJson(result, CodeMsg.class);

                    // A code of "000000" counts as success; any other code shows the server's msg
                    // text as the toast.
                    if (bean.getCode().equals("000000")) {
                        ToastUtil.toast(mContext, "添加成功，在购物车等亲~");
                    } else {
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
