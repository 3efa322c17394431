// Stand-in for the channel SDK's pay parameters: it keeps what it is set to.
package com.dj.tools.manager;

public class DJ_PayParams {
    public int amount;
    public String productId;
    public String productName;
    public String body;
    public String appOrderId;
    public String appExtInfo;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setAppOrderId(String appOrderId) {
        this.appOrderId = appOrderId;
    }

    public void setAppExtInfo(String appExtInfo) {
        this.appExtInfo = appExtInfo;
    }
}
