package com.obmelix.app.db;

import org.litepal.crud.DataSupport;

/**
 * One saved search keyword, stored by LitePal in its own table.
 */
public class HistorySearch extends DataSupport {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
