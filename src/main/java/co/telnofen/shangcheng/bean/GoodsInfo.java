/*
 * Mirrors the goods detail answer. data holds the picture, the name, both prices as strings, the
 * sales count and two int flags. It also holds the give_integral list of tiers and the
 * goods_content body, and each tier is three strings.
 */
package co.telnofen.shangcheng.bean;

import java.util.List;

/**
 * Answer of goods/getDetail.
 */
public class GoodsInfo extends CodeMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String original_img;
        private String goods_name;
        private String vip_price;
        private String market_price;
        private int sales_sum;
        /**
         * An int flag taken as sent, not a boolean.
         */
        private int is_collection;
        private int is_give_integral;
        /**
         * Stays null when the answer leaves it out, so check it before iterating or indexing.
         */
        private List<GiveIntegralBean> give_integral;
        private String goods_content;

        public String getOriginal_img() {
            return original_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getVip_price() {
            return vip_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public int getSales_sum() {
            return sales_sum;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public int getIs_give_integral() {
            return is_give_integral;
        }

        public List<GiveIntegralBean> getGive_integral() {
            return give_integral;
        }

        public String getGoods_content() {
            return goods_content;
        }

        /**
         * All three values are strings, so comparing a quantity against start_num and end_num
         * means parsing them to numbers first.
         */
        public static class GiveIntegralBean {

            private String repoints;
            private String start_num;
            private String end_num;

            public String getRepoints() {
                return repoints;
            }

            public String getStart_num() {
                return start_num;
            }

            public String getEnd_num() {
                return end_num;
            }
        }
    }
}
