/*
 * Holds one order item's name, picture address and price, read through plain getters.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One item of an order.
 */
public class OrderGoods implements Serializable {
    public String goodsName;
    public String goodsUrl;
    /**
     * A double, so an absent price reads as 0.0.
     */
    public double showPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public double getShowPrice() {
        return showPrice;
    }
}
