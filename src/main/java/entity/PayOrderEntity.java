package entity;

/**
 * A row of PayOrder: a Google purchase kept until the server has credited it. payId is the
 * server's trade number, step its local state ("3" consumed and not yet confirmed, "5" confirmed),
 * userId the account id the purchase was made for. Callers also read step as status, type or
 * payStatus, googleOrderId as orderId and userId as accountId.
 */
public class PayOrderEntity {
    public int id;
    public String payId;
    public String googleOrderId;
    public String purchaseToken;
    public String productId;
    public String productType;
    public String packageName;
    public String sandbox = "1";
    public String step = "0";
    public String createTime = "0";
    public String userId;

    public String getPayid() {
        return payId;
    }

    public String getStatus() {
        return step;
    }

    public void setStatus(String status) {
        this.step = status;
    }

    public String getType() {
        return step;
    }

    public String getPayStatus() {
        return step;
    }

    public void setPayStatus(String payStatus) {
        this.step = payStatus;
    }

    public String getOrderId() {
        return googleOrderId;
    }

    public void setOrderId(String orderId) {
        this.googleOrderId = orderId;
    }

    public String getAccountId() {
        return userId;
    }

    public void setAccountId(String accountId) {
        this.userId = accountId;
    }

    @Override
    public String toString() {
        return "PayOrderEntity{id=" + id + ", payId=" + payId + ", googleOrderId=" + googleOrderId
                + ", productId=" + productId + ", productType=" + productType + ", step=" + step
                + ", createTime=" + createTime + "}";
    }
}
