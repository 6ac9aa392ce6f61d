/*
 * Holds one page of CartsGoodsBean items with an overall total. total is set on its own and is not
 * computed from list, which may be null.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class CartsGoodsBeanData implements Serializable {
  public   List<CartsGoodsBean>  list;
  public   int   total;

    public List<CartsGoodsBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CartsGoodsBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
