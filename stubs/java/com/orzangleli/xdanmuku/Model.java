// Small working replacement of XDanmuku's Model: written from the app's calls; the base of a
// danmu item, whose type picks the view that XAdapter builds for it.
package com.orzangleli.xdanmuku;

public class Model {

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
