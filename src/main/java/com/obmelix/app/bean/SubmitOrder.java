/*
 * Order confirmation data split into the delivery address (AddressBean) and the goods figures
 * (InfoBean). Both nested classes are static, so they can be built without an outer SubmitOrder
 * instance, which reflection-based JSON mapping needs.
 */
package com.obmelix.app.bean;

public class SubmitOrder {

    /**
     * Null when the reply has no address key, so callers must check it before reading recipients
     * or phone.
     */
    private AddressBean address;
    private InfoBean info;

    public AddressBean getAddress() {
        return address;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class AddressBean {

        private int address_id;
        private String recipients;
        private String phone;
        private String addr;

        public int getAddress_id() {
            return address_id;
        }

        public String getRecipients() {
            return recipients;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddr() {
            return addr;
        }
    }

    /**
     * Whole numbers, because SubmitOrderActivity subtracts them.
     */
    public static class InfoBean {

        private String logo;
        private int goods_price;
        private int shopping_money;

        public String getLogo() {
            return logo;
        }

        public int getGoods_price() {
            return goods_price;
        }

        public int getShopping_money() {
            return shopping_money;
        }
    }
}
