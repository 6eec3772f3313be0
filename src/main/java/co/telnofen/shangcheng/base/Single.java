/*
 * A single shared instance, created when the class loads, holds the OrderNum list so one screen
 * can set it and another can read it later.
 */
package co.telnofen.shangcheng.base;

import co.telnofen.shangcheng.bean.OrderNum;

import java.util.List;

/**
 * Keeps the goods that are being ordered.
 */
public class Single {

    private static final Single single = new Single();

    /**
     * Null until setOrderNumList is called; the list is stored as given.
     */
    private List<OrderNum> orderNumList;

    public static Single getSingle() {
        return single;
    }

    public List<OrderNum> getOrderNumList() {
        return orderNumList;
    }

    public void setOrderNumList(List<OrderNum> orderNumList) {
        this.orderNumList = orderNumList;
    }
}
