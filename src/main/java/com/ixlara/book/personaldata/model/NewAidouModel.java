/*
 * Holds the parsed recharge products. BalanceListCallback fills ContentBean instances from the
 * JSON array with JsonParser, so the field names follow the JSON keys. SuccessBean has no fields
 * of its own, and the balance is read straight from the JSON.
 */
package com.ixlara.book.personaldata.model;

/**
 * Reply of PayPhoneListUrl: {"success":{"expire":balance in 1/100 AiDou,"content":[product…]}}.
 */
public class NewAidouModel {

    public static class SuccessBean {

        /**
         * A recharge product: id, name, the price shown, the price sent to the phone bill, fee.
         */
        public static class ContentBean {
            private int id;
            private String name;
            private String price;
            /**
             * Kept as text, like price, and passed unchanged to PayView.btnPay.
             */
            private String product_price;
            /**
             * An int, unlike the prices, and also passed to btnPay as it is.
             */
            private int fee;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getProduct_price() {
                return product_price;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }

            public int getFee() {
                return fee;
            }

            public void setFee(int fee) {
                this.fee = fee;
            }
        }
    }
}
