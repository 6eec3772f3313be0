package co.telnofen.shangcheng.bean;

/**
 * One row of the home page's hot goods.
 */
public class HotGoods {

    private String id;
    private String pic;
    private String title;
    private String price;
    private String memeberPrice;
    private String goods_remark;
    private String isVirtual;
    private String is_service_card;

    public HotGoods(String id, String pic, String title, String price, String memeberPrice, String goods_remark, String isVirtual, String is_service_card) {
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.price = price;
        this.memeberPrice = memeberPrice;
        this.goods_remark = goods_remark;
        this.isVirtual = isVirtual;
        this.is_service_card = is_service_card;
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

    public String getIsVirtual() {
        return isVirtual;
    }

    public String getIs_service_card() {
        return is_service_card;
    }
}
