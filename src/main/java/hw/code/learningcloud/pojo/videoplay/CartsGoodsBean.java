package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * One entry of the shopping cart; select marks the entries ticked on screen.
 */
public class CartsGoodsBean implements Serializable {
    public String id;
    public String goodsId;
    public CartsGoods cartGoodsVO;
    public boolean select;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public CartsGoods getCartGoodsVO() {
        return cartGoodsVO;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
