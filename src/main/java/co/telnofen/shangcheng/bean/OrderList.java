/*
 * Mirrors the order list answer: data holds order_list, with one OrderListBean per order. Statuses
 * and flags arrive as ints; the order number, integral and amount arrive as strings; add_time is a
 * long and goods_ids is a list of Integer. Order takes several of these values in other types, for
 * example booleans for pay and integral and a String time.
 */
package co.telnofen.shangcheng.bean;

import java.util.List;

/**
 * Answer of order/orderlist.
 */
public class OrderList extends CodeMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {

            private int order_id;
            private String order_sn;
            /**
             * Three separate status ints, while Order holds a single state String, so one Order
             * state text has to come from these three values.
             */
            private int pay_status;
            private int order_status;
            private int shipping_status;
            private int is_integral;
            private String integral;
            /**
             * Text, unlike Order's double paySum; Double.parseDouble throws NumberFormatException
             * on a non-numeric value.
             */
            private String order_amount;
            private int goods_count;
            private long add_time;
            private int is_virtual;
            /**
             * A list of Integer boxes, so entries can be null, while Order keeps a single goodsId
             * String.
             */
            private List<Integer> goods_ids;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getPay_status() {
                return pay_status;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getShipping_status() {
                return shipping_status;
            }

            public int getIs_integral() {
                return is_integral;
            }

            public String getIntegral() {
                return integral;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public long getAdd_time() {
                return add_time;
            }

            public int getIs_virtual() {
                return is_virtual;
            }

            public List<Integer> getGoods_ids() {
                return goods_ids;
            }
        }
    }
}
