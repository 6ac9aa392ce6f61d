/*
 * Wraps a single goodsId string, null until set, with no other state.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public  class  GoodId  implements Serializable{
    public   String  goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
