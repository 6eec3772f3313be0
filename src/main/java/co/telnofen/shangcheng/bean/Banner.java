/*
 * Mirrors the nesting of the answer: CodeMsg's code and msg, then data, whose adv_list holds one
 * AdvListBean per advert with its type, link and img strings.
 */
package co.telnofen.shangcheng.bean;

import java.util.List;

/**
 * Answer of support/advertising.
 */
public class Banner extends CodeMsg {

    /**
     * No constructor or setter sets it here, so it stays null unless filled from the answer; check
     * it before reading adv_list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AdvListBean> adv_list;

        public List<AdvListBean> getAdv_list() {
            return adv_list;
        }

        public static class AdvListBean {

            private String type;
            private String link;
            private String img;

            public String getType() {
                return type;
            }

            public String getLink() {
                return link;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
