/*
 * Observable source whose current session state is read as a KotlinType.
 */
package unnamed;

public interface SessionProvider extends Observable {
    KotlinType getSessionState();
}
