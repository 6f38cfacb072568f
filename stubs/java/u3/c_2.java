// Stand-in for Google Mobile Ads (initialisation listener).
package u3;

public interface c_2 {
    void a(b_2 status);
}
