/*
 * Describes one goods entry with identifiers, name, description, link, unit and two price fields.
 * It is plain storage: setters assign and getters return without checks or conversion.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class CartsGoods implements Serializable {
    public String  goodsDescription;
    public String  goodsId;
    public String  goodsNo;
    public String  goodsUrl;
    public String  name;
    /**
     * price is text while showPrice below is a double. Nothing here keeps them in step, so setting
     * one leaves the other unchanged.
     */
    public String  price;
    /**
     * showPrice defaults to 0.0 when never set, which reads the same as a real zero price.
     */
    public double  showPrice;
    /**
     * source is an int code stored alongside sourceId; nothing in this class interprets its
     * values.
     */
    public int source;
    public String  sourceId;
    public String unit;

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public double getShowPrice() {
        return showPrice;
    }

    public int getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getUnit() {
        return unit;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
