/*
 * Pairs a list of OrderGoodsBean entries with an int total. In the sample, each entry carries a
 * goods id, name, price, status and order id, and a single entry comes with a total of 1.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable {

    /**
     * list : [{"goodsId":"course-0c7bfb12-43c6-4b1a-a1e1-ca840ac40466","goodsImage":"","goodsName":"第一个主播课程","goodsType":"course","id":"6f9cd357-70ba-4f56-a708-97150484e0e6","orderGoodsCode":"k_b915313b-5f1f-4cf9-8ed5-1d22ac90bc0d","orderGoodsIcon":"","orderGoodsName":"第一个主播课程","orderGoodsPrice":88,"orderGoodsStatus":"UNPAY","orderId":"rec_b28109dd-7584-457b-acf3-bf2234ecda52","refundTime":"","unpaidTime":"2019-01-14","userId":"0f303e80-ec61-4b5a-aac9-570ec373ddf0"}]
     * total : 1
     */

    public List<OrderGoodsBean> list;
    /**
     * Assigned separately from list, and nothing here checks the two against each other. list
     * stays null until it is set.
     */
    public int total;

    public List<OrderGoodsBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<OrderGoodsBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
