package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One order with its items. status 1 and 2 are told apart by the order screens.
 */
public class OrderGoodsBean implements Serializable {
    public String id;
    public String orderNo;
    public double payPrice;
    public int status;
    public List<OrderGoods> orderGoodsVos;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public int getStatus() {
        return status;
    }

    public List<OrderGoods> getOrderGoodsVos() {
        return orderGoodsVos;
    }
}
