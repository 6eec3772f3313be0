package co.telnofen.shangcheng.bean;

/**
 * One row of the home page's hot goods: a goods row with its card flags.
 */
public class HotGoods extends AllGoods {

    /**
     * Text flags, matching Goods.ListBean. The other six values live in AllGoods.
     */
    private String isVirtual;
    private String is_service_card;

    public HotGoods(String id, String pic, String title, String price, String memeberPrice, String goods_remark, String isVirtual, String is_service_card) {
        super(id, pic, title, price, memeberPrice, goods_remark);
        this.isVirtual = isVirtual;
        this.is_service_card = is_service_card;
    }

    public String getIsVirtual() {
        return isVirtual;
    }

    public String getIs_service_card() {
        return is_service_card;
    }
}
