/*
 * Shows the user's orders as a paged pull-to-refresh list loaded from the server, with a hint
 * image when there are none. init sets up the title bar, resets page to 1, registers the refresh
 * listener, creates a fresh empty list and adapter, and fetches page 1. Pull-down refresh re-runs
 * init, so each refresh starts from an empty list; load-more fetches the next page. getOrderList
 * turns each returned order into an Order row with a status label, a paid flag and price text in
 * points or currency. refreshOrder lets outside code start a refresh.
 */
package co.telnofen.shangcheng.ui.main;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.base.BaseFragment;
import co.telnofen.shangcheng.base.BaseHolder;
import co.telnofen.shangcheng.base.BaseRecyclerViewAdapter;
import co.telnofen.shangcheng.base.BasesActivity;
import co.telnofen.shangcheng.base.OrderAdapter;
import co.telnofen.shangcheng.bean.Order;
import co.telnofen.shangcheng.bean.OrderList;
import co.telnofen.shangcheng.util.SPUtil;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rv_order)
    RecyclerView mRvOrder;
    @Bind(R.id.refresh_view)
    XRefreshView mRefreshView;
    @Bind(R.id.iv_hint1)
    ImageView mIvHint;
    private List<Order> mOrderList;
    private OrderAdapter mAdapter;
    /**
     * Next page to request; reset in init and increased after each accepted response.
     */
    private int page = 1;
    /**
     * Static and shared by all instances; updated when a pull-down refresh stops.
     */
    public static long lastRefreshTime;

    @Override
    public void init() {
        mTvTitle.setText(R.string.order_form);
        mIvLeft.setImageResource(R.drawable.search);
        mIvRight.setVisibility(View.VISIBLE);
        mIvLeft.setVisibility(View.GONE);

        // The reset is needed here because init also runs on every pull-down refresh.
        page=1;
        initRefreshView();
        // Replaces the list and adapter on each call, so rows from earlier loads are dropped.
        initOrderList();
        getOrderList();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order;
    }

    private void initOrderList() {

        mOrderList = new ArrayList<>();
        mRvOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrderAdapter(mActivity, R.layout.item_order, mOrderList);
        mRvOrder.setAdapter(mAdapter);

        // Order row taps are registered but currently do nothing.
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void OnClick(View layout, BaseHolder holder, int position) {

            }
        });
    }

    /**
     * Starts a refresh from outside; the null check skips it when the views are not bound.
     */
    public void refreshOrder(){
       if(mRefreshView!=null){
           mRefreshView.startRefresh();
       }
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshView() {
        // 设置是否可以下拉刷新
        mRefreshView.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        mRefreshView.setPullLoadEnable(true);
        mRefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The load-more animation stops after one second whatever the response; onSucceed
                // also stops it when data arrives.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            mRefreshView.stopLoadMore();
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
                // Fetches the page after the last accepted one.
                getOrderList();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            // Pull-down stops its animation one second later and calls init, which resets page,
            // rebuilds the list and fetches page 1.
            @Override
            public void onRefresh(boolean isPullDown) {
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
                // 重新初始化：清空列表并从第一页加载
                init();
            }
        });
    }

    /**
     * 订单列表接口
     */
    private void getOrderList() {
        Request<String> request = NoHttp.createStringRequest("https://api.mall.example/api/order/orderlist", RequestMethod.GET);
        // Sends the stored token and current page number as GET parameters.
        request.add("token", SPUtil.get(mActivity, "token", "")).add("page", page);
        ((BasesActivity)mActivity).request(0, request, new OnResponseListener<String>() {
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
                int responseCode = headers.getResponseCode();
                // Only HTTP 200 is parsed; other codes change nothing.
                if (responseCode == 200) {
                    String json = response.get();
                    Log.i("post result", json);
                    OrderList result = new Gson().fromJson(json, OrderList.class);
                    // "000000" marks a successful response; any other code leaves the list and
                    // hint untouched.
                    if (result.getCode().equals("000000")) {
                        // Rows are processed when this response has orders or earlier rows exist,
                        // e.g. an empty page 3 after two loaded pages still passes and advances
                        // page, while an empty first page shows the hint.
                        if ((result.getData().getOrder_list()!=null &&
                                result.getData().getOrder_list().size()!=0)
                                || mOrderList.size()!=0) {
                            // This null guard is needed because the outer test can pass through
                            // existing rows alone.
                            if (result.getData().getOrder_list() != null)
                            for (OrderList.DataBean.OrderListBean item : result.getData().getOrder_list()) {
                                String payStatus;
                                // pay_status 0 gives the unpaid suffix, and any other value gives
                                // the paid suffix.
                                if (item.getPay_status() == 0) {
                                    payStatus = "（未支付）";
                                } else {
                                    payStatus = "（已支付）";
                                }

                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // add_time is in seconds and becomes milliseconds before
                                // formatting as yyyy-MM-dd HH:mm:ss.
                                Date date = new Date(item.getAdd_time() * 1000L);
                                String timer = format.format(date);
                                boolean fuKuan;
                                String orderZhuangTai;
                                // order_status 0 maps to unpaid, awaiting shipment or shipped,
                                // according to pay and shipping status; any other value is
                                // completed. fuKuan is false only for unpaid open orders.
                                if (item.getOrder_status() == 0) {
                                    if (item.getPay_status() == 0) {
                                        orderZhuangTai = "未支付";
                                        fuKuan = false;
                                    } else if (item.getShipping_status() == 0) {
                                        orderZhuangTai = "待发货";
                                        fuKuan = true;
                                    } else {
                                        orderZhuangTai = "已发货";
                                        fuKuan = true;
                                    }
                                } else {
                                    orderZhuangTai = "已完成";
                                    fuKuan = true;
                                }
                                boolean integral;
                                // Any nonzero is_integral marks the order as paid in points.
                                if (item.getIs_integral() == 0) {
                                    integral = false;
                                } else {
                                    integral = true;
                                }
                                String pay;
                                // Price text, e.g. integral 500 gives "500积分", otherwise
                                // order_amount 25.5 gives "￥25.5"; the pay suffix is added below.
                                if (integral) {
                                    pay = item.getIntegral() + "积分";
                                } else {
                                    pay = "￥" + item.getOrder_amount();
                                }
                                // Builds the row with string id, serial number, status, goods
                                // count, time, price text, numeric amount, paid and points flags,
                                // virtual flag and the first goods id, so goods_ids needs at least
                                // one element.
                                Order order = new Order(item.getOrder_id() + "", item.getOrder_sn(), orderZhuangTai, item.getGoods_count() + "", timer, pay + payStatus, Double.valueOf(item.getOrder_amount()), fuKuan, integral,item.getIs_virtual(),item.getGoods_ids().get(0).toString());
                                mOrderList.add(order);
                            }
                            mAdapter.notifyDataSetChanged();
                            // page advances whenever this branch runs, even for an empty page.
                            page++;
                            if(mIvHint!=null){
                                mIvHint.setVisibility(View.GONE);
                            }
                        }else{
                            // No orders in the response and none loaded yet, so the empty-state
                            // hint is shown.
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

            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        // Both icons are wired to this method but neither performs an action yet.
        switch (view.getId()) {
            case R.id.iv_left:
                break;
            case R.id.iv_right:
                break;
        }
    }
}
