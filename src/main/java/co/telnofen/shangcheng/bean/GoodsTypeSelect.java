package co.telnofen.shangcheng.bean;

/**
 * One goods category in the category menu.
 */
public class GoodsTypeSelect {

    private String title;
    private int id;

    /**
     * No getters: title and id are only set here.
     */
    public GoodsTypeSelect(String title, int id) {
        this.title = title;
        this.id = id;
    }
}
