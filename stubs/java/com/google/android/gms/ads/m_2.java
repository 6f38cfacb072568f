// Stand-in for Google Mobile Ads (load error): every load ends with one of these.
package com.google.android.gms.ads;

public class m_2 {

    private final String message;

    public m_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
