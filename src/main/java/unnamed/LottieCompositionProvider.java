/*
 * Observable source that exposes a KotlinClassDescriptor through getCompositionSource.
 */
package unnamed;

public interface LottieCompositionProvider extends Observable {

	KotlinClassDescriptor getCompositionSource();
}
