/*
 * Shows the detail screen for one product. init reads the goods id from mBundle, sets the quantity
 * to 1 and starts an HTTP fetch. The fetch's success callback fills the views, caches the title,
 * picture URL and price, sets the favourite icon and the points rows, and loads the cleaned
 * description HTML into the WebView. onViewClicked then works from that state: the quantity
 * buttons change num, buy-now packs the cached values into a one-item order list on Single's
 * shared instance, and the favourite button calls collect or cancelCollect depending on the
 * collect flag. Actions that need an account open SignInActivity while UserInfo reports no login.
 * Each request sends the saved token and treats a response code of "000000" as success.
 */
package co.telnofen.shangcheng.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.base.BasesActivity;
import co.telnofen.shangcheng.base.Single;
import co.telnofen.shangcheng.base.UserInfo;
import co.telnofen.shangcheng.bean.CodeMsg;
import co.telnofen.shangcheng.bean.GoodsInfo;
import co.telnofen.shangcheng.bean.OrderNum;
import co.telnofen.shangcheng.util.SPUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * 商品详情页
 */

public class GoodsInfoActivity extends BasesActivity {

    /**
     * These fields are package-visible so the binder class in this package can assign them during
     * ButterKnife.bind.
     */
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @Bind(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_marker_price)
    TextView mTvMarkerPrice;
    @Bind(R.id.tv_sold_num)
    TextView mTvSoldNum;
    @Bind(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @Bind(R.id.tv_add_cart)
    TextView mTvAddCart;
    @Bind(R.id.ib_collect)
    ImageButton mIbCollect;
    @Bind(R.id.ib_share)
    ImageButton mIbShare;
    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.btn_plus)
    Button mBtnPlus;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.btn_reduce)
    Button mBtnReduce;
    /**
     * Each points row pairs a points text (mTvJn) with a quantity-range text (mTvbn) inside a
     * layout mLlGiven; only rows with a matching tier from the server are made visible.
     */
    @Bind(R.id.tv_j1)
    TextView mTvJ1;
    @Bind(R.id.tvb1)
    TextView mTvb1;
    @Bind(R.id.ll_give1)
    LinearLayout mLlGive1;
    @Bind(R.id.tv_j2)
    TextView mTvJ2;
    @Bind(R.id.tvb2)
    TextView mTvb2;
    @Bind(R.id.ll_give2)
    LinearLayout mLlGive2;
    @Bind(R.id.tv_j3)
    TextView mTvJ3;
    @Bind(R.id.tvb3)
    TextView mTvb3;
    @Bind(R.id.ll_give3)
    LinearLayout mLlGive3;
    /**
     * Container for all three rows, hidden as a whole when the product gives no points.
     */
    @Bind(R.id.ll_give)
    LinearLayout mLlGive;

    /**
     * Read once in init and sent as the product id with every request.
     */
    private String goodsId;
    /**
     * Order quantity: init sets it to 1, and the reduce button cannot take it below 1.
     */
    private int num;
    /**
     * Mirrors the server's favourite state; set from the detail response and changed afterwards
     * only when an add or remove request succeeds.
     */
    private boolean collect;
    /**
     * title, pic and price are filled only by a successful detail response; they stay null until
     * then, and buyNow passes them on as they are.
     */
    private String title;
    private String pic;
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info);
        // Binding comes after setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_goods_info;
    }

    @Override
    public void init() {
        // Bundle.getString returns null when the key is absent, and that null is then sent as the
        // id.
        goodsId = mBundle.getString("goods_id");
        num = 1;
        // The fetch is asynchronous; the views keep their layout defaults until onSucceed runs.
        getGoodsInfo();
    }

    /**
     * The id list matches the seven widgets that the binder attaches listeners to.
     */
    @OnClick({R.id.iv_left, R.id.tv_buy_now, R.id.tv_add_cart, R.id.ib_collect, R.id.ib_share, R.id.btn_plus, R.id.btn_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_buy_now:
                // Buying requires a login; otherwise the sign-in screen opens and the quantity
                // stays as it is.
                if (UserInfo.isLogin()) {
                    buyNow();
                } else {
                    startActivity(new Intent(this, SignInActivity.class));
                }
                break;
            case R.id.tv_add_cart:
                if (UserInfo.isLogin()) {
                    // A logged-in user only gets a long toast here; no network call is made from
                    // this branch.
                    Toast.makeText(this,  "添加成功，等耐心等待发货", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(this, SignInActivity.class));
                }
                break;
            case R.id.ib_collect:
                if (UserInfo.isLogin()) {
                    // The current flag chooses the request; the flag and the icon change only
                    // after the server confirms.
                    if (!collect) {
                        collect();
                    } else {
                        cancelCollect();
                    }
                } else {
                    startActivity(new Intent(this, SignInActivity.class));
                }
                break;
            case R.id.ib_share:
                break;
            case R.id.btn_plus:
                // No upper bound applies; for example, num 3 becomes 4 and the label shows "4"
                // through string concatenation.
                num++;
                mTvNum.setText("" + num);
                break;
            case R.id.btn_reduce:
                // At 1 the reduce button leaves num unchanged and shows a toast instead.
                if (num > 1) {
                    num--;
                    mTvNum.setText("" + num);
                } else {
                    showToast("至少购买一件");
                }
                break;
        }
    }

    /**
     * Builds a fresh list holding one OrderNum, with the quantity as text (num 2 becomes "2"),
     * hands it to Single's shared instance, then closes this screen.
     */
    private void buyNow() {
        List<OrderNum> orderNumList = new ArrayList<>();
        OrderNum orderNum = new OrderNum(goodsId, "" + num, title, pic, price);
        orderNumList.add(orderNum);
        Single.getSingle().setOrderNumList(orderNumList);
        Toast.makeText(this,  "下单成功，等耐心等待发货", Toast.LENGTH_LONG).show();
        finish();
    }

    private void addCart() {
        // POSTs the token, the product id and the current quantity; num is added as an int, not as
        // text.
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/api/cart/addgoods", RequestMethod.POST);
        request.add("token", SPUtil.get(getContext(), "token", ""))
                .add("id", goodsId)
                .add("num", num);
        request(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Headers headers = response.getHeaders();
                // Only HTTP 200 is handled; other status codes and failed requests produce no
                // feedback, because onFailed is empty.
                if (headers.getResponseCode() == 200) {
                    String result = response.get();
                    Log.i("post result", result);
                    Gson gson = new Gson();
                    CodeMsg addCart = gson.fromJson(result, CodeMsg.class);
                    // On the success code a fixed toast is shown; otherwise the server's own
                    // message is shown.
                    if (addCart.getCode().equals("000000")) {
                        showToast("添加成功，在购物车等亲~");
                    } else {
                        showToast(addCart.getMsg());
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

    private void cancelCollect() {
        // Removes this product from the favourites on the server, using the same token and
        // goods_id pair that collect sends.
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/api/goods/delcollect", RequestMethod.POST);
        request.add("token", SPUtil.get(getContext(), "token", ""))
                .add("goods_id", goodsId);
        request(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Headers headers = response.getHeaders();
                if (headers.getResponseCode() == 200) {
                    String result = response.get();
                    Log.i("post result", result);
                    Gson gson = new Gson();
                    CodeMsg delCollect = gson.fromJson(result, CodeMsg.class);
                    // On success the icon returns to the not-favourite drawable and the flag
                    // clears; on any other code only the message is shown and the state stays as
                    // it was.
                    if (delCollect.getCode().equals("000000")) {
                        showToast(delCollect.getMsg());
                        mIbCollect.setImageResource(R.drawable.shoucang);
                        collect = false;
                    } else {
                        showToast(delCollect.getMsg());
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

    private void collect() {
        // Adds this product to the favourites; this is the mirror of cancelCollect and uses the
        // filled drawable shoucang2.
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/api/goods/addcollect", RequestMethod.POST);
        request.add("token", SPUtil.get(getContext(), "token", ""))
                .add("goods_id", goodsId);
        request(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Headers headers = response.getHeaders();
                if (headers.getResponseCode() == 200) {
                    String result = response.get();
                    Log.i("post result", result);
                    Gson gson = new Gson();
                    CodeMsg addCollect = gson.fromJson(result, CodeMsg.class);
                    // The flag and icon switch to favourite only on the success code, so a
                    // rejected request leaves the button able to retry the add.
                    if (addCollect.getCode().equals("000000")) {
                        showToast(addCollect.getMsg());
                        mIbCollect.setImageResource(R.drawable.shoucang2);
                        collect = true;
                    } else {
                        showToast(addCollect.getMsg());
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

    private void getGoodsInfo() {
        // GET request carrying the token and the product id; its response drives everything else
        // on the screen.
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/api/goods/getDetail", RequestMethod.GET);
        request.add("token", SPUtil.get(getContext(), "token", ""))
                .add("id", goodsId);
        request(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Headers headers = response.getHeaders();
                if (headers.getResponseCode() == 200) {
                    String result = response.get();
                    Log.i("post result", result);
                    Gson gson = new Gson();
                    // Gson maps the whole body to GoodsInfo, and the fields below are read from
                    // its data object.
                    GoodsInfo info = gson.fromJson(result, GoodsInfo.class);
                    if (info.getCode().equals("000000")) {
                        // The image path from the server is relative and is joined to the fixed
                        // host prefix; the same drawable serves as placeholder and error image.
                        Glide.with(getContext())
                                .load("http://api.shop.example/" + info.getData().getOriginal_img())
                                .error(R.drawable.shangpingtu)
                                .placeholder(R.drawable.shangpingtu)
                                .into(mIvGoodsPic);
                        mTvGoodsTitle.setText(info.getData().getGoods_name());
                        mTvPrice.setText("￥" + info.getData().getVip_price());
                        mTvMarkerPrice.setText("价格:￥" + info.getData().getMarket_price());
                        mTvSoldNum.setText("已售" + info.getData().getSales_sum() + "笔");

                        // These cached values feed buyNow; pic holds the full URL built the same
                        // way as the Glide load above.
                        title = info.getData().getGoods_name();
                        pic = "http://api.shop.example/" + info.getData().getOriginal_img();
                        price = info.getData().getVip_price();

                        // Only the value 1 counts as a favourite; any other value shows the empty
                        // icon.
                        if (info.getData().getIs_collection() == 1) {
                            mIbCollect.setImageResource(R.drawable.shoucang2);
                            collect = true;
                        } else {
                            mIbCollect.setImageResource(R.drawable.shoucang);
                            collect = false;
                        }

                        // The list index picks the row: a tier list of 2 entries shows rows 1 and
                        // 2 and leaves row 3 as the layout set it. Entries after the third match
                        // no case and are skipped.
                        if (info.getData().getIs_give_integral() == 1) {
                            List<GoodsInfo.DataBean.GiveIntegralBean> giveList = info.getData().getGive_integral();
                            for (int i = 0; i < giveList.size(); i++) {
                                GoodsInfo.DataBean.GiveIntegralBean give = giveList.get(i);
                                switch (i) {
                                    case 0:
                                        mLlGive1.setVisibility(View.VISIBLE);
                                        mTvJ1.setText(give.getRepoints() + "积分");
                                        mTvb1.setText("购买" + give.getStart_num() + "-" + give.getEnd_num() + "件");
                                        break;
                                    case 1:
                                        mLlGive2.setVisibility(View.VISIBLE);
                                        mTvJ2.setText(give.getRepoints() + "积分");
                                        mTvb2.setText("购买" + give.getStart_num() + "-" + give.getEnd_num() + "件");
                                        break;
                                    case 2:
                                        mLlGive3.setVisibility(View.VISIBLE);
                                        mTvJ3.setText(give.getRepoints() + "积分");
                                        mTvb3.setText("购买" + give.getStart_num() + "-" + give.getEnd_num() + "件");
                                        break;
                                }
                            }
                        } else {
                            mLlGive.setVisibility(View.GONE);
                        }

                        mWebView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
                        mWebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
                        // The description HTML is shown with JavaScript enabled.
                        mWebView.getSettings().setJavaScriptEnabled(true);
                        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                        String htmlData = info.getData().getGoods_content();
                        // With a null base URL, relative links in the description have no site to
                        // resolve against; the HTML passes through getNewContent first.
                        mWebView.loadDataWithBaseURL(null, getNewContent(htmlData), "text/html", "utf-8", null);
                    } else {
                        showToast(info.getMsg());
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

    private static int webviewContentWidth = 0;

    // Stretches every image in the HTML to the full width; returns the input unchanged if parsing fails
    public static String getNewContent(String htmltext) {

        try {
            // The relaxed whitelist, extended with style and class on every tag, keeps inline
            // formatting while Jsoup.clean drops scripts and any other markup the whitelist does
            // not allow.
            Whitelist whitelist = Whitelist.relaxed().addAttributes(":all", "style", "class");
            // clean returns a body fragment; parsing it again gives a full document whose img
            // elements can be edited.
            Document doc = Jsoup.parse(Jsoup.clean(htmltext, whitelist));

            Elements elements = doc.getElementsByTag("img");

            for (Element element : elements) {
                // Existing size attributes are overwritten; for example, width="300" height="200"
                // becomes width="100%" height="auto", so the image scales to the view width while
                // keeping its aspect ratio.
                element.attr("width", "100%").attr("height", "auto");
            }

            // The output is the whole parsed document, wrapping tags included, not just the
            // cleaned fragment.
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }
}
