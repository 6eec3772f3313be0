/*
 * Mirrors the notice list answer: data holds list, and each ListBean has an int notice_id, a title
 * and update_time.
 */
package co.telnofen.shangcheng.bean;

import java.util.List;

/**
 * Answer of support/noticeslist.
 */
public class MsgNList extends CodeMsg {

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

            private int notice_id;
            private String title;
            /**
             * A long, while MessageList keeps its time as a String, so filling a row from an entry
             * needs a conversion.
             */
            private long update_time;

            public int getNotice_id() {
                return notice_id;
            }

            public String getTitle() {
                return title;
            }

            public long getUpdate_time() {
                return update_time;
            }
        }
    }
}
