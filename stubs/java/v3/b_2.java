// Stand-in for Google Mobile Ads (interstitial load callback).
package v3;

import com.google.android.gms.ads.m_2;

public abstract class b_2 {

    public void a(m_2 error) {
    }

    public void b(a_2 ad) {
    }
}
