package app.ads;

/**
 * What runs once a full-screen ad is done with: closed, failed to show, or never loaded. Every
 * interstitial path that takes one calls onComplete exactly when the screen may move on.
 */
public interface AdCallback {
    void onComplete();
}
