// Stand-in for the host's pay parameters: filled by its caller.
package com.lanlevio.platfrom.core.plugin.pay;

public class YZXPayParams {
    public int price;
    public String productId;
    public String productName;
    public String productDesc;
    public String orderID;

    public int getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getOrderID() {
        return orderID;
    }
}
