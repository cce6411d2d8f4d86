// Stand-in for Firebase In-App Messaging internals that NativeAdPlacementListener names (its trigger-matching role, which nothing in the app reaches): called members only.
package filter;

public interface ItemFilter {
    boolean test(Object item);
}
