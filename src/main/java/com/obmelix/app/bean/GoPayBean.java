/*
 * Pairs a shipping address, which callers must check for null, with the item's price info for the
 * pay step. Both parts are read through getters only.
 */
package com.obmelix.app.bean;

public class GoPayBean {

    /**
     * Null when the user has no address.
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

        /**
         * An int, so it stays 0 if the field is never filled.
         */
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
     * Prices are numeric text; PayDialog parses market_price and shopping_money.
     */
    public static class InfoBean {

        private int detail_id;
        private String logo;
        private String market_price;
        private String shopping_money;
        /**
         * save and monet_price are also kept as text, and nothing in this class parses them.
         */
        private String save;
        private String monet_price;

        public int getDetail_id() {
            return detail_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getShopping_money() {
            return shopping_money;
        }

        public String getSave() {
            return save;
        }

        public String getMonet_price() {
            return monet_price;
        }
    }
}
