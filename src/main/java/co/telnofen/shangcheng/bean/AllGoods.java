/*
 * Immutable goods row: all six values are strings set once in the constructor and only read back
 * through getters, so both prices stay as the text they were given.
 */
package co.telnofen.shangcheng.bean;

/**
 * One row of the goods tab.
 */
public class AllGoods {

    private String id;
    private String pic;
    private String title;
    private String price;
    private String memeberPrice;
    private String goods_remark;

    /**
     * Arguments follow field order (id, pic, title, price, memeberPrice, goods_remark) and none is
     * checked, so a null passes straight through to its getter.
     */
    public AllGoods(String id, String pic, String title, String price, String memeberPrice, String goods_remark) {
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.price = price;
        this.memeberPrice = memeberPrice;
        this.goods_remark = goods_remark;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getMemeberPrice() {
        return memeberPrice;
    }

    public String getGoods_remark() {
        return goods_remark;
    }
}
