/*
 * Action given a CompletionEmitter, whose perform may throw any checked Exception.
 */
package unnamed;

public interface ThrowingAction {
    void perform(CompletionEmitter emitter) throws Exception;
}
