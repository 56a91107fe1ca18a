/*
 * Exposes one compile-time integer constant, savedStateId, for other code to reference.
 */
package androidx.savedstate;

public final class SavedStateResourceId {
    public static final int savedStateId = 2130903263;
}
