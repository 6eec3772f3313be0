/*
 * Mirrors the category list answer: data holds list, and each ListBean pairs an int id with a
 * title, the same two values GoodsTypeSelect takes, with title first there.
 */
package co.telnofen.shangcheng.bean;

import java.util.List;

/**
 * Answer of goods_category/getList.
 */
public class GoodsType extends CodeMsg {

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

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
