// Stand-in for Google Mobile Ads (initialisation status): carries nothing.
package u3;

public class b_2 {
}
