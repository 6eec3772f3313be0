/*
 * Shows a message screen that starts with two fixed message-type entries. Tapping the first entry
 * swaps them for a pull-to-refresh, paged list of notices from the server, and the left icon swaps
 * back. init sets up the title bar, builds both lists, registers the refresh listener and fetches
 * the first page. getMessageList requests the current page with the stored token, appends one
 * MessageList row per returned notice and advances page. Pull-down resets page to 1 and clears the
 * rows before fetching, while load-more fetches the next page. Both gestures stop their animation
 * after a fixed one-second delay, whether or not a response has arrived.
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
import co.telnofen.shangcheng.base.MessageListAdapter;
import co.telnofen.shangcheng.base.MessageTypeAdapter;
import co.telnofen.shangcheng.bean.MessageList;
import co.telnofen.shangcheng.bean.MessageType;
import co.telnofen.shangcheng.bean.MsgNList;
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

public class MessageFragment extends BaseFragment {

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rv_message_type)
    RecyclerView mRvMessageType;
    @Bind(R.id.rv_message)
    RecyclerView mRvMessageList;
    @Bind(R.id.refresh_view)
    XRefreshView mRefreshView;
    private List<MessageType> mTypeList;
    private MessageTypeAdapter mTypeAdapter;
    private MessageListAdapter mMessageAdapter;
    private List<MessageList> mMessageList;
    /**
     * Next page to request: starts at 1, rises only after a successful response with a non-null
     * list, and returns to 1 on pull-down.
     */
    private int page = 1;
    /**
     * Static, so every instance shares it; it is written after each pull-down refresh stops.
     */
    public static long lastRefreshTime;

    @Override
    public void init() {
        // Initial state: type entries visible, notice list and back icon hidden.
        mIvLeft.setVisibility(View.GONE);
        mTvTitle.setText(R.string.message);
        mIvRight.setVisibility(View.VISIBLE);
        mRefreshView.setVisibility(View.GONE);

        initList();

        initRefreshView();

        // The first page is fetched while the notice list is still hidden, so rows may already be
        // present when entry 0 is tapped.
        getMessageList();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_message;
    }

    private void initList() {

        mTypeList = new ArrayList<>();
        // Only two entries exist, and the click handler switches on their position, so reordering
        // them changes what each tap does.
        MessageType messageType = new MessageType(R.drawable.gongao, "系统公告", "关于在线支付服务的重要通知");
        mTypeList.add(messageType);
        messageType = new MessageType(R.drawable.hongdong, "最新活动", "双11红包活动1700亿等你来抢");
        mTypeList.add(messageType);

        mRvMessageType.setLayoutManager(new LinearLayoutManager(mActivity));
        mTypeAdapter = new MessageTypeAdapter(mActivity, R.layout.item_message_type, mTypeList);
        mRvMessageType.setAdapter(mTypeAdapter);

        mTypeAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void OnClick(View layout, BaseHolder holder, int position) {
                // Position 0 shows the notices and the back icon, and position 1 asks the hosting
                // activity to open the goods page.
                switch (position) {
                    case 0:
                        mIvLeft.setVisibility(View.VISIBLE);
                        mRefreshView.setVisibility(View.VISIBLE);
                        mRvMessageType.setVisibility(View.GONE);
                        break;
                    case 1:
                        // This cast requires the host to be a MainTestActivity; any exception is
                        // swallowed, so under another host the tap does nothing.
                        try {
                            ((MainTestActivity) mActivity).toGoodsPage("");
                        } catch (Exception e) {

                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mMessageList = new ArrayList<>();
        mRvMessageList.setLayoutManager(new LinearLayoutManager(mActivity));
        mMessageAdapter = new MessageListAdapter(mActivity, R.layout.item_message_list, mMessageList);
        mRvMessageList.setAdapter(mMessageAdapter);

        mMessageAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void OnClick(View layout, BaseHolder holder, int position) {

            }
        });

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
                // The stop is scheduled for one second later, not tied to the response; onSucceed
                // also stops it as soon as data arrives.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            mRefreshView.stopLoadMore();
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
                // Requests whatever page holds, which is the page after the last successful load.
                getMessageList();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            mRefreshView.stopRefresh();
                            // Records the refresh view's last refresh time in the shared static
                            // field.
                            lastRefreshTime = mRefreshView
                                    .getLastRefreshTime();
                        } catch (Exception e) {

                        }
                    }
                }, 1000);
                // Resetting page and clearing the rows first keeps the refresh from appending
                // later pages to the old rows.
                page = 1;
                mMessageList.clear();
                mMessageAdapter.notifyDataSetChanged();
                getMessageList();
            }
        });
    }

    /**
     * 消息列表
     */
    private void getMessageList() {
        Request<String> request = NoHttp.createStringRequest("https://api.mall.example/api/support/noticeslist", RequestMethod.GET);
        // Sends the stored token and the current page number as parameters of the GET request.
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
                // Only HTTP 200 is parsed; any other code leaves the rows and page unchanged.
                if (responseCode == 200) {
                    String json = response.get();
                    Log.i("post result", json);
                    MsgNList result = new Gson().fromJson(json, MsgNList.class);
                    // A code of "000000" with a non-null list is treated as success; otherwise
                    // nothing is appended and page stays the same.
                    if (result.getCode().equals("000000") && result.getData().getList() != null) {
                        for (MsgNList.DataBean.ListBean item : result.getData().getList()) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            // update_time is in seconds; multiplying by 1000L in long arithmetic
                            // gives milliseconds, e.g. 1700 becomes 1700000, which are then
                            // formatted as yyyy-MM-dd.
                            Date date = new Date(item.getUpdate_time()*1000L);
                            String timer = format.format(date);
                            // Each row holds the notice id as a string, the title, the formatted
                            // date and a true flag.
                            MessageList messageList = new MessageList(item.getNotice_id()+"", item.getTitle(), timer, true);
                            mMessageList.add(messageList);
                        }
                        mMessageAdapter.notifyDataSetChanged();
                        // page advances even when the list is empty, so the next load-more asks
                        // for the following page.
                        page++;

                    }
                }
            }

            // Failures are ignored; the load-more animation still ends through the delayed stop.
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
        // The left icon restores the type entries and hides the notice list; the right icon does
        // nothing yet.
        switch (view.getId()) {
            case R.id.iv_left:
                mIvLeft.setVisibility(View.GONE);
                mRefreshView.setVisibility(View.GONE);
                mRvMessageType.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_right:
                break;
        }
    }


}
