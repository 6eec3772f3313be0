/*
 * Mirrors the goods list answer: CodeMsg's code and msg, then data, then list, with one ListBean
 * per goods. Each entry carries the image, the name, two prices, a remark and two flags, all
 * strings, while id is an int.
 */
package co.telnofen.shangcheng.bean;

import java.util.List;

/**
 * Answer of goods/getList.
 */
public class Goods extends CodeMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * An int here, while AllGoods and HotGoods take their id as a String, so building a
             * row from an entry needs a conversion such as String.valueOf.
             */
            private int id;
            private String original_img;
            private String goods_name;
            private String market_price;
            private String vip_price;
            private String goods_remark;
            /**
             * Both flags arrive as strings, not booleans, so any check compares their text.
             */
            private String is_virtual;
            private String is_service_card;

            public int getId() {
                return id;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public String getGoods_remark() {
                return goods_remark;
            }

            public String getIs_virtual() {
                return is_virtual;
            }

            public String getIs_service_card() {
                return is_service_card;
            }
        }
    }
}
