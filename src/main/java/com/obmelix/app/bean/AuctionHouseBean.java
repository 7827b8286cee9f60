/*
 * Holds one auction house: the company's profile as a nested object and a list of its auctions,
 * each with an image, a name and a number kept as text. Nothing here sets the fields, so they are
 * read only through the getters.
 */
package com.obmelix.app.bean;

import java.util.List;

public class AuctionHouseBean {

    private CompanyBean company;
    private List<AuctionBean> auction;

    public CompanyBean getCompany() {
        return company;
    }

    public List<AuctionBean> getAuction() {
        return auction;
    }

    /**
     * Declared static, so an instance needs no enclosing AuctionHouseBean.
     */
    public static class CompanyBean {

        private String company_img;
        private String company_name;
        private String company_introduce;
        private String company_addr;
        private String company_contacts;
        private String company_phone;

        public String getCompany_img() {
            return company_img;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_introduce() {
            return company_introduce;
        }

        public String getCompany_addr() {
            return company_addr;
        }

        public String getCompany_contacts() {
            return company_contacts;
        }

        public String getCompany_phone() {
            return company_phone;
        }
    }

    public static class AuctionBean {

        private String auction_img;
        private String auction_name;
        /**
         * Kept as text, so any arithmetic on it needs parsing first.
         */
        private String auction_num;

        public String getAuction_img() {
            return auction_img;
        }

        public String getAuction_name() {
            return auction_name;
        }

        public String getAuction_num() {
            return auction_num;
        }
    }
}
