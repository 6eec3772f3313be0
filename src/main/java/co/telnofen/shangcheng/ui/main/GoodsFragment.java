/*
 * Shows a paged list of goods fetched from a remote API, with a pull-to-refresh and load-more
 * container driving the requests. A refresh resets the page to 1 and clears the list, a load-more
 * keeps the current page, and each successful non-empty response appends items and advances the
 * page. The filter state (name, category id, sort order and an extra key/value pair) lives in
 * fields that every request reads, so the public setters change the state and then start a
 * refresh. A category list is also loaded once into menuSortList.
 */
package co.telnofen.shangcheng.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.base.AllGoodsAdapter;
import co.telnofen.shangcheng.base.BaseFragment;
import co.telnofen.shangcheng.base.BaseHolder;
import co.telnofen.shangcheng.base.BaseRecyclerViewAdapter;
import co.telnofen.shangcheng.base.BasesActivity;
import co.telnofen.shangcheng.bean.AllGoods;
import co.telnofen.shangcheng.bean.Goods;
import co.telnofen.shangcheng.bean.GoodsType;
import co.telnofen.shangcheng.bean.GoodsTypeSelect;
import co.telnofen.shangcheng.ui.activity.GoodsInfoActivity;
import co.telnofen.shangcheng.util.SPUtil;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseFragment {
    /**
     * A sort constant joined with a suffix forms the order_by value, e.g. COMPREHENSIVE + "1"
     * gives "id,1", the default set in init.
     */
    public static final String COMPREHENSIVE = "id,";
    public static final String PRICE = "market_price,";
    public static final String SELES_NUM = "sales_sum,,";

    /**
     * Static, so the last refresh time outlives this fragment instance and is shared by every
     * instance.
     */
    public static long lastRefreshTime;
    @Bind(R.id.ib_classification)
    ImageButton mIbClassification;
    @Bind(R.id.ib_shopping_cart)
    ImageButton mIbShoppingCart;
    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.rv_goods)
    RecyclerView mRvGoods;
    @Bind(R.id.refresh_view)
    XRefreshView mRefreshView;
    @Bind(R.id.iv_hint)
    ImageView mIvHint;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.iv_type)
    ImageView mIvType;
    @Bind(R.id.ll_type)
    LinearLayout mLlType;
    @Bind(R.id.tv_sort)
    TextView mTvSort;
    @Bind(R.id.iv_sort)
    ImageView mIvSort;
    @Bind(R.id.ll_sort)
    LinearLayout mLlSort;
    @Bind(R.id.tv_filter)
    TextView mTvFilter;
    @Bind(R.id.iv_filter)
    ImageView mIvFilter;
    @Bind(R.id.ll_filter)
    LinearLayout mLlFilter;

    /**
     * The next page to request. It starts at 1, returns to 1 on each refresh or search and goes up
     * by one after each accepted response.
     */
    private int page = 1;
    private List<AllGoods> mGoodsList;
    private String goodsName;
    private String pid;
    private String orderBy;
    private AllGoodsAdapter mAdapter;

    private List<GoodsTypeSelect> menuSortList;
    private int select1;
    private int select2;
    private List<Boolean> select3;
    private int giveIntegral;

    /**
     * The order matters. The refresh listener, the list and adapter, and orderBy must all exist
     * before startRefresh, because the refresh callback clears mGoodsList, notifies mAdapter and
     * requests with orderBy.
     */
    @Override
    public void init() {
        page = 1;
        goodsName = "";
        pid = "0";
        select1 = 0;
        select2 = 1;
        initRefreshView();
        initServiceCard();
        orderBy = COMPREHENSIVE + "1";
        mRefreshView.startRefresh();
        initMenuSort();
        // Four flags, all false to start; the list is filled only after startRefresh has already
        // been called.
        select3 = new ArrayList<>();
        select3.add(false);
        select3.add(false);
        select3.add(false);
        select3.add(false);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_goods;
    }

    /**
     * The adapter is handed mGoodsList itself, so later appends or clears on that list show after
     * notifyDataSetChanged without building a new adapter.
     */
    private void initServiceCard() {
        mGoodsList = new ArrayList<>();
        mRvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AllGoodsAdapter(mActivity, R.layout.item_goods, mGoodsList);
        mRvGoods.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void OnClick(View view, BaseHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", mGoodsList.get(position).getId());
                startActivity(GoodsInfoActivity.class, bundle);
            }
        });
    }

    private void initRefreshView() {
        mRefreshView.setPullRefreshEnable(true);
        mRefreshView.setPullLoadEnable(true);
        mRefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // The indicator stops after a fixed 1000 ms whatever the request is doing. The
                // try/catch swallows any exception from the view at that moment.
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
                // Resets paging and empties the visible list before fetching, so the new first
                // page replaces the old data instead of being appended to it.
                page = 1;
                mGoodsList.clear();
                mAdapter.notifyDataSetChanged();
                getGoodsList(orderBy);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mRefreshView.stopLoadMore();
                        } catch (Exception e) {

                        }
                    }
                }, 1000);
                // page is not reset here, so this requests the page after the last one accepted.
                // If the previous request added nothing, the same page is asked for again.
                getGoodsList(orderBy);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }

    /**
     * Setting page here duplicates the reset in onRefresh; startRefresh is what actually triggers
     * the new query.
     */
    public void setGoodsNameSearch(String goodsName) {
        this.goodsName = goodsName;
        page = 1;
        mRefreshView.startRefresh();
    }

    public String key;
    public String value;

    /**
     * The key/value pair is added as one more query parameter on every later request, alongside
     * the fixed ones.
     */
    public void setGoodsNameSearch(String key, String value) {
        page = 1;
        this.key = key;
        this.value = value;
        mRefreshView.startRefresh();
    }




    public void setGoodsPidSearch(String pid) {
        this.pid = pid;
        page = 1;
        mRefreshView.startRefresh();
    }

    private void getGoodsList(String orderBy) {

        Request<String> req = NoHttp.createStringRequest("https://api.mall.example/api/goods/getList", RequestMethod.GET);
        // Every filter field is sent on every request, so a filter set by one setter stays in
        // effect until it is overwritten. The token comes from shared preferences and defaults to
        // an empty string.
        req.add("order_by", orderBy).add("token", SPUtil.get(getContext(),"token","")).add("page", page).add(key, value).add("cat_id", pid).add("goods_name", goodsName).add("is_give_integral", giveIntegral);


        ((BasesActivity) getActivity()).request(0, req, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {


                try {
                    // Stops the load-more indicator as soon as any response arrives, in addition
                    // to the delayed stop scheduled by the listener.
                    mRefreshView.stopLoadMore();
                } catch (Exception e) {

                }

                Headers headers = response.getHeaders();
                int responseCode = headers.getResponseCode();//响应码
                if (responseCode == 200) {
                    String result = response.get();
                    Log.i("post result", result);
                    Gson gson = new Gson();
                    Goods goods = gson.fromJson(result, Goods.class);
                    // Any code other than "000000" is treated as failure. The empty-state hint
                    // appears only when nothing is listed yet, so earlier pages stay on screen.
                    if (!(goods.getCode().equals("000000"))) {
                        if (mGoodsList != null && mGoodsList.size() != 0) {
                            return;
                        } else {
                            mIvHint.setVisibility(View.VISIBLE);
                            return;
                        }
                    }

                    // && binds tighter than ||, so this is true when the response has items or the
                    // list already holds items. For example, an empty page 3 after 20 loaded items
                    // still notifies, hides the hint and moves page to 4.
                    if (goods.getData().getList() != null && goods.getData().getList().size() != 0 || mGoodsList.size() != 0) {
                        if (goods.getData().getList() != null) {
                            for (Goods.DataBean.ListBean item : goods.getData().getList()) {
                                // The numeric id becomes a string for AllGoods, and the relative
                                // image path is prefixed with the API host to form a full URL.
                                AllGoods allGoods = new AllGoods("" + item.getId(), "http://api.mall.example/" + item.getOriginal_img(), item.getGoods_name(), item.getMarket_price(), item.getVip_price(), item.getGoods_remark());
                                mGoodsList.add(allGoods);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        page++;
                        if (mIvHint != null) {
                            mIvHint.setVisibility(View.GONE);
                        }
                    } else {
                        // Reached only when both the response and the current list are empty, so
                        // the hint shows just for a truly empty result.
                        if (mGoodsList == null || mGoodsList.size() == 0) {
                            mIvHint.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                // Runs after success or failure alike, so the adapter always redraws from
                // mGoodsList once the request ends.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initMenuSort() {
        menuSortList = new ArrayList<>();
        // The fixed first entry with id 1 stays at index 0. Server categories are appended after
        // it, so if the request fails the menu still holds this one entry.
        menuSortList.add(new GoodsTypeSelect("全部", 1));
        Request<String> req = NoHttp.createStringRequest("http://api.mall.example/api/goods_category/getList", RequestMethod.GET);
        // Only categories at level 3 are requested.
        req.add("level", 3);
        ((BasesActivity) getActivity()).request(0, req, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {


                try {
                    mRefreshView.stopLoadMore();
                } catch (Exception e) {

                }

                Headers headers = response.getHeaders();
                int responseCode = headers.getResponseCode();//响应码
                if (responseCode == 200) {
                    String result = response.get();
                    Log.i("post result", result);
                    Gson gson = new Gson();
                    GoodsType goodsType = gson.fromJson(result, GoodsType.class);
                    if (!(goodsType.getCode().equals("000000"))) {
                        return;
                    }
                    // Entries are appended in the server's order, each pairing the category title
                    // with its id.
                    for (GoodsType.DataBean.ListBean item : goodsType.getData().getList()) {
                        menuSortList.add(new GoodsTypeSelect(item.getTitle(), item.getId()));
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
