/*
 * Describes one order as Gson reads it from JSON: each @SerializedName ties a field to the JSON
 * key in its string, so a Java field can be renamed freely, but changing the annotation text
 * breaks parsing. An order holds one main record with status, payment, address and shipping data,
 * the owning store, and a list of product lines. The nested classes are static, so Gson can create
 * them without an enclosing OrderModel instance.
 */
package com.melbevia.zhyl.mvp.common.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderModel implements Serializable{

    /**
     * Stays null when the JSON has no such key, because Gson leaves absent fields at their Java
     * default. The same holds for every object and String field below.
     */
    @SerializedName("orderMain")
    public OrderMainEntity orderMain;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("sobotId")
    public String sobotId;
    /**
     * Null if the key is missing and an empty list if the JSON sends []; callers that loop over it
     * must handle both.
     */
    @SerializedName("orderProducts")
    public List<OrderProductsEntity> orderProducts;

    public static class OrderMainEntity {

        @SerializedName("orderId")
        public String orderId;
        @SerializedName("orderCode")
        public String orderCode;
        /**
         * The status appears twice: as an int code and as ready-made text in the next field. A
         * missing int key leaves 0 rather than null.
         */
        @SerializedName("orderStatus")
        public int orderStatus;
        @SerializedName("orderStatusStr")
        public String orderStatusStr;
        @SerializedName("typeOrderStatus")
        public int typeOrderStatus;
        @SerializedName("memberId")
        public String memberId;
        /**
         * Amounts are plain ints, so the JSON must send whole numbers. Gson rejects a value with a
         * fraction part here instead of rounding it.
         */
        @SerializedName("totalProductMoney")
        public int totalProductMoney;
        @SerializedName("payMoney")
        public int payMoney;
        @SerializedName("payType")
        public int payType;
        @SerializedName("payTypeStr")
        public String payTypeStr;
        @SerializedName("discountCoupon")
        public int discountCoupon;
        @SerializedName("payRemark")
        public String payRemark;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("payDate")
        public String payDate;
        @SerializedName("buyerRemark")
        public String buyerRemark;
        @SerializedName("detail")
        public String detail;
        @SerializedName("province")
        public String province;
        @SerializedName("city")
        public String city;
        @SerializedName("district")
        public String district;
        @SerializedName("shipDate")
        public String shipDate;
        @SerializedName("sellerRemark")
        public String sellerRemark;
        @SerializedName("contact")
        public String contact;
        @SerializedName("orderType")
        public int orderType;
        @SerializedName("expressCode")
        public String expressCode;
        /**
         * Flags are held as ints, not booleans. A JSON true/false in these keys fails to parse, so
         * the server must send numbers.
         */
        @SerializedName("isPay")
        public int isPay;
        @SerializedName("isReceived")
        public int isReceived;
        @SerializedName("receivedDate")
        public String receivedDate;
        @SerializedName("expressName")
        public String expressName;
        @SerializedName("deleteFlag")
        public int deleteFlag;
        @SerializedName("phone")
        public String phone;
        @SerializedName("identityCard")
        public String identityCard;
        @SerializedName("freight")
        public int freight;
        @SerializedName("orderFrom")
        public int orderFrom;
        @SerializedName("expressId")
        public int expressId;
        @SerializedName("totalMoney")
        public int totalMoney;
        @SerializedName("totalWeight")
        public int totalWeight;
    }

    /**
     * One product line of the order, with its prices, quantity, SKU, store and refund data.
     */
    public static class OrderProductsEntity {

        @SerializedName("marketPrice")
        public int marketPrice;
        @SerializedName("price")
        public int price;
        @SerializedName("order1Id")
        public String order1Id;
        @SerializedName("productName")
        public String productName;
        @SerializedName("productImage")
        public String productImage;
        @SerializedName("quantity")
        public int quantity;
        @SerializedName("storeId")
        public String storeId;
        @SerializedName("storeName")
        public String storeName;
        @SerializedName("productType")
        public int productType;
        @SerializedName("costPrice")
        public int costPrice;
        @SerializedName("skuId")
        public String skuId;
        @SerializedName("properties")
        public String properties;
        @SerializedName("skuName")
        public String skuName;
        @SerializedName("discountCoupon")
        public int discountCoupon;
        /**
         * The key is all lowercase, unlike its neighbours. The annotation must match the JSON key
         * exactly, case included.
         */
        @SerializedName("realtotal")
        public int realtotal;
        @SerializedName("sobotId")
        public String sobotId;
        @SerializedName("storeFreight")
        public int storeFreight;
        @SerializedName("refundId")
        public String refundId;
        @SerializedName("refundStatusStr")
        public String refundStatusStr;
        /**
         * Declared as String, while OrderMainEntity maps the same key to an int. Gson reads a JSON
         * number here as its text, so code that does arithmetic on it must parse it first.
         */
        @SerializedName("totalProductMoney")
        public String totalProductMoney;
        @SerializedName("refundStatus")
        public int refundStatus;
        @SerializedName("presentRelationOrder1Id")
        public String presentRelationOrder1Id;
        @SerializedName("presentRelationProductId")
        public String presentRelationProductId;
        @SerializedName("realPrice")
        public int realPrice;
        @SerializedName("lineTotal")
        public int lineTotal;
        @SerializedName("skuScore")
        public int skuScore;
    }
}
