/*
 * Models the home reply as three lists: banner images, advertisement blocks and speculate rows.
 * Each AdvertisementBean carries category data and its show code, and holds goods rows in two
 * ways: type holds subcategories, each with its own list, while list holds rows directly. ListBean
 * and SpeculateBean have setters on the values that change while the page is open, such as
 * countdown, current price and bidder, so rows can be updated in place without a reload.
 */
package com.obmelix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The home page reply. Serializable, with all nested beans, because HomeFragment passes it
 * to HomePeopleActivity as the "home" extra.
 */
public class Home implements Serializable {

    /**
     * Nothing here initializes these lists, so each one stays null unless it is filled.
     */
    private List<BannerBean> banner;
    private List<AdvertisementBean> advertisement;
    private List<SpeculateBean> speculate;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<AdvertisementBean> getAdvertisement() {
        return advertisement;
    }

    public List<SpeculateBean> getSpeculate() {
        return speculate;
    }

    public static class BannerBean implements Serializable {

        /**
         * Only an image address; a banner carries no link or target here.
         */
        private String img;

        public String getImg() {
            return img;
        }
    }

    public static class AdvertisementBean implements Serializable {

        private int class_id;
        private String class_name;
        private String class_img;
        private String code;
        /**
         * Which home block this feeds: 1 new-user rows, 3 daily grid, 4 hot list.
         */
        private int show;
        /**
         * Two separate row sources. list reuses TypeBean.ListBean, so rows placed directly under
         * an advertisement and rows under its subcategories have the same shape.
         */
        private List<TypeBean> type;
        private List<TypeBean.ListBean> list;

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getClass_img() {
            return class_img;
        }

        public String getCode() {
            return code;
        }

        public int getShow() {
            return show;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public List<TypeBean.ListBean> getList() {
            return list;
        }

        /**
         * A subcategory with its own show value and goods list. Unlike its parent it has setters
         * for id, pid, name and image, so one can be built by hand.
         */
        public static class TypeBean implements Serializable {

            private int class_id;
            private int pid;
            private String class_name;
            private String class_img;
            private int show;
            private List<ListBean> list;

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getClass_img() {
                return class_img;
            }

            public void setClass_img(String class_img) {
                this.class_img = class_img;
            }

            public int getShow() {
                return show;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements Serializable {

                private int order_id;
                private String logo;
                private String goods_name;
                /**
                 * An int that a page can lower in place through setCountdown.
                 */
                private int countdown;
                /**
                 * Price as text. setCurrent and setBidder let a row's price and bidder change
                 * together.
                 */
                private String current;
                /**
                 * Empty until someone bids.
                 */
                private String bidder;

                public int getOrder_id() {
                    return order_id;
                }

                public String getLogo() {
                    return logo;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getCountdown() {
                    return countdown;
                }

                public void setCountdown(int countdown) {
                    this.countdown = countdown;
                }

                public String getCurrent() {
                    return current;
                }

                public void setCurrent(String current) {
                    this.current = current;
                }

                public String getBidder() {
                    return bidder;
                }

                public void setBidder(String bidder) {
                    this.bidder = bidder;
                }
            }
        }
    }

    /**
     * One recommended goods row. Unlike ListBean it carries goods_id beside order_id, plus a
     * collect flag and a buyer count; every field except the two ids and logo has a setter.
     */
    public static class SpeculateBean implements Serializable {

        private int order_id;
        private int goods_id;
        private String logo;
        /**
         * An int flag that setIs_collect can change after a collect action without reloading the
         * list.
         */
        private int is_collect;
        /**
         * A count kept as an int, unlike current, which is text.
         */
        private int buyer;
        private String current;
        private String bidder;
        private int countdown;

        public int getOrder_id() {
            return order_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getLogo() {
            return logo;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getBuyer() {
            return buyer;
        }

        public void setBuyer(int buyer) {
            this.buyer = buyer;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getBidder() {
            return bidder;
        }

        public void setBidder(String bidder) {
            this.bidder = bidder;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
    }
}
