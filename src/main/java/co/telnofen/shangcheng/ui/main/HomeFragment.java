/*
 * Shows the shop's home screen: a banner carousel, a row of shortcut entries and a paged hot-goods
 * list inside a pull-to-refresh view. init configures the refresh view, banner and list, then
 * sends the banner and first-page goods requests through the hosting BasesActivity. Each response
 * is parsed with Gson and applied only when the HTTP code is 200 and the body code is "000000".
 * The page counter is shared between init, which resets it to 1, and getHotGoods, which requests
 * that page and advances it on success. Pulling down reruns init, pulling up fetches the next
 * page, and shortcut or banner taps open web, goods or sign-in screens, some only for logged-in
 * users.
 */
package co.telnofen.shangcheng.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.base.BaseFragment;
import co.telnofen.shangcheng.base.BaseHolder;
import co.telnofen.shangcheng.base.BaseRecyclerViewAdapter;
import co.telnofen.shangcheng.base.BasesActivity;
import co.telnofen.shangcheng.base.HotGoodsAdapter;
import co.telnofen.shangcheng.base.ScrollLinearLayoutManager;
import co.telnofen.shangcheng.base.UserInfo;
import co.telnofen.shangcheng.bean.Banner;
import co.telnofen.shangcheng.bean.GetUrl;
import co.telnofen.shangcheng.bean.Goods;
import co.telnofen.shangcheng.bean.HotGoods;
import co.telnofen.shangcheng.bean.Register;
import co.telnofen.shangcheng.ui.activity.GoodsInfoActivity;
import co.telnofen.shangcheng.ui.activity.SignInActivity;
import co.telnofen.shangcheng.ui.activity.WebActivity;
import co.telnofen.shangcheng.ui.activity.WebbbActivity;
import co.telnofen.shangcheng.util.SPUtil;

import com.andview.refreshview.XRefreshView;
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

// 主页
public class HomeFragment extends BaseFragment {

    @Bind(R.id.ib_shopping_cart)
    ImageButton mIbShoppingCart;
    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.banner)
    BGABanner mBanner;
    @Bind(R.id.ll1)
    LinearLayout mLl1;
    @Bind(R.id.ll2)
    LinearLayout mLl2;
    @Bind(R.id.ll3)
    LinearLayout mLl3;
    @Bind(R.id.ll4)
    LinearLayout mLl4;
    @Bind(R.id.ll5)
    LinearLayout mLl5;
    @Bind(R.id.ll6)
    LinearLayout mLl6;
    @Bind(R.id.rv_hot_goods)
    RecyclerView mRvHotGoods;
    @Bind(R.id.refresh_view)
    XRefreshView mRefreshView;
    @Bind(R.id.tvtest)
    TextView tvtest;

    /**
     * Both the adapter and the list are rebuilt by initHotGoods on every init, so a pull-down
     * refresh starts from an empty list.
     */
    private HotGoodsAdapter mHotGoodsAdapter;

    private List<HotGoods> mHotGoodsList;
    /**
     * Holds the last successful banner response. Banner clicks index into its adv_list, so it must
     * be the same list the carousel images were built from.
     */
    private Banner         mBannerInfo;

    /**
     * Next page of hot goods to request, starting at 1. It advances only after a successful page,
     * so a failed load asks for the same page again.
     */
    private       int  page            = 1;
    /**
     * Static, so every instance shares it. It is updated from the refresh view after each
     * pull-down finishes.
     */
    public static long lastRefreshTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(getActivity());
    }

    /**
     * Views are configured before their data requests go out, because the responses write into
     * mBanner and mHotGoodsAdapter. Pull-down refresh calls this again, so each step must be safe
     * to repeat.
     */
    @Override
    public void init() {
        // Reset first so the getHotGoods call below requests page 1.
        page = 1;

        initRefreshView();

        initBanner();

        getBanner();

        initHotGoods();

        getHotGoods();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home;
    }

    private void initHotGoods() {
        mHotGoodsList = new ArrayList<>();

        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(getContext());
        scrollLinearLayoutManager.setScrollEnabled(false);

        mRvHotGoods.setLayoutManager(scrollLinearLayoutManager);

        mHotGoodsAdapter = new HotGoodsAdapter(mActivity, R.layout.item_hot_goods, mHotGoodsList);
        mRvHotGoods.setAdapter(mHotGoodsAdapter);

        // position indexes mHotGoodsList, the same list the adapter displays, and the tapped
        // item's id goes to the goods details page.
        mHotGoodsAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void OnClick(View view, BaseHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", mHotGoodsList.get(position).getId());
                startActivity(GoodsInfoActivity.class, bundle);
            }
        });
    }

    // 初始化 RefreshView
    private void initRefreshView() {
        mRefreshView.setPullRefreshEnable(true);
        mRefreshView.setPullLoadEnable(true);
        // Only the pull-based callbacks do work. The no-argument onRefresh, onRelease and
        // onHeaderMove are left empty.
        mRefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

                // The refresh animation stops after a fixed 1000 ms delay, not when the data
                // arrives. Any exception while stopping it is ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mRefreshView.stopRefresh();
                            lastRefreshTime = mRefreshView.getLastRefreshTime();
                        } catch (Exception e) {

                        }
                    }
                }, 1000);

                // Reloads everything from page 1: a new list and adapter, a banner fetch and the
                // first goods page.
                init();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more also ends after 1000 ms. The goods response may already have stopped
                // it earlier.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mRefreshView.stopLoadMore();
                        } catch (Exception e) {

                        }
                    }
                }, 1000);

                // Requests the current page value, which the previous successful load already
                // advanced.
                getHotGoods();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }

    // 获取热门商品
    private void getHotGoods() {
        Request<String> req = NoHttp.createStringRequest("https://api.shop.example/api/goods/getList", RequestMethod.GET);
        // GET parameters are the stored token, is_hot set to 1 and the current page number.
        req.add("token", SPUtil.get(getContext(), "token", ""))
                .add("is_hot", "1")
                .add("page", page);


        ((BasesActivity) getActivity()).request(0, req, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {

                try {
                    // Stops the load-more footer as soon as any successful response arrives, ahead
                    // of the delayed stop.
                    mRefreshView.stopLoadMore();
                } catch (Exception e) {

                }

                Headers headers = response.getHeaders();
                // Non-200 responses, and bodies whose code is not "000000", are dropped silently:
                // nothing is added and page stays the same.
                if(headers.getResponseCode() == 200) {

                    String result = response.get();

                    Log.i("post result", result);

                    Gson gson = new Gson();
                    Goods goods = gson.fromJson(result, Goods.class);

                    if(goods.getCode().equals("000000")) {

                        List<Goods.DataBean.ListBean> list = goods.getData().getList();

                        for(Goods.DataBean.ListBean item: list) {
                            // Each item becomes a HotGoods. Its image path is prefixed with the
                            // API host to form a full address.
                            HotGoods hotGoods = new HotGoods(String.valueOf(item.getId()),
                                    "http://api.shop.example/" + item.getOriginal_img(),
                                    item.getGoods_name(),
                                    item.getMarket_price(),
                                    item.getVip_price(),
                                    item.getGoods_remark(),
                                    item.getIs_virtual(),
                                    item.getIs_service_card());

                            // Items are appended to the existing list, so pages accumulate: after
                            // pages 1 and 2 load, the list holds the items of both.
                            mHotGoodsList.add(hotGoods);
                        }

                        mHotGoodsAdapter.notifyDataSetChanged();

                        // For example, the first load requests page 1 and leaves page at 2, so the
                        // next pull-up requests page 2.
                        page++;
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

    // 初始化轮播部件
    private void initBanner() {
        mBanner.setClickable(false);
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

                // Each carousel item loads its image address through Glide, showing the logo while
                // loading and again if loading fails.
                Glide.with((Activity) mActivity)
                        .load(model)
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)
                        .centerCrop()
                        .dontAnimate()
                        .into(itemView);
            }
        });

        mBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                Bundle bundle = new Bundle();

                // 按轮播项的 type 跳转到对应页面
                switch (mBannerInfo.getData().getAdv_list().get(position).getType()) {
                    case "goods_list":
                        ((MainTestActivity)mActivity).toGoodsPage("is_service_card",
                                mBannerInfo.getData().getAdv_list().get(position).getLink());
                        break;
                    case "goods_detail":
                        // goods_detail treats the link as a goods id.
                        bundle.putString("goods_id", mBannerInfo.getData().getAdv_list().get(position).getLink());
                        startActivity(GoodsInfoActivity.class, bundle);
                        break;
                    case "link":
                        bundle.putString("title", "广告详情");
                        bundle.putString("url", mBannerInfo.getData().getAdv_list().get(position).getLink());
                        startActivity(WebActivity.class, bundle);
                        break;
                    case "yaoqing":
                        // yaoqing only sends logged-out users to sign-in. Logged-in users get no
                        // action.
                        if(!UserInfo.isLogin()) {
                            startActivity(SignInActivity.class);
                        }
                        break;
                }

            }
        });


    }

    /**
     * Handles all nine clickable views by id. tvtest has no case, so its clicks do nothing.
     */
    @OnClick({R.id.edt_search, R.id.ib_shopping_cart, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.tvtest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_shopping_cart:
                startActivity(WebActivity.class);
                break;
            case R.id.edt_search:
                // Started through the activity, so any result is delivered to the hosting activity
                // rather than to this fragment.
                Intent intent = new Intent(getActivity(), WebActivity.class); // 页面跳转
                getActivity().startActivityForResult(intent, 0); // 返回数据
                break;
            case R.id.ll1:
                // When logged in, ll1 calls register; otherwise it opens the sign-in page.
                if(UserInfo.isLogin()) {
                    register();
                } else {
                    startActivity(SignInActivity.class); // 登陆
                }
                break;
            case R.id.ll2:
                startActivity(WebActivity.class);
                break;
            case R.id.ll3:
                startActivity(WebbbActivity.class);
                break;
            case R.id.ll4:
                if(UserInfo.isLogin()) {
                    startActivity(WebActivity.class);
                } else {
                    startActivity(SignInActivity.class);
                }
                break;
            case R.id.ll5:
                // The page opens only after the address request succeeds.
                getActivationUrl();
                break;
            case R.id.ll6:
                // Only logged-out users are sent to sign-in; logged-in users get no action.
                if(!UserInfo.isLogin()) {
                    startActivity(SignInActivity.class);
                }
                break;
        }
    }


    // 获取轮播信息
    private void getBanner() {
        Request<String> req = NoHttp.createStringRequest("https://api.shop.example/api/support/advertising", RequestMethod.GET);
        // Sends the stored token with the advertising request.
        req.add("token", SPUtil.get(getContext(), "token", ""));

        ((BasesActivity) getActivity()).request(0, req, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Headers headers = response.getHeaders();
                if(headers.getResponseCode() == 200) {
                    String result = response.get();
                    Gson gson = new Gson();
                    Banner banner = gson.fromJson(result, Banner.class);
                    if(banner.getCode().equals("000000")) {
                        // The whole response is kept for click handling. One image address and one
                        // empty caption are built per adv entry, so both lists have the same
                        // length.
                        mBannerInfo = banner;

                        List<String> bannerList = new ArrayList<>();
                        List<String> tipList    = new ArrayList<>();

                        for(Banner.DataBean.AdvListBean adv: mBannerInfo.getData().getAdv_list()) {
                            bannerList.add("http://api.shop.example/" + adv.getImg());
                            tipList.add("");
                        }

                        // The null check skips the update when the banner field is not set.
                        if(mBanner != null) {
                            mBanner.setData(bannerList, tipList);
                        }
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

    // 签到
    private void register() {
        Request<String> req = NoHttp.createStringRequest("https://api.shop.example/api/user/signin", RequestMethod.GET);
        // Sends the stored token to the sign-in endpoint.
        req.add("token", SPUtil.get(getContext(), "token", ""));
        ((BasesActivity) getActivity()).request(0, req, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Headers headers = response.getHeaders();
                if(headers.getResponseCode() == 200) {
                    String result = response.get();
                    Gson gson = new Gson();
                    Register register = gson.fromJson(result, Register.class);
                    // Only a failing body code is reported, using the server's message. Success
                    // shows nothing.
                    if(!register.getCode().equals("000000")) {
                        showToast(register.getMsg());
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

    // 获取服务卡激活页面地址并打开
    private void getActivationUrl() {
        Request<String> req = NoHttp.createStringRequest("https://api.shop.example/api/support/getsetting", RequestMethod.GET);
        // Asks the settings endpoint for the value stored under the key service_card_activate_url.
        req.add("token", SPUtil.get(getContext(), "token", ""))
                .add("sign", "service_card_activate_url");

        ((BasesActivity) getActivity()).request(0, req, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Headers headers = response.getHeaders();
                if(headers.getResponseCode() == 200) {
                    String result = response.get();

                    Log.i("post result", result);

                    Gson gson = new Gson();
                    GetUrl getUrl = gson.fromJson(result, GetUrl.class);
                    // On success the returned address opens in WebActivity with a fixed title.
                    // Otherwise the server's message is shown.
                    if(getUrl.getCode().equals("000000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "激活服务卡");
                        bundle.putString("url", getUrl.getData().getUrl());
                        startActivity(WebActivity.class, bundle);
                    } else {
                        showToast(getUrl.getMsg());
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
