/*
 * Holds a single int, shopNumber, which is 0 until it is set.
 */
package cn.melbelia.springblowing.bean;

public class ShopCartNumBean {
    private int shopNumber;

    public int getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(int shopNumber) {
        this.shopNumber = shopNumber;
    }
}
