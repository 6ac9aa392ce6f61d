/*
 * Pairs a goods id with a count; goodsNum is an int, so it reads 0 until set, and the setter
 * accepts any value, including negatives.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class Goods implements Serializable {

    public String goodsId;
    public int goodsNum;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
