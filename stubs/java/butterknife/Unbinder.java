// Stand-in for ButterKnife's Unbinder. unbind() does nothing for a binding that holds nothing to release.
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = new Unbinder() {
    };

    default void unbind() {
    }
}
