// Stand-in for Google Mobile Ads (ad listener): serves no ad, so only n(m_2) is ever called.
package com.google.android.gms.ads;

public abstract class c_2 {

    public void n(m_2 error) {
    }

    public void p() {
    }
}
