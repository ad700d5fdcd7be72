package d.e.b.a.b.c;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad SDK's native ad (the SDK is not served): a headline and no optional assets.
 */
public class n {

    public final String headline;

    public n(String headline) {
        this.headline = headline;
    }

    /**
     * Told of each ad a loader delivers.
     */
    public interface a_2 {
        void a(n nativeAd);
    }

    /**
     * An image asset of an ad.
     */
    public abstract static class b_2 {
        public abstract Drawable a();
    }

    public String i() {
        return headline;
    }

    /** Body text. */
    public String f() {
        return null;
    }

    /** Call-to-action text. */
    public String g() {
        return null;
    }

    /** Icon. */
    public b_2 j() {
        return null;
    }

    /** Star rating. */
    public Double p() {
        return null;
    }

    /** Advertiser. */
    public String e() {
        return null;
    }
}
