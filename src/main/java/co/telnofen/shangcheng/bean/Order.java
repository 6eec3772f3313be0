/*
 * Immutable order row filled in a single constructor call with eleven values in field order. Most
 * values are strings, pay and integral are booleans, paySum is a double and is_virtual stays an
 * int.
 */
package co.telnofen.shangcheng.bean;

/**
 * One order row.
 */
public class Order {

    private String id;
    private String orderNumber;
    private String state;
    private String number;
    private String time;
    private String price;
    private double paySum;
    private boolean pay;
    private boolean integral;
    /**
     * An int taken as sent, while pay and integral are already booleans; OrderList's is_virtual is
     * an int too.
     */
    private int is_virtual;
    private String goodsId;

    /**
     * Four adjacent parameters are Strings (state, number, time, price), so two swapped arguments
     * still compile; keep callers in this exact order.
     */
    public Order(String id, String orderNumber, String state, String number, String time, String price, double paySum, boolean pay, boolean integral, int is_virtual, String goodsId) {
        this.id = id;
        this.orderNumber = orderNumber;
        this.state = state;
        this.number = number;
        this.time = time;
        this.price = price;
        this.paySum = paySum;
        this.pay = pay;
        this.integral = integral;
        this.is_virtual = is_virtual;
        this.goodsId = goodsId;
    }

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getState() {
        return state;
    }

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public boolean isPay() {
        return pay;
    }

    public boolean isIntegral() {
        return integral;
    }

    public int getIs_virtual() {
        return is_virtual;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
