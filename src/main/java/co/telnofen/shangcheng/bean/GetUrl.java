/*
 * Mirrors the answer: CodeMsg's code and msg plus a data object holding one url string, which
 * stays null unless the answer fills it.
 */
package co.telnofen.shangcheng.bean;

/**
 * Answer of support/getsetting.
 */
public class GetUrl extends CodeMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
