/*
 * Binds HotGoods items to list rows, showing title, remark, prices, picture and a card-type badge,
 * and lets a signed-in user add an item to the cart. subTask fills the views for one position and
 * picks the badge from two string flags. The cart icon either calls addCart or opens
 * SignInActivity, depending on UserInfo.isLogin(). addCart posts through the hosting
 * BasesActivity, so the adapter's context must be one, and it reports the result in a toast.
 */
package co.telnofen.shangcheng.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.bean.CodeMsg;
import co.telnofen.shangcheng.bean.HotGoods;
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

public class HotGoodsAdapter extends BaseRecyclerViewAdapter<HotGoods> {

    public HotGoodsAdapter(Context context, int layoutId, List<HotGoods> data) {
        super(context, layoutId, data);
    }

    /**
     * Every view, including the badge's visibility, is set on each call, so a reused row does not
     * keep the previous item's badge.
     */
    @Override
    public void subTask(BaseHolder holder, final int position) {

        TextView tvTitle = holder.getView().findViewById(R.id.tv_title);
        TextView tvRemark = holder.getView().findViewById(R.id.tv_remark);
        ImageView ivCardType = holder.getView().findViewById(R.id.iv_card_type);
        TextView tvPrice = holder.getView().findViewById(R.id.tv_price);

        TextView tvMemberPrice = holder.getView().findViewById(R.id.tv_member_price);

        tvRemark.setText(mData.get(position).getGoods_remark());
        tvTitle.setText(mData.get(position).getTitle());
        tvPrice.setText(mData.get(position).getPrice());

        tvMemberPrice.setText(mData.get(position).getMemeberPrice());

        // Badge rule: is_service_card "0" hides the badge, and "1" shows shiwuka when isVirtual is
        // "0" or dianzika when isVirtual is "1"; any other value hides it. Example:
        // is_service_card "1" with isVirtual "0" shows the shiwuka image. A switch on a null
        // String throws NullPointerException.
        switch (mData.get(position).getIs_service_card()) {
            case "0":
                // The dianzika image is set below, but the view is GONE, so nothing is drawn.
                ivCardType.setVisibility(View.GONE);
                ivCardType.setImageResource(R.drawable.dianzika);
                break;
            case "1":
                switch (mData.get(position).getIsVirtual()) {
                    case "0":
                        ivCardType.setVisibility(View.VISIBLE);
                        ivCardType.setImageResource(R.drawable.shiwuka);
                        break;
                    case "1":
                        ivCardType.setVisibility(View.VISIBLE);
                        ivCardType.setImageResource(R.drawable.dianzika);
                        break;
                    default:
                        ivCardType.setVisibility(View.GONE);
                        break;
                }
                break;
            default:
                ivCardType.setVisibility(View.GONE);
                break;
        }

        ImageView ivPic = holder.getView().findViewById(R.id.iv_pic);
        // The same bundled drawable serves as placeholder and error image, so a slow or failed
        // load still shows a picture.
        Glide.with(mContext)
                .load(mData.get(position).getPic())
                .error(R.drawable.shangpingtu)
                .placeholder(R.drawable.shangpingtu)
                .into(ivPic);

        ImageView ivShopCart = holder.getView().findViewById(R.id.iv_shop_cart);
        // The click reads the item at the bind-time position; a user who is not logged in is sent
        // to SignInActivity and no request is made.
        ivShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfo.isLogin()) {
                    addCart(mData.get(position).getId());
                } else {
                    mContext.startActivity(new Intent(mContext, SignInActivity.class));
                }
            }
        });
    }

    /**
     * Posts one unit of the goods id with the stored token through the host activity's request
     * method; the 0 is the request's what value, which is handed back to each callback.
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

                // Only a 200 status is parsed; other statuses and failures are ignored without
                // feedback.
                if (headers.getResponseCode() == 200) {
                    String result = response.get();
                    Log.i("post result", result);
                    //解析json
                    Gson gson = new Gson();

                    CodeMsg bean = gson.fromJson(result, CodeMsg.class);

                    // "000000" means the add succeeded and shows a fixed success toast; any other
                    // code shows the server's msg.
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
