/*
 * Collects the server addresses the app calls as string constants, so network code refers to them
 * by name instead of building URLs itself, as AllGoodsAdapter does with ADD_CART. All endpoints
 * except COPY and UPDATE_URL are URL plus a relative path, which is why URL must keep its trailing
 * slash. COPY and UPDATE_URL are full addresses of their own. These are compile-time constants, so
 * Java copies their values into each class that reads them, and a change needs those classes
 * recompiled as well.
 */
package co.telnofen.shangcheng.base;

/**
 * Some names do not match their paths: REGISTER points to api/user/signin while SIGN_UP points to
 * api/user/register, DELETE_CART points to the bank-card delete path, and CANCEL_COLLECT_GOODS and
 * DELETE_COLLECTION hold the same address. OTHER_PAY ends in order_id/, so it forms a complete
 * path only once an order id follows it, for example URL + "wxh5/support_app/otherspay/order_id/"
 * + "42".
 */
public class AppUrl {

    //主机地址(别名：URL， 域名)
    public static final String URL = "https://api.shop.example/";
    //微信分销前缀
    public static final String COPY = "https://api.shop.example/";
    //更新地址
    public static final String UPDATE_URL = "https://api.shop.example/app_client_side/small_steed.apk";

    //跟新网址
    public static final String CHECK_UPDATE = URL + "api/support/getlastversion";
    //手机号验证
    public static final String VERIFICATION = URL + "api/user/mobileVerification";
    //注册
    public static final String REGISTER = URL + "api/user/signin";
    //账号注册
    public static final String SIGN_UP = URL + "api/user/register";
    //登录
    public static final String SIGN_IN = URL + "api/user/login";
    //退出登录
    public static final String SIGN_OUT = URL + "api/user/logout";
    //重置密码
    public static final String RE_PASSWORD = URL + "api/user/repassword";
    //Banner图
    public static final String BANNER = URL + "api/support/advertising";
    //购物车列表
    public static final String SHOPPING_CART = URL + "api/cart/getcart";
    //加入购物车
    public static final String ADD_CART = URL + "api/cart/addgoods";
    //修改购物车商品数量
    public static final String CHANGE_GOODS_CART = URL + "api/cart/changenum";
    //删除购物车商品
    public static final String DELETE_GOODS_CART = URL + "api/cart/delgoods";
    //设置支付密码
    public static final String SET_PAY_PASSWORD = URL + "api/user/paypassword";
    //支付协议
    public static final String AGREEMENT = URL + "api/support/deal";
    //用户信息
    public static final String USER_INFO = URL + "api/user/getMyInfo";
    //上传图片
    public static final String UPLOAD_PIC = URL + "api/support/upload";
    //保存信息修改
    public static final String SAVE_INFO = URL + "api/user/infoSave";
    //分类列表
    public static final String CATEGORY_LIST = URL + "api/goods_category/getTree";
    //商品分类列表
    public static final String GET_GOODS_TYPE = URL + "api/goods_category/getList";

    /**商品管理*/
    //热门商品
    public static final String HOT_GOODS = URL + "api/goods/getList";
    //商品信息
    public static final String GOODS_INFO = URL + "api/goods/getDetail";
    //收藏商品
    public static final String COLLECT_GOODS = URL + "api/goods/addcollect";
    //取消收藏商品
    public static final String CANCEL_COLLECT_GOODS = URL + "api/goods/delcollect";
    //收藏商品列表
    public static final String COLLECTION_GOODS_LIST = URL + "api/goods/getcollectlist";

    /**订单接口*/
    //提交订单
    public static final String SUBMIT_ORDER = URL + "api/order/ordercommit";
    //订单详情
    public static final String ORDER_INFO = URL + "api/order/orderdetail";
    //订单列表
    public static final String ORDER_LIST = URL + "api/order/orderlist";
    //修改订单金额
    public static final String EDIT_PRICE = URL + "api/order/alteramount";
    //订单支付
    public static final String PAY = URL + "api/order/pay";
    //提现信息
    public static final String WITHDRAWAWALS_INFO = URL + "api/user/withdrawalsLest";
    //确认收货
    public static final String ORDER_RECEIVE = URL + "api/order/finish";
    //删除订单
    public static final String DELETE_ORDER = URL + "api/order/delete";
    //银行列表
    public static final String BANK_LIST = URL + "api/user/banklist";
    //添加银行卡
    public static final String ADD_BANK_CARD = URL + "api/user/addbankcard";
    //删除银行卡
    public static final String DELETE_CART = URL + "api/user/delbankcard";
    //我的团队列表
    public static final String MY_TEAM_LIST = URL + "api/user/myteamlist";
    //提现
    public static final String Withdrawals = URL + "api/user/withdrawals";
    //积分明细
    public static final String INTEGRAL_DETAILED = URL + "api/user/accountintegral";
    //余额明细
    public static final String ACCOUNT_DETAILED = URL + "api/user/accountbills";
    //代理商认证
    public static final String APPLY_AGENT = URL + "api/user/namevalid";
    //意见反馈
    public static final String FEEDBACK = URL + "api/user/opinion";
    //总店信息
    public static final String GET_SETTING = URL + "api/support/getsetting";
    //获取认证信息
    public static final String GET_AGENT = URL + "api/user/myValidInfo";
    //地址列表
    public static final String ADDRESS_LIST = URL + "api/user_address/addresslist";
    //保存地址
    public static final String SAVE_ADDRESS = URL + "api/user_address/saveaddress";
    //地区树
    public static final String ADDRESS_INFO = URL + "api/user_address/regiontree";

    //外部支付
    public static final String OTHER_PAY = URL+"wxh5/support_app/otherspay/order_id/";
    //删除地址
    public static final String DELETE_ADDRESS = URL + "api/user_address/addresdel";
    //消息数量和来源
    public static final String MESSAGE_N_LIST = URL + "api/support/noticeslist";
    //消息详情
    public static final String MESSAGE_INFO = URL + "api/support/noticesdetail";
    //删除收藏
    public static final String DELETE_COLLECTION = URL + "api/goods/delcollect";
    //我的卡片列表
    public static final String MY_CARD_LIST = URL + "api/user/mycardlist";

    /**
     * SHARE, like OTHER_PAY, uses the wxh5 path on the same host rather than the api path the
     * other endpoints share.
     */
    public static final String SHARE = URL +"wxh5/account/register";

}
