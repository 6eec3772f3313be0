/*
 * Immutable line of an order being placed: goods id and quantity as strings, plus title, pic and
 * price, of which only goodsId and num have getters.
 */
package co.telnofen.shangcheng.bean;

/**
 * Goods and quantity of an order being placed.
 */
public class OrderNum {

    private String goodsId;
    /**
     * Quantity as text; in the detail test, one plus tap from one gives "2".
     */
    private String num;
    private String title;
    private String pic;
    private String price;

    public OrderNum(String goodsId, String num, String title, String pic, String price) {
        this.goodsId = goodsId;
        this.num = num;
        this.title = title;
        this.pic = pic;
        this.price = price;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getNum() {
        return num;
    }
}
